/*
 * Accepts MediaStore Uris on API 29 and later and turns each one into a request. The request is
 * keyed by the Uri and fetched by a MediaStoreFetcher that receives both the file and stream
 * loaders, the size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements Loader {
    public final Context context;
    public final Loader fileLoader;
    public final Class dataClass;
    public final Loader streamLoader;

    public MediaStoreUriLoader(Context context, Loader fileLoader, Loader streamLoader,
                               Class dataClass) {
        // Only the application context is kept, so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override // unnamed.Loader
    public final Request2 buildRequest(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        return new Request2(new ModelKey(uri),
                new MediaStoreFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options,
                        this.dataClass));
    }

    @Override // unnamed.Loader
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Below API 29 every Uri is declined, whatever it points to.
        return Build.VERSION.SDK_INT >= 29 && ActivityUtils.isMediaStoreUri(uri);
    }
}
