/*
 * Brand detail page, opened through the "/manu/list/detail" route with manuId, subId and
 * sourcePage. initView injects those extras, copies the ids into the ViewModel, and builds the
 * main nested list and a floating flexbox panel of sub-categories. It observes the detail items,
 * sub-category list and panel state, then starts loading. As the list scrolls, the tab layout's
 * height in the window sets how opaque the title bar is and which back icon shows. Back closes the
 * panel first, and the time between onResume and onPause is reported as the stay duration.
 */
package com.obtavel.android.checkprice.ui.manu;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.manu.ManuDetailAdapter;
import com.obtavel.android.checkprice.adapter.manu.ManuTabAdapter;
import com.obtavel.android.checkprice.adapter.manu.SpacingItemDecoration;
import com.obtavel.android.checkprice.bean.FloatLabInfo;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.ManuDetailViewModel;
import com.obtavel.android.checkprice.vm.RecyclerViewModel;
import com.obtavel.android.databinding.ManuClassViewBinding;
import com.obtavel.android.databinding.ManuDetailBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/manu/list/detail")
public class ManuDetailActivity extends MVVMActivity<ManuDetailViewModel, ManuDetailBinding> {

    @Autowired(name = "manuId")
    public String manuId;
    @Autowired(name = "subId")
    public String subId;

    @Autowired(name = "sourcePage")
    public String sourcePage;
    /**
     * Page name sent with the stay-duration report in onPause.
     */
    private String pageTitle = "品牌产品列表页";

    @Override
    protected int getLayoutId() {
        return R.layout.manu_detail_layout;
    }

    /**
     * The scroll range is the static header height minus 83dp, read once when the activity is
     * constructed.
     */
    public int topOffset = DensityUtils.dpToPx(83.0F);
    public int scrollRange = ManuDetailAdapter.infoViewHeight - topOffset;

    public ManuDetailAdapter pageAdapter;

    private ManuTabAdapter subListAdapter;

    public RecyclerViewModel subViewModel;

    private void setToolbarAlpha(int alpha) {
        // mutate stops the alpha change from reaching other users of the same drawable; the title
        // text gets the same alpha.
        binding.footerContainer.getBackground().mutate().setAlpha(alpha);
        binding.titleView.setTextColor(Color.argb(alpha, 4, 15, 41));
    }

    private void setPageList(ArrayList items) {
        pageAdapter.setNewData(items);
    }

    /**
     * 展示子分类型号列表
     *
     * @param subInfos
     */
    private void showSubInfos(List<ManuSubInfo> subInfos) {
        subListAdapter.setNewData(subInfos);
        // Once the new list is set, the sub-category held in the ViewModel is selected again.
        selectSub(viewModel.subId.getValue());
    }

