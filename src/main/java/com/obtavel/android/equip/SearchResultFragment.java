package com.obtavel.android.equip;

import android.os.Bundle;

import com.obtavel.android.common.LoadType;

/**
 * The equipment lists found for a keyword (EquipOrderSearchResultActivity). Their actions go to
 * the page with the sense code it was made with.
 */
public class SearchResultFragment extends EquipListFragment {

    public static SearchResultFragment newInstance(String keyword, int searchType, int senseCode) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("searchType", searchType);
        args.putInt("senseCode", senseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        senseCode = getArguments().getInt("senseCode", senseCode);
    }

    @Override
    protected void load(LoadType type) {
        viewModel.loadEquipPage(type, getArguments().getString("keyword", ""), 0, 0);
    }

    /** Collects or uncollects the found list at that position. */
    public void refreshCollect(int position) {
        updateCollect(position, 0);
    }

    public void setSourceName(String sourceName) {
        setSourcePage(sourceName);
    }
}
