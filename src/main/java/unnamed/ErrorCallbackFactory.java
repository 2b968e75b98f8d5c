package unnamed;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Error side of an image load: a failed load is logged with the kind of load it was (kind 2:
 * Templates-tab preload); the load itself carries on to its placeholder. A ready image is left to
 * the load's own target.
 */
public final class ErrorCallbackFactory implements RequestListener<Object> {
    public final int kind;

    public ErrorCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        Log.w("ImageLoad", "Image load failed (kind " + this.kind + "): " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
