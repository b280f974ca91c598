/*
 * Builds the configuration for a login auth page. Three views are inflated, positioned with
 * RelativeLayout rules and dp-to-pixel margins, and wired so their clicks report a LoginType to
 * the given LoginListener. Those views are then fed through one builder chain whose final result
 * is returned, together with five drawables, texts, colors, agreement links and numeric sizes. The
 * header view is registered first, the login-type footer second and the third-party icon row last.
 * No state is kept; each call inflates fresh views and attaches new listeners.
 */
package com.obtavel.android.personal.login.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginCustViewBinding;
import com.obtavel.android.databinding.LoginSelectViewBinding;
import com.obtavel.android.databinding.OtherLoginBinding;
import com.obtavel.android.personal.login.LoginType;
import com.obtavel.android.personal.login.listener.LoginListener;
import com.obtavel.android.widget.roundview.RoundTextView;

public class LoginViewFactory {

    public static f.c.a.h.c buildAuthPageConfig(
            Context context, LoginListener listener) {
        // Five drawables are loaded up front and handed to the builder chain below.
        Drawable defaultClose = context.getResources().getDrawable(R.drawable.csg_back);
        Drawable defaultBtn = context.getResources().getDrawable(R.drawable.shanyan_login_auth_bt);
        Drawable dialogBg = context.getResources().getDrawable(R.drawable.shanyan_dialog_bg);
        Drawable checkedImgDrawable = context.getResources().getDrawable(R.drawable.shanyan_agreement_check);
        Drawable uncheckedImgDrawable = context.getResources().getDrawable(R.drawable.shanyan_agreement_uncheck);
        // Inflated with a null parent and attachToRoot false, so the root keeps no layout
        // attributes from its XML and must get its LayoutParams in code.
        ViewDataBinding headerView = LoginCustViewBinding.inflateWithGroup(LayoutInflater.from(context), null, false);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Spans the full width with its height taken from content, centered and pinned to the
        // parent's top.
        headParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerView.getRoot().setLayoutParams(headParams);
        RoundTextView roundTextView = new RoundTextView(context);
        roundTextView.getGradientDrawableDelegate()
                .setFillColor(Color.parseColor("#F4F6FA"));
        RelativeLayout.LayoutParams headRoundTextView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 44));
        headRoundTextView.setMargins(DisplayUtils.dpToPx(context, 30), DisplayUtils.dpToPx(context, 309),
                DisplayUtils.dpToPx(context, 30), 0);
        headRoundTextView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        roundTextView.setTextColor(Color.parseColor("#353E53"));
        roundTextView.setLines(1);
        roundTextView.setGravity(Gravity.CENTER);
        roundTextView.setText("其他手机号码登录");
        roundTextView.setTextSize(16);
        roundTextView.setLayoutParams(headRoundTextView);
        // Top margin is 318 dp and side margins 30 dp, converted per device: at density 3 these
        // become 954 px and 90 px.
        LoginSelectViewBinding footerView = LoginSelectViewBinding.inflate(LayoutInflater.from(context), null, false);
        RelativeLayout.LayoutParams footerViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        footerViewParams.setMargins(DisplayUtils.dpToPx(context, 30), DisplayUtils.dpToPx(context, 318),
                DisplayUtils.dpToPx(context, 30), 0);
        footerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        footerView.getRoot().setLayoutParams(footerViewParams);
        // Listeners are attached before the view goes into the builder, capturing the listener as
        // given, null included.
        setLoginTypeListeners(footerView, listener);

        OtherLoginBinding otherLoginView = OtherLoginBinding.inflate(LayoutInflater.from(context), null, false);
        RelativeLayout.LayoutParams layoutotherLoginView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the parent's bottom edge 80 dp up and centered horizontally, with its size
        // taken from its content.
        layoutotherLoginView.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, 80));
        layoutotherLoginView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutotherLoginView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginView.getRoot().setLayoutParams(layoutotherLoginView);
        setThirdPartyListeners(otherLoginView, listener);

        // Each setter returns the builder, so the calls chain. The screen's shorter side in dp
        // less 70 is computed once here: 1080 px at density 3 gives 360 - 70 = 290. Each agreement
        // label is paired with its own link. I1 receives the three views in the order they were
        // built.
        return new f.c.a.h.c.b()
                .E2(defaultClose)
                .C2(20)
                .y2(20)
                .A2(15)
                .F2("")
                .r2(true)
                .M2(180)
                .Q2(24)
                .O2(true)
                .I1(headerView.getRoot(), false, false, null)
                .H3(true)
                .p2(DisplayUtils.getScreenMinSide(context, true) - 70)
                .k2(249)
                .h2(defaultBtn)
                .a2(checkedImgDrawable)
                .R3(uncheckedImgDrawable)
                .I1(footerView.getRoot(), false, false, null)
                .Z1(20, 20)
                .T3(0, 0)
                .n3(378)
                .v3(11)
                .l3(true)
                .M1(Color.parseColor("#afb3ba"), Color.parseColor("#4ba7ff"))
                .N1("用户协议", "https://open-api.example/api/v1/user-agreement")
                .N1("隐私政策", "https://open-api.example/api/v1/privacy-policy")
                .s3("我已经阅读并同意", "首次登录将自动注册", "", "", "")
                .W2(false)
                .o3(false)
                .m3(30)
                .p3(false)
                .U2("请先勾选同意后再登录")
                .I1(otherLoginView.getRoot(), false, false, null)
                .K1();
    }

    /**
     * The footer offers two in-app login choices; with a null listener both views stay clickable
     * but do nothing.
     */
    private static void setLoginTypeListeners(LoginSelectViewBinding footerView, LoginListener listener) {
        footerView.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLoginTypeSelected(LoginType.CODE_LOGIN);
                }
            }
        });
        footerView.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLoginTypeSelected(LoginType.ACCOUNT_LOGIN);
                }
            }
        });

    }

    /**
     * Each icon view reports one fixed LoginType on click, as the footer choices do, and a null
     * listener makes every click a no-op.
     */
    private static void setThirdPartyListeners(OtherLoginBinding otherLoginView, LoginListener listener) {
        otherLoginView.weiboIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is the captured parameter, so clicks always go to the one passed to
                // buildAuthPageConfig.
                if (listener != null) {
                    listener.onLoginTypeSelected(LoginType.WEIXIN);
                }
            }
        });
        otherLoginView.qqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginTypeSelected(LoginType.QQ);
                }
            }
        });
        otherLoginView.wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginTypeSelected(LoginType.WEIBO);
                }
            }
        });
    }

}
