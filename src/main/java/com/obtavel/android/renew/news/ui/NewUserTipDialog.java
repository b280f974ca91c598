/*
 * Dialog-styled activity that asks whether to open content named by a scheme URL. It reads a
 * URL-decoded "scheme" extra and an optional "tip" extra, then shows either the decoded tip or a
 * message picked from the scheme's type. On the open button it either rebuilds the link for
 * WebViewShouldUtil or hands the URI to MainActivity. onCreate must call readIntentExtras before
 * initViews, because initViews reads both fields, and either button closes the dialog.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.json.JsonException;
import app.json.JsonObject;

import com.obtavel.android.R;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.AppPaths;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测到内容口令时提示是否打开的dialog
 */

public class NewUserTipDialog extends AppCompatActivity implements View.OnClickListener {

    private TextView openButton; // 打开

    private TextView cancelButton; // 取消

    /**
     * Already URL-decoded once readIntentExtras has run; initViews and onClick both call contains
     * on it, so the extra must be present.
     */
    private String schemeUrl; // 内容的scheme

    /**
     * Optional "tip" extra, still URL-encoded; when non-empty it replaces the type-based message.
     */
    private String tipText;

    private void initViews() {
        TextView tip = findViewById(R.id.update_content);
        if (!TextUtils.isEmpty(tipText)) {
            String decodeTip = URLDecoder.decode(tipText);
            tip.setText(decodeTip);
        } else {
            if (schemeUrl
                    .contains("zolapp://open?json")) {// 直播 文章 和 产品类型的 scheme
                Log.i("ht", schemeUrl);
                String temp = schemeUrl.substring(19);
                Log.i("ht", temp);
                JsonObject jsonObject = null;
                try {
                    jsonObject = new JsonObject(temp);
                    String scheme = jsonObject.getString("scheme");
                    // Reads data.data.articleType, where "0" picks the article message and "5" the
                    // live message. The product check on scheme is reached only when the type is
                    // neither, and no match keeps the layout's own text.
                    String dataType = jsonObject.getJsonObject("data").getJsonObject("data")
                            .getString("articleType");
                    Log.i("ht", dataType);
                    if (dataType.equals("0")) {
                        tip.setText("检测到【文章】口令，是否立即打开查看？");
                    } else if (dataType.equals("5")) {
                        tip.setText("检测到【直播】口令，是否立即打开查看？");
                    } else if (scheme.equals("product")) {
                        tip.setText("检测到【产品】口令，是否立即打开查看？");
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }

            } else if (schemeUrl
                    .contains("zolapp://newscontent.native.news")) {// 直播 和 文章类型的 scheme
                String temp = schemeUrl.substring(33);
                Log.i("ht", "uriPath" + temp);
                String split[] = temp.split("/");
                Log.i("ht", "split[0]" + split[0]);
                if (split.length > 1) {
                    Log.i("ht", "split[1]" + split[1]);
                }
                // The type is read only when there are at least three segments; fewer segments
                // keep the layout's own text.
                if (split.length > 2) {
                    String dataType = split[1];
                    if (dataType.equals("0")) {
                        tip.setText("检测到【文章】口令，是否立即打开查看？");
                    } else if (dataType.equals("5")) {
                        tip.setText("检测到【直播】口令，是否立即打开查看？");
                    }
                }
            } else if (schemeUrl
                    .contains("zolapp://product.detail")) {
                tip.setText("检测到【产品】口令，是否立即打开查看？");
            } else {
                tip.setText("检测到【内容】口令，是否立即打开查看？");
            }
        }
        this.cancelButton = findViewById(R.id.bt_cancel);
        this.openButton = findViewById(R.id.bt_open);
        View dialogView = findViewById(R.id.bg);
        this.cancelButton.setOnClickListener(this);
        this.openButton.setOnClickListener(this);// 设置按钮的监听
        ViewGroup.LayoutParams params = dialogView.getLayoutParams();
        // For AppPaths.counter 1000 the box is 900 wide and (int)(900 × 0.32666665) = 293 high.
        params.width = (int) (AppPaths.counter * 0.9f); // 宽度0.9
        params.height = (int) (params.width * 0.32666665f);// 高度0.326
        dialogView.setLayoutParams(params);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.schemeUrl = intent.getStringExtra("scheme");
        Log.i("ht", schemeUrl);
        // The single-argument decode uses the platform default charset; the tip is decoded later,
        // in initViews.
        schemeUrl = URLDecoder.decode(schemeUrl);// 解码url
        this.tipText = intent.getStringExtra("tip");
    }

    @Override
    public void onClick(View v) {

        // Only the two buttons register this listener, so any view other than cancel means open.
        if (v == this.cancelButton) {
            finish();
        } else {// 内容
            if (schemeUrl
                    .contains("zolapp://open?json")) {// 直播 文章 和 产品类型的 scheme
                try {
                    Log.i("ht", "url:" + schemeUrl);
                    // schemeUrl was already decoded in readIntentExtras, so the text after "json=" is the raw JSON.
                    String data = schemeUrl.substring(schemeUrl.indexOf("zolapp://open?json") + 19);
                    JSONObject jsonObject = new JSONObject(data);
                    String scheme = null;
                    if (jsonObject.has("scheme")) {
                        scheme = jsonObject.optString("scheme");
                    }
                    WebViewShouldUtil util = new WebViewShouldUtil(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("zolxb").append("://")
                            .append(scheme);
                    String json = null;
                    if (jsonObject.has("data")) {
                        json = jsonObject.optString("data");
                    }
                    stringBuilder.append("?json=").append(json);
                    util.handleUrl(stringBuilder.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // 普通内容的scheme方式
                Log.e("ht", "Url:" + schemeUrl);
                // Other schemes open MainActivity with the decoded URL as the intent data.
                Intent intent = new Intent(this, MainActivity.class);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_VIEW);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri data = Uri.parse(schemeUrl);
                intent.setData(data);
                startActivity(intent);
            }
            // Runs after both paths, including when the JSON fails to parse, so the dialog closes
            // either way.
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_user_tip);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is sized to 90% of AppPaths.counter, matching the width given to the content
        // view in initViews.
        lp.width = (int) (AppPaths.counter * 0.9);
        getWindow().setAttributes(lp);
        readIntentExtras();
        initViews();
    }
}
