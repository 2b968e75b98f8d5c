package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriResolver {
    /**
     * Returns the fetcher that loads the given uri (Glide's LocalUriFetcherFactory.build).
     */
    DataFetcher resolve(Uri uri);
}
