/*
 * Loads one product's detail page and passes it to a ProductDetailView. loadDetail requests the
 * signed product-info URL, parseDetail turns the JSON reply into a map in the map step before
 * observeOn moves delivery to the Android main thread, and the subscriber sends each map entry to
 * the matching view method. The keys "status", "productInfo", "b2cList" and "videoList" are the
 * contract between parseDetail and the subscriber.
 */
package com.obtavel.android.video.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.api2.ApiUrls;
import com.obtavel.android.video.videoFloat.bean.ProductDetailItem;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailPresenter extends BasePresenter {
    /**
     * May be null, so every callback checks it before use.
     */
    private ProductDetailView view;

    public interface ProductDetailView {
        void showStatus(DataStatusView.Status status);

        void showFooterState(LoadingFooter.State theEnd);

        void showProductInfo(ProductDetailItem item);

        void showB2cList(List<SummaryB2CItem> b2cItems);

        void showVideoList(List<VideoDataModel> videoItems, RefreshType type);
    }

    public ProductDetailPresenter(ProductDetailView view) {
        this.view = view;
    }

    /**
     * type decides whether the header data is refreshed, and page decides whether empty results
     * and errors show as full-screen status or as footer state.
     */
    public void loadDetail(String proId, RefreshType type, int page) {
        NetContent.getJsonObjectRx(ApiUrls.getProInfoUrl(proId, page))
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        return parseDetail(jsonObject);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map data) throws Exception {
                        if (data != null && view != null) {
                            if (data.containsKey("status")) {
                                // With status "1" and page 3, the footer shows TheEnd, and with
                                // page 1 the screen shows NOCONTENT. Because parseDetail stopped
                                // early, the map has no "videoList", so the code below still calls
                                // showVideoList(null, type).
                                if ("1".equals(data.get("status"))) {
                                    if (page > 1) {
                                        view.showFooterState(LoadingFooter.State.TheEnd);
                                    } else {
                                        view.showStatus(DataStatusView.Status.NOCONTENT);
                                    }
                                }
                            }

                            // Product header and B2C list are pushed only on a DEFAULT refresh,
                            // and other refresh types update only the video list.
                            if (type == RefreshType.DEFAULT) {
                                if (data.containsKey("productInfo")) {
                                    view.showProductInfo((ProductDetailItem) data.get("productInfo"));
                                }
                                if (data.containsKey("b2cList")) {
                                    view.showB2cList((List<SummaryB2CItem>) data.get("b2cList"));
                                }
                            }
                            // A missing key sends null, while a present but empty list sends an
                            // empty list.
                            if (data.containsKey("videoList")) {
                                view.showVideoList((List<VideoDataModel>) data.get("videoList"), type);
                            } else {
                                view.showVideoList(null, type);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            // A failure on page 1 shows the full-screen error, and on any other
                            // page it shows a footer network error so rows already shown stay
                            // visible.
                            if (page == 1) {
                                view.showStatus(DataStatusView.Status.ERROR);
                            } else {
                                view.showFooterState(LoadingFooter.State.NetWorkError);
                            }
                        }
                    }
                });
    }

    /**
     * Returns null for a null reply. RxJava 2 treats a null result from map as an error, so that
     * case reaches the error consumer.
     */
    private Map parseDetail(JSONObject object) {
        Map data = null;
        if (object != null) {
            data = new HashMap();
            // Any status other than "1" falls through and the data block is still parsed.
            if (object.has("status")) {
                String status = object.optString("status");
                data.put("status", status);
                // status "1" marks an empty result
                if ("1".equals(status)) {
                    return data;
                }
            }
            // Without a "data" key the map holds at most the status, and the subscriber then shows
            // a null video list.
            if (object.has("data")) {
                JSONObject obj = object.optJSONObject("data");
                ProductDetailItem item = new ProductDetailItem();
                if (obj.has("proId")) {
                    item.setProId(obj.optString("proId"));
                }

                if (obj.has("name")) {
                    item.setName(obj.optString("name"));
                }

                if (obj.has("price")) {
                    item.setPrice(obj.optString("price"));
                }

                if (obj.has("seriesProNum")) {
                    item.setSeriesProNum(obj.optString("seriesProNum"));
                }

                if (obj.has("seriesId")) {
                    item.setSeriesId(obj.optString("seriesId"));
                }

                // Only non-empty picSrc values are kept. For example,
                // [{picSrc:"a"},{picSrc:""},{}] gives ["a"]. If nothing survives, the focus list
                // is left unset on the item.
                if (obj.has("focusList")) {
                    JSONArray array = obj.optJSONArray("focusList");
                    if (array != null) {
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject temp = array.optJSONObject(i);
                            if (temp != null) {
                                if (temp.has("picSrc")) {
                                    String src = temp.optString("picSrc");
                                    if (!TextUtils.isEmpty(src)) {
                                        images.add(src);
                                    }
                                }
                            }
                        }

                        if (images.size() > 0) {
                            item.setFocusList(images);
                        }
                    }
                }

                // Stored whenever "data" exists, even if none of the product fields were present.
                data.put("productInfo", item);

                if (obj.has("b2cInfo")) {
                    JSONArray array = obj.optJSONArray("b2cInfo");
                    if (array != null) {
                        List<SummaryB2CItem> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject temp = array.optJSONObject(i);
                            // Each element is re-serialised and parsed by fastjson, and null
                            // results are skipped.
                            SummaryB2CItem summaryB2CItem = JSON.parseObject(temp.toString(), SummaryB2CItem.class);
                            if (summaryB2CItem != null) {
                                list.add(summaryB2CItem);
                            }
                        }
                        // Added only when b2cInfo is an array, and an empty array yields an empty
                        // list.
                        data.put("b2cList", list);
                    }
                }

                if (obj.has("videoList")) {
                    JSONArray array = obj.optJSONArray("videoList");
                    List<VideoDataModel> list = new ArrayList<>();
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // optString(i) gives the element's JSON text, which fastjson maps to a
                            // VideoDataModel.
                            VideoDataModel model = JSON.parseObject(array.optString(i), VideoDataModel.class);
                            if (model != null) {
                                list.add(model);
                            }
                        }
                    }

                    // Stored even when empty, which the subscriber tells apart from a missing
                    // list.
                    data.put("videoList", list);
                }
            }
        }
        return data;
    }
}
