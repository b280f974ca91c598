/*
 * Shows the user's message list. Creating the fragment builds the presenter and the view tree
 * once, hooks up pull-to-refresh, and requests messages for the current session id right away. The
 * presenter answers through onResult, which copies the returned "data" list into the nested
 * adapter and redraws through the wrapping adapter. The root view is inflated in onCreate, so the
 * same view is reused whenever the fragment's view is recreated. Tapping a row opens a detail
 * screen for its message type, hides the row's unread badge and records a statistics event.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.statistics.person.MyMessageStats;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.message.bean2.MsgItem2;
import com.obtavel.android.message.net.ItemListener;
import com.obtavel.android.message.net.ItemPresenter;
import com.obtavel.android.message.net.NoticeItemModel;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.DateUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * 消息中心
 */
public class MsgFragment extends Fragment implements ItemListener<MsgItem2> {
    private final String TAG = "===MsgFragment";
    /**
     * Created in onCreate before the first refresh; refreshMessages does nothing while this is
     * null.
     */
    private ItemPresenter<MsgItem2> presenter;
    private NewsRecyleView recyclerView;
    /**
     * This adapter holds the rows, while lRecyclerViewAdapter wraps it and is the adapter
     * installed on the list, so change notifications must go through the wrapper.
     */
    private MsgAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private View rootView;

    public MsgFragment() {
    }

    /**
     * Pairs the notice model with this fragment as listener, so load results come back to
     * onResult.
     */
    private void initPresenter() {
        presenter = new ItemPresenter<MsgItem2>(new NoticeItemModel(), this);
    }

    /**
     * Puts the current session id into the message URL template, starts the load and logs a
     * refresh analytics event; the rows arrive later in onResult.
     */
    private void refreshMessages() {
        if (presenter != null) {
            String url = String.format(UserUrls.MESSAGE_URL, UserInfoStore.getSsid());
            presenter.loadItems(url);
            MobclickAgent.onEvent(getActivity(), "geren_Mymsg_Refresh", "geren_Mymsg_Refresh_Main");
        }
    }

    private void setScrollListener() {
        // Only the pull-to-refresh callback does any work; the scroll and bottom callbacks are
        // empty, so nothing loads past the first page.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                refreshMessages();
            }

            @Override
            public void onScrollUp() {
                //nothing
            }

            @Override
            public void onScrollDown() {
                //nothing
            }

