/*
 * Drives a panel that shows the selected SKU's prices, image and platform icon, together with a
 * list of recommended offers for that SKU. The constructor plays the entry animations, binds the
 * SKU and starts a SkuRecomRequest. That request's callbacks, implemented here, fill the adapter
 * and publish status and visibility through LiveData, which bindListeners connects to skuList.
 * updateSku swaps in a new SKU and reloads the recommendations. dismiss plays the exit animation
 * once and hides the container when it ends. onClick opens the link of a tagged recommendation and
 * sends analytics.
 */
package com.obtavel.android.checkprice.newcheckprice.skudialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.checkprice.newcheckprice.adapter.ProductSkuRecomAdapter;
import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuRecomBean;
import com.obtavel.android.checkprice.newcheckprice.event.CartSkuItem;
import com.obtavel.android.checkprice.newcheckprice.skudata.SkuRecomRequest;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuRecomView;
import com.obtavel.android.databinding.ProductDetailSkuRecomViewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

public class SkuDialogViewModel extends BaseSubfragmentViewModel implements SkuRecomRequest.RecomCallback {
    private ProductDetailSkuRecomViewBinding binding;
    private BaseSkuModel selectedSku;
    private String skuId;
    private String productId;
    private Context context;
    private ProductSkuRecomAdapter skuAdapter;
    /**
     * Starts as LOADING. The request callbacks set it to SKU_RECOM_NO_DATA on failure or an empty
     * result, and its observer passes each value to skuList.
     */
    public MutableLiveData<DataStatusView.Status> dataStatus = new MutableLiveData<>(DataStatusView.Status.LOADING);
    private ProductDetailSkuRecomView.OnSwitchSpecListener skuListener;
    private SkuRecomRequest recomPresenter;
    private String productName;
    private RelativeLayout container;
    /**
     * VISIBLE shows skuList, which is used when there are no recommendations; a non-empty result
     * sets it to GONE.
     */
    public MutableLiveData<Integer> recomVisibility = new MutableLiveData<>(View.VISIBLE);
    private String skuDesc;

    /**
     * 1 selects the cartButton layout and the first analytics label; any other value selects
     * buyButton and the second label.
     */
    private MutableLiveData<Integer> specType = new MutableLiveData<>(0);
    /**
     * True from the first dismiss call until the exit animation ends. It blocks repeat dismissals
     * and stops refreshOnResume from replaying the entry animations during an exit.
     */
    private boolean dismissing = false;

    public SkuDialogViewModel(ProductDetailSkuRecomViewBinding skuDialogViewBinding, RelativeLayout container,
                              Context context, BaseSkuModel skuModel, String productName, String skuDesc, int specType) {
        FloatAnimator.startViewAnimation(context, R.anim.renew_int_alpha, 400,
                skuDialogViewBinding.floatView, null);
        FloatAnimator.startViewAnimation(context, R.anim.news_setting_dialog_pop_bottom, 400,
                skuDialogViewBinding.footerLayout, null);
        this.binding = skuDialogViewBinding;
        this.context = context;
        this.selectedSku = skuModel;
        // skuModel must be non-null, because its ids are read here before bindSku's null check.
        skuId = skuModel.getSkuId();
        productId = skuModel.getProductId();
        this.container = container;
        this.productName = productName;
        this.skuDesc = skuDesc;
        this.specType.setValue(specType);
        // The request reports back to this object. initAdapter runs before loadRecom, so
        // skuAdapter exists by the time onSuccess or onFail arrives.
        recomPresenter = new SkuRecomRequest(this);
        attachPresenter(recomPresenter);
        initAdapter();
        bindListeners();
        bindSku();
        loadRecom();
    }

