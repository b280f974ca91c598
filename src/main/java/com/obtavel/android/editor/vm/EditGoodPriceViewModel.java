/*
 * Backs the screen for publishing a good-price post: LiveData fields hold the product, count,
 * price, coupon, activity, free-shipping flag, related product, picture and recommendation text
 * that the layout binds to, and onViewClick, the text watchers and the header listener change
 * them. create registers on the EventBus and loads a reason template, and destroy unregisters.
 * Submitting goes through submitRecommend, which checks the reason, then uploadAndSubmit, which
 * compresses and uploads the picture on an io thread and then posts the JSON body from
 * buildSubmitJson. The outcome comes back through submitSuccess, showProgress and totastInfo.
 * Failures go through postErrorToast, which also clears every running subscription.
 */
package com.obtavel.android.editor.vm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.editor.EditorEvent;
import com.obtavel.android.stat.comment.ContentPublishEvents;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.model.ProductAddFinsh;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.compare.CompareSubSelectActivity;
import com.obtavel.android.chat.event.ValueHolder;
import com.obtavel.android.csg.event.ExitEditorEvent;
import com.obtavel.android.csg.network.GoodsDiscernApi;
import com.obtavel.android.csg.upload.ImageCutUploadTask;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.editor.bean.ActivityInfo;
import com.obtavel.android.editor.bean.GoodsSaleInfo;
import com.obtavel.android.editor.dialog.EditGoodPriceMouldDialog;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.glide_image.GlideImageLoader;
import com.obtavel.android.widget.HeaderView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * iRequest, compositeDisposable, observe, totastInfo, showProgress, openTime and finish, used
 * below, come from the MVVMViewModel base.
 */
public class EditGoodPriceViewModel extends MVVMViewModel<GoodsDiscernApi> {
    /**
     * The product being posted. Most methods below do nothing while it is null, and
     * buildSubmitJson adds goodsInfo and contentTitle only when it is set.
     */
    public MutableLiveData<CSGGoodsInfo> goodsInfo = new MutableLiveData<>();
    /**
     * Filled with the subcategory id of a product received in addProduct; nothing in this class
     * reads it back.
     */
    public MutableLiveData<String> categoryId = new MutableLiveData<>();
    public MutableLiveData<ProductPlain> relatedProduct = new MutableLiveData<>();
    public MutableLiveData<Boolean> saleInfoVisible = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> editPanelVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> activityVisible = new MutableLiveData<>(false); // 是否显示活动信息
    public MutableLiveData<Boolean> addPicVisible = new MutableLiveData<>(false);//是否显示图片

    public MutableLiveData<Boolean> freeShipping = new MutableLiveData<>(false);//是否包邮
    public MutableLiveData<Boolean> minusEnabled = new MutableLiveData<>(false); // 数量减按钮是否可用

    /**
     * Every write sets these two to opposite values: addProduct sets VISIBLE/GONE, and
     * delete_relate_product sets GONE/VISIBLE, as at start.
     */
    public MutableLiveData<Integer> relatedEmptyVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> relatedProductVisibility = new MutableLiveData<>(View.VISIBLE);
    /**
     * Starts with no value. The edit cases and add_active_info set it to true, and activityEditing
     * says which form to show.
     */
    public MutableLiveData<Boolean> activityFormVisible = new MutableLiveData<>(); //是否显示优惠券/活动填写页面

    public MutableLiveData<GoodsSaleInfo> saleInfo = new MutableLiveData<>(); // 当前的优惠券
    public MutableLiveData<Boolean> activityEditing = new MutableLiveData<>(); // true 优惠券填写， false 活动填写
    public MutableLiveData<ActivityInfo> activityInfo = new MutableLiveData<>(); // 活动信息

    public MutableLiveData<String> recommendReason = new MutableLiveData<>(); //荐品理由
    /**
     * Default reason text. create replaces it when the server returns a non-empty template, and
     * showMouldDialog copies whatever it holds into recommendReason.
     */
    public MutableLiveData<String> recommendTemplate = new MutableLiveData<>("目前京东售价XX元，可参加（XX满减直降/促销活动/优惠券/秒杀等），到手价XX元，属于（近期好价/历史新低），XXX（介绍产品特点），喜欢的Z友不要错过。");//荐品理由模板
    public MutableLiveData<Integer> picDeleteVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> addPicVisibility = new MutableLiveData<>(View.VISIBLE);
    /**
     * uploadAndSubmit writes compress and upload paths onto this same object, so a later submit
     * reuses an upload URL already stored here.
     */
    public MutableLiveData<LocalMedia> picture = new MutableLiveData<>();// 选择的图片
    public MutableLiveData<String> picturePath = new MutableLiveData<>();// 图片路径

