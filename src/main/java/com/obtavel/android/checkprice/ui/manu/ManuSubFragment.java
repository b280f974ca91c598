/*
 * Shows one manufacturer's products in a two-column staggered grid that grows page by page as the
 * user scrolls, and opens an item's link when it is tapped. initView reads the fragment arguments,
 * builds the list, subscribes to the ViewModel and starts the first load; each product batch the
 * ViewModel publishes is appended to the adapter. A floating button scrolls back to the top, and a
 * page badge shows while the list moves. When this fragment is the current ViewPager page, it
 * publishes its RecyclerView and position to an activity-scoped RecyclerViewModel, so scroll
 * states posted there drive this fragment's badge.
 */
package com.obtavel.android.checkprice.ui.manu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.BoardSpacingDecoration;
import com.obtavel.android.checkprice.adapter.manu.ProductListAdapter;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.ui.view.manager.NestedStaggeredGridLayoutManager;
import com.obtavel.android.checkprice.vm.ManuSubViewModel;
import com.obtavel.android.checkprice.vm.RecyclerViewModel;
import com.obtavel.android.databinding.ManuSubFragmentBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class ManuSubFragment extends MVVMFragment<ManuSubViewModel, ManuSubFragmentBinding> {
    public ProductListAdapter adapter;
    /**
     * Page shown in the badge; updatePageIndicator sets it from 20-item pages.
     */
    private int currentPage = 1;
    /**
     * Scoped to the activity, so every fragment in it reads and writes the same instance.
     */
    private RecyclerViewModel sharedViewModel;//共享的RecyclerView
    private NestedStaggeredGridLayoutManager layoutManager;
    /**
     * Page index from the "position" argument, or -1 when the argument is absent; it is compared
     * with the ViewPager's current item.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.manu_sub_fragment;
    }

    /**
     * Expects a non-empty array, since it starts from index 0; for example [7, 12] gives 12.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void initListeners() {
        binding.imageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps straight to the first item without a smooth scroll.
                        binding.recyclerView.scrollToPosition(0);
                    }
                });

        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is an index into the adapter's data, so the clicked product
                        // is read directly from the loaded list.
                        CSGProductInfo model = (CSGProductInfo) adapter.getData().get(position);

                        WebViewShouldUtil webShould = new WebViewShouldUtil(view.getContext());
                        webShould.handleUrl(model.getNavigateUrl());
                    }
                });
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Asks the ViewModel for the next page; the result comes back through the
                        // productList observer, which appends it.
                        viewModel.loadProducts(RefreshType.UP);
                    }
                },
                binding.recyclerView);
        binding.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        handleScrollState(newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // One slot per column, since a staggered grid reports the last visible
                        // position of each span separately.
                        int[] lastPosition = new int[layoutManager.getSpanCount()];
                        // 获取最后一个可见项的位置
                        layoutManager.findLastVisibleItemPositions(lastPosition);
                        // The largest per-column value is the furthest item on screen; once it
                        // reaches 15 the back-to-top button appears.
                        int lastVisibleItemPosition = findMax(lastPosition);
                        if (lastVisibleItemPosition >= 15) {
                            binding.imageView.setVisibility(View.VISIBLE);
                        } else {
                            binding.imageView.setVisibility(View.GONE);
                        }
                        // Re-assigning spans after each scroll lets items move between columns as
                        // the list grows.
                        layoutManager.invalidateSpanAssignments();
                    }
                });
    }

    private void initSharedViewModel() {
        // The null check registers the observer only once, even though three visibility callbacks
        // call this method.
        if (sharedViewModel == null && getActivity() != null) {
            sharedViewModel =
                    new ViewModelProvider(
                            getActivity(), new ViewModelProvider.NewInstanceFactory())
                            .get(RecyclerViewModel.class);

            sharedViewModel
                    .scrollPosition()
                    .observe(
                            this,
                            new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer newState) {
                                    // Every fragment observes the same LiveData, so only the one
                                    // whose RecyclerView is currently published reacts to the
                                    // state.
                                    if (sharedViewModel.recyclerView().getValue() == binding.recyclerView) {
                                        // 根据滚动状态处理逻辑
                                        handleScrollState(newState);
                                    }
                                }
                            });
        }
    }

    private void observeViewModel() {
        viewModel.productList.observe(
                this,
                new Observer<List<CSGProductInfo>>() {
                    @Override
                    public void onChanged(List<CSGProductInfo> cspProductInfos) {
                        // Resets the adapter's loading footer before the new batch is appended.
                        adapter.loadMoreComplete();
                        // Adds to the end of the list instead of replacing it, so each page
                        // accumulates below the earlier ones.
                        adapter.addData(cspProductInfos);
                    }
                });

        viewModel.loadMoreEnd.observe(
                this,
                new Observer<Void>() {
                    @Override
                    public void onChanged(Void aVoid) {
                        // Tells the adapter there are no more pages, so it stops requesting more.
                        adapter.loadMoreEnd();
                    }
                });

        viewModel.loadFailed.observe(
                this,
                new Observer<Void>() {
                    @Override
                    public void onChanged(Void unused) {
                        // Puts the load-more footer into its failed state.
                        adapter.loadMoreFail();
                    }
                });
    }

    // 根据不同的状态处理 RecyclerView 的逻辑
    private void handleScrollState(int newState) {
        // Idle hides the page badge; dragging or settling shows it and refreshes the number, and
        // any other state does nothing.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                binding.container.setVisibility(View.GONE);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
            case RecyclerView.SCROLL_STATE_DRAGGING:
                StaggeredGridLayoutManager layoutManager =
                        (StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager();

                // These are the last visible positions of each column, despite the variable's
                // name.
                int[] firstVisibleItems = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                // 计算当前页码
                int firstVisibleItem = 0;
                // Only span counts of 1 and 2 are handled; any other count leaves the value at 0,
                // which gives page 0.
                if (layoutManager.getSpanCount() == 1) {
                    firstVisibleItem = firstVisibleItems[0];
                } else if (layoutManager.getSpanCount() == 2) {
                    firstVisibleItem = Math.max(firstVisibleItems[0], firstVisibleItems[1]);
                }
                updatePageIndicator(firstVisibleItem);
                break;
        }
    }

    private boolean isInViewPager() {

        ViewParent parent = getView() != null ? getView().getParent() : null;
        // The fragment counts as current only when its root view sits directly inside a ViewPager.
        if (parent instanceof View && getView().getParent() instanceof View) {
            View parentView = (View) getView().getParent();
            if (parentView instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) parentView;
                int currentItem = viewPager.getCurrentItem();
                // With no arguments this is -1, which matches no ViewPager item, so the method
                // returns false.
                int position = getArguments() != null ? this.position : -1;
                return currentItem == position;
            }
        }
        return false;
    }

    @Override
    protected ManuSubViewModel initFragViewModel() {
        return new ManuSubViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments are read before the first load, so the ViewModel already holds the
        // manufacturer model when loadProducts runs.
        if (getArguments() != null) {
            viewModel.manuSubInfo.setValue(getArguments().getParcelable("model"));
            position = getArguments().getInt("position", -1);
        }

        layoutManager = new NestedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the grid does not shift items between columns on its own;
        // onScrolled handles span reassignment.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new BoardSpacingDecoration());
        binding.recyclerView.setClipToPadding(false);
        // The adapter starts with no data; rows arrive only through addData in the productList
        // observer.
        adapter = new ProductListAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        // Observers and listeners are attached before the first request, so the first batch and
        // the load-more setup are in place when data arrives.
        observeViewModel();
        initListeners();

        viewModel.loadProducts(RefreshType.DEFAULT);
    }

    private void updatePageIndicator(int firstVisibleItem) {
        if (binding.container.getVisibility() == View.GONE) {
            binding.container.setVisibility(View.VISIBLE);
        }
        // Rounds up to 20-item pages: 45 gives 2 with a remainder, so page 3; 40 gives exactly
        // page 2; 0 gives page 0.
        if (firstVisibleItem % 20 == 0) {
            currentPage = firstVisibleItem / 20;
        } else {
            currentPage = firstVisibleItem / 20 + 1;
        }

        // Keeps the badge from showing a page beyond the ViewModel's total page count.
        if (currentPage > viewModel.totalPage) {
            currentPage = viewModel.totalPage;
        }
        binding.subtitleText.setText(currentPage + "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        initSharedViewModel();
        // Publishes this list only when it is shown again and is the ViewPager's current page.
        if (!hidden && isInViewPager() && sharedViewModel != null) {
            sharedViewModel.recyclerView().setValue(binding.recyclerView);
            sharedViewModel.itemCount().setValue(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initSharedViewModel();
        // The same publish as onHiddenChanged, run whenever the fragment resumes.
        if (isInViewPager() && sharedViewModel != null) {
            sharedViewModel.recyclerView().setValue(binding.recyclerView);
            sharedViewModel.itemCount().setValue(position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initSharedViewModel();
        if (isVisibleToUser) {
            // isInViewPager returns false while there is no view, so binding is only read once the
            // view exists.
            if (isInViewPager() && sharedViewModel != null) {
                sharedViewModel.recyclerView().setValue(binding.recyclerView);
                sharedViewModel.itemCount().setValue(position);
            }
        }
    }
}
