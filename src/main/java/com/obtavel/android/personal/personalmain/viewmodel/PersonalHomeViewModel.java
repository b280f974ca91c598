/*
 * Drives a personal home page screen. The constructor wires the binding's refresh layout, recycler
 * view and nested scroll layout, builds a fixed header list, then asks PersonalHomePresenter to
 * load the home data for userId and pageType. Results come back through showHome, onFail and
 * onEnd, which fill PersonalHomeAdapter or set the observable data status. EventBus events toggle
 * and finish pull-to-refresh, switch tabs, update the introduction and close the activity. Scroll
 * and layout listeners track whether the nested scroll layout is sticky, show or hide the bottom
 * layout, and publish the available content height through the activity-scoped PersonalViewModel.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.chat.event.ValueHolder;
import com.obtavel.android.databinding.PersonalMainHomeViewBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.PersonalHomeAdapter;
import com.obtavel.android.personal.personalmain.bean.ChoiceItem;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategory;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.personal.personalmain.event.FinishPageEvent;
import com.obtavel.android.personal.personalmain.event.FinishRefreshEvent;
import com.obtavel.android.personal.personalmain.event.FlagHolder;
import com.obtavel.android.personal.personalmain.event.TextHolder;
import com.obtavel.android.personal.personalmain.network.PersonalHomePresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.view.NestedScrollLayout;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment2;
import com.obtavel.android.personal.personalmain.view.PersonalCommentFragment;
import com.obtavel.android.personal.personalmain.view.PersonalMainFragment;
import com.obtavel.android.personal.personalmain.view.PersonalOfferFragment;
import com.obtavel.android.personal.personalmain.view.PersonalSelectFragment;
import com.obtavel.android.personal.ui.PersonalDrawerFragment;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view callback and the pull-to-refresh listener for one binding. The
 * constructor registers it on EventBus, so destroy must be called to unregister it.
 */
public class PersonalHomeViewModel extends BaseSubfragmentViewModel implements PersonalHomePresenter.PersonalHomeView, OnRefreshListener, OnLoadMoreListener {

  private PersonalPageType pageType;
  private String userId;
  private SmartRefreshLayout refreshLayout;
  private PersonalHomePresenter personalMainPresenter;

  private RecyclerView recyclerView;
  private PersonalHomeAdapter personalAdapter;
  private LinearLayoutManager layoutManager;

  private PersonalViewModel personalViewModel;
  private FragmentActivity activity;
  private FragmentTransaction fragmentManager;

  public ObservableField<DataStatusView.Status> dataStatus;
  public ObservableBoolean loadingState;
  /**
   * Filled once by buildChoiceItems and handed to the adapter on every successful load, so the
   * same two entries are reused each time.
   */
  private List<ChoiceItem> choiceItems = new ArrayList<>();
  private PersonalMainHomeViewBinding binding;
  private NestedScrollLayout scrollLayout;
  /**
   * Set on scroll events while sticky, so the bottom layout is hidden only on the first scroll
   * after leaving the sticky state, not on every event.
   */
  private boolean headerVisible = false;
  /**
   * Largest measured height seen in collapsed mode; it only grows, so smaller re-measures are not
   * published.
   */
  private int maxContentHeight;
  /**
   * Guards attachSwipeBack so it runs on the first showHome only, even though refreshes call
   * showHome again.
   */
  boolean firstLoaded;
  private boolean collapsed = false;
  /**
   * Zero means not yet computed; the first non-collapsed layout pass fills it with status bar
   * height plus 44dp.
   */
  private int stopMarginTop = 0;
  private ScrollStateListener scrollListener = null;

  /**
   * 是否显示吸附
   */
  public void setCollapsed(boolean collapsed) {
    this.collapsed = collapsed;
  }

