package unnamed;

import android.content.Context;

/**
 * Work that MultiCallback.runInBackground runs on its own single worker thread (built nowhere in
 * the tree): called there with the context and the string the caller passed.
 */
public interface CatalogCallback {
    void onBackground(Context context, String value);
}
