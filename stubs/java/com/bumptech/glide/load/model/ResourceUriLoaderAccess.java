// Access to a package-private member of the served Glide 4.16 ResourceUriLoader (not public API): its
// constructor (Context, delegate), which ResourceUriLoader.InputStreamFactory.build calls with the
// registry's Integer-to-InputStream loader. The app's flattened copy (RawResourceLoaderFactory) builds it.
package com.bumptech.glide.load.model;

import android.content.Context;

public final class ResourceUriLoaderAccess {
    private ResourceUriLoaderAccess() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ModelLoader newResourceUriLoader(Context context, ModelLoader delegate) {
        return new ResourceUriLoader(context, delegate);
    }
}
