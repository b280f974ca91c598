/*
 * Hosts a web page showing one product comparison, identified by a dash-separated list of product
 * ids (pkId) and a subcategory id, and lays a native reply box over it. The page talks back
 * through custom URLs caught in handleCustomUrl. The update kind opens
 * ProductCompareSelectActivity to swap one product. The reply kind fills the reply target fields
 * and opens the box. The chosen product comes back as a ProductPlain event on EventBus, and
 * addProduct rewrites pkId and reloads the page. A reply is posted through the presenter's
 * loadShareInfo, and onSharePosted reports the outcome to the page script. replyId, toUserId and
 * toUserName are the state these steps share.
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
import com.obtavel.android.checkprice.model.CompareSCModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.ShareDialogContract;
import com.obtavel.android.checkprice.presenter2.ShareInfoPresenter;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CompareSCDetailActivity extends BaseMVPWebViewActivity<ShareInfoPresenter, CompareSCModel> implements ShareDialogContract.ShareDialogView {

    private TextView titleView;
    private ImageView shareButton;
    /**
     * Dash-separated product ids, e.g. "100-200". addProduct rewrites it, and it feeds the page
     * URL, the stat params and every reply post.
     */
    private String pkId;
    private String subcateId;
    private ProgressDialog progressDialog;
    /**
     * Stat params, built lazily by getStatParams and rebuilt by initParams after pkId changes.
     */
    private JSONObject params;

    private RelativeLayout replyContainer;
    ReplyView replyView;
    EditText replyEdit;
    Button replySendButton;
    private String replyContent;
    private MonitorIMMLayout rootLayout;
    /**
     * Set while a reply post is in flight so repeat sends in submitReply are ignored. It is
     * cleared in onSharePosted, or at once when login is needed instead.
     */
    private boolean submitting = false;
    /**
     * True only between opening the product picker and the next ProductPlain event. addProduct
     * acts on an event only while this is set, and always clears it.
     */
    private boolean pendingAdd = false;
    /**
     * Read by the soft-input listener in initData, which hides the box when the keyboard closes
     * while this is true.
     */
    private boolean replyMode;//是不是正在进入回复
    /**
     * Reply target taken from the page's reply URL; null means a top-level comment. resetReplyView
     * clears these three fields, while resetReplyHint keeps them.
     */
    private String replyId = null;
    private String toUserId = null;
    private String toUserName = null;
    /**
     * When true, the next loadData3 calls ProductUrls.requestCreateTask once and clears the flag.
     * It is set from the isCreate extra and again after a product swap.
     */
    private boolean needRefresh;
    /**
     * Id the page asked to replace. handleCompareUpdate sets it and addProduct matches against it.
     */
    private String proId = "";


    @Override
    protected void onDestroy() {
        // Pairs with the register call in initListener, so addProduct stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Leaves reply mode completely: hides the box, restores the default hint, forgets the reply
     * target and hides the keyboard. It runs after a successful post and when the reply overlay is
     * tapped.
     */
    private void resetReplyView() {
        replyMode = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        replyEdit.setHint(R.string.compare_sc_reply_hit);
        replyId = null;
        toUserId = null;
        toUserName = null;
        closeProgressDialog();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive() && getCurrentFocus() != null)
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        closeProgressDialog();
    }

    /**
     * Hides the box like resetReplyView but keeps replyId, toUserId and toUserName. The hint still
     * reads as a reply to that user, and a later send still targets them. Runs when the keyboard
     * closes in reply mode.
     */
    private void resetReplyHint() {
        replyMode = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(toUserName)) {
            replyEdit.setHint(R.string.compare_sc_reply_hit);
        } else {
            replyEdit.setHint("回复 " + toUserName);
        }

        closeProgressDialog();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive() && getCurrentFocus() != null)
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        closeProgressDialog();
    }


    private void initReplyViews() {
        replyContainer = findViewById(R.id.show_reply_view);
        replyView = findViewById(R.id.replyView);
        // Caps input at 150, the same limit the LengthLimitWatcher in initData enforces with a
        // toast.
        replyView.setMaxNumber(150);
        replyEdit = replyView.findViewById(R.id.replyText);
        replySendButton = replyView.findViewById(R.id.replyBtn);
    }


    /**
     * Asks the presenter to prepare sharing for the current pkId. Runs from onPageReady and on
     * every loadData3, so a swapped pkId is picked up.
     */
    private void requestData() {
        if (presenter != null) {
            presenter.handleShareUrl(pkId);
        }
    }


    /**
     * Result of the post started in submitReply. Clears submitting so another post can go out. The
     * page script is told the outcome whether or not it succeeded, with the replyId the post was
     * sent with, read before resetReplyView clears it.
     */
    @Override
    public void onSharePosted(boolean isSuccess, String info) {
        closeProgressDialog();
        submitting = false;
        showShareTip(info);
        String sentReplyId = replyId;
        if (isSuccess) {
            replyEdit.setText("");
            resetReplyView();
        }
        callJsWithArg(JsonRequestUtil.buildStatusJson(isSuccess, replyContent, sentReplyId));

    }

    /***
     * @param context
     * @param pkIds   对比id
     * @param subId   品类id
     * @param create  是否刚创建对比跳转过来
     */
    public static void start(Context context, String pkIds, String subId, boolean create) {
        // A null context is ignored. The extras pk_id, subId and isCreate are read back in
        // initView.
        if (context != null) {
            Intent intent = new Intent(context, CompareSCDetailActivity.class);
            intent.putExtra("pk_id", pkIds);
            intent.putExtra("subId", subId);
            intent.putExtra("isCreate", create);
            context.startActivity(intent);
        }
    }


    /**
     * Arms pendingAdd after starting the picker, so that the next ProductPlain event is applied by
     * addProduct.
     */
    private void openProductSelect(String subId) {

        Intent intent = new Intent(CompareSCDetailActivity.this, ProductCompareSelectActivity.class);
        intent.putExtra("subcateId", subId);
        startActivity(intent);
        pendingAdd = true;
    }

    @Override
    public String getPageUrl() {
        // Formats subcateId and the dash-joined pkId into the page address as given, so a null
        // value appears as the text null.
        return String.format("https://api.compare.example/Web/PkSocial/Detail/V1?subcateId=%s&productIds=%s", subcateId, pkId);
    }


    /**
     * Checks run in this order: network, text that is not blank after TextSanitizer, more than 6
     * bytes, no post in flight, then a session. Without a session it opens login;
     * onShareActivityResult calls this method again once a session exists.
     */
    private void submitReply() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        this.replyContent = TextSanitizer.sanitize(replyEdit.getText().toString());
        if (replyContent.trim() == "" || replyContent.trim().equals("") || replyContent == null) {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Counts bytes, not characters, using StringHelper.getByteLength. For example, a 6-byte
        // text is rejected and a 7-byte text passes.
        if (StringHelper.getByteLength(replyContent) <= 6) {
            Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
            return;

        }

        // Checked after validation, so invalid text still shows its toast while a post is in
        // flight.
        if (submitting) {
            return;
        }
        submitting = true;
        // An empty ssid means no signed-in user. submitting is released because nothing was sent.
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            LoginUtil.toLogin(this, 1);
            submitting = false;
        } else {
            showProgressDialog();
            if (presenter != null) {
                // toUserId and replyId stay null for a plain comment and are set when the page
                // started a reply.
                presenter.loadShareInfo(subcateId, pkId, replyContent, toUserId, replyId);
            }
        }
    }


    @Override
    public void onPageReady() {
        requestData();
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        // 已登录则去评论
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            submitReply();
        }
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String s) {
        return PkEvents.pkSocialFromEvent("pk_social_detail", s);
    }

    @Override
    public void initView() {
        // Reads the extras written by start; isCreate defaults to false.
        pkId = getIntent().getStringExtra("pk_id");
        subcateId = getIntent().getStringExtra("subId");
        needRefresh = getIntent().getBooleanExtra("isCreate", false);
    }

    @Override
    public void initListener() {
        // The layout is set here, not in initView. initData uses shareButton, replyContainer,
        // replyView and rootLayout found here, so it must run after this method.
        setContentView(R.layout.compare_sc_detail_layout);
        MAppliction.getInstance().attachSwipeBack(this);
        titleView = findViewById(R.id.title);
        titleView.setText("产品对比");
        findViewById(R.id.head_bottom_line).setVisibility(View.GONE);
        shareButton = findViewById(R.id.button_menu);
        shareButton.setBackgroundResource(R.drawable.icon_topicarticle_comment_share);
        shareButton.setVisibility(View.VISIBLE);
        FrameLayout webLayout = findViewById(R.id.webview_layout);
        // Places the web view from getRootView inside this layout's webview_layout container.
        webLayout.addView(getRootView());

        rootLayout = findViewById(R.id.root_layout);
        initReplyViews();
        // Needed for addProduct to receive ProductPlain events.
        EventBus.getDefault().register(this);
    }

    @Override
    public JSONObject getStatParams() {
        if (params == null) {
            initParams();
        }
        return params;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(ProductPlain productPlain) {
        if (productPlain != null) {
            // 返回后执行操作
            if (pendingAdd) {
                String[] ids = pkId.split("-");
                if (ids != null && ids.length > 0) {
                    // 判断是否已经存在，存在则不操作;
                    boolean finded = false;
                    for (int i = 0; i < ids.length; i++) {
                        String id = ids[i];
                        // A chosen product with an empty id never counts as a match.
                        if (!TextUtils.isEmpty(productPlain.getProID()) && productPlain.getProID().equals(id)) {
                            finded = true;
                            break;
                        }
                    }
                    if (!finded) {
                        // Swaps the product the page asked to replace (proId from
                        // handleCompareUpdate) for the new one. For example, "100-200" with proId
                        // "200" and new id "300" becomes "100-300". Only the first id equal to
                        // proId is changed.
                        for (int i = 0; i < ids.length; i++) {
                            if (ids[i].equals(proId)) {
                                ids[i] = productPlain.getProID();
                                pkId = TextUtils.join("-", ids);
                                break;
                            }
                        }
                        // These reload steps also run when no id equals proId; pkId then stays the
                        // same. needRefresh makes loadData3 call requestCreateTask for the list.
                        needRefresh = true;
                        loadData3();
                        loadPageUrl();
                        // Rebuilds the stat params from the new pkId.
                        initParams();
                        try {
                            // Clears the web history 500 ms after loading the new URL; any
                            // exception from the web view is dropped.
                            getWebView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getWebView().clearHistory();
                                }
                            }, 500);
                        } catch (Exception e) {

                        }


                    }
                }
            }
        }
        // Cleared for every event, so only the first ProductPlain after opening the picker is
        // applied.
        pendingAdd = false;
    }


    /**
     * Runs the base load, re-requests share info, and fires the create task only while needRefresh
     * is set. Clearing the flag keeps later reloads from repeating the task.
     */
    @Override
    public void loadData3() {
        super.loadData3();
        requestData();
        if (needRefresh) {
            ProductUrls.requestCreateTask();
            needRefresh = false;
        }
    }

    @Override
    public void showShareTip(String tip) {
        ToastUtils.showLongToastText(this, tip);
    }

    /**
     * The from and to fields hold the same values. A JSON error is ignored and leaves whatever
     * fields were already put.
     */
    private void initParams() {
        params = new JSONObject();
        try {
            params.put("from_subcate_id", subcateId);
            params.put("to_subcate_id", subcateId);
            params.put("from_pk_pros_id", pkId);
            params.put("to_pk_pros_id", pkId);
        } catch (Exception e) {
        }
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
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(CompareSCDetailActivity.this, "pk_detail_share");
                triggerShare();
            }
        });

        // Opening from the bar keeps any target still held after resetReplyHint, so the send goes
        // to that user until resetReplyView runs.
        replyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReplyBox();
            }
        });

        // Tapping the overlay leaves reply mode and forgets the target.
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetReplyView();
            }
        });

        replySendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(CompareSCDetailActivity.this, "pk_detail_pinglun");
                submitReply();
            }
        });

        replyEdit.addTextChangedListener(new LengthLimitWatcher(this,
                replyEdit, 150, "评论已达到上限150字"));

        // When the keyboard hides in reply mode, the box is hidden but the target is kept. Posting
        // with delay 0 runs the reset after this callback returns.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean visible) {
                if (!visible && replyMode) {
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


    @Override
    public void showShareContent(ShareConstructor shareConstructor) {
        // Stores the payload in the inherited shareConstructor field.
        this.shareConstructor = shareConstructor;
    }

    @Override
    public boolean handleCustomUrl(WebView webView, String url, Intent intent) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("zolxb://compare/update?")) {
                handleCompareUpdate(url.replace("zolxb://compare/update?json=", ""));
                return true;
            }
            if (url.startsWith("zolxb://sc_compare/reply?")) {
                handleReplyScheme(url);
                return true;
            }
        }
        return super.handleCustomUrl(webView, url, intent);
    }

    /**
     * Only keys present in the JSON overwrite the target fields, so an absent key keeps the
     * previous value. Any parse error drops the whole request, and the box stays closed.
     */
    private void handleReplyScheme(String url) {
        try {
            String jsonStr = url.replace("zolxb://sc_compare/reply?json=", "");
            JSONObject obj = new JSONObject(jsonStr);
            if (obj.has("toUserName")) {
                toUserName = obj.optString("toUserName");
                replyEdit.setHint("回复 " + toUserName);
            }
            if (obj.has("toUserId")) {
                toUserId = obj.optString("toUserId");
            }
            if (obj.has("replyId")) {
                replyId = obj.optString("replyId");
            }
            invokeCallback(obj);
            showReplyBox();

        } catch (Exception e) {
        }

    }

    /**
     * Enters reply mode, dims the status bar, focuses the input and asks for the keyboard 100 ms
     * later through a new Handler.
     */
    private void showReplyBox() {
        replyMode = true;
        replyView.setVisibility(View.VISIBLE);
        replyEdit.requestFocus();
        setStatusBarColor(Color.parseColor("#90000000"));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(replyEdit, 1);
            }
        }, 100);
    }

    /**
     * Invalid JSON returns without calling back. The picker opens only when both subcateId and
     * proId are present, but invokeCallback runs for any JSON that parsed.
     */
    private void handleCompareUpdate(String url) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(url);
        } catch (Exception e) {

        }
        if (obj == null) {
            return;
        }
        if (obj.has("subcateId")) {
            String sectionId = obj.optString("subcateId");
            if (obj.has("proId")) {
                proId = obj.optString("proId");
                openProductSelect(sectionId);
            }
        }
        invokeCallback(obj);
    }

    private void closeProgressDialog() {

        // Cancels the dialog 500 ms after the call; errors are only printed.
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

    /*
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // A dialog that is already showing is reused, not stacked. setCancelable(true) lets the
        // user dismiss it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(CompareSCDetailActivity.this,
                                null, getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
