/*
 * Resolves ColorStateList and Drawable resources for a Context, with behaviour that depends on the
 * platform level. On API 23 and above, color state lists come straight from the Context. Below
 * that, getColorStateList checks a cache keyed by Context and resource id, then inflates the XML
 * itself against the Context's theme, and finally falls back to ContextCompat. Each cached entry
 * keeps the Configuration in effect when it was stored, and a lookup under a different
 * Configuration discards it. One lock guards every cache read and write, and drawables are handed
 * to appcompat's ResourceManagerInternal.
 */
package app.compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class CompatResources {
    private static final String TAG = "AppCompatResources";
    /**
     * Each thread gets its own TypedValue, created on first use and overwritten by every
     * isColorResource call, so classifying a resource neither allocates nor shares a buffer across
     * threads.
     */
    private static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<TypedValue>();
    /**
     * Used only below API 23. Entries are weakly keyed by Context and then keyed by resource id,
     * and neither map is synchronized itself, so every access holds cacheLock.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache = new WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>(0);
    private static final Object cacheLock = new Object();

    private CompatResources() {
    }

    /**
     * A second store for the same id replaces the earlier entry, because SparseArray.append
     * behaves like put when the key is not larger than every existing key.
     */
    private static void putColorStateList(@NonNull Context context, @ColorRes int resId, @NonNull ColorStateList value) {
        synchronized (cacheLock) {
            WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> cache = colorStateListCache;
            SparseArray<ColorStateListCacheEntry> entries = cache.get(context);
            if (entries == null) {
                entries = new SparseArray<ColorStateListCacheEntry>();
                cache.put(context, entries);
            }

            entries.append(resId, new ColorStateListCacheEntry(value, context.getResources().getConfiguration()));
        }

    }

    /**
     * Returns a hit only while the current Configuration equals the stored one. On a mismatch,
     * such as after a locale change, the entry is removed and null makes the caller inflate again.
     */
    @Nullable
    private static ColorStateList getCachedColorStateList(@NonNull Context context, @ColorRes int resId) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    }

                    entries.remove(resId);
                }
            }

            return null;
        }
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        } else {
            // Below API 23 the order is cache, then own inflation, then ContextCompat. Only a
            // successful own inflation is stored, so plain colors and failed inflations reach
            // ContextCompat on every call.
            ColorStateList csl = getCachedColorStateList(context, resId);
            if (csl != null) {
                return csl;
            } else {
                ColorStateList inflated = inflateColorStateList(context, resId);
                if (inflated != null) {
                    putColorStateList(context, resId, inflated);
                    return inflated;
                } else {
                    return ContextCompat.getColorStateList(context, resId);
                }
            }
        }
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    @NonNull
    private static TypedValue obtainTypedValue() {
        ThreadLocal<TypedValue> tlSelectTypedValue = typedValueHolder;
        TypedValue typedValue = tlSelectTypedValue.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            tlSelectTypedValue.set(typedValue);
        }

        return typedValue;
    }

    /**
     * Returns null for plain color values and when inflation throws. In both cases the caller
     * falls back, and the finally block closes the parser on either path.
     */
    @Nullable
    private static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            return null;
        } else {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);

            try {
                return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                parser.close();
            }
        }
    }

    // true when the resource resolves to a plain color value rather than an XML file
    private static boolean isColorResource(@NonNull Context context, @ColorRes int resId) {
        Resources r = context.getResources();
        TypedValue value = obtainTypedValue();
        // With resolveRefs set to true, references are followed to their final value, so an alias
        // is classified by the value it ends at.
        r.getValue(resId, value, true);
        return value.type >= 28 && value.type <= 31;
    }

    private static class ColorStateListCacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        ColorStateListCacheEntry(@NonNull ColorStateList colorStateList, @NonNull Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