    /**
     * Set to true only when the save response carries errcode 0.
     */
    public MutableLiveData<Boolean> submitSuccess = new MutableLiveData<>();

    public MutableLiveData<Long> startTime = new MutableLiveData<>();//开始时间
    // The layouts' names for the flags above: the coupon and activity checks, free shipping, and whether one is filled in.
    public MutableLiveData<Boolean> checkedA = saleInfoVisible;
    /**
     * checkedB and checkedD follow saleInfo and activityInfo: true whenever an object is set,
     * false once it is cleared to null.
     */
    public androidx.lifecycle.LiveData<Boolean> checkedB = androidx.lifecycle.Transformations.map(saleInfo, info -> info != null);
    public MutableLiveData<Boolean> checkedC = freeShipping;
    public androidx.lifecycle.LiveData<Boolean> checkedD = androidx.lifecycle.Transformations.map(activityInfo, info -> info != null);
    public MutableLiveData<Boolean> checkedE = activityVisible;
    // the picture panel: add button and delete button
    public MutableLiveData<Integer> aVisible = addPicVisibility;
    public MutableLiveData<Integer> bVisible = picDeleteVisibility;
    /**
     * Post id from the save response. It stays 0 until a response carries one, and pause sends it
     * as text.
     */
    private int contentId;

