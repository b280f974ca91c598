/*
 * Serves the pages of the personal-home tab pager, one per ChoiceTopCategoryItem. Each page
 * fragment is picked by its position and gets that item plus the page context as arguments. The
 * FragmentStatePagerAdapter base keeps page state; instantiateItem also runs a show transaction on
 * whichever fragment the base returns. A separate list filled by setData is held beside the pages
 * and handed out by getData.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment2;
import com.obtavel.android.personal.personalmain.view.PersonalCommentFragment;
import com.obtavel.android.personal.personalmain.view.PersonalOfferFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心选项卡页面适配器.
 */
public class ChoicePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Pages are created by position in getItem(); the fragments list filled by setData is only exposed
     * through getData().
     */
    private FragmentManager fragmentManager;
    private List<Object> fragments = new ArrayList<>();
    private List<ChoiceTopCategoryItem> items;
    private String targetId;
    private PersonalPageType pageType;

    /**
     * The manager is kept because instantiateItem runs its own transaction on it. The items list
     * sets both the page count and each page's "model" argument.
     */
    public ChoicePagerAdapter(FragmentManager fm, List<ChoiceTopCategoryItem> items, String targetId, PersonalPageType pageType) {
        super(fm);
        this.fragmentManager = fm;
        this.items = items;
        this.targetId = targetId;
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 1, 2 and 3 get their own fragment types, and every other position falls to
        // PersonalCategoryFragment2. With five items, positions 0 and 4 both get
        // PersonalCategoryFragment2.
        if (position == 1) {
            fragment = new PersonalCommentFragment();
        } else if (position == 2) {
            fragment = new PersonalOfferFragment();
        } else if (position == 3) {
            fragment = new PersonalCategoryFragment();
        } else {
            fragment = new PersonalCategoryFragment2();
        }
        Bundle bundle = new Bundle();
        // getItem is only called for positions below getCount, which is items.size(), so
        // items.get(position) stays in range.
        bundle.putParcelable("model", items.get(position));
        bundle.putInt("position", position);
        bundle.putString("targetId", targetId);
        bundle.putSerializable("type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes the page fragment and saves its state through the base adapter.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null item list yields zero pages, not an exception.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public List<Object> getData() {
        return fragments;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The base may return a fragment that is still hidden in the manager, so show() is run on
        // it. commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // the host has saved its state.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

        return fragment;
    }

    public void setData(List list) {
        boolean changed = false;
        // The list is appended to, not replaced, so calling setData twice with the same list holds
        // each entry twice. A null or empty list is ignored.
        if (list != null && list.size() > 0) {
            changed = fragments.addAll(list);
        }
        // The pager is only notified when addAll reports a change.
        if (changed) {
            notifyDataSetChanged();
        }
    }
}
