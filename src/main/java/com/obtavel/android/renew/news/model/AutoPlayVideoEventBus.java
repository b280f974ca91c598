/*
 * Carries a list position and a click flag, set either through the two-argument constructor or
 * through the setters after the no-argument constructor.
 */
package com.obtavel.android.renew.news.model;

public class AutoPlayVideoEventBus {
    private int position;
    private boolean isClick = false;

    /**
     * Leaves position at 0 and isClick at false until the setters run.
     */
    public AutoPlayVideoEventBus() {
    }

    public int getPosition() {
        return position;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public AutoPlayVideoEventBus(int position, boolean isClick) {
        this.position = position;
        this.isClick = isClick;
    }

}
