/*
 * Shows a question-detail web page for a product comparison and lets the user reply through a
 * native input bar. The page asks to reply by loading a custom askReply URL. handleCustomUrl sends
 * that URL to parseReplyUrl, which stores the target user and reply ids in fields, sets the hint
 * and opens the input. sendReply checks the network, the content and the login, then gives the
 * text and those ids to the presenter. onShareResult clears the sending flag, resets the bar on
 * success and reports the outcome back to the page through JavaScript. initView must read the
 * intent extras, and initListener must find the views, before initData wires the listeners that
 * use them.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CompareSCASKDetailModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.product.contract.ShareContract.ShareView;
import com.obtavel.android.checkprice.presenter2.CommentPresenter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.ui.view.ReplyView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.TextSanitizer;
import com.obtavel.android.util.ToastUtils;

import org.json.JSONObject;

public class CompareSCAskDetailActivity extends BaseMVPWebViewActivity<CommentPresenter, CompareSCASKDetailModel> implements ShareView {
    // 防止重复提交
    private boolean isSending = false;
    ReplyView replyView;
    private RelativeLayout showReplyLayout;
    EditText replyEditText;
    Button replyButton;
    private MonitorIMMLayout rootLayout;
    /**
     * True while the reply bar is open. The soft-input listener checks it so that a closing
     * keyboard collapses the bar only when the bar was actually open.
     */
    private boolean isReplyInputShowing;

    /**
     * Holds the last sanitized text passed to the presenter, so onShareResult can echo it back to
     * the page.
     */
    private String replyContent;
    /**
     * These three stay null when replying to the question itself. parseReplyUrl sets them when the
     * page targets another user's reply.
     */
    private String replyId = null;
    private String toUserId = null;
    private String toUserName = null;

    /**
     * Collapses the bar and clears the reply target, so the next send goes to the question and the
     * hint returns to the default text.
     */
    private void resetReplyState() {
        isReplyInputShowing = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);

        replyEditText.setHint(R.string.compare_sc_reply_hit);
        replyId = null;
        toUserId = null;
        toUserName = null;

        closeProgressDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
        closeProgressDialog();

    }

    /**
     * Runs when the keyboard closes. Unlike resetReplyState it keeps the reply target, so
     * reopening the bar still replies to the same user, with the hint "回复 " plus the name.
     */
    private void resetReplyHint() {
        isReplyInputShowing = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(toUserName)) {
            replyEditText.setHint(R.string.compare_sc_reply_hit);
        } else {
            replyEditText.setHint("回复 " + toUserName);
        }

        closeProgressDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
        closeProgressDialog();
    }

    private void initReplyViews() {
        showReplyLayout = findViewById(R.id.show_reply_view);
        replyView = findViewById(R.id.replyView);
        // The 150-character cap matches the LengthLimitWatcher attached in initData.
        replyView.setMaxNumber(150);

        replyEditText = replyView.findViewById(R.id.replyText);
        replyButton = replyView.findViewById(R.id.replyBtn);
    }


    /**
     * The extra keys must match the ones initView reads. A null context starts nothing.
     */
    public static void start(Context activtiy, String pkId, String subId, String askId) {
        if (activtiy == null)
            return;
        Intent intent = new Intent();
        intent.setClass(activtiy, CompareSCAskDetailActivity.class);
        intent.putExtra("pk_id", pkId);
        intent.putExtra("askId", askId);
        intent.putExtra("subId", subId);

        activtiy.startActivity(intent);
    }

    /**
     * The checks run in this order: network, non-blank sanitized text, more than 6 bytes as
     * counted by StringHelper, not already sending, then logged in. Each failed check returns with
     * a toast or silently.
     */
    private void sendReply() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        replyContent = TextSanitizer.sanitize(replyEditText.getText().toString());
        if (replyContent.trim() == "" || replyContent.trim().equals("")) {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (replyContent != null) {
            if (StringHelper.getByteLength(replyContent) <= 6) {
                Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isSending)
                return;


            // The flag is set before the login check. It is cleared again on the logged-out
            // branch; otherwise it stays set until onShareResult.
            isSending = true;
            // With no session id, no request is sent. onShareActivityResult calls sendReply again
            // once a session id exists.
            if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
                // 未登录
                stopJsBridge();
                isSending = false;
            } else {
                showProgressDialog();
                if (presenter != null)
                    presenter.submitShare(subId, pkId, askId,replyContent, toUserId, replyId);
            }
        } else {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public String getPageUrl() {
        // The arguments askId, subId and pkId fill askId, subcateId and productIds in that order.
        return String.format("https://api.example/Web/PkSocial/AskDetail/V1?askId=%s&subcateId=%s&productIds=%s",
                askId, subId, pkId);
    }

    // 解析网页回复链接中携带的 json 参数
    private void parseReplyUrl(String afterUrl) {
        // Any exception, such as malformed JSON, is swallowed. The bar is then not opened, and
        // fields assigned before the failure keep their new values.
        try {
            // Stripping the prefix leaves the JSON. For example, the prefix followed by
            // {"toUserName":"A","replyId":"9"} sets the hint to "回复 A" and replyId to "9", while
            // toUserId keeps whatever value it already had.
            String json = afterUrl.replace("zolxb://sc_compare/askReply?json=", "");


            JSONObject object = new JSONObject(json);
            if (object.has("toUserName")) {
                toUserName = object.optString("toUserName");
                replyEditText.setHint("回复 " + toUserName);
            }


            if (object.has("toUserId")) {
                toUserId = object.optString("toUserId");
            }


            if (object.has("replyId")) {
                replyId = object.optString("replyId");
            }
            invokeCallback(object);
            showReplyInput();
        } catch (Exception e) {
        }
    }

    /**
     * After the share activity returns, the reply is retried only if the user is now logged in.
     */
    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            sendReply();
        }
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String url) {
        return PkEvents.pkSocialFromEvent("pk_ask_list", url);
    }

    private String pkId;
    private String subId;
    private String askId;
    private String subTitle;
    @Override
    public void initView() {
        // The extras set by start; any that are missing are read as null.
        pkId = getIntent().getStringExtra("pk_id");
        subId = getIntent().getStringExtra("subId");
        askId = getIntent().getStringExtra("askId");
    }

    private TextView titleView;
    private ImageView menuButton;

    @Override
    public void initListener() {
        // The layout is set here, and the web view's root is placed into webview_layout, before
        // the reply views are looked up.
        setContentView(R.layout.compare_sc_detail_layout);

        MAppliction.getInstance().attachSwipeBack(this);
        titleView = findViewById(R.id.title);
        titleView.setText("详情");


        findViewById(R.id.head_bottom_line).setVisibility(View.GONE);
        menuButton = findViewById(R.id.button_menu);
        menuButton.setBackgroundResource(R.drawable.icon_topicarticle_comment_share);
        ((FrameLayout) findViewById(R.id.webview_layout)).addView(getRootView());

        rootLayout = findViewById(R.id.root_layout);

        initReplyViews();
    }

    private JSONObject requestParams;

    @Override
    public JSONObject getStatParams() {
        // Built lazily on first use and then reused. subId and pkId serve as both the "from" and
        // the "to" values.
        if (requestParams == null)
            buildRequestParams();
        return requestParams;
    }

    private void buildRequestParams() {
        requestParams = new JSONObject();
        // A failed put is ignored, leaving a partly filled object.
        try {
            requestParams.put("from_subcate_id", subId);
            requestParams.put("to_subcate_id", subId);
            requestParams.put("from_pk_pros_id", pkId);
            requestParams.put("to_pk_pros_id", pkId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onShareError(String msg) {
        // Shows msg as a long toast. onShareResult also calls this on success, so the server
        // message is shown either way.
        ToastUtils.showLongToastText(this, msg);
    }

    @Override
    public void initData() {
        super.initData();


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerShare();
            }
        });


        // Tapping the reply placeholder opens the input with whatever reply target is currently
        // stored.
        showReplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReplyInput();
            }
        });

        // Tapping the reply bar's own area dismisses it and drops the reply target.
        replyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                resetReplyState();
            }
        });


        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(CompareSCAskDetailActivity.this, "pk_ask_answer");
                sendReply();
            }
        });
        replyEditText.addTextChangedListener(new LengthLimitWatcher(this, replyEditText, 150, "评论已达到上限150字"));

        // The reset is posted to the view's queue with no delay, so resetReplyHint runs after this
        // callback returns instead of inside it.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean open) {

                if (!open && isReplyInputShowing) {


                    rootLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetReplyHint();
                        }
                    }, 0);


                }
            }
        });
    }

    /**
     * The bar is shown and focused first. The keyboard is requested 100 ms later, and the status
     * bar is tinted with a translucent dark color while the bar is open.
     */
    private void showReplyInput() {
        isReplyInputShowing = true;
        replyView.setVisibility(View.VISIBLE);
        replyEditText.requestFocus();

        setStatusBarColor(Color.parseColor("#90000000"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent tempIntent) {
        // Consumes only askReply URLs by returning true; every other URL is left to the base
        // class.
        if (!android.text.TextUtils.isEmpty(url) && url.startsWith("zolxb://sc_compare/askReply?")) {
            parseReplyUrl(url);
            return true;
        }

        return super.handleCustomUrl(view, url, tempIntent);
    }


    private ProgressDialog progressDialog;

    /**
     * Cancels the dialog 500 ms later on a new Handler. Errors are printed rather than thrown.
     */
    private void closeProgressDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null)
                        progressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Posts the work; a new dialog is created only when none is showing, so repeated calls do not
     * stack dialogs.
     */
    private void showProgressDialog() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(CompareSCAskDetailActivity.this, null, getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onShareResult(boolean result, String msg) {
        closeProgressDialog();

        isSending = false;
        onShareError(msg);
        // replyId is captured before resetReplyState clears it, so the page receives the id that
        // was actually replied to together with the sent text.
        String sentReplyId = replyId;
        if (result) {
            replyEditText.setText("");
            resetReplyState();
        }
        callJsWithArg(JsonRequestUtil.buildStatusJson(result, replyContent, sentReplyId));
    }
}
