/*
 * Serves as a Glide model-loader factory chosen by kind and also as a raw-resource loader that
 * yields InputStreams. As a resource loader it opens a raw resource by id and closes the stream on
 * release; as a factory it builds one of three model loaders from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceUriLoaderAccess;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceLoaderFactory implements FactoryEntry.Factory, ResourceLoader {
    public final int kind;
    public Context context;

    /**
     * Sets kind 3 with no context; load, release and getType, the methods the raw-resource role
     * uses, do not read the context.
     */
    public RawResourceLoaderFactory() {
        this.kind = 3;
    }

    @Override
    public Class getType() {
        return InputStream.class;
    }

    @Override
    public Object load(Resources resources, int i, Resources.Theme theme) {
        // The caller owns the returned stream and is expected to hand it back to release.
        return resources.openRawResource(i);
    }

    @Override
    public void release(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public RawResourceLoaderFactory(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    @Override
    public ModelLoader createLoader(TaskHolder taskHolder) {
        // Kind 1 builds a DirectResourceLoader and the default a ResourceUriLoader over the
        // registered Integer-to-InputStream factory; 2 builds MediaStoreImageThumbLoader.
        switch (kind) {
            case 1:
                return DirectResourceLoader.inputStreamFactory(this.context).build(null);
            case 2:
                return new MediaStoreImageThumbLoader(this.context);
            default:
                // The lookup uses the registry's Integer-to-InputStream entry, so resource URIs
                // resolve to ids and then to streams.
                ModelLoader factoryResult = taskHolder.findFactory(Integer.class, InputStream.class);
                return ResourceUriLoaderAccess.newResourceUriLoader(this.context, factoryResult);
        }
    }
}
