/*
 * Shows the products queued for comparison in one subcategory, along with chips for earlier
 * comparisons, and lets the user pick products to compare, manage (delete) them, or add more. The
 * view model holds the shared state as LiveData: products, selectedProducts, labels, hasMore,
 * showEmpty and deleteFlag. The observers here only map that state onto views, while clicks and
 * EventBus events from other screens write back into it. The current subcategory is remembered in
 * the "Settings" preferences under "last_subcatId", and initView must load it before requesting
 * data. Observers are attached after the first loads start, and EventBus registration comes last.
 */
package com.obtavel.android.checkprice.comparenew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.CompareLabelAdapter;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.comparenew.adapter.ProductCompareAdapter;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.ui.compare.CompareSubSelectActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareSelectActivity;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.holder.EmptyBean;
import com.obtavel.android.checkprice.holder.ProductInfoHolder;
import com.obtavel.android.checkprice.holder.ProductInfoListHolder;
import com.obtavel.android.checkprice.holder.TextHolder;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.databinding.HeaderLayoutNewBinding;
import com.obtavel.android.databinding.ProductCompareMainViewBinding;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.ui.recyleview.recyclerview.FlowLayoutManager;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This route string must stay equal to the one built in launch(), or ARouter navigation will not
 * reach this screen.
 */
@Route(path = "/pk/selectDetail")
public class ProductCompareMainActivity extends MVVMActivity<ProductCompareMainViewModel, ProductCompareMainViewBinding> implements View.OnClickListener, ProductCompareAdapter.OnItemClickListener2, ProductCompareMainViewModel.OnCompareStateListener {
    /**
     * An empty value means no subcategory is chosen yet. It can be set from the intent, the saved
     * preference, a label click or a TextHolder event.
     */
    private String subcateId;
    private String sourcePage;
    /**
     * Used to preselect a product once. preselectBySkuId clears it after the first match.
     */
    private String skuId;
    /**
     * Passed to loadLabels as the page size for the comparison chips.
     */
    private static final int PAGE_SIZE = 6;

    private CompareLabelAdapter labelAdapter;
    private ProductCompareAdapter compareAdapter;


    private HeaderLayoutNewBinding titleBar;

    /**
     * Both preference fields are created in loadLastSubcateId. saveLastSubcateId writes through
     * settingsEditor, so it cannot run before initView.
     */
    private SharedPreferences settings;
    private SharedPreferences.Editor settingsEditor;

    /**
     * Opens the screen with no extras, so initView reads a null subcateId and falls back to the
     * saved one.
     */
    public static void launch() {
        ARouter.getInstance().build("/pk/selectDetail").navigation();
    }


    /**
     * With no subcategory the user first picks one on the subcategory screen. Otherwise the
     * product picker opens directly for that subcategory, with its own comparison list hidden.
     */
    private void navigateToSelect() {
        if (TextUtils.isEmpty(subcateId)) {
            Intent intent = new Intent(getApplicationContext(), CompareSubSelectActivity.class);
            intent.putExtra("come_from", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ProductCompareSelectActivity.class);
            intent.putExtra("come_from", 1);
            intent.putExtra("subcateId", subcateId);
            intent.putExtra("is_show_compare_list", false);
            startActivity(intent);
        }
    }

    /**
     * Passes true so the view model treats the request as a clear-all rather than a partial
     * delete.
     */
    private void deleteAllProducts() {
        deleteProducts(viewModel.products.getValue(), true);
    }

    private void deleteSelectedProducts() {
        deleteProducts(viewModel.selectedProducts.getValue(), false);
    }


    /**
     * Confirming deletes every product and sets deleteFlag to false, so the deleteFlag observer
     * takes the screen out of manage mode.
     */
    private void showClearAllDialog() {
        new TipDialog.Builder(this).setTitle("点击确认后将清空所有产品")
                .setConfirmText("确认")
                .setCancelText("取消")
                .setCancelTextColor(Color.parseColor("#666D7D"))
                .setListener(new TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        deleteAllProducts();
                        viewModel.deleteFlag.setValue(false);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).build().show();
    }


    /**
     * If the intent gave no subcategory, the last saved one is restored; the default passed is the
     * current empty value, so nothing changes when none was saved. If the intent gave one, it is
     * saved for next time.
     */
    private void loadLastSubcateId() {
        settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        settingsEditor = settings.edit();
        if (TextUtils.isEmpty(subcateId)) {
            // 获取上次查看的subcateId
            subcateId = settings.getString("last_subcatId", subcateId);
        } else {
            saveLastSubcateId(subcateId);
        }
    }

