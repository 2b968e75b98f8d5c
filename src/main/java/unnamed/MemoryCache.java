package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory bitmap cache of the shape-crop library, limited to a number of bytes
 * (MarketingVideoMakerApplication makes one of 10 MB).
 */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public static MemoryCache instance;

    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
