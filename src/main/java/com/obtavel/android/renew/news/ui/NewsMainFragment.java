/*
 * Builds the news tab's view from a generated binding, creates the top-bar view model and the
 * channel page from that binding, and hands both to the layout as variables. Both objects live
 * only as long as the view, so onDestroyView releases them.
 */
package com.obtavel.android.renew.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.databinding.FragmentNewsMainLayout750Binding;
import com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

/**
 * The news tab of the main screen: the search bar with its rolling hot words (NewsTopViewModel)
 * over the channel tabs and their pages (NewsChannelPage).
 */
public class NewsMainFragment extends Fragment {

    /**
     * The tab's fragment tag; TabManager knows the news tab by it.
     */
    public static final String TAG = "MainNewsFragment";

    /**
     * Set in onCreateView for each new view and null before the first one; released in
     * onDestroyView.
     */
    private NewsChannelPage channelPage;
    private NewsTopViewModel topViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentNewsMainLayout750Binding binding = FragmentNewsMainLayout750Binding.inflateAttached(inflater, container, false);
        // The view model is given the top bar's banner view, so the binding must be inflated
        // first.
        topViewModel = new NewsTopViewModel(requireActivity(), binding.topBar.textBanner);
        binding.topBar.setViewModel(topViewModel);
        // Built from the same binding and the child fragment manager, with a listener that does
        // nothing on page changes.
        channelPage = new NewsChannelPage(getChildFragmentManager(), requireContext(), binding,
                new ViewPager.SimpleOnPageChangeListener());
        binding.setNewsPageHandler(topViewModel);
        binding.setNewsViewModel(channelPage);
        // Applies the variables now, so the returned root already shows the bound data.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks let onDestroyView run even if onCreateView never assigned these fields.
        if (channelPage != null) {
            channelPage.destroy();
        }
        if (topViewModel != null) {
            // Clears the disposables held by the top view model, tying their lifetime to this
            // view.
            topViewModel.disposables.clear();
        }
    }
}