    /**
     * Builds a comma-separated id string, e.g. pkIds 3, 7 and 9 become "3,7,9". For an empty list
     * deleteIds stays null and is still passed on.
     */
    private void deleteProducts(List<CSGProductInfo> csgProductInfos, boolean isDeleteAll) {
        if (csgProductInfos == null)
            return;
        String deleteIds = null;
        for (int i = 0; i < csgProductInfos.size(); i++) {
            CSGProductInfo item = csgProductInfos.get(i);
            deleteIds = deleteIds == null ? item.getPkId() + "" : deleteIds + "," + item.getPkId();
        }
        viewModel.deleteProduct(this, deleteIds, isDeleteAll);
    }

    /**
     * Joins sku ids the same way, e.g. "101,205". It expects selectedProducts to hold a list and
     * returns null when that list is empty.
     */
    private String getSelectedSkuIds() {
        String selectSkuIds = null;
        for (int i = 0; i < viewModel.selectedProducts.getValue().size(); i++) {
            CSGProductInfo item = viewModel.selectedProducts.getValue().get(i);
            selectSkuIds = selectSkuIds == null ? item.getSkuId()
                    : selectSkuIds + "," + item.getSkuId();
        }
        return selectSkuIds;
    }

    /**
     * LiveData delivers the current value when an observer becomes active, so observers attached
     * here also render the loads started just before in initView.
     */
    private void observeViewModel() {
        viewModel.setStateListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        viewModel.labels.observe(this, new Observer<List<CompareSCLableItem>>() {
            @Override
            public void onChanged(List<CompareSCLableItem> labels) {
                // Hides the chip area when there are no labels. The products observer can make the
                // same layout visible again, so whichever fires last decides.
                if (labels == null || labels.size() == 0) {
                    binding.resultLayout.setVisibility(View.GONE);
                    return;
                }
                setupLabelList(labels);
                binding.resultLayout.setVisibility(View.VISIBLE);
            }
        });

        viewModel.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                if (hasMore) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.footerLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.products.observe(this, new Observer<List<CSGProductInfo>>() {
            @Override
            public void onChanged(List<CSGProductInfo> list) {
                // With an empty list the empty-state title shows, the list and bottom bar hide,
                // and the header "manage" text hides, so manage mode cannot be toggled.
                if (list == null || list.size() == 0) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.resultLayout.setVisibility(View.VISIBLE);
                    binding.secondRecyclerView.setVisibility(View.GONE);
                    titleBar.titleText.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                    binding.secondRecyclerView.setVisibility(View.VISIBLE);
                    compareAdapter.setData(list);
                    titleBar.titleText.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.showEmpty.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.priceText.setBackgroundResource(R.drawable.price_compare_start);

                } else {
                    binding.priceText.setBackgroundResource(R.drawable.price_compare_start_hui);
                }
            }
        });

