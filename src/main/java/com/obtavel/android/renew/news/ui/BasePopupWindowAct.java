/*
 * Base activity that shows subclass content in a bottom sheet over a gray backdrop, with an
 * optional ad banner above the content. onCreate sets up the status bar, inflates the shared
 * layout, registers the close receiver, and sends the ad request, which runs in the background. It
 * then sizes the sheet, lets the subclass fill contentLayout, wires the close clicks, turns off
 * the default activity transition and plays the enter animation. Sheet heights scale with the
 * screen height against a reference of 1280, and they are computed again when the ad image
 * arrives. The back key, the close button, a tap on the backdrop or an ACTION_CLOSE broadcast all
 * lead to closeWithAnimation, which finishes the activity when the exit animation ends.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.StatusBarTintConfig;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BasePopupWindowAct extends Activity {

    /**
     * Any broadcast with this action that arrives while the activity is registered (from onCreate
     * until onDestroy) starts the animated close.
     */
    public static final String ACTION_CLOSE = "action:close";

    protected ViewGroup contentLayout;
    protected View grayView;//灰色背景view
    private ViewGroup adsLayout;
    private ImageView adsImage;
    private View rootView;
    private View rootContentLayout;
    private TextView closeButton;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set when the exit animation starts and cleared when it ends, so repeated close requests
     * during the exit animation are ignored.
     */
    private boolean isClosing; //正在关闭动画

    private final int SHOW_DURATION = 400;//出现动画时长
    private final int HIDE_DURATION = 400;//退出动画时长

    protected StatusBarTintConfig statusBar;
    protected Window window;

    /**
     * window is assigned only inside setTransparentStatusBar, which runs on API 19 and up. The
     * Lollipop branch below therefore always finds it set, and it replaces the blue color set
     * there with the transparent color.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTransparentStatusBar(true);
        }
        statusBar = new StatusBarTintConfig(this);
        statusBar.setTintEnabled(true);
        statusBar.setTintColorRes(R.color.transparent_color);
        statusBar.setTintColorRes(R.color.transparent_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent_color));
        }
    }

    private void removeTransition(){
        try {
            // Disables the system's activity transition so that only the custom enter animation is
            // seen. Any exception is swallowed.
            overridePendingTransition(0, 0);
        }catch (Exception e){}
    }

    private void bindViews(){
        rootView = findViewById(R.id.root);
        rootContentLayout = findViewById(R.id.root_content_layout);
        grayView = findViewById(R.id.gray_view);
        contentLayout = findViewById(R.id.content_layout);
        closeButton = findViewById(R.id.close);

        adsImage = findViewById(R.id.news_content_ads_img);
        adsLayout = findViewById(R.id.news_content_ads_layout);
    }

    private void initScreenSize() {
        screenWidth = DisplayUtil.getScreenSize()[0];
        screenHeight = DisplayUtil.getScreenSize()[1];

        // closeReceiver is created when the instance is constructed, so it is already non-null
        // here. This registration pairs with unregisterReceiver in onDestroy.
        if (closeReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_CLOSE);
            registerReceiver(closeReceiver, intentFilter);
        }
    }

    /**
     * Asks for the top-banner ad slot and reads the optional src, click_url and id fields. The
     * banner is shown only when src is non-empty, and the image is clickable only when click_url
     * is non-empty. A parse exception or a network error hides the ad area. An empty response
     * changes nothing.
     */
    private void loadAdsBanner() {
        NetContent.getStringWithPv(String.format(NewsAccessor.APP_ADS_URL, "app_zixun_article_set_topbanner"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        if (StringUtils.isNotEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String imgUrl = "";
                                String clickUrl = "";
                                String adsId = "";
                                if (jsonObject.has("src")) {
                                    imgUrl = jsonObject.optString("src");
                                }
                                if (jsonObject.has("click_url")) {
                                    clickUrl = jsonObject.optString("click_url");
                                }
                                if (jsonObject.has("id")) {
                                    adsId = jsonObject.optString("id");
                                }
                                if (StringUtils.isNotEmpty(imgUrl)) {
                                    Glide.with(BasePopupWindowAct.this).asBitmap().load(imgUrl)
                                            .placeholder(R.drawable.pdplaceholder)
                                            .error(R.drawable.pdplaceholder).thumbnail(0.5f).dontAnimate()
                                            .into(adsImage);
                                    adsLayout.setVisibility(View.VISIBLE);
                                    adsImage.setVisibility(View.VISIBLE);
                                    // Heights are computed again because adsImage is now visible;
                                    // this adds 114 reference units for the banner.
                                    adjustLayoutHeights();
                                }
                                if (StringUtils.isNotEmpty(clickUrl)) {
                                    final String url = clickUrl;
                                    final String adsID = adsId;
                                    adsImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MobclickAgent.onEvent(BasePopupWindowAct.this, "zixun_set_topbanner");
                                            Intent intentBanner = new Intent(BasePopupWindowAct.this, MyWebActivity.class);
                                            intentBanner.putExtra("url", url);
                                            intentBanner.putExtra("textLength", 20);
                                            intentBanner.putExtra("AdsID", adsID);
                                            startActivity(intentBanner);
                                            // The popup finishes right away without the exit
                                            // animation, leaving the opened web page in front.
                                            finish();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                adsLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        adsLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Heights are in reference units scaled by screenHeight/1280, truncated to int. With
     * screenHeight 1920 and no ad: total = 516, close = 516*97/344 = 145, content = 516-145 = 371.
     * With an ad the base becomes 458: total = 687, ad = 687*114/458 = 171, close = 145, content =
     * 687-145-171 = 371. The content area keeps the same height and the banner adds height on top
     * of it.
     */
    private void adjustLayoutHeights() {
        float baseHeight = 344f;//原型高度
        int adsImageHeight = 0;//广告高度
        int totalHeight;
        if (adsImage.getVisibility() == View.VISIBLE) {
            //有广告图片
            baseHeight += 114f;
            totalHeight = (int) (screenHeight * baseHeight / 1280f);

            ViewGroup.LayoutParams params = adsImage.getLayoutParams();
            params.height = (int) (totalHeight * 114 / baseHeight);
            adsImage.setLayoutParams(params);
            adsImageHeight = params.height;
        } else {
            totalHeight = (int) (screenHeight * baseHeight / 1280f);
        }

        ViewGroup.LayoutParams params = rootContentLayout.getLayoutParams();
        params.height = totalHeight;
        rootContentLayout.setLayoutParams(params);

        params = closeButton.getLayoutParams();
        params.height = (int) (totalHeight * 97 / baseHeight);
        closeButton.setLayoutParams(params);

        params = contentLayout.getLayoutParams();
        // Reads back the close-button height just assigned, so contentLayout gets whatever is left
        // after the button and the banner.
        params.height = totalHeight - closeButton.getLayoutParams().height - adsImageHeight;
        contentLayout.setLayoutParams(params);
    }

    private void setClickListeners(){
        View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithAnimation();
            }
        };
        closeButton.setOnClickListener(closeClickListener);
        // The backdrop and the outer root both close the popup.
        grayView.setOnClickListener(closeClickListener);

        rootView.setOnClickListener(closeClickListener);
        // The empty listener makes the sheet clickable, so it consumes taps inside it. Without it,
        // a tap inside the sheet would reach rootView and close the popup.
        rootContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @TargetApi(19)
    private void setTransparentStatusBar(boolean on) {
        Window win = getWindow();
        this.window = win;
        if (win != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // On Lollipop and up, content is laid out behind the status bar and the window
                // draws the bar background itself. Older versions fall back to the
                // translucent-status flag.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
            } else {
                win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void playEnterAnimation(){
        //渐变动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.renew_int_alpha);
        animation.setDuration(SHOW_DURATION);

        //平移动画
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.news_setting_dialog_pop_bottom);
        animation2.setDuration(SHOW_DURATION);

        // When a subclass turns off the background fade, the gray backdrop is hidden entirely
        // rather than shown without animation.
        if (shouldAnimateBackground()) {
            grayView.startAnimation(animation);
        } else {
            grayView.setVisibility(View.GONE);
        }
        rootContentLayout.startAnimation(animation2);
    }

    protected void closeWithAnimation(){
        if(isClosing){
            return;
        }
        //渐变动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.renew_out_alpha);
        // fillAfter keeps the faded and slid-out state until finish(), so the views do not snap
        // back for a frame.
        animation.setFillAfter(true);
        animation.setDuration(HIDE_DURATION);

        //平移动画，完全退出
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.news_setting_dialog_exit_bottom);
        animation2.setFillAfter(true);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag is set when the animation starts rather than when this method is
                // called, so a second call made before the animation starts is not blocked.
                isClosing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isClosing = false;
                // The activity finishes only after the slide-out completes; since the default
                // transition was disabled in onCreate, the animation is the only visible exit.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation2.setDuration(HIDE_DURATION);
        if (shouldAnimateBackground()) {
            grayView.startAnimation(animation);
        } else {
            grayView.setVisibility(View.GONE);
        }
        rootContentLayout.startAnimation(animation2);
    }

    protected void setCloseText(String text){
        // A null or empty text keeps the button's current label.
        if(!TextUtils.isEmpty(text)){
            closeButton.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
        setContentView(R.layout.activity_base_popup_window_layout);
        initScreenSize();
        bindViews();
        loadAdsBanner();
        adjustLayoutHeights();
        setupContent();
        setClickListeners();
        removeTransition();
        playEnterAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key is consumed and routed to the animated close instead of the default
            // finish.
            closeWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called after the heights are set, so subclasses fill contentLayout at its final size.
     */
    protected abstract void setupContent();

    /**
     * @return 是否使用渐变来淡化背景
     */
    protected boolean shouldAnimateBackground(){
        // The default fades the backdrop in and out; subclasses returning false hide it in both
        // animations.
        return true;
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only ACTION_CLOSE, so every delivered intent reaches this
            // branch.
            if (intent.getAction().equals(ACTION_CLOSE)) {
                closeWithAnimation();
            }
        }
    };

}
