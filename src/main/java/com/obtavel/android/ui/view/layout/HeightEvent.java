/*
 * Carries a pixel height through EventBus; the no-argument constructor leaves the height at 0.
 */
package com.obtavel.android.ui.view.layout;

public class HeightEvent {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public HeightEvent(int height) {
        this.height = height;
    }

    public HeightEvent() {
    }
}
