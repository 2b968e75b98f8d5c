/*
 * Loads drawables by resource id, reusing cached ones per Context and tinting them from theme
 * colors. getDrawableInternal first checks once that vector drawables load, then tries
 * createDelegateDrawable: the cache first, then layered or rating drawables built when a delegate
 * is set. If that yields nothing, it falls back to ColorUtils.getDrawable and tints the result
 * from a ColorStateList or a color filter. The per-Context caches are WeakHashMaps keyed by
 * Context, cached constant states are held through WeakReferences, and collected slots are marked
 * deleted. Most methods are synchronized on the singleton, and color filters are shared through a
 * static ColorFilterLruCache created with 6.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ResourceDrawableManager {
   public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
   public static final ColorFilterLruCache colorFilterCache = new ColorFilterLruCache(6);
   /**
    * Per-Context ColorStateListCache of resolved tint lists, created on the first tint list that
    * needs storing.
    */
   public WeakHashMap tintLists;
   /**
    * A single TypedValue reused across calls to createDelegateDrawable rather than allocated each
    * time.
    */
   public TypedValue tmpTypedValue;
   public boolean hasCheckedVectorSupport;
   /**
    * When null, only cached and plainly loaded drawables are returned, with no special layering
    * and no theme tinting.
    */
   public TintAndDownloadHelper delegate;
   public static ResourceDrawableManager instance;
   /**
    * Per-Context LongConstantStateArray of weakly held constant states, keyed by the asset cookie
    * and data of the resource value.
    */
   public final WeakHashMap delegateCaches = new WeakHashMap(0);

   public static synchronized ResourceDrawableManager getInstance() {
      if (instance == null) {
         instance = new ResourceDrawableManager();
      }

      return instance;
   }

   /**
    * Cache key is (color + 31) * 31 + mode.hashCode(); for example, color 0 gives 961 plus the
    * mode's hash.
    */
   public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
      ColorFilterLruCache cache = colorFilterCache;
      int hashBase = (color + 31) * 31;
      PorterDuffColorFilter filter = (PorterDuffColorFilter)cache.get(mode.hashCode() + hashBase);
      if (filter == null) {
         filter = new PorterDuffColorFilter(color, mode);
         cache.put(mode.hashCode() + hashBase, filter);
      }

      return filter;
   }

   /**
    * Drawables without a constant state are skipped, since only the state can later produce new
    * copies.
    */
   public final synchronized void cacheDelegateDrawable(Context context, long key, Drawable drawable) {
      Drawable.ConstantState state = drawable.getConstantState();
      if (state != null) {
         LongConstantStateArray cache = (LongConstantStateArray)this.delegateCaches.get(context);
         if (cache == null) {
            cache = new LongConstantStateArray();
            this.delegateCaches.put(context, cache);
         }
         cache.put(key, new WeakReference(state));
      }

   }

   /**
    * Returns a cached copy if one exists. With a delegate set, it otherwise builds a layered
    * drawable for abc_cab_background_top_material or a rating drawable for the three rating-bar
    * ids. Any other id, or a missing delegate, gives null and leaves loading to the caller.
    */
   public final Drawable createDelegateDrawable(Context context, int resId) {
      if (this.tmpTypedValue == null) {
         this.tmpTypedValue = new TypedValue();
      }
      TypedValue value = this.tmpTypedValue;
      Resources resources = context.getResources();
      resources.getValue(resId, value, true);
      // Packs assetCookie into the high 32 bits and ORs data into the low bits; for example,
      // cookie 2 and data 7 give 8589934599.
      long cacheKey = (long)value.assetCookie << 32 | (long)value.data;
      Drawable drawable = this.getCachedDelegateDrawable(context, cacheKey);
      if (drawable != null) {
         return drawable;
      } else if (this.delegate != null) {
         // Both layers are loaded through getDrawable, so they are tinted and cached on their own;
         // the combined drawable falls through to the caching at the end of this method.
         if (resId == DrawableResIds.abc_cab_background_top_material) {
            Drawable background = this.getDrawable(context, DrawableResIds.abc_cab_background_internal_bg);
            Drawable foreground = this.getDrawable(context, DrawableResIds.abc_cab_background_top_mtrl_alpha);
            drawable = new LayerDrawable(new Drawable[]{
            background, foreground});
         } else {
            // Each rating size passes its own star dimension to the same helper; the result is
            // cached and returned here.
            if (resId == DrawableResIds.abc_ratingbar_material) {
               drawable = TintAndDownloadHelper.createRatingDrawable(this, context, DimenResources.abc_star_big);
            } else if (resId == DrawableResIds.abc_ratingbar_indicator_material) {
               drawable = TintAndDownloadHelper.createRatingDrawable(this, context, DimenResources.abc_star_medium);
            } else if (resId == DrawableResIds.abc_ratingbar_small_material) {
               drawable = TintAndDownloadHelper.createRatingDrawable(this, context, DimenResources.abc_star_small);
            }
            if (drawable != null) {
               drawable.setChangingConfigurations(value.changingConfigurations);
               this.cacheDelegateDrawable(context, cacheKey, drawable);
            }

            return drawable;
         }
      }
      if (drawable != null) {
         drawable.setChangingConfigurations(value.changingConfigurations);
         this.cacheDelegateDrawable(context, cacheKey, drawable);
      }
      return drawable;
   }

   /**
    * On a hit, a fresh drawable is built from the shared state with this Context's resources, so
    * callers never share one drawable instance.
    */
   public final synchronized Drawable getCachedDelegateDrawable(Context context, long key) {
      LongConstantStateArray cache = (LongConstantStateArray)this.delegateCaches.get(context);
      if (cache == null) {
         return null;
      } else {
         WeakReference weakReference = (WeakReference)cache.get(null, key);
         if (weakReference != null) {
            Drawable.ConstantState state = (Drawable.ConstantState)weakReference.get();
            if (state != null) {
               return state.newDrawable(context.getResources());
            }
            // The cached state was collected; mark its slot as deleted
            int index = PriceFormatter.binarySearch(cache.keys, cache.size, key);
            if (index >= 0) {
               Object value = cache.values[index], deleted = LongConstantStateArray.DELETED;
               if (value != deleted) {
                  cache.values[index] = deleted;
                  cache.needsGc = true;
               }
            }
         }
         return null;
      }
   }

   public final synchronized Drawable getDrawable(Context context, int resId) {
      return this.getDrawableInternal(context, resId, false);
   }

   /**
    * failIfNotKnown turns a drawable that no tint rule handles into null; getDrawable always
    * passes false.
    */
   public final synchronized Drawable getDrawableInternal(Context context, int resId, boolean failIfNotKnown) {
      if (!this.hasCheckedVectorSupport) {
         // The flag is set before loading the test drawable so that this nested getDrawable call
         // skips the check instead of recursing. On failure it is reset, so every later call
         // checks again and throws again.
         this.hasCheckedVectorSupport = true;
         Drawable drawable = this.getDrawable(context, BaseVectorResIds.abc_vector_test);
         if (drawable == null || !(drawable instanceof VectorDrawableWrapper) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            this.hasCheckedVectorSupport = false;
            throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
         }
      }
      // Special and cached drawables take priority; the plain resource loader is only the
      // fallback.
      Drawable drawable = this.createDelegateDrawable(context, resId);
      if (drawable == null) {
         drawable = ColorUtils.getDrawable(context, resId);
      }

      if (drawable != null) {
         ColorStateList state = this.getTintList(context, resId);
         if (state != null) {
            // Mutated first so the tint does not spread to other drawables that share the same
            // constant state.
            drawable = drawable.mutate();
            DrawableTintCompat.setTintList(drawable, state);
            PorterDuff.Mode mode = null;
            // Only the switch thumb uses MULTIPLY; other tinted drawables keep whatever tint mode
            // DrawableTintCompat applies by default.
            if (this.delegate != null && resId == DrawableResIds.abc_switch_thumb_material) {
               mode = PorterDuff.Mode.MULTIPLY;
            }

            if (mode != null) {
               DrawableTintCompat.setTintMode(drawable, mode);
            }
         } else if (this.delegate != null && resId == DrawableResIds.abc_seekbar_track_material) {
            // Assumes this resource always yields a LayerDrawable; anything else throws
            // ClassCastException.
            LayerDrawable result = (LayerDrawable)drawable;
            Drawable background = result.findDrawableByLayerId(android.R.id.background);

               // Background and secondary progress take colorControlNormal, and progress takes
               // colorControlActivated.
               int normalColor = ThemeColorUtils.getThemeColor(context, ThemeAttrs.colorControlNormal);
               PorterDuff.Mode tintMode = TintConstants.defaultMode;
               TintAndDownloadHelper.applyTint(background, normalColor, tintMode);
            Drawable secondary = result.findDrawableByLayerId(android.R.id.secondaryProgress);
               TintAndDownloadHelper.applyTint(secondary, ThemeColorUtils.getThemeColor(context, ThemeAttrs.colorControlNormal), tintMode);
               Drawable main = result.findDrawableByLayerId(android.R.id.progress);
               TintAndDownloadHelper.applyTint(main, ThemeColorUtils.getThemeColor(context, ThemeAttrs.colorControlActivated), tintMode);
         } else if (this.delegate != null && (resId == DrawableResIds.abc_ratingbar_material || resId == DrawableResIds.abc_ratingbar_indicator_material || resId == DrawableResIds.abc_ratingbar_small_material)) {
            LayerDrawable result = (LayerDrawable)drawable;
            Drawable background = result.findDrawableByLayerId(android.R.id.background);
               // Unlike the seekbar, the background uses the disabled variant of
               // colorControlNormal, while secondary progress and progress both take
               // colorControlActivated.
               int surface = ThemeColorUtils.getDisabledColor(context, ThemeAttrs.colorControlNormal);
               PorterDuff.Mode tintMode = TintConstants.defaultMode;
               TintAndDownloadHelper.applyTint(background, surface, tintMode);
            Drawable secondary = result.findDrawableByLayerId(android.R.id.secondaryProgress);
               TintAndDownloadHelper.applyTint(secondary, ThemeColorUtils.getThemeColor(context, ThemeAttrs.colorControlActivated), tintMode);
               Drawable main = result.findDrawableByLayerId(android.R.id.progress);
               TintAndDownloadHelper.applyTint(main, ThemeColorUtils.getThemeColor(context, ThemeAttrs.colorControlActivated), tintMode);
         } else if (!this.tintDrawableWithColorFilter(context, resId, drawable) && failIfNotKnown) {
            drawable = null;
         }
      }
      if (drawable != null) {
         DrawableFinalizer.finish(drawable);
      }
      return drawable;
   }

   /**
    * Resolved lists are cached per Context; a null result is not cached, so the delegate is asked
    * again on every call for ids with no tint.
    */
   public final synchronized ColorStateList getTintList(Context context, int resId) {
      ColorStateList tint = null;
      if (this.tintLists != null) {
         ColorStateListCache cache = (ColorStateListCache)this.tintLists.get(context);
         if (cache != null) {
            tint = (ColorStateList)cache.get(resId, null);
         }
      }

      if (tint == null) {
         if (this.delegate != null) {
            tint = this.delegate.resolveTintList(context, resId);
         }

         if (tint != null) {
            if (this.tintLists == null) {
               this.tintLists = new WeakHashMap();
            }

            ColorStateListCache cache = (ColorStateListCache)this.tintLists.get(context);
            if (cache == null) {
               cache = new ColorStateListCache();
               this.tintLists.put(context, cache);
            }

            cache.put(resId, tint);
         }
      }

      return tint;
   }

   /**
    * Returns true only when a rule matched and a filter was applied; it always returns false when
    * there is no delegate.
    */
   public final boolean tintDrawableWithColorFilter(Context context, int resId, Drawable drawable) {
      boolean handled = false;
      PorterDuff.Mode colorAttr;
      if (this.delegate != null) {
         // Holds the PorterDuff mode despite its name; it becomes MULTIPLY only for the url set.
         colorAttr = TintConstants.defaultMode;
         int colorAttr2;
         int roundedAlpha;
         boolean handled2;
         // The checks run in order and the first match wins, so an id in several arrays gets the
         // earliest rule.
         if (TintAndDownloadHelper.contains((int[])this.delegate.activity, resId)) {
            colorAttr2 = ThemeAttrs.colorControlNormal;
            handled2 = true;
            roundedAlpha = -1;
         } else if (TintAndDownloadHelper.contains((int[])this.delegate.label, resId)) {
            colorAttr2 = ThemeAttrs.colorControlActivated;
            handled2 = true;
            roundedAlpha = -1;
         } else if (TintAndDownloadHelper.contains((int[])this.delegate.url, resId)) {
            colorAttr2 = android.R.attr.colorBackground;
            colorAttr = PorterDuff.Mode.MULTIPLY;
            handled2 = true;
            roundedAlpha = -1;
         } else if (resId == DrawableResIds.abc_list_divider_mtrl_alpha) {
            colorAttr2 = android.R.attr.colorForeground;
            handled2 = true;
            // Math.round(102.0) gives 102, 40 percent of a full alpha of 255.
            roundedAlpha = Math.round(255.0F * 0.4F);
         } else if (resId == DrawableResIds.abc_dialog_material_background) {
            colorAttr2 = android.R.attr.colorBackground;
            handled2 = true;
            roundedAlpha = -1;
         } else {
            colorAttr2 = 0;
            handled2 = false;
            roundedAlpha = -1;
         }

         if (handled2) {
            // Mutated before setting the filter and alpha so that shared constant state stays
            // untouched.
            drawable = drawable.mutate();
            int color = ThemeColorUtils.getThemeColor(context, colorAttr2);
            PorterDuffColorFilter filter = TintConstants.createColorFilter(color, colorAttr);
            drawable.setColorFilter(filter);
            if (roundedAlpha != -1) {
               drawable.setAlpha(roundedAlpha);
            }

            handled = true;
         }
      }

      return handled;
   }
}
