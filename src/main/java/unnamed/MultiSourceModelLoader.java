/*
 * Chooses a model kind by sourceType: 0 takes byte arrays, 1 takes text beginning "data:image",
 * and other values take File. handles rejects models only for type 1. buildLoadData wraps the
 * model in an ObjectFetcher and builds the matching key, casting dataFactory to the type that
 * kind's key needs.
 */
package unnamed;

import java.io.File;

public final class MultiSourceModelLoader implements FactoryResult{

    public final int sourceType;
    public final Object dataFactory;

    public MultiSourceModelLoader(Object dataFactory, int sourceType) {
        this.sourceType = sourceType;
        this.dataFactory = dataFactory;
    }

    @Override
    public final boolean handles(Object model) {
        switch (sourceType){
            case 0: return true;
            case 1: return model.toString().startsWith("data:image");
            default: return true;
        }
    }

    @Override
    public final Request2 buildLoadData(Object model, int width, int height, WT options) {
        switch (sourceType){
            case 0:
                final byte[] bytes = (byte[])model;
                // dataFactory must be the type this branch casts it to, or ClassCastException is
                // thrown.
                return new Request2(new ObjectFetcher(bytes), new ByteArrayKey(1, bytes, (ProButtonListener)dataFactory));
            case 1: return new Request2(new ObjectFetcher(model), new ModelKey(0, model.toString(), (ProButtonListener)dataFactory));
            default:
                final File file = (File)model;
                return new Request2(new ObjectFetcher(file), new ModelKey(1, file, (NullDiskCache)dataFactory));
        }
    }
}
