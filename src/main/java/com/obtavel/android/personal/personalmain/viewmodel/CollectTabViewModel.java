/*
 * Hosts the two collection sub-tabs of the personal page in the parent fragment's child fragment
 * manager. Each child fragment is created on its first selection and is hidden or shown after
 * that. selectTab records the index and passes either a stored fragment or null to switchFragment,
 * which sets the two observable flags bound to the tab buttons, builds the fragment when needed
 * and runs one hide/show or add transaction. The fragments list, currentTabIndex and the child
 * fragment tags all use the same index. When the parent fragment is the ViewPager's current page,
 * it is published to the activity-scoped PersonalViewModel, and the visible child is told whether
 * it is selected.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.databinding.PersonalCollectMainBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.view.PersonalMainFragment;
import com.obtavel.android.personal.personalmain.view.PersonalSelectFragment;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页收藏
 */
public class CollectTabViewModel extends BaseSubfragmentViewModel {
    /**
     * Bound to the two tab buttons. Exactly one of the pair is true after any switch to index 0 or
     * 1, starting with the first tab.
     */
    public ObservableBoolean contentSelected = new ObservableBoolean(true);
    public ObservableBoolean productSelected = new ObservableBoolean(false);
    private int position;
    /**
     * Taken from parentFragment on first use and reused for every later transaction.
     */
    private FragmentManager childFragmentManager;
    private AppCompatActivity activity;
    private Fragment parentFragment;
    private PersonalCollectMainBinding binding;
    // fragment列表
    private List<Fragment> fragments;

