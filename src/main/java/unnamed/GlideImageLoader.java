/*
 * Wraps Glide so screens can load images by URL, URI or resource id into views, custom targets or
 * just the cache, with every request bound to the stored context. Most entry points return at once
 * when their view, URL or target is missing; only the ad-image variant reports that case to its
 * callback. Callback variants send a loaded resource to onResult and a failure to onComplete.
 * RequestPriority values map one to one onto Glide priorities, and null means NORMAL.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide, bound to the context it was made with (the application
 * context for the splash). Screens append the load variants they call.
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * Every request starts from Glide.with(context), so loads follow that context's lifecycle.
     * With the application context they run until done or cleared.
     */
    public final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    /** Loads url (http(s), file path or content URI) into view. */
    public void loadImage(ImageView view, String url) {
        if (view == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** Loads uri (http(s), file or content) into view (EditActivity's sample image). */
    public void loadImage(ImageView view, android.net.Uri uri) {
        if (view == null || uri == null) {
            return;
        }
        Glide.with(context).load(uri).into(view);
    }

    /** Cancels a pending load of view and frees the image it holds. */
    public void clearImage(ImageView view) {
        if (view == null) {
            return;
        }
        try {
            // Glide.with throws for a destroyed activity, hence the broad catch that only logs.
            Glide.with(context).clear(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    // ---- slideshow editors ----

    /** Loads url into view and reports the result to listener (Glide's RequestListener). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadImage(ImageView view, String url, com.bumptech.glide.request.RequestListener listener) {
        if (view == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).listener(listener).into(view);
    }

    /** Loads a drawable resource into view (ZoomAnimOptAdapter). */
    public void loadResource(ImageView view, int resId) {
        loadResource(view, resId, null);
    }

    /** Loads a drawable resource into view and reports the result to listener. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadResource(ImageView view, int resId, com.bumptech.glide.request.RequestListener listener) {
        // Resource id 0 is never a valid resource, so it is treated like a missing URL.
        if (view == null || resId == 0) {
            return;
        }
        Glide.with(context).load(resId).listener(listener).into(view);
    }

    /** Loads url as a Drawable into target (no view), with the priority, reporting to listener. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadDrawable(String url, com.bumptech.glide.request.RequestListener listener,
                             com.bumptech.glide.request.target.Target target, com.bumptech.glide.Priority priority) {
        if (url == null || url.isEmpty() || target == null) {
            return;
        }
        // The drawable goes into the caller's target, which then owns showing and clearing it.
        Glide.with(context).asDrawable().load(url).priority(priority).listener(listener).into(target);
    }

    // ---- video tools ----

    /**
     * Decodes the GIF at url and hands the playing drawable to callback.onResult (the caller puts
     * it into view); a failed load calls callback.onComplete instead.
     */
    public void loadGif(ImageView view, String url, final ResultCallback3 callback) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).asGif().load(url).into(new com.bumptech.glide.request.target.CustomTarget<com.bumptech.glide.load.resource.gif.GifDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource,
                                        com.bumptech.glide.request.transition.Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                // A GIF delivered to a custom target does not animate until started, so it is
                // started before the callback gets it.
                resource.start();
                if (callback != null) {
                    callback.onResult(resource);
                }
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    // ---- home tabs ----

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void preloadImage(String url, ImageRequestOptions options, ErrorCallbackFactory errorCallback, RequestPriority priority) {
        if (url == null || url.isEmpty()) {
            return;
        }
        com.bumptech.glide.Priority glidePriority;
        // A null priority means NORMAL; every other value maps to the Glide priority of the same
        // name.
        switch (priority == null ? RequestPriority.NORMAL : priority) {
            case IMMEDIATE:
                glidePriority = com.bumptech.glide.Priority.IMMEDIATE;
                break;
            case HIGH:
                glidePriority = com.bumptech.glide.Priority.HIGH;
                break;
            case LOW:
                glidePriority = com.bumptech.glide.Priority.LOW;
                break;
            default:
                glidePriority = com.bumptech.glide.Priority.NORMAL;
                break;
        }
        com.bumptech.glide.request.RequestOptions requestOptions = options == null
                ? new com.bumptech.glide.request.RequestOptions() : options.toRequestOptions();
        // errorCallback is cast to Glide's RequestListener, so it must implement that interface or
        // be null. preload() decodes into Glide's caches without any view or target.
        Glide.with(context).load(url).apply(requestOptions.priority(glidePriority)).listener((com.bumptech.glide.request.RequestListener) errorCallback).preload();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadThumbnail(ImageView view, android.net.Uri uri, com.bumptech.glide.request.RequestListener listener) {
        if (view == null || uri == null) {
            return;
        }
        Glide.with(context).load(uri).listener(listener).into(view);
    }

    @Override
    public void cancelLoad(ImageView view) {
        // Same as clearImage, including its caught failures.
        clearImage(view);
    }

    // ---- design editor ----

    private static com.bumptech.glide.Priority toGlidePriority(RequestPriority priority) {
        // Same mapping as the switch in preloadImage, shared by the variants below.
        if (priority == null) {
            return com.bumptech.glide.Priority.NORMAL;
        }
        switch (priority) {
            case IMMEDIATE:
                return com.bumptech.glide.Priority.IMMEDIATE;
            case HIGH:
                return com.bumptech.glide.Priority.HIGH;
            case LOW:
                return com.bumptech.glide.Priority.LOW;
            default:
                return com.bumptech.glide.Priority.NORMAL;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(String url, final ResultCallback3 target, ErrorCallbackFactory errorCallback, RequestPriority priority) {
        if (url == null || url.isEmpty() || target == null) {
            return;
        }
        // errorCallback must be a RequestListener or null, as in preloadImage. The target adapter
        // forwards a ready drawable to onResult and a failure to onComplete.
        Glide.with(context).asDrawable().load(url).priority(toGlidePriority(priority))
                .listener((com.bumptech.glide.request.RequestListener) errorCallback)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
                    @Override
                    public void onResourceReady(android.graphics.drawable.Drawable resource,
                                                com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                        target.onResult(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        target.onComplete();
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    @Override
    public void load(ImageView view, String url, final ResultCallback3 callback) {
        if (view == null || url == null || url.isEmpty()) {
            return;
        }
        // Both listener methods return false, so Glide still sets the image, or handles the error,
        // on the view after the callback runs.
        Glide.with(context).load(url).listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onComplete();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model,
                                           com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target,
                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onResult(resource);
                }
                return false;
            }
        }).into(view);
    }

    // ---- feedback screen ----

    /**
     * As load(url, target, errorCallback, priority), decoded at most width x height (a size of 0
     * or less keeps the original size): the feedback screen's reference images.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadImage(String url, final ResultCallback3 target, ErrorCallbackFactory errorCallback, int width, int height, RequestPriority priority) {
        if (url == null || url.isEmpty() || target == null) {
            return;
        }
        // Any non-positive size becomes SIZE_ORIGINAL. For example, width 0 with height 300 asks
        // Glide for the original width and a height of 300.
        int w = width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        int h = height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        Glide.with(context).asDrawable().load(url).override(w, h).priority(toGlidePriority(priority))
                .listener((com.bumptech.glide.request.RequestListener) errorCallback)
                .into(new com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>(w, h) {
                    @Override
                    public void onResourceReady(android.graphics.drawable.Drawable resource,
                                                com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                        target.onResult(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        target.onComplete();
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    // ---- NativeAdLoader's in-house ad images ----

    /** Loads url into view at priority; callback gets the drawable, or onComplete() when the load fails. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadImage(ImageView view, String url, final ResultCallback3 callback, RequestPriority priority) {
        // Unlike the other variants, a missing view or URL is reported through onComplete, so the
        // caller still hears an outcome.
        if (view == null || url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        Glide.with(context).load(url).priority(toGlidePriority(priority))
                .listener(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                                com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onComplete();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            // The resource is passed on untyped; returning false lets Glide still
                            // place it in the view.
                            callback.onResult(resource);
                        }
                        return false;
                    }
                })
                .into(view);
    }

    /** Preload of a URL into Glide's cache (CategorySyncListener); same as preloadImage. */
    public void loadImage(String url, ImageRequestOptions options, ErrorCallbackFactory errorCallback, RequestPriority priority) {
        // Delegates unchanged, so both names share the priority mapping and the RequestListener
        // cast rule.
        preloadImage(url, options, errorCallback, priority);
    }
}
