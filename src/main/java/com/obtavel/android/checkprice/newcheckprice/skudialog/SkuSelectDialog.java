/*
 * Drives a bottom-sheet SKU picker bound to ProductDetailSkuBinding: it animates the footer panel
 * in and out with FloatAnimator, builds one flow-laid attribute list per product attribute, and
 * shows the chosen SKU's name, prices, stock mark and images. One constructor gets a ProductModel
 * and SKU directly and builds the lists at once; the other asks SkuDataRequest to load them, and
 * onSkuLoaded builds the lists 200 ms later. The selected SKU is the shared state: the
 * constructors, onSkuLoaded and selectSku set it, refreshSelectedInfo displays it, and the action
 * buttons check it before posting a SkuSelectedEvent or calling OnSkuConfirmListener. The
 * animating flag blocks a second dismiss, and any show, while a dismiss animation runs.
 */
package com.obtavel.android.checkprice.newcheckprice.skudialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.checkprice.newcheckprice.ProductDetailHost;
import com.obtavel.android.checkprice.newcheckprice.event.SkuSelectedEvent;
import com.obtavel.android.checkprice.newcheckprice.navigation.SkuComboBuilder;
import com.obtavel.android.checkprice.newcheckprice.skudata.SkuDataRequest;
import com.obtavel.android.checkprice.newcheckprice.skudata.ProductVisibilityRequest;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ItemClickListener;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.checkprice.newcheckprice.sku.UiData;
import com.obtavel.android.checkprice.newcheckprice.sku.adapter.SkuAdapter;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.databinding.ProductDetailSkuBinding;
import com.obtavel.android.databinding.ProductDetailSpuItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recyleview.layout_manager.FlowLayoutManager;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the VisibilityCallback for ProductVisibilityRequest and the SkuDataCallback for
 * SkuDataRequest; each constructor creates both helpers and attaches them as presenters.
 */
