/*
 * Shows a full-screen medal or growth-level popup. onCreate takes the MedalBean from the intent,
 * or from cache if the intent has none, loads its icon, and fades the content in over one second
 * before revealing the controls. The close button fades the content out and then finishes. The
 * jump button passes navigateUrl to WebViewShouldUtil. finish swaps in a short fade exit
 * animation, and onPause removes the cached medal entry.
 */
package com.obtavel.android.personal.ui.comment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.R;
import com.obtavel.android.login.util.CacheUtil;
import com.obtavel.android.renew.ui.modle.MedalBean;
import com.obtavel.android.ui.update.Util;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.widget.roundview.RoundTextView;

public class MedalDialogActivity extends AppCompatActivity {

    private ImageView medalImage;
    private ImageView closeButton;
    private View bgView;
    private RoundTextView jumpButton;
    private RelativeLayout bgLayout;
    private TextView nameView;
    private RelativeLayout contentLayout;
    public String navigateUrl;
    private MedalBean medalBean;
    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commented_layout);
        // The intent extra takes priority. The cache lookup at 328 runs only when the extra is
        // missing.
        medalBean = (MedalBean) getIntent().getSerializableExtra("medalBean");
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true).navigationBarColor(R.color.user_activities_bg).init();
        initViews();
        // Uses zero enter animations so that the fade at 339 is the only visible entry effect. Any
        // exception from this call is ignored.
        clearTransition();
        if (medalBean == null) {
            // The cache key combines "medal" with the app version. onPause removes the same key,
            // so a cached medal is used for at most one showing.
            String medal = CacheUtil.getString("medal" + Util.getVersion());
            medalBean = GsonUtil.INSTANCE.fromJson(medal, MedalBean.class);

        }
        // The icon is required. A missing bean, missing info or empty icon finishes the activity
        // at 376 with nothing shown.
        if (medalBean != null && medalBean.getMedalInfo() != null && StringUtil.isNotEmpty(medalBean.getMedalInfo().getMedalIcon())) {
            navigateUrl = medalBean.getMedalInfo().getNavigateUrl();
            Glide.with(MedalDialogActivity.this)
                    .load(medalBean.getMedalInfo().getMedalIcon())
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(medalImage);
            // Fades from alpha 0 to 1 over 1000 ms. The listener is attached right after starting
            // the animation, before it can end, so onAnimationEnd still fires.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000);
            contentLayout.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The controls are revealed only after the fade finishes, so they are not
                    // tappable during the first second.
                    jumpButton.setVisibility(View.VISIBLE);
                    bgLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    medalImage.setVisibility(View.VISIBLE);
                    if (medalBean != null && medalBean.getMedalInfo() != null) {
                        // Type "1" is a growth medal: it gets the level text and background, and
                        // the name is hidden. Any other value, including null, is treated as a
                        // regular medal and shows its name.
                        if ("1".equals(medalBean.getMedalInfo().getMedalType())) {//成长
                            jumpButton.setText("查看我的等级");
                            nameView.setVisibility(View.GONE);
                            bgView.setBackgroundResource(R.drawable.icon_xuan_zhang_cheng_zhang);

                        } else {//勋章
                            jumpButton.setText("查看我的勋章");
                            nameView.setVisibility(View.VISIBLE);
                            nameView.setText(medalBean.getMedalInfo().getMedalName());
                            bgView.setBackgroundResource(R.drawable.icon_xun_zhang_show_bg);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            finish();
        }


    }

    private void initViews() {
        bgLayout = findViewById(R.id.rlBg);
        closeButton = findViewById(R.id.imgClose);
        jumpButton = findViewById(R.id.rlJump);
        medalImage = findViewById(R.id.img);
        nameView = findViewById(R.id.tvName);
        bgView = findViewById(R.id.vBg);
        contentLayout = findViewById(R.id.ll);
        // The opaque background is set here and switched to transparent just before finishing at
        // 408.
        contentLayout.setBackgroundColor(getResources().getColor(R.color.user_activities_bg));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse fade from 1 to 0 over 1000 ms. The controls are hidden and finish is
                // called only once it ends, so the popup closes after the fade.
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(1000);
                contentLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        jumpButton.setVisibility(View.INVISIBLE);
                        bgLayout.setVisibility(View.INVISIBLE);
                        closeButton.setVisibility(View.INVISIBLE);
                        contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent_color));
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty URL makes this tap do nothing, and the popup stays open.
                if (StringUtil.isNotEmpty(navigateUrl)) {
                    new WebViewShouldUtil(MedalDialogActivity.this).handleUrl(navigateUrl);
                    finish();
                }
            }
        });
    }

    private void clearTransition() {
        try {
            overridePendingTransition(0, 0);

        } catch (Exception e) {

        }
    }

    /**
     * Every exit path goes through this override, including close, jump and an early finish from
     * onCreate, so all of them get the short fade animations.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            overridePendingTransition(R.anim.webview_close_fade_in_short, R.anim.webview_close_fade_out_short);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including one caused by finish, so the cached medal is cleared even
        // when the medal came from the intent.
        CacheUtil.remove("medal"+Util.getVersion());
    }
}
