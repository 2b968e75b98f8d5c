package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ui.mergevideo.activity.VideoMergeActivity;

/**
 * Receives a pattern/image texture the merge screen loads through Glide (a file or http(s) name)
 * and tiles it as the background, as the screen does at once for an asset texture.
 */
public final class TextureLoadListener implements ResultCallback3 {
    public final VideoMergeActivity activity;
    public final String name;
    public final int textureType;

    public TextureLoadListener(VideoMergeActivity activity, String name, int textureType) {
        this.activity = activity;
        this.name = name;
        this.textureType = textureType;
    }

    @Override
    public void onResult(Object resource) {
        // A texture picked again in the meantime wins: a late answer for an older name is dropped.
        if (!ActivityUtils.isContextAlive(activity) || name == null || !name.equals(AppConfig.textureName)) {
            return;
        }
        Bitmap bitmap = null;
        if (resource instanceof Bitmap) {
            bitmap = (Bitmap) resource;
        } else if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else if (resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            activity.sourceBitmap = bitmap;
            activity.applyTextureBitmap(textureType);
        }
    }

    @Override
    public void onComplete() {
        // The load failed (ErrorCallbackFactory logged it); the background stays as it was.
    }
}
