/*
 * Loads drawables by resource id, caches them per Context and applies theme tints through one
 * process-wide instance from getInstance. loadDrawable is the entry: on first use it checks that a
 * test drawable loads as a vector type, then asks getCachedDrawable, which returns a copy from a
 * weakly held ConstantState or builds a few layered drawables, falls back to Context.getDrawable,
 * and passes the result to tintDrawable. Tint lists come from the delegate and are cached per
 * Context in tintLists; the delegate also gates the fixed-id layer and color-filter tinting.
 * Without a delegate only the cache, plain loading and the vector check apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.appcompat.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    public static DrawableManager instance;
    /**
     * When null, no tint lists, built drawables, layer tints or color filters are produced; plain
     * loading still works.
     */
    public DrawableDelegate delegate;
    /**
     * Scratch TypedValue created lazily and reused by every getCachedDrawable call instead of
     * allocating one per lookup.
     */
    public TypedValue typedValue;
    /**
     * Maps each Context to a SparseColorArray of tint lists keyed by resource id; weak keys let a
     * discarded Context drop its entries.
     */
    public WeakHashMap tintLists;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public static final ColorFilterCacheImpl COLOR_FILTER_CACHE = new ColorFilterCacheImpl(6);
    /**
     * Maps each Context to a LongSparseMap from the resource key to a weak reference of a
     * ConstantState.
     */
    public final WeakHashMap drawableCaches = new WeakHashMap(0);
    /**
     * Set once the vector check passes, and cleared again when it fails so the next load repeats
     * the check.
     */
    public boolean vectorChecked = false;

    /**
     * Both the synchronized modifier and the block lock DrawableManager.class, so concurrent first
     * calls still create only one instance.
     */
    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (instance == null) {
                instance = new DrawableManager();
            }
            drawableManager = instance;
        }
        return drawableManager;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableManager.class) {
            ColorFilterCache colorFilterCache = COLOR_FILTER_CACHE;
            colorFilterCache.getClass();
            // Folds color and mode into one int key; example: color 0 gives 961 plus the mode's
            // hash code.
            int hashCode = ((i + 31) * 31) + mode.hashCode();
            porterDuffColorFilter = (PorterDuffColorFilter) colorFilterCache.get(hashCode);
            if (porterDuffColorFilter == null) {
                porterDuffColorFilter = new PorterDuffColorFilter(i, mode);
                colorFilterCache.put(hashCode, porterDuffColorFilter);
            }
        }
        return porterDuffColorFilter;
    }

    public final Drawable getCachedDrawable(int i, Context context) {
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue typedValue = this.typedValue;
        // true resolves references so the asset cookie and data describe the final resource. Key
        // example: cookie 2 and data 5 give 2 shifted left 32, 8589934592, plus 5, so 8589934597.
        context.getResources().getValue(i, typedValue, true);
        // Cache key combines the asset cookie (high bits) with the resource data (low bits)
        long key = (long) typedValue.assetCookie << 32 | typedValue.data;
        Drawable cachedDrawable = null;
        synchronized (this) {
            // A hit yields a new Drawable from the stored ConstantState using this Context's
            // resources; a cleared weak reference removes its entry so dead keys do not linger.
            LongSparseMap cache = (LongSparseMap) drawableCaches.get(context);
            if (cache != null) {
                Reference reference = (WeakReference) cache.get(key);
                if (reference != null) {
                    Drawable.ConstantState state = (Drawable.ConstantState) reference.get();
                    if (state != null) {
                        cachedDrawable = state.newDrawable(context.getResources());
                    } else {
                        cache.remove(key);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        Drawable drawable = null;
        // Only four ids are built here, and only with a delegate; every other id returns null so
        // loadDrawable falls back to Context.getDrawable.
        if (this.delegate != null) {
            if (i == R.drawable.abc_cab_background_top_material) {
                // Both layers load through getDrawable, so each passes through caching and tinting
                // on its own before being stacked.
                drawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                // The three rating bar variants differ only in the star size dimension passed to
                // the delegate.
                drawable = DrawableDelegate.createRatingBarDrawable(this, context, R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                drawable = DrawableDelegate.createRatingBarDrawable(this, context, R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                drawable = DrawableDelegate.createRatingBarDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                // A drawable without a ConstantState cannot be copied later, so it is returned but
                // not cached.
                if (constantState != null) {
                    LongSparseMap cache = (LongSparseMap) drawableCaches.get(context);
                    if (cache == null) {
                        cache = new LongSparseMap(null);
                        drawableCaches.put(context, cache);
                    }
                    // The weak reference lets the state be collected; the next lookup then finds
                    // it cleared and removes the entry.
                    cache.put(key, new WeakReference<>(constantState));
                }
            }
        }
        return drawable;
    }

    /**
     * Same as loadDrawable with z false, so a drawable that no tint route matches is still
     * returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return loadDrawable(context, i, false);
    }

    public final synchronized Drawable loadDrawable(Context context, int i, boolean z) {
        // The flag is set before loading the test drawable because that load re-enters
        // loadDrawable; without it the check would recurse without end.
        if (!this.vectorChecked) {
            this.vectorChecked = true;
            Drawable drawable2 = getDrawable(context, androidx.appcompat.resources.R.drawable.abc_vector_test);
            // Accepts the compat vector class or the platform VectorDrawable, matched by class
            // name; any other type, or no drawable, clears the flag and throws.
            if (drawable2 == null || !(drawable2 instanceof CompatVectorDrawable)
                    && !"android.graphics.drawable.VectorDrawable".equals(drawable2.getClass().getName())) {
                this.vectorChecked = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        // Lookup order is the per-Context cache or built drawable, then platform loading;
        // tintDrawable may return null when z is true, which also skips fixDrawable.
        Drawable drawable = getCachedDrawable(i, context);
        if (drawable == null) {
            drawable = context.getDrawable(i);
        }
        if (drawable != null) {
            drawable = tintDrawable(context, i, z, drawable);
        }
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        return drawable;
    }

    /**
     * On a cache miss the delegate is asked; only non-null lists are stored, so an id without a
     * tint reaches the delegate on every call.
     */
    public final synchronized ColorStateList getTintList(int i, Context context) {
        SparseColorArray sparseColorArray;
        ColorStateList colorStateList = null;
        ColorStateList colorStateList2 = null;
        WeakHashMap weakHashMap = this.tintLists;
        if (weakHashMap != null && (sparseColorArray = (SparseColorArray) weakHashMap.get(context)) != null) {
            colorStateList2 = (ColorStateList) sparseColorArray.get(i);
        }
        if (colorStateList2 == null) {
            DrawableDelegate drawableDelegate = this.delegate;
            if (drawableDelegate != null) {
                colorStateList = drawableDelegate.getTintList(i, context);
            }
            if (colorStateList != null) {
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap();
                }
                SparseColorArray sparseColorArray2 = (SparseColorArray) this.tintLists.get(context);
                if (sparseColorArray2 == null) {
                    sparseColorArray2 = new SparseColorArray(0);
                    this.tintLists.put(context, sparseColorArray2);
                }
                sparseColorArray2.append(i, colorStateList);
            }
            colorStateList2 = colorStateList;
        }
        return colorStateList2;
    }

    public final Drawable tintDrawable(Context context, int i, boolean z, Drawable drawable) {
        // Three routes in order: a tint list wins outright; else seek bar and rating bar ids get
        // per-layer theme colors; else delegate id sets choose a theme attribute and mode for a
        // color filter.
        ColorStateList tintList = getTintList(i, context);
        if (tintList != null) {
            // mutate keeps the tint from reaching other drawables that share this one's constant
            // state.
            Drawable mutated = drawable.mutate();
            mutated.setTintList(tintList);
            if (this.delegate != null && i == R.drawable.abc_switch_thumb_material) {
                mutated.setTintMode(PorterDuff.Mode.MULTIPLY);
            }
            return mutated;
        }
        if (this.delegate != null) {
            if (i == R.drawable.abc_seekbar_track_material) {
                // The cast assumes these ids always inflate to a LayerDrawable; the three layers
                // are found by the platform ids.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int resolveColor = ThemeColors.resolveColor(R.attr.colorControlNormal, context);
                PorterDuff.Mode mode = TintHelper.DEFAULT_MODE;
                DrawableDelegate.applyTint(findDrawableByLayerId, resolveColor, mode);
                DrawableDelegate.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveColor(R.attr.colorControlNormal, context), mode);
                DrawableDelegate.applyTint(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveColor(R.attr.colorControlActivated, context), mode);
                return drawable;
            } else if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                // The rating background uses resolveColorValue rather than resolveColor, and its
                // secondary progress takes the activated color, unlike the seek bar track.
                int resolveColorValue = ThemeColors.resolveColorValue(R.attr.colorControlNormal, context);
                PorterDuff.Mode mode2 = TintHelper.DEFAULT_MODE;
                DrawableDelegate.applyTint(findDrawableByLayerId2, resolveColorValue, mode2);
                DrawableDelegate.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveColor(R.attr.colorControlActivated, context), mode2);
                DrawableDelegate.applyTint(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveColor(R.attr.colorControlActivated, context), mode2);
                return drawable;
            }
        }
        boolean tinted = false;
        DrawableDelegate drawableDelegate = this.delegate;
        if (drawableDelegate != null) {
            PorterDuff.Mode mode3 = TintHelper.DEFAULT_MODE;
            boolean z2 = true;
            int i2 = 0;
            // i2 holds the theme attribute to resolve, z2 records whether any id matched, and i3
            // -1 means the alpha is left unchanged.
            int i3 = -1;
            if (DrawableDelegate.containsId(i, drawableDelegate.normalIds)) {
                i2 = R.attr.colorControlNormal;
            } else if (DrawableDelegate.containsId(i, drawableDelegate.activatedIds)) {
                i2 = R.attr.colorControlActivated;
            } else if (DrawableDelegate.containsId(i, drawableDelegate.multiplyIds)) {
                i2 = android.R.attr.colorBackground;
                mode3 = PorterDuff.Mode.MULTIPLY;
            } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                i2 = android.R.attr.colorForeground;
                // Math.round(40.8f) gives an alpha of 41 out of 255 for the divider.
                i3 = Math.round(40.8f);
            } else if (i == R.drawable.abc_dialog_material_background) {
                i2 = android.R.attr.colorBackground;
            } else {
                z2 = false;
            }
            if (z2) {
                Drawable mutated = drawable.mutate();
                // The resolved theme color and chosen mode become a color filter set on the
                // mutated copy.
                mutated.setColorFilter(TintHelper.createColorFilter(ThemeColors.resolveColor(i2, context), mode3));
                if (i3 != -1) {
                    mutated.setAlpha(i3);
                }
                tinted = true;
            }
        }
        // Reached only when neither a tint list nor a layer route applied; with z true, a drawable
        // that no id set matched is reported as null.
        if (!tinted && z) {
            return null;
        }
        return drawable;
    }
}
