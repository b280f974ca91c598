/*
 * Fetches one page of a user's question-and-answer records and reports the outcome to an
 * OnOpertListener. getQAdata builds the URL with UserApi and maps the JSON response through
 * parseModel into a map holding either a "status" or a "list" key. It then switches to the Android
 * main thread and picks a listener callback from that key, the list's size and the RefreshType.
 * The subscription is handed to the rxManager inherited from BasePresenter, and each callback
 * checks the public listener field first, so a null listener drops the result.
 */
package com.obtavel.android.personal.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.modle.PersonalQAItem;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalQAProvider extends BasePresenter {

    /**
     * Callbacks through which getQAdata reports a page: onSuccess receives a non-empty list,
     * onFail covers failed DEFAULT loads, setFooterViewState drives the loading footer, and
     * dataStatus shows the no-content state.
     */
    public interface OnOpertListener {

        void onSuccess(RefreshType operate, List datalist);

        void onFail(RefreshType operate);

        void setFooterViewState(LoadingFooter.State state);

        //恢复显示加载数据后的页面
        void dataStatus(boolean isShow, DataStatusView.Status status);
    }

    /**
     * Public and read only when a result arrives, so setting it to null after a request starts
     * drops that request's callbacks.
     */
    public OnOpertListener onOpertListener;

    public PersonalQAProvider(OnOpertListener onOpertListener) {
        this.onOpertListener = onOpertListener;
    }

    /**
     * The captured operate value alone decides which callback runs, while userid and page only
     * shape the URL. Nothing is returned; results arrive only through the listener, on the main
     * thread.
     */
    public void getQAdata(final RefreshType operate, String userid, int page) {
        String url = UserApi.buildMyAskUrl(userid, page);
        rxManager.add(NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {

                        // Runs before observeOn, so JSON parsing happens on the thread that emits
                        // the response, not on the main thread.
                        return parseModel(jsonObject);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map o) throws Exception {
                        if (onOpertListener != null) {
                            if (o != null) {
                                // A non-null map from parseModel holds exactly one of "status" or
                                // "list", so when "status" is absent the "list" branch applies. A
                                // status of "1" ends paging with the TheEnd footer.
                                if (o.containsKey("status")) {
                                    onOpertListener.setFooterViewState(LoadingFooter.State.TheEnd);
                                } else if (o.containsKey("list")) {
                                    List list = (List) o.get("list");
                                    // A null list means the data node or its list array was
                                    // missing, or an item failed to parse. UP shows NetWorkError
                                    // in the footer, DEFAULT calls onFail, and any other type
                                    // resets the footer to Normal.
                                    if (list == null) {
                                        if (operate == RefreshType.UP) {
                                            onOpertListener.setFooterViewState(LoadingFooter.State.NetWorkError);
                                        } else if (operate == RefreshType.DEFAULT) {
                                            onOpertListener.onFail(operate);
                                        } else {
                                            onOpertListener.setFooterViewState(LoadingFooter.State.Normal);
                                        }
                                    } else if (list.size() == 0) {
                                        // An empty page is shown as NOCONTENT through dataStatus
                                        // for DEFAULT, and as the end of the list for any other
                                        // type, e.g. an empty page on UP sets TheEnd.
                                        if (operate == RefreshType.DEFAULT) {
                                            onOpertListener.dataStatus(true, DataStatusView.Status.NOCONTENT);
                                        } else {
                                            onOpertListener.setFooterViewState(LoadingFooter.State.TheEnd);
                                        }
                                    } else {
                                        // This is the same non-empty list checked above, fetched
                                        // again from the map.
                                        onOpertListener.onSuccess(operate, (List) o.get("list"));
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the request, from parseModel or thrown inside the success
                    // consumer all land here: DEFAULT calls onFail, and every other type shows
                    // NetWorkError.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (onOpertListener != null) {
                            if (operate == RefreshType.DEFAULT) {
                                onOpertListener.onFail(operate);
                            } else {
                                onOpertListener.setFooterViewState(LoadingFooter.State.NetWorkError);
                            }
                        }
                    }
                })
        );
    }


    /**
     * Returns null for a null response, a map holding "status" when status is "1", a map holding
     * "list" when data.list parses, and a map holding a null "list" otherwise.
     */
    private Map parseModel(JSONObject jsonObject) {
        Map map = null;
        if (jsonObject != null) {
            map = new HashMap();
            String status = jsonObject.optString("status");
            // When status is "1" the map gets only that key and the data node is never read.
            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                map.put("status", status);
            } else {
                // The null placeholder stays unless the loop below finishes, so a missing data
                // node, a missing list or a failing item all yield a null list.
                map.put("list", null);
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    JSONArray jsonArray = data.optJSONArray("list");
                    // A missing list array throws inside this try, so the "list" key keeps its
                    // null value.
                    try {
                        List list = new ArrayList();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString turns each array element, an object included, into JSON
                            // text for fastjson. Null results are skipped, while an exception from
                            // one item aborts the whole page, dropping the items already parsed.
                            PersonalQAItem item = personalQAItem(jsonArray.optString(i).toString());
                            if(item!=null){
                                list.add(item);
                            }
                        }
                        map.put("list", list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    private PersonalQAItem personalQAItem(String json) {
        // fastjson fills the item through its setters, so setContent raises the reply flag and
        // setTitle copies into shareTitle during this parse.
        PersonalQAItem item = JSON.parseObject(json, PersonalQAItem.class);
        return item;
    }

}
