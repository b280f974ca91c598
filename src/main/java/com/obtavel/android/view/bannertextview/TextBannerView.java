/*
 * Shows a list of strings one at a time as single-line TextViews in a ViewFlipper, each sliding in
 * from below and out through the top. setDatas rebuilds the text list and the child views in the
 * same order, so the displayed child index is also the index into datas for the click callback.
 * This class sets the interval and the animations but never calls startFlipping.
 */
package com.obtavel.android.view.bannertextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text at a time, sliding up to the next every three seconds while flipping; a tap
 * on the line tells the listener which text it was.
 */
public class TextBannerView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 300;

    private final List<String> datas = new ArrayList<>();
    private BannerItem listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // Offsets are fractions of the view's own height: the incoming line rises from one height
        // below to its place, and the outgoing one rises from its place to one height above, over
        // 300 ms each.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            int position = getDisplayedChild();
            // The range check covers an empty banner, where position 0 has no text.
            if (listener != null && position >= 0 && position < datas.size()) {
                listener.onItemClick(datas.get(position), position);
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    /** Shows the texts in order, from the first. */
    public void setDatas(List<String> texts) {
        datas.clear();
        // Texts and views are cleared together so their indexes stay aligned, and a null list
        // leaves the banner empty.
        removeAllViews();
        if (texts == null) {
            return;
        }
        datas.addAll(texts);
        for (String text : texts) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Each line fills the whole flipper, so only one text can be seen at a time.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setItemOnClickListener(BannerItem listener) {
        this.listener = listener;
    }
}