            @Override
            public void onBottom() {
                //nothing
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }
        });
    }

    private void initViews() {
        // Uses the application-level inflater with no parent, so the view can be built in onCreate
        // before any container exists; onCreateView later returns this same instance.
        rootView = ((LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_msg_layout, null, false);
        recyclerView = rootView.findViewById(R.id.recyle);
        adapter = new MsgAdapter(this);
        // The real adapter is wrapped, and the wrapper is what gets installed on the list below.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(lRecyclerViewAdapter);
    }

    @Override
    public void onResult(Map<String, Object> result) {
        // Rows are replaced only when the result is non-empty and carries a non-empty "data" list;
        // otherwise the old rows stay on screen.
        if (result != null && !result.isEmpty()
                ) {
            // Unchecked cast: the presenter must put an ArrayList of MsgItem2 under "data", or
            // this line throws ClassCastException.
            ArrayList<MsgItem2> list = (ArrayList<MsgItem2>) result.get("data");
            //列表信息
            if (list != null && list.size() > 0) {
                if (adapter != null && lRecyclerViewAdapter != null) {
                    adapter.setMessages(list);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                }
            }
        }
        // Runs for every result, including null or empty ones, so the pull-to-refresh indicator is
        // stopped even when nothing changed.
        recyclerView.refreshComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter must exist before refreshMessages runs, and recyclerView
        // must be created by initViews before the scroll listener is attached to it.
        super.onCreate(savedInstanceState);
        initPresenter();
        initViews();
        setScrollListener();
        refreshMessages();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView outlives view destruction, so on recreation it may still hang on the old
        // container; detaching it first avoids adding a view that already has a parent.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Static nested class holding the fragment only weakly, so it does not keep the fragment
     * alive; binding stops once the fragment has been collected.
     */
    private static class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private WeakReference<MsgFragment> fragmentRef;
        private ArrayList<MsgItem2> messages = new ArrayList<>();
        private LayoutInflater inflater = (LayoutInflater) MAppliction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /**
         * Set when the adapter is created and sent with every row-click statistics event.
         */
        public long createTime;

        public MsgAdapter(MsgFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            createTime = System.currentTimeMillis();
        }

        /**
         * Looks up the row's child views once per inflated row so rebinding does not search the
         * tree again.
         */
        private static class MsgViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private ImageView icon;
            private TextView msgBadge;
            private TextView titleView;
            private TextView contentView;
            private TextView timeView;

            public MsgViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                icon = itemView.findViewById(R.id.img);
                msgBadge = itemView.findViewById(R.id.msg_num);
                titleView = itemView.findViewById(R.id.title);
                contentView = itemView.findViewById(R.id.content);
                timeView = itemView.findViewById(R.id.time);
            }
        }

        //清空未读消息数
        private void clearUnread(MsgViewHolder holder, MsgItem2 msg) {
            if (holder == null || msg == null) {
                return;
            }
            msg.setUpdateSum(null);
            holder.msgBadge.setText("");
            holder.msgBadge.setVisibility(View.GONE);
        }

        /**
         * RelativeLayout.removeRule exists only from API 17, so the title is left where it is on
         * older devices.
         */
        private void updateTextLayout(MsgViewHolder holder, MsgItem2 msg) {
            int sdkver = Build.VERSION.SDK_INT;
            if (sdkver >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                applyTitleRule(holder, msg);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        private void applyTitleRule(MsgViewHolder holder, MsgItem2 msg) {
            boolean contentVisible = !TextUtils.isEmpty(msg.getContent());
            RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            if (contentVisible) {
                titleLp.addRule(RelativeLayout.ABOVE, R.id.temp);
                titleLp.removeRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                titleLp.removeRule(RelativeLayout.ABOVE);
                titleLp.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            holder.titleView.requestLayout();

        }


        @Override
        public int getItemCount() {
            if (messages == null || messages.isEmpty()) {
                return 0;
            }
            return messages.size();
        }

        /**
         * A null or empty list is ignored and the current rows are kept; otherwise all rows are
         * replaced. The caller must notify the wrapping adapter afterwards.
         */
        public void setMessages(ArrayList<MsgItem2> items) {
            if (items != null && !items.isEmpty()) {
                this.messages.clear();
                this.messages.addAll(items);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Skips binding once the fragment is gone, because Glide and the click handler need
            // its activity.
            if (fragmentRef == null || fragmentRef.get() == null) {
                return;
            }
            final MsgItem2 item = messages.get(position);
            final MsgViewHolder msgHolder = (MsgViewHolder) holder;
            final String title = item.getTitle();
            final int messageType = item.getType();
            if (StringUtils.isNotEmpty(title)) {
                msgHolder.titleView.setText(title);
            } else {
                msgHolder.titleView.setText("");
            }
            final String content = item.getContent();
            if (StringUtils.isNotEmpty(content)) {
                // Content is shown inside curly quotes, so hello becomes “hello”.
                msgHolder.contentView.setText("“" + content + "”");
            } else {
                msgHolder.contentView.setText("");
            }
            String badge = item.getUpdateSum();
            // "0" means no unread messages: "3" shows the badge with 3, while "0", null or empty
            // hides it.
            if (StringUtils.isNotEmpty(badge) && !badge.equals("0")) {
                msgHolder.msgBadge.setText(badge);
                msgHolder.msgBadge.setVisibility(View.VISIBLE);
            } else {
                msgHolder.msgBadge.setText("");
                msgHolder.msgBadge.setVisibility(View.GONE);
            }
            String iconUrl = item.getIcon();
            if (StringUtils.isNotEmpty(iconUrl)) {
                Glide.with(fragmentRef.get().getActivity()).load(iconUrl).into(msgHolder.icon);
            } else {
                // Clearing the request matters for recycled rows, where a pending load for the
                // previous item could otherwise still land in this ImageView.
                Glide.with(fragmentRef.get().getActivity()).clear(msgHolder.icon);
                msgHolder.icon.setImageDrawable(null);
            }
            String timeRaw = item.getTime();
            if (StringUtils.isNotEmpty(timeRaw)) {
                // A failure while formatting the time leaves the field blank instead of breaking
                // the bind.
                try {
                    String timeText = DateUtils2.formatRelativeTime(timeRaw);
                    if (StringUtils.isNotEmpty(timeText)) {
                        msgHolder.timeView.setText(timeText);
                    } else {
                        msgHolder.timeView.setText("");
                    }
                } catch (Exception e) {
                    msgHolder.timeView.setText("");
                }

            } else {
                msgHolder.timeView.setText("");
            }
            updateTextLayout(msgHolder, item);
            // The listener captures this row's title, type and item; the type is turned into a
            // string for both the detail-screen extra and the statistics call.
            msgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragmentRef.get().getActivity(), MsgDetailActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("messageType", messageType + "");
                    fragmentRef.get().getActivity().startActivity(intent);
                    clearUnread(msgHolder, item);
                    MyMessageStats.sendMyMessage(messageType + "", createTime);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the row gets layout params from
            // the list.
            View view = inflater.inflate(R.layout.fragment_msg_item_layout, parent, false);
            return new MsgViewHolder(view);
        }


    }

}