    /**
     * Back finishes the screen, and the function button goes through submitRecommend, so it gets
     * the same throttle and checks as any other submit.
     */
    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {
            submitRecommend();
        }

    };
    //荐品理由
    public TextWatcher recommendWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Copies the whole text on every edit, so recommendReason always matches the box and
        // submitRecommend checks the current value.
        @Override
        public void afterTextChanged(Editable s) {
            recommendReason.setValue(s.toString());
        }
    };
    // the reason box: its watcher and its text (the template dialog writes it)
    public TextWatcher inputTextWatcher = recommendWatcher;
    /**
     * This is the same object as recommendReason, so a template confirmed in showMouldDialog also
     * reaches whatever binds to title.
     */
    public MutableLiveData<String> title = recommendReason;
    //荐品实付价格
    public TextWatcher priceWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typed text is stored as both the practical total price and the sale price before
            // setSaleInfo runs. buildGoodsJson sends both values. Typing is ignored while no
            // product is loaded.
            if(goodsInfo.getValue()!=null) {
                CSGGoodsInfo goodsInfo = EditGoodPriceViewModel.this.goodsInfo.getValue();
                goodsInfo.practicalTotalPrice.setValue(s.toString());
                goodsInfo.salePrice.setValue(s.toString());
                goodsInfo.setSaleInfo();
            }
        }
    };

    /**
     * On confirm, the current template replaces the whole reason and discards what was typed.
     * Cancel leaves it unchanged.
     */
    private void showMouldDialog(View view) {
        EditGoodPriceMouldDialog dialog =new EditGoodPriceMouldDialog(view.getContext());
        dialog.setListener(new TipDialogListener(){
            @Override
            public void onConfirm() {
                recommendReason.setValue(recommendTemplate.getValue());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * The context is cast to Activity, so it must be one. The picker allows a single image with no
     * camera, crop or compression; uploadAndSubmit compresses the image later, before upload.
     */
    private void openGallery(Context activity) {
        PictureSelector.create((Activity) activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle())
                .isWeChatStyle(true)
                .isPageStrategy(true, true)
                .isMaxSelectEnabledMask(true)
                .isWebp(false)
                .maxSelectNum(1)
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .synOrAsy(false)
                .scaleEnabled(true)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .freeStyleCropEnabled(true)
                .isEnableCrop(false)
                .isCompress(false)
                .forResult(new PictureResultListener());//结果回调
    }

    /**
     * Keeps only the first item and swaps the add button for the delete button. A null or empty
     * result leaves the picture and both visibilities as they were.
     */
    private class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                picture.setValue(result.get(0));
                picturePath.setValue(result.get(0).getPath());
                addPicVisibility.setValue(View.GONE);
                picDeleteVisibility.setValue(View.VISIBLE);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * When an activity is set, adds a nested activityInfo object with its name and URL and sets
     * isActivity to 1. Otherwise it sets isActivity to 0 and adds no activityInfo key. JSON errors
     * are dropped so buildSubmitJson still finishes the body.
     */
    private void putActivityInfo(JSONObject jsonObject) {
        try {
            if (activityInfo.getValue() != null) {
                JSONObject info = new JSONObject();
                info.put("activityName", activityInfo.getValue().getName());
                info.put("activityUrl", activityInfo.getValue().getUrl());
                jsonObject.put("activityInfo", info);
                jsonObject.put("isActivity", 1);
            } else {
                jsonObject.put("isActivity", 0);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Same pattern as putActivityInfo for the coupon: a couponInfo object plus isCoupon 1, or
     * isCoupon 0 alone.
     */
    private void putCouponInfo(JSONObject jsonObject) {
        try {
            if (saleInfo.getValue() != null) {
                JSONObject info = new JSONObject();
                info.put("couponName", saleInfo.getValue().getName());
                info.put("couponUrl", saleInfo.getValue().getUrl());
                jsonObject.put("couponInfo", info);
                jsonObject.put("isCoupon", 1);
            } else {
                jsonObject.put("isCoupon", 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing when ClickThrottle reports the interval hasn't elapsed. The gallery opens only
     * when both storage permissions are granted; a partial grant or a denial only writes a log
     * line.
     */
    public void choosePicture(View view) {
        if (!ClickThrottle.isIntervalElapsed()) {
            return;
        }
        String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        XXPermissions.with(view.getContext()).permission(new String[]{readPermission, writePermission}).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (never) {
                    Log.i("media", "onGranted: 被永久拒绝授权，请手动授予权限");
                }
            }

            @Override
            public void onGranted(List<String> granted, boolean isAll) {
                if (isAll) {
                    openGallery(view.getContext());
                } else {
                    Log.i("media", "onGranted: 获取部分权限成功，但部分权限未正常授予");
                }
            }
        });
    }

    /**
     * With picture null, uploadAndSubmit skips compression and upload, and buildSubmitJson sends
     * no picture URL.
     */
    private void resetPicture() {
        picture.setValue(null);
        addPicVisibility.setValue(View.VISIBLE);
        picDeleteVisibility.setValue(View.GONE);
    }

    /**
     * Callers must ensure goodsInfo has a value. The two try blocks are separate, so a failure
     * while building the icon array does not drop the name, price and id fields.
     */
    private JSONObject buildGoodsJson() {
        CSGGoodsInfo goodsInfo = this.goodsInfo.getValue();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject iconJo = new JSONObject();
        // 构建商品数据
        try {
            // goodsIcon is a one-element array whose single entry is marked isFirst "1".
            iconJo.put("picUrl", this.goodsInfo.getValue().getGoodsImage());
            iconJo.put("isFirst", "1");
            jsonArray.put(iconJo);
            jsonObject.put("goodsIcon", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("goodsName", goodsInfo.getGoodsTitle());
            jsonObject.put("goodsNumber", goodsInfo.getGoodsNumber());
            jsonObject.put("goodsPrice", goodsInfo.getGoodsPrice());
            jsonObject.put("goodsUrl", goodsInfo.getGoodsUrl());
            // Both price fields hold the same typed text, since priceWatcher writes each of them.
            jsonObject.put("goodsSalePrice", goodsInfo.salePrice.getValue());
            jsonObject.put("goodsId", goodsInfo.getGoodsId());
            jsonObject.put("goodsFrom", goodsInfo.getGoodsFrom());
            jsonObject.put("practicalTotalPrice", goodsInfo.practicalTotalPrice.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds login token, user id, app version code and platform first, then product, coupon,
     * activity, shipping, related product, reason and picture. If an exception occurs, the object
     * is returned with the keys added before it.
     */
    private JSONObject buildSubmitJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("loginToken", UserInfoStore.getSsid());
            jsonObject.put("userId", UserInfoStore.getUserId());
            jsonObject.put("v", DeviceInfo.getInstance().appVersionCode);
            jsonObject.put("sa", "and");
            // 构建商品数据
            if (goodsInfo.getValue() != null) {
                jsonObject.put("goodsInfo", buildGoodsJson());
                jsonObject.put("contentTitle", goodsInfo.getValue().getGoodsTitle());
            }
            putCouponInfo(jsonObject);
            putActivityInfo(jsonObject);

            // freeShipping starts as false and is only ever set to true or false, so unboxing
            // always has a value. It is sent as the string "1" or "0", while isCoupon and
            // isActivity are integers.
            boolean shipping = freeShipping.getValue(); //是否包邮
            jsonObject.put("freeShipping", shipping ? "1" : "0");
            putRelatedProduct(jsonObject);

            jsonObject.put("recommentInfo", recommendReason.getValue());
            // With no picture or no upload URL the value is null, and org.json's put removes the
            // mapping for a null value, so "pictures" is then left out.
            jsonObject.put("pictures", picture.getValue() != null ? picture.getValue().getUploadUrl() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds a relatedProducts object with name, product id and subcategory id only when a product
     * is chosen; otherwise the key is absent.
     */
    private void putRelatedProduct(JSONObject jsonObject) {
        try {
            if (relatedProduct.getValue() != null) {
                ProductPlain product = relatedProduct.getValue();
                JSONObject info = new JSONObject();
                info.put("productName", product.getName());
                info.put("productId", product.getProID());
                info.put("productSubId", product.getSubcateID());
                jsonObject.put("relatedProducts", info);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reports the success page with the milliseconds since startTime. Any exception is dropped,
     * including the one thrown when startTime has no value, so tracking cannot stop the caller.
     */
    public void trackPublish(){
        try {
            Map eventParams = EditorEvent.buildEditorPageViewParams("好价发布成功页", "首页底导航加号", null, System.currentTimeMillis() - startTime.getValue());
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), eventParams);

        }catch (Exception e){

        }
    }

    /**
     * Runs on the main thread, so setValue is legal here. It only receives events between register
     * in create and unregister in destroy. An event without a ProductPlain is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(ProductAddFinsh productAddFinsh) {
        if (productAddFinsh != null && productAddFinsh.getProductPlain() != null) {
            relatedEmptyVisibility.setValue(View.VISIBLE);
            relatedProductVisibility.setValue(View.GONE);
            relatedProduct.setValue(productAddFinsh.getProductPlain());
            categoryId.setValue(productAddFinsh.getProductPlain().getSubcateID());
        }
    }

    /**
     * The register call here must be paired with the unregister in destroy, because EventBus holds
     * the subscriber until then.
     */
    @Override
    protected void create() {
        super.create();
        EventBus.getDefault().register(this);
        // The template request is tracked in compositeDisposable, so a clear in postErrorToast
        // cancels it if it is still pending.
        compositeDisposable.add(observe(iRequest.fetchDetailResult(ApiConstants.EDITOR_REASON_URL)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
                // Keeps the default template when the data or its template field is empty. The
                // error consumer below ignores failures, so the default also stays on a network
                // error.
                if (baseResult != null && !TextUtils.isEmpty(baseResult.getData())) {
                    String template = JSON.parseObject(baseResult.getData()).getString("template");
                    if (!TextUtils.isEmpty(template)) {
                        recommendTemplate.setValue(template);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        }));
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: a count of 1 becomes 2 and enables the minus button. There is no upper limit.
     */
    public void increaseGoodsNumber(View view) {
        if (goodsInfo.getValue() != null) {
            CSGGoodsInfo goodsInfo = this.goodsInfo.getValue();
            int goodsNumber = goodsInfo.getGoodsNumber();
            goodsNumber = goodsNumber + 1;
            goodsInfo.setGoodsNumber(goodsNumber);
            if (goodsNumber > 1) {
                minusEnabled.setValue(true);
            }
        }
    }

    /**
     * Example: 3 becomes 2 and minus stays enabled; 2 becomes 1 and minus is disabled; at 1 the
     * count stays 1 and minus is disabled.
     */
    public void decreaseGoodsNumber(View view) {
        if (goodsInfo.getValue() != null) {
            CSGGoodsInfo goodsInfo = this.goodsInfo.getValue();
            int goodsNumber = goodsInfo.getGoodsNumber();
            if (goodsNumber - 1 < 1) {
                minusEnabled.setValue(false);
            } else {
                goodsNumber = goodsNumber - 1;
                if (goodsNumber == 1) {
                    //禁用减按钮
                    minusEnabled.setValue(false);
                } else {
                    minusEnabled.setValue(true);
                }
                goodsInfo.setGoodsNumber(goodsNumber);
            }
        }
    }

    /**
     * Reports the editor page with the time since the base's openTime and contentId as text, which
     * is "0" before any save response has carried an id. Exceptions are dropped.
     */
    @Override
    protected void pause() {
        super.pause();
        try {
            long pauseTime = System.currentTimeMillis();
            long userTime = pauseTime - openTime;
            Map eventParams = EditorEvent.buildEditorPageViewParams("好价编辑器 ", "首页底导航加号", contentId + "", userTime);
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), eventParams);

        } catch (Exception e) {

        }
    }

    /**
     * Dispatches on the clicked view's id. add_sale_info relies on falling through into
     * edit_sale_info.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_main:
                EventBus.getDefault().post(new ExitEditorEvent());
                EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY", null));
                finish();
                break;
            case R.id.continue_send:
                // 再发一条
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/csg/good/price/discern").navigation();
                this.finish();
                break;
            case R.id.shipping:
                // Flips free shipping. The current value is never null, because the field starts
                // as false.
                if (freeShipping.getValue()) {
                    freeShipping.setValue(false);
                } else {
                    freeShipping.setValue(true);
                }
                break;
            case R.id.sale_info:
                // The first tap only shows the coupon row. Later taps clear the coupon, which
                // turns checkedB false, and leave the row shown.
                if (saleInfoVisible.getValue()) {
                    saleInfo.setValue(null);
                } else {
                    saleInfoVisible.setValue(true);
                }
                break;
            // When a coupon already exists, it shows the one-coupon toast and breaks. Otherwise
            // there is no break, and control falls into edit_sale_info to open the coupon form.
            case R.id.add_sale_info:
                if (saleInfo.getValue() != null) {
                    totastInfo.setValue("最多只能添加一个优惠券");
                    break;
                }
            case R.id.edit_sale_info:
                activityEditing.setValue(true);
                activityFormVisible.setValue(true);
                break;
            case R.id.active_info:
                // Same as sale_info for the activity row: the first tap shows it, and later taps
                // clear activityInfo.
                if (activityVisible.getValue()) {
                    activityInfo.setValue(null);
                } else {
                    activityVisible.setValue(true);
                }
                break;
            case R.id.edit_activity_info:
                activityEditing.setValue(false);
                activityFormVisible.setValue(true);
                break;
            // Allows a single activity, as add_sale_info does for coupons, but opens the activity
            // form directly instead of falling through.
            case R.id.add_active_info:
                if (activityInfo.getValue() != null) {
                    totastInfo.setValue("最多只能添加一个活动");
                    break;
                }
                activityEditing.setValue(false);
                activityFormVisible.setValue(true);
                break;
            case R.id.mould:
                //点击模板的操作
                showMouldDialog(view);
                break;
            case R.id.add_pic:
                choosePicture(view);
                break;
            case R.id.delete_pic:
                resetPicture();
                break;
            // Throttled like choosePicture. It opens the selection screen with come_from 3;
            // addProduct is where a ProductAddFinsh event fills in the related product.
            case R.id.add_relatr_product:
                if (!ClickThrottle.isIntervalElapsed()) {
                    break;
                }
                Intent intent = new Intent(view.getContext(), CompareSubSelectActivity.class);
                intent.putExtra("come_from", 3);
                view.getContext().startActivity(intent);
                break;
            case R.id.to_personal:
                EventBus.getDefault().post(new ExitEditorEvent());
                EventBus.getDefault().post(new TypedLabel(4, "PERSONAL_KEY", null));
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives it.
                EventBus.getDefault().postSticky(new ValueHolder(1));
                finish();
                break;
            // Reverses addProduct: swaps the two visibilities back and drops the product, so
            // buildSubmitJson omits relatedProducts.
            case R.id.delete_relate_product:
                relatedEmptyVisibility.setValue(View.GONE);
                relatedProductVisibility.setValue(View.VISIBLE);
                relatedProduct.setValue(null);
                break;
        }
    }

    /**
     * Posts to the main looper because LiveData setValue must run on the main thread, and callers
     * include the io-thread emitter in uploadAndSubmit.
     */
    public void postErrorToast(String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                totastInfo.setValue(message);
                showProgress.setValue(false);
                // clear disposes every tracked subscription, including a running submit chain, but
                // leaves the composite usable for the next submit.
                compositeDisposable.clear();
            }
        });
    }

    /**
     * Chain: the emitter compresses and uploads the picture on an io thread and emits one
     * "successful" value unless the upload failed. flatMap turns that value into the save request,
     * and the result is handled on the main thread. After a failed upload the emitter completes
     * without a value, so no save request is made.
     */
    public void uploadAndSubmit() {
        compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                ExecutorService executor = null;
                boolean uploadFailed = false;
                // With no picture, the emitter goes straight to emitting.
                if (picture.getValue() != null) {
                    //先压缩 在上传
                    List<LocalMedia> cutList = new ArrayList<>();
                    cutList.add(picture.getValue());
                    List<LocalMedia> files = Luban.with(MAppliction.getInstance())
                            .loadMediaData(cutList)
                            .isCamera(false)
                            .setCompressQuality(80)
                            .setFocusAlpha(false)
                            .ignoreBy(500)
                            .get();
                    //压缩 完成 处理 压缩的图片
                    if (files != null && files.size() > 0) {
                        // Compressed paths are applied only when there is one output file per
                        // input. If the single result is null or uncompressed, the original path is used.
                        if (files.size() == cutList.size()) {
                            String image;
                            LocalMedia file = files.get(0);
                            if (file == null || file.getCompressPath() == null) {
                                image = picture.getValue().getOriginalPath();
                            } else {
                                image = file.getCompressPath();
                            }
                            // http is true only for a non-empty path that has an http scheme.
                            // Video or remote media are marked uncompressed with no compress path,
                            // and a local image gets the chosen path. When checkedAndroid_Q() is
                            // true, that path is also set as androidQToPath.
                            boolean isHttp = PictureMimeType.isHasHttp(image);
                            boolean http = TextUtils.isEmpty(image) ? false : isHttp;
                            boolean isVideo = PictureMimeType.isHasVideo(picture.getValue().getMimeType());
                            picture.getValue().setCompressed(!isVideo && !http);
                            picture.getValue().setCompressPath(isVideo || http ? null : image);
                            if (SdkVersionUtils.checkedAndroid_Q()) {
                                picture.getValue().setAndroidQToPath(picture.getValue().getCompressPath());
                            }
                        }
                    }
                    // The latch is counted down in both branches before await is reached, and the
                    // 60-second limit only bounds the wait.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    // A non-empty upload URL means an earlier submit already uploaded this
                    // picture, for example when that save request failed, so the upload is
                    // skipped.
                    if (!TextUtils.isEmpty(picture.getValue().getUploadUrl())) {
                        //已经上传成功了
                        countDownLatch.countDown();
                    } else {
                        // uploadTask.get() blocks this io thread until ImageCutUploadTask returns,
                        // so the upload URL is set before anything is emitted.
                        executor = Executors.newSingleThreadExecutor();
                        FutureTask<BaseResult<String>> uploadTask = new FutureTask<>(new ImageCutUploadTask(picture.getValue()));
                        executor.execute(uploadTask);//开始上传
                        try {
                            BaseResult<String> uploadResult = uploadTask.get();
                            if (uploadResult != null) {
                                // Success is errcode "0". If the data parses to null, the URL
                                // stays empty but the upload is not marked failed, so the post is
                                // saved without a pictures key.
                                if ("0".equals(uploadResult.getErrcode())) {
                                    // 更新
                                    UploadImageInfo info = JSON.parseObject(uploadResult.getData(), UploadImageInfo.class);
                                    if (info != null) {
                                        picture.getValue().setUploadUrl(info.getFileUrl());
                                    }
                                } else {
                                    // An upload error shows a toast and ends the chain below
                                    // without publishing.
                                    uploadFailed = true;
                                    postErrorToast(uploadResult.getErrmsg());
                                }
                            } else {
                                // A null result counts as a failed upload and gets the generic
                                // failure toast.
                                uploadFailed = true;
                                postErrorToast("图片上传失败");
                            }
                        } catch (ExecutionException ex) {
                            ex.printStackTrace();
                            uploadFailed = true;
                            postErrorToast("图片上传失败");
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                            uploadFailed = true;
                            postErrorToast("图片上传失败");
                        } finally {
                            countDownLatch.countDown();
                        }
                    }
                    try {
                        countDownLatch.await(60, TimeUnit.SECONDS);
                    } catch (Exception exception) {
                        exception.printStackTrace();

                    }
                }
                Log.i("Edit", "图片上传结束");
                // Emits only while the subscription is live; after postErrorToast clears the
                // composite it is cancelled and nothing is sent. onError is reached only if onNext
                // or onComplete throws.
                try {
                    if (!e.isCancelled()) {
                        if (!uploadFailed) {
                            e.onNext("successful");
                        }
                        e.onComplete();
                    }
                } catch (Exception ex) {
                    if (!e.isCancelled()) {
                        e.onError(ex);
                    }
                }
                // The upload has finished by now because get returned, so shutdown just lets the
                // executor's thread end.
                if (executor != null) {
                    try {
                        executor.shutdown();
                    } catch (Exception e1) {

                    }
                }

            }
        }, BackpressureStrategy.BUFFER).flatMap(new Function<String, org.reactivestreams.Publisher<String>>() {
            @Override
            public org.reactivestreams.Publisher<String> apply(String responseStr) throws Throwable {
                // The body is built at this point on the io thread, from the LiveData values
                // current after the upload. It is sent as application/json to the save URL, and
                // the response string flows to the consumer below.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), buildSubmitJson().toString());
                return iRequest.submitForm(ApiConstants.EDITOR_SAVE_URL, requestBody);
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String responseStr) throws Exception {
                if (responseStr != null) {
                    // A response that is not JSON throws here, and RxJava passes that to the error
                    // consumer, which shows the send-failure toast.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    int errcode = jsonObject.optInt("errcode");
                    String errmsg = jsonObject.optString("errmsg");
                    Map eventParams;
                    // "data" may be missing, e.g. when the server rejects the post; the errcode
                    // check below then shows the server's message.
                    JSONObject data = jsonObject.optJSONObject("data");
                    // contentId is kept whenever the data carries it, whether or not errcode is 0.
                    if(data != null && data.has("contentId")){
                        contentId = data.optInt("contentId");
                    }
                    // On success the progress is hidden and the server's message is shown, with no
                    // clear of subscriptions. Each branch builds its own analytics params, and the
                    // report below is sent once for either.
                    if (errcode == 0) {
                        eventParams = ContentPublishEvents.buildContentPublishParams("发好价爆料", "首页底导航加号", "发布成功", "");
                        submitSuccess.setValue(true);
                        showProgress.setValue(false);
                        totastInfo.setValue(errmsg);
                    } else {
                        eventParams = ContentPublishEvents.buildContentPublishParams("发好价爆料", "首页底导航加号", "", errmsg);
                        postErrorToast(errmsg);
                    }
                    ContentPublishEvents.reportContentPublish(MAppliction.getInstance(), eventParams);
                } else {
                    // A null response string is treated as a failed send.
                    postErrorToast("发送失败");
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) throws Exception {
                // Errors from the emitter, the save request or the success consumer all end here.
                e.printStackTrace();
                postErrorToast("发送失败");
            }
        }));
    }

    /**
     * The checks run in order: throttle, then a non-empty reason, then a minimum length. Only
     * after all of them are the progress and the function event shown and sent.
     */
    public void submitRecommend() {
        if (!ClickThrottle.isIntervalElapsed()) {
            return;
        }
        if (TextUtils.isEmpty(recommendReason.getValue())) {
            totastInfo.setValue("请填写推荐理由");
            return;
        }
        // length counts UTF-16 chars: a 9-char reason is rejected, and one of 10 or more passes.
        if (recommendReason.getValue().length() < 10) {
            totastInfo.setValue("推荐理由应为10-500个字");
            return;
        }
        // Progress stays on until the success consumer or postErrorToast turns it off.
        showProgress.setValue(true);
        EditorEvent.sendEditorPageFunction(MAppliction.getInstance(), "发好价爆料");
        uploadAndSubmit();
    }


}
