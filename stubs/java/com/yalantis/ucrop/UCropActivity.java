// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not served). Shows no crop UI: on a
// background thread it decodes the source (file/content, or http(s) as uCrop downloads it),
// centre-crops it to the requested aspect ratio (none: whole image), scales it down to the max
// result size, writes it to the output Uri in the requested format/quality (default JPEG 90),
// then finishes with RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        new Thread(() -> {
            Intent result = new Intent();
            int code;
            try {
                Bitmap bitmap = crop(extras);
                // The result holds only the output Uri and image size, unlike uCrop, which also
                // puts in the crop aspect ratio and the crop offsets.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, (Uri) extras.getParcelable(UCrop.EXTRA_OUTPUT_URI));
                result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth());
                result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight());
                code = RESULT_OK;
            } catch (Throwable t) {
                result.putExtra(UCrop.EXTRA_ERROR, t);
                code = UCrop.RESULT_ERROR;
            }
            final int resultCode = code;
            runOnUiThread(() -> {
                setResult(resultCode, result);
                finish();
            });
        }, "ucrop").start();
    }

    private Bitmap crop(Bundle extras) throws IOException {
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) throw new NullPointerException("Input or output Uri is null");
        byte[] data = read(input);
        int maxW = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxH = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = 1;
        while (maxW > 0 && maxH > 0 && opts.outWidth / (opts.inSampleSize * 2) >= maxW
                && opts.outHeight / (opts.inSampleSize * 2) >= maxH) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) throw new IOException("Cannot decode image " + input);

        float ax = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ay = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (ax > 0 && ay > 0) {
            float ratio = ax / ay;
            int cw = w, ch = h;
            if ((float) w / h > ratio) cw = Math.max(1, Math.round(h * ratio));
            else ch = Math.max(1, Math.round(w / ratio));
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            w = cw;
            h = ch;
        }
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            float scale = Math.min((float) maxW / w, (float) maxH / h);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
        int quality = extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null || !bitmap.compress(format, quality, out)) throw new IOException("Cannot write " + output);
        }
        return bitmap;
    }

    private byte[] read(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : "file".equals(scheme) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }
}
