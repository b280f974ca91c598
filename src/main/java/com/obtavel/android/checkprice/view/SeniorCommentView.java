/*
 * Builds one row per CharacteristicItem, with a title, a RatingBar and a value label, and records
 * the user's rating on the item. Each bar's listener stores twice the star rating on its item,
 * shows one of five fixed words for whole-star values 1 to 5, and then notifies the optional
 * RatingListener.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CharacteristicItem;

import java.util.List;

public class SeniorCommentView extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;

    private RatingListener ratingListener;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SeniorCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SeniorCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SeniorCommentView(Context context) {
        this(context, null);
    }

    /**
     * Rows are appended without removing existing ones, so a second call adds a second set of
     * rows. Inflating with a null parent drops the row root's XML layout params, and addView then
     * applies this LinearLayout's defaults.
     */
    public void setCharacteristics(List<CharacteristicItem> list) {
        for (int i = 0; i < list.size(); i++) {
            final CharacteristicItem item = list.get(i);
            View view = inflater.inflate(R.layout.product_characteristic_view, null);
            TextView title = view.findViewById(R.id.product_characteristic);
            RatingBar rate = view.findViewById(R.id.product_characteristic_rate);
            final TextView text = view.findViewById(R.id.product_characteristic_value);
            title.setText(item.getRc_name());
            addView(view);
            bindRatingListener(rate, text, item);
        }
    }

    private void bindRatingListener(RatingBar rate, final TextView text, final CharacteristicItem item) {
        rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The item gets rating times 2, so 3.5 stars is stored as 7.0. The cast truncates,
                // so 3.5 shows the word for 3, and values below 1 leave the text unchanged.
                item.setRating(rating * 2);
                switch ((int) rating) {
                    case 1:
                        text.setText("很差");
                        break;
                    case 2:
                        text.setText("较差");
                        break;
                    case 3:
                        text.setText("一般");
                        break;
                    case 4:
                        text.setText("推荐");
                        break;
                    case 5:
                        text.setText("力荐");
                        break;
                }
                // fromUser is not checked, so changes made from code notify the listener too.
                if (ratingListener != null) {
                    ratingListener.onRatingChanged();
                }
            }
        });
    }

    public void setRatingClickListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public interface RatingListener {
        void onRatingChanged();
    }
}
