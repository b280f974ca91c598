package com.obtavel.android.util;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;

/**
 * Supplies ViewPager pages as fragments held by a FragmentManager under tags built from the
 * container id and item id. instantiateItem and destroyItem queue attach, add, remove and detach
 * on one shared transaction that finishUpdate commits and runs at once. The fragments map records
 * which positions this adapter created since the last notifyDataSetChanged. setPrimaryItem gives
 * menu visibility and the user-visible hint only to the current page.
 */
public abstract class FragmentManagerPagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    /**
     * Begun lazily by instantiateItem or destroyItem and cleared in finishUpdate, so all changes
     * of one pager update land in a single commit.
     */
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;
    /**
     * Position to fragment for pages added by this adapter; a position missing here forces a fresh
     * fragment even if a tagged one exists.
     */
    private HashMap<Integer, Fragment> fragments;

    public FragmentManagerPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
        this.fragments = new HashMap<Integer, Fragment>();
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        long itemId = this.getItemId(position);

        // android:switcher:container:fragmentId
        String tag = makeFragmentName(container.getId(), itemId);
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        // An existing tagged fragment is reused only when its position is in the map; otherwise it
        // is removed and getItem builds a new one, so after notifyDataSetChanged every page is
        // rebuilt.
        if (fragment != null && this.fragments != null && this.fragments.containsKey(position)) {
            this.currentTransaction.attach(fragment);
        } else {
            // A failure in getItem or add is printed, and the method returns whatever fragment it
            // held at that point, possibly null.
            try {
                if (fragment != null) {
                    this.currentTransaction.remove(fragment);
                }
                fragment = this.getItem(position);
                this.currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
                this.fragments.put(position, fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // New or reattached pages start hidden from the menu and the user unless they are already
        // the primary item; setPrimaryItem turns them on later.
        if (fragment != null) {
            if (fragment != this.currentPrimaryItem) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager under its tag, so instantiateItem can
        // reattach it while its position stays in the map.
        this.currentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.currentTransaction != null) {
            // commitAllowingStateLoss does not throw after the activity saved its state, and
            // executePendingTransactions runs the commit now rather than on a later pass.
            this.currentTransaction.commitAllowingStateLoss();
            this.currentTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * For instantiateItem(ViewGroup,
     * int), the item is mapped using its position in the array via getItem.
     */
    public long getItemId(int position) {
        // Override to give pages stable ids when their positions can change; the id forms part of
        // the fragment tag.
        return (long) position;
    }

    private static String makeFragmentName(int viewId, long id) {
        // View id 100 and item id 2 give the tag android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void notifyDataSetChanged() {
        fragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }
}
