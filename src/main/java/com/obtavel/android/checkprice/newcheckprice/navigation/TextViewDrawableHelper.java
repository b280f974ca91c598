/*
 * Places a drawable resource above a TextView's text at its intrinsic size, with a 2dp gap that
 * DensityUtils converts to pixels.
 */
package com.obtavel.android.checkprice.newcheckprice.navigation;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obtavel.android.util.DensityUtils;

public class TextViewDrawableHelper {
    public static void setTopDrawable(TextView view,@DrawableRes int resId){
        Drawable drawable = view.getContext().getResources().getDrawable(resId);
        view.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        view.setCompoundDrawablePadding(DensityUtils.dpToPx(2.0F));
    }

}
