/*
 * Builds the short-video tab strip and its pager. The constructor creates a SmallVideoTagPresenter
 * and requests tags. showTags puts a hot tab first, fills the tag adapter and scroll view, and
 * builds one SubcateListFragment per tag in TabPagerAdapter. Tags and pages share indexes, so page
 * i receives tag i's subcateId, and picking a tab moves the pager and reports the category. The
 * add button opens VideoPostActivity for logged-in users and launches login otherwise.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.data.holder.BooleanFlag;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.post.VideoPostActivity;
import com.obtavel.android.renew.news.ui.v750.fragments.SubcateListFragment;
import com.obtavel.android.renew.news.ui.v750.presenter.SmallVideoTagPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.SmallVideoTagAdapter;
import com.obtavel.android.statistics.editor.EditorEventTracker;
import com.obtavel.android.statistics.event.ShortVideoEvents;
import com.obtavel.android.video.model.SmallVideoTagDataModel;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;
import com.obtavel.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SmallVideoTabViewModel extends BaseSubfragmentViewModel
        implements SmallVideoTagPresenter.SmallVideoTagView {

    public ObservableBoolean loading;
    public ObservableField<DataStatusView.Status> dataStatus;
    public SmallVideoTagAdapter tagAdapter;
    private Context context;
    private SmallVideoTagPresenter presenter;
    private AutoCenterHorizontalScrollView tabScrollView;
    private NoScrollViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    /**
     * Pager switching and the category report happen in onUnselected, not onSelected. The position
     * indexes the same tag list the pager uses, so the hot tab is position 0.
     */
    public AutoCenterHorizontalScrollView.SelectChangeListener tabSelectListener = new
            AutoCenterHorizontalScrollView.SelectChangeListener() {
                @Override
                public void onSelected(int postion) {

                }

                @Override
                public void onUnselected(int postion) {
                    viewPager.setCurrentItem(postion, false);
                    ShortVideoEvents.sendShortVideoCategoryClick(((SmallVideoTagDataModel) tagAdapter.getTags().get(postion)).getCatename(),
                            ((SmallVideoTagDataModel) tagAdapter.getTags().get(postion)).getSubcateid(), lastActiveTime);
                }


            };

    public SmallVideoTabViewModel(FragmentManager fragmentManager, AutoCenterHorizontalScrollView tabScrollView,
            NoScrollViewPager viewPager) {
        this.tabScrollView = tabScrollView;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        context = this.tabScrollView.getContext();
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        tagAdapter = new SmallVideoTagAdapter(this.tabScrollView.getContext());
        presenter = new SmallVideoTagPresenter(this);
        attachPresenter(presenter);
        // Keeps up to three pages on either side of the current one alive instead of recreating
        // them on each switch.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setScanScroll(false);
        loadTags();
    }

    private void loadTags() {
        presenter.loadTags();
    }

    public void onRetryClick(View v) {
        // Retries only from the status view while it shows ERROR, switching it to LOADING and
        // requesting the tags again.
        if (v.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadTags();
        }
    }

    public void onClick(View v) {
        // Logged-in users post BooleanFlag(false) on the default bus, open the video editor and
        // report the click with lastActiveTime; others go to login.
        if (v.getId() == R.id.add) {
            if (LoginHelper.isLoggedIn()) {
                EventBus.getDefault().post(new BooleanFlag(false));
                VideoPostActivity.start(context);
                EditorEventTracker.reportEditorClick("short_video", lastActiveTime);
            } else {
                gotoLogin();
            }

        }
    }

    private void gotoLogin() {
        LoginHelper.launchLogin((Activity) context);
    }

    @Override
    public void showTags(List<SmallVideoTagDataModel> tags) {
        loading.set(false);
        dataStatus.set(DataStatusView.Status.ERROR);
        // A null tag list only ends loading; no tabs or pages are built.
        if (tags == null) {
            return;
        }
        // The hot tab is inserted at index 0 of the presenter's own list, and its subcateid is
        // never set here, so page 0 gets no category id from this code.
        SmallVideoTagDataModel hotTab = new SmallVideoTagDataModel();
        hotTab.setCatename(context.getResources().getString(R.string.small_short_hot));
        tags.add(0, hotTab);
        tagAdapter.setTags(tags);
        tabScrollView.setAdapter(tagAdapter);
        // Selects the first tab, the hot tab, once the strip has its adapter.
        tabScrollView.setSelectChange1(0);
        setupPages(viewPager, tags);
    }

    @Override
    public void onFail() {
        loading.set(true);
        dataStatus.set(DataStatusView.Status.ERROR);
    }

    /**
     * Creates one fragment per tag through reflection; a failed instantiation is printed and the
     * loop continues. A new adapter is built and attached on every call.
     */
    public void setupPages(ViewPager viewPager, List<SmallVideoTagDataModel> list) {
        List<Object> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                fragments.add(SubcateListFragment.class.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        pagerAdapter = new TabPagerAdapter(fragmentManager);
        pagerAdapter.setData(fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Object> fragments = new ArrayList<>();

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends only non-null, non-empty lists, and notifies the pager only when addAll reports
         * a change.
         */
        public void setData(List object) {
            boolean flag = false;
            if (object != null && object.size() > 0) {
                flag = this.fragments.addAll(object);
            }
            if (flag) {
                notifyDataSetChanged();
            }
        }

        public List<Object> getData() {
            return fragments;
        }

        /**
         * Attaches the position and the matching tag's subcateId as arguments each time the pager
         * asks for this index, replacing the fragment's earlier arguments.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = (Fragment) fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("", position);
            bundle.putString("subcateId", ((SmallVideoTagDataModel) tagAdapter.getTags().get(position))
                    .getSubcateid());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        /**
         * One page per fragment held, which showTags makes equal to the tag count including the
         * hot tab.
         */
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
