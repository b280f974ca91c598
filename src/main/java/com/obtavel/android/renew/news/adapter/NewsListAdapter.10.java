package com.obtavel.android.renew.news.adapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;

/**
 * 资讯列表Adapter
 */
public class NewsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "BaseNewsListRecyleAdapt";

    /**
     * 基本新闻Holder
     */
    public class BaseNewsHolder extends BaseViewHolder {

        //标题
        protected TextView title;
        //时间
        protected TextView date;
        //底部栏
        protected RelativeLayout extraMsg;
        //评论数量
        protected TextView commentNum;
        //标签栏
        protected TextView type;
        //媒体来源
        protected TextView mediaSource;
        //间隔
        protected LinearLayout itemLine;
        //刷新时间提示栏
        protected RelativeLayout timeTipsLayout;
        protected TextView refreshTimeTips;
        protected ImageView refreshTimeTipsImg;
        //感兴趣按钮
        protected ImageView interest;
        //媒体LOGO
        protected RelativeLayout mediaHeaderLayout;
        protected ImageView mediaHeaderLogo;
        protected TextView mediaHeaderName;
        private LinearLayout subscribeStateLayout;
        private TextView subscribeStateText;
        private ImageView subscribeStateIcon;


        /**
         * Each subclass calls this first, so the base fields are always set before the subclass
         * adds its own views.
         */
        public BaseNewsHolder(View inflate) {
            super(inflate);
            title = (TextView) inflate.findViewById(R.id.stitle);
            date = (TextView) inflate.findViewById(R.id.sdate);
            extraMsg = (RelativeLayout) inflate.findViewById(R.id.extra_msg);
            commentNum = (TextView) inflate.findViewById(R.id.comment_num);
            type = (TextView) inflate.findViewById(R.id.type);
            mediaSource = (TextView) inflate.findViewById(R.id.media_source);
            itemLine = (LinearLayout) inflate.findViewById(R.id.item_line);
            timeTipsLayout = (RelativeLayout) inflate.findViewById(R.id.time_tips_layout);
            // The two tip views are looked up inside timeTipsLayout, not the whole item, so every
            // layout bound to this holder must contain time_tips_layout. Without it this line
            // throws a NullPointerException. The other lookups here only leave a field null when
            // their id is missing.
            refreshTimeTips = (TextView) timeTipsLayout.findViewById(R.id.refresh_time_tips);
            refreshTimeTipsImg = (ImageView) timeTipsLayout.findViewById(R.id.refresh_time_tips_img);
            interest = (ImageView) inflate.findViewById(R.id.interest);
            mediaHeaderLayout = (RelativeLayout) inflate.findViewById(R.id.technology_num_header_media_layout);
            mediaHeaderLogo = (ImageView) inflate.findViewById(R.id.technology_num_header_media_logo);
            mediaHeaderName = (TextView) inflate.findViewById(R.id.technology_num_header_media_name);
            subscribeStateLayout = (LinearLayout) inflate.findViewById(R.id.technology_num_subscribe_state_layout);
            subscribeStateText = (TextView) inflate.findViewById(R.id.tv_technology_num_subscribe_state);
            subscribeStateIcon = (ImageView) inflate.findViewById(R.id.iv_technology_num_subscribe_state);
        }

    }

    /**
     * 单一图Holder
     */
    class SinglePicHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout imageLayout;
        private ImageView zhiboStateIcon; //直播状态标识
        private TextView zhiboAttendNum; //直播参与人数
        private LinearLayout zhiboState; //直播状态信息
        private TextView videoTime;
        private ImageView playButton;
        private RelativeLayout boldLineAbove, boldLineBelow;
        private LinearLayout userInfoLayout; //用户信息栏
        private CircleImageView userLogo; //用户头像
        private TextView userName;//用户名
        private TextView hasDiscountLayout;//有优惠提示
        private RelativeLayout extraUserInfoLayout;//资讯底部用户信息栏
        private ImageView extraUserLogo;//资讯底部用户头像
        private TextView extraUserName;//资讯底部用户名
        private LinearLayout extraReferencePriceLayout;//资讯底部参考价格栏
        private TextView extraReferencePrice;//资讯底部参考价格
        private LinearLayout extraHaoshuoScoreLayout;//资讯底部好说评分栏
        private TextView extraHaoshuoScore;//资讯底部好说评分
        private LinearLayout extraWendaAnswerLayout;//资讯底部问答信息栏
        private TextView extraWendaAnswer;//资讯底部问答文本

        public SinglePicHolder(View inflate) {
            super(inflate);
            image = (ImageView) inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_relativelayout);
            playButton = (ImageView) inflate.findViewById(R.id.btn_video_play);
            videoTime = (TextView) inflate.findViewById(R.id.video_time);
            zhiboState = (LinearLayout) inflate.findViewById(R.id.zhibo_state);
            zhiboStateIcon = (ImageView) inflate.findViewById(R.id.zhibo_state_icon);
            zhiboAttendNum = (TextView) inflate.findViewById(R.id.zhibo_attend_num);
            // The above/below bold-line ids are shared with BoldLineHolder, ThreeImageHolder and
            // ArticleHolder. Renaming them in one layout breaks the lookup in every holder that
            // uses that layout.
            boldLineAbove = (RelativeLayout) inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = (RelativeLayout) inflate.findViewById(R.id.bold_line_below_is_bold_line);
            userInfoLayout = (LinearLayout) inflate.findViewById(R.id.user_info);
            userLogo = (CircleImageView) inflate.findViewById(R.id.user_logo);
            userName = (TextView) inflate.findViewById(R.id.user_name);

            hasDiscountLayout = (TextView) inflate.findViewById(R.id.has_discount_layout);
            // These lookups use the generic findViewById, so the target type is inferred from the
            // field and no cast is written.
            extraUserInfoLayout = inflate.findViewById(R.id.user_info_layout_extra);
            extraUserLogo = inflate.findViewById(R.id.user_logo_extra);
            extraUserName = inflate.findViewById(R.id.user_name_extra);
            extraReferencePriceLayout = inflate.findViewById(R.id.reference_price_extra_layout);
            extraReferencePrice = inflate.findViewById(R.id.reference_price_extra);
            extraHaoshuoScoreLayout = inflate.findViewById(R.id.haoshuo_score_extra_layout);
            extraHaoshuoScore = inflate.findViewById(R.id.haoshuo_score_extra);
            extraWendaAnswerLayout = inflate.findViewById(R.id.wenda_answer_extra_layout);
            extraWendaAnswer = inflate.findViewById(R.id.wenda_answer_extra);

        }
    }


    /**
     * 单图及产品价格Holder
     */
    class RatingViewHolder extends BaseNewsHolder {

        protected ImageView image;

        private RelativeLayout imageLayout;
        private TextView sdate;
        private TextView commentNum2;
        private LinearLayout itemLine2;

        //产品相关
        private TextView renewProductPrice;
        private ImageView renewProductFrom;
        private LinearLayout renewProductPriceLayout;


        public RatingViewHolder(View inflate) {
            super(inflate);
            image = (ImageView) inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_layout);

            //产品相关 服务于 产品列表数据
            renewProductPrice = (TextView) inflate.findViewById(R.id.renew_product_price);
            renewProductFrom = (ImageView) inflate.findViewById(R.id.renew_product_from);
            // item_line, comment_num and sdate are the same ids the base constructor already
            // looked up. itemLine2, commentNum2 and sdate therefore point at the same views as
            // itemLine, commentNum and date, so a change through either field shows on the same
            // view.
            itemLine2 = (LinearLayout) inflate.findViewById(R.id.item_line);
            commentNum2 = (TextView) inflate.findViewById(R.id.comment_num);
            sdate = (TextView) inflate.findViewById(R.id.sdate);
            renewProductPriceLayout = (LinearLayout) inflate.findViewById(R.id.renew_product_price_layout);

            //按屏幕尺寸设置图片宽高
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) image.getLayoutParams();
            // The sizes scale a 720x1280 design frame: 274 px wide and 192 px tall at that size.
            // For a 1080x1920 screen that gives 1080 * 274 / 720 = 411 wide and 1920 / 1280 * 192
            // = 288 tall. The width product is formed in int before the float division.
            param.width = (int) (getScreenWidth() * 274 / 720.0f);
            param.height = (int) (getScreenHeight() / 1280.0f * 192);
            image.setLayoutParams(param);
        }
    }

    /**
     * Hot Comment Video Holder
     */
    class HotCommentVideoHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout imageLayout;
        private TextView videoTime;
        private LinearLayout hotCommentLayout;
        private CircleImageView hotCommentUserLogo;
        private TextView hotCommentContent;


        public HotCommentVideoHolder(View inflate) {
            super(inflate);
            image = (ImageView) inflate.findViewById(R.id.image);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_layout);
            videoTime = (TextView) inflate.findViewById(R.id.video_time);

            hotCommentLayout = (LinearLayout) inflate.findViewById(R.id.hot_comment_content_layout);
            hotCommentUserLogo = (CircleImageView) inflate.findViewById(R.id.hot_comment_user_logo);
            hotCommentContent = (TextView) inflate.findViewById(R.id.hot_comment_content);



            //按屏幕尺寸设置图片宽高
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) image.getLayoutParams();
            param.width = (int) (getScreenWidth() * 274 / 720.0f);
            param.height = (int) (getScreenHeight() / 1280.0f * 192);
            image.setLayoutParams(param);
        }
    }

    /**
     * 粗线分割线
     */
    class BoldLineHolder extends BaseNewsHolder {

        private RelativeLayout aboveBoldLine;
        private RelativeLayout belowBoldLine;

        public BoldLineHolder(View inflate) {
            super(inflate);
            aboveBoldLine = (RelativeLayout) inflate.findViewById(R.id.bold_line_above_is_bold_line);
            belowBoldLine = (RelativeLayout) inflate.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 视频新闻Holder
     */
    public class ArticleHolder extends BaseNewsHolder {

        /**
         * This is the only public view field of the holder, so code outside the holder can reach
         * the player directly.
         */
        public VideoSuperPlayer videoPlayer;
        protected ImageView videoIcon;
        protected ImageView videoIconFinish;
        private ImageView playButton;
        private TextView videoTime;
        private LinearLayout videoLayout;
        private RelativeLayout imageLayout;
        private TextView videoTitle;
        private TextView replayText;
        private RelativeLayout boldLineAbove, boldLineBelow;

        public ArticleHolder(View inflate) {
            super(inflate);
            videoLayout = (LinearLayout) inflate.findViewById(R.id.video_layout);
            imageLayout = (RelativeLayout) inflate.findViewById(R.id.image_relativelayout);
            videoIcon = (ImageView) inflate.findViewById(R.id.mVideoViewIcon);
            videoIconFinish = (ImageView) inflate.findViewById(R.id.mVideoViewIconFinish);
            videoTime = (TextView) inflate.findViewById(R.id.video_time);
            playButton = (ImageView) inflate.findViewById(R.id.play_btn);
            videoTitle = (TextView) inflate.findViewById(R.id.video_title);
            replayText = (TextView) inflate.findViewById(R.id.replayTextView);
            // mVideoView must resolve to a VideoSuperPlayer, or the cast fails when the holder is
            // created.
            videoPlayer = (VideoSuperPlayer) inflate.findViewById(R.id.mVideoView);
            boldLineAbove = (RelativeLayout) inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = (RelativeLayout) inflate.findViewById(R.id.bold_line_below_is_bold_line);
        }
    }

    /**
     * 直播新闻Holder
     */
    class LiveHolder extends BaseNewsHolder {

        protected ImageView image;
        private RelativeLayout zhiboLayout;
        private RelativeLayout zhiboChildLayout;
        private ImageView zhiboStateIcon;
        private TextView zhiboOverTitle;
        private TextView zhiboLivingTitle;
        private TextView zhiboPrize;
        private TextView zhiboLivingNum;
        private LinearLayout typeZhiboLayout;

        public LiveHolder(View inflate) {
            super(inflate);
            image = (ImageView) inflate.findViewById(R.id.image);
            zhiboLayout = (RelativeLayout) inflate.findViewById(R.id.zhibo_layout);
            zhiboChildLayout = (RelativeLayout) inflate.findViewById(R.id.zhibo_child_layout);
            zhiboStateIcon = (ImageView) inflate.findViewById(R.id.zhibo_state_icon);
            zhiboOverTitle = (TextView) inflate.findViewById(R.id.zhibo_over_title);
            zhiboLivingTitle = (TextView) inflate.findViewById(R.id.zhibo_living_title);
            zhiboPrize = (TextView) inflate.findViewById(R.id.zhibo_prize);
            zhiboLivingNum = (TextView) inflate.findViewById(R.id.zhibo_living_num);
            typeZhiboLayout = (LinearLayout) inflate.findViewById(R.id.type_zhibo_layout);
            zhiboLivingNum = (TextView) inflate.findViewById(R.id.zhibo_living_num);
        }
    }
    /**
     * 3图新闻Holder
     */
    class ThreeImageHolder extends BaseNewsHolder {
        /**
         * These start at 0 and are always overwritten in the constructor before use.
         */
        private int imageWidth = 0;
        private int imageHeight = 0;
        private int screenWidth = 0;
        private LinearLayout imageLayout;
        private ImageView imageA, imageB, imageC;
        private TextView picNum;
        private LinearLayout picNumLayout;
        private RelativeLayout boldLineAbove, boldLineBelow;

        private CircleImageView userLogo;
        private TextView userName;
        private LinearLayout userInfoLayout;

        private LinearLayout hotCommentLayout;
        private CircleImageView hotCommentUserLogo;
        private TextView hotCommentContent;


        /**
         * User info and hot comment views are looked up first. In layouts without those ids they
         * are simply null, so binding code has to check before use.
         */
        public ThreeImageHolder(View inflate) {
            super(inflate);
            userInfoLayout = (LinearLayout) inflate.findViewById(R.id.user_info);
            userLogo = (CircleImageView) inflate.findViewById(R.id.user_logo);
            userName = (TextView) inflate.findViewById(R.id.user_name);

            hotCommentLayout = (LinearLayout) inflate.findViewById(R.id.hot_comment_content_layout);
            hotCommentUserLogo = (CircleImageView) inflate.findViewById(R.id.hot_comment_user_logo);
            hotCommentContent = (TextView) inflate.findViewById(R.id.hot_comment_content);

            imageLayout = (LinearLayout) inflate.findViewById(R.id.img_layout);
            imageA = (ImageView) inflate.findViewById(R.id.imga);
            imageB = (ImageView) inflate.findViewById(R.id.imgb);
            imageC = (ImageView) inflate.findViewById(R.id.imgc);
            picNum = (TextView) inflate.findViewById(R.id.pic_num);
            picNumLayout = (LinearLayout) inflate.findViewById(R.id.pic_num_layout);
            boldLineAbove = (RelativeLayout) inflate.findViewById(R.id.bold_line_above_is_bold_line);
            boldLineBelow = (RelativeLayout) inflate.findViewById(R.id.bold_line_below_is_bold_line);

            // These casts require imga, imgb and imgc to sit directly in a LinearLayout.
            LinearLayout.LayoutParams param_imgA = (LinearLayout.LayoutParams) imageA.getLayoutParams();
            LinearLayout.LayoutParams param_imgB = (LinearLayout.LayoutParams) imageB.getLayoutParams();
            LinearLayout.LayoutParams param_imgC = (LinearLayout.LayoutParams) imageC.getLayoutParams();

            screenWidth = getScreenWidth();
            // The screen width is split into three equal slots after taking 24 px three times for
            // spacing. Integer division drops the remainder. For 1080 px this is (1080 - 72) / 3 =
            // 336.
            imageWidth = (screenWidth - 24 * 3) / 3;
            // The height keeps a 216:144 (3:2) width-to-height ratio. Multiplying before dividing
            // avoids truncating the ratio to 0. For a width of 336 this gives 144 * 336 / 216 =
            // 224.
            imageHeight = 144 * imageWidth / 216;

            // The chained assignment gives all three images exactly the same box, so the row stays
            // aligned.
            param_imgC.width = param_imgB.width = param_imgA.width = imageWidth;
            param_imgC.height = param_imgB.height = param_imgA.height = imageHeight;

            imageA.setLayoutParams(param_imgA);
            // CENTER_CROP fills the fixed box without distortion, cropping whatever falls outside
            // the 3:2 frame.
            imageA.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageB.setLayoutParams(param_imgB);
            imageB.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageC.setLayoutParams(param_imgC);
            imageC.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * 基本ViewHolder
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
