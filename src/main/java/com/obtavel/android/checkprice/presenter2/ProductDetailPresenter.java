/*
 * Presenter for a product or series detail screen. Each request comes from the model as an Rx
 * stream, is observed on the Android main thread and is added to disposables. Results are parsed
 * from JSON, or by B2cParser into maps keyed by section name, and then pushed into the view.
 * toggleCompare builds the detail URL, posts it on EventBus and hands it to setSaleTip, which
 * either fills every section or falls back to showNoData. Price-alert state flows through
 * updatePushStatus and ToggleState events, and ProductPlain records are saved through the model's
 * saveRecord.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.checkprice.model.ProductDetailUrl;
import com.obtavel.android.checkprice.model.ProductLocalInquiry;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.checkprice.ui.ToggleState;
import com.obtavel.android.checkprice.view.detail.ProductDetailCompetView;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.product.contract.ProductDetailContract;
import com.obtavel.android.assemble.util.B2cParser;
import com.obtavel.android.assemble.util.ProductUrls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ProductDetailPresenter extends ProductDetailContract.ProductDetailPresenter {

    /**
     * 处理价格详情页
     *
     * @param result 全部信息
     */
    private void handlePriceDetailJson(String result) {
        // An empty result, a parse failure (jsonObject stays null) or a missing "data" key ends
        // here with no view call and no event.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null && jsonObject.has("data")) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // noticeDetail is handled before the price trends, as the initial alert state
                    // (isInit true).
                    if (data.has("noticeDetail")) {
                        JSONObject notice = data.optJSONObject("noticeDetail");
                        updatePushStatus(notice,true);
                    }
                    if (data.has("priceDetail")) {
                        JSONObject price = data.optJSONObject("priceDetail");
                        if (price != null) {
                            // Each key of priceDetail is taken as a seller name, and only sellers
                            // whose object has priceTrend enter the list. For
                            // {"A":{"priceTrend":"x"},"B":{}} a single item, A, is shown; an empty
                            // list shows nothing.
                            Iterator iterator = price.keys();
                            List<SummaryB2CItem> list = new ArrayList<>();
                            while (iterator.hasNext()) {
                                SummaryB2CItem item = new SummaryB2CItem();
                                String key = (String) iterator.next();
                                item.setSalerName(key);
                                JSONObject salerDetail = price.optJSONObject(key);
                                if (salerDetail != null && salerDetail.has("priceTrend")) {
                                    item.setPriceTrend(salerDetail.optString("priceTrend"));
                                    list.add(item);
                                }
                            }
                            if (list.size() > 0) {
                                if(view!=null) {
                                    view.showSummaries(list);
                                }
                            }
                        }
                    }else{
                        EventBus.getDefault().post(new ToggleState(false));
                    }
                }else{
                    EventBus.getDefault().post(new ToggleState(false));
                }
            }
        }
    }

    /**
     * 查看当前降价是否提醒过
     */
    private void updatePushStatus(JSONObject obj,boolean isInit) {
        // Keys missing from the notice become empty strings, and a null notice produces no dialog
        // call. isInit is true from the price-detail load and false after submitReview.
        if (obj != null) {
            String pushStatus = "";
            String msgStatus = "";
            String pushPrice = "";
            String msgNumber = "";
            if (obj.has("pushStatus")) {
                pushStatus = obj.optString("pushStatus");
            }
            if (obj.has("msgStatus")) {
                msgStatus = obj.optString("msgStatus");
            }
            if(obj.has("pushPrice")){
                pushPrice = obj.optString("pushPrice");
            }
            if(obj.has("msgNumber")){
                msgNumber = obj.optString("msgNumber");
            }
            if(view!=null) {
                view.showReviewDialog(pushStatus, msgStatus,pushPrice,msgNumber,isInit);
            }
        }
    }

    @Override
    public void loadParamsAndSample(String proId) {
        // Sends the cancel-notice request for proId. The message is shown even when the key is
        // absent (null), and only status "1" turns the sale tip off and posts ToggleState(true).
        // RxJava 2 routes an exception thrown in the success consumer, such as malformed JSON, to
        // the error consumer, which posts ToggleState(false).
        disposables.add(((ProductDetailContract.ProductDetailModel) model).cancelSaleTipNotice(proId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            String msg = null;
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.optString("msg");
                            }
                            if (view != null) {
                                view.showMessage(msg);
                            }
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                    if (view != null) {
                                        view.onSaleTipChanged(false);
                                    }
                                    EventBus.getDefault().post(new ToggleState(true));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new ToggleState(false));
                    }
                }));
    }

    @Override
    public void cancelSaleTip(String proId) {
        // Needs an attached view, a model and a non-empty ssid from UserInfoStore; otherwise no
        // request is made. Failures are ignored, so the view keeps its current state.
        if (view != null && model != null) {
            String ssid = UserInfoStore.getSsid();
            if (!TextUtils.isEmpty(ssid)) {
                disposables.add(((ProductDetailContract.ProductDetailModel) model).checkSaleTip(proId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Exception {
                                handlePriceDetailJson(result);
                            }
                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
            }
        }
    }

    @Override
    public void setSaleTip(final boolean isSeries, String url) {
        // An empty URL or a missing model reports failure at once through showNoData.
        if (!TextUtils.isEmpty(url) && model != null) {
            disposables.add(((ProductDetailContract.ProductDetailModel) model).getProductInfo(url)
                    .map(new Function<String, Map>() {
                        @Override
                        public Map apply(String s) throws Exception {
                            // Parsing runs in map, before observeOn, so it happens on whatever
                            // thread the model's stream emits on; only the view calls below are
                            // moved to the main thread.
                            return B2cParser.parseProductDetailPage(isSeries, s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Map>() {
                        @Override
                        public void accept(Map integerListMap) throws Exception {
                            // Each section is read from the parsed map by key and cast to its
                            // model type, and a key absent from the map passes null to that view
                            // method. A failing cast throws inside the consumer, which RxJava 2
                            // sends to the error consumer and so to showNoData.
                            if (integerListMap != null) {
                                if (view != null) {
                                    view.showTags((List) integerListMap.get("navigation"));

                                    view.showSeriesSpu((SeriesItem) integerListMap.get("seriesInfo"),
                                            (ProductSpuInfo) integerListMap.get("productSpuInfo"));

                                    view.showSpuLabels((List) integerListMap.get("productSpuLableItemList"),
                                            true);

                                    view.showProductItems((List) integerListMap.get("proList"));
                                    view.showB2CSummary((SummaryB2CList) integerListMap.get("b2cInfo"));

                                    view.showLocalInquiry((ProductLocalInquiry) integerListMap.get("productLocalInquiry"));

                                    view.showRelateBrand((SummaryRelate) integerListMap.get("video"));

                                    view.showRelateDetail((SummaryRelate) integerListMap.get("random"));

                                    view.showRelateThree((SummaryRelate) integerListMap.get("relateLike"),
                                            (SummaryRelate) integerListMap.get("competingGoods"),
                                            (SummaryRelate) integerListMap.get("fitting"));

                                    view.showReview((ProductReview) integerListMap.get("productReview"));

                                    view.showRelateRank((SummaryRelate) integerListMap.get("problem"));

                                    view.showDetailList((List) integerListMap.get("sortParam"));

                                    view.showRelateParams((SummaryRelate) integerListMap.get("goodThingDetailModels"));
                                    // The summary is reported loaded and progress hidden only after every
                                    // section is set. The return keeps showNoData from running on
                                    // success.
                                    view.onSummaryLoaded();
                                    view.onRequestEnd();
                                    return;
                                }
                            }
                            // Reached when the map is null or the view has detached; with no view,
                            // showNoData does nothing.
                            showNoData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showNoData();
                        }
                    }));
        } else {
            showNoData();
        }
    }

    @Override
    public void checkSale(String proId) {
        if (view != null && model != null) {
            // Loads parameters and sample shops, parsed by parseSampleMap inside map; only the
            // "param", "sampleList", "isSimpleImage" and "ad" entries are used. Errors, including
            // a failing cast, are dropped without any view call.
            disposables.add(((ProductDetailContract.ProductDetailModel) model).getParamAndSample(proId)
                    .map(new Function<String, Map>() {
                        @Override
                        public Map apply(String result) throws Exception {
                            return B2cParser.parseSampleMap(result);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Map>() {
                        @Override
                        public void accept(Map listListMap) throws Exception {
                            if (listListMap != null && view != null) {
                                view.showDetails((List) listListMap.get("param"));
                                view.showShopList((List) listListMap.get("sampleList"),
                                        (Boolean) listListMap.get("isSimpleImage"),
                                        (ShopItem) listListMap.get("ad"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }

    @Override
    public void toggleCompare(boolean isSerious, ProductPlain productPlain, int imageSizeWidth, int imageSizeHeight) {
        if (view != null && model != null) {
            if (productPlain != null) {
                // onRequestStart comes first; the matching onRequestEnd or onRequestFailed is
                // called later from setSaleTip.
                view.onRequestStart();
                String url = "";
                // isSerious picks the series ID or the product ID, and the image width and height
                // go into the URL builder.
                if (isSerious) {
                    url = ProductUrls.buildSeriesDetailUrl(productPlain.getSeriesID(),
                            imageSizeWidth, imageSizeHeight);
                } else {
                    url = ProductUrls.buildProDetailUrl(productPlain.getProID(),
                            imageSizeWidth, imageSizeHeight);
                }
                // The URL is posted on EventBus before loading starts, so subscribers receive it
                // even when the load fails.
                EventBus.getDefault().post(new ProductDetailUrl(url));
                setSaleTip(isSerious, url);
            }
        }
    }

    @Override
    public void loadReviewLike(String id, String type) {
        if (view != null && model != null) {
            disposables.add(((ProductDetailContract.ProductDetailModel) model).getReviewLike(id, type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            // Status "1" marks success; any other or absent status reports false,
                            // along with the message, which is null when its key is absent.
                            // Malformed JSON ends in the empty error consumer, so the view then
                            // hears nothing.
                            JSONObject jsonObject = new JSONObject(result);
                            String msg = null;
                            boolean success = false;
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.optString("msg");
                            }
                            if (jsonObject.has("status")) {
                                String status = jsonObject.optString("status");
                                if (!TextUtils.isEmpty(status)
                                        && status.equals("1")) {
                                    success = true;
                                }
                            }
                            if (view != null) {
                                view.onReviewLike(success, msg);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
        }
    }

    @Override
    public void loadSeriesInfo(ProductPlain rebuild, SeriesItem seriesItem) {
        // The record is filled from the series item and saved only when its name, subcategory or
        // manufacturer is empty; a complete record is left unchanged and is not saved here.
        if (TextUtils.isEmpty(rebuild.getName())
                || TextUtils.isEmpty(rebuild.getSubcateID()) ||
                TextUtils.isEmpty(rebuild.getManuID())) {
            rebuild.setName(seriesItem.getName());
            rebuild.setPrice(seriesItem.getPriceRange());
            rebuild.setSubcateID(seriesItem.getSubcateId());
            // The contrast picture is switched to the 160x120 size: "80x60" is checked first, then
            // "280x210", and any other URL is kept as is. Example: a path containing 80x60 becomes
            // the same path with 160x120. replaceAll reads the size as a regex, which has no
            // special characters here.
            if (seriesItem.getContrastPic().contains("80x60")) {
                rebuild.setPic(seriesItem.getContrastPic().replaceAll("80x60", "160x120"));
            } else if (seriesItem.getContrastPic().contains("280x210")) {
                rebuild.setPic(seriesItem.getContrastPic().replaceAll("280x210", "160x120"));
            } else {
                rebuild.setPic(seriesItem.getContrastPic());
            }
            rebuild.setManuID(seriesItem.getManuId());
            // Without a model the fields are still filled but nothing is saved.
            if (model != null) {
                ((ProductDetailContract.ProductDetailModel) model).saveRecord(rebuild);
            }
        }
    }

    @Override
    public void saveProductRecord(ProductPlain rebuild) {
        // The reverse of loadSeriesInfo's rule: only a record with all three fields set is saved.
        if (!TextUtils.isEmpty(rebuild.getSubcateID())
                && !TextUtils.isEmpty(rebuild.getName())
                && !TextUtils.isEmpty(rebuild.getManuID())) {
            if (model!=null) {
                ((ProductDetailContract.ProductDetailModel) model).saveRecord(rebuild);
            }
        }
    }

    @Override
    public void submitReview(String proId, String favPrice, String smsSwitch, String mobile) {
        if (view != null && model != null) {
            // Without an ssid there is no request and no event.
            String ssid = UserInfoStore.getSsid();
            if (!TextUtils.isEmpty(ssid)) {
                // The query carries proId, ssid and reserveType "2", then mobile, smsSwitch and
                // favPrice appended as given, with the signing parameters from RequestSigner added
                // last.
                String url = String.format("https://api.pricecloud.example/Pro/Reserve_UseBindNumber/V1?ci=and710&proId=%s&ssid=%s&reserveType=%s",
                        proId, ssid, "2") + "&mobile=" + mobile + "&smsSwitch=" + smsSwitch + "&favPrice=" + favPrice;
                url = url + RequestSigner.buildSignParams();
                disposables.add(((ProductDetailContract.ProductDetailModel) model).setSaleTipInfo(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String result) throws Exception {
                                JSONObject jsonObject = new JSONObject(result);
                                // The returned "data" object refreshes the alert dialog with
                                // isInit false, and a response without it changes nothing. A
                                // request failure or malformed JSON posts ToggleState(false).
                                if (jsonObject.has("data")) {
                                    JSONObject obj = jsonObject.optJSONObject("data");
                                    updatePushStatus(obj,false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                EventBus.getDefault().post(new ToggleState(false));
                            }
                        }));

            }
        }
    }

    public void showRelateModules(ProductDetailsActivity activity, ProductDetailCompetView relateModule, SummaryRelate relateBrandModel, SummaryRelate relateRankModel, SummaryRelate relateLeagueModel) {
        // Modules are added in the fixed order brand, rank, league, each only when its list is
        // non-null and non-empty. Example: empty brand, 3 rank items and 2 league items give
        // [rank, league] and a visible view. If all three are empty, the view is set to GONE
        // without calling initWithRelates.
        ArrayList<SummaryRelate> relateSummaries = new ArrayList<>();
        boolean isShowBrandModule = relateBrandModel != null && relateBrandModel.getmList() != null && relateBrandModel.getmList().size() != 0;
        boolean isShowRankModule = relateRankModel != null && relateRankModel.getmList() != null && relateRankModel.getmList().size() != 0;
        boolean isShowLeagueModule = relateLeagueModel != null && relateLeagueModel.getmList() != null && relateLeagueModel.getmList().size() != 0;
        if (!isShowBrandModule && !isShowLeagueModule && !isShowRankModule) {
            relateModule.setVisibility(View.GONE);
        } else {
            if (isShowBrandModule) {
                relateSummaries.add(relateBrandModel);
            }
            if (isShowRankModule) {
                relateSummaries.add(relateRankModel);
            }
            if (isShowLeagueModule) {
                relateSummaries.add(relateLeagueModel);
            }
            relateModule.initWithRelates(activity, relateSummaries);
            relateModule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports failure to the view if one is attached; setSaleTip uses it on every failure path.
     */
    public void showNoData(){
        if(view!=null) {
            view.onRequestFailed();
        }
    }
}
