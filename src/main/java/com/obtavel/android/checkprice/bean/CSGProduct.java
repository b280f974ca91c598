/*
 * Holds a product's name, price, icon, ids and two date strings, and builds the styled date line
 * shown for it. getDataText chooses among four layouts based on which dates are present, and as a
 * side effect it writes dataVisible, so a view bound to that flag is only correct after the text
 * has been fetched.
 */
package com.obtavel.android.checkprice.bean;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class CSGProduct {

    private String icon;
    private String id;
    private String launchDate;
    private String name;
    private String price;
    private String releaseDate;
    private String subId;

    /**
     * VISIBLE by default; getDataText resets it to VISIBLE on each call and sets it to INVISIBLE,
     * which keeps the line's space, only when both dates are empty.
     */
    public ObservableInt dataVisible = new ObservableInt(View.VISIBLE);

    public SpannableString getDataText() {
        this.dataVisible.set(View.VISIBLE);
        SpannableString dataText = null;
        if (!TextUtils.isEmpty(getReleaseDate()) && !TextUtils.isEmpty(getLaunchDate())) {
            // Both dates present: release date, 发布, a slash, launch date, 开售. With release "3.1"
            // and launch "3.5" the text is "3.1发布/3.5开售": "3.1" at [0,3) is bold in color_353e53,
            // the slash at [5,6) is in color_c8cacf, and "3.5" at [6,9) is bold in color_353e53;
            // the suffixes keep the view's own style.
            dataText = new SpannableString(getReleaseDate() + "发布/" + getLaunchDate() + "开售");
            dataText.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_353e53)), 0, getReleaseDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataText.setSpan(new StyleSpan(Typeface.BOLD), 0, getReleaseDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The slash sits at the release length + 2 because the 发布 suffix is two characters
            // long, so changing either suffix shifts these offsets.
            dataText.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_c8cacf)), getReleaseDate().length() + 2, getReleaseDate().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataText.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_353e53)), getReleaseDate().length() + 3, getReleaseDate().length() + 3 + getLaunchDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataText.setSpan(new StyleSpan(Typeface.BOLD), getReleaseDate().length() + 3, getReleaseDate().length() + 3 + getLaunchDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (TextUtils.isEmpty(getReleaseDate()) && !TextUtils.isEmpty(getLaunchDate())) {
            dataText = new SpannableString(getLaunchDate() + "开售");
            dataText.setSpan(new StyleSpan(Typeface.BOLD), 0, getLaunchDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataText.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_353e53)), 0, getLaunchDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(getReleaseDate()) && TextUtils.isEmpty(getLaunchDate())) {
            dataText = new SpannableString(getReleaseDate() + "发布");
            dataText.setSpan(new StyleSpan(Typeface.BOLD), 0, getReleaseDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataText.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_353e53)), 0, getReleaseDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            dataText = new SpannableString("");
            this.dataVisible.set(View.INVISIBLE);
        }
        return dataText;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
