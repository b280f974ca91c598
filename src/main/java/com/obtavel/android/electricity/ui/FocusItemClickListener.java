/*
 * Handles taps on the carousel adapter by mapping the tapped position onto the fragment's focus
 * list by modulo, so positions past the list size wrap around. It records one analytics event for
 * the first item and another for the rest, then opens that item's hitUrl through the fragment.
 * mFocusList is read fresh on every tap.
 */
package com.obtavel.android.electricity.ui;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.electricity.adapter.FoucsAdapter;

class FocusItemClickListener implements FoucsAdapter.MyItemClickLitener {
    final ElectricityFragment fragment;

    FocusItemClickListener(ElectricityFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void OnItemClick(int position) {

        // Requires a non-empty focus list, since modulo by zero throws. With 3 items, position 7
        // maps to index 1.
        if (position % fragment.mFocusList.size() < fragment.mFocusList.size()) {
            // Positions 0, 3, 6 and so on (with 3 items) all count as the first item.
            if (position % fragment.mFocusList.size() == 0) {
                MobclickAgent.onEvent(fragment.getActivity(), "1024");
            } else {
                MobclickAgent.onEvent(fragment.getActivity(), "1025");
            }
            fragment.jumpBrowser(fragment.mFocusList.get(position % fragment.mFocusList.size()).getHitUrl());
        }
    }
}
