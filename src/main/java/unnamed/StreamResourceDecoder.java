/*
 * Bitmap decoder built on a ResourceLoader. It takes a ByteBuffer when classId is 0 and a
 * ParcelFileDescriptor for any other id. canHandle accepts every ByteBuffer, but refuses a
 * descriptor under Robolectric, and on HUAWEI or HONOR devices when the file is over 512 MiB.
 * decode wraps the source in a TaskHolder2 and passes it to the loader's decodeStream with the
 * default options.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class StreamResourceDecoder implements ClassFilter {
    public final int classId;
    public final ResourceLoader loader;

    public StreamResourceDecoder(ResourceLoader loader, int classId) {
        this.classId = classId;
        this.loader = loader;
    }

    @Override
    public final boolean canHandle(Object source, Options options) {
        switch (this.classId) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) source;
                // getClass is called only for its effect of throwing when loader is null.
                this.loader.getClass();
                return true;
            }
            default: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                String manufacturer = Build.MANUFACTURER;
                // Large files are not decoded from a descriptor on HUAWEI / HONOR devices
                if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                        || descriptor.getStatSize() <= 536870912L) {
                    this.loader.getClass();
                    if (!"robolectric".equals(Build.FINGERPRINT)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final RecyclableBitmap decode(Object source, int i, int i2, Options options) throws IOException {
        ResourceLoader resourceLoader = this.loader;
        switch (this.classId) {
            case 0:
                return resourceLoader.decodeStream(new TaskHolder2((ByteBuffer) source, resourceLoader.registry, resourceLoader.factory, 20, false), i, i2, options, ResourceLoader.DEFAULT_OPTIONS);
            default:
                return resourceLoader.decodeStream(new TaskHolder2((ParcelFileDescriptor) source, resourceLoader.registry, resourceLoader.factory), i, i2, options, ResourceLoader.DEFAULT_OPTIONS);
        }
    }
}
