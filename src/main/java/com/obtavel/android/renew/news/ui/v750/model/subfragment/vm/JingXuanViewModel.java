/*
 * Backs the featured home feed: it sends requests through the inherited NewsApiService, reads each
 * BaseResult's errcode and data, and publishes outcomes through LiveData fields that the bound
 * view observes. loadJingXuanList pages the main list, tracks pageIndex, and can fall back to a
 * cached first page. loadMainNews builds header items and posts sign-in and activity events on the
 * EventBus. loadBubbles, collect, closeMessage and markMessageRead each pair one request with its
 * own result and error handler. onClick opens the shortcut destinations and reads the page name
 * from an EventHelper that must be set before any click.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.common.AppConfig;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.equip.bean.EquipContentNew;
import com.obtavel.android.helpchoose.HelpChooseActivity;
import com.obtavel.android.hotSale.ui.HotSaleMainActivity;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.renew.event.ActivityInfoEvent;
import com.obtavel.android.renew.event.SignInStateEvent;
import com.obtavel.android.renew.news.api.NewsApi;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.renew.news.model.newbean.JingXuanBean;
import com.obtavel.android.renew.news.ui.v750.CommunityActivity;
import com.obtavel.android.renew.news.ui.v750.bean.MainBannerBean;
import com.obtavel.android.renew.news.ui.v750.bean.MainNewsBean;
import com.obtavel.android.renew.news.util.NewsCacheUtil;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.json.ZolJsonArray;
import com.obtavel.json.ZolJsonObject;

import loadtype.LoadType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import functions.ResultConsumer;
import request.NewsApiService;

public class JingXuanViewModel extends ListViewModel<NewsApiService> {
    /**
     * Holds the raw list parsed by DataParser: a page just loaded, the cached page, or its own
     * value re-emitted after a failed default load.
     */
    public MutableLiveData jingXuanList = new MutableLiveData<>();

    /**
     * loadMoreEndEvent fires when a non-default load parses to a null list; loadMoreEmptyEvent
     * fires when it parses to an empty list.
     */
    public MutableLiveData<Void> loadMoreEndEvent = new MutableLiveData<>();
    public MutableLiveData<Void> loadMoreEmptyEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();

    public MutableLiveData<LoadType> loadType = new MutableLiveData<>();

    public MutableLiveData<Integer> newestNumber = new MutableLiveData<>();

    public MutableLiveData<Integer> collectPosition = new MutableLiveData<>();
    public MutableLiveData<String> collectNumText = new MutableLiveData<>();
    /**
     * The last page loaded with items. Default and refresh loads reset it to 1, and a load-more
     * that returns items adds one.
     */
    private int pageIndex = 0;
    /**
     * The row whose collect request is in flight; collectContent copies it into a local before
     * sending, so the reply goes to that row.
     */
    private int collectingPosition;
    public MutableLiveData<Integer> closeMessagePosition = new MutableLiveData<>();

    public MutableLiveData<List<String>> bubbleTexts = new MutableLiveData<>();

    public MutableLiveData<List<JingXuanBean>> items = new MutableLiveData<>();
    private void collectContent(int cid, int opid, boolean isComment){
        // Captured as a final local so that a later collect call, which overwrites
        // collectingPosition, cannot change which row this reply updates.
        final int position = collectingPosition;
        observe(((NewsApiService)iRequest).goCollection(UserManager.getUserId(),UserManager.getToken(),opid,cid))
                .subscribe(result -> {
                    onCollectResult(position, result);
                }, throwable -> {
                    onCollectError(throwable);
                });
    }

    /**
     * Starts the activity and ignores ActivityNotFoundException, so a missing target leaves the
     * screen unchanged instead of crashing.
     */
    private void startActivityIfPresent(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
    /**
     * Only errcode "0" publishes the position, letting the view drop that message; any other code
     * is ignored.
     */
    private void onCloseMessageResult(int position, BaseResult result) throws Throwable {
        String status = result.getErrcode();
        switch (status) {
            case "0":
                AppLogger.INSTANCE.log("关闭消息");
                closeMessagePosition.setValue(position);
                break;
            default:
                break;
        }
    }
    /**
     * The data is a JSON string whose "bangNiXuan" array is copied element by element into a new
     * list. Null data or a non-zero errcode publishes nothing.
     */
    private void onBubblesResult(BaseResult result) throws Throwable {
        String status = result.getErrcode();
        switch (status) {
            case "0":
                if (result.getData() == null) {
                    break;
                }
                ZolJsonObject zolJsonObject = new ZolJsonObject((String) result.getData());


                ZolJsonArray bubbles = zolJsonObject.getJSONArray("bangNiXuan");
                List<String> texts = new ArrayList<String>();
                for (int i = 0; i < bubbles.length(); i++) {
                    texts.add(bubbles.getString(i));
                    AppLogger.INSTANCE.log("气泡值："+bubbles.getString(i));
                }
                bubbleTexts.setValue(texts);

                break;
            default:
                break;
        }
    }

    private void onMainNewsResult(BaseResult result) throws Throwable {
        String status = result.getErrcode();
        switch (status) {
            case "0":
                if (result.getData() == null) {
                    break;
                }
                MainNewsBean mainNewsBean = JSON.parseObject((String) result.getData()).toJavaObject(MainNewsBean.class);
                List<JingXuanBean> mainNewIconList = new ArrayList<>();
                // Sign-in state is posted on every successful reply, with isSign 1 read as signed
                // in; the activity event follows only when activity info is present.
                EventBus.getDefault().post(new SignInStateEvent(mainNewsBean.getIsSign() == 1, mainNewsBean.getActivityLogo(), true));

                if (mainNewsBean.getActivityInfo() != null) {
                    EventBus.getDefault().post(new ActivityInfoEvent(mainNewsBean.getActivityInfo()));

                }

                // The diamond-position item is added only for a non-empty list. It carries a
                // single banner only when the activity info has a non-empty banner picture.
                if(mainNewsBean.getDiamondPosition() != null && mainNewsBean.getDiamondPosition().size()>0){
                    JingXuanBean jxbean = new JingXuanBean();;
                    jxbean.setDiamondPosition(mainNewsBean.getDiamondPosition());
                    if (mainNewsBean.getActivityInfo() != null && !TextUtils.isEmpty(mainNewsBean.getActivityInfo().getBannerPic())) {
                        jxbean.setSingleBanner(new MainBannerBean(mainNewsBean.getActivityInfo().getBannerPic(), mainNewsBean.getActivityInfo().getBannerJumpUrl(), mainNewsBean.getActivityInfo().getBannerJumpType()));
                    }
                    jxbean.setType(1001);
                    mainNewIconList.add(jxbean);
                }

                //小报板
                if ( mainNewsBean.getLittleBaoBan() != null) {
                    JingXuanBean jxbean = new JingXuanBean();;
                    jxbean.setLittleBaoBan(mainNewsBean.getLittleBaoBan());
                    jxbean.setType(1002);
                    mainNewIconList.add(jxbean);
                }

                // Published even when empty, so observers get an empty header list for a reply
                // with neither section.
                items.setValue(mainNewIconList);
                break;
            default:
                break;
        }
    }

    private static void printError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }
    /**
     * Errcode "0" with data publishes the row position and its formatted collect count. Codes
     * "40200" and "40201" show the server message as a toast, and any other code is ignored.
     */
    private void onCollectResult(int position, BaseResult result) throws Throwable {
        String status = result.getErrcode();
        switch (status) {
            case "0":
                if (result.getData() == null) {
                    break;
                }
                collectPosition.setValue(position);collectNumText.setValue(((CommonBean) result.getData()).getCollectNumFormat());
                break;

            case "40200":
            case "40201":

                totastInfo.setValue(result.getErrmsg());
                break;

            default:
                break;
        }
    }
    private static void onMarkReadResult(BaseResult result) throws Throwable {
        String status = result.getErrcode();
        switch (status) {
            case "0":

                AppLogger.INSTANCE.log("消息已读");
                break;
            default:
                break;
        }
    }
    private static void onCloseMessageError(Throwable throwable) throws Throwable {
    }
    private static void onBubblesError(Throwable throwable) throws Throwable {
    }
    private static void onCollectError(Throwable throwable) throws Throwable {
    }
    private static void onReadError(Throwable throwable) throws Throwable {
    }

    /**
     * Swaps the content for the status view in its no-data state.
     */
    private void showNoDataView() {
        contentVisibility.setValue(View.GONE);
        dataStatuses.setValue(DataStatusView.DataStatus.NO_DATA);
        dataStatusVisible.setValue(View.VISIBLE);
    }

    public void closeMessage(int position){
        observe(((NewsApiService)iRequest).closeMessage(UserManager.getUserId(),UserManager.getToken()))
                .subscribe(result -> {
                    onCloseMessageResult(position, result);
                }, throwable -> {
                    onCloseMessageError(throwable);
                });
    }

    public void collect(int position, List<JingXuanBean> item, boolean isComment){
        // When not logged in, this opens login and sends no request.
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin();
        } else {
            EquipContentNew newitem = item.get(position).getList().getEquipItemInfo();
            // Toggles the state: an item with isCollect 1 sends opid 0, and any other value sends
            // 1.
            int opid = newitem.getIsCollect() == 1 ? 0 : 1;
            collectingPosition = position;
            collectContent(newitem.getContentId(),opid,isComment);
        }
        
    }

    public void loadBubbles(){
        observe(((NewsApiService)iRequest).getBubbles(NewsApi.JINGXUAN_GET_BUBBLES))
                .subscribe(result -> {
                    onBubblesResult(result);
                }, throwable -> {
                    onBubblesError(throwable);
                });
    }

    /**
     * Only a default load reads the cache, parsed as page 1. A null cache, a null parse result or
     * a missing "list" entry leaves the current state unchanged.
     */
    public void loadFromCache(LoadType type) {
        if (type == LoadType.DEFAULT) {
            String content = NewsCacheUtil.getJingXuanCache();
            if (content != null) {
                Map<String, Object> map = DataParser.parseJingXuanListData(content, 1);
                List list = null;
                if (map != null) {
                    list = (List) map.get("list");
                }
                if (list != null) {
                    jingXuanList.setValue(list);
                    dataStatusVisible.setValue(View.GONE);
                }
            }
        }
    }

    public void loadMainNews() {
        observe(((NewsApiService)iRequest).getMainNews(NewsApi.getMainNewsUrl()))
                .subscribe(result -> {
                    onMainNewsResult(result);
                }, throwable -> {
                    printError(throwable);
                });
    }

    /**
     * 加载数据列表
     *
     * @param type
     */
    @SuppressLint("CheckResult")
    public void loadJingXuanList(final LoadType type) {
        // Example: with pageIndex 3, an UP load requests page 4; DEFAULT and REFRESH always
        // request page 1. Only DEFAULT passes true as the URL's second argument.
        final int currentPage = type == LoadType.UP ? pageIndex + 1 : 1;
        String url = NewsApi.getJingXuanListUrl(currentPage, type == LoadType.DEFAULT);
        observe(((NewsApiService)iRequest).getJingXuanList(url))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        loadType.setValue(type);
                        // On a default load, the status view and content are hidden before the
                        // reply is parsed.
                        if (type == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            contentVisibility.setValue(View.GONE);
                        }
                        Map<String, Object> map = DataParser.parseJingXuanListData(result.getData(), currentPage);
                        // Saves only page 1, and only when the application has caching enabled, so
                        // loadFromCache restores the first page.
                        if (MAppliction.getInstance().isCacheEnabled()) {
                            if (currentPage == 1) {
                                NewsCacheUtil.saveJingXuanCache(result.getData());
                            }
                        }
                        List list = (List) map.get("list");
                        // A non-empty list replaces the list value and resets the footer. A null
                        // list ends paging (end event and TheEnd footer). An empty list raises the
                        // empty load-more event. On a default load, both null and empty lists show
                        // the no-data view instead.
                        if (list != null && list.size() > 0) {
                            jingXuanList.setValue(list);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            // Keeps pageIndex equal to the last page loaded: continuing the
                            // example, page 4 with items takes pageIndex from 3 to 4. newestNumber
                            // is published only for default and refresh loads.
                            if (type == LoadType.DEFAULT || type == LoadType.REFRESH) {
                                pageIndex = 1;
                                newestNumber.setValue((Integer) map.get("newestNumber"));
                            } else {
                                pageIndex++;
                            }
                        } else if (list == null) {
                            if (type == LoadType.DEFAULT) {
                                showNoDataView();
                            } else {
                                loadMoreEndEvent.setValue(null);
                                loadStatus.setValue(LoadingFooter.State.TheEnd);
                            }
                        } else {
                            if (type == LoadType.DEFAULT) {
                                showNoDataView();
                            } else {
                                loadMoreEmptyEvent.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed default load keeps the screen populated, adding the cached
                        // first page when caching is enabled. Other load types only switch the
                        // footer to its network-error state.
                        if (type == LoadType.DEFAULT) {
                            // re-emit the current list so observers refresh
                            jingXuanList.setValue(jingXuanList.getValue());
                            if (MAppliction.getInstance().isCacheEnabled()) {
                                loadFromCache(type);
                            }
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }
    public void markMessageRead(int messageId, int position){
        observe(((NewsApiService)iRequest).readMessage(UserManager.getUserId(),UserManager.getToken(),messageId))
                .subscribe(result -> {
                    onMarkReadResult(result);
                }, throwable -> {
                    onReadError(throwable);
                });
    }

    private EventHelper eventHelper;
    public EventHelper getEventHelper() {
        return eventHelper;
    }

    /**
     * Each branch is debounced with DoubleUtils.isFastDoubleClick keyed on the view id. Every
     * branch except huodong passes the EventHelper page name as sourcePage; huodong uses a fixed
     * string. Ranking opens a web view at the configured base URL plus a fixed path. Calendar
     * navigates through RouterUtil with a Bundle instead of an Intent.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bangnixuan:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Intent intent = new Intent(view.getContext(), HelpChooseActivity.class);
                    intent.putExtra("sourcePage", eventHelper.getPageName());
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.huodong:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Intent intent = new Intent(view.getContext(), ProductAssembleSquareActivity.class);
                    intent.putExtra("sourcePage", "精选首页");
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.huati:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Intent intent = new Intent(view.getContext(), CommunityActivity.class);
                    intent.putExtra("sourcePage", eventHelper.getPageName());
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.calendar:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", eventHelper.getPageName());
                    RouterUtil.navigate("/product/newProductCalendar", bundle);
                }
                break;
            case R.id.ranking:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Intent intent = new Intent(view.getContext(), XBWebViewActivity.class);
                    intent.putExtra("sourcePage", eventHelper.getPageName());
                    intent.putExtra("url", AppConfig.ServerConfig.getInstance().getBaseUrl() + "/products/zolhotlist.html");
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.hot_sale:
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    Intent intent = new Intent(view.getContext(), HotSaleMainActivity.class);
                    intent.putExtra("sourcePage", eventHelper.getPageName());
                    view.getContext().startActivity(intent);
                }
                break;
        }
    }


    /**
     * TopicGroundFragment calls this right after building its view model. Without it, onClick
     * fails on any branch that reads the page name.
     */
    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

}
