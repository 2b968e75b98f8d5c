/*
 * Serves three roles around one Context. As a resource loader it opens raw resources as
 * AssetFileDescriptor and closes them on release. As a supplier it returns the
 * ConnectivityManager. createHandle builds an AppServiceHandle backed by this object when kind is
 * 0, or a UriModelLoader2 for any other kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.io.IOException;

public final class ContextResourceProvider implements Listener3, ResourceLoader, com.bumptech.glide.util.GlideSuppliers.GlideSupplier {
    public final int kind;
    public final Context context;

    public ContextResourceProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public Class getType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public Object load(Resources resources, int i, Resources.Theme theme) {
        // The theme is not used; a missing id makes openRawResourceFd throw
        // Resources.NotFoundException.
        return resources.openRawResourceFd(i);
    }

    @Override
    public void release(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    @Override
    public FactoryResult createHandle(TaskHolder taskHolder) {
        switch (this.kind) {
            case 0:
                return new AppServiceHandle(this.context, this);
            default:
                return new UriModelLoader2(this.context, 1);
        }
    }
}
