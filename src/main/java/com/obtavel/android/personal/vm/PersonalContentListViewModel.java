/*
 * Drives a paged content list shown in a RecyclerView with pull-to-refresh and load-more. Pages
 * come from SubjectApi.getContentList, are parsed by parseSubscribeData into a map, and are pushed
 * into ContentListAdapter, while per-category counts are broadcast as a TotalNumEvent. The public
 * init(binding, activity, typeId) must run first: it builds the list, the status fields and the
 * refresh listeners, loads page 1, then registers for EventBus events (login, channel refresh, tab
 * visibility, collect, delete and edit). Comments go through a ReplyNewView dialog and a lazily
 * created PostCommentViewModel, which calls back into this class for the content id, the input
 * text and the result.
 */
package com.obtavel.android.personal.vm;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.common.LoadType;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.PersonalContentListBinding;
import com.obtavel.android.lookAround.bean.CommentExtra;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.adapter.ContentListAdapter;
import com.obtavel.android.publictry.ui.hotsort.hot.ReWenModel;
import com.obtavel.android.renew.event.ChannelRefreshEvent;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContent;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.util.CountFormatter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.ReplyPostListener;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView.Status;

import api.SubjectApi;

import events.CollectEvent;
import events.DeleteEquipEvent;
import events.EditEquipEvent;
import events.LoginStateEvent;
import events.TotalNumEvent;

import tab.TabVisibleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.functions.Consumer;

import analytics.AnalyticsUtil;

import footer.LoadingFooterHelper;

import comment.EquipActionListener;