        // The button text counts the selection, e.g. 3 selected gives "开始对比 (3)". showEmpty
        // becomes true only at two or more, which switches the button to its active background.
        viewModel.selectedProducts.observe(this, new Observer<List<CSGProductInfo>>() {
            @Override
            public void onChanged(List<CSGProductInfo> list) {
                if (list != null) {
                    binding.priceText.setText("开始对比 (" + list.size() + ")");
                    viewModel.showEmpty.setValue(list.size() >= 2);
                    // With nothing selected, the count suffix is dropped from the text just set
                    // above.
                    if (list.size() == 0) {
                        binding.cancelButton.setBackgroundColor("#C8CACF");
                        binding.priceText.setText("开始对比");
                    } else {
                        binding.cancelButton.setBackgroundColor("#27B2E7");
                    }
                } else {
                    viewModel.showEmpty.setValue(false);
                    binding.priceText.setText("开始对比");
                    binding.cancelButton.setBackgroundColor("#C8CACF");

                }
            }
        });
        viewModel.deleteFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDelete) {
                // Manage mode shows the clear/delete info layout and hides the compare button. The
                // header text becomes "完成" and the adapter switches into selection mode.
                if (isDelete) {
                    binding.footerLayout.setBackgroundResource(R.drawable.price_compare_start_hui);
                    binding.infoLayout.setVisibility(View.VISIBLE);
                    binding.priceText.setVisibility(View.GONE);
                    titleBar.titleText.setText("完成");
                    compareAdapter.setSelectMode(true);
                } else {
                    binding.footerLayout.setBackgroundResource(R.drawable.price_compare_start);
                    binding.infoLayout.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.VISIBLE);
                    titleBar.titleText.setText("管理");
                    compareAdapter.setSelectMode(false);
                }
            }
        });


    }

    /**
     * Each label update registers a new click listener that captures this labels list. Positions
     * are therefore checked against the list the chips were built from.
     */
    private void setupLabelList(List<CompareSCLableItem> labels) {
        labelAdapter.setItems(labels);
        labelAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against stale or out-of-range positions and null entries before anything
                // is launched.
                if (labels == null || labels.size() <= position || labels.get(position) == null || position < 0) {
                    return;
                }
                // The comparison screen opens immediately with the label's sku ids and
                // subcategory. The list updates below run after it has started.
                Intent intent = new Intent(getApplicationContext(), ProductCompareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("skuIds", labels.get(position).getPkSkuIds());
                bundle.putString("subcateId", labels.get(position).getSubcateId());
                bundle.putString("backname", "产品对比");
                bundle.putBoolean("isToolCome", true);
                intent.putExtras(bundle);
                startActivity(intent);
                try {
                    boolean needload = false;
                    // When no subcategory is known yet, the first id of the label's
                    // comma-separated subcategory is adopted, e.g. "12,15" gives "12". The
                    // comparison list for it is then loaded.
                    if (TextUtils.isEmpty(subcateId)) {
                        subcateId = labels.get(position).getSubcateId().split(",")[0];
                        viewModel.loadCompareList(v.getContext(), subcateId, "0");
                        needload = true;
                    }
                    // The label's products are added to the current subcategory's list. Labels are
                    // reloaded only when the subcategory was just adopted above. Exceptions such
                    // as a null subcategory on the label are caught and printed.
                    viewModel.addProductsBySkuIds(v.getContext(), labels.get(position).getPkSkuIds(), subcateId);
                    if (needload) {
                        viewModel.loadLabels(subcateId, PAGE_SIZE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void preselectBySkuId() {
        // Skips when there is no sku to preselect ("0" counts as none) or when the product list
        // has not loaded anything.
        if (TextUtils.isEmpty(skuId) || "0".equals(skuId) || viewModel.products.getValue() == null || viewModel.products.getValue().size() <= 0) {
            return;
        }
        for (int i = 0; i < viewModel.products.getValue().size(); i++) {
            // Only the first product with a matching sku is checked and appended to the selection.
            // Clearing skuId keeps later events from selecting it again.
            if (viewModel.products.getValue().get(i).getSkuId().equals(skuId)) {
                viewModel.products.getValue().get(i).setChecked(true);
                List<CSGProductInfo> slectProducts = viewModel.selectedProducts.getValue();
                if (slectProducts == null)
                    slectProducts = new ArrayList<>();
                slectProducts.add(viewModel.products.getValue().get(i));
                viewModel.selectedProducts.setValue(slectProducts);
                skuId = null;
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_compare_main_view;
    }

    /**
     * Toggles one product's check state and reports it through ProductUrls.updateFavCount with 1
     * for checked and 0 for unchecked. The selection list is then reassigned so its observer
     * refreshes the compare button. Positions past the end of the list are ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (position < viewModel.products.getValue().size()) {
            List<CSGProductInfo> items = viewModel.selectedProducts.getValue();
            try {
                if (viewModel.products.getValue().get(position).isChecked()) {
                    viewModel.products.getValue().get(position).setChecked(false);
                    ProductUrls.updateFavCount(getApplicationContext(), viewModel.products.getValue().get(position).getProductId(), 0);
                    // remove relies on CSGProductInfo equality to find the same entry that was
                    // added on checking.
                    items.remove(viewModel.products.getValue().get(position));
                    viewModel.selectedProducts.setValue(items);
                } else {
                    viewModel.products.getValue().get(position).setChecked(true);
                    ProductUrls.updateFavCount(getApplicationContext(), viewModel.products.getValue().get(position).getProductId(), 1);
                    // Both branches append and republish the selection. The first one also creates
                    // the list when none exists yet.
                    if (viewModel.selectedProducts.getValue() == null) {
                        if (items == null)
                            items = new ArrayList<>();
                        items.add(viewModel.products.getValue().get(position));
                        viewModel.selectedProducts.setValue(items);
                    } else {
                        items.add(viewModel.products.getValue().get(position));
                        viewModel.selectedProducts.setValue(items);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Redraws every row so the toggled checkbox shows its new state.
            compareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * commit writes synchronously. It depends on settingsEditor created in loadLastSubcateId.
     */
    public void saveLastSubcateId(String subcatId) {
        settingsEditor.putString("last_subcatId", subcatId);
        settingsEditor.commit();
    }

    /**
     * A TextHolder event carries a subcategory id. Labels are reloaded only when it differs from
     * the current one, but the id is always saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(TextHolder textHolder) {
        String subcateId = textHolder.getText();
        if (TextUtils.isEmpty(this.subcateId) || !this.subcateId.equals(subcateId)) {
            this.subcateId = subcateId;
            viewModel.loadLabels(subcateId, PAGE_SIZE);
        }
        saveLastSubcateId(this.subcateId);
    }

    /**
     * Products picked elsewhere are appended to the selection as given, without comparing against
     * what is already selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compareAddUpdate(ProductInfoListHolder productList) {
        try {
            if (productList != null && productList.getProductList() != null) {
                List<CSGProductInfo> slectProducts = viewModel.selectedProducts.getValue();
                if (slectProducts == null)
                    slectProducts = new ArrayList<>();
                slectProducts.addAll(productList.getProductList());
                viewModel.selectedProducts.setValue(slectProducts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null EmptyBean triggers the one-time sku preselection, which only acts once products
     * have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compareSelect(EmptyBean emptyBeanList) {
        if (emptyBeanList == null) {
            return;
        }
        preselectBySkuId();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras may be absent. A null subcateId is then resolved by loadLastSubcateId further
        // down.
        subcateId = getIntent().getStringExtra("subcateId");
        sourcePage = getIntent().getStringExtra("sourcePage");
        skuId = getIntent().getStringExtra("skuId");

        // Chips use a flow layout. Nested scrolling is turned off for both lists and the scroll
        // view, so the lists move with the outer scroll view instead of scrolling on their own.
        binding.recyclerView.setLayoutManager(new FlowLayoutManager());
        labelAdapter = new CompareLabelAdapter();
        binding.recyclerView.setAdapter(labelAdapter);
        binding.secondRecyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.scrollView.setNestedScrollingEnabled(false);
        binding.secondRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        compareAdapter = new ProductCompareAdapter(this, this);
        binding.secondRecyclerView.setAdapter(compareAdapter);
        titleBar = binding.headerInclude;
        titleBar.subtitleText.setText("产品对比");
        titleBar.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.titleText.setText("管理");
        // Tapping the header text flips manage mode. The unboxed getValue() means deleteFlag must
        // already hold a value at that point.
        titleBar.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.deleteFlag.getValue()) {
                    viewModel.deleteFlag.setValue(false);
                } else {
                    viewModel.deleteFlag.setValue(true);
                }
            }
        });
        MAppliction.getInstance().attachSwipeBack(this);
        // This must come before the loads so they use the restored subcategory, and before any
        // saveLastSubcateId call.
        loadLastSubcateId();
        viewModel.loadLabels(subcateId, PAGE_SIZE);
        viewModel.loadCompareList(this, subcateId, "0");
        observeViewModel();
        // Registered last, so events cannot reach saveLastSubcateId or the adapters before they
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                showClearAllDialog();
                break;
            // Delete does nothing while the selection is empty.
            case R.id.delete:
                if (viewModel.selectedProducts.getValue() == null || viewModel.selectedProducts.getValue().size() == 0) {
                    return;
                }
                deleteSelectedProducts();
                break;
            // Adding products is disabled while in manage mode.
            case R.id.price_add_compare_btn:
                if (viewModel.deleteFlag.getValue()) {
                    return;
                }
                navigateToSelect();
                break;
            case R.id.price_start_compare_btn:
                // Comparing requires being outside manage mode with showEmpty true, and between 2
                // and 4 products selected. Five selected shows a toast, and one returns silently.
                if (viewModel.deleteFlag.getValue() || !viewModel.showEmpty.getValue()) {
                    return;
                }
                if(viewModel.selectedProducts.getValue()!=null&&viewModel.selectedProducts.getValue().size() >=2){
                    if (viewModel.selectedProducts.getValue().size() > 4) {
                        ToastUtils.showLongToastText(this, "最多支持4款产品进行对比");
                        return;
                    }
                }else {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), ProductCompareActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the selection to be an ArrayList; every list this screen creates
                // for it is one.
                bundle.putParcelableArrayList("compare_list", (ArrayList<? extends Parcelable>) viewModel.selectedProducts.getValue());
                bundle.putString("subcateId", subcateId);
                bundle.putString("backname", "产品对比");
                bundle.putBoolean("isToolCome", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The saved subcategory is cleared when the list ends empty, so the next launch without extras
     * does not restore it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        try {
            if (viewModel.products.getValue() == null
                    || viewModel.products.getValue().size() == 0)
                saveLastSubcateId("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list reloads on every resume, so products added or deleted on other screens show up.
     * This runs before super.onResume.
     */
    @Override
    protected void onResume() {
        viewModel.loadCompareList(this, subcateId, "0");
        super.onResume();
    }

    @Override
    public void onStateChanged(boolean isEditMode) {

    }

    /**
     * A ProductCompareFinsh event from another screen reloads the list for the current
     * subcategory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCompareData(ProductCompareFinsh finsh) {
        viewModel.loadCompareList(this, subcateId, "0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePk(ProductInfoHolder updateInfo) {
        if (updateInfo != null && updateInfo.getProductInfo() == null) {

        }
    }
}
