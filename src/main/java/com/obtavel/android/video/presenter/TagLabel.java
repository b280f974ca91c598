/*
 * Holder for a single text label.
 */
package com.obtavel.android.video.presenter;

public class TagLabel {
    private String label;

    public TagLabel(String label) {
        this.label = label;
    }

    /**
     * Like the first constructor, this sets only the label.
     */
    public TagLabel(String label, int count) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
