/*
 * kind picks the data type and the wrapper built around it: 0 uses ByteBuffer, 1 hands the object
 * to MultiTypeHandler, and any other value uses ParcelFileDescriptor wrapped in Glide's
 * ParcelFileDescriptorRewinder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataSourceFactory implements DataSourceFactoryBase {
    public final int kind;

    public DataSourceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // kind 1 reports no data class, but build still returns a wrapper for it.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final TaskCallback build(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be of the type this kind expects, or the cast throws
                // ClassCastException.
                return new IntegerCacheKey((ByteBuffer) obj);
            case 1:
                return new MultiTypeHandler(obj, 19);
            default:
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) obj);
        }
    }
}
