/*
 * Shows goods rows that all belong to one subscribed content item, and lets the user like or
 * unlike each row. Data comes in through setData, appendData or replaceData, and onBindViewHolder
 * fills each row from its GoodsBean and wires its clicks. A like tap goes to togglePraise, which
 * sends the request; on the reply it updates the count text, the icon and the bean.
 * playPraiseAnimation sets the liked flag once its animation ends. Title taps post a CardItem
 * event for logged-in users, while cover and coupon taps open the shared content's URL.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.SubscribeGoodsItemBinding;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the binding of the row bound last. Each onBindViewHolder call overwrites it, so click
     * handlers must not read it.
     */
    private SubscribeGoodsItemBinding binding;

    /**
     * One content item shared by every row; its navigate URL is what the cover and coupon taps
     * open.
     */
    private SubscribeContentBean content;

    public GoodsAdapter(SubscribeContentBean content) {
        this.content = content;
    }

    /**
     * Starts empty, so counting and appending work before any data arrives. setData and
     * replaceData store the caller's own list, so later changes the caller makes to it show up
     * here.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();


    public List getData() {
        return goodsList;
    }

    @Override
    public int getItemCount() {
        if (goodsList != null) {
            return goodsList.size();
        }
        return 0;
    }

    /**
     * Every row uses one view type, so onCreateViewHolder does not look at its viewType argument.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void clearData() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored and no refresh happens, so the current rows stay. Use
     * clearData to empty the list.
     */
    public void setData(List list) {
        if (list != null && list.size() > 0) {
            goodsList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * addAll returns false for an empty list, so nothing is notified. The inserted range starts at
     * the old size: 4 rows plus 3 gives size 7 and an insert of 3 rows at 4. A null list throws
     * from addAll.
     */
    public void appendData(List list) {
        if (goodsList.addAll(list)) {
            notifyItemRangeInserted((goodsList.size() - list.size()), list.size());
        }
    }

    /**
     * 替换数据【提供刷新数据】
     */
    public void replaceData(List<GoodsBean> list) {
        // Unlike setData, this takes any list, even an empty or null one. A null list makes
        // getItemCount return 0.
        this.goodsList = list;
        notifyDataSetChanged();
    }

    private void openContentUrl(View view, String url) {
        new WebViewShouldUtil(view.getContext()).handleUrl(url);
    }

    /**
     * Reports a like event with the follow home page label, the content and author ids, and the
     * current user id; the third field is sent empty.
     */
    private void trackFollowClick(Context context, String contentId, String authorId) {
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams("关注首页", contentId, "", authorId, UserInfoStore.getUserId()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        binding = (SubscribeGoodsItemBinding) bindingViewHolder.getBinding();

        binding.setGoodsBean(goodsList.get(position));
        // Only the last row hides its price layout. Every other row sets it visible again, which
        // recycled views need.
        if(position == goodsList.size()-1){
            binding.priceLayout.setVisibility(View.GONE);
        } else {
            binding.priceLayout.setVisibility(View.VISIBLE);
        }
        bindItemClick(binding.titleText, position, goodsList.get(position).getContentId() + "");
        updatePraiseView(binding.commentCountText, binding.animationView, goodsList.get(position).getIsPraise(), goodsList.get(position).getPraiseNumFormat());

        // 点击时使用本行的 binding，字段会在绑定其他行时被覆盖
        final SubscribeGoodsItemBinding itemBinding = binding;
        binding.animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads goodsList at the captured position when tapped, so it acts on
                // whatever bean sits at that index then.
                handlePraiseClick(itemBinding.animationView, goodsList.get(position), itemBinding.commentCountText);
                // isPraise is read after togglePraise returns, and the like event is reported only
                // when the bean's flag is 0 at that moment.
                if (goodsList.get(position).getIsPraise() == 0) {
                    trackFollowClick(v.getContext(),
                            goodsList.get(position).getContentId(),
                            goodsList.get(position).getUserId());
                }
            }
        });
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cover and coupon both open the shared content URL, not one tied to this row.
                openContentUrl(view, content.getContentNavigateUrl());
            }
        });
        binding.couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openContentUrl(view, content.getContentNavigateUrl());
            }
        });

        // Applies the new GoodsBean now, so a recycled row does not briefly show the previous
        // item's values.
        if(bindingViewHolder.getBinding() != null){
            bindingViewHolder.getBinding().executePendingBindings();
        }

    }

    /**
     * 局部点击事件
     *
     * @param view
     * @param position
     * @param contentId
     */
    private void bindItemClick(final View view, final int position, final String contentId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-out user is sent to login and no event is posted; the tap is not
                // replayed after login.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                // Hands the tap to an EventBus subscriber with the row position, the tapped view,
                // the content id and a fixed page label.
                EventBus.getDefault().post(new CardItem(position,
                        view,
                        contentId,
                        "好价详情"));

            }
        });
    }

    private void updatePraiseView(TextView commentText, LottieAnimationView animationView, int isPraise, String currentPraiseNum) {

        // An empty count becomes "0", and "0" shows the 赞 label instead of a number. Any other
        // value, for example "12", goes through formatPlusString.
        if (TextUtils.isEmpty(currentPraiseNum)) {
            currentPraiseNum = "0";
        }

        commentText.setText(currentPraiseNum.equals("0") ? "赞" : NumberFormatter.formatPlusString(currentPraiseNum));

        // Only a flag of 1 shows the liked icon; any other value shows the unliked one.
        if (isPraise == 1) {
            animationView.setImageResource(R.drawable.community_lottie_zaned);
        } else {
            animationView.setImageResource(R.drawable.community_lottie_zan);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = SubscribeGoodsItemBinding.inflateSubscribeGoodsItemDefault(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void handlePraiseClick(LottieAnimationView animationView, GoodsBean bean, TextView commentText) {

        togglePraise(animationView, bean, commentText);

    }


    public void togglePraise(final LottieAnimationView animationView, final GoodsBean bean, final TextView commentText) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getLoginToken());
        map.put("contentId", bean.getContentId() + "");
        map.put("ci", "and795");
        map.put("zolDeviceID", DeviceInfo.getInstance().channel);
        // isShow asks for the opposite of the bean's current state: "0" to unlike a liked item,
        // and "1" in every other case.
        map.put("isShow", bean.getIsPraise() == 1 ? "0" : "1");
        map.put("v", DeviceInfo.getInstance().appVersionCode);
        map.put("sa", "and");

        NetContent.request(ApiUrls.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errcode") == 0) {

                        // A like adds one and shows the count through formatCapped999 while the
                        // animation plays. An unlike subtracts one but never goes below 0: 5
                        // becomes 4, and 0 stays 0.
                        int praiseNum = bean.getPraiseNum();

                        if (bean.getIsPraise() == 0) {
                            praiseNum++; // 点赞
                            playPraiseAnimation(animationView, bean);
                            commentText.setText(NumberFormatter.formatCapped999(praiseNum));
                        } else if (bean.getIsPraise() == 1) {
                            // 取消点赞
                            if (praiseNum <= 0) {
                                praiseNum = 0;
                            } else {
                                praiseNum--;
                            }
                            // The count is set to 0 here, then overwritten below with the new
                            // count, while the flag is cleared straight away.
                            bean.setPraiseNum(0);
                            bean.setIsPraise(0);
                            updatePraiseView(commentText, animationView, bean.getIsPraise(), praiseNum+"");
                        }
                        bean.setPraiseNum(praiseNum);

                    } else if (jsonObject.optInt("errcode") == 40200) {
                        playPraiseAnimation(animationView, bean);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        bean.setIsPraise(0);
                        playPraiseAnimation(animationView, bean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, map);
    }

    private void playPraiseAnimation(final LottieAnimationView lottieAnimationView, final GoodsBean bean) {
        // Loads the animation asset on every call and plays it once.
        lottieAnimationView.setAnimation("community_zan.json");
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();

        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener removes itself when the animation ends, so repeated plays on the
                // same view do not stack listeners that each set the flag.
                lottieAnimationView.removeAnimatorListener(this);
                // The liked flag is set here, when the animation ends, not when the reply arrives.
                bean.setIsPraise(1);
            }
        });

    }
}
