// Access to package-private members of the served Glide 4.16 SourceGenerator (not public API): the data
// callback of its source load, which the app's flattened copy (ObjectHolder onDataReady/onLoadFailed) inlines.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.model.ModelLoader;

public final class SourceGeneratorAccess {
    private SourceGeneratorAccess() {
    }

    /** True while loadData is still the generator's current load (SourceGenerator.isCurrentRequest). */
    public static boolean isCurrentRequest(Object generator, ModelLoader.LoadData<?> loadData) {
        return ((SourceGenerator) generator).isCurrentRequest(loadData);
    }

    /** Fetched data: cached first or handed to the callback (SourceGenerator.onDataReadyInternal). */
    public static void onDataReadyInternal(Object generator, ModelLoader.LoadData<?> loadData, Object data) {
        ((SourceGenerator) generator).onDataReadyInternal(loadData, data);
    }

    /** Failed fetch reported to the callback (SourceGenerator.onLoadFailedInternal). */
    public static void onLoadFailedInternal(Object generator, ModelLoader.LoadData<?> loadData, Exception e) {
        ((SourceGenerator) generator).onLoadFailedInternal(loadData, e);
    }
}
