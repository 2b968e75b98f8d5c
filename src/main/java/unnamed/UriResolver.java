package unnamed;

import android.net.Uri;

public interface UriResolver {
    /**
     * Returns the Key that this resolver assigns to the given uri.
     */
    Key resolve(Uri uri);
}
