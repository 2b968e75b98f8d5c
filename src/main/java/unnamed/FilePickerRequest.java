package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks a song with the device's file chooser for the audio picker's "my music" pages: start()
 * opens the chooser (audio files, request 9777); handleResult(data) copies the chosen file into
 * the app's external files folder (picked_audio) and hands a PickedItem (title, duration, path, URI, extension) to
 * the listener, or a message when the file cannot be read. Written from its callers
 * (MyMusicFragment, AudioPickerFragment).
 */
public final class FilePickerRequest {
    public static final int REQUEST_CODE = 9777;
    public final Fragment fragment;
    public ItemsListener listener;

    public FilePickerRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    // The custom font page's use (CustomFontFragment): launch() opens the system document
    // picker for mimeType (several files when maxCount > 1) with requestCode; the page hands the
    // answer to MediaProcessorThread, which reports to callback.
    public int requestCode = REQUEST_CODE;
    public String mimeType = "*/*";
    public FilePickerCallback callback;
    public int maxCount = 1;

    public FilePickerRequest(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public void launch() throws PickerException {
        if (!fragment.isAdded()) {
            throw new PickerException("The picker's page is not attached.");
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            throw new PickerException(e);
        }
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment.isAdded()) {
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
        }
    }

    public void handleResult(Intent data) {
        Activity activity = fragment.getActivity();
        Uri uri = data == null ? null : data.getData();
        if (activity == null || uri == null) {
            report(null, "No file was chosen.");
            return;
        }
        try {
            String name = displayName(activity, uri);
            String extension = FileUtils2.getExtension(name);
            // App-specific external storage (storage/emulated/0/Android/data/<package>/files): the
            // audio tools play files from there in place, and clear only their own temp folder
            // (filesDir/temp) when they open, which must not hold the picked song.
            File base = activity.getExternalFilesDir(null);
            File folder = new File(base != null ? base : activity.getFilesDir(), "picked_audio");
            folder.mkdirs();
            File copy = new File(folder, FileUtils2.getUniqueFileName("picked_audio") + (extension.isEmpty() ? "" : "." + extension));
            try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new java.io.IOException("Cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            PickedItem item = new PickedItem();
            item.title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            item.path = copy.getAbsolutePath();
            item.uriString = uri.toString();
            item.extension = extension;
            item.duration = durationOf(copy.getAbsolutePath());
            ArrayList<PickedItem> items = new ArrayList<>();
            items.add(item);
            report(items, null);
        } catch (Exception e) {
            report(null, e.getMessage() != null ? e.getMessage() : "The chosen file cannot be read.");
        }
    }

    private void report(ArrayList<PickedItem> items, String message) {
        if (listener == null) {
            return;
        }
        if (items != null) {
            listener.onItemsChanged(items);
        } else {
            listener.onStatusMessage(message);
        }
    }

    private static String displayName(Activity activity, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "audio";
        }
        return name;
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
