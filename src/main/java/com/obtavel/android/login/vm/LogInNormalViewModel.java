/*
 * Backs the normal login screen. It builds the agreement line with two colored, clickable titles,
 * keeps the agree checkbox in isAgreed and holds the login mode that PhoneNumberDefaultViewModel
 * switches. The header back button finishes the screen.
 */
package com.obtavel.android.login.vm;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.HeaderView;

public class LogInNormalViewModel extends MVVMViewModel {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_OTHER = 1;
    public static final int MODE_QUICK = 2;

    /**
     * Starts false, and PhoneNumberDefaultViewModel refuses to log in until it is true.
     */
    public MutableLiveData<Boolean> isAgreed = new MutableLiveData<>(false);//是否同意勾选状态
    public MutableLiveData<SpannableString> agreementText = new MutableLiveData<>();//协议文字
    public MutableLiveData<Integer> loginMode = new MutableLiveData<>(MODE_NORMAL);//默认登录模式
    public MutableLiveData<Void> loginEvent = new MutableLiveData<>();

    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onFunctionClick() {

        }

        @Override
        public void onBackClick() {
            finish();
        }
    };

    @Override
    protected void create() {
        // Offsets into this text: 8 to 14 is the first bracketed title and 14 to 20 the second, so
        // the color span 8 to 20 covers both while the text before 8 and from 20 on stays plain;
        // any change to the wording must move these offsets.
        SpannableString spannableString = new SpannableString("我已经阅读并同意《用户协议》《隐私政策》首次登录将自动注册");
        spannableString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_4BA7FF)), 8, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UserAgreementSpan(), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setValue(spannableString);
    }

    public void onAgreeClick(View v) {
        int viewId = v.getId();
        // Only the privacy view toggles agreement, and each tap flips isAgreed and is tracked.
        if (viewId == R.id.privacy) {
            boolean b = isAgreed.getValue();
            isAgreed.setValue(!b);
            LoginStatHelper.trackRegisterLoginFunction(MAppliction.getInstance(), "其他手机号码登录页勾选统一协议按钮");
        }
    }


    /**
     * Opens the user agreement page in a web view and tracks the visit.
     */
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebViewUtils.openUrl(widget.getContext(), "https://open-api.example/api/v1/csg.user.login.fuwu");//用户协议
            LoginStatHelper.trackRegisterLoginFunction(widget.getContext(), "用户协议页");
        }

        /**
         * Overrides ClickableSpan's default link styling with a fixed color, no underline and no
         * shadow.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(MAppliction.getInstance().getResources().getColor(R.color.color_4BA7FF));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * Same as UserAgreementSpan, for the privacy policy page.
     */
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebViewUtils.openUrl(widget.getContext(), "https://open-api.example/api/v1/csg.user.login.baohu");//隐私政策
            LoginStatHelper.trackRegisterLoginFunction(widget.getContext(), "隐私政策页");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(MAppliction.getInstance().getResources().getColor(R.color.color_4BA7FF));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
