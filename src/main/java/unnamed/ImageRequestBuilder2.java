/*
 * Image request builder whose overrides call the parent implementation and cast the result back to
 * ImageRequestBuilder2, so chained calls keep this type. A few extra methods fix option values:
 * the app's loader drawable as placeholder, an 80 by 80 target size, and Integer.MIN_VALUE for
 * both sides. Each cast succeeds only when the parent returns an ImageRequestBuilder2; otherwise
 * it throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

// Request builder that narrows every chained call to ImageRequestBuilder2.
public final class ImageRequestBuilder2 extends ImageRequestBuilder3 {

    @Override
    public final RequestOptionsBuilder memoryCacheable() {
        return (ImageRequestBuilder2) super.memoryCacheable();
    }

    @Override
    public final ImageRequestBuilder3 listener(ResultCallback3 n) {
        return (ImageRequestBuilder2) super.listener(n);
    }

    @Override
    public final ImageRequestBuilder3 applyOptions(RequestOptionsBuilder builder) {
        return (ImageRequestBuilder2) super.applyOptions(builder);
    }

    @Override
    public final ImageRequestBuilder3 copyOptions() {
        return (ImageRequestBuilder2) super.copyOptions();
    }

    @Override
    public final ImageRequestBuilder3 addListener(ResultCallback3 n) {
        return (ImageRequestBuilder2) super.addListener(n);
    }

    @Override
    public final ImageRequestBuilder3 load(ModelSource source) {
        // Both load overloads go through the inherited loadModel instead of a parent load
        // override, then cast its result.
        return (ImageRequestBuilder2) loadModel(source);
    }

    @Override
    public final ImageRequestBuilder3 loadUri(Uri uri) {
        return (ImageRequestBuilder2) super.loadUri(uri);
    }

    @Override
    public final ImageRequestBuilder3 loadResource(Integer n) {
        return (ImageRequestBuilder2) super.loadResource(n);
    }

    @Override
    public final ImageRequestBuilder3 load(String uri) {
        return (ImageRequestBuilder2) loadModel(uri);
    }

    @Override
    public final ImageRequestBuilder3 centerCrop() {
        return (ImageRequestBuilder2) super.centerCrop();
    }

    @Override
    public final ImageRequestBuilder3 downsample(Downsample downsample) {
        return (ImageRequestBuilder2) super.downsample(downsample);
    }

    public final ImageRequestBuilder2 withPlaceholder() {
        // Uses R.drawable.app_img_loader as the placeholder resource.
        return (ImageRequestBuilder2) super.placeholder(R.drawable.app_img_loader);
    }

    /**
     * Same as addListener, but declared to return ImageRequestBuilder2 so callers need no cast;
     * fromUri does the same for loadUri.
     */
    public final ImageRequestBuilder2 listen(ResultCallback3 n) {
        return (ImageRequestBuilder2) super.addListener(n);
    }

    public final ImageRequestBuilder2 fromUri(Uri uri) {
        return (ImageRequestBuilder2) super.loadUri(uri);
    }

    public final ImageRequestBuilder2 withThumbnailSize() {
        // Fixes the target size at 80 wide and 80 high.
        return (ImageRequestBuilder2) super.override(80, 80);
    }

    @Override
    public final RequestOptionsBuilder apply(RequestOptionsBuilder requestOptionsBuilder) {
        // apply and cloneOptions forward to applyOptions and copyOptions, so each pair of names
        // shares one parent implementation.
        return (ImageRequestBuilder2) super.applyOptions(requestOptionsBuilder);
    }

    @Override
    public final RequestOptionsBuilder cloneOptions() {
        return (ImageRequestBuilder2) super.copyOptions();
    }

    @Override
    public final Object clone() {
        // Returns whatever copy copyOptions builds and does not use Object.clone.
        return (ImageRequestBuilder2) super.copyOptions();
    }

    @Override
    public final RequestOptionsBuilder asClass(Class cls) {
        return (ImageRequestBuilder2) super.asClass(cls);
    }

    @Override
    public final RequestOptionsBuilder diskCacheStrategy(CacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder2) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final RequestOptionsBuilder downsampleStrategy(SamplingStrategy downsampleStrategy) {
        // Stores the strategy under SamplingStrategy.OPTION through the set override below, with
        // no parent downsampleStrategy call.
        return (ImageRequestBuilder2) set(SamplingStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final RequestOptionsBuilder placeholder(int i) {
        return (ImageRequestBuilder2) super.placeholder(i);
    }

    @Override
    public final RequestOptionsBuilder placeholder(Drawable drawable) {
        return (ImageRequestBuilder2) super.placeholder(drawable);
    }

    @Override
    public final RequestOptionsBuilder lock() {
        // Unlike the other overrides, this does not call the parent. It sets the inherited
        // isLocked flag and returns this same builder.
        this.isLocked = true;
        return this;
    }

    @Override
    public final RequestOptionsBuilder dontAnimate() {
        return (ImageRequestBuilder2) super.dontAnimate();
    }

    @Override
    public final RequestOptionsBuilder centerInside() {
        return (ImageRequestBuilder2) super.centerInside();
    }

    @Override
    public final RequestOptionsBuilder fitCenter() {
        return (ImageRequestBuilder2) super.fitCenter();
    }

    @Override
    public final RequestOptionsBuilder originalSize() {
        // Passes Integer.MIN_VALUE as both width and height to the parent override, a value that
        // no real size can take.
        return (ImageRequestBuilder2) super.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final RequestOptionsBuilder override(int i, int i2) {
        return (ImageRequestBuilder2) super.override(i, i2);
    }

    @Override
    public final RequestOptionsBuilder priority(RequestPriority requestPriority) {
        return (ImageRequestBuilder2) super.priority(requestPriority);
    }

    @Override
    public final RequestOptionsBuilder set(OptionKey option, Object object) {
        return (ImageRequestBuilder2) super.set(option, object);
    }

    @Override
    public final RequestOptionsBuilder transform(ImageTransform transformation) {
        return (ImageRequestBuilder2) super.transform(transformation);
    }

    @Override
    public final RequestOptionsBuilder sizeMultiplier(float f) {
        return (ImageRequestBuilder2) super.sizeMultiplier(f);
    }

    @Override
    public final RequestOptionsBuilder skipMemoryCache() {
        return (ImageRequestBuilder2) super.skipMemoryCache();
    }

    @Override
    public final RequestOptionsBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder2) super.theme(theme);
    }

    /**
     * Passes all four arguments unchanged to the parent constructor.
     */
    public ImageRequestBuilder2(Glide glide, ImageRequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }
}
