/*
 * Holds the compare screen's state in LiveData and changes it through CompareApi calls: loading
 * the compare list and related labels, adding and deleting products, and refreshing one product.
 * Every subscription is added to compositeDisposable. Most calls use the inherited iRequest and
 * observe, while loadProductDetail builds its own client and picks its own threads. Besides the
 * LiveData updates, results are posted on the default EventBus as TextHolder,
 * ProductInfoListHolder, ProductInfoHolder, EmptyBean and ProductCompareFinsh events.
 * selectedProducts is kept in step with products: a reload keeps only the selections whose pkId is
 * still listed, and adding by sku ids marks products already in the list and sends only the rest
 * to the server.
 */
package com.obtavel.android.checkprice.comparenew.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.comparenew.api.CompareApi;
import com.obtavel.android.checkprice.holder.EmptyBean;
import com.obtavel.android.checkprice.holder.ProductInfoHolder;
import com.obtavel.android.checkprice.holder.ProductInfoListHolder;
import com.obtavel.android.checkprice.holder.TextHolder;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.ApiClient;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProductCompareMainViewModel extends MVVMViewModel<CompareApi> {
    public MutableLiveData<List<CompareSCLableItem>> labels = new MutableLiveData<>();
    /**
     * Starts true. loadCompareList sets it false only when a load returns at least PAGE_SIZE
     * products.
     */
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>(false);
    /**
     * The current compare list. Checked flags are changed on its entries in place, and then the
     * same list is set again to notify observers.
     */
    public MutableLiveData<List<CSGProductInfo>> products = new MutableLiveData<>();
    /**
     * May be null: deleteProduct sets it to null, and so does a reload when no selection existed.
     * addSelectedProduct creates a new list when it is null.
     */
    public MutableLiveData<List<CSGProductInfo>> selectedProducts = new MutableLiveData<>();
    private final int PAGE_SIZE = 10;
    private OnCompareStateListener stateListener;
    /**
     * Reset to false after a successful delete.
     */
    public MutableLiveData<Boolean> deleteFlag = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> submitFlag = new MutableLiveData<>(false);

    /**
     * Entries with the same skuId are re-marked as checked. The product is appended only when no
     * entry matched. With 3 entries and one match, count is 2, so nothing is added; an empty list
     * gives 0 >= 0, so the product is added. A missing selectedProducts list is created first.
     */
    private void addSelectedProduct(CSGProductInfo add) {
        if (selectedProducts.getValue() == null) {
            selectedProducts.setValue(new ArrayList<>());
        }
        int count = 0;
        for (int i = 0; i < selectedProducts.getValue().size(); i++) {
            if (selectedProducts.getValue().get(i).getSkuId().equals(add.getSkuId())) {
                selectedProducts.getValue().get(i).setChecked(true);
            } else {
                count++;
            }
        }
        if(count >= selectedProducts.getValue().size()) {
            selectedProducts.getValue().add(add);
        }

    }

    /**
     * partId is sent as the subId field, the device-ID field carries DeviceInfo's channel value,
     * and the sid is sent as a string. The returned products are not stored in this model; they go
     * out only as events.
     */
    public void addToCompare(Context context, String partId, String skuIds) {
        compositeDisposable.add(observe(iRequest.addCompareProducts(ApiConstants.PK_ADD_URL,
                partId, skuIds,
                UserInfoStore.getSid() + "", DeviceInfo.getInstance().channel, DeviceInfo.getInstance().appVersionCode, "and"))
                .subscribe(new Consumer<BaseResult<List<CSGProductInfo>>>() {
                    @Override
                    public void accept(BaseResult<List<CSGProductInfo>> baseResult) throws Throwable {
                        // A non-zero errcode shows its message. Code 406 also posts the same
                        // TextHolder for partId that a success posts.
                        if (!baseResult.getErrcode().equals("0")) {
                            ToastUtils.showLongToastText(context, baseResult.getErrmsg());
                            if (baseResult.getErrcode().equals("406")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(partId));
                            }
                            return;
                        }

                        if (baseResult == null || baseResult.getData().size() == 0) {
                            return;
                        }
                        // Events go out in this order: the part id, then the added products, then
                        // ProductCompareFinsh.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(partId));
                        List<CSGProductInfo> products = baseResult.getData();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductInfoListHolder(products));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductCompareFinsh());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        ToastUtils.showLongToastText(MAppliction.getInstance(), "网络错误,稍后重试");
                    }
                }));
    }

    public void deleteProduct(Context context, String ids, boolean silent) {
        compositeDisposable.add(observe(iRequest.deleteCompareProducts(ApiConstants.PK_DELETE_URL, ids,
                DeviceInfo.getInstance().appVersionCode, "and"))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        // Errors go to the inherited totastInfo rather than a direct toast. silent
                        // hides only the success message, never an error.
                        if (!baseResult.getErrcode().equals("0")) {
                            totastInfo.setValue(baseResult.getErrmsg());
                            return;
                        }

                        if (!silent) {
                            totastInfo.setValue("删除成功");
                        }

                        // Success leaves delete mode, drops the whole selection to null, and then
                        // posts ProductCompareFinsh.
                        deleteFlag.setValue(false);
                        selectedProducts.setValue(null);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductCompareFinsh());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        ToastUtils.showLongToastText(MAppliction.getInstance(), "网络错误,稍后重试");
                    }
                }));
    }

    public void loadCompareList(Context context, String sid, String subId) {

        // A non-zero errcode or a network error leaves all LiveData unchanged; the error is only
        // printed.
        compositeDisposable.add(observe(iRequest.fetchCompareList(ApiConstants.getPkListUrl(sid, subId)))
                .subscribe(new Consumer<BaseResult<List<CSGProductInfo>>>() {
                    @Override
                    public void accept(BaseResult<List<CSGProductInfo>> baseResult) throws Throwable {
                        if (!baseResult.getErrcode().equals("0")) {
                            return;
                        }

                        List<CSGProductInfo> products = baseResult.getData();
                        // An empty or missing list keeps hasMore true, hides the empty view and
                        // leaves the selection as it was. products is still set to that empty or
                        // null value below.
                        if (products == null || products.size() == 0) {
                            hasMore.setValue(true);
                            showEmpty.setValue(false);
                        } else {
                            // Example: 10 products set hasMore to false, while 4 set it to true.
                            if (products.size() >= PAGE_SIZE) {
                                hasMore.setValue(false);
                            } else {
                                hasMore.setValue(true);
                            }

                            // keep only the selected products that are still in the list, marked as checked
                            List<CSGProductInfo> selectedValues = new ArrayList<>();
                            // Example: with selected pkIds 5 and 9 and a new list holding 5 and 7,
                            // product 5 in the new list is checked and becomes the whole
                            // selection, and 9 is dropped. The selection then holds the new list's
                            // objects rather than the old ones.
                            if (selectedProducts != null && selectedProducts.getValue() != null) {
                                for (int i = 0; i < selectedProducts.getValue().size(); i++) {
                                    for (int j = 0; j < products.size(); j++) {
                                        if (selectedProducts.getValue().get(i).getPkId() == products.get(j).getPkId()) {
                                            products.get(j).setChecked(true);
                                            selectedValues.add(products.get(j));
                                        }
                                    }
                                }

                                selectedProducts.setValue(selectedValues);
                            } else {
                                selectedProducts.setValue(null);
                            }

                        }

                        // Always published on success, followed by an EmptyBean event.
                        ProductCompareMainViewModel.this.products.setValue(products);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyBean());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void loadLabels(String subId, int skuIds) {

        // subId and skuIds fill RELATE_PK_LIST_URL_FMT's placeholders (subcateId, num) in that order. A null response
        // keeps the previous labels.
        String url = String.format(ProductUrls.RELATE_PK_LIST_URL_FMT, subId, skuIds);
        compositeDisposable.add(observe(iRequest.fetchLabels(url))
                .subscribe(new Consumer<List<CompareSCLableItem>>() {
                    @Override
                    public void accept(List<CompareSCLableItem> baseResult) throws Throwable {

                        if (baseResult != null) {
                            labels.setValue(baseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures are only printed, so labels keep their last value.
                        throwable.printStackTrace();
                    }
                }));
    }

    public void addProductsBySkuIds(Context context, String skuIds, String partId) {
        // With no list loaded yet, the whole skuIds string is sent unchanged.
        List<CSGProductInfo> products = this.products.getValue();
        if (products == null || products.size() == 0) {
            addToCompare(context, partId, skuIds);
        } else {
            // Only a pair of comma-separated ids is handled. Any other count changes nothing and
            // sends nothing.
            String[] values = skuIds.split(",");
            String insertIds = "";
            if (values.length == 2) {
                // Each counter counts the list entries that do not match its id, so a count equal
                // to the list size means that id is absent. Example: with list skus A, B, C and
                // input "B,D", B is checked and selected, c0Count is 2 and c1Count is 3, so only D
                // is sent.
                int c0Count = 0;
                int c1Count = 0;
                for (int i = 0; i < products.size(); i++) {
                    if (values[0].equals(products.get(i).getSkuId())) {
                        products.get(i).setChecked(true);
                        addSelectedProduct(products.get(i));
                    } else {
                        c0Count++;
                    }

                    if (values[1].equals(products.get(i).getSkuId())) {
                        products.get(i).setChecked(true);
                        addSelectedProduct(products.get(i));

                    } else {
                        c1Count++;
                    }
                }

                // Sets the same list again so observers see the new checked flags.
                this.products.setValue(products);

                // only the ids not found in the current list are sent to the server
                if (c0Count >= products.size()) {
                    // When the first id is absent, insertIds becomes just that id.
                    insertIds = TextUtils.isEmpty("") ? "" + values[0] : ("," + values[0]);
                }
                if (c1Count >= products.size()) {
                    // The second absent id is added after a comma, or stands alone if the first id
                    // was found. If both ids were found, insertIds stays empty and no request is
                    // made.
                    insertIds = TextUtils.isEmpty(insertIds) ? values[1] : (insertIds + "," + values[1]);
                }
                Logger.logError("aaaaaaaaaaaaaaaa", "=================== insertIds " + insertIds);

                if (!TextUtils.isEmpty(insertIds)) {
                    addToCompare(context, partId, insertIds);
                }
            }
        }
    }

    public void setStateListener(OnCompareStateListener l) {
        stateListener = l;
    }

    public void loadProductDetail(String pkId, String skuId) {
        // Uses a fresh CompareApi from ApiClient, runs on a new thread and delivers on the main
        // thread. The result reaches listeners only as a ProductInfoHolder event followed by
        // ProductCompareFinsh.
        compositeDisposable.add(ApiClient.getInstance().create(CompareApi.class).fetchProductInfo(ApiConstants.PK_UPDATE_URL,
                pkId, skuId, DeviceInfo.getInstance().channel, DeviceInfo.getInstance().appVersionCode, "and")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<CSGProductInfo>>() {
                    @Override
                    public void accept(BaseResult<CSGProductInfo> baseResult) throws Throwable {
                        if (!baseResult.getErrcode().equals("0")) {
                            ToastUtils.showLongToastText(MAppliction.getInstance(), baseResult.getErrmsg());
                            return;
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductInfoHolder(baseResult.getData()));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ProductCompareFinsh());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        ToastUtils.showLongToastText(MAppliction.getInstance(), "网络错误,稍后重试");
                    }
                }));
    }

    public interface OnCompareStateListener {
        void onStateChanged(boolean selectMode);
    }
}
