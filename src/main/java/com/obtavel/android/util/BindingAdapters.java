/*
 * Static data binding adapters that the data binding library calls when a layout sets the matching
 * attributes; each maps a bound value (a status code as a string or int, a URL, a listener or a
 * flag) onto a view's text, colors, visibility, drawables or listeners. Image adapters hand
 * loading to Glide, which fills the view asynchronously. Most string codes are compared as
 * "1".equals(code), so a null code falls to the default branch instead of throwing. The adapters
 * keep no state of their own, so a branch that sets nothing leaves whatever the view already
 * showed.
 */
package com.obtavel.android.util;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.R;
import com.obtavel.android.post.UploadStatus;
import com.obtavel.android.post.VideoUploadStatusView;
import com.obtavel.android.publictry.ptdetail.adapter.ReportAdapter;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.video.widget.component.SmallVideoDetailControlView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.ExpandableTextView;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundTextView;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BindingAdapters {


    @BindingAdapter({"statusMessage"})
    public static void bindStatusMessage(DataStatusView view, String message) {
        view.setmErrorText(message);
    }

    /**
     * Attributes reach the parameters in declared order, so the layout's "status" value arrives in
     * from and "subscribe" in status; either one equal to "1" selects the followed style.
     */
    @BindingAdapter({"status", "subscribe"})
    public static void bindSubscribeStatus(TextView tv, String from, String status) {
        if ("1".equals(from) || "1".equals(status)) {
            tv.setText("已关注");
            tv.setBackgroundResource(R.drawable.shape_unsubscribe_button_bg);
            // Text colors are raw ARGB ints; the same two values recur in the follow adapters
            // below, so change them together.
            tv.setTextColor(-6710887);
        } else {
            tv.setText("关注");
            tv.setBackgroundResource(R.drawable.shape_subscribe_button_bg);
            tv.setTextColor(-16217867);
        }
    }

    /**
     * With requireAll false, any attribute the layout omits arrives as null and matches no branch.
     * The pinned flag "1" wins over every type, so newsTag "1" with newsType "6" still shows the
     * pinned label; after that come types 6, 5 and 18, and everything else is hidden.
     */
    @BindingAdapter(value = {"news_tag", "news_type", "lable"}, requireAll = false)
    public static void bindNewsTag(final TextView view, final String newsTag, String newsType, String lable) {
        if (view != null) {
           if (!TextUtils.isEmpty(newsTag) && newsTag.equals("1")) {
                view.setVisibility(View.VISIBLE);
                view.setText("置顶");
                view.setBackgroundColor(Color.parseColor("#1BFA595C"));
                view.setTextColor(Color.parseColor("#FA595C"));
            } else if ("6".equals(newsType)) {
                view.setVisibility(View.VISIBLE);
                view.setText("图赏");
                view.setBackgroundColor(Color.parseColor("#1B0888F5"));
                view.setTextColor(Color.parseColor("#0888F5"));
            } else if ("5".equals(newsType)) {
                view.setVisibility(VISIBLE);
                // Type 5 swaps in a drawable background but sets no text or text color, so those
                // keep their earlier values.
                view.setBackgroundResource(R.drawable.icon_zhibo_new);
            } else
               if ("18".equals(newsType)) {
                   if (!TextUtils.isEmpty(lable)) {
                       view.setVisibility(View.VISIBLE);
                       view.setText(lable );
                       // Type 18 shows the label in gray on a transparent background; an empty or
                       // null label hides the view.
                       view.setBackgroundColor(Color.parseColor("#00000000"));
                       view.setTextColor(Color.parseColor("#FFA0A0A0"));
                   } else {
                       view.setVisibility(View.GONE);
                   }

            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same precedence as bindNewsTag for content records: pinned first, then types 9 and 10
     * sharing the drawable badge, then type 18 with its label; there is no type 6 branch here.
     */
    @BindingAdapter(value = {"content_tag", "content_type", "lable"}, requireAll = false)
    public static void bindContentTag(final TextView view, final String content_tag, String content_type, String lable) {
        if (view != null) {
            if (!TextUtils.isEmpty(content_tag) && content_tag.equals("1")) {
                view.setVisibility(View.VISIBLE);
                view.setText("置顶");
                view.setBackgroundColor(Color.parseColor("#1BFA595C"));
                view.setTextColor(Color.parseColor("#FA595C"));
            } else if ("9".equals(content_type) || "10".equals(content_type)) {
                view.setVisibility(VISIBLE);
                view.setBackgroundResource(R.drawable.icon_zhibo_new);
            } else if ("18".equals(content_type)) {
                if (!TextUtils.isEmpty(lable)) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(lable);
                    view.setBackgroundColor(Color.parseColor("#00000000"));
                    view.setTextColor(Color.parseColor("#FFA0A0A0"));
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Both values are required. The control's view must contain an iv_thumb image; scale 0 crops
     * to fill it, and any other value fits the whole picture inside it.
     */
    @BindingAdapter(value = {"thumb", "scale"}, requireAll = true)
    public static void bindThumbScale(SmallVideoDetailControlView view, String thumb, int scale) {
        ImageView thumbIv = view.getView().findViewById(R.id.iv_thumb);
        if (scale == 0) {
            thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            thumbIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Glide.with(view.getContext()).load(thumb).into(thumbIv);
    }

    @BindingAdapter({"marginBottom"})
    public static void bindMarginBottom(LinearLayout view,int marginBottom){
        // The cast requires the parent to give this view margin layout params. The existing params
        // object is changed in place, keeping left, top and right; the value is used as raw
        // pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin,
                params.rightMargin, marginBottom);
    }

    @BindingAdapter("url")
    public static void bindUrlImage(ImageView view, String url) {
        // An empty url only paints a white background and starts no load.
        if (view != null && StringUtils.isEmpty(url)) {
            view.setBackgroundColor(Color.WHITE);
        } else {
            if (view != null){
                Glide.with(view.getContext())
                        .load(url)
                        .into(view);
            }
        }
    }

    @BindingAdapter({"adapter"})
    public static void bindListAdapter(ListView view, ReportAdapter adapter) {
        view.setAdapter(adapter);
    }

    @BindingAdapter("vertical_adapter")
    public static void bindVerticalAdapter(VerticalViewPager viewPager, PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /**
     * Shares the pageChangeListener attribute with bindViewPagerChangeListener; the adapter chosen
     * follows the view's type. Setting replaces any earlier listener, unlike addPageChangeListener
     * below.
     */
    @BindingAdapter("pageChangeListener")
    public static void bindVerticalPageChangeListener(VerticalViewPager vp, ViewPager.OnPageChangeListener pageChangeListener) {
        vp.setOnPageChangeListener(pageChangeListener);
    }

    @BindingAdapter("vid")
    public static void bindVideoId(SmallVideoDetailControlView vodcv, String vid) {
        vodcv.setVideoId(vid);
    }

    /**
     * Adding accumulates: every rebinding with a listener registers it again on top of the earlier
     * ones.
     */
    @BindingAdapter("addPageChangeListener")
    public static void bindAddPageChangeListener(ViewPager vp, ViewPager.OnPageChangeListener pageChangeListener) {
        vp.addOnPageChangeListener(pageChangeListener);
    }


    @BindingAdapter("topicDrawable")
    public static void bindTopicDrawable(TextView view, String text) {
        // Null or empty text changes nothing on the view.
        if (view != null && !TextUtils.isEmpty(text)) {
            // 设置到TextView的控件上
            if (TextUtils.isEmpty(text)
                    || text.equals(view.getResources().getString(
                        R.string.ugc_topic))) {
                text = view.getResources().getString(R.string.ugc_topic);
            }
            view.setText(text);

            Drawable drawable;
            // Text equal to the ugc_topic string counts as the placeholder and gets the add icon;
            // any other text gets the topic icon.
            if (text.equals(view.getResources().getString(R.string.ugc_topic))) {
                drawable = view.getResources().getDrawable(
                        R.drawable.icon_guc_post_news_add);
            } else {
                drawable = view.getResources().getDrawable(
                        R.drawable.icon_guc_post_news_topic);
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * true shows the characters in plain form; false masks them.
     */
    @BindingAdapter("visiblePassword")
    public static void bindVisiblePassword(EditText editText, boolean visible) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @BindingAdapter("addFocusListener")
    public static void bindAddFocusListener(EditText editText,
                                            boolean addFocusListener) {
        // false does nothing, so it never clears focus. Focusability is enabled before
        // requestFocus because a view that cannot take focus ignores the request.
        if (addFocusListener) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }

    @BindingAdapter("OnFocusChangeListener")
    public static void bindFocusChangeListener(EditText editText, final View.OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Each binding adds another watcher; earlier ones stay attached.
     */
    @BindingAdapter("addTextChangedListener")
    public static void bindTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Both attributes are required; only follow decides the look. 1 and 2 share the followed style
     * and differ only in text; values other than 0, 1 and 2 leave the view unchanged.
     */
    @BindingAdapter({"follow", "followInteger"})
    public static void bindFollowState(TextView tw, int follow, int followInteger) {
        switch (follow) {
            case 0:
                tw.setText("+ 关注");
                tw.setBackgroundResource(R.drawable.shape_subscribe_button_bg);
                tw.setTextColor(-16217867);
                break;
            case 1:
                tw.setText("已关注");
                tw.setBackgroundResource(R.drawable.shape_unsubscribe_button_bg);
                tw.setTextColor(-6710887);
                break;
            case 2:
                tw.setText("互相关注");
                tw.setBackgroundResource(R.drawable.shape_unsubscribe_button_bg);
                tw.setTextColor(-6710887);
                break;
        }
    }

    /**
     * Same states as bindFollowState but with the follow and unfollow backgrounds; other values
     * again leave the view unchanged.
     */
    @BindingAdapter({"followMain", "followIntegerMain"})
    public static void bindFollowMainState(TextView tw, int follow, int followInteger) {
        switch (follow) {
            case 0:
                tw.setText("+ 关注");
                tw.setBackgroundResource(R.drawable.shape_unfollow_button_bg);
                tw.setTextColor(-16217867);
                break;
            case 1:
                tw.setText("已关注");
                tw.setBackgroundResource(R.drawable.shape_follow_button_bg);
                tw.setTextColor(-6710887);
                break;
            case 2:
                tw.setText("互相关注");
                tw.setBackgroundResource(R.drawable.shape_follow_button_bg);
                tw.setTextColor(-6710887);
                break;
        }
    }

    @BindingAdapter("gradientColor")
    public static void bindGradientColor(RoundTextView tw, boolean gradientColor) {
        RoundViewDelegate delegate = tw.getGradientDrawableDelegate();
        // true gives a two-color gradient; false uses the same gray as start and end, so the
        // background looks flat.
        if (gradientColor) {
            delegate.setStartColor(Color.parseColor("#48A6FD"));
            delegate.setEndColor(Color.parseColor("#04D6F5"));
        } else {
            delegate.setStartColor(Color.parseColor("#c8cacf"));
            delegate.setEndColor(Color.parseColor("#c8cacf"));
        }
        delegate.updateBackground();
    }

    @BindingAdapter("headClick")
    public static void bindHeadClick(HeaderView hv, HeaderView.ClickListener clickListener) {
        hv.setOnClickListener(clickListener);
    }

    @BindingAdapter("isSelect")
    public static void bindSelected(View view, boolean selected) {
        // Returns early so a null view is skipped instead of throwing.
        if (view == null) {
            return;
        }

        view.setSelected(selected);
    }

    @BindingAdapter(value = {"setLines"}, requireAll = true)
    public static void bindMaxLines(final TextView view, final String isShowMaxLine) {
        if (view != null) {
            // Non-empty values other than "1" call setLines(1), which fixes both minimum and
            // maximum at one line, then setMaxLines(2) raises the maximum, so the text takes one
            // or two lines. Null, empty or "1" fixes it at exactly two.
            if (!TextUtils.isEmpty(isShowMaxLine) &&!"1".equals(isShowMaxLine)) {
                view.setLines(1);
                view.setMaxLines(2);
            }
            else {
                view.setLines(2);
            }
        }
    }

    @BindingAdapter("onTabClick")
    public static void bindOnTabClick(SlidingTabLayout slidingTabLayout, final OnTabSelectListener onTabSelectListener) {
        slidingTabLayout.setOnTabSelectListener(onTabSelectListener);
    }

    @BindingAdapter("pageChangeListener")
    public static void bindViewPagerChangeListener(ViewPager vp, final ViewPager.OnPageChangeListener onPageChangeListener){
        // Setting replaces any listener set before it.
        vp.setOnPageChangeListener(onPageChangeListener);
    }

    @BindingAdapter("pandMaxLine")
    public static void bindExpandMaxLine(ExpandableTextView view, int maxLine) {
        view.setExpandMaxLine(maxLine);
    }

    @BindingAdapter("productDrawable")
    public static void bindProductDrawable(TextView view, String text) {
        // Works like bindTopicDrawable but compares with ugc_product and never substitutes
        // placeholder text.
        if (view != null && !TextUtils.isEmpty(text)) {
            // 设置到TextView的控件上
            view.setText(text);

            Drawable drawable;
            if (text.equals(view.getResources().getString(R.string.ugc_product))) {
                drawable = view.getResources().getDrawable(
                        R.drawable.icon_guc_post_news_add);
            } else {
                drawable = view.getResources().getDrawable(
                        R.drawable.icon_guc_post_news_product);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @BindingAdapter("topSite")
    public static void bindTopSiteVisibility(final TextView view, final String title) {
        if (view != null) {
            // The reverse of the tag adapters: "1" hides the view and anything else, null
            // included, shows it.
            if (!TextUtils.isEmpty(title) && title.equals("1")) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
            }

        }
    }

    @BindingAdapter("bgUrl")
    public static void bindBackgroundUrl(RelativeLayout layout, String bgUrl) {
        // The layout's background changes only once Glide delivers a loaded drawable;
        // Glide.with(layout) ties the request to that view's lifecycle.
        Glide.with(layout).load(bgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                layout.setBackground(resource);
            }
        });
    }

    @BindingAdapter("cover")
    public static void bindCoverImage(ImageView view,String url){
        if (view !=null){
            // Unlike the url adapter there is no empty check; every url goes to Glide.
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    @BindingAdapter("imgRes")
    public static void bindImageResource(ImageView view,int res){
        // res must name an existing drawable resource; getDrawable throws
        // Resources.NotFoundException otherwise, for example for 0.
        view.setImageDrawable(view.getContext().getResources().getDrawable(res));
    }

    @BindingAdapter("lScrollListener")
    public static void bindLScrollListener(LRecyclerView view, LRecyclerView.ScrollListener listener){
        view.setLScrollListener(listener);
    }

    @BindingAdapter("like")
    public static void bindLikeIcon(TextView view, int isLike) {
        // Index 1 of getCompoundDrawables is the top drawable, whose bounds are copied, so the
        // view must already have a top drawable. Setting replaces the left, right and bottom ones
        // with null. Values other than 0 and 1 leave the icon as it was.
        if (isLike == 0) {
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.ic_heart_gray);
            drawable.setBounds(view.getCompoundDrawables()[1].getBounds());
            view.setCompoundDrawables(null, drawable, null, null);
        } else if (isLike == 1) {
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.ic_heart_red);
            drawable.setBounds(view.getCompoundDrawables()[1].getBounds());
            view.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @BindingAdapter("multiVisible")
    public static void bindMultiVisible(View view,String type){
        if (view != null){
            // Only the type "3" shows the view; null, empty and every other type hide it.
            if (TextUtils.isEmpty(type)){
                view.setVisibility(GONE);
            }
            else {
                if ("3".equals(type)){
                    view.setVisibility(VISIBLE);
                }
                else {
                    view.setVisibility(GONE);
                }
            }
        }

    }

    @BindingAdapter("type")
    public static void bindEmptyType(RefreshView view,int type){
        // The refresh action is hidden for every type; types 1 to 4 pick a message, and any other
        // type keeps the previous text.
        view.setRefreshVisible(false);
        switch (type){
            case 1:
                view.setText(view.getContext().getString(R.string.subscribe_has_no_user));
                break;
            case 2:
                view.setText(view.getContext().getString(R.string.subscribe_has_no_editor));
                break;
            case 3:
                view.setText("TA还没有发布内容哦~");
                break;
            case 4:
                view.setText("你还没有发布内容哦~");
                break;

        }

    }

    @BindingAdapter(value = {"roundImage","radioDp"},requireAll = true)
    public static void bindRoundImage(ImageView view,String url,int radioDp){
        // An empty url skips the load, so the view keeps its current image. radioDp goes to
        // RoundedCorners unconverted, and Glide reads that value as pixels.
        if (view != null && !TextUtils.isEmpty(url)){
            Glide.with(view.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radioDp))).into(view);
        }
    }

    @BindingAdapter("roundImageUrl")
    public static void bindRoundImageUrl(ImageView view,String url){
        if (view != null && !TextUtils.isEmpty(url)){
            // CircleCrop crops the image to a circle.
            Glide.with(view.getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
        }
    }

    @BindingAdapter("singleVisible")
    public static void bindSingleVisible(View view,String type){
        if (view != null){
            // The opposite default to multiVisible: null, empty and "1" show the view, and any
            // other type hides it.
            if (TextUtils.isEmpty(type)){
                view.setVisibility(VISIBLE);
            }
            else {
                if ("1".equals(type)){
                    view.setVisibility(VISIBLE);
                }
                else {
                    view.setVisibility(GONE);
                }
            }
        }

    }

    @BindingAdapter(value = {"uploadStatus","percent"},requireAll = true)
    public static void bindUploadStatus(VideoUploadStatusView view, UploadStatus status,int percent){
        view.setStatus(status,percent);
    }

    /**
     * The status attribute alone binds to DataStatusView; together with subscribe it selects
     * bindSubscribeStatus on a TextView.
     */
    @BindingAdapter(value = {"status"})
    public static void bindStatus(DataStatusView view,DataStatusView.Status status){
        view.setStatus(status);
    }
}
