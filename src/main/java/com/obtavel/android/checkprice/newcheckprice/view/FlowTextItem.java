package com.obtavel.android.checkprice.newcheckprice.view;

/**
 * One text item of OnlyTextFlowLayout and ViewFlowLayout (setTextList).
 */
public class FlowTextItem {
    private String text;

    public FlowTextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
