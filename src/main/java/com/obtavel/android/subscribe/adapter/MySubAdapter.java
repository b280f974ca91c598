/*
 * Renders subscription rows from MySubBean items, each with an optional icon, a title, a content
 * count and a follow button whose look depends on the item's status. The fragment is held weakly,
 * its Context is read once in the constructor, and Glide loads are tied to the fragment. setItems
 * swaps in a whole list and updateStatus changes one item's status, and each is followed by a full
 * rebind. Tapping the follow button requires a login, then starts a subscribe request through
 * TopicSubscribeUtil and sends a TopicFollowEvents click event whose source name depends on
 * tabType.
 */
package com.obtavel.android.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.statistics.event.TopicFollowEvents;
import com.obtavel.android.subscribe.MySubscribeFragment;
import com.obtavel.android.subscribe.api.TopicSubscribeUtil;
import com.obtavel.android.subscribe.model.MySubBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MySubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WeakReference<Fragment> fragmentRef;
    /**
     * Starts as an empty list so getItemCount returns 0 before setItems; setItems(null) also gives
     * a count of 0.
     */
    private List<MySubBean> subs = new ArrayList<>();
    private TopicSubscribeUtil subscribeUtil;
    /**
     * Only compared with 1: a value of 1 reports the event source as topic_follow, and any other
     * value reports topic_all.
     */
    private int tabType;

    public MySubAdapter(Fragment context,int tabType) {
        this.fragmentRef = new WeakReference<>(context);
        this.context = context.getContext();
        this.tabType = tabType;

    }

    @Override
    public int getItemCount() {
        return subs != null ? subs.size() : 0;
    }

    /**
     * 更新关注状态并刷新列表
     * @param position
     * @param status 0:已关注 其他:未关注
     */
    public void updateStatus(int position,int status) {
        // The new status is read back by updateFollowButton on rebind, so status 0 gets the grey
        // button and any other value the blue one.
        subs.get(position).setStatus(status);
        notifyDataSetChanged();
    }

    public void setItems(List subs) {
        // The given list is used as is, not copied, so later changes the caller makes to it appear
        // here after the next notify.
        this.subs = subs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MySubViewHolder viewHolder = (MySubViewHolder) holder;
        final MySubBean sub = subs.get(position);
        if (sub!=null){
            if (TextUtils.isEmpty(sub.getIcon())){
                // Rows without an icon collapse the image slot.
                viewHolder.icon.setVisibility(View.GONE);
            }else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                try {
                    Glide.with(fragmentRef.get()).
                            load(sub.getIcon()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(viewHolder.icon);
                }catch (Exception e){

                }
            }
            viewHolder.title.setText(sub.getTitle());
            viewHolder.content.setText(sub.getNum()+"条内容");
            // Only the first row shows the top_line view; the else branch hides it again on
            // recycled views.
            if (position==0){
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }else {
                viewHolder.topLine.setVisibility(View.GONE);
            }
            updateFollowButton(sub.getStatus(),viewHolder.followButton);
            viewHolder.subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and nothing is subscribed; the
                    // fragment's Context is cast to Activity for this.
                    if (!LoginHelper.isLoggedIn()){
                        LoginHelper.launchLogin((Activity) context);
                        return;
                    }
                    subscribeUtil = new TopicSubscribeUtil(sub.getTagid(),sub.getZtype());
                    // The tapped position is stored in the static selectedIndex before the request
                    // starts.
                    MySubscribeFragment.selectedIndex=position;
                    // Example: status 0 with tabType 1 calls subscribeTopic and reports action
                    // unfollow from topic_follow. Status 1 calls subscribeTag and reports follow.
                    // Any other status does nothing. The second event argument is true whenever
                    // ztype is non-zero.
                    if (sub.getStatus()==0){
                        subscribeUtil.subscribeTopic();
                        TopicFollowEvents.sendTopicHomepageClick(sub.getTagid(), sub.getZtype()!=0,
                                tabType==1?"topic_follow":"topic_all",
                                "unfollow",
                                "");
                    }else if (sub.getStatus()==1){
                        subscribeUtil.subscribeTag();
                        TopicFollowEvents.sendTopicHomepageClick(sub.getTagid(), sub.getZtype()!=0, tabType==1?"topic_follow":"topic_all", "follow", "");

                    }
                }
            });

        }
    }

    /**
     * Status 0 gives the first label with the unsubscribe background and opaque grey text; every
     * other status gives the second label with the subscribe background and opaque blue text.
     */
    private void updateFollowButton(int status,TextView textView){
        if (status==0){
            textView.setText("已关注");
            textView.setBackgroundResource(R.drawable.shape_unsubscribe_button_bg);
            textView.setTextColor(0xff999999);
        }else {
            textView.setText("关注");
            textView.setBackgroundResource(R.drawable.shape_subscribe_button_bg);
            textView.setTextColor(0xff0888f5);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_my_item_view, parent, false);
        return new MySubViewHolder(view);
    }

    private static class MySubViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView title,content,followButton;
        private View topLine;
        private RelativeLayout subLayout;
        public MySubViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.subscribe_name);
            content = itemView.findViewById(R.id.subscribe_content);
            followButton = itemView.findViewById(R.id.tv_subscribe);
            subLayout = itemView.findViewById(R.id.sub_layout);
            topLine = itemView.findViewById(R.id.top_line);
        }


    }

}
