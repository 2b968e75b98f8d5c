/*
 * Completes the cache step for one ad item; the loaded drawable itself is not used, only the fact
 * that loading finished. The flag is set on the calling thread, while the resolver work goes to
 * AsyncTask's shared background executor. Nothing is scheduled while the owner has no resolver.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

/**
 * Once an image has loaded, marks the item's banner (type 0) or logo as cached
 * and hands the item to the resolver on a background thread.
 */
public final class ImageCacheCallback extends ResourceCallback {

    public final CacheOwner owner;
    public final AdApp cacheItem;
    public final int cacheType;

    public ImageCacheCallback(CacheOwner owner, AdApp item, int type) {
        this.cacheType = type;
        this.owner = owner;
        this.cacheItem = item;
    }

    @Override
    public final void onLoaded(Object result, LoadCallback2 callback) {
        // Only 0 selects the banner path; every other cacheType value, not just 1, takes the logo
        // path and passes kind 1 to CacheRunnable.
        switch (cacheType) {
            case 0:
                Drawable drawable = (Drawable) result;
                AdApp item = cacheItem;
                ActivityUtils.touch();
                // Errors from setting the flag or scheduling the work are printed and not
                // rethrown.
                try {
                    item.setIsBannerCache(1);
                    BusinessCardResolver card = owner.resolver;
                    if (card != null) {
                        AsyncTask.execute(new CacheRunnable(card, item, 0));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
                Drawable drawable2 = (Drawable) result;
                AdApp item2 = cacheItem;
                ActivityUtils.touch();
                try {
                    item2.setIsLogoCache(1);
                    BusinessCardResolver card2 = owner.resolver;
                    if (card2 != null) {
                        AsyncTask.execute(new CacheRunnable(card2, item2, 1));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
