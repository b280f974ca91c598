/*
 * Shows a channel tab strip above a view pager that has one SubcateFragment page per channel. The
 * constructor asks ChannelPresenter for the channels and registers with EventBus.
 * onChannelsLoaded, or an ItemListModel event, then fills tabAdapter, attaches it to the tab strip
 * and rebuilds the pager through setupPager. Tab selection moves the pager and updates
 * selectedIndex, which the more-channel button passes to MoreChannelActivity together with the
 * list. destroy has to run to unregister from the bus.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.renew.news.ui.v750.MoreChannelActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.NewestChannelAdapter;
import com.obtavel.android.renew.news.ui.v750.fragments.SubcateFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.ItemListModel;
import com.obtavel.android.renew.news.ui.v750.presenter.ChannelPresenter;
import com.obtavel.android.statistics.event.ChannelTracker;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.util.FragmentManagerPagerAdapter;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;
import com.obtavel.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @file ChannelTabViewModel
 * @brief 频道Tab
 */
public class ChannelTabViewModel extends BaseSubfragmentViewModel implements ChannelPresenter.ChannelView {
    private AutoCenterHorizontalScrollView tabScrollView;
    private FragmentManager fragmentManager;
    private NoScrollViewPager viewPager;
    private int selectedIndex = 0;
    private Context context;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    public NewestChannelAdapter tabAdapter;
    private ChannelPresenter channelPresenter;
    private List<NewestChannelBean> channels;
    public ChannelPagerAdapter pagerAdapter;
    /**
     * Sent with each tab-change report; it stays 0 until setCategoryId is called.
     */
    private long categoryId;

    public AutoCenterHorizontalScrollView.SelectChangeListener tabSelectListener = new AutoCenterHorizontalScrollView.SelectChangeListener() {
        @Override
        public void onSelected(int position) {

        }

        // The switch happens in onUnselected, which treats position as the chosen tab: the pager
        // jumps there without animation, and the tracker source follows. channels must already be
        // loaded and position must be in range, or get throws.
        @Override
        public void onUnselected(int position) {
            viewPager.setCurrentItem(position, false);
            selectedIndex = position;
            ChannelTracker.reportTabChange(categoryId,channels.get(position).getChannel());
            InformationTracker.defaultSource = channels.get(position).getChannel();
        }
    };

    public ChannelTabViewModel(FragmentManager fragmentManager, AutoCenterHorizontalScrollView tabScrollView, NoScrollViewPager viewPager) {
        this.tabScrollView = tabScrollView;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        context = tabScrollView.getContext();
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        tabAdapter = new NewestChannelAdapter(tabScrollView.getContext());
        channelPresenter = new ChannelPresenter(this);
        attachPresenter(channelPresenter);
        // Keeps one page on each side of the current one alive in the pager.
        this.viewPager.setOffscreenPageLimit(1);
        loadChannels();
        EventBus.getDefault().register(this);
    }

    private void loadChannels() {
        channelPresenter.loadChannels();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pairs with the register call in the constructor; without it the bus keeps a reference to
        // this model.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChannel(ItemListModel itemListModel) {
        // A negative count makes the event do nothing. Otherwise count is the index to select, and
        // non-empty items replace the channels and rebuild the tabs and pages. With null or empty
        // items the old channels stay, so they must be non-null and count must fit them.
        if (itemListModel.getCount() >= 0) {
            this.selectedIndex = itemListModel.getCount();
            tabScrollView.setSelectChange(itemListModel.getCount());
            if (itemListModel.getItems() != null&&itemListModel.getItems().size()>0) {
                channels=itemListModel.getItems();
                tabAdapter.setItems(channels);
                tabScrollView.setAdapter(tabAdapter);
                setupPager(viewPager, channels);
            }

            viewPager.setCurrentItem(selectedIndex);
            InformationTracker.defaultSource = channels.get(itemListModel.getCount()).getChannel();

        }
    }

    public void setupPager(ViewPager viewPager, List<NewestChannelBean> list) {
        // These instances only set the page count through getCount, while getItem builds the real
        // pages from tabAdapter. A failed reflective creation is printed and skipped, leaving one
        // page fewer.
        List<Object> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                fragments.add(SubcateFragment.class.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // A fresh adapter is made on each call, so setData's appending never mixes an old channel
        // list with a new one.
        this.pagerAdapter = new ChannelPagerAdapter(fragmentManager);
        this.pagerAdapter.setData(fragments);
        viewPager.setAdapter(this.pagerAdapter);
    }


    public void onRetryClick(View v) {
        if (v.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadChannels();
        }
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void onFail() {
        loading.set(true);
        dataStatus.set(DataStatusView.Status.ERROR);
    }

    @Override
    public void onChannelsLoaded(List<NewestChannelBean> channels) {
        loading.set(false);
        dataStatus.set(DataStatusView.Status.ERROR);
        // Null or empty channels leave the tabs and pager as they were.
        if (channels == null || channels.isEmpty()) {
            return;
        }

        this.channels = channels;
        tabAdapter.setItems(channels);
        tabScrollView.setAdapter(tabAdapter);
        // The first channel starts selected and becomes the tracker source.
        tabScrollView.setSelectChange1(0);
        InformationTracker.defaultSource = this.channels.get(0).getChannel();
        setupPager(viewPager, channels);

    }

    public void onClick(View view) {
        if (view.getId() == R.id.more_channel) {
            // Nothing happens until a channel list has arrived.
            if (channels == null) {
                return;
            }
            MoreChannelActivity.start(context, channels, selectedIndex);
        }
    }

    /**
     * Each page is built by getItem from tabAdapter's current channels. So tabAdapter must
     * hold a channel for every position below getCount.
     */
    public class ChannelPagerAdapter extends FragmentManagerPagerAdapter {
        private List<Object> fragments = new ArrayList<>();

        private ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int postion) {
            // Position indexes tabAdapter's items, which every caller of setupPager sets first.
            return new SubcateFragment(tabAdapter.getItems().get(postion).getId(),
                    tabAdapter.getItems().get(postion).getChannel());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            Fragment fragment = (Fragment) object;
            // Hides the fragment instead of removing it, so it stays added to the fragment manager
            // with its view. commitAllowingStateLoss avoids the exception that commit throws after
            // the state has been saved.
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public List<Object> getData() {
            return fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Shows the fragment again, undoing the hide done in destroyItem.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

            return fragment;
        }

        public void setData(List entities) {
            // Adds to the current list instead of replacing it; null or empty input changes
            // nothing and skips the notify.
            boolean changed = false;
            if (entities != null && entities.size() > 0) {
                changed = fragments.addAll(entities);
            }
            if (changed) {
                notifyDataSetChanged();
            }
        }
    }


}