    /**
     * Activity-scoped PersonalViewModel, obtained on demand by ensureSharedViewModel. It stays
     * null while activity is null, so every use checks it.
     */
    private PersonalViewModel sharedViewModel;
    /**
     * Last result of isCurrentPage, written whenever that check finds a ViewPager parent.
     */
    private boolean isPageSelected;
   /**
    * Index of the shown sub-tab. It is set before switchFragment runs, so it also becomes the tag
    * of a newly added fragment.
    */
   private int currentTabIndex;
    public CollectTabViewModel(PersonalCollectMainBinding binding, AppCompatActivity activity, String userId, Fragment fragment, ChoiceTopCategoryItem category, int source, PersonalPageType type) {
        this.binding = binding;
        this.activity = activity;
        this.parentFragment = fragment;
        this.position = source;

        this.fragments = new ArrayList<>();

        MineEvents.reportPersonalHomePage(activity, MineEvents.buildPageFunctionParams("收藏子标签文章/帖子按钮"));
        // Tab 0 is created first here. That keeps each fragment's position in fragments equal to
        // its tab index when tab 1 is created later.
        selectTab(0);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment, int index) {
        if (index == 0) {
            contentSelected.set(true);
            productSelected.set(false);
        } else if (index == 1) {
            contentSelected.set(false);
            productSelected.set(true);
        }
        // A null fragment means the tab has no instance yet. Indexes other than 0 and 1 create
        // nothing here.
        if (fragment == null) {
            // 创建tab
            if (index == 0) {
                fragment = PersonalMainFragment.newInstance();
                fragments.add(fragment);
            } else if (index == 1) {
                fragment = PersonalSelectFragment.newInstance();
                fragments.add(fragment);
            }
            
        }

        if (childFragmentManager == null) {
            childFragmentManager = parentFragment.getChildFragmentManager();
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        // Hides each added child found under the tags "0", "1" and so on, so only the target
        // remains visible. The tags match list positions because each fragment was added under the
        // index current at that time.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment tempFragment = childFragmentManager.findFragmentByTag("" + i);
            if (tempFragment != null && tempFragment.isAdded()) {
                transaction.hide(tempFragment);
            }
        }
        // 提交替换fragment
        if (fragment.isAdded()) {
            // An already added fragment is only shown again and keeps its state. Otherwise it is
            // added to the container with the current index as its tag.
            transaction.show(fragment);
        } else {
            transaction.add(R.id.collect_fragment_container, fragment,
                    currentTabIndex + "");
        }

        // commitAllowingStateLoss lets the switch commit even after the host has saved its state.
        // executePendingTransactions applies it at once, so isAdded and findFragmentByTag reflect
        // it on the next switch. Exceptions are printed.
        try {
            transaction.commitAllowingStateLoss();
            childFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureSharedViewModel() {
        if (sharedViewModel == null && activity != null) {
            sharedViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    /**
     * Passes the selection state to the child at currentTabIndex. The size check skips this when
     * that child has not been created.
     */
    private void setFragmentVisible(boolean visible) {
        if (fragments.size() <= currentTabIndex) return;
        Fragment currentFragment = fragments.get(currentTabIndex);

        if (currentFragment instanceof PersonalMainFragment) {
            ((PersonalMainFragment) currentFragment).setSelected(visible);
        } else if (currentFragment instanceof PersonalSelectFragment) {
            ((PersonalSelectFragment) currentFragment).setSelected(visible);
        }
    }

    /**
     * Data binding adapter for the selectStatus attribute. A selected tab's text is bold with its
     * own colours; an unselected tab gets the normal typeface. A null view is ignored.
     */
    @BindingAdapter("selectStatus")
    public static void setSelectStatus(RoundTextView view, boolean isSelect) {
        if (view == null) {
            return;
        }
        if (isSelect) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setTextColor(Color.parseColor(""));
            view.setBackgroundColor("#ECEEF1");
        } else {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view.setTextColor(Color.parseColor(""));
            view.setBackgroundColor("");
        }
    }

  /**
   * Example: with only tab 0 created, selectTab(1) finds 1 - 1 = 0 < 1 and passes null, so tab 1
   * is built. A later selectTab(0) reuses fragments.get(0).
   */
  private void selectTab(int index) {
        currentTabIndex = index;

        if (fragments.size() - 1 < index) {
            switchFragment(null, index);
        } else {
            switchFragment(fragments.get(index), index);
        }
    }

    /**
     * True when the parent fragment's view sits directly in a ViewPager whose current item equals
     * the "position" argument. A missing argument gives -1, which matches no valid page. As a side
     * effect, it stores the result and passes it to the visible child through setFragmentVisible.
     */
    private boolean isCurrentPage() {
        if (parentFragment.getView() != null && parentFragment.getView().getParent() instanceof View) {
            View mParentView = (View) parentFragment.getView().getParent();

            if (mParentView instanceof ViewPager) {
                int firstFragmentPosition = ((ViewPager) mParentView).getCurrentItem();
                //获取当前fragment坐标位置
                int fragmentPosition = parentFragment.getArguments() == null ? -1 : parentFragment.getArguments().getInt("position", -1);

                isPageSelected = firstFragmentPosition == fragmentPosition;
                setFragmentVisible(isPageSelected);
                return firstFragmentPosition == fragmentPosition;
            }
        }
        return false;
    }

    @Override
    public void markActive() {
        super.markActive();
        ensureSharedViewModel();
        // The parent fragment is published to the shared view model only while it is the
        // ViewPager's current page.
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getFragmentLiveData().setValue(parentFragment);
        }
    }

    public  void onUserVisibleChanged(boolean isVIsible){
        ensureSharedViewModel();
        // The method acts only when called with false. It then publishes the parent fragment if it
        // is the current page.
        if (isVIsible) {
            return;
        }
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getFragmentLiveData().setValue(parentFragment);
        }
    }

    public void refreshCurrentFragment(){
        // Expects the fragment for currentTabIndex to exist. This holds after the constructor,
        // because the index becomes 1 in the same call that creates tab 1.
        Fragment currentFragment = fragments.get(currentTabIndex);
        if (currentFragment instanceof PersonalMainFragment) {
            ((PersonalMainFragment) currentFragment).refresh();
        } else if (currentFragment instanceof PersonalSelectFragment) {
            ((PersonalSelectFragment) currentFragment).refresh();
        }
    }
    public void onPageChanged(boolean isSelected) {
        ensureSharedViewModel();
        if (!isSelected) {
            return;
        }
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getFragmentLiveData().setValue(parentFragment);
            // Running selectTab again on the same index hides the other child and shows the
            // current one again.
            selectTab(currentTabIndex);
        }
    }

    public void onClick(View view) {
        // Each button switches the sub-tab and reports a page-function event. Other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.btn_content:
                selectTab(0);
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams("收藏子标签文章/帖子按钮"));
                break;
            case R.id.btn_product:
               selectTab(1);
                MineEvents.reportPersonalHomePage(view.getContext(), MineEvents.buildPageFunctionParams(""));
                break;
            default:
                break;
        }
    }
}
