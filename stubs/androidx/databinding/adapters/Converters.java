/*
 * Stand-in for androidx.databinding.adapters.Converters (data binding adapters, not served): turns a
 * colour that a layout expression gives where a Drawable is wanted into a ColorDrawable.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