    private void showFloatLabel(FloatLabInfo floatLabInfo) {
        // A visible state moves the panel to the given y, shows it, and highlights the index from
        // subViewModel.itemCount; any other state hides it.
        if (floatLabInfo.isShow()) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.paramList.getLayoutParams();
            params.topMargin = floatLabInfo.getY();
            binding.paramList.setLayoutParams(params);
            binding.headerContainer.setVisibility(View.VISIBLE);
            subListAdapter.selectItem(subViewModel.itemCount().getValue());
        } else {
            binding.headerContainer.setVisibility(View.GONE);
        }

    }

    private void setBackIcon(boolean isWhite) {
        if (isWhite) {
            // The white icon shows over the transparent toolbar, the other one once it turns
            // opaque.
            viewModel.backIcon.setValue(R.drawable.manu_detail_back);
        } else {
            viewModel.backIcon.setValue(R.drawable.manu_detail_back2);
        }
    }

    private void observable() {
        // The observers are tied to this activity's lifecycle, so they stop updating once it is
        // destroyed.
        viewModel.detailItems.observe(this, this::setPageList);
        viewModel.subList.observe(this, this::showSubInfos);
        viewModel.floatLabInfo.observe(this, this::showFloatLabel);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come first because it fills manuId and subId, which the next lines copy.
        ARouter.getInstance().inject(this);
        viewModel.manuId.setValue(manuId);
        viewModel.subId.setValue(subId);
        // The page opens with a transparent title bar and a white back icon.
        setToolbarAlpha(0);
        setBackIcon(true);

        binding.seriesList.setLayoutManager(new LinearLayoutManager(this));
        pageAdapter = new ManuDetailAdapter(null, getSupportFragmentManager(), binding.seriesList);
        // RecyclerViewModel is created once for this activity and kept in a public field for use
        // outside this class.
        subViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RecyclerViewModel.class);
        pageAdapter.setViewModel(viewModel);
        binding.seriesList.setAdapter(pageAdapter);

        binding.seriesList.setChildRecyclerViewHelper(new NestedRecyclerView.ChildRecyclerViewProvider() {

            @Override
            public RecyclerView getChildRecyclerView() {
                // The nested list asks for the current child list each time, so a child list
                // swapped later is still found.
                return subViewModel.recyclerView().getValue();
            }
        });
        binding.seriesList.addScrollStateListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each scroll state change of the outer list is passed to the shared ViewModel.
                subViewModel.scrollPosition().setValue(newState);
            }
        });

        binding.seriesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // classBinding stays null until the adapter binds the tab view; until then the
                // title alpha is left as it is.
                ManuClassViewBinding classViewBinding = pageAdapter.classBinding;
                if (classViewBinding != null) {
                    int[] location = new int[2];
                    classViewBinding.tabLayout.getLocationInWindow(location);
                    updateTitleAlpha(location[1], 0);
                }
            }
        });


        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is always allowed so the wrapped tags can scroll inside the
                // panel.
                return true;
            }
        };
        binding.paramList.setLayoutManager(flexboxLayoutManager);

        binding.paramList.addItemDecoration(new SpacingItemDecoration());
        subListAdapter = new ManuTabAdapter(null);
        binding.paramList.setAdapter(subListAdapter);

        subListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position is beyond the current data.
                if (subListAdapter.getData() == null || subListAdapter.getData().size() <= position) {
                    return;
                }
                ManuSubInfo manuSubInfo = subListAdapter.getData().get(position);
                if (manuSubInfo != null) {
                    selectSub(manuSubInfo.getSubId());

                }
                // The panel closes after any tap, even when the item is null.
                viewModel.floatLabInfo.setValue(new FloatLabInfo(false));
            }
        });
        binding.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.floatLabInfo.setValue(new FloatLabInfo(false));
            }
        });
        observable();
        viewModel.loadData();

    }

    /**
     * 指定某个子类
     *
     * @param subId
     */
    public void selectSub(String subId) {
        // An empty id does nothing; otherwise the first sub-category with an equal id is found by
        // a linear search, and no match leaves the tab as it is.
        if (TextUtils.isEmpty(subId)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < viewModel.subList.getValue().size(); i++) {
            if (subId.equals(viewModel.subList.getValue().get(i).getSubId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            pageAdapter.selectTab(position);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the panel; the next one leaves the page.
        if (binding.headerContainer.getVisibility() == View.VISIBLE) {
            binding.headerContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true, false);
        //设置默认为淡色系
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, dark status-bar icons are used and content is drawn beneath the
            // status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.headerContainer.getVisibility() == View.VISIBLE) {
                binding.headerContainer.setVisibility(View.GONE);
                // Returning true consumes the back key so the activity stays open.
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // opemTime is set in onResume, so stay is the milliseconds since the page last became
        // visible.
        long stay = System.currentTimeMillis() - opemTime;
        ProductEvents.reportProductPageView(getApplicationContext(), ProductEvents.buildProductDurationParams(sourcePage, pageTitle, manuId, stay));
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();

    }

    public void updateTitleAlpha(double top, double offset) {
        // A top equal to topOffset gives 0 and one equal to topOffset+scrollRange gives 255; with
        // scrollRange 500, top = topOffset+250 gives 127.5 and toolbar alpha (int)(255-127.5) =
        // 127. Above 255 the icon turns white, below 10 it turns dark, and in between it stays
        // unchanged.
        double alpha = ((top - topOffset) / (scrollRange)) * 255;

        if (alpha >= 255) {
            setBackIcon(true);
            alpha = 255;
        } else {
            if (alpha < 0) {
                alpha = 0;
            }
            if (alpha < 10) {
                setBackIcon(false);
            }
        }
        setToolbarAlpha((int) (255 - alpha));
    }


}
