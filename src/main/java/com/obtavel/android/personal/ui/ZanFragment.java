/*
 * Shows a paged list of like notifications and opens a matching detail screen when one is tapped.
 * onCreate builds the presenter, a root view that is kept for the fragment's lifetime, and the
 * scroll listener, then requests the first page. The presenter is given this fragment as its
 * listener, and onResult receives the loaded page. A result for the first page replaces the list,
 * and a result for any later page is appended. The server's totalCount decides whether scrolling
 * to the bottom keeps loading. Pull-to-refresh resets currentPage to the first page, and reaching
 * the bottom increments it before each request.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSReplyDetailActivity;
import com.obtavel.android.checkprice.ui.PriceReviewDetailActivity;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.message.bean2.FeedItem;
import com.obtavel.android.message.net.ItemListener;
import com.obtavel.android.message.net.ItemPresenter;
import com.obtavel.android.message.net.ZanItemModel;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements ItemListener so that the presenter created in initPresenter can deliver page results
 * to onResult.
 */
public class ZanFragment extends Fragment implements ItemListener<FeedItem> {

    private final String TAG = "===ZanFragment";

    private NewsRecyleView recyclerView;
    private ZanFragment.ZanAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private LinearLayout noDataLayout;
    private View rootView;
    private ItemPresenter presenter;
    /**
     * Recomputed in each non-empty onResult from the server's totalCount, and compared with
     * currentPage to decide whether more pages remain.
     */
    private int totalPages;
    /**
     * Used only to turn totalCount into a page count; the request URL does not carry it.
     */
    private int pageSize = 15;
    private int firstPage = 1;
    /**
     * The page most recently requested; onResult compares it with firstPage to choose between
     * replacing and appending.
     */
    private int currentPage = firstPage;

    /**
     * Sends an analytics event only when the payload's count is 29; a null item or null payload
     * sends nothing.
     */
    private void trackHaoshuoClick(FeedItem item) {
        if (item != null) {
            if (item.getPayload() != null) {
                int count = item.getPayload().getCount();
                if(count==29){
                    MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_haoshuo", "dianzan");
                }
            }
        }
    }

    private void initView() {
        // Inflated with the application's inflater and no parent, so the view can be built in
        // onCreate before any container exists; onCreateView later hands back this same view.
        rootView = ((LayoutInflater) MAppliction.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_zan_layout, null, false);
        recyclerView = rootView.findViewById(R.id.recyle);
        noDataLayout = rootView.findViewById(R.id.no_data_layout);
        adapter = new ZanFragment.ZanAdapter(this);
        // The wrapper is the adapter the list actually uses, which is why onResult notifies the
        // wrapper rather than the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(wrapperAdapter);
        LoadingFooter mFooter = new LoadingFooter(getActivity());
        AdapterPositionHelper.addFooter(recyclerView, mFooter);
    }

    private void initPresenter() {
        presenter = new ItemPresenter<>(new ZanItemModel(), this);
    }

    /**
     * Resets the footer to Normal and ends the pull indicator; in onResult, updateFooterState runs
     * after it, so the footer ends as Loading or TheEnd.
     */
    private void onLoadComplete() {
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        recyclerView.refreshComplete();
    }

    private void requestZanList(int pageNum) {
        if (presenter != null) {
            // The URL template is filled with the page number, the session id and the channel;
            // without a presenter nothing is requested and no event is sent.
            String url = String.format(UserUrls.PRAISE_URL, pageNum, UserInfoStore.getSsid(), DeviceInfo.getInstance().channel);
            presenter.loadItems(url);
            MobclickAgent.onEvent(getActivity(), "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_Like");
        }
    }