public class SkuSelectDialog extends BaseSubfragmentViewModel
        implements ProductVisibilityRequest.VisibilityCallback, SkuDataRequest.SkuDataCallback {
    private RelativeLayout skuMainView;
    private ProductDetailSkuBinding binding;
    private Context context;
    /**
     * True from the start of a dismiss until its footer animation ends; showWithAnimation and both
     * dismiss methods return early while it is set.
     */
    private boolean animating = false;
    private ProductModel productModel;
    private ProductDetailHost callback;
    /**
     * SKU currently shown; the action buttons refuse to proceed and show a prompt while it is
     * null.
     */
    private BaseSkuModel selectedSku;
    private ProductVisibilityRequest skuHelper;
    private UiData uiData;
    private SkuDataRequest skuInfoHelper;
    private String productId;
    /**
     * Tab position, set from the constructor index, resetWith, syncPosition and
     * onVisibilityChanged.
     */
    private MutableLiveData<Integer> positionLive = new MutableLiveData<>(0);
    /**
     * Whether thirdButton acts; it starts true and refreshSelectedInfo only ever sets true or
     * false, so the unboxing in the click handler never meets null from this class.
     */
    private MutableLiveData<Boolean> enabledLive = new MutableLiveData<>(true);
    /**
     * Mode passed to showWithAnimation; secondButton compares it against MODE_ONE and MODE_TWO.
     */
    public MutableLiveData<Integer> modeLive = new MutableLiveData<>(0);
    /**
     * Passed to the confirm listener; starts as the constructor's skuId and refreshSelectedInfo
     * overwrites it with the shown SKU's id.
     */
    private String selectedSkuId;
    private String productCode;
    private OnSkuConfirmListener confirmListener;
    private ProductCompareMainViewModel compareViewModel = new ProductCompareMainViewModel();
    /**
     * Comma-joined attribute value names built by refreshSelectedText, used in the toast when no
     * SKU is chosen.
     */
    private String selectedText;
    /**
     * Raw list of attribute value names; refreshSelectedText compares entries with equals against
     * strings and casts them to String when joining.
     */
    private List attributeValues;
    public static final int MODE_IDLE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * Loading constructor: it sets up the layout and listeners, starts the show animation, and
     * asks SkuDataRequest for the product and SKU, so the attribute lists appear only once
     * onSkuLoaded runs.
     */
    public SkuSelectDialog(ProductDetailSkuBinding binding, RelativeLayout skuMainView, Context context, String productId, String skuId, String productCode, int index, int mode, OnSkuConfirmListener listener) {
        this.binding = binding;
        this.context = context;
        this.skuMainView = skuMainView;
        this.productId = productId;
        this.selectedSkuId = skuId;
        this.productCode = productCode;
        positionLive.setValue(index);
        this.confirmListener = listener;
        // 默认高度为屏幕高度的0.8
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
        // Panel height is 0.8 of screen height plus status bar height, truncated to int; e.g. a
        // 2000 px screen and an 80 px bar give (2000 + 80) * 0.8 = 1664 px.
        layoutParams.height = (int) ((Utils.getScreenHeight(MAppliction.getInstance()) + DisplayUtil.getCachedStatusBarHeight(context)) * 0.8f);
        bindClickListeners();
        skuHelper = new ProductVisibilityRequest(this);
        attachPresenter(skuHelper);
        skuInfoHelper = new SkuDataRequest(this);
        attachPresenter(skuInfoHelper);
        // The result arrives through onSkuLoaded; the failure callbacks here do nothing.
        skuInfoHelper.loadSkuData(productId, skuId);
        showWithAnimation(mode);
    }

    /**
     * Ready-data constructor: productModel and sku are already known, so initAttributes builds the
     * lists right away.
     */
    public SkuSelectDialog(ProductDetailSkuBinding binding, RelativeLayout skuMainView, Context context, ProductModel productModel, BaseSkuModel sku, String productId, int index, int mode) {
        this.binding = binding;
        this.context = context;
        this.productModel = productModel;
        this.selectedSku = sku;
        this.skuMainView = skuMainView;
        this.productId = productId;
        positionLive.setValue(index);
        // Throws ClassCastException when the context is not a ProductDetailHost; only this
        // constructor sets callback, so on the loading path the host never gets setSelectedSku or
        // selectTab.
        callback = (ProductDetailHost) context;
        // 默认高度为屏幕高度的0.8
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
        layoutParams.height = (int) ((Utils.getScreenHeight(MAppliction.getInstance()) + DisplayUtil.getCachedStatusBarHeight(context)) * 0.8f);
        initAttributes();
        bindClickListeners();
        skuHelper = new ProductVisibilityRequest(this);
        attachPresenter(skuHelper);
        skuInfoHelper = new SkuDataRequest(this);
        attachPresenter(skuInfoHelper);
        showWithAnimation(mode);

    }


    /**
     * Stores the loaded model, SKU and attribute names, then builds the lists through a 200 ms
     * delayed post on floatViewGroup, so initAttributes runs on the main thread with the stored
     * values; the skuId argument is not used.
     */
    @Override
    public void onSkuLoaded(ProductModel productModel, BaseSkuModel selectedSku, String skuId, List attributeValues) {
        this.productModel = productModel;
        this.selectedSku = selectedSku;
        this.attributeValues = attributeValues;
        binding.floatViewGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAttributes();
            }
        }, 200);

    }

    /**
     * Fades the backdrop and plays the given exit animation on the footer, both over 400 ms; only
     * when the footer animation ends is the whole view hidden and animating cleared, which lets a
     * later show run.
     */
    private void playDismissAnimation(int topOut) {
        FloatAnimator.startViewAnimation(context, R.anim.renew_out_alpha, 400, binding.floatViewGroup, null);
        FloatAnimator.startViewAnimation(context, topOut, 400, binding.footerLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                skuMainView.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Looks the SKU up by id in the product's stock map; returns null when there is no model, no
     * map or no entry.
     */
    private BaseSkuModel findStock(String skuId) {
        if (productModel == null) return null;
        return productModel.getProductStocks() == null ? null : productModel.getProductStocks().get(skuId);
    }

    private void bindClickListeners() {
        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without action while the shown SKU's mall status is not 1.
                if (!enabledLive.getValue()) {
                    return;
                }
                // No SKU chosen: toast a generic prompt, or one naming the missing attributes once
                // refreshSelectedText has filled selectedText.
                if (selectedSku == null) {
                    if (TextUtils.isEmpty(selectedText)) {
                        ToastUtils.showLongToastText(view.getContext(), "请选择规格");
                    } else {
                        ToastUtils.showLongToastText(view.getContext(), "请选择" + selectedText);
                    }
                    return;
                }
                // Concatenating with an empty string hands subscribers the id as text.
                EventBus.getDefault().post(new SkuSelectedEvent("" + selectedSku.getSkuId(), selectedSku));
                dismiss();
            }
        });
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same selection check as thirdButton, but it only dismisses and ignores
                // enabledLive.
                if (selectedSku == null) {
                    if (TextUtils.isEmpty(selectedText)) {
                        ToastUtils.showLongToastText(view.getContext(), "请选择规格");
                    } else {
                        ToastUtils.showLongToastText(view.getContext(), "请选择" + selectedText);
                    }
                    return;
                }
                dismiss();
            }
        });
        binding.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSku == null) {
                    if (TextUtils.isEmpty(selectedText)) {
                        ToastUtils.showLongToastText(view.getContext(), "请选择规格");
                    } else {
                        ToastUtils.showLongToastText(view.getContext(), "请选择" + selectedText);
                    }
                    return;
                }
                // Both modes call the listener with the same arguments and dismiss; in any other
                // mode, including MODE_IDLE, the click does nothing after the check.
                if (modeLive.getValue() == MODE_ONE) {
                    if (confirmListener != null) {
                        confirmListener.confirm(productCode, selectedSkuId, selectedSku.getSkuName(), selectedSku.getPicUnique());
                    }

                    dismiss();

                } else if (modeLive.getValue() == MODE_TWO) {
                    if (confirmListener != null) {
                        confirmListener.confirm(productCode, selectedSkuId, selectedSku.getSkuName(), selectedSku.getPicUnique());
                    }

                    dismiss();

                }
            }
        });
        // Both observers cast the context to LifecycleOwner, so it must implement that interface;
        // the enabled and disabled states each get their own button background.
        enabledLive.observe((LifecycleOwner) context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.thirdButton.setBackgroundColor(Color.parseColor("#27B2E7"));
                } else {
                    binding.thirdButton.setBackgroundColor(Color.parseColor("#C8CACF"));
                }
            }
        });
        positionLive.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
    }

    /**
     * Rebuilds the attribute section: one inflated row with a flow-laid SkuAdapter per attribute,
     * the combination map from SkuComboBuilder over the stock map, a click listener per adapter,
     * and initial member states taken from the current SKU.
     */
    private void initAttributes() {
        uiData = new UiData();
        // 循环添加view
        binding.buttonBar.removeAllViews();
        // With no model nothing is built, leaving the row area empty after the removal above.
        if (productModel != null) {
            for (int i = 0; i < productModel.getAttributes().size(); i++) {
                ProductDetailSpuItemBinding itemBinding = ProductDetailSpuItemBinding.inflate(LayoutInflater.from(context));
                itemBinding.titleText.setText(productModel.getAttributes().get(i).getName());
                SkuAdapter adapter = new SkuAdapter(productModel.getAttributes().get(i).getAttributeMembers());
                uiData.getAdapters().add(adapter);
                itemBinding.spuList.setLayoutManager(new FlowLayoutManager(true));
                itemBinding.spuList.setAdapter(adapter);
                binding.buttonBar.addView(itemBinding.getRoot());
            }
            uiData.setResult(SkuComboBuilder.combineSkuMap(productModel.getProductStocks()));
            for (String key : uiData.getResult().keySet()) {
                Logger.logDebug("SKU Result", "key = " + key + " value = " + uiData.getResult().get(key));
            }

            // Listeners are added only after every adapter is in uiData, since each
            // ItemClickListener gets the shared uiData and its own adapter.
            for (SkuAdapter adapter : uiData.getAdapters()) {
                adapter.setOnClickListener(new ItemClickListener(uiData, adapter, (ProductDetailSkuMainView) skuMainView));
            }
            for (int i = 0; i < uiData.getAdapters().size(); i++) {
                // The composite is split on underscores and ids[i] is matched against the members
                // of row i; e.g. composite 12_34 marks member 12 in row 0 and member 34 in row 1.
                String[] ids = selectedSku.getComposite().split("_");
                for (ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity : uiData.getAdapters().get(i).getAttributeMembersEntities()) {
                    String key = "" + attributeMembersEntity.getAttributeMemberId();
                    // A member with no entry in the result map, or a stock of 0 or less, gets
                    // status 2 even if the composite names it; e.g. member 34 with stock 0 is
                    // marked 2 and row 1 gets no current item.
                    if (uiData.getResult().get(key) == null || uiData.getResult().get(key).getStock() <= 0) {
                        attributeMembersEntity.setStatus(2);
                    } else {
                        // 是否选中
                        if (i < ids.length) {
                            String id = ids[i];
                            if (key.equals(id)) {
                                // Status 1 also makes this member the row adapter's current item;
                                // members matching neither branch keep their status.
                                attributeMembersEntity.setStatus(1);
                                uiData.getAdapters().get(i).setCurrentSelectedItem(attributeMembersEntity);
                            }
                        }
                    }
                }
            }
            refreshSelectedInfo();
            binding.executePendingBindings();
        }
    }

    /**
     * Copies the selected SKU into the header: name, price, stock mark, struck original price,
     * platform icon and picture, then sets enabledLive from the mall status; with no SKU it
     * changes nothing.
     */
    private void refreshSelectedInfo() {
        if (selectedSku != null) {
            selectedSkuId = selectedSku.getSkuId();
            binding.titleText.setText("已选：" + selectedSku.getSkuName());
            // 上半部分信息
            if (Float.parseFloat(selectedSku.getMallPrice()) > 0) {
                binding.subtitleText.setText(selectedSku.getMallPrice());
            } else {
                binding.subtitleText.setText(selectedSku.getMallPriceFormat());
            }
            binding.stockText.setText(selectedSku.getMark());
            // ORs in the strike-through flag so the paint's other flags stay.
            binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            binding.priceText.setText(selectedSku.getSkuPrice());
            // The original price and its label show only when the mall price is lower; e.g. mall
            // 89 with sku price 99 shows the struck 99, while 99 against 99 hides both.
            if (Float.parseFloat(selectedSku.getMallPrice()) >= Float.parseFloat(selectedSku.getSkuPrice())) {
                binding.priceText.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.GONE);
            } else {
                binding.priceText.setVisibility(View.VISIBLE);
                binding.labelText.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.setSelectedSku(selectedSku);
            }
            if (!TextUtils.isEmpty(selectedSku.getPlatIcon())) {
                // Any exception thrown while starting the Glide load hides the icon instead of
                // propagating.
                try {
                    Glide.with(binding.imageView.getContext())
                            .load(selectedSku.getPlatIcon())
                            .into(binding.imageView);
                    binding.imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    binding.imageView.setVisibility(View.GONE);
                }
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
            // 更新图标
            if (!TextUtils.isEmpty(selectedSku.getPicUnique())) {
                try {
                    Glide.with(binding.rightImage.getContext())
                            .load(selectedSku.getPicUnique())
                            .into(binding.rightImage);
                } catch (Exception e) {

                }

            }
            // 更新按钮
            if (selectedSku.getMallStatus() == 1) {
                enabledLive.setValue(true);
            } else {
                enabledLive.setValue(false);
            }
        }
    }


    /**
     * An id not in the stock map sets selectedSku to null and returns, so the header keeps its old
     * text while the buttons show the selection prompt.
     */
    public void selectSku(String skuId) {
        selectedSku = findStock(skuId);
        if (selectedSku == null) return;
        refreshSelectedInfo();
    }

    /**
     * Reuses the dialog for another product id and tab position and shows it again; it neither
     * reloads SKU data nor rebuilds the lists.
     */
    public void resetWith(String productId, int position, int mode) {
        this.productId = productId;
        positionLive.setValue(position);
        showWithAnimation(mode);
    }

    /**
     * Stores the reported position and, when a host is set, switches the host's tab to it.
     */
    @Override
    public void onVisibilityChanged(int visible) {
        positionLive.setValue(visible);
        if (callback != null) {
            callback.selectTab(visible);
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * Exits through the bottom; ignored while a dismiss is already running.
     */
    public void dismiss() {
        if (animating) return;
        animating = true;
        playDismissAnimation(R.anim.news_setting_dialog_exit_bottom);
    }

    public void setAttributeValues(List attributeValues) {
        this.attributeValues = attributeValues;
    }

    /**
     * Copies the current value once; later changes to tabPosition are not followed.
     */
    public void syncPosition(MutableLiveData<Integer> tabPosition) {
        positionLive.setValue(tabPosition.getValue());
    }

    public void setConfirmListener(OnSkuConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Ignored when ClickThrottle reports the interval has not elapsed or a dismiss is running;
     * otherwise records the mode, shows the view and plays the backdrop fade-in and footer pop-up
     * over 400 ms each, without setting animating.
     */
    public void showWithAnimation(int mode) {
        if (!ClickThrottle.isIntervalElapsed()) {
            return;
        }
        if (animating) return;
        modeLive.setValue(mode);
        skuMainView.setVisibility(View.VISIBLE);
        FloatAnimator.startViewAnimation(context, R.anim.renew_int_alpha, 400, binding.floatViewGroup, null);
        FloatAnimator.startViewAnimation(context, R.anim.news_setting_dialog_pop_bottom, 400, binding.footerLayout, null);
    }

    /**
     * Same as dismiss but the footer leaves through the top.
     */
    public void dismissFromTop() {
        if (animating) return;
        animating = true;
        playDismissAnimation(R.anim.page_top_out);
    }


    /**
     * Builds selectedText from the attribute values not in the given list, joined by commas; a
     * null or empty list joins them all, e.g. values [Color, Size] with [Color] selected give
     * Size.
     */
    public void refreshSelectedText(List<String> selectedText) {
        // Returns before clearing when no values were set, so selectedText keeps its earlier
        // content.
        if (attributeValues == null) return;
        this.selectedText = "";
        if (selectedText == null || selectedText.size() == 0) {
            for (int i = 0; i < attributeValues.size(); i++) {
                this.selectedText = TextUtils.isEmpty(this.selectedText) ? (String) attributeValues.get(i) : this.selectedText + "," + attributeValues.get(i);
            }
        } else {
            for (int i = 0; i < attributeValues.size(); i++) {
                // Counts the selected strings that differ from this value; it reaches the list
                // size only when none matched, and only then is the value appended.
                int notInCount = 0;
                for (int j = 0; j < selectedText.size(); j++) {
                    if (!attributeValues.get(i).equals(selectedText.get(j))) {
                        notInCount++;
                    }
                    if (notInCount >= selectedText.size()) {
                        this.selectedText = TextUtils.isEmpty(this.selectedText) ? (String) attributeValues.get(i) : this.selectedText + "," + attributeValues.get(i);
                        break;
                    }
                }
            }
        }
        // While any value is still missing, the title is reset to the select-a-spec prompt; when
        // all are chosen the title is left as it was.
        if (!TextUtils.isEmpty(this.selectedText)) {
            binding.titleText.setText("已选：请选择规格");
        }
    }

    /**
     * Called by secondButton in MODE_ONE or MODE_TWO with productCode, the selected sku id, its
     * name and its picture value.
     */
    public interface OnSkuConfirmListener {
        void confirm(String productCode, String skuId, String skuName, String imageUrl);
    }
}
