/*
 * A news tab item that has an image, a label and colors, and also listens on the default EventBus
 * while attached to the window. An EmptyStub event starts a rotating refresh animation on the
 * icon. A PlaceholderStub event clears that animation, and a LoadState event shows or hides a
 * count badge. imgResId holds the tab's normal icon, which the animation end and the badge-hidden
 * path restore.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.AppResources;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.TabManager;
import com.obtavel.android.data.holder.EmptyStub;
import com.obtavel.android.data.holder.LoadState;
import com.obtavel.android.data.holder.PlaceholderStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsGraphicChildView extends BaseChildView {
    private final int defaultValue = -1;
    private ImageView imgView;
    private TextView textView;
    private TextView noticeView;
    protected ColorStateList textColorList;

    /**
     * The tab's normal icon, restored after the animation and when the badge hides. -1 means none
     * was set.
     */
    protected int imgResId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_news_graphic_child_layout;
    }

    public NewsGraphicChildView(Context context) {
        super(context);
        initViews(context, null);
    }


    private void clearImgAnimation() {
        imgView.clearAnimation();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.TabItem);
            // attribute indices: 0 image source, 1 text, 2 text color
            boolean hasImgAttr=ta.hasValue(0);
            boolean hasTextAttr=ta.hasValue(1);
            boolean hasTextColorAttr=ta.hasValue(2);
            if (hasImgAttr) {
                imgResId = ta.getResourceId(0,defaultValue);
                setImgSrc(imgResId);
            }
            if (hasTextAttr) {
                String text = ta.getString(1);
                if (!TextUtils.isEmpty(text)) {
                    textView.setText(text);
                }
            }
            if (hasTextColorAttr) {
                textColorList = ta.getColorStateList(2);
                applyTextColor();
            }
            ta.recycle();
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        imgView = contentView.findViewById(R.id.img);
        noticeView=contentView.findViewById(R.id.notice);
        textView = contentView.findViewById(R.id.text);
        // Runs after the lookups because initAttrs writes into textView and imgView.
        initAttrs(context, attrs);
    }

    private Animation createRotateAnimation(Animation.AnimationListener listener) {
        // Loaded with the application context. The listener receives the start and end callbacks
        // used to swap the icons.
        Animation rotateAnimation = AnimationUtils.loadAnimation(MAppliction.getInstance(),R.anim.news_refresh_repeat);
        rotateAnimation.setAnimationListener(listener);
        return rotateAnimation;
    }

    private void applyTextColor() {
        try {
            if (textColorList != null) {
                textView.setTextColor(textColorList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void startRotateAnimation() {
        // The icon animates only when the news tab is the current tab; otherwise the event is
        // ignored.
        if (TabManager.isCurrentTab(TabManager.TabType.NEWS)) {
            final Animation animation = imgView.getAnimation();
            // An ended animation that is still attached is restarted. A running one is left alone,
            // so repeated events while it spins do not restart it.
            if (animation != null && animation.hasEnded()) {
                animation.start();
            } else if (animation == null) {
                // The first time through, the listener shows the rotate icon when the animation
                // starts and restores imgResId when it ends.
                Animation rotateAnimation = createRotateAnimation(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setImgSrc(imgResId);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                        setImgSrc(R.drawable.icon_news_rotate);
                    }
                });
                imgView.startAnimation(rotateAnimation);
            }
        }
    }


    private void setImgSrc(int resId) {
        try {
            if (resId != defaultValue) {
                imgView.setImageResource(resId);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void setImgAndColor(int resId, int id) {
        super.setImgAndColor(resId, id);
        imgResId = resId;
        setImgSrc(imgResId);
        // Unlike applyTextColor, this lookup is outside any try, so an unknown color id throws to
        // the caller.
        textColorList= getResources().getColorStateList(id);
        applyTextColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1)
    public void endAni(PlaceholderStub event) {
        // clearAnimation detaches the animation from imgView, so the next start event takes the
        // creation branch again.
        clearImgAnimation();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, so this check keeps a
        // reattachment from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a view that is off screen and
        // releases the bus's reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setSelected(selected);
        imgView.setSelected(selected);
    }


    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1)
    public void showUpdateNotice(LoadState loadState) {
        if (loadState != null) {
            boolean flag = loadState.isFlag();
            int count=loadState.getCount();
            // Example: flag true with count 5 shows "5" and the rotate icon. Flag false, or a
            // count of 0, hides the badge and restores the icon.
            if(flag&&count!=0){
                noticeView.setVisibility(VISIBLE);
                // count + "" turns the number into text; an int passed directly would be read as a
                // string resource id.
                noticeView.setText(count+"");
                setImgSrc(R.drawable.icon_news_rotate);
            }else{
                noticeView.setVisibility(GONE);
                // When imgResId is -1 the next call does nothing, so this community selector stays
                // as the icon.
                imgView.setImageResource(R.drawable.selector_tab_community);
                setImgSrc(imgResId);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1)
    public void startAni(EmptyStub event) {
        startRotateAnimation();
        // Each start event also reports an analytics event through MobclickAgent.
        MobclickAgent.onEvent(getContext(),"tab_zixun","tab_zixun_shuaxin");
    }

    public NewsGraphicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public NewsGraphicChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public NewsGraphicChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }
}
