package unnamed;

/**
 * Type of the screens' image-loader fields; GlideImageLoader is the implementation (the tree
 * also writes `new ImageLoader(context)` for it). ImageLoader.getInstance() in the tree is the
 * preferences store, AppPreferences.
 */
public interface ImageLoader {
    /** A local URI (content/file/android.resource) rather than a path or web address (BackgroundListFragment). */
    static boolean isUriPath(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://") || path.startsWith("android.resource://"));
    }

    static android.net.Uri toUri(String path) {
        return android.net.Uri.parse(path);
    }

    /** A path or web address as Glide loads it (the string itself). */
    static String toResourcePath(String path) {
        return path;
    }

    /** Loads url into Glide's caches ahead of use (Templates tab: the next sample images). */
    void preloadImage(String url, ImageRequestOptions options, ErrorCallbackFactory errorCallback, RequestPriority priority);

    /** A video's first frame (or an image) from uri into view; listener hears the result. */
    void loadThumbnail(android.widget.ImageView view, android.net.Uri uri, com.bumptech.glide.request.RequestListener listener);

    /** Loads url into view; listener hears the result (AspectRatioListAdapter's template cards). */
    void loadImage(android.widget.ImageView view, String url, com.bumptech.glide.request.RequestListener listener);

    /** Cancels the pending load of view (a recycled list row). */
    void cancelLoad(android.widget.ImageView view);

    /**
     * Loads url as a Drawable: target.onResult(drawable) when it is ready, target.onComplete() when
     * it fails or is cleared; errorCallback hears the failure (design editor stickers/frames).
     */
    void load(String url, ResultCallback3 target, ErrorCallbackFactory errorCallback, RequestPriority priority);

    /** Loads url into view; callback.onResult(drawable) when shown, callback.onComplete() on failure. */
    void load(android.widget.ImageView view, String url, ResultCallback3 callback);

    /** Loads a drawable resource into view (ZoomAnimOptAdapter's zoom-type thumbnails). */
    void loadResource(android.widget.ImageView view, int resId);
}
