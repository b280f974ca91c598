/*
 * Loads paged subject lists from SubjectApi for four sources (created, followed, history and
 * involved) and publishes the results through LiveData fields for the UI to observe. Each load
 * method picks a request page from the load type, sends the response text through parseData, then
 * sets the list, the footer state, the empty and no-data views and the total page count. A single
 * page field holds the last page loaded, and all four loaders read and write it. loadCreate also
 * publishes three summary counts and sends them as a SubjectEvent. The delete methods send
 * requests but publish nothing. The status and footer LiveData come from ListViewModel.
 */
package com.obtavel.android.personal.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.personal.bean.SubjectBean;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.view.DataStatusView;

import e3.SubjectApi;

import e4.SubjectEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s8.ResultConsumer;

public class SubjectViewModel extends ListViewModel<SubjectApi> {
    /**
     * Starts at 0. A successful DEFAULT or REFRESH load sets it to 1, and each successful UP load
     * adds one. For example, after a refresh and two load-mores it is 3, and the next UP asks for
     * page 4.
     */
    private int page = 0;
    /**
     * Keys 0, 1 and 2 hold the total, involved and follow counts. Only loadCreate sets it.
     */
    private MutableLiveData<HashMap<Integer, Integer>> totalNum = new MutableLiveData<>();
    public MutableLiveData<List<SubjectBean>> data = new MutableLiveData<>();
    /**
     * Both Void fields are used as signals and are always set to null.
     */
    public MutableLiveData<Void> loadMoreFail = new MutableLiveData<>();
    public MutableLiveData<Void> loadMoreEnd = new MutableLiveData<>();
    /**
     * Holds a View visibility constant rather than a flag.
     */
    public MutableLiveData<Integer> showEmptyView = new MutableLiveData<>();
    /**
     * Set first in every response callback, so it already holds the current load type when data
     * and loadStatus change.
     */
    public MutableLiveData<LoadType> operateMutableLiveData = new MutableLiveData<>();
    /**
     * Refreshed only by DEFAULT and REFRESH loads. UP loads compare against the value stored by
     * the last of those.
     */
    public MutableLiveData<Integer> totalPage = new MutableLiveData<>();


    private EventHelper eventHelper;

