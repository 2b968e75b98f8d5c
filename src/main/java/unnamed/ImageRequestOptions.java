package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of one kind of image load. kind 2: template sample images preloaded for the
 * Templates tab (kept in the disk cache, original and resized). Other kinds are added by the
 * screens that use them.
 */
public final class ImageRequestOptions {
    public final int kind;

    public ImageRequestOptions(int kind) {
        this.kind = kind;
    }

    public RequestOptions toRequestOptions() {
        switch (this.kind) {
            case 2:
            case 8: // CategorySyncListener's sample-image preloads (first catalog / the others)
            case 9:
                return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            default:
                return new RequestOptions();
        }
    }
}
