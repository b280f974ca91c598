/*
 * Holds a label, a count and an enabled flag for one item; each can be read and changed after
 * construction.
 */
package com.obtavel.android.event;

public class ItemState {
    /**
     * 显示名称
     */
    private String label;
    /**
     * 数量
     */
    private int count;
    /**
     * 是否被选中
     */
    private boolean enabled;

    /**
     * The arguments come in the order enabled, count, label, which is the reverse of the field
     * order.
     */
    public ItemState(boolean enabled, int count, String label) {
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
