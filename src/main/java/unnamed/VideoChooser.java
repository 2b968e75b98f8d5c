/*
 * Lets a screen pick videos through the system picker and turns the result into PickedVideo
 * entries. The host calls pickVideo, then passes the matching onActivityResult data to submit,
 * which reads the picks on a worker thread and hands them to callback through deliver.
 * allowMultiple is read twice: once when the picker opens and again when the result is read.
 * callback is read only when the main-thread post runs, so it may be set at any point before then.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Video picker of the Tools tab. pickVideo opens the system picker for videos (several when
 * allowMultiple) with request code 5333; submit takes that result, copies each picked video into
 * the app's cache folder (the tools delete their input when done, never the user's own file),
 * reads its duration, writes a thumbnail when generateThumbnails is set, and hands the list to
 * callback on the main thread.
 */
public final class VideoChooser {
    /**
     * Hosts compare their onActivityResult request code with this value before handing the data to
     * submit.
     */
    public static final int REQUEST_CODE = 5333;

    public final Fragment fragment;
    public final Activity activity;
    public ListResultCallback<PickedVideo> callback;
    public boolean allowMultiple = false;
    public boolean generateThumbnails = false;
    public boolean mergeMode = false;

    public VideoChooser(Fragment fragment) {
        this.fragment = fragment;
        // The activity is captured once, here. If the fragment is not yet attached, getActivity
        // returns null, and every later submit then delivers an empty list.
        this.activity = fragment.getActivity();
    }

    public VideoChooser(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public final void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.allowMultiple);
        // The fragment is preferred so that the result reaches the fragment's own onActivityResult
        // rather than its activity's.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(intent, REQUEST_CODE);
        } else if (this.activity != null) {
            this.activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public final void submit(final Intent data) {
        // The worker thread only uses the application context. A missing activity or missing data
        // still goes through deliver, so the callback gets an empty list on the main thread.
        final Context context = this.activity != null ? this.activity.getApplicationContext() : null;
        if (context == null || data == null) {
            deliver(new ArrayList<PickedVideo>());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Uri> uris = new ArrayList<>();
                // A multi-select result carries its URIs in ClipData and a single pick uses
                // getData. ClipData wins when both are present.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                ArrayList<PickedVideo> videos = new ArrayList<>();
                for (Uri uri : uris) {
                    try {
                        PickedVideo video = readVideo(context, uri);
                        if (video != null) {
                            videos.add(video);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Without allowMultiple, the loop stops after the first URI, whether or not
                    // that one succeeded.
                    if (!VideoChooser.this.allowMultiple) {
                        break;
                    }
                }
                deliver(videos);
            }
        }).start();
    }

    public final void deliver(final ArrayList<PickedVideo> videos) {
        // Results are always posted to the main looper, including the early empty list, which may
        // have been built on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VideoChooser.this.callback != null) {
                    VideoChooser.this.callback.onItemsLoaded(videos);
                }
            }
        });
    }

    public final PickedVideo readVideo(Context context, Uri uri) throws Exception {
        if (uri == null) {
            return null;
        }
        String path = copyToCache(context, uri);
        // A null path means the provider gave no input stream, and the video is skipped.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        // Duration stays 0 and thumbnail stays empty when metadata cannot be read. The catch below
        // still lets the copied file be returned.
        long duration = 0L;
        String thumbnail = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                // The duration key gives milliseconds as text. A parse failure lands in the catch
                // with duration still 0.
                duration = Long.parseLong(value);
            }
            if (this.generateThumbnails) {
                // The thumbnail is the frame at time 0, saved as JPEG quality 80 in the cache
                // folder. For example, clip.mp4 becomes thumb_clip.mp4.jpg.
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame != null) {
                    File thumbFile = new File(context.getCacheDir(), "thumb_" + new File(path).getName() + ".jpg");
                    OutputStream out = new FileOutputStream(thumbFile);
                    try {
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        out.close();
                    }
                    thumbnail = thumbFile.getAbsolutePath();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
        // The extension is the text after the last dot of the full path. For example,
        // .../picked_videos/clip.mp4 gives "mp4", and a path ending in a dot gives "".
        String extension = "";
        int dot = path.lastIndexOf('.');
        if (dot >= 0 && dot < path.length() - 1) {
            extension = path.substring(dot + 1);
        }
        return new PickedVideo(path, duration, thumbnail, extension);
    }

    /**
     * Copies a picked video into cache/picked_videos under its display name (a file:// pick under
     * its own file name).
     */
    public final String copyToCache(Context context, Uri uri) throws Exception {
        String name = "file".equals(uri.getScheme()) ? uri.getLastPathSegment() : null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (name != null) {
            // getName keeps only the last path component, so "a/b.mp4" becomes "b.mp4" and the
            // copy stays directly in picked_videos.
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            String type = context.getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            // When there is no usable name, the fallback is video_<millis>.<ext>. The extension
            // comes from the MIME type, for example video/mp4 gives "mp4", and mp4 is used when
            // the type is unknown.
            name = "video_" + System.currentTimeMillis() + "." + (ext == null ? "mp4" : ext);
        }
        File folder = new File(context.getCacheDir(), "picked_videos");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // FileOutputStream truncates an existing file, so a later pick with the same name replaces
        // the earlier copy.
        File target = new File(folder, name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            // A null stream returns null, and readVideo then skips the video.
            return null;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when the copy throws. The exception reaches submit's
            // per-item catch.
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return target.getAbsolutePath();
    }
}
