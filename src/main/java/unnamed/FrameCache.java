package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded preview frames by file path, bounded to an eighth of the heap, so a replay decodes less. */
public final class FrameCache extends LruCache<String, Bitmap> {
    public FrameCache() {
        super((int) Math.max(4L * 1024 * 1024, Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
