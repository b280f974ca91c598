/*
 * Shows a product list in a RecyclerView, filled from CSGProductViewModel, under a search header
 * bound to a NewsTopViewModel. initView registers for EventBus and builds the adapter. It also
 * gives the nested list a provider that reads the child RecyclerView from an activity-scoped
 * RecyclerViewModel, which the CSGSubFragment pages publish into. observeData then subscribes to
 * productList and asks for the first page. Each emitted list is appended, a CallBackTop event
 * jumps back to the top, and the visibility callbacks keep visible, userVisible and openTime in
 * step.
 */
package com.obtavel.android.checkprice.ui.csg;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.product.ProductMultiAdapter;
import com.obtavel.android.checkprice.model.CallBackTop;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.CSGProductViewModel;
import com.obtavel.android.checkprice.vm.RecyclerViewModel;
import com.obtavel.android.databinding.CsgProductFragmentBinding;
import com.obtavel.android.databinding.CsgSearchTopLayoutBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品列表 Fragment
 */
@Deprecated
public class CSGProductFragment extends MVVMFragment<CSGProductViewModel, CsgProductFragmentBinding> {

    private ProductMultiAdapter adapter;
    public static final String TAG = "CSGProductFragment";
    public boolean visible = true;
    public boolean userVisible;
    private RecyclerViewModel sharedViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.csg_product_fragment;
    }

    @Override
    protected CSGProductViewModel initFragViewModel() {
        return new CSGProductViewModel();
    }

    /**
     * 监听回到顶部事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackTop(CallBackTop event) {
        // Runs on the main thread because of ThreadMode.MAIN, so touching the view is allowed; it
        // jumps straight to the first item without animating.
        binding.productList.scrollToPosition(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Balanced by the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the pair must stay matched to the view lifecycle.
        EventBus.getDefault().register(this);

        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; items only arrive through refreshList.
        adapter = new ProductMultiAdapter(null, getChildFragmentManager(), binding.productList);
        // 获取父页面的共享 ViewModel
        sharedViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(RecyclerViewModel.class);
        CsgSearchTopLayoutBinding headerBinding = binding.header;

        headerBinding.setViewModel(new NewsTopViewModel(getActivity(), headerBinding.textBanner));

        binding.productList.setAdapter(adapter);
        adapter.setViewModel(viewModel);
        // The provider is asked each time it is needed, so it returns whichever sub-page list was
        // published last, or null before any page has published one.
        binding.productList.setChildRecyclerViewHelper(new NestedRecyclerView.ChildRecyclerViewProvider() {
            @Override
            public RecyclerView getChildRecyclerView() {
                return (sharedViewModel.recyclerView().getValue());
            }
        });
        observeData();

    }

    private void refreshList(List list) {
        // addData appends, so each emission is added after the items already shown rather than
        // replacing them.
        adapter.addData(list);
    }

    private void observeData() {
        viewModel.productList.observe(this, list -> refreshList(list));
        // Requested after the observer is attached, so the first page result reaches refreshList.
        viewModel.loadFirstPage(RefreshType.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // visible mirrors the hidden state: showing restarts the openTime clock, hiding calls
        // reportStayTime.
        visible = !hidden;
        if (visible) {
            openTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only while not hidden, since hiding already called reportStayTime; a hidden fragment
        // that pauses does not report a second time.
        if (visible) {
            reportStayTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the clock only if the fragment is showing; a hidden one restarts it later in
        // onHiddenChanged.
        if (visible) {
            openTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager visibility is kept in userVisible, apart from the hidden state; either callback
        // can restart or close the timing.
        userVisible = isVisibleToUser;
        if (userVisible) {
            openTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }

    private void reportStayTime() {
        try {
            System.currentTimeMillis();
        } catch (Exception e) {
        }
    }


}
