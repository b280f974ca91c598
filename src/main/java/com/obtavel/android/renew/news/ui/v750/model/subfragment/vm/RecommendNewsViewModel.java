/*
 * Builds the recommended news list on top of ChannelListPresenter. The constructor swaps in a
 * single-column staggered grid, a divider decoration and a NewsArticleAdapterV2, then sets the
 * wrapped adapter on the LRecyclerView. When header info arrives, the banner and divider
 * decorations give way to a padded header decoration. An EmptyHolder event on EventBus clears the
 * list.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.NewsArticleAdapterV2;
import com.obtavel.android.renew.news.ui.v750.view.fragments.decoration.PaddedItemDecoration;
import com.obtavel.android.renew.news.ui.v750.view.fragments.decoration.SpecialItemDecoration;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EmptyHolder;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.HeaderInfo;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.update.ConfigPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendNewsViewModel extends ChannelListPresenter {
    private NewsArticleAdapterV2 recommendAdapter;
    private PaddedItemDecoration headerDecoration=new PaddedItemDecoration();
    private SpecialItemDecoration dividerDecoration=new SpecialItemDecoration();
    private LRecyclerView recommendRecyclerView;
    private AppCompatActivity hostActivity;
    public static final String TAG = "RecommNewViewModel";
    public RecommendNewsViewModel(LRecyclerView recommendRecyclerView, AppCompatActivity hostActivity) {
        super(recommendRecyclerView, hostActivity);
        this.hostActivity=hostActivity;
        this.recommendRecyclerView=recommendRecyclerView;
        // A span count of 1 gives a single vertical column.
        layoutManager=new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The inherited default decoration is removed before the divider is added, so only one
        // separator style applies.
        this.recommendRecyclerView.removeItemDecoration(defaultDecoration);
        this.recommendRecyclerView.addItemDecoration(dividerDecoration);
        this.recommendRecyclerView.setClipToPadding(false);
        recommendAdapter = new NewsArticleAdapterV2();
        // The same adapter goes into the inherited newsAdapter field, so inherited code and
        // clearData act on it.
        newsAdapter=recommendAdapter;
        recyclerAdapter = new LRecyclerViewAdapter(hostActivity, recommendAdapter);
        this.recommendRecyclerView.setAdapter(recyclerAdapter);
        // When the flag is stored as false the inherited loader is shut down; when it is unset it
        // reads as true and the loader is kept.
        if(!ConfigPrefs.getBooleanWithDefault("recomm_first_time_in_new",Boolean.TRUE)){
            loader.onDestory();
        }
        // The check stops a second registration, which EventBus rejects by throwing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void clearData() {
        // Clears the list in place, then notifies so the view drops every row.
        newsAdapter.getData().clear();
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnBaoBanLoad(HeaderInfo info) {
        super.OnBaoBanLoad(info);
        // Both earlier decorations are removed, so only the header padding applies once header
        // info has loaded.
        recommendRecyclerView.removeItemDecoration(bannerDecoration);
        recommendRecyclerView.removeItemDecoration(dividerDecoration);
        recommendRecyclerView.addItemDecoration(headerDecoration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStyle(EmptyHolder holder) {
        newsAdapter.clearData();
        recommendAdapter.clearData();
    }

    public void clearList() {
        clearData();
    }
}
