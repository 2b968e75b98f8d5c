package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * A registration of the flattened MultiModelLoaderFactory (TaskHolder kind 1; Glide's private
 * MultiModelLoaderFactory.Entry): model type, data type and the factory that builds the loader.
 */
public class FactoryEntry {
    public final Class<?> firstType;
    public final Class<?> secondType;
    public final Factory factory;

    public FactoryEntry(Class<?> firstType, Class<?> secondType, Factory factory) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.factory = factory;
    }

    /** Builds the loader of a registration from the factory that resolves its dependencies. */
    public interface Factory {
        ModelLoader createLoader(TaskHolder taskHolder);
    }
}
