/*
 * Screen for composing a goods price post, opened through the router with a Bundle that carries
 * the goods info and an optional related product. Those arguments are copied into
 * EditGoodPriceViewModel and the layout binding, and a length watcher guards the recommendation
 * text. LiveData on the view model drives the rest of the screen. It updates the related product
 * name, opens the price dialog, sets the sale type and activity labels with their dependent
 * panels, and shows the success panel after a submission.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.databinding.EditGoodPriceBinding3;
import com.obtavel.android.databinding.EditGoodPricePostSuccessfulBinding;
import com.obtavel.android.databinding.EditGoodPriceRecommentInfoBinding;
import com.obtavel.android.editor.bean.ActivityInfo;
import com.obtavel.android.editor.bean.GoodsSaleInfo;
import com.obtavel.android.editor.dialog.EditGoodPriceDialog;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.LengthLimitWatcher;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/csg/edit/good/price")
public class EditGoodPriceActivity extends MVVMActivity<EditGoodPriceViewModel, EditGoodPriceBinding3> {
    /**
     * Filled by ARouter.inject in onCreate from the intent extra "bundle". It is null before that
     * call, and bindArguments requires its "goods" entry.
     */
    @Autowired
    public Bundle bundle;

    private EditGoodPriceRecommentInfoBinding reasonBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_good_price_layout;
    }

    private void bindArguments() {
        // The "goods" parcel is required, because the next line dereferences it without a null
        // check.
        CSGGoodsInfo goodsInfo = bundle.getParcelable("goods");
        goodsInfo.setGoodsPrice(goodsInfo.getGoodsPrice());
        viewModel.goodsInfo.setValue(goodsInfo);

        // The "product" parcel is optional; the block below handles null.
        ProductPlain relatedProduct = bundle.getParcelable("product");
        viewModel.relatedProduct.setValue(relatedProduct);

        // A related product with a non-empty name shows the empty-related view, hides the related
        // product view and supplies its subcategory as the category id.
        if (relatedProduct != null && !TextUtils.isEmpty(relatedProduct.getName())) {
            viewModel.relatedEmptyVisibility.setValue(View.VISIBLE);
            viewModel.categoryId.setValue(relatedProduct.getSubcateID());
            viewModel.relatedProductVisibility.setValue(View.GONE);
        }

        // These binding variables take effect when initView calls executePendingBindings.
        binding.setProductPlain(relatedProduct);
        binding.setGoodsInfo(goodsInfo);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //绑定基本参数
        bindArguments();

        // Applies the variables set in bindArguments now rather than on the next frame.
        binding.executePendingBindings();

        reasonBinding = binding.recommendInfo;
        EditText etInfoContent = reasonBinding.etInfoContent;
        // Watches the recommendation text with a limit of 500. The message states the accepted
        // range of 10 to 500 characters.
        LengthLimitWatcher lengthLimitWatcher = new LengthLimitWatcher(this, etInfoContent, 500, "推荐理由应为10-500个字");
        etInfoContent.addTextChangedListener(lengthLimitWatcher);

        observeViewModel();
    }

    private void observeViewModel() {
        //关联产品变化监听
        viewModel.relatedProduct.observe(this, new Observer<ProductPlain>() {
            @Override
            public void onChanged(ProductPlain productPlain) {
                if (productPlain != null) {
                    binding.relatedProductLayout.productName.setText(productPlain.getName());
                }
            }
        });

        //设置价格面板
        viewModel.activityFormVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // Each true value opens a new dialog and focuses its name field. False does
                // nothing here.
                if (visible) {
                    EditGoodPriceDialog dialog = new EditGoodPriceDialog(EditGoodPriceActivity.this);
                    dialog.show();
                    dialog.binding.nameInput.requestFocus();
                }
            }
        });

        //选择优惠形式监听
        viewModel.saleInfo.observe(this, new Observer<GoodsSaleInfo>() {
            @Override
            public void onChanged(GoodsSaleInfo saleInfo) {
                // Choosing a sale type opens the edit panel and shows its name. Clearing it hides
                // both the sale info and the edit panel and blanks the label.
                if (saleInfo != null) {
                    viewModel.editPanelVisible.setValue(true);
                    binding.saleInfoLayout.saleTypeName.setText(saleInfo.getName());
                } else {
                    viewModel.saleInfoVisible.setValue(false);
                    viewModel.editPanelVisible.setValue(false);
                    binding.saleInfoLayout.saleTypeName.setText(null);
                }
            }
        });

        //选择活动监听
        viewModel.activityInfo.observe(this, new Observer<ActivityInfo>() {
            @Override
            public void onChanged(ActivityInfo activityInfo) {
                // Choosing an activity enables adding pictures and shows its name. Clearing it
                // hides the activity row, disables pictures and blanks the label.
                if (activityInfo != null) {
                    viewModel.addPicVisible.setValue(true);
                    binding.saleInfoLayout.activityName.setText(activityInfo.getName());
                } else {
                    viewModel.activityVisible.setValue(false);
                    viewModel.addPicVisible.setValue(false);
                    binding.saleInfoLayout.activityName.setText(null);
                }
            }
        });

        viewModel.submitSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // A ViewStub can be inflated only once, so this branch expects at most one
                    // true value per screen.
                    EditGoodPricePostSuccessfulBinding infoBinding = DataBindingUtil.bind(binding.postSuccessStub.getViewStub().inflate());

                    infoBinding.setViewModel(viewModel);
                    infoBinding.executePendingBindings();

                    // Records, in epoch milliseconds, when the success panel appeared.
                    viewModel.startTime.setValue(System.currentTimeMillis());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, and bundle stays null until this line.
        ARouter.getInstance().inject(this);
    }
}
