// Stand-in for com.kbeanie.multipicker's file processor thread (flattened into the app package by the
// build). Local because the served multipicker (only 1.1.2 / 1.1.31 are served) FileProcessorThread takes
// its own ChosenFile list and callback type, while the app's flattened caller passes MediaFileInfo (its
// ChosenFile under the app's name) and sets a callback field. Written from CustomFontFragment: each picked
// document (MediaFileInfo.queryUri) is copied into the app's external files folder "picked_fonts";
// originalPath becomes the copy, thumbnailPath the document's display name, mimeType and size are
// filled in. callback.onFilesChosen(list) (or onError) then runs on the UI thread.
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaProcessorThread extends Thread {
    public final Activity activity;
    public final List<MediaFileInfo> files;
    public final int maxCount;
    public FilePickerCallback callback;
    /** 0: copy the documents (the only mode used). */
    public int processMode;

    public MediaProcessorThread(Activity activity, List<MediaFileInfo> files, int maxCount) {
        this.activity = activity;
        this.files = files;
        this.maxCount = maxCount;
    }

    @Override
    public void run() {
        final ArrayList<MediaFileInfo> done = new ArrayList<>();
        String error = null;
        try {
            File base = activity.getExternalFilesDir(null);
            File folder = new File(base != null ? base : activity.getFilesDir(), "picked_fonts");
            folder.mkdirs();
            for (MediaFileInfo file : files) {
                if (maxCount > 0 && done.size() >= maxCount) {
                    break;
                }
                try {
                    Uri uri = Uri.parse(file.queryUri);
                    String name = displayName(uri);
                    File target = new File(folder, System.currentTimeMillis() + "_" + name.replaceAll("[/\\\\]", "_"));
                    try (InputStream in = activity.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(target)) {
                        if (in == null) {
                            continue;
                        }
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    file.originalPath = target.getAbsolutePath();
                    file.thumbnailPath = name;
                    file.displayName = name;
                    file.size = target.length();
                    file.mimeType = activity.getContentResolver().getType(uri);
                    done.add(file);
                } catch (Throwable e) {
                    e.printStackTrace();
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            error = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        final String message = error;
        activity.runOnUiThread(() -> {
            if (callback == null) {
                return;
            }
            if (!done.isEmpty() || message == null) {
                callback.onFilesChosen(done);
            }
            if (message != null) {
                callback.onError(message);
            }
        });
    }

    private String displayName(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        return name == null || name.isEmpty() ? "file" : name;
    }
}