    /**
     * Hides showEmptyView and shows the base class status view in its NO_DATA state.
     */
    private void noDataView() {
        showEmptyView.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    public void loadCreate(LoadType operate) {
        // DEFAULT and REFRESH always ask for page 1, and UP asks for page + 1. For example, page 2
        // gives requestPage 3.
        int requestPage = (operate != LoadType.UP) ? 1 : (1 + page);
        observe(iRequest.getCreate(requestPage))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        operateMutableLiveData.setValue(operate);
                        // Only the first load hides the status views. A REFRESH leaves them as
                        // they are.
                        if (operate == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            showEmptyView.setValue(View.GONE);
                        }
                        // Anything other than errcode "0" changes nothing beyond
                        // operateMutableLiveData.
                        if ("0".equals(result.getErrcode())) {
                            Map map = parseData(result.getData(), requestPage);
                            // The counts are published only when all three keys are present. For
                            // example, totalNumber 12, involvedNumber 5 and followNumber 3 give
                            // {0=12, 1=5, 2=3}, and that map is sent in a SubjectEvent together
                            // with 1 and true.
                            if (map.containsKey("involvedNumber") &&
                                    map.containsKey("followNumber") &&
                                    map.containsKey("totalNumber")) {
                                int totalNumber = (int) map.get("totalNumber");
                                int involvedNumber = (int) map.get("involvedNumber");
                                int followNumber = (int) map.get("followNumber");
                                HashMap hashMap = new HashMap<Integer, Integer>();
                                hashMap.put(0, totalNumber);
                                hashMap.put(1, involvedNumber);
                                hashMap.put(2, followNumber);
                                totalNum.setValue(hashMap);
                                sendEvent(new SubjectEvent(1, true, (HashMap) totalNum.getValue()));
                            }
                            List list = (List) map.get("list");
                            // Each page's list replaces the value of data. Nothing is merged here,
                            // so any appending has to happen in the observer.
                            if (list != null && list.size() > 0) {
                                data.setValue(list);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                            } else {
                                // An empty or missing list ends the footer. On a first load or
                                // refresh it also shows the no-data view.
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                                if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                    noDataView();
                                }
                            }
                            if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                page = 1;
                                // This can be null if the response had no totalPage, and the check
                                // below then skips loadMoreEnd.
                                totalPage.setValue((Integer) map.get("totalPage"));
                            } else {
                                page++;
                            }
                            // For example, with totalPage 3 and page 2, an UP asks for page 3, and
                            // 3 >= 3 fires loadMoreEnd. When totalPage is 1, the first load fires
                            // it too.
                            if (totalPage.getValue() != null && requestPage >= totalPage.getValue()) {
                                loadMoreEnd.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 默认加载
                        if (operate == LoadType.DEFAULT) {
                            // Sets data to its current value again, so observers run once more
                            // with the list they already have.
                            data.setValue(data.getValue());
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Same flow as loadCreate without the summary counts. A failed DEFAULT or REFRESH shows the
     * no-data view.
     */
    public void loadFollow(LoadType operate) {
        int requestPage = (operate != LoadType.UP) ? 1 : (1 + page);
        observe(iRequest.getFollow(requestPage))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        operateMutableLiveData.setValue(operate);
                        if (operate == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            showEmptyView.setValue(View.GONE);
                        }
                        if ("0".equals(result.getErrcode())) {
                            Map map = parseData(result.getData(), requestPage);
                            List list = (List) map.get("list");
                            if (list != null && list.size() > 0) {
                                data.setValue(list);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                            } else {
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                                if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                    noDataView();
                                }
                            }
                            if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                page = 1;
                                totalPage.setValue((Integer) map.get("totalPage"));
                            } else {
                                page++;
                            }
                            if (totalPage.getValue() != null && requestPage >= totalPage.getValue()) {
                                loadMoreEnd.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 默认加载或刷新
                        if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                            data.setValue(data.getValue());
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Same flow as loadFollow, using the history request.
     */
    public void loadHistory(LoadType operate) {
        int requestPage = (operate != LoadType.UP) ? 1 : (1 + page);
        observe(iRequest.getHistory(requestPage))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        operateMutableLiveData.setValue(operate);
                        if (operate == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            showEmptyView.setValue(View.GONE);
                        }
                        if ("0".equals(result.getErrcode())) {
                            Map map = parseData(result.getData(), requestPage);
                            List list = (List) map.get("list");
                            if (list != null && list.size() > 0) {
                                data.setValue(list);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                            } else {
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                                if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                    noDataView();
                                }
                            }
                            if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                page = 1;
                                totalPage.setValue((Integer) map.get("totalPage"));
                            } else {
                                page++;
                            }
                            if (totalPage.getValue() != null && requestPage >= totalPage.getValue()) {
                                loadMoreEnd.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 默认加载或刷新
                        if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                            data.setValue(data.getValue());
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Same flow as loadFollow, using the involved request.
     */
    public void loadInvolved(LoadType operate) {
        int requestPage = (operate != LoadType.UP) ? 1 : (1 + page);
        observe(iRequest.getInvolved(requestPage))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        operateMutableLiveData.setValue(operate);
                        if (operate == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            showEmptyView.setValue(View.GONE);
                        }
                        if ("0".equals(result.getErrcode())) {
                            Map map = parseData(result.getData(), requestPage);
                            List list = (List) map.get("list");
                            if (list != null && list.size() > 0) {
                                data.setValue(list);
                                loadStatus.setValue(LoadingFooter.State.Normal);
                            } else {
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                                if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                    noDataView();
                                }
                            }
                            if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                                page = 1;
                                totalPage.setValue((Integer) map.get("totalPage"));
                            } else {
                                page++;
                            }
                            if (totalPage.getValue() != null && requestPage >= totalPage.getValue()) {
                                loadMoreEnd.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // 默认加载或刷新
                        if (operate == LoadType.DEFAULT || operate == LoadType.REFRESH) {
                            data.setValue(data.getValue());
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Always returns a map that holds "theEnd" set to true. Null or empty data returns only that
     * entry. Otherwise the map also gets "list", parsed into SubjectBean objects, and each of
     * totalNumber, involvedNumber, followNumber and totalPage whose key is present. If the JSON
     * has no "list" array, calling toString on the null array throws. The exception is caught and
     * printed, and the map comes back without "list", which the loaders treat as an empty page.
     */
    public static Map parseData(String data, int page) {
        Map map = new HashMap<String, Boolean>();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return map;
            }
            JSONArray jsonArray;
            // Integers are stored as Integer objects, which is why the callers can cast them
            // straight to int or Integer.
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject != null) {
                jsonArray = jsonObject.getJSONArray("list");
                List<SubjectBean> subjectBeanList = GsonUtil.GsonParser.parseList(jsonArray.toString(), SubjectBean.class);
                map.put("list", subjectBeanList);
                if (jsonObject.containsKey("totalNumber")) {
                    map.put("totalNumber", jsonObject.getInteger("totalNumber"));
                }
                if (jsonObject.containsKey("involvedNumber")) {
                    map.put("involvedNumber", jsonObject.getInteger("involvedNumber"));
                }
                if (jsonObject.containsKey("followNumber")) {
                    map.put("followNumber", jsonObject.getInteger("followNumber"));
                }
                if (jsonObject.containsKey("totalPage")) {
                    map.put("totalPage", jsonObject.getInteger("totalPage"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Sends the delete request for subjectId. A failure is only printed, and no LiveData changes
     * either way.
     */
    public void delUserSubject(int position, int subjectId) {
        observe(iRequest.deleteUserSubject(subjectId))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        if ("0".equals(result.getErrcode())) {
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same as delUserSubject, but takes the id as a String and sends the involved delete request.
     */
    public void delInvolved(int position, String subjectId) {
        observe(iRequest.deleteInvolved(subjectId))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        if ("0".equals(result.getErrcode())) {
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    public void onClick(View view) {
        view.getId();
    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }
}
