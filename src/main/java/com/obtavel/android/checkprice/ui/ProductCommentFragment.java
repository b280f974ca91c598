/*
 * Shows a paged list of product comments and sends taps on it to product, comment detail, reply
 * and like actions. loadData3 asks the presenter for comments, and showComments either replaces
 * the list (page 1) or appends to it, then hands the whole list to the adapter. Reaching the
 * bottom of the list increments page and loads again, while onRefresh resets page to 1. A like
 * goes out through the presenter and comes back in onLikeResult, which flips the item's like flag
 * and count locally. initData must run after initListener, because its listeners use the views
 * that initListener binds.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductCommentAdapter;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.checkprice.model.ProductCommentModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.product.contract.ProductCommentContract;
import com.obtavel.android.listener.ProductSpecListener;
import com.obtavel.android.checkprice.presenter2.ProductCommentPresenter;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.RemarkDetailEvents;
import com.obtavel.android.statistics.page.RemarkListEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCommentFragment extends
        ProductBaseFragment<ProductCommentPresenter, ProductCommentModel>
        implements ProductCommentContract.ProductCommentView, ProductSpecListener {

    private LRecyclerView recyclerView;
    private ImageView topView;
    private ProductCommentAdapter adapter;
    private LRecyclerViewAdapter headerAdapter;
    /**
     * page is the data page to load next and is what getPageIndex returns; scrollPage is how many
     * list heights the user has scrolled, starting at 1, and is only used in statistics.
     */
    private int page = 1, scrollPage = 1;
    private LinearLayoutManager layoutManager;
    private List<ProductCommentItem> commentItems;
    /**
     * Cached on the first scroll callback and used as the divisor for scrollPage.
     */
    private int listHeight;
    /**
     * Slot index taken from the arguments and returned by getPosition; method parameters named
     * position shadow it.
     */
    private int position;

    public static ProductCommentFragment newInstance(int position) {

        Bundle args = new Bundle();

        ProductCommentFragment fragment = new ProductCommentFragment();
        // Stored under "position" so that initView can read it back after the fragment is
        // recreated.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void sendStatistic(String action, String action_source) {
        // Reports a list-page event with the current scrollPage and the resumeTime kept by the
        // base fragment.
        ZolEventReporter.sendFromEvent(
                RemarkListEvents.remarkListFromEvent(getPageName(), action_source)
                        .setPageNumber(scrollPage)
                        .setAction(action)
                        .setFunctionType("pagefunction")
                        .setStartTime(resumeTime)
                        .build());
    }

    private String getPageName() {
        return "remark_new_list";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.product_comment_list_layout);
    }

    @Override
    public void loadData3() {
        if (presenter != null) {
            // The progress dialog appears only for a first-page load with nothing on screen, so
            // loading more pages or reloading a filled list shows no blocking indicator.
            if (page == 1 && (commentItems == null || commentItems.size() == 0)) {
                showProgressDialog();
            }
            presenter.loadComments();
        }
    }

    /**
     * 从适配器回调，跳转产品详情
     *
     * @param s_id
     * @param cateId
     */
    @Override
    public void onSpecSelected(String s_id, String cateId) {
        // The route and the analytics call both need an attached activity.
        if (isAdded()) {
            ProductPlain productPlain = new ProductPlain();
            productPlain.setProID(cateId);
            productPlain.setSubcateID(s_id);

            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", productPlain);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
            MobclickAgent.onEvent(getActivity(), "dianping_feed", "chanpin");
        }

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public void showLoadState(DataStatusView.Status status) {
        showStatus(true, status);
    }

    @Override
    public void showComments(List<ProductCommentItem> comments) {
        // Setting the footer and calling refreshComplete here ends the loading state that onBottom
        // or onRefresh started.
        onFooterStateChanged(LoadingFooter.State.Loading);
        if (commentItems == null) {
            commentItems = new ArrayList<>();
        }
        // Page 1 means a fresh load, so old items are dropped; later pages append, e.g. 10 items
        // on page 2 after 10 already shown gives 20.
        if (page == 1) {
            commentItems.clear();
        }
        commentItems.addAll(comments);
        adapter.setComments(commentItems);
    }

    @Override
    public void onLikeResult(boolean result, int position) {
        // The index comes from the like request made earlier, so it is checked again against the
        // current list.
        if (commentItems != null && commentItems.size() > position) {
            ProductCommentItem item = commentItems.get(position);
            if (item != null && presenter != null) {
                if (result) {
                    boolean ifLike = item.isLike();
                    String goodNum = item.getGoodNum();
                    int num = 0;
                    try {
                        // A count that does not parse leaves num at 0.
                        num = Integer.parseInt(goodNum);
                    } catch (Exception e) {
                    }
                    // Trace: "12" while liked becomes 11 and unliked, "12" while not liked becomes
                    // 13 and liked; an unparsable count while liked gives -1, clamped to 0.
                    num = ifLike ? num - 1 : num + 1;
                    if (num < 0) {
                        num = 0;
                    }
                    goodNum = num + "";
                    item.setGoodNum(goodNum);
                    item.setLike(!ifLike);
                    // The whole list is passed again so the adapter redraws the changed count.
                    adapter.setComments(commentItems);
                }

            }
        }
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
        recyclerView.refreshComplete();

    }

    @Override
    public void onPageChanged(int position) {
        openCommentDetail(position, false);
    }


    @Override
    public void initListener() {
        // Binds the views and builds the list; initData depends on every view assigned here.
        View view = getContentView();
        recyclerView = view.findViewById(R.id.product_comment_list);
        topView = view.findViewById(R.id.top_view);
        statusView = (DataStatusView) view.findViewById(R.id.data_status);
        //设置管理条
        adapter = new ProductCommentAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //加入头部适配器再给recyclerview设置适配器
        headerAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setPullRefreshEnabled(false);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
    }


    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public void closeProgressDialog() {
        showLoading(false);
    }

    @Override
    public void initData() {
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
                sendStatistic("click", "return_top");
            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap on the error state retries, so taps on other states do nothing.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData3();
                }
            }
        });
        //加载更多
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onBottom() {
                // page is raised before loadData3 so the next page is requested, and showComments
                // then appends because page is above 1.
                page++;
                loadData3();
                sendStatistic("slideup", "load_more");
            }

            @Override
            public void onScrolled(int i, int scrolleY) {
                try {
                    // The height is read once; if it is still 0, the division throws, and the
                    // catch keeps the previous scrollPage. Example: height 800, scrolleY 2000
                    // gives 2000 / 800 + 1 = 3.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    scrollPage = scrolleY / listHeight + 1;
                } catch (Exception e) {
                }
                int position = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top button shows once the first visible position is 7 or more.
                if (position >= 7) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRefresh() {
                // Resetting to 1 makes showComments clear the list before adding the results.
                page = 1;
                loadData3();
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

        });
        headerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap opens the detail screen without reply mode.
                openCommentDetail(position, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void onTabChanged(int position) {
        // The like request is sent only for an index inside the list, but the statistics events
        // below are sent in every case.
        if (commentItems != null && commentItems.size() > position) {
            ProductCommentItem item = commentItems.get(position);
            if (item != null && presenter != null) {
                presenter.likeComment(item, position);
            }
        }
        sendStatistic("click", "like");
        if (isAdded()) {
            MobclickAgent.onEvent(getActivity(), "dianping_feed", "like");
        }
    }

    @Override
    public int getPosition() {
        return position;
    }

    /**
     * 评论
     *
     * @param position
     */
    @Override
    public void onCountChanged(int position) {
        // Reply mode reports the page source as "comment".
        openCommentDetail(position, true);
        if (isAdded()) {
            MobclickAgent.onEvent(getActivity(), "dianping_feed", "huifu");
        }
    }

    @Override
    public void showProgressDialog() {
        showLoading(true);
    }

    /**
     * 点进详情页
     */
    private void openCommentDetail(int position, boolean isToReply) {
        // Opens a comment detail screen and reports the navigation; an index past the end or a
        // null item does nothing.
        if (position < commentItems.size()) {
            ProductCommentItem productCommentItem = commentItems.get(position);
            if (productCommentItem == null) {
                return;
            }
            String isHaoShuo = productCommentItem.getIsHaoShuo();
            String pageSource;

            // 跳转评论详情
            if (isAdded()) {
                Intent intent = new Intent();
                // A flag of "1" opens the article screen with the long review id and its URL; any
                // other value opens the review detail with review, product and subcategory ids.
                if (!TextUtils.isEmpty(isHaoShuo) && isHaoShuo.equals("1")) {
                    intent.setClass(getActivity(), NewsContentGoodToSayActivity.class);
                    intent.putExtra("key_hs_id", productCommentItem.getLongRevId());
                    intent.putExtra("key_hs_url", productCommentItem.getHaoshuoUrl());
                } else {
                    intent.setClass(getActivity(), PriceReviewDetailActivity.class);
                    intent.putExtra("reviewId", productCommentItem.getId());
                    intent.putExtra("proId", productCommentItem.getProId());
                    intent.putExtra("subCateId", productCommentItem.getSubcateId());
                }
                startActivity(intent);
            }


            if (isToReply) {
                pageSource = "comment";
            } else {
                // A reply gives "comment"; a non-empty flag other than "1" gives "remark"; a flag
                // of "1" or an empty one gives "quality_remark", e.g. "0" gives remark and null
                // gives quality_remark.
                if (!TextUtils.isEmpty(isHaoShuo) && !isHaoShuo.equals("1")) {
                    pageSource = "remark";
                } else {
                    pageSource = "quality_remark";
                }
            }
            // The position is reported 1-based: position 0 becomes "remark_local_1".
            String itemId = "remark_local_" + (position + 1);
            ZOLFromEvent fromEvent = RemarkListEvents.remarkListFromEvent(getPageName(), pageSource)
                    .setActionParam(itemId)
                    .setAction("click")
                    .setFunctionType("navigate")
                    .setStartTime(resumeTime)
                    .setPageNumber(scrollPage)
                    .build();
            JSONObject extentData = new JSONObject();
            // The from and to fields carry the same ids; if a put fails, the event is still sent
            // with whatever was added before the failure.
            try {
                extentData.put("from_subcate_id", productCommentItem.getSubcateId());
                extentData.put("to_subcate_id", productCommentItem.getSubcateId());
                extentData.put("to_pro_id", productCommentItem.getProId());
                extentData.put("from_pro_id", productCommentItem.getProId());
                extentData.put("quality_remark_id", productCommentItem.getLongRevId());
            } catch (Exception e) {
            }

            ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                    RemarkDetailEvents.remarkDetailToEvent("remark_detail_quality_remark"),
                    extentData);

            // The first row reports a different analytics label from all other rows.
            if (position == 0) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_haoshuo", "mokuaihua_zionghetuijian");
            } else {
                MobclickAgent.onEvent(getActivity(), "chanpinku_haoshuo", "mokuaihua_new");
            }
        }
    }

}
