/*
 * Renders the list of subscribed topics. Each row has a topic header with a look or follow button,
 * above a run of article cards that is rebuilt on every bind. onCreateViewHolder records the
 * parent's context, which card inflation and the login launch reuse later. onBindViewHolder hands
 * each SubscribeMainBean to bindSubscribeItem, which fills the header, wires the follow click and
 * calls addArticleViews. addArticleViews inflates one card per article and passes it, with the
 * code from getArticleType, to bindArticle, which picks the counter, images, indicators and click
 * handlers for that bean type.
 */
package com.obtavel.android.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.articlebean.AskArticleBean;
import com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean;
import com.obtavel.android.renew.news.model.articlebean.BBSArticleBean;
import com.obtavel.android.renew.news.model.articlebean.ClassroomArticleBean;
import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.TopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean;
import com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.VideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.VoteArticleBean;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.CardSizes;
import com.obtavel.android.statistics.event.TopicFollowEvents;
import com.obtavel.android.subscribe.api.TopicSubscribeUtil;
import com.obtavel.android.subscribe.model.SubscribeMainBean;
import com.obtavel.android.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我订阅的新闻标签的展示
 */
public class SubscribeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and used for card inflation and, cast to Activity,
     * for launching login, so it stays null until the first holder is created.
     */
    private Context context;
    /**
     * Holds whatever list setSubscribeItems was given, by reference and not as a copy;
     * getItemCount treats null as an empty list.
     */
    private List<SubscribeMainBean> subscribeList;
    /**
     * Held weakly so the adapter does not keep the fragment alive; the image loads read it at bind
     * time.
     */
    private WeakReference<Fragment> fragmentRef;
    /**
     * Width in pixels of each article card and its square cover, and also the decode size of every
     * loadImage request; it is fixed at construction from the screen width.
     */
    private int itemWidth;
    private int itemSpacing;
    /**
     * Replaced by a new instance for the clicked topic on each follow click.
     */
    private TopicSubscribeUtil subscribeUtil;

    public SubscribeFeedAdapter(Fragment fragment) {
        subscribeList = new ArrayList<>();
        Resources resources = MAppliction.getInstance().getResources();
        // The cast applies to the difference before the division, so the division is on ints. For
        // example, width 1080 and margin 30.5 give 1080 - 91.5 = 988.5, which truncates to 988,
        // then 988 / 2 = 494.
        itemWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.subscribe_item_margin) * 3) / 2;
        // Converted once here from 18 dp to pixels and passed as the size argument of avatar
        // loads.
        itemSpacing = DensityUtils.dpToPx(18F);
        fragmentRef = new WeakReference<>(fragment);
        subscribeUtil = new TopicSubscribeUtil();
    }

    /**
     * Maps the item at position to a type code by exact runtime class name, so a subclass of a
     * listed bean does not match. The first equal name returns. Anything unmatched, or any
     * exception such as an out-of-range position or a null item, yields -1, which no branch in
     * bindArticle handles. The codes here must stay in step with the branches of bindArticle.
     */
    private int getArticleType(List items, int position) {
        try {
            String nameText = items.get(position).getClass().getName();
            if (nameText.equals(AskArticleBean.class.getName())) {
                // Each code is parsed from a string literal, which gives the same value as the
                // plain number.
                return Integer.valueOf("27");//问答文章
            }
            if (nameText.equals(AssembleArticleBean.class.getName())) {
                return Integer.valueOf("30");//合集文章
            }
            if (nameText.equals(BBSArticleBean.class.getName())) {
                return Integer.valueOf("10");//BBSArticle论坛帖子
            }
            if (nameText.equals(ClassroomArticleBean.class.getName())) {
                return Integer.valueOf("31");//课堂文章
            }
            if (nameText.equals(GoodStuffArticleBean.class.getName())) {
                return Integer.valueOf("34");//好物文章
            }
            if (nameText.equals(GoodThingsSayArticleBean.class.getName())) {
                return Integer.valueOf("33");//好物说文章
            }
            if (nameText.equals(DynamicArticleBaen.class.getName())) {
                return Integer.valueOf("32");//动态文章
            }
            if (nameText.equals(LiveArticleBean.class.getName())) {
                return Integer.valueOf("5");//直播类文章
            }
            if (nameText.equals(PictureArticleBean.class.getName())) {
                return Integer.valueOf("23");//图片文章
            }
            if (nameText.equals(SingleVideoArticleBean.class.getName())) {
                return Integer.valueOf("9");//单独视频新闻文章
            }
            if (nameText.equals(TopicArticleBean.class.getName())) {
                return Integer.valueOf("21");//专题文章
            }
            if (nameText.equals(TopicRecommentBean.class.getName())) {
                return Integer.valueOf("36");//话题推荐
            }
            if (nameText.equals(VideoArticleBean.class.getName())) {
                return Integer.valueOf("4");//视频类文章
            }
            if (nameText.equals(VoteArticleBean.class.getName())) {
                return Integer.valueOf("11");//投票文章文章
            }
            if (nameText.equals(WebArticleBean.class.getName())) {
                return Integer.valueOf("18");//网站新闻文章
            }
            if (nameText.equals(SpecialTopicArticleBean.class.getName())) {
                return Integer.valueOf("2");//专题文章
            }
            if (nameText.equals(PictureBrowseBean.class.getName())) {
                return Integer.valueOf("6");//图片浏览文章
            }
            if (nameText.equals(NormalArticleBean.class.getName())) {
                return Integer.valueOf("0");//普通文章
            }
            if (nameText.equals(UnofficialTopicArticleBean.class.getName())) {
                return Integer.valueOf("37");// 非官方话题
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Shows the counter when the string is non-empty and hides it when it is null or empty. The
     * like text and animation are hidden either way, so a card shows either a counter or the like
     * controls, depending on which of this and setLikeInfo ran.
     */
    private void setCommentInfo(ArticleViewHolder holder, String commentNum) {
        if (!TextUtils.isEmpty(commentNum)) {
            holder.commentNumText.setVisibility(View.VISIBLE);
            holder.commentNumText.setText(commentNum);
        } else {
            holder.commentNumText.setVisibility(View.GONE);
        }
        holder.likeText.setVisibility(View.GONE);
        holder.likeAnimation.setVisibility(View.GONE);
    }

    /**
     * Shows the like controls and hides the comment counter. isLike must be non-null because
     * equals is called on it. Only "1" picks the liked icon, and any other value picks the unliked
     * one.
     */
    private void setLikeInfo(ArticleViewHolder holder, String likeNum, String isLike) {
        holder.likeText.setVisibility(View.VISIBLE);
        holder.likeAnimation.setVisibility(View.VISIBLE);
        if (isLike.equals("1")) {
            holder.likeAnimation.setImageResource(R.drawable.icon_sild_like);
        } else {
            holder.likeAnimation.setImageResource(R.drawable.icon_sild_unlike);
        }
        holder.likeText.setText(likeNum);
        holder.commentNumText.setVisibility(View.GONE);
    }

    /**
     * 绑定订阅的专题
     *
     * @param subscribeItem 被绑定的对象
     * @param subData       绑定的数据
     * @param position      绑定对象的位置
     */
    private void bindSubscribeItem(RecyclerView.ViewHolder subscribeItem, SubscribeMainBean subData, int position) {
        // The cast holds because onCreateViewHolder only ever creates TopicViewHolder.
        TopicViewHolder topicHolder = (TopicViewHolder) subscribeItem;
        topicHolder.nameText.setText(subData.getClassInfo().getTitle());
        // The total is concatenated as is, so a total of 12 gives "12条内容".
        topicHolder.contentText.setText(subData.getClassInfo().getTotal() + "条内容");
        // Status 0 means subscribed and shows the look label; any other status shows the follow
        // button.
        if (subData.getClassInfo().getStatus() == 0) {
            setStatusVisibility(topicHolder, 0);
        } else {
            setStatusVisibility(topicHolder, View.GONE);
        }
        // A null or empty icon hides the cover instead of loading the placeholder.
        if (TextUtils.isEmpty(subData.getClassInfo().getIcon())) {
            topicHolder.coverImage.setVisibility(View.GONE);
        } else {
            topicHolder.coverImage.setVisibility(View.VISIBLE);
            // Unlike loadImage, this load has no override, so Glide sizes it to the view. Any
            // exception while starting it is caught and binding carries on.
            try {
                Glide.with(fragmentRef.get())
                        .load(subData.getClassInfo().getIcon())
                        .placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder)
                        .into(topicHolder.coverImage);
            } catch (Exception e) {
            }
        }
        topicHolder.subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login and the tap does nothing more; the cast requires the
                // RecyclerView's context to be an Activity.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) context);
                    return;
                }
                // Only the exact string "0" maps to 0, while null or any other value maps to 1.
                // The event below derives its boolean with the same test.
                int isOffical = "0".equals(subData.getClassInfo().getIsOfficial()) ? 0 : 1;
                // A fresh TopicSubscribeUtil per click carries this topic's class id and official
                // flag.
                subscribeUtil = new TopicSubscribeUtil(subData.getClassInfo().getClass_id(), isOffical);
                subscribeUtil.subscribeTag();
                subData.getClassInfo().setStatus(0);
                // The buttons switch at once, before any result of the request, and subData's
                // status is set to subscribed so a later bind shows the look label too.
                topicHolder.subscribeText.setVisibility(View.GONE);
                topicHolder.lookText.setVisibility(View.VISIBLE);
                // Sent after the buttons swap, with the same class id and the official flag turned
                // into a boolean.
                TopicFollowEvents.sendTopicHomepageClick(subData.getClassInfo().getClass_id(), !("0".equals(subData.getClassInfo().getIsOfficial())), "follow", "content_item", "follow");
            }
        });
        // The row's adapter position is passed through to every card binding.
        addArticleViews(topicHolder, subData.getList(), position);
    }

    /**
     * 设置专题订阅提示
     *
     * @param topicHolder topicHolder
     * @param type        0：已订阅，显示查看  其他：未订阅，显示订阅
     */
    private void setStatusVisibility(TopicViewHolder topicHolder, int type) {
        // Callers pass 0 for subscribed and View.GONE otherwise. Only 0 is tested, so any non-zero
        // value shows the follow button.
        if (type == 0) {
            topicHolder.lookText.setVisibility(View.VISIBLE);
            topicHolder.subscribeText.setVisibility(View.GONE);
        } else {
            topicHolder.lookText.setVisibility(View.GONE);
            topicHolder.subscribeText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 是否显示标签
     */
    private void setTagVisibility(boolean flag, ArticleViewHolder holder) {
        if (flag) {
            holder.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
    }

    /**
     * Loads path into the view through the weakly held fragment, decoded at itemWidth by itemWidth
     * for avatars and covers alike. An exception raised while starting the load is caught, and the
     * view keeps its previous drawable.
     */
    private void loadImage(String path, ImageView iamgeView, int size) {
        try {
            Glide.with(fragmentRef.get())
                    .load(path)
                    .placeholder(R.drawable.bplaceholder)
                    .override(itemWidth, itemWidth)
                    .error(R.drawable.bplaceholder)
                    .into(iamgeView);
        } catch (Exception e) {
        }
    }

    /**
     * 为每个专题动态增加对应的新闻view
     */
    private void addArticleViews(TopicViewHolder topicHolder, List newsList, final int position) {
        // Needed because topic holders are recycled; without it, the cards of the topic bound
        // before would stay in the row next to the new ones.
        topicHolder.itemLayout.removeAllViews();
        // newsList must be non-null, and an empty list leaves the row with no cards. Cards are
        // inflated fresh on every bind, so nothing inside them is reused between binds.
        for (int i = 0; i < newsList.size(); i++) {
            // Inflated without a parent, so the card's size comes only from viewParams below.
            View view = LayoutInflater.from(context).inflate(R.layout.subcribe_item_item_layout, null, false);
            // Each card is itemWidth wide and as tall as the row.
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            topicHolder.itemLayout.addView(view, viewParams);
            ArticleViewHolder articleHolder = new ArticleViewHolder(view, itemWidth);
            // An item that getArticleType cannot match gets -1, and bindArticle then leaves that
            // card as inflated except for hiding its tag.
            bindArticle(getArticleType(newsList, i), articleHolder, newsList.get(i), position);
        }
    }

    /**
     * text is read when this is called, not when the text is set. The 200 ms later text is
     * therefore the value at click time. new Handler() binds to the calling thread's Looper, so
     * callers must be on a Looper thread, as click handlers are.
     */
    private void setTextDelayed(final String text, final TextView textView) {
        final Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(text);
                    }
                }, 200);
    }

    /**
     * Dispatches on the code from getArticleType. Each handled branch casts articleObject to its
     * bean class, fills author and title, sets the counter or like controls, loads avatar and
     * cover, sets the play and status indicators, and forwards taps to the bean's onClick. Codes
     * 27, 30, 10, 31, 36, 2 and -1 only hide the tag, so those cards keep their inflated look and
     * get no click handler.
     */
    private void bindArticle(int articleType, ArticleViewHolder articleHolder, Object articleObject, int position) {

        boolean noTag = false;
        // The tag starts hidden on every card; only the web branch may show it again.
        setTagVisibility(noTag, articleHolder);
        // articleType is an int, so each comparison unboxes the Integer and compares values, not
        // references.
        if (articleType == Integer.valueOf("0")) {
            //普通新闻
            final NormalArticleBean bean = (NormalArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Normal articles fill the counter with their comment number.
            setCommentInfo(articleHolder, bean.getComment_num());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            // This type shows neither the play icon nor the status label.
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are delegated to the bean together with the tapped view.
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("27") || articleType == Integer.valueOf("30") || articleType == Integer.valueOf("10") || articleType == Integer.valueOf("31")) {
            //问答文章类型 合集类型 论坛帖子类型 课堂类型：不处理

        } else if (articleType == Integer.valueOf("34")) {
            // 好物
            final GoodStuffArticleBean bean = (GoodStuffArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Good-stuff cards show the like controls instead of a comment count.
            setLikeInfo(articleHolder, bean.getLikeNumber(), bean.getIsLike());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
            // After the bean handles the tap, isLike is forced to "1" and the like text is
            // refreshed with the number the bean now reports.
            articleHolder.likeAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                    bean.setIsLike("1");
                    setTextDelayed(bean.getLikeNumber(), articleHolder.likeText);

                }
            });
            // Avatar taps go to the same bean handler, with the avatar as the view.
            articleHolder.userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bean.onClick(v);

                }
            });
        } else if (articleType == Integer.valueOf("33") || articleType == Integer.valueOf("32")) {
            //好物说和动态
            final GoodThingsSayArticleBean bean = (GoodThingsSayArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            setLikeInfo(articleHolder, bean.getLikeNumber(), bean.getIsLike());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
            // This type also forwards taps on the like number itself, not only on the animation.
            articleHolder.likeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
            articleHolder.userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);

                }
            });
            articleHolder.likeAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                    bean.setIsLike("1");
                    setTextDelayed(bean.getLikeNumber(), articleHolder.likeText);
                }
            });
        } else if (articleType == Integer.valueOf("5")) {
            //直播
            final LiveArticleBean bean = (LiveArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Live cards put the watch number in the counter slot and show both the play icon and
            // the status label.
            setCommentInfo(articleHolder, bean.getWatchNumber());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = true;
            boolean showVideoStatus = true;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            // The background, label text and leading icon of the status label all come from the
            // bean.
            articleHolder.videoStatusText.setBackgroundResource(bean.getBGRes());
            articleHolder.videoStatusText.setText(bean.getStatusLable());
            Drawable drawable = articleHolder.videoStatusText.getContext().getResources().getDrawable(bean.getPlayIcRes());
            // setCompoundDrawables draws with the drawable's current bounds, which start empty.
            // Setting them to the minimum size first is what makes the icon appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            articleHolder.videoStatusText.setCompoundDrawables(drawable, null, null, null);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("23")) {
            //图片文章类型
            final PictureArticleBean bean = (PictureArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Picture cards fill the counter with the reply number.
            setCommentInfo(articleHolder, bean.getReplyNumber());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("9")) {
            //单独视频新闻文章
            final SingleVideoArticleBean bean = (SingleVideoArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Single videos show the play count and the play icon, but no status label.
            setCommentInfo(articleHolder, bean.getPlay_count());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = true;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("21")) {
            //专题文章类型
            final TopicArticleBean bean = (TopicArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            setCommentInfo(articleHolder, bean.getComment_num());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("36")) {
            //话题推荐文章类型：不处理

        } else if (articleType == Integer.valueOf("4")) {
            //视频文章类型
            final VideoArticleBean bean = (VideoArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Video cards show the play number with neither the play icon nor the status label.
            setCommentInfo(articleHolder, bean.getVideoPlayNumber());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("11")) {
            // 投票文章文章
            final VoteArticleBean bean = (VoteArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            setCommentInfo(articleHolder, bean.getComment_num());
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("18")) {
            //网站新闻文章
            final WebArticleBean bean = (WebArticleBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // The tag is shown, with the label as its text, only when the label is non-empty.
            if (!TextUtils.isEmpty(bean.getLable())) {
                boolean showTag = true;
                setTagVisibility(showTag, articleHolder);
                articleHolder.tagText.setText(bean.getLable());
            } else {
                boolean showTag = false;
                setTagVisibility(showTag, articleHolder);
            }
            // An empty string hides the counter, and setCommentInfo hides the like controls too,
            // so web cards show no number at all.
            setCommentInfo(articleHolder, "");
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        } else if (articleType == Integer.valueOf("2")) {
            //专题文章类型：不处理


        } else if (articleType == Integer.valueOf("6")) {
            //图片浏览文章类型
            final PictureBrowseBean bean = (PictureBrowseBean) articleObject;
            articleHolder.userNameText.setText(bean.getAuthor());
            articleHolder.titleText.setText(bean.getStitle());
            // Picture-browse cards likewise show neither counter nor likes.
            setCommentInfo(articleHolder, "");
            loadImage(bean.getAuthorPic(), articleHolder.userIcon, itemSpacing);
            loadImage(bean.getImgsrc(), articleHolder.coverImage, CardSizes.IMAGE_HEIGHT);
            boolean canPlay = false;
            boolean showVideoStatus = false;
            setPlayAndStatusVisibility(articleHolder, canPlay, showVideoStatus);
            articleHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.onClick(v);
                }
            });
        }
    }

    /**
     * 设置播放按钮和状态标签的显示状态
     */
    private void setPlayAndStatusVisibility(ArticleViewHolder articleHolder, boolean canPlay, boolean showVideoStatus) {
        // Every handled branch calls this, so both indicators are set explicitly on each of those
        // cards.
        if (canPlay) {
            articleHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            articleHolder.playIcon.setVisibility(View.GONE);
        }
        if (showVideoStatus) {
            articleHolder.videoStatusText.setVisibility(View.VISIBLE);
        } else {
            articleHolder.videoStatusText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setSubscribeItems would accept.
        return subscribeList != null ? subscribeList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is not bound, and the holder keeps what it last showed.
        final SubscribeMainBean subData = subscribeList.get(position);
        if (subData != null) {
            bindSubscribeItem(holder, subData, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_item_layout, parent, false);
        return new TopicViewHolder(view);
    }

    /**
     * 设置数据
     *
     * @param items 数据集合
     */
    public void setSubscribeItems(List items) {
        // The list is kept by reference and is read as SubscribeMainBean items.
        // notifyDataSetChanged rebinds every row, which rebuilds all article cards.
        this.subscribeList = items;
        notifyDataSetChanged();
    }

    /**
     * Header views of one topic row, plus the LinearLayout that receives its article cards.
     */
    private static class TopicViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private ImageView coverImage;
        private TextView nameText, contentText, lookText, subscribeText;

        public TopicViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.img);
            nameText = view.findViewById(R.id.tv_name);
            contentText = view.findViewById(R.id.tv_content);
            lookText = view.findViewById(R.id.tv_look);
            subscribeText = view.findViewById(R.id.tv_subscribe);
            itemLayout = view.findViewById(R.id.sub_item_layout);
        }
    }

    /**
     * Views of one article card, built per card in addArticleViews rather than by the
     * RecyclerView.
     */
    private static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private TextView titleText;
        private TextView userNameText;
        private ImageView userIcon;
        private ImageView coverImage;
        private ImageView playIcon;
        private TextView videoStatusText;
        private TextView commentNumText;
        private TextView tagText;
        private LottieAnimationView likeAnimation;
        private TextView likeText;

        public ArticleViewHolder(View view, int width) {
            super(view);
            rootLayout = view.findViewById(R.id.root_layout);
            coverImage = view.findViewById(R.id.img);
            titleText = view.findViewById(R.id.content);
            userNameText = view.findViewById(R.id.user_name);
            userIcon = view.findViewById(R.id.user_icon);
            likeText = view.findViewById(R.id.like);
            commentNumText = view.findViewById(R.id.num);
            likeAnimation = view.findViewById(R.id.like_image);
            playIcon = view.findViewById(R.id.play);
            videoStatusText = view.findViewById(R.id.video_status);
            tagText = view.findViewById(R.id.tag);
            // This cast requires the cover's layout params to be RelativeLayout params. Setting
            // both sides to width makes the cover square, e.g. 494 by 494 pixels.
            RelativeLayout.LayoutParams coverViewLayoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            coverViewLayoutParams.width = width;
            coverViewLayoutParams.height = width;
            coverImage.setLayoutParams(coverViewLayoutParams);
        }
    }
}
