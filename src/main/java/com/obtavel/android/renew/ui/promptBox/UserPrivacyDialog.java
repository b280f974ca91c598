/*
 * Shows a fixed-width, centred privacy-agreement dialog and reports agree, disagree and link taps.
 * Each tap goes through the PrivacyDialogListener, an EventBus LayerRefreshEvent and
 * SecretPopTracker. The link text is rebuilt so each URL span opens an in-app activity instead of
 * the default URL handling. The constructor assigns context before initViews, which needs it for
 * inflation and the spans' intents.
 */
package com.obtavel.android.renew.ui.promptBox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.privacy.SecretPopTracker;
import com.obtavel.android.ui.PrivacyPolicyActivity;
import com.obtavel.android.ui.active.LayerRefreshEvent;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私保护协议dialog
 */

public class UserPrivacyDialog extends Dialog {

    private TextView disagreeButton;
    private TextView agreeButton;
    private TextView privacyText;
    private PrivacyDialogListener listener;
    private TextView privacyContent;
    private RelativeLayout buttonRoot;
    private Context context;
    /**
     * Created once in initViews and shared with PrivacyLinkSpan, which reports link taps through
     * it.
     */
    private SecretPopTracker statistics;

    public UserPrivacyDialog(Context context) {
        this(context, 0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.user_privacy_dialog, null, false);
        setContentView(dialogLayout);
        agreeButton= this.findViewById(R.id.agreen);
        disagreeButton = findViewById(R.id.not_agreen);
        buttonRoot = findViewById(R.id.rl_btn_root);
        privacyText = findViewById(R.id.user_provacy);
        privacyContent = findViewById(R.id.tv_privacy_content);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The content scrolls inside a parent that may itself scroll. Down and move events ask the
        // parent not to intercept, so drags scroll the text, and up releases that request.
        // Returning false still lets ScrollingMovementMethod handle each event.
        privacyContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    view.getParent().requestDisallowInterceptTouchEvent(true);

                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                    view.getParent().requestDisallowInterceptTouchEvent(true);

                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    view.getParent().requestDisallowInterceptTouchEvent(false);

                }

                return false;
            }
        })
        ;
        CharSequence text = privacyText.getText();
        if(statistics==null){
            statistics=new SecretPopTracker();
        }
        // Only text that carries spans is rewritten; plain text keeps its default behaviour.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spanStr = (Spannable) privacyText.getText();
            URLSpan[] urlSpans = spanStr.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // clearSpans removes every span from the copy, styling included. Each former URLSpan
            // range is then covered by a PrivacyLinkSpan, with positions read from the original
            // text, since the copy no longer has them.
            ssb.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                PrivacyLinkSpan customSpan = new PrivacyLinkSpan(urlSpan.getURL());
                ssb.setSpan(customSpan, spanStr.getSpanStart(urlSpan), spanStr.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            privacyText.setText(ssb);


        }
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing at all: no callback, event or tracking.
                if(listener!=null){
                    listener.onAgree();
                    EventBus.getDefault().post(new LayerRefreshEvent());
                    if(statistics!=null){
                        statistics.trackAgree();
                    }
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onDisagree();
                    EventBus.getDefault().post(new LayerRefreshEvent());
                    if(statistics!=null){
                        statistics.trackUnagree();
                    }
                }
            }
        });

    }


    public void setPrivacyListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {

        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is fixed at 270 dp in pixels, e.g. 810 px at density 3, while height follows the
        // content.
        lp.width = DensityUtils.dpToPx(270f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public UserPrivacyDialog(Context context, int themeResId) {
        super(context, R.style.myDialogTheme2);
        // Must be assigned before initViews, which inflates with it, and before any
        // PrivacyLinkSpan starts an activity.
        this.context = context;
        initViews();
    }

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }


    /**
     * An inner class, so it can reach the dialog's context and statistics.
     */
    public class PrivacyLinkSpan extends ClickableSpan {
        private String url;
        PrivacyLinkSpan(String url){
            this.url=url;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            // Only an exact match with the privacy-policy address opens PrivacyPolicyActivity. Any
            // other URL, null or empty included, opens MyWebActivity with a textLength of 20, and
            // both receive the URL as the "url" extra.
            if (StringUtils.isNotEmpty(url) && url.equals("http://privacy.example/index.php?c=Public_Privacy")) {
                //跳转隐私协议页面
                intent.setClass(context, PrivacyPolicyActivity.class);
            } else {
                intent.setClass(context, MyWebActivity.class);
                intent.putExtra("textLength", 20);
            }
            if (statistics != null) {
                statistics.trackDetail();
            }
            context.startActivity(intent);
        }



        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links take the app's order colour, lose their underline and have any shadow cleared.
            ds.setColor(MAppliction.getInstance().getResources().getColor(R.color.new_calender_order_color));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
