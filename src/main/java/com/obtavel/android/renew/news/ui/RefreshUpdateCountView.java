/*
 * A FrameLayout that inflates one text view and uses it to show refresh results: a formatted
 * update count, a no-updates notice, a no-more-content notice, or empty text. showNoNewArticles
 * and showUpdateCount both go through saveRefreshTime. It stores the current time in preferences
 * under a key built from the caller's key, and keeps that key in refreshKey for the next
 * showUpdateCount check. isCountShowing treats the hint as visible exactly when the text is
 * non-empty.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.PrefUtil;

/**
 * 更新文章数量view
 */
public class RefreshUpdateCountView extends FrameLayout {

    private TextView countView;

    private String refreshKey;

    public RefreshUpdateCountView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshUpdateCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshUpdateCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_refresh_update_count_view, this);
        countView = findViewById(R.id.news_refresh_update_count_view);
    }

    /**
     * 清除文章更新提示
     */
    public void clearCount() {
        if (countView != null){
            countView.setText("");
        }
    }

    /**
     * 显示暂无文章更新提示
     * @param key
     */
    public void showNoNewArticles(String key) {
        countView.setText("暂无文章更新，再次下拉为你展示推荐内容");
        saveRefreshTime(key);
    }

    /**
     * 显示文章更新数量提示
     * @param key
     * @param countValue
     * @param numberFormat
     */
    public void showUpdateCount(String key, String countValue, String numberFormat) {
        // refreshKey still holds the key saved by the previous call, because saveRefreshTime runs
        // after this check. If that key was "8", or the count is "0" or the text "null", the old
        // text stays. Example: numberFormat "%s new" with countValue "12" shows "12 new".
        if (!"8".equals(refreshKey) && !"0".equals(countValue) && !"null".equals(countValue)) {
            countView.setText(String.format(numberFormat,countValue));
        }
        saveRefreshTime(key);
    }

    /**
     * 根据文字是否为空判断文章更新提示显示状态
     * @return
     */
    public boolean isCountShowing() {
        if (countView != null && !TextUtils.isEmpty(countView.getText())){
            return true;
        } else {
            return false;
        }
    }

    public void resetCount() {
        countView.setText("");
    }

    /**
     * 保存刷新时间
     * @param key
     */
    public void saveRefreshTime(String key) {
        refreshKey = key;
        // Stores epoch milliseconds under "lastRefreshTime" followed by the key, so key "3" writes
        // "lastRefreshTime3".
        PrefUtil.putLong3("lastRefreshTime" + refreshKey
                , System.currentTimeMillis());
    }

    /**
     * 获取文章更新提示失败
     */
    public void getArticleItemUpdateCountError() {
        countView.setText("");
    }

    /**
     * 显示文章没有更多内容提示文案
     */
    public void getArticleItemUpdateCountNoMore() {
        countView.setText("没有更多内容了");
    }
}
