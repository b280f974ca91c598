/*
 * Pages a fixed, caller-supplied list of already built views. instantiateItem attaches the view at
 * a position to the container and returns that same view as the page key. That is why
 * isViewFromObject compares by identity and destroyItem simply detaches the object.
 */
package com.obtavel.android.publictry.ptdetail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;


    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }


    public ArrayList<View> getViews() {
        return this.views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