  /**
   * Appends two entries: a type 1 entry with no data, and a type 2 entry holding a category whose
   * items get ids "0", "1" and "2", matching their list positions. It appends without clearing, so
   * it must run only once (from initViews).
   */
  private void buildChoiceItems() {
    ChoiceTopCategory category = new ChoiceTopCategory();
    List<String> list = new ArrayList<>();
    list.add("作品");
    list.add("好价爆料");
    list.add("评论");
    List<ChoiceTopCategoryItem> categoryItems = new ArrayList<>();
    for (int i = 0; i < list.size(); ++i) {
      ChoiceTopCategoryItem item = new ChoiceTopCategoryItem();
      item.setName(list.get(i));
      item.setId(i + "");
      categoryItems.add(item);
    }
    category.setChoiceTopCategoryItemList(categoryItems);
    category.setStringList(list);

    ChoiceItem choiceItem = new ChoiceItem();
    choiceItem.setType(1);
    choiceItems.add(choiceItem);

    choiceItem = new ChoiceItem();
    choiceItem.setChoiceTopCategoryItems(category);
    choiceItem.setType(2);
    choiceItems.add(choiceItem);
  }

  /**
   * Order matters: initViews creates loadingState and the adapter, and the presenter is created
   * and attached before loadData uses both. Load-more is turned off, so only pull-to-refresh is
   * active.
   */
  public PersonalHomeViewModel(FragmentActivity activity, PersonalMainHomeViewBinding binding, PersonalPageType pageType, String userId) {
    this.activity = activity;
    this.binding = binding;
    this.pageType = pageType;
    this.userId = userId;
    refreshLayout = binding.smartRefreshLayout;
    recyclerView = binding.recyclerView;
    scrollLayout = binding.nestedScrollLayout;
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableAutoLoadMore(false);
    initViews();
    initListeners();
    personalMainPresenter = new PersonalHomePresenter(this);
    attachPresenter(personalMainPresenter);
    loadData();
    EventBus.getDefault().register(this);
    // Starts the nested scroll layout at its top, so it is not sticky on first display.
    scrollLayout.scrollTo(0, 0);
  }


  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  private void initListeners() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The listener is called on every scroll event, not only on state changes: sticky reports
        // 0 and shows the bottom layout unless collapsed; not sticky reports 1.
        if (scrollLayout.isSticky()) {
          headerVisible = true;
          if (getScrollListener() != null) {
            getScrollListener().onStateChanged(0);
          }
          if (!collapsed) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
          }
        } else {
          if (getScrollListener() != null) {
            getScrollListener().onStateChanged(1);
          }
          if (headerVisible) {
            headerVisible = false;
            binding.bottomLayout.setVisibility(View.GONE);
          }
        }
      }
    });

    binding.textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });

    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        personalAdapter.share();
      }
    });
  }

  private void updateTitle() {
    if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
      binding.textView.setText("我的主页");
    } else {
      binding.textView.setText("Ta的主页");
    }
  }

  private void initViews() {
    // Posted so it runs after topLayout is attached and has layout params; the cast assumes its
    // parent is a RelativeLayout. If a Resources.NotFoundException is thrown before
    // setLayoutParams, the top bar keeps its old size.
    binding.topLayout.post(new Runnable() {
      @Override
      public void run() {
        try {
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
          layoutParams.height = DensityUtils.dpToPx(44.0F);
          layoutParams.topMargin = DisplayUtil.getStatusBarHeight();
          binding.topLayout.setLayoutParams(layoutParams);
          binding.dividerView.setVisibility(View.GONE);
        } catch (Resources.NotFoundException e) {
          e.printStackTrace();
        }
      }
    });
    // Created here rather than in the field declarations because loadData, called later in the
    // constructor, reads loadingState.
    dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
    loadingState = new ObservableBoolean(true);
    recyclerView.setNestedScrollingEnabled(true);
    layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    scrollLayout.setRootList(recyclerView);
    scrollLayout.setTarget(activity);
    // Scoped to the activity, so fragments of the same activity see the same height and
    // current-fragment LiveData.
    personalViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);

    // Runs on every layout pass. Collapsed example: measured heights 1800 then 1700 publish only
    // 1800. Not collapsed: with a 72px status bar and 44dp = 132px, stopMarginTop is 204, and a
    // measured 1920 publishes 1716. The 74dp branch is used only if the computed margin is not
    // positive.
    scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (collapsed) {
          int currentMaxHeight = scrollLayout.getMeasuredHeight();
          if (maxContentHeight <= currentMaxHeight) {
            maxContentHeight = currentMaxHeight;
            personalViewModel.getCountLiveData().setValue(currentMaxHeight);
          }
          scrollLayout.setStopMarginTop(DisplayUtil.getStatusBarHeight());
        } else {
          int currentMaxHeight = scrollLayout.getMeasuredHeight();

          if (stopMarginTop == 0) {
            stopMarginTop = DisplayUtil.getStatusBarHeight() + DensityUtils.dpToPx(44.0F);
          }

          if (stopMarginTop > 0) {
            personalViewModel.getCountLiveData().setValue(currentMaxHeight - stopMarginTop);
            scrollLayout.setStopMarginTop(stopMarginTop);
          } else {
            personalViewModel.getCountLiveData().setValue(currentMaxHeight - DensityUtils.dpToPx(74.0F));
            scrollLayout.setStopMarginTop(DensityUtils.dpToPx(74.0F));
          }
        }

      }
    });

    // The adapter must exist before buildChoiceItems and before any presenter callback, since
    // showHome calls it without a null check.
    personalAdapter = new PersonalHomeAdapter(activity, userId, pageType);
    recyclerView.setAdapter(personalAdapter);
    updateTitle();
    buildChoiceItems();
  }

  /**
   * 加载数据
   */
  private void loadData() {
    // The presenter reports back through showHome, onFail or onEnd.
    loadingState.set(true);
    personalMainPresenter.loadHomeData(userId, pageType);
  }

  /**
   * 下拉刷新数据
   */
  private void refreshData() {
    // Pull-to-refresh is disabled while reloading so a second pull cannot start. It is turned back
    // on by FinishRefreshEvent or by a FlagHolder event.
    if (personalViewModel != null) {
      refreshLayout.setEnableRefresh(false);
      personalMainPresenter.loadHomeData(userId, pageType);
    }
  }

  /**
   * Reads the fragment published in the shared LiveData and refreshes it with that type's method.
   * A null value or any other type does nothing.
   */
  private void notifyCurrentFragment() {
    Fragment fragment = personalViewModel.getFragmentLiveData().getValue();

    if (fragment instanceof PersonalCategoryFragment2) {
      ((PersonalCategoryFragment2) fragment).refreshData();
    } else if (fragment instanceof PersonalOfferFragment) {
      ((PersonalOfferFragment) fragment).refresh();
    } else if (fragment instanceof PersonalCommentFragment) {
      ((PersonalCommentFragment) fragment).refresh();
    } else if (fragment instanceof PersonalCategoryFragment) {
      ((PersonalCategoryFragment) fragment).refresh();
    } else if (fragment instanceof PersonalMainFragment) {
      ((PersonalMainFragment) fragment).refresh();
    } else if (fragment instanceof PersonalSelectFragment) {
      ((PersonalSelectFragment) fragment).refresh();
    }
  }

  public void onClick(View v) {
    // Retries only when the status view shows ERROR; clicks in other states and on other views are
    // ignored.
    if (v.getId() == R.id.fragment_data_status) {
      if (dataStatus.get() == DataStatusView.Status.ERROR) {
        dataStatus.set(DataStatusView.Status.LOADING);
        loadData();
      }
    }
  }

  /**
   * Holds a transaction, not a manager; showMenuFragment commits it, so this must be set first.
   */
  public void setFragmentManager(FragmentTransaction fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  /**
   * 设置吸附监听
   */
  public void setScrollListener(ScrollStateListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  /**
   * 更新背景图片
   */
  public void updateSignature(String PORTRAIT_URL) {
    if (personalAdapter != null) {
      personalAdapter.loadBackground(PORTRAIT_URL);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void smartEnable(FlagHolder flagHolder) {
    // Applies the flag only when it differs from the current refresh-enabled state.
    if (refreshLayout.isEnableRefresh() != flagHolder.isFlag()) {
      refreshLayout.setEnableRefresh(flagHolder.isFlag());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finsh(FinishPageEvent event) {
    // Closes the page only when it is hosted by PersonalMainHomeActivity.
    if (activity != null && (activity instanceof PersonalMainHomeActivity)) {
      activity.finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void PersonMainPageIndex(ValueHolder valueHolder) {
    // Only value 1 acts, selecting adapter tab 1; other values are ignored.
    if (valueHolder.getValue() == 1) {
      if (personalAdapter != null) {
        personalAdapter.selectTab(1);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateJianjie(TextHolder textHolder) {
    // Null or empty text falls back to the default string resource.
    if (!TextUtils.isEmpty(textHolder.getText())) {
      if (personalAdapter != null) {
        personalAdapter.updateIntroduce(textHolder.getText());
      }
    } else {
      personalAdapter.updateIntroduce(activity.getString(R.string.my_profile_jianjie_set));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finshRefresh(FinishRefreshEvent event) {
    // Ends the refresh animation and re-enables the pull that refreshData disabled.
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.setEnableRefresh(true);
    }
  }


  /**
   * Replaces the content of menu_view with a new drawer fragment. commitAllowingStateLoss lets the
   * commit go ahead after state is saved, and any exception it throws is swallowed.
   */
  public void showMenuFragment() {
    PersonalDrawerFragment fragment = new PersonalDrawerFragment();
    fragmentManager.replace(R.id.menu_view, fragment);
    try {
      fragmentManager.commitAllowingStateLoss();
    } catch (Exception e) {

    }
  }

  /**
   * Updates the adapter's target before reloading, so the new data is shown for the new user.
   */
  public void setUserId(String userId) {
    this.userId = userId;
    personalAdapter.setTargetId(userId);
    loadData();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    refreshData();
  }

  @Override
  public void destroy() {
    super.destroy();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void showHome(PersonalHomeBaseBeanNew result) {
    loadingState.set(false);
    if (result != null) {
      personalAdapter.setItems(choiceItems);
      if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
        UserInfoStore.savePhotoUrl(result.getPhoto());
        UserInfoStore.saveUsername(result.getNickName());
      }
      personalAdapter.setPersonalInfo(result);
      personalAdapter.notifyDataSetChanged();
    }
    if (!firstLoaded) {
      if (activity instanceof PersonalMainHomeActivity) {
        MAppliction.getInstance().attachSwipeBack(activity);
      }
      firstLoaded = true;
    }
    notifyCurrentFragment();
  }

  @Override
  public void onFail() {
    dataStatus.set(DataStatusView.Status.ERROR);
    loadingState.set(true);
  }

  @Override
  public void onEnd() {
    // Marks the status view as having no data.
    dataStatus.set(DataStatusView.Status.NO_DATA);
    loadingState.set(true);
  }

  /**
   * Clears the adapter's items, removing the header rows until the next successful load sets
   * choiceItems again.
   */
  public void clearChoices() {
    if (personalAdapter != null) {
      personalAdapter.setItems(null);
      personalAdapter.notifyDataSetChanged();
    }
  }

  public ScrollStateListener getScrollListener() {
    return scrollListener;
  }

  /**
   * State 0 means the scroll layout is sticky and 1 means it is not, as sent from the scroll
   * listener.
   */
  public interface ScrollStateListener {
    void onStateChanged(int state);
  }
}