    /**
     * 更新底部下载更多完成的状态
     */
    private void updateFooterState(boolean finished) {
        // true is passed while currentPage is below totalPages, keeping bottom loading enabled.
        if (finished) {//后面还有新数据
            recyclerView.setNoMore(false);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {//后面没有新数据了
            recyclerView.setNoMore(true);
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    private void setScrollListener() {
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                // Resetting to the first page makes onResult replace the list instead of
                // appending.
                currentPage = firstPage;
                requestZanList(currentPage);
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // The page is incremented before the request, so onResult already sees the new
                // page. For example, after page 1 has loaded, reaching the bottom requests page 2,
                // and its items are appended.
                currentPage++;
                requestZanList(currentPage);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    /**
     * Chooses a target screen by the payload's count. Payload fields are reused with different
     * meanings: title carries the article id, author the URL, source the image URL, and link,
     * date, time and summary the board fields. The intent prepared here is used only by the final
     * fallback branch.
     */
    private void openDetail(FeedItem item) {
        if (item != null && item.getPayload() != null) {
            FeedItem.FeedPayload payload = item.getPayload();
            String articleId = payload.getTitle();
            int type = payload.getCount();
            String url = payload.getAuthor();
            String imagUrl = payload.getSource();
            String bbs = payload.getLink();
            String boardid = payload.getDate();
            String bookid = payload.getTime();
            String bbs_url = payload.getSummary();
            String articleTitle = item.getContent();
            String time = item.getTime();
            Intent intent = new Intent();
            intent.putExtra("articleID", articleId);
            intent.putExtra("articleTitle", articleTitle);
            intent.putExtra("type", type + "");
            if (type == 6) {
                // Build.VERSION.SDK is a string, so it is parsed before the comparison; on an SDK
                // of 4 or lower this branch opens nothing.
                if (Integer.valueOf(Build.VERSION.SDK) > 4) {
                    PicTourLauncher.start(getActivity(), articleId, articleTitle, url, "1", true, "");
                }
            } else if (type == 18) {
                Intent webIntent = new Intent(getActivity(),
                        MyWebActivity.class);
                webIntent.putExtra("url", url);
                webIntent.putExtra("textLength", 20);
                webIntent.putExtra("AdsID", articleId);
                webIntent.putExtra("pic_url", imagUrl);
                startActivity(webIntent);
            } else if (type == 10) {
                Intent bbsIntent = new Intent(getActivity(),
                        BBSContentActivity.class);
                bbsIntent.putExtra("boardid", boardid);
                bbsIntent.putExtra("bookid", bookid);
                bbsIntent.putExtra("bbs", bbs);
                bbsIntent.putExtra("wdate", bbs_url);
                startActivity(bbsIntent);
            } else if (type == 27) {
                String key_reply_id = payload.getTag();
                final String key_ask_id = payload.getCategory();
                final String key_share_content = payload.getImageUrl();
                final String key_share_title = payload.getVideoUrl();
                final String key_share_target_url = payload.getAudioUrl();
                boolean isQfHots = payload.isFlagHot();
                boolean isFalgRead = payload.isFlagRead();
                // Nothing is launched when the category value is empty. The key_ask_id extra
                // itself carries the article id.
                if (StringUtils.isNotEmpty(key_ask_id)) {
                    Intent intent_qh_h = new Intent(getActivity(), BBSReplyDetailActivity.class);
                    intent_qh_h.putExtra("key_ask_id", articleId);
                    intent_qh_h.putExtra("key_reply_id", key_reply_id);
                    intent_qh_h.putExtra("key_reply_detail_url", url);
                    // The share extras are added all together or not at all, only when title,
                    // target URL and content are all non-empty.
                    if (!StringUtils.isEmpty(key_share_title) && !StringUtils.isEmpty(key_share_target_url) && !StringUtils.isEmpty(key_share_content)) {
                        intent_qh_h.putExtra("key_share_title", key_share_title);
                        intent_qh_h.putExtra("key_share_target_url", key_share_target_url);
                        intent_qh_h.putExtra("key_share_content", key_share_content);
                    }
                    startActivity(intent_qh_h);
                }
            } else if (type == 28) { //点评点赞的详情
                MobclickAgent.onEvent(getActivity(), "chanpinku_dainping", "dianzan");
                Intent intent_priceReview = new Intent();
                String reviewId = payload.getCoverUrl();
                String subCateId = payload.getSubtitle();
                intent_priceReview.setClass(getActivity(), PriceReviewDetailActivity.class);
                intent_priceReview.putExtra("proId", articleId);
                intent_priceReview.putExtra("subCateId", subCateId);
                intent_priceReview.putExtra("reviewId", reviewId);
                startActivity(intent_priceReview);
            } else if (type == 29) { //好说
                Intent intent_hs = new Intent(getActivity(), NewsContentGoodToSayActivity.class);
                intent_hs.putExtra("key_hs_id", articleId);
                intent_hs.putExtra("key_hs_url", url);
                startActivity(intent_hs);
            } else if (type == 31) {
                Intent intent_caoliu_detail = new Intent(getActivity(),
                        MyWebActivity.class);
                intent_caoliu_detail.putExtra("url", url);
                intent_caoliu_detail.putExtra("textLength", 20);
                intent_caoliu_detail.putExtra("AdsID", articleId);
                intent_caoliu_detail.putExtra("pic_url", imagUrl);
                startActivity(intent_caoliu_detail);
            } else {
                // Every count not matched above falls back to the generic news detail, using the
                // intent that carries articleID, articleTitle and type.
                NewsNavigator.startNewsDetail(getActivity(), intent, type + "");
            }
        }
    }

    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them.
     */
    public ZanFragment() {

    }

    @Override
    public void onResult(Map<String, Object> map) {
        // Hidden first, then shown again only for an empty first page.
        noDataLayout.setVisibility(View.GONE);
        if (map != null && !map.isEmpty()) {
            ArrayList<FeedItem> data = (ArrayList<FeedItem>) map.get("data");
            if (data != null && data.size() > 0) {
                if (adapter != null && wrapperAdapter != null) {
                    if (data != null && data.size() > 0) {
                        if (adapter != null) {
                            if (currentPage == firstPage) {
                                // setData replaces the list on refresh or initial load, and
                                // addData appends for later pages.
                                adapter.setData(data);
                            } else {
                                adapter.addData(data);
                            }
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (currentPage == firstPage) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                    onLoadComplete();
                }

            } else {
                if (currentPage == firstPage) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                }
            }
            // totalCount must be present and an Integer, or unboxing throws. For example, 31 items
            // at 15 per page gives ceil(2.07) = 3, so pages 1 and 2 keep loading and page 3 shows
            // the end footer.
            totalPages = (int) Math.ceil((int) map.get("totalCount") / (double) pageSize);
            // While currentPage is below totalPages, loading on scroll to the bottom stays
            // enabled.
            if (currentPage < totalPages) {
                // Footer states are set after onLoadComplete, so they override its Normal state.
                updateFooterState(true);
            } else {
                updateFooterState(false);
            }
        } else {
            if (currentPage == firstPage) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        }
        // Runs on every path, including empty and null results, so the pull indicator always
        // stops.
        recyclerView.refreshComplete();
    }

    /**
     * The presenter must exist before requestZanList, and the views before any result arrives, so
     * the first request is made last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initView();
        setScrollListener();
        requestZanList(firstPage);
    }

    /**
     * The inflater and container are ignored; the view built in onCreate is returned each time, so
     * the list keeps its rows across view recreation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view cannot have two parents. The cached root is detached from the previous container
        // before it is returned again; only the root is removed from that
        // container.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Owns the list of items shown. It holds the fragment only through a weak reference, and
     * binding stops once the fragment has been collected.
     */
    private class ZanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private WeakReference<ZanFragment> activityRef;
        private ArrayList<FeedItem> data = new ArrayList<FeedItem>();
        private LayoutInflater inflater = (LayoutInflater) MAppliction.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public ZanAdapter(ZanFragment context) {
            activityRef = new WeakReference<ZanFragment>(context);
        }

        @Override
        public int getItemCount() {
            return (data == null || data.isEmpty()) ? 0 : data.size();
        }

        /**
         * Appends to the current list. Null or empty input leaves the list unchanged.
         */
        public void addData(List<FeedItem> data) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            if (data != null && !data.isEmpty()) {
                this.data.addAll(data);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // Without the fragment there is no activity for Glide or for click navigation, so the
            // row is left unbound.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            final FeedItem item = data.get(position);

            ZanViewHolder holder = (ZanViewHolder) viewHolder;

            String nickName = item.getSubtitle();
            if (StringUtils.isNotEmpty(nickName)) {
                holder.userName.setText(nickName);
            } else {
                holder.userName.setText("");
            }

            String icon = item.getId();
            // When the avatar value is empty, no load is started and the image view is left as it
            // is.
            if (StringUtils.isNotEmpty(icon)) {
                Glide.with(activityRef.get().getActivity()).load(icon).into(holder.userImg);
            }

            final String title = item.getTitle();
            holder.userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(title)) {
                        // A title of "nouser" (any case) with a payload opens the item's detail.
                        // Any other non-empty title is passed to the profile screen, and an empty
                        // title does nothing.
                        if ("nouser".equalsIgnoreCase(title) && item.getPayload() != null) {
                            openDetail(item);
                        } else {
                            PersonalMainHomeActivity.launch(activityRef.get().getActivity(), title);
                        }
                    }
                }
            });

            String content = item.getContent();
            if (StringUtils.isNotEmpty(content)) {
                holder.userTitle.setText(content);
            } else {
                holder.userTitle.setText("");
            }

            String time = item.getTime();
            if (StringUtils.isNotEmpty(time)) {
                // Any parse failure or empty result from the relative-time formatter leaves the
                // time blank, so bad input cannot break binding.
                try {
                    String relativeTime = DateUtils2.formatRelativeTime(time);
                    if (StringUtils.isNotEmpty(relativeTime)) {
                        holder.userTime.setText(relativeTime);
                    } else {
                        holder.userTime.setText("");
                    }
                } catch (Exception e) {
                    holder.userTime.setText("");
                }
            } else {
                holder.userTime.setText("");
            }

            String from = item.getImageUrl();
            if (StringUtils.isNotEmpty(from)) {
                holder.userFrom.setText(from);
            } else {
                holder.userFrom.setText("");
            }


            String contentStr = item.getUrl();
            if (StringUtils.isNotEmpty(contentStr)) {
                holder.content.setText(contentStr);
            } else {
                holder.content.setText("");
            }

            // The indicator is shown when isRead() returns true.
            holder.msgView.setVisibility(item.isRead() ? View.VISIBLE : View.GONE);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on items without a payload are ignored. Otherwise the detail opens
                    // first, then the count-29 event and the detail-click event are sent.
                    if (item.getPayload() != null) {
                        openDetail(item);
                        trackHaoshuoClick(item);
                        MobclickAgent.onEvent(activityRef.get().getActivity(), "geren_Mymsg_Click", "geren_Mymsg_Click_Like_Detail");
                    }
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params but not attached, as
            // RecyclerView attaches it itself.
            return new ZanFragment.ZanAdapter.ZanViewHolder(inflater.inflate(R.layout.fragment_zan_item_layout, parent, false));
        }

        private class ZanViewHolder extends RecyclerView.ViewHolder {
            private View rootView;
            private ImageView userImg;
            private TextView userName, userTitle, userTime, userFrom, content;
            private View msgView;

            public ZanViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                userImg = itemView.findViewById(R.id.user_img);
                userName = itemView.findViewById(R.id.user_name);
                userTitle = itemView.findViewById(R.id.user_title);
                userTime = itemView.findViewById(R.id.user_time);
                userFrom = itemView.findViewById(R.id.user_from);
                content = itemView.findViewById(R.id.content);
                msgView = itemView.findViewById(R.id.msg);

            }
        }

        /**
         * Replaces the contents only for non-empty input; null or empty input keeps the existing
         * rows. Inserting at index 0 of the cleared list yields the same order as the input.
         */
        public void setData(List<FeedItem> data) {
            if (data != null && !data.isEmpty()) {
                this.data.clear();
                this.data.addAll(0, data);
            }
        }
    }
}
