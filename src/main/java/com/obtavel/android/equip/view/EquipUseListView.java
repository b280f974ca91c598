/*
 * Shows a paged list of equipment entries for a theme inside this RelativeLayout. show() binds to
 * a context that must be a LifecycleOwner, inflates the layout once, creates a fresh
 * EquipUseListViewModel, sets up the recycler view with load-more paging, and requests the first
 * page and the theme id. Observers on the model's LiveData replace or append list data depending
 * on loadMode, drive the footer state, close the view on a successful add and show toasts. The add
 * buttons route to one of two creation screens, chosen by the theme id the model reports.
 */
package com.obtavel.android.equip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.common.LoadType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.EquipUseListBinding;
import com.obtavel.android.equip.adapter.EquipUseListAdapter;
import com.obtavel.android.equip.bean.EquipUseBean;
import com.obtavel.android.equip.vm.EquipUseListViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import com.obtavel.android.ui.recycler.LoadingFooterHelper;

import java.util.List;

/**
 * Acts as the single click listener for the close, backdrop, add and add-title views.
 */
public class EquipUseListView extends RelativeLayout implements FloatCloseable, View.OnClickListener {
    private EquipUseListBinding binding; // 绑定对象
    private EquipUseListViewModel viewModel; // 逻辑对象
    public LRecyclerViewAdapter wrapperAdapter;
    private EquipUseListAdapter listAdapter;
    // 滚动监听
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {
        }

        @Override
        public void onBottom() {
            // 上拉加载
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
            // Skips the request while a page is already loading or after the last page, so
            // scrolling to the bottom cannot start duplicate loads.
            if (state != LoadingFooter.State.TheEnd && state != LoadingFooter.State.Loading) {
                // 先在界面底部显示一个等待的View
                viewModel.setFooterViewState(binding.recyclerView, LoadingFooter.State.Loading);
                // 加载数据
                viewModel.loadList(LoadType.UP);
            }
        }

        @Override
        public void onRefresh() {
            // Reloads from the first page using DEFAULT mode.
            viewModel.loadList(LoadType.DEFAULT);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };
    /**
     * Cast to LifecycleOwner for every observer, so it must be an activity or another lifecycle
     * owner.
     */
    private Context context; // 当前上下文
    private String pageName;
    /**
     * Written only by the themeId observer, not by show(). It starts at 0, so the add buttons open
     * equipOrderCreate until the model reports 1.
     */
    private int themeId = 0; // 当前主题
    /**
     * The themeId passed to show(), kept as text for requestThemeId.
     */
    private String themeIdText = ""; // 缓存主题id文字形式

    public EquipUseListView(Context context) {
        super(context);
    }

    public EquipUseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EquipUseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EquipUseListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Observers of the previous model are removed while this.context still refers to the owner
     * they were registered with. Without this, repeated calls would leave stale observers on that
     * owner.
     */
    public void show(Context context, int themeId, String pageName) {
        if (viewModel != null && this.context != null) {
            removeViewModelObservers();
        }
        this.context = context;
        this.pageName = pageName;
        this.themeIdText = themeId + "";

        this.setVisibility(VISIBLE);

        // 只在首次inflate
        if (binding == null) {
            binding = EquipUseListBinding.inflate(LayoutInflater.from(context));
            this.addView(binding.getRoot());
        }

        // 创建viewModel
        viewModel = new EquipUseListViewModel();

        initRecyclerView();
        // 加载数据
        requestData(LoadType.DEFAULT);

        bindClickListeners();
        observeViewModel();

        // The adapter gets show()'s themeId right away, while the field themeId waits for the
        // model's reply.
        listAdapter.setThemeId(themeId);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the view model, so it is rebuilt whenever the model is replaced.
        listAdapter = new EquipUseListAdapter(this.viewModel);
        wrapperAdapter = new LRecyclerViewAdapter(context, listAdapter);
        binding.recyclerView.setAdapter(wrapperAdapter);
        // 设置滚动监听
        binding.recyclerView.setLScrollListener(scrollListener);
        // 禁用下拉
        binding.recyclerView.setPullRefreshEnabled(false);
    }

    private void bindClickListeners() {
        binding.close.setOnClickListener(this);
        binding.translateView.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        binding.addTitle.setOnClickListener(this);
    }

    private void observeViewModel() {
        viewModel.themeId.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                themeId = id;
            }
        });

        viewModel.equipUseList.observe((LifecycleOwner) context, new Observer<List<EquipUseBean>>() {
            @Override
            public void onChanged(List<EquipUseBean> beans) {
                binding.recyclerView.refreshComplete();
                // Pages requested by onBottom use UP and are appended; any other mode replaces the
                // whole list.
                if (viewModel.loadMode.getValue() == LoadType.UP) {
                    // 上拉加载更多
                    listAdapter.addData(beans);
                } else {
                    listAdapter.setData(beans);
                }
            }
        });

        viewModel.loadStatus.observe((LifecycleOwner) context, new Observer<LoadingFooter.State>() { // 设置footer状态
            @Override
            public void onChanged(LoadingFooter.State state) {
                viewModel.setFooterViewState(binding.recyclerView, state);
            }
        });

        // 没有更多数据的时候设置footer状态
        viewModel.noMoreDataEvent.observe((LifecycleOwner) context, new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                viewModel.setFooterViewState(binding.recyclerView, LoadingFooter.State.TheEnd);
            }
        });

        viewModel.addSuccess.observe((LifecycleOwner) context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // The view closes only when the add reports true.
                if (success == true) {
                    close();
                }
            }
        });

        viewModel.totastInfo.observe((LifecycleOwner) context, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                ToastUtil.show(context, msg);
            }
        });

    }

    /**
     * Must use the same context the observers were registered with, which is why show() calls it
     * before replacing this.context.
     */
    private void removeViewModelObservers() {
        LifecycleOwner owner = (LifecycleOwner) this.context;
        viewModel.themeId.removeObservers(owner);
        viewModel.equipUseList.removeObservers(owner);
        viewModel.loadStatus.removeObservers(owner);
        viewModel.noMoreDataEvent.removeObservers(owner);
        viewModel.addSuccess.removeObservers(owner);
        viewModel.totastInfo.removeObservers(owner);
    }

    private void requestData(LoadType type) {
        viewModel.loadList(type);
        // The theme-id request runs alongside the first page; the themeId field changes only when
        // the model posts its answer.
        viewModel.requestThemeId(themeIdText);
    }

    @Override
    public void close() {
        // Only hides the view; the model and its observers stay in place until the next show().
        this.setVisibility(GONE);
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
            case R.id.addTitle:
                // Theme id 1 opens diyCreate and any other id opens equipOrderCreate. Both pass
                // the adapter's paramId as paramId_3, the other three parameters empty, and the
                // current themeId.
                if (this.themeId == 1) {
                    // 自由组装
                    ARouter.getInstance().build("/product/diyCreate")
                            .withString("sourcePage", getPageName())
                            .withString("paramId_1", "")
                            .withString("paramId_2", "")
                            .withString("paramId_3", listAdapter.getParamId() + "")
                            .withString("paramId_4", "")
                            .withInt("themeId", themeId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/product/equipOrderCreate")
                            .withString("sourcePage", getPageName())
                            .withString("paramId_1", "")
                            .withString("paramId_2", "")
                            .withString("paramId_3", listAdapter.getParamId() + "")
                            .withString("paramId_4", "")
                            .withInt("themeId", themeId)
                            .navigation();
                }
                break;
            case R.id.close:
            case R.id.translate_view:
                close();
                break;
        }
    }
}