    private void hideWithAnimation(int animation) {

        FloatAnimator.startViewAnimation(context, R.anim.renew_out_alpha, 400,
                binding.floatView, null);
        FloatAnimator.startViewAnimation(context, animation, 400, binding.footerLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is hidden and dismissing cleared only after the animation, so the
                // panel finishes moving out before a new dismiss becomes possible.
                container.setVisibility(View.GONE);
                dismissing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initAdapter() {
        ViewGroup.LayoutParams params = binding.footerLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = (int) ((Utils.getScreenHeight(MAppliction.getInstance()) + DisplayUtil.getCachedStatusBarHeight(context)) * 0.8f);
        // The adapter starts without data and receives this view model; items are added only when
        // recommendations load.
        skuAdapter = new ProductSkuRecomAdapter(null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recommendList.setLayoutManager(linearLayoutManager);
        binding.recommendList.setAdapter(skuAdapter);
        binding.executePendingBindings();
    }

    private void bindListeners() {
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener set through setSkuListener takes the click. Without one, a
                // CartSkuItem carrying an entry animation is posted on the default EventBus.
                // Either way, the panel then closes.
                if (skuListener != null) {
                    skuListener.onSwitchSpec();
                } else {
                    EventBus.getDefault().post(new CartSkuItem(R.anim.page_top_in));
                }
                dismiss();
            }
        });

        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // context is cast to LifecycleOwner, so it must implement that interface or this throws
        // ClassCastException.
        recomVisibility.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                binding.skuList.setVisibility(value);
            }
        });

        dataStatus.observe((LifecycleOwner) context, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status value) {
                binding.skuList.setStatus(value);
            }
        });
    }

    private void loadRecom() {
        recomPresenter.loadRecom(productId, skuId);
    }

    private void bindSku() {
        if (selectedSku == null) {
            return;
        }
        // Concatenating with "" makes a missing name display as the text "null".
        binding.moreText.setText(productName + "");
        if (1 == specType.getValue()) {
            binding.cartButton.setText("已选：" + selectedSku.getSkuItemName());
            binding.cartButton.setVisibility(View.VISIBLE);
            binding.buyButton.setVisibility(View.GONE);
        } else {
            binding.buyButton.setText("已选：" + selectedSku.getSkuItemName());
            binding.buyButton.setVisibility(View.VISIBLE);
            binding.cartButton.setVisibility(View.GONE);
        }
        // mallPrice and skuPrice must parse as floats; a null or non-numeric value makes
        // parseFloat throw out of bindSku. A positive mall price is shown as it is, and otherwise
        // its formatted form is used.
        if (Float.parseFloat(selectedSku.getMallPrice()) > 0) {
            binding.titleText.setText(selectedSku.getMallPrice());
        } else {
            binding.titleText.setText(selectedSku.getMallPriceFormat());
        }
        binding.marketText.setText(selectedSku.getMark());
        // Existing paint flags are kept and strike-through is added.
        binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        binding.priceText.setText(selectedSku.getSkuPrice());
        // The struck-through price and the tag appear only when the mall price is below the SKU
        // price. For example, 99 against 129 shows them, while 129 against 99, or equal prices,
        // hide them.
        if (Float.parseFloat(selectedSku.getMallPrice()) >= Float.parseFloat(selectedSku.getSkuPrice())) {
            binding.priceText.setVisibility(View.GONE);
            binding.tagText.setVisibility(View.GONE);
        } else {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.tagText.setVisibility(View.VISIBLE);
        }
        // Exceptions from starting the image load are swallowed, so they do not stop the rest of
        // the binding.
        try {
            Glide.with(context)
                    .load(selectedSku.getPicUnique())
                    .into(binding.rightImage);
        } catch (Exception e) {
        }
        // The platform icon is shown only when its URL is non-empty and starting the load did not
        // throw.
        if (!TextUtils.isEmpty(selectedSku.getPlatIcon())) {
            try {
                Glide.with(binding.closeImage.getContext())
                        .load(selectedSku.getPlatIcon())
                        .into(binding.closeImage);
                binding.closeImage.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                binding.closeImage.setVisibility(View.GONE);
            }
        } else {
            binding.closeImage.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        // Only a call made while no exit is running starts the animation; dismissing is cleared in
        // hideWithAnimation's end callback.
        if (!dismissing) {
            dismissing = true;
            hideWithAnimation(R.anim.news_setting_dialog_exit_bottom);
        }
    }

    public ProductDetailSkuRecomView.OnSwitchSpecListener getSkuListener() {
        return skuListener;
    }

    public void setSkuListener(ProductDetailSkuRecomView.OnSwitchSpecListener skuListener) {
        this.skuListener = skuListener;
    }

    /**
     * Entry animations and rebinding run only when ClickThrottle reports its interval elapsed and
     * no exit is running. updateSku also rebinds on its own, so a throttled call still shows the
     * new SKU.
     */
    public void refreshOnResume() {
        if (ClickThrottle.isIntervalElapsed() && !dismissing) {
            FloatAnimator.startViewAnimation(context, R.anim.renew_int_alpha, 400,
                    binding.floatView, null);
            FloatAnimator.startViewAnimation(context, R.anim.news_setting_dialog_pop_bottom, 400,
                    binding.footerLayout, null);
            bindSku();
        }
    }

    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.sku_go_buy) {
            // A view with this id must carry a ProductSkuRecomBean as its tag; a missing tag
            // throws when its URL is read.
            final ProductSkuRecomBean item = (ProductSkuRecomBean) view.getTag();
            if (TextUtils.isEmpty(item.getShopNavigateUrl())) {
                return;
            }
            // The offer link is handled first. Then the webUrl field that goBuy.parseJson extracts
            // from the same link is reported as a page view.
            WebViewShouldUtil goBuy = new WebViewShouldUtil(view.getContext());
            goBuy.handleUrl(item.getShopNavigateUrl());
            JSONObject linkUrl = goBuy.parseJson(item.getShopNavigateUrl());
            UrlReporter.sendPvWithSubId("app_android_product_detail_buy_select_jd", linkUrl.optString("webUrl"));

            //埋点统计
            if(specType.getValue()==1){
                //收藏夹收藏列表「购买选择」弹层商品点击
                EBusinessEvent.sendEBusinessThread(view.getContext(),
                        "收藏夹收藏列表购买选择弹层商品",
                        "收藏夹收藏列表",
                        item.getBusinessName(),
                        skuId
                );
            }else{
                //产品综述页「购买选择」弹层商品点击
                EBusinessEvent.sendEBusinessThread(view.getContext(),
                        "产品综述页购买选择弹层商品",
                        "购买选择页",
                        item.getBusinessName(),
                        skuId
                );
            }
        }
    }

    @Override
    public void onFail() {
        // A failure empties the list and shows skuList with the no-data status.
        skuAdapter.clearData();
        dataStatus.setValue(DataStatusView.Status.SKU_RECOM_NO_DATA);
        recomVisibility.setValue(View.VISIBLE);
    }

    @Override
    public void onSuccess(List list) {
        // A null or empty list is handled exactly like a failure; otherwise the adapter's data is
        // replaced and skuList is hidden.
        if (list != null && list.size() > 0) {
            skuAdapter.clearData();
            skuAdapter.addData(list);
            recomVisibility.setValue(View.GONE);
        } else {
            skuAdapter.clearData();
            dataStatus.setValue(DataStatusView.Status.SKU_RECOM_NO_DATA);
            recomVisibility.setValue(View.VISIBLE);
        }
    }

    public void updateSku(String sku, BaseSkuModel model) {
        this.skuId = sku;
        // Only in specType 1 does the product name follow the new model; otherwise the name given
        // at construction stays.
        if (1 == specType.getValue()) {
            this.productName = model.getProductName();
        }
        this.productId = model.getProductId();
        this.selectedSku = model;
        // When refreshOnResume is not throttled, the SKU is bound a second time and the entry
        // animations replay. After that, recommendations reload for the new ids.
        bindSku();
        refreshOnResume();
        loadRecom();
    }
}
