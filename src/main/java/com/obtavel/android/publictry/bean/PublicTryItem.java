/*
 * Holds one public try product as the list request fills it through its setters. It also builds
 * the two highlighted lines that show the product's value and its limited amount.
 */
package com.obtavel.android.publictry.bean;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * One product of the public try list, as the list request returns it.
 */
public class PublicTryItem {
    /**
     * Colour of the highlighted part, shared by both text builders.
     */
    private static final int HIGHLIGHT = 0xFFFF4E4E;

    private String id;
    private String url;
    private String title;
    private String iconNew;
    private String applyNumber;
    private String price;
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconNew() {
        return iconNew;
    }

    public void setIconNew(String iconNew) {
        this.iconNew = iconNew;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** "价值 ¥price", the amount highlighted. */
    public SpannableString getSringPrice() {
        // A null price still shows the currency sign; for "199" the text is "价值 ¥199" with "¥199"
        // coloured.
        return highlight("价值 ", "¥" + (price == null ? "" : price), "");
    }

    /** "限量 number 份", the number highlighted. */
    public SpannableString getNumberString() {
        return highlight("限量 ", number == null ? "" : number, " 份");
    }

    /**
     * Colours only the middle part: the span starts after before and is as long as value, so
     * before "限量 " and value "50" give a span from offset 3 to 5, leaving " 份" plain.
     */
    private static SpannableString highlight(String before, String value, String after) {
        SpannableString text = new SpannableString(before + value + after);
        text.setSpan(new ForegroundColorSpan(HIGHLIGHT), before.length(), before.length() + value.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
