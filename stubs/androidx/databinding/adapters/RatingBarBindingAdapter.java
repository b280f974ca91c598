/*
 * Stand-in for androidx.databinding.adapters.RatingBarBindingAdapter (data binding adapters, not
 * served): the RatingBar setter that the generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {

    private RatingBarBindingAdapter() {
    }

    /** Sets the rating unless the bar already shows it. */
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