public class PersonalContentListViewModel extends MVVMViewModel<SubjectApi>
        implements EquipActionListener, ContentListAdapter.ContentCommentListener {
    /**
     * First page number; refreshes and the default load always request it and reset page to it.
     */
    private final int DEFAULT_PAGE = 1;
    private RecyclerView mRecycleView;
    private ContentListAdapter listAdapter;
    private PersonalContentListBinding binding;
    public ObservableField<Status> statuses;
    public ObservableBoolean statusVisible;
    private AppCompatActivity activity;
    public boolean isVisibleToUser;
    private EventHelper eventHelper;
    private int position = 0;
    private int typeId = 0;
    /**
     * Holds per-tab totals keyed 0 = notes, 1 = articles, 2 = equipment, rebuilt on every
     * successful list response.
     */
    private MutableLiveData<HashMap<Integer, Integer>> totalNum = new MutableLiveData<>();

    private ReWenModel optionModel = new ReWenModel();
    PostCommentViewModel postCommentViewModel;
    private ReplyNewView replyDialogView;
    /**
     * Page count reported by the server, compared against page in hasMore to decide whether the
     * end footer is shown.
     */
    private int totalPage;
    /**
     * Last page successfully appended; load-more requests page + 1 and only advances this when a
     * list actually arrives.
     */
    private int page = DEFAULT_PAGE;
    /**
     * Last tab visibility from TabVisibleEvent, tracked apart from isVisibleToUser, which is set
     * by setUserVisibleHint.
     */
    public boolean isTabVisible = true;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Type id of the item being commented on, kept from comment() until postSuccessful reports
     * analytics and then cleared.
     */
    private String contentType;
    private int source = 0;
    private int offset = 0;
    /**
     * Emits true only when deletePublish gets errcode "0"; any other code or a network failure
     * emits false.
     */
    public MutableLiveData<Boolean> deleteEquipResult = new MutableLiveData<>();

    public PersonalContentListViewModel() {
        super();
    }

    /**
     * Order matters: the fields must be set before init() because init() reads binding and
     * activity. loadDefaultData then needs the status fields that init() creates.
     */
    public void init(PersonalContentListBinding binding, AppCompatActivity activity, int typeId) {
        this.activity = activity;
        this.typeId = typeId;
        openTime = System.currentTimeMillis();
        mRecycleView = binding.recyclerView;
        this.binding = binding;
        // Creates statuses and statusVisible, which loadData's callbacks write to, so the load
        // below must come after this call.
        init();
        loadDefaultData();
        // 注册event bus
        EventBus.getDefault().register(this);
    }

    private void init() {
        mRecycleView.setClipToPadding(false);
        // A single-column vertical staggered layout, with gap handling off so items are not
        // shuffled between spans.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(staggeredGridLayoutManager);
        listAdapter = new ContentListAdapter(activity, this, this);
        mRecycleView.setAdapter(listAdapter);

        statuses = new ObservableField<>(Status.LOADING);
        statusVisible = new ObservableBoolean(false);
        // Shows the status view in LOADING state until the first response hides it.
        statusVisible.set(true);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests page + 1 for the current typeId; the refresh listener below
                // always requests the first page.
                loadData(LoadType.UP, typeId);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(LoadType.REFRESH, typeId);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(LoginStateEvent event) {
        // Login changes reset the list to the top and reload page 1, since the content may depend
        // on the user.
        mRecycleView.scrollToPosition(0);
        loadData(LoadType.REFRESH, typeId);
    }


    public void setUserVisibleHint(FragmentActivity activity, boolean visibleToUser, boolean isVisibleToUserStateChange) {
        // Acts only on a real change. Becoming visible restarts the view timer; becoming hidden
        // lets pageEvent check how long the page was shown.
        if (this.isVisibleToUser != visibleToUser) {
            if (visibleToUser) {
                openTime = System.currentTimeMillis();
            } else {
                pageEvent();
            }
            this.isVisibleToUser = visibleToUser;
        }
    }


    public void loadDefaultData() {
        loadData(LoadType.DEFAULT, typeId);
    }

    public void noData() {
        statuses.set(Status.NO_DATA);
        statusVisible.set(true);
    }

    public void loadData(LoadType op, int typeId) {
        // Only LoadType.UP moves past the first page. For example, with page = 2 a load-more
        // requests page 3, while REFRESH and DEFAULT request page 1.
        int pageNum = DEFAULT_PAGE;
        if (op == LoadType.UP) {
            pageNum = page + 1;
        }
        // Re-enables load-more on each request, because an empty load-more response switches it
        // off below.
        binding.refreshLayout.setEnableLoadMore(true);
        doRequest(observe(((SubjectApi) iRequest).getContentList(pageNum, typeId)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // Every response is parsed first. The refresh or load-more spinner is then stopped
                // according to which kind of load started the request.
                final Map map = parseSubscribeData(result.getData());
                statusVisible.set(false);
                if (op == LoadType.REFRESH || op == LoadType.DEFAULT) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                List<SubscribeContent> list = (List<SubscribeContent>) map.get("list");
                int zuoPinNumber = (int) map.get("zuoPinNumber");
                int bijiNumber = (int) map.get("bijiNumber");
                int articleNumber = (int) map.get("articleNumber");
                int equipmentNumber = (int) map.get("equipmentNumber");
                HashMap<Integer, Integer> num = new HashMap<>();
                num.put(0, bijiNumber);
                num.put(1, articleNumber);
                num.put(2, equipmentNumber);
                // Only the notes, articles and equipment counts are published. They go out both
                // through totalNum and as a TotalNumEvent.
                totalNum.setValue(num);
                sendEvent(new TotalNumEvent(1, true, totalNum.getValue()));
                totalPage = (int) map.get("totalPage");
                if (op == LoadType.REFRESH || op == LoadType.DEFAULT) {
                    // On refresh, a missing list (absent or empty "list" array, or an unparsable
                    // body) switches the status view to ERROR and leaves the adapter untouched.
                    if (list == null) {
                        statusVisible.set(true);
                        statuses.set(Status.ERROR);
                        return;
                    }
                    List<SubscribeContent> allData = new ArrayList<>();
                    if (list!=null&&list.size()>0){
                        allData.addAll(list);
                    }else{
                        // This toast only shows when the page is visible, so background tabs do
                        // not pop a message. The adapter is still reset to an empty list.
                        if (isVisibleToUser){
                            ToastUtil.show(MAppliction.getInstance(),"没有更多内容");
                        }
                    }

                    // Replaces all items and passes the event helper's auto-event state, so
                    // setEventHelper must have been called before a refresh response arrives.
                    listAdapter.setData(allData, eventHelper.getAutoEventState());
                    page = DEFAULT_PAGE;
                } else {
                    if (list != null) {
                        listAdapter.addData(list);
                        // The page counter grows only when items arrive, so a failed or empty
                        // load-more retries the same page number next time.
                        page++;
                    }
                    // An empty or missing list means no further pages. The footer shows the end
                    // state and load-more is disabled until the next request re-enables it.
                    if (list == null || list.size() == 0) {
                        setFooterViewState(LoadingFooter.State.TheEnd);
                        binding.refreshLayout.setEnableLoadMore(false);
                    } else {
                        setFooterViewState(LoadingFooter.State.Normal);
                    }
                }
                // Runs after both paths. For example, with totalPage = 3 and page = 3, hasMore is
                // false and the end footer is shown.
                showAddMore();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors only surface in the status view on the first load when the adapter has no
                // data yet. Refresh and load-more failures leave the current list shown.
                if (op == LoadType.DEFAULT && listAdapter.getData() == null) {
                    statusVisible.set(true);
                    statuses.set(Status.ERROR);
                }
            }
        }));
    }

    public void onErrorClick(View view) {
        // Retries only when the status view itself is clicked while showing ERROR, switching it
        // back to LOADING before reloading page 1.
        if (view.getId() == R.id.data_status && statuses.get() == Status.ERROR) {
            statuses.set(Status.LOADING);
            loadDefaultData();
        }
    }

    public void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setState(mRecycleView, state);
    }

    private boolean hasMore() {
        return totalPage > page;
    }

    private void showAddMore() {
        if (!hasMore()) {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 解析内容列表数据
     */
    public static Map parseSubscribeData(String string) {
        // "theEnd" is always set to true. An empty input returns only that key, and a null parse
        // result adds just totalPage = 0. If parsing throws, whatever keys were stored before the
        // failure are returned.
        Map map = new HashMap();
        try {
            map.put("theEnd", true);
            if (TextUtils.isEmpty(string)) {
                return map;
            }
            List<SubscribeContent> result = null;
            JSONObject jsonObj = JSON.parseObject(string);
            int totalPage = 0;
            if (jsonObj == null) {
                map.put("totalPage", totalPage);
                return map;
            }
            JSONArray jsonArray = jsonObj.getJSONArray("list");
            // An absent or empty "list" array leaves result null, and callers treat a null list as
            // "no items".
            if (jsonArray != null && jsonArray.size() > 0) {
                result = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);

                    final SubscribeContent bean = o.toJavaObject(SubscribeContent.class);
                    SubscribeContentBean contentData = bean.getContentData();
                    int type = bean.getDataType();
                    // Items with data type 1 take their view type from the content style; every
                    // other data type gets the fixed view type 100011.
                    if (type == 1) {
                        bean.setType(contentData.getContentStyle());
                    } else {
                        bean.setType(100011);
                    }
                    // Counts of zero are shown as an empty string rather than "0"; other counts
                    // are formatted with CountFormatter. The same rule applies to each attached
                    // goods item's praise count.
                    if (contentData != null && contentData.collectNumberObservableField != null) {
                        if (contentData.getCollectNum() == 0) {
                            contentData.collectNumberObservableField.set("");
                        } else {
                            contentData.collectNumberObservableField.set(CountFormatter.format(contentData.getCollectNum()));
                        }
                        if (contentData.getPraiseNum() == 0) {
                            contentData.praiseNumberObservableField.set("");
                        } else {
                            contentData.praiseNumberObservableField.set(CountFormatter.format(contentData.getPraiseNum()));
                        }
                        if (contentData.getGoods() != null && contentData.getGoods().size() > 0) {
                            List<GoodsBean> commodityModels = contentData.getGoods();
                            for (GoodsBean commodityModel : commodityModels) {
                                if (commodityModel.getPraiseNum() == 0) {
                                    commodityModel.praiseNumberObservableField.set("");
                                } else {
                                    commodityModel.praiseNumberObservableField.set(CountFormatter.format(commodityModel.getPraiseNum()));
                                }
                            }
                        }
                    }
                    result.add(bean);
                }
            }
            map.put("list", result);
            // Totals are read only after the list is stored, so a failure here still leaves "list"
            // in the map.
            totalPage = jsonObj.getInteger("totalPage");

            int zuoPinNumber = jsonObj.getInteger("zuoPinNumber");
            int bijiNumber = jsonObj.getInteger("bijiNumber");
            int articleNumber = jsonObj.getInteger("articleNumber");
            int equipmentNumber = jsonObj.getInteger("equipmentNumber");


            map.put("totalPage", totalPage);
            map.put("zuoPinNumber", zuoPinNumber);
            map.put("bijiNumber", bijiNumber);
            map.put("articleNumber", articleNumber);
            map.put("equipmentNumber", equipmentNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ChannelRefreshEvent event) {
        if (isVisibleToUser) {
            mRecycleView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
            loadData(LoadType.REFRESH, typeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannel(ChannelRefreshEvent event) {
        if (isVisibleToUser) {
            mRecycleView.scrollToPosition(0);
            loadData(LoadType.REFRESH, typeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(TabVisibleEvent event) {
        boolean visible = event.isVisible();
        isTabVisible = visible;
        // The view timer restarts only when the tab reappears while the page is user-visible.
        // Hiding the tab while user-visible triggers pageEvent.
        if (isVisibleToUser && visible) {
            openTime = System.currentTimeMillis();
        } else if (!visible && isVisibleToUser) {
            pageEvent();
        }
    }

    private void pageEvent() {
        // Only views lasting at least 150 ms since openTime reach the event helper; shorter views
        // are ignored.
        if (System.currentTimeMillis() - openTime >= 150) {
            if (eventHelper != null) {
                eventHelper.getSourcePage();
            }
        }
    }

    public void setEventHelper(EventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    // 处理收藏数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collect(CollectEvent event) {
        // Collect events are handled whether or not this page is visible, unlike delete events
        // below.
        if (event != null) {
            onCollectClick(event.getPosition(), event.getTextView(), event.getAnimationView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(DeleteEquipEvent event) {
        // Deletes are applied only by the visible page, so another page holding the same position
        // does not remove an item.
        if (event != null && isVisibleToUser) {
            onDeleteEquip(event.getPosition(), event.getEquipId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void edit(EditEquipEvent event) {
        if (event != null) {
            onEditEquip(event.getEquipId());
        }
    }

    public void deletePublish(String publishId) {
        doRequest(observe(((SubjectApi) iRequest).deletePublish(UserManager.getUserId(), UserManager.getSessionId(), publishId)).subscribe(new Consumer<BaseResult<Object>>() {
            @Override
            public void accept(BaseResult<Object> result) throws Throwable {
                if ("0".equals(result.getErrcode())) {
                    deleteEquipResult.setValue(true);
                } else {
                    deleteEquipResult.setValue(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                deleteEquipResult.setValue(false);
            }
        }));
    }


    /**
     * Redraws every row, for example after item fields changed outside the adapter.
     */
    public void onEvent() {
        listAdapter.notifyDataSetChanged();
    }


    /********************
     * 装备相关
     ****************************/

    private String contentId;

    public void onCollectClick(int position, TextView tv, LottieAnimationView lottieAnimationView) {
        if (tv != null) {
            if (listAdapter == null || listAdapter.getData() == null)
                return;
            List<SubscribeContent> contentList = listAdapter.getData();
            if (contentList != null) {
                // Reads the item's current collect state at the given adapter position;
                // onCollection decides from it whether to collect or uncollect.
                String isCollection = contentList.get(position).getEquipData().getIsCollect();//收藏状态
                onCollection(position, tv, isCollection, lottieAnimationView);
            }
        }
    }

    public void onCollection(int position, TextView tv, String isCollection, LottieAnimationView lottieAnimationView) {
        if (listAdapter == null || listAdapter.getData() == null) return;
        List<SubscribeContent> contentList = listAdapter.getData();
        if (contentList == null) return;
        // Falls back to an empty user id when no user is logged in.
        String userId = "";
        if (!TextUtils.isEmpty(UserManager.getUserId())) {
            userId = UserManager.getUserId();
        }
        String eqId = contentList.get(position).getEquipData().getContentId();//装备id
        // A state of "0" means not yet collected, so the request sends "1" to collect. Any other
        // state sends "0" to remove the collection.
        if ("0".equals(isCollection)) {//收藏
            optionModel.collectEquip(userId, UserManager.getToken(), "1", eqId);
        } else {
            optionModel.collectEquip(userId, UserManager.getToken(), "0", eqId);//取消收藏
        }
    }

    public void onDeleteEquip(int position, int equipId) {
        if (listAdapter != null) {
            listAdapter.removeEquip(equipId, position);
        }
    }

    public void onEditEquip(int equipId) {
        if (listAdapter == null || listAdapter.getData() == null) return;
        List<SubscribeContent> contentList = listAdapter.getData();
        if (contentList == null) return;
        String editUrl = "";
        // Linear search comparing each equipment content id with the numeric id as a string,
        // stopping at the first match. If nothing matches, an empty URL is still passed to
        // handleUrl.
        for (int i = 0; i < contentList.size(); i++) {
            if (contentList.get(i).getEquipData().getContentId().equals("" + equipId)) {
                editUrl = contentList.get(i).getEquipData().getEditNavigateUrl();
                break;
            }
        }
        new WebViewShouldUtil(activity).handleUrl(editUrl);
    }


    @Override
    public void comment(int position, View itemView, String newsId, String typeId) {
        //评论
        this.position = position;
        contentType = typeId;
        showInputDialog(itemView, position, newsId);
    }

    private int getCoordinateY(View view) {
        int[] location = new int[2];
        // Returns the view's top edge in screen coordinates, not its position within the parent.
        view.getLocationOnScreen(location);
        return location[1];
    }

    public void showInputDialog(View itemView, int position, String newsId) {
        contentId = newsId;
        // Bottom edge of the tapped item on screen, used as the target for aligning the input box.
        final int mAddCommentViewBottomY = getCoordinateY(itemView) + itemView.getHeight();
        replyDialogView = new ReplyNewView(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // The 300 ms delay lets the dialog lay out its input first. The list then scrolls by the
        // gap between the item's bottom and the input's top, so for an item ending at y = 1200
        // with the input at y = 900 it scrolls by 300 and the item ends just above the input.
        itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout layout = replyDialogView.getInputLayout();
                int coordinateY = getCoordinateY(layout);
                binding.recyclerView.smoothScrollBy(0, mAddCommentViewBottomY - coordinateY);
                KeyboardUtils.showSoftInput(activity, itemView);
            }
        }, 300);
        replyDialogView.setPostListener(new ReplyPostListener() {
            @Override
            public void onPost() {
                post();
            }
        });
    }

    private void post() {
        // The comment view model is created once and added as a lifecycle observer of the
        // activity; later posts reuse it.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(postCommentViewModel);
        }
        // Passes this object as the listener, so the post reads getContentId, getReplyId and
        // getEditInfo and reports back through toast and postSuccessful.
        postCommentViewModel.postComment(this);
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getReplyId() {
        return "";
    }

    @Override
    public String getEditInfo() {
        // Reads the text from the most recently opened reply dialog, so showInputDialog must have
        // run before a post.
        return replyDialogView.getInputText();
    }

    @Override
    public void toast(String string) {
        ToastUtil.show(activity, string);
    }


    @Override
    public void postSuccessful(boolean isQuote, String msg, String replyLouNum, CommentExtra commentExtra) {
        // The dialog is reset on every success, but it is hidden and its text cleared only when
        // isQuote is true.
        replyDialogView.reset();
        toast(msg);
        if (isQuote) {
            replyDialogView.hideInput();
            replyDialogView.clearEdit();
        }
        boolean success = isQuote;
        String content = "";
        // The analytics event reports isQuote as its success flag, with an empty reply id and
        // content. contentType is then cleared so it cannot carry over to the next comment.
        boolean dataAccess = success;
        Map comment = AnalyticsUtil.buildCommentEvent(contentType, "", contentId, content, dataAccess, msg);
        contentType = "";
        AnalyticsUtil.report(activity, comment);
    }


}
