package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * The loader TaskHolder.findFactory returns when the only matching registrations were already being
 * resolved (Glide's MultiModelLoaderFactory.EmptyModelLoader): it handles nothing and builds no
 * load data.
 */
public final class EmptyCall implements ModelLoader<Object, Object> {
    public final int kind;

    public EmptyCall(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
