// Stand-in for com.kbeanie.multipicker.api.ImagePicker (kbeanie multipicker, not served; flattened into
// the app package by the build). Gallery pick, as the library does it: startPicker() opens the system
// picker for images (request 3111, several when allowMultiple); handleResult(data) copies each chosen
// image into the picker folder ("folder_name" of the com.kbeanie.multipicker.preferences file, under the
// app's external files) on a worker thread and answers imagePickerCallback.onImagesPicked(List<PickResult>)
// on the UI thread, or onError(message). Other users of the library append the members they call.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerHandler {
    public final Activity activity;
    public final int requestCode;
    public ImagePickerCallback imagePickerCallback;
    public boolean allowMultiple;
    public boolean generateThumbnails;
    public boolean generateMetadata;

    public ImagePickerHandler(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public Context getContext() {
        return this.activity;
    }

    /** Opens the system image picker; the answer comes back to the activity with requestCode. */
    public void startPicker() throws PickerException {
        if (this.activity == null) {
            throw new PickerException("Activity not available");
        }
        if (this.imagePickerCallback == null) {
            throw new PickerException("ImagePickerCallback is null!!! Please set one.");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.allowMultiple);
        try {
            this.activity.startActivityForResult(intent, this.requestCode);
        } catch (Throwable e) {
            throw new PickerException(e);
        }
    }

    /** Reads the picker's answer (one uri, or a clip of several). */
    public void handleResult(Intent data) {
        if (handleCameraResult()) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getUri() != null) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PickResult> results = new ArrayList<>();
                String error = null;
                for (Uri uri : uris) {
                    try {
                        results.add(copyToPickerFolder(uri));
                    } catch (Throwable e) {
                        error = e.getMessage() != null ? e.getMessage() : e.toString();
                    }
                }
                final String failure = results.isEmpty() && error != null ? error : null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imagePickerCallback == null) {
                            return;
                        }
                        if (failure != null) {
                            imagePickerCallback.onError(failure);
                        } else {
                            imagePickerCallback.onImagesPicked(results);
                        }
                    }
                });
            }
        }, "ImagePickerHandler").start();
    }

    /** The folder the library keeps picked files in (its preference "folder_name", else the app name). */
    public File getPickerFolder() {
        String folderName = this.activity.getSharedPreferences("com.kbeanie.multipicker.preferences", Context.MODE_PRIVATE)
                .getString("folder_name", "Pictures");
        File base = this.activity.getExternalFilesDir(null);
        if (base == null) {
            base = this.activity.getFilesDir();
        }
        File folder = new File(base, folderName);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder;
    }

    private PickResult copyToPickerFolder(Uri uri) throws Exception {
        String displayName = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = this.activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    displayName = cursor.getString(0);
                }
            }
        }
        if (displayName == null || displayName.isEmpty()) {
            displayName = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "image";
        }
        File target = new File(getPickerFolder(), System.currentTimeMillis() + "_" + displayName);
        InputStream in = "file".equals(uri.getScheme())
                ? new java.io.FileInputStream(uri.getPath())
                : this.activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new PickerException("Could not open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        PickResult result = new PickResult(target.getAbsolutePath(), displayName);
        if (this.generateThumbnails) {
            result.thumbnailPath = makeThumbnail(target);
        }
        return result;
    }

    /** A copy at most 500 px on its longer side (the library's small thumbnail); null when undecodable. */
    private String makeThumbnail(File image) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 500) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
            if (bitmap == null) {
                return null;
            }
            File thumb = new File(image.getParentFile(), "thumb_" + image.getName() + ".jpg");
            try (OutputStream out = new FileOutputStream(thumb)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return thumb.getAbsolutePath();
        } catch (Throwable e) {
            return null;
        }
    }

    // ---- design editor: the library's CameraImagePicker, request 4222 ----

    /** Where the camera writes its picture (set by fetch, or by the screen after a restart). */
    public String outputPath;
    /** Library options the design editor's screens set (their picks are cropped/compressed there). */
    public boolean cropEnabled;
    public boolean compressEnabled;

    /**
     * Opens the camera to take one picture into the picker folder; returns that file's path (the
     * answer comes back to the activity with requestCode, then handleResult).
     */
    public String fetch() throws PickerException {
        if (this.activity == null) {
            throw new PickerException("Activity not available");
        }
        File file = new File(getPickerFolder(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = androidx.core.content.FileProvider.getUriForFile(this.activity,
                    this.activity.getPackageName() + ".provider", file);
        } catch (Throwable e) {
            throw new PickerException(e);
        }
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.activity.startActivityForResult(intent, this.requestCode);
        } catch (Throwable e) {
            throw new PickerException(e);
        }
        this.outputPath = file.getAbsolutePath();
        return this.outputPath;
    }

    /** The camera's answer: the picture written to outputPath (error when there is none). */
    private boolean handleCameraResult() {
        if (this.requestCode != 4222 || this.imagePickerCallback == null) {
            return false;
        }
        if (this.outputPath != null && new File(this.outputPath).isFile()) {
            List<PickResult> results = new ArrayList<>();
            results.add(new PickResult(this.outputPath, new File(this.outputPath).getName()));
            this.imagePickerCallback.onImagesPicked(results);
        } else {
            this.imagePickerCallback.onError("No picture was taken");
        }
        return true;
    }
}
