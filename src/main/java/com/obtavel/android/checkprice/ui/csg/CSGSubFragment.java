/*
 * One page of goods for a selected label, fed page by page from CSGSubViewModel into a
 * SubListAdapter with load-more. initView reads the label and pager position from the arguments,
 * wires the observers and listeners, then loads the first page. Reaching the end asks for the next
 * page, and a tap opens the item's path and reports a click. Whenever the page resumes, is
 * unhidden or becomes visible while it is the ViewPager's current item, it publishes its list view
 * into the activity-scoped RecyclerViewModel, which CSGProductFragment's nested list reads as its
 * child list.
 */
package com.obtavel.android.checkprice.ui.csg;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.product.SubListAdapter;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.bean.CSGLableItem;
import com.obtavel.android.checkprice.ui.view.manager.NestedLinearLayoutManager;
import com.obtavel.android.checkprice.vm.CSGSubViewModel;
import com.obtavel.android.checkprice.vm.RecyclerViewModel;
import com.obtavel.android.databinding.CsgSubFragmentBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class CSGSubFragment extends MVVMFragment<CSGSubViewModel, CsgSubFragmentBinding> {

    public SubListAdapter adapter;
    private RecyclerViewModel sharedViewModel;
    /**
     * Pager index taken from the arguments, -1 when absent; compared against
     * ViewPager.getCurrentItem in isSelectedPage.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.csg_sub_fragment;
    }

    @Override
    protected CSGSubViewModel initFragViewModel() {
        return new CSGSubViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The parcelable label is kept in the view model; the click handler reads its name for
            // the reported event.
            viewModel.selectedLabel.setValue(getArguments().getParcelable("model"));
            // A missing position stays -1, which no current item matches, so such a page never
            // publishes its list.
            position = getArguments().getInt("position", -1);
        }
        // A NestedLinearLayoutManager, so scrolling of this list can be switched off through
        // ScrollEnabledSetter.
        binding.listView.setLayoutManager(new NestedLinearLayoutManager(getContext()));
        adapter = new SubListAdapter(null);
        binding.listView.setAdapter(adapter);
        observeViewModel();
        setupAdapterListeners();

        // Loaded last, so the observers and the load-more listener are in place before the first
        // result arrives.
        viewModel.loadPage(RefreshType.DEFAULT);
    }

    /**
     * Fetched lazily because visibility callbacks can run while getActivity is null; the field
     * then stays null, and every caller checks it before use.
     */
    private void ensureSharedViewModel() {
        if (sharedViewModel == null && getActivity() != null) {
            // The activity is the owner, so this is the same RecyclerViewModel instance
            // CSGProductFragment gets; NewInstanceFactory builds it with its no-argument
            // constructor.
            sharedViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())
                    .get(RecyclerViewModel.class);
        }
    }

    private void observeViewModel() {
        viewModel.goodsList.observe(this, new Observer<List<CSGGoodsInfo>>() {
            @Override
            public void onChanged(List<CSGGoodsInfo> infos) {
                // Appends the new page, then leaves the loading state so the next scroll to the
                // end can request again.
                adapter.addData(infos);
                adapter.loadMoreComplete();
            }
        });

        viewModel.noMoreData.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void voidValue) {
                // No further pages: the adapter stops asking for more.
                adapter.loadMoreEnd();
            }
        });

        viewModel.loadMoreFailed.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Marks the load as failed, so the footer shows the failure state instead of
                // loading forever.
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 检查当前 Fragment 是否是选中的页面
     */
    private boolean isSelectedPage() {
        // Only a view attached directly to a ViewPager counts; any other parent, or no view yet,
        // means not selected.
        if (getView() == null || !(getView().getParent() instanceof View)) {
            return false;
        }
        
        View parent = (View) getView().getParent();
        if (parent instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) parent;
            int position = getArguments() != null ? this.position : -1;
            // For example, with current item 2 only the page created with position 2 returns true.
            return viewPager.getCurrentItem() == position;
        }
        
        return false;
    }

    private void setupAdapterListeners() {
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, whose items are cast to CSGGoodsInfo.
                CSGGoodsInfo goodsInfo = (CSGGoodsInfo) adapter.getData().get(position);

                new WebViewShouldUtil(view.getContext()).handleUrl(goodsInfo.getPath());
                // The click report is sent only when a label was given; the path is opened either
                // way.
                if (viewModel.selectedLabel != null && viewModel.selectedLabel.getValue() != null) {
                    CSGLableItem.LablesDTO lable = viewModel.selectedLabel.getValue();
                    if (lable != null) {
                        // The event label is a fixed prefix followed by the label's name.
                        ProductEvents.reportProductHome(getActivity(), goodsInfo.getGoodsId(), "京东好价" + lable.getName());
                    }
                }
            }
        });
        // Bound to listView; each trigger loads the next page with RefreshType.UP, and the result
        // comes back through goodsList.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadPage(RefreshType.UP);
            }
        }, binding.listView);
    }

    @Override
    public void onResume() {
        super.onResume();
        ensureSharedViewModel();
        if (isSelectedPage() && sharedViewModel != null) {
            // Makes this page's list the one CSGProductFragment's child provider returns.
            sharedViewModel.recyclerView().setValue(binding.listView);
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unhiding alone is not enough: the page must also be the pager's current item before it
        // publishes.
        ensureSharedViewModel();
        // 当 Fragment 从隐藏变为可见时，检查是否是选中的页面
        if (!hidden && isSelectedPage() && sharedViewModel != null) {
            sharedViewModel.recyclerView().setValue(binding.listView);
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ensureSharedViewModel();
        // The same publish step as onResume, triggered by the pager's visibility hint; a page that
        // is not the current item publishes nothing.
        if (isVisibleToUser && isSelectedPage() && sharedViewModel != null) {
            sharedViewModel.recyclerView().setValue(binding.listView);
        }
    }
}
