/*
 * Hosts the hot-sale subcategory tabs. It asks the banner presenter for the subcategories, builds
 * a pager adapter and a tab strip from them, and jumps to the subcategory given by subcateId. It
 * also owns the shared title bar, which offers close and help-dialog actions and whose subtitle is
 * filled by HotSaleTitle events from the list pages. It registers with EventBus in bindListeners
 * and unregisters in destroy, so destroy must be called to release the subscription.
 */
package com.obtavel.android.hotSale.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.HotSaleListLayoutBinding;
import com.obtavel.android.hotSale.adapter.SubcatePagerAdapter;
import com.obtavel.android.hotSale.bean.HotSaleTitle;
import com.obtavel.android.hotSale.bean.SubcateItem;
import com.obtavel.android.hotSale.presenter.HotSaleBannerPresenter;
import com.obtavel.android.hotSale.ui.HotTipDialog;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.statistics.goodsold.GoodSoldTracker;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSaleTabViewModel extends BaseSubfragmentViewModel implements HotSaleBannerPresenter.HotSaleBannerView {
    public ObservableField<DataStatusView.Status> dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
    public ObservableBoolean loading = new ObservableBoolean(true);
    private AppCompatActivity activity;
    private HotSaleListLayoutBinding contentBinding;
    private HeaderLayoutBinding tabBinding;
    private String subcateId;
    private String source;
    private HotSaleBannerPresenter presenter;
    private SubcatePagerAdapter pagerAdapter;
    public com.flyco.tablayout.listener.OnTabSelectListener tabSelectListener;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public HotSaleTabViewModel(AppCompatActivity activity, HotSaleListLayoutBinding contentBinding, String subcateId, String source) {
        this.activity = activity;
        this.subcateId = subcateId;
        this.source = source;
        this.contentBinding = contentBinding;

        presenter = new HotSaleBannerPresenter(this);
        attachPresenter(presenter);

        // initTipView sets tabBinding, which bindListeners dereferences, so these two calls cannot
        // swap; the presenter is attached first because loadData uses it.
        initTipView();
        bindListeners();
        loadData();
    }

    private int findSubcatePosition(List<SubcateItem> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SubcateItem o = list.get(i);
                // subcateId is non-empty here because scrollToSubcate calls this only after the
                // TextUtils.isEmpty check.
                if (subcateId.equals(o.getSubcateId())) {
                    return i;
                }
            }
        }
        // An unknown id and a null list both fall back to the first tab.
        return 0;
    }

    private void bindListeners() {
        EventBus.getDefault().register(this);
        // The subtitle also acts as a close control for the activity.
        tabBinding.subtitleText.setOnClickListener(v -> activity.finish());
        tabBinding.icon.setOnClickListener(v -> {
            // Any exception from showing the dialog or from tracking is caught and dropped, so the
            // click then has no further effect.
            try {
                new HotTipDialog(activity).show();
                // 热卖商品问号打点
                GoodSoldTracker.trackGoodSoldIntro(lastActiveTime);
            } catch (Exception e) {
            }
        });
        tabSelectListener = new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // Switches the tab strip without animation.
                contentBinding.tabLayout.setCurrentTab(i, false);
            }
        };
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 热卖商品二级分类tab切换打点
                GoodSoldTracker.trackTabChange(lastActiveTime);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void initTipView() {
        tabBinding = contentBinding.titleBar;
        tabBinding.icon.setBackgroundResource(R.drawable.hot_sale_tip);
        tabBinding.icon.setVisibility(View.VISIBLE);
    }

    private void loadData() {
        loading.set(true);
        presenter.loadBanner();
    }

    private void scrollToSubcate(List list) {
        // Posted to the pager so the jump runs on a later turn of the main thread, after the new
        // adapter and tab strip have been attached.
        contentBinding.pager.post(new Runnable() {
            @Override
            public void run() {
                // An empty subcateId leaves the pager on whatever item the new adapter starts at.
                if (!TextUtils.isEmpty(subcateId)) {
                    int position = findSubcatePosition(list);
                    contentBinding.pager.setCurrentItem(position, false);
                }
            }
        });
    }

    @Override
    public void showError() {
        // Same pairing as in the other view models: loading is true with an ERROR status, which
        // onClick treats as retryable.
        loading.set(true);
        dataStatus.set(DataStatusView.Status.ERROR);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops setTitle from receiving events once this model is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showBanners(List list) {
        loading.set(false);

        // A new adapter is built for each result, so a retry after an error replaces the pages
        // instead of adding to them.
        pagerAdapter = new SubcatePagerAdapter(activity.getSupportFragmentManager(), list, source);
        pagerAdapter.setSubcates(list);
        contentBinding.pager.setAdapter(pagerAdapter);
        contentBinding.tabLayout.setViewPager(contentBinding.pager);
        scrollToSubcate(list);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTitle(HotSaleTitle hotSaleTitle) {
        tabBinding.subtitleText.setText(hotSaleTitle.getTitle());
    }
}
