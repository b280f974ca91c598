/*
 * Supplies one fragment per page for a FragmentPagerAdapter, taking the page count from the titles
 * array and passing tabType on to the MySubscribeFragment pages.
 */
package com.obtavel.android.subscribe.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtavel.android.subscribe.MySubscribeFragment;
import com.obtavel.android.subscribe.SubscribeTabFragment;

public class SubscribePagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private int tabType;
    public SubscribePagerAdapter(FragmentManager fm, String[] titles,int tabType) {
        super(fm);
        this.titles=titles;
        this.tabType=tabType;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Pages 0 and 1 get MySubscribeFragment with first argument 1 and 0. Page 2 gets
        // SubscribeTabFragment(2) and page 3 gets SubscribeTabFragment(1). Any other index returns
        // null.
        if (i==0 || i==1){
            fragment = new MySubscribeFragment(i==0?1:0,tabType);
        }else if(i==3){
            fragment = new SubscribeTabFragment(1);
        }else if(i==2){
            fragment = new SubscribeTabFragment(2);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return (titles!=null&&titles.length > 0)?titles.length:0;
    }
}
