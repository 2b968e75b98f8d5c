// Access to served Glide 4.16 (com.github.bumptech.glide:glide): MultiModelLoader's constructor is
// package-private; the flattened MultiModelLoaderFactory (unnamed.TaskHolder kind 1) builds one for
// two or more matching loaders, as MultiModelLoaderFactory.Factory.build does.
package com.bumptech.glide.load.model;

import androidx.core.util.Pools;

import java.util.List;

public final class MultiModelLoaderAccess {
    private MultiModelLoaderAccess() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ModelLoader create(List loaders, Pools.Pool<List<Throwable>> throwableListPool) {
        return new MultiModelLoader(loaders, throwableListPool);
    }
}
