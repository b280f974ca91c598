/*
 * Models a feed item of type "33" that the user can like or open. A tap on the view with id
 * like_image goes through onLikeClick and goLike to a server request. The response is shown as a
 * toast and, when the server reports success, setLikeStatus plays the Lottie animation and updates
 * the count. The liked flag becomes "1" only once that animation ends. Any other tap opens
 * ContentDetailActivity and reports a navigation event. The like flag and the count are each kept
 * twice, as a plain String and as an ObservableField, and the static binding adapters turn those
 * strings into an icon and a label.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.post.community.CommunityModelImpl;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.side.been.CommunityLikeStatus;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodThingsSayArticleBean extends ArticleMoreTypeBean {
   /**
    * Type code passed as the "type" extra when the detail screen is opened.
    */
   public static final String TYPE = "33";
    /**
     * Plain copy of the like flag, starting at "0"; the value "1" makes goLike return without
     * sending a request.
     */
    private String isLike = "0";
    private String userId;
    private String likeNumber;
    private String articleUrl;
    private String topic;
    /**
     * Bound copies of likeNumber and isLike, kept in step by setLikeNumber and setIsLike; the
     * setters for these fields replace the instance without carrying over its current value.
     */
    private ObservableField<String> likeNumberObservableField=new ObservableField<>("");
    private ObservableField<String> isLikeObservableField=new ObservableField<String>("0");

    public GoodThingsSayArticleBean(){
        setJumpUserCenter(true);
    }

    /**
     * Shows the liked icon only for exactly "1"; null, empty or any other value shows the unliked
     * icon.
     */
    @BindingAdapter("isLikeView")
    public static void isLikeView(LottieAnimationView view, String isLike) {
        if (!TextUtils.isEmpty(isLike) && isLike.equals("1")) {
            view.setImageResource(R.drawable.icon_sild_like);
        } else {
            view.setImageResource(R.drawable.icon_sild_unlike);
        }
    }
    /**
     * Clears the text for null, empty or "0", so a zero count shows nothing rather than "0".
     */
    @BindingAdapter("likeNumber")
    public static void likeNumber(TextView view, String likeNumber) {
        if (!TextUtils.isEmpty(likeNumber) && !likeNumber.equals("0")) {
            view.setText(likeNumber);
        } else {
            view.setText("");
        }
    }

    /**
     * Does nothing unless the server marks the request a success. Count examples: stored "5" with
     * status 0 gives 6; stored "0" with status 1 (already liked) gives 1; stored "5" with status 1
     * keeps 5.
     */
    private void setLikeStatus(final LottieAnimationView lottieAnimationView, CommunityLikeStatus like) {
        if (like.isSucess()) {
            lottieAnimationView.setAnimation("community_list_liking.json");
            lottieAnimationView.loop(false);
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Removes itself so that later plays on the same view do not set the flag
                    // again; this is the only place the flag becomes "1", after the animation
                    // finishes.
                    lottieAnimationView.removeAnimatorListener(this);
                    setIsLike("1");
                }
            });
            // Reads the formatted value last stored by setLikeNumber; null or anything that is not
            // a plain integer falls back to 1.
            String storedLikes = getLikeNumber();
            int count;
            try {
                count = Integer.parseInt(storedLikes);
            } catch (Exception e) {
                count = 1;
            }
            if (like.getStatus() == 1) {
                if ("0".equals(storedLikes)) {
                    count = 1;
                }
            } else if (like.getStatus() == 0) {
                count = count + 1;
            }
            // Goes through setLikeNumber so the formatter and the observable field both apply to
            // the new count.
            setLikeNumber(count + "");
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLikeNumber() {
        return likeNumber;
    }
   /**
    * Same count with a suffix appended; null, empty or "0" give empty text.
    */
   public String getLikeNumberNew() {
        if (!TextUtils.isEmpty(likeNumber) && !"0".equals(likeNumber)) {
            return likeNumber + "赞";
        }
        return "";
    }

    public ObservableField<String> getLikeNumberObservableField() {
        return likeNumberObservableField;
    }

    public void setLikeNumberObservableField(ObservableField<String> likeNumberObservableField) {
        this.likeNumberObservableField = likeNumberObservableField;
    }

    public String getIsLike() {
        return isLike;
    }
    public ObservableField<String> getIsLikeObservableField() {
        return isLikeObservableField;
    }

    public void setIsLikeObservableField(ObservableField<String> isLikeObservableField) {
        this.isLikeObservableField = isLikeObservableField;
    }

    /**
     * Updates the observable first so bound views change, then the plain flag that goLike checks.
     */
    public void setIsLike(String isLike) {
        isLikeObservableField.set(isLike);
        this.isLike = isLike;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getTopic() {
        return topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Stores the formatter's output rather than the raw input, in both fields; setLikeStatus later
     * parses this stored text.
     */
    public void setLikeNumber(String likeNumber) {
        String num = NumberFormatter.formatCountIfNonZero(likeNumber);
        likeNumberObservableField.set(num);
        this.likeNumber = num;
    }
    /**
     * An item already marked liked sends no request. The toast follows the status (1 already
     * liked, 0 success, anything else failure), but the view and the count change only when
     * setLikeStatus sees success.
     */
    public void goLike(final LottieAnimationView lottieAnimationView) {
        if (!TextUtils.isEmpty(isLike) && isLike.equals("1")) {
            return;
        }
        NewsAccessor.goLike(getId(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommunityLikeStatus like = CommunityModelImpl.parseLikeStatus(response);
                // A response that does not parse to a status gives no toast and no change to the
                // view.
                if (like != null) {
                    int status = like.getStatus();
                    String msg = "点赞成功";
                    switch (status) {
                        case 1:
                            msg = "你已点赞过了！";
                            break;
                        case 0:
                            msg = "点赞成功";
                            break;
                        default:
                            msg = "点赞失败";
                            break;
                    }
                    ToastUtils.showLongToastText(MAppliction.getInstance(), msg);
                    setLikeStatus(lottieAnimationView, like);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }
    public void onAuthorAvatarClick(View view){
        PersonalMainHomeActivity.launch(view.getContext(), getUserId());
    }
    @Override
    public void onClick(View view) {
        // The like tap sends the like event right after the request is sent, whatever the server
        // later answers.
        if (view.getId() == R.id.like_image) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view;
            onLikeClick(lottieAnimationView);
            likeEvent();
        } else {
            // Without a context, the detail screen does not open and no item event is sent.
            if (view.getContext() != null) {
                // The detail screen receives the article id, this type code and the stored article
                // URL.
                Intent i = new Intent(view.getContext(), ContentDetailActivity.class);
                i.putExtra("articleID", getId());
                i.putExtra("type", TYPE);
                i.putExtra("interfaceUrl",getArticleUrl());
                view.getContext().startActivity(i);
                itemZtatuistice();
            }
        }
    }
    /**
     * Reports a navigation from this content item, with its id as to_mini_guide_id. Every
     * exception is swallowed, so reporting never breaks the click that called it.
     */
    public void itemZtatuistice() {
        try {
            ZOLFromEvent.ZOLFromEventBuilder zolFromEventBuilder = InformationTracker.buildChannelEvent(
                    "content_item",
                    getStatuistics()
            );
            zolFromEventBuilder.withFromPageName("mini_guide")
                    .withFromProductId("click")
                    .withFromProductName("navigate");

            ZOLToEvent zolToEventBuilder = PresetEvents.aroundGoodsToEvent("mini_guide");
            JSONObject obj = new JSONObject();
            try {
                obj.put("to_mini_guide_id", getId());
            } catch (JSONException e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(zolFromEventBuilder.build(), zolToEventBuilder, obj);
        } catch (Exception e) {
        }
    }
    public void onLikeClick(LottieAnimationView view) {
        goLike(view);
    }
    /**
     * Reports the like with this item's id under to_mini_guide_id, using the same statistics data
     * as the navigation event.
     */
    public void likeEvent() {
        InformationTracker.reportLike("mini_guide","to_mini_guide_id",getId(),getStatuistics());
    }
}
