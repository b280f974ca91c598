/*
 * Adapts an optional Android View to TrackableView so callers can read its position and toggle it
 * without null checks; until setView supplies a view, show and hide do nothing, both positions
 * read 0 and visibility reads GONE.
 */
package com.obtavel.android.checkprice.view.detail;

import android.view.View;

public class DetailViewWrapper implements TrackableView {
    private View view;

    @Override
    public void hide() {
        // Only a VISIBLE view is switched to GONE; an INVISIBLE view is left as it is, and show
        // likewise acts only on GONE.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public int getBottom() {
        if (view != null) {
            return view.getBottom();
        }

        return 0;
    }

    @Override
    public int getTop() {
        if (view != null) {
            return view.getTop();
        }

        return 0;
    }

    @Override
    public int getVisibility() {
        if (view != null) {
            return view.getVisibility();
        }

        return View.GONE;
    }
}
