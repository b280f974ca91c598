/*
 * Shows the manu entries of a product category in a lettered, grouped list, lets the user pick
 * several, and hands the picks back over EventBus. initView reads the category ids and any earlier
 * filters from the intent, asks ProductAllManuViewModel to load, then observes manuItems and
 * alphabets. Picks arrive through two callbacks: the list adapter reports checks and unchecks, and
 * ProductManuSelectView reports removals from the chosen strip. Both paths keep selectedManuInfos,
 * the strip and the product count in step. A side bar and a scroll listener share targetPosition
 * and pendingScroll to jump to a letter and keep a sticky group header.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.ProductManuInfo;
import com.obtavel.android.checkprice.bean.ProductManuItem;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductManu;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.ui.csg.adapter.ManuItemAdapter;
import com.obtavel.android.checkprice.view.ProductManuSelectView;
import com.obtavel.android.checkprice.view.SideBar;
import com.obtavel.android.checkprice.vm.ProductAllManuViewModel;
import com.obtavel.android.databinding.IndexTipBinding;
import com.obtavel.android.databinding.ProductAllManuBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductAllManuActivity extends MVVMActivity<ProductAllManuViewModel, ProductAllManuBinding> implements ManuItemAdapter.ManuSelectionListener, ProductManuSelectView.ManuSelectListener {


    /**
     * Intent extra keys written by start and read back in initView, so both sides must use the
     * same constants.
     */
    public static String EXTRA_SUBCATE_ID = "subcate_id";
    public static String EXTRA_SELECT_BOARD = "select_board";
    public static String EXTRA_WEB_FIRST_ID = "webFirstId";
    public static String EXTRA_WEB_SECOND_ID = "webSecondId";
    public static String EXTRA_WEB_THIRD_ID = "webThirdId";
    public static String EXTRA_PARAM_VAL = "paramVal";
    public static String EXTRA_PRICE = "price";
    public static String EXTRA_IS_USER_ACTION = "isUserAction";

    private String subcateId;
    /**
     * These "0" defaults survive only when there is no intent; otherwise initView replaces them
     * with the extra, which is null if it was never put.
     */
    public String webThirdId = "0";
    public String webFirstId = "0";
    public String webSecondId = "0";
    private String paramVal;
    private String price;
    /**
     * Sent to the server as 1 for true and 0 for false.
     */
    private boolean isUserAction;

    private ManuItemAdapter adapter;
    /**
     * Groups from the last manuItems emission; null until then, and read by the side bar to find a
     * letter's position.
     */
    private ArrayList<ProductManuItem> allManuItems;

    private IndexTipBinding headerBinding;
    /**
     * Set only by scrollToIndex when the target is below the screen, and cleared by the next
     * onScrolled call after it finishes the alignment.
     */
    private boolean pendingScroll = false; // 是否需要在布局完成后继续滚动
    private int targetPosition = -1; // 目标位置
    private LinearLayoutManager layoutManager;
    /**
     * Filters the caller already had; their priceValue is matched against manu ids to pre-check
     * entries when the list arrives.
     */
    private ArrayList<FilterProduct> selectedFilters;
    /**
     * Chosen entries in the order they were picked; the single source for the strip, the count and
     * the confirm result.
     */
    private List<ProductManuInfo> selectedManuInfos = new ArrayList<>();
    /**
     * Pixel distance the first "选" row must scroll above the list top before the sticky header
     * appears.
     */
    private int scrollThreshold = DensityUtil.dpToPx(20.0F);

    public static void start(Context context, String subcateId, String webFirstId, String webSecondId, String webThirdId, String paramVal, String price, boolean isUserAction, ArrayList<FilterProduct> selectBoard) {
        Intent intent = new Intent(context, ProductAllManuActivity.class);
        intent.putExtra(EXTRA_SELECT_BOARD, selectBoard);
        intent.putExtra(EXTRA_SUBCATE_ID, subcateId);
        intent.putExtra(EXTRA_WEB_FIRST_ID, webFirstId);
        intent.putExtra(EXTRA_WEB_SECOND_ID, webSecondId);
        intent.putExtra(EXTRA_WEB_THIRD_ID, webThirdId);
        intent.putExtra(EXTRA_PARAM_VAL, paramVal);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_IS_USER_ACTION, isUserAction);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_all_manu_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.white));
        if (getIntent() != null) {
            subcateId = getIntent().getStringExtra(EXTRA_SUBCATE_ID);
            webFirstId = getIntent().getStringExtra(EXTRA_WEB_FIRST_ID);
            webSecondId = getIntent().getStringExtra(EXTRA_WEB_SECOND_ID);
            webThirdId = getIntent().getStringExtra(EXTRA_WEB_THIRD_ID);
            selectedFilters = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_BOARD);
            paramVal = getIntent().getStringExtra(EXTRA_PARAM_VAL);
            price = getIntent().getStringExtra(EXTRA_PRICE);
            isUserAction = getIntent().getBooleanExtra(EXTRA_IS_USER_ACTION, false);
        }
        headerBinding = binding.indexHeader;
        binding.letterTipView.setBitmapBg(R.drawable.product_indexbar_bg);

        adapter = new ManuItemAdapter();
        adapter.setSelectionListener(this);
        // 设置线性布局管理器
        layoutManager = new LinearLayoutManager(this);
        binding.manuList.setClipToPadding(false);
        binding.manuList.setLayoutManager(layoutManager);
        binding.manuList.setAdapter(adapter);
        // isUserAction becomes 1 or 0 here; results come back through the LiveData that observe()
        // subscribes to below.
        viewModel.loadAllManu(subcateId, webFirstId, webThirdId, webSecondId, paramVal, price, isUserAction ? 1 : 0);

        observe();
        listener();

        // Loading stays visible until manuItems emits; the observer hides it on any emission,
        // including null.
        binding.dataStatusView.setStatus(DataStatusView.Status.LOADING);

    }

    /**
     * 隐藏提示视图
     */
    private void hideTipViews() {
        // Guards against a call after the binding has been released.
        if (binding != null) {
            binding.hintLayout.setVisibility(View.GONE);
            binding.hintView.hide();
        }
    }

    @Override
    public void onManuItemSelected(int position, ProductManuInfo manuInfo) {
        if (manuInfo == null) {
            return;
        }
        // No duplicate check here; the adapter is relied on to report each check only once.
        selectedManuInfos.add(manuInfo);
        binding.selectView.setVisibility(View.VISIBLE);
        // The strip is wired with this activity as its listener only on the first pick; later
        // picks just refresh its list.
        if (selectedManuInfos.size() == 1) {
            // 如果是第一次添加
            binding.selectView.setup(this, selectedManuInfos, this);
        } else {
            binding.selectView.setList(selectedManuInfos);
        }
        updateSelectedCount();
    }

    @Override
    public void onManuItemDeselected(ProductManuInfo manuInfo) {
        if (manuInfo == null) {
            return;
        }
        // contains and remove use ProductManuInfo equality, and remove drops only the first match.
        if (selectedManuInfos.contains(manuInfo)) {
            selectedManuInfos.remove(manuInfo);
            binding.selectView.setList(selectedManuInfos);
            updateSelectedCount();
        }
    }

    @Override
    public void onManuSelected(ProductManuInfo manuInfo) {
        if (manuInfo == null) {
            return;
        }
        if (selectedManuInfos.contains(manuInfo)) {
            selectedManuInfos.remove(manuInfo);
            binding.selectView.setList(selectedManuInfos);
            // 同步取消列表中的选中状态
            adapter.deselectManu(manuInfo);
            updateSelectedCount();
        }
    }

    /**
     * 更新选择的数量显示
     */
    private void updateSelectedCount() {
        // With nothing selected the view model's total is shown; otherwise per-entry counts are
        // summed, e.g. 120 + 300 gives " (420个产品)".
        int productNum = 0;
        if (selectedManuInfos == null || selectedManuInfos.size() == 0) {
            productNum = viewModel.totalProductNum;
        } else {
            for (ProductManuInfo manuInfo : selectedManuInfos) {
                productNum += manuInfo.getProductNum();
            }
        }


        hideTipViews();
        // Sums above 9999 collapse to a fixed label, e.g. 6000 + 5000 = 11000 shows " (1万+个产品)".
        if (productNum > 9999) {
            binding.productCount.setText(" (1万+个产品)");
        } else {
            binding.productCount.setText(" (" + productNum + "个产品)");
        }

    }


    /**
     * 初始化监听器
     */
    private void listener() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the activity's list, the strip and the adapter's checks together so all
                // three agree; the empty ProductManu event is posted even when nothing was
                // selected.
                if (selectedManuInfos != null) {
                    selectedManuInfos.clear();
                    binding.selectView.setList(selectedManuInfos);
                    updateSelectedCount();
                    adapter.clearSelection();
                }
                EventBus.getDefault().post(new ProductManu());
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick becomes a checked filter whose priceValue and paramVal hold the id as
                // a string; observe matches on that same priceValue if this screen is reopened
                // with these filters. An empty selection posts an empty list.
                ArrayList<FilterProduct> filters = new ArrayList<>();
                for (int i = 0; i < selectedManuInfos.size(); i++) {
                    FilterProduct filterProduct = new FilterProduct();
                    filterProduct.setKey(selectedManuInfos.get(i).getName());
                    filterProduct.setPricekey(selectedManuInfos.get(i).getName());
                    filterProduct.setPriceValue("" + selectedManuInfos.get(i).getId());
                    filterProduct.setParamVal("" + selectedManuInfos.get(i).getId());
                    filterProduct.setCheck(true);
                    filters.add(filterProduct);
                }

                EventBus.getDefault().post(new SelectFilterProduct(filters));
                finish();
            }
        });
    }


    /**
     * 设置观察者
     */
    private void observe() {

        // The loading view is hidden before the null check, so a null result leaves an empty list
        // with no status shown.
        viewModel.manuItems.observe(this, items -> {
            binding.dataStatusView.setVisibility(View.GONE);
            if (items == null) {
                return;
            }
            this.allManuItems = items;
            // Pre-checks every entry in every group whose id string equals a passed filter's
            // priceValue, and adds it to the selection before the adapter receives the items, so
            // the rows render checked.
            if (selectedFilters != null) {
                for (FilterProduct filterProduct : selectedFilters) {
                    for (int i = 0; i < allManuItems.size(); i++) {
                        for (int j = 0; j < allManuItems.get(i).getManuInfo().size(); j++) {
                            if (filterProduct.getPriceValue().equals("" + allManuItems.get(i).getManuInfo().get(j).getId())) {
                                allManuItems.get(i).getManuInfo().get(j).setChecked(true);
                                selectedManuInfos.add(allManuItems.get(i).getManuInfo().get(j));
                            }
                        }
                    }
                }
                // The strip and count are set up here only when filters were passed in; otherwise
                // the first user pick does it.
                binding.selectView.setup(this, selectedManuInfos, this);
                updateSelectedCount();
            }
            adapter.setItems(items);

        });
        // A null alphabet list is ignored and leaves the side bar unset.
        viewModel.alphabets.observe(this, alphabets -> {
            if (alphabets != null) {
                setupSideBar(alphabets);
            }
        });
    }

    /**
     * 初始化字母列表SideBar
     *
     * @param alphabets 字母列表
     */
    private void setupSideBar(ArrayList<String> alphabets) {
        // Runs on each alphabets emission and each time adds another scroll listener to the list.
        binding.sideBar.setList(alphabets);

        // 设置索引变化监听
        binding.sideBar.setIndexChangeListener(new SideBar.IndexChangeListener() {
            @Override
            public void onLetterSelected(String letter) {

                if (allManuItems == null || allManuItems.size() == 0) {
                    return;
                }
                // 查找首字母索引处的位置
                int position = -1;
                // Picks the first group whose alphabet string contains the letter, which is a
                // substring test rather than equality.
                for (int i = 0; i < allManuItems.size(); i++) {
                    if (allManuItems.get(i).getAlphabet().contains(letter)) {
                        position = i;
                        break;
                    }
                }
                if (position == -1) {
                    return;
                }
                // Stored so that onScrolled can finish the alignment when scrollToIndex has to
                // defer it.
                targetPosition = position;
                scrollToIndex(targetPosition);
            }

            @Override
            public void onTouchMove(float y, String s, int position) {
                binding.letterTipView.showTip(y, s, position);
            }

            @Override
            public void onTouchRelease() {
                binding.letterTipView.setTagStatus(false);
            }
        });
        // Does two jobs on each scroll: finishes a deferred jump, then updates the sticky header
        // from the first visible group.
        binding.manuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 检查是否需要继续滚动
                if (pendingScroll) {
                    pendingScroll = false;
                    // Converts the adapter position into a child index, e.g. target 30 with first
                    // visible 25 gives child 5, whose top is then scrolled to the list top.
                    int targetOffsetPosition = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (targetOffsetPosition < binding.manuList.getChildCount()) {
                        View targetView = binding.manuList.getChildAt(targetOffsetPosition);
                        int distanceToGo = targetView.getTop();
                        binding.manuList.scrollBy(0, distanceToGo);
                    }
                }
                int firstPosition = layoutManager.findFirstVisibleItemPosition();

                // findFirstVisibleItemPosition returns -1 when nothing is laid out, so that case
                // and positions past the adapter's items stop here.
                if (adapter.getItems() == null || adapter.getItems().size() <= firstPosition || firstPosition <= -1) {
                    return;
                }
                ProductManuItem item = adapter.getItems().get(firstPosition);
                // For the "选" group the header appears only once the row's top is at or above
                // -scrollThreshold, e.g. with a 60 px threshold a top of -70 shows it and -30
                // hides it; it shows without label text.
                if (!TextUtils.isEmpty(item.getName()) && "选".equals(item.getName())) {
                    try {
                        // Any exception while reading the child, such as a null child, is
                        // swallowed and leaves the header's visibility as it was.
                        int top = binding.manuList.getChildAt(firstPosition).getTop();
                        if (top <= -scrollThreshold) {
                            headerBinding.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            headerBinding.getRoot().setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                    headerBinding.tipText.setVisibility(View.GONE);
                } else {
                    // Every other group shows the header with its own name as a sticky label.
                    if (headerBinding.getRoot().getVisibility() == View.GONE) {
                        headerBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                    headerBinding.tipText.setVisibility(View.VISIBLE);
                    headerBinding.tipText.setText(item.getName());
                }
                // Stores the visible group's alphabet on the side bar through setTag.
                binding.sideBar.setTag(item.getAlphabet());
            }
        });
    }


    // 滚动到指定索引的方法
    private void scrollToIndex(int index) {
        // layoutManager is set in initView, so a call before then does nothing.
        if (layoutManager == null) {
            return;
        }

        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // scrollToPosition brings an item above the screen to the top edge, so no extra step is
        // needed.
        if (index <= firstVisible) {
            // 目标在当前屏幕上方，直接滚动到目标位置
            binding.manuList.scrollToPosition(index);
        } else if (index <= lastVisible) {
            // 目标在当前屏幕中，计算偏移量并精确滚动
            View targetView = binding.manuList.getChildAt(index - firstVisible);
            // E.g. first visible 10 and index 14 gives child 4; scrolling by its top puts that row
            // at the list top.
            int distanceToGo = targetView.getTop();
            binding.manuList.scrollBy(0, distanceToGo);
        } else {
            // 目标在当前屏幕下方，先滚动到该位置（在一屏内），然后需要在回调中处理精确滚动
            binding.manuList.scrollToPosition(index);
            // 设置标志位，表示需要在布局完成后继续滚动
            pendingScroll = true;
        }
    }

}
