/*
 * Overlays a small status panel that switches between loading, empty, failed and hidden states,
 * all driven through setLoadingStatus. initViews inflates the panel once and adds it as the only
 * child. Each show method then toggles the spinner, the text and this view's own visibility. Only
 * the failed state makes the view clickable, forwarding taps to the RefreshListener so the caller
 * can retry, and that listener must be set before a failed view is tapped.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.StringUtils;

/**
 * 封装一个通用的简单的加载网络的LoadingView
 */
public class GeneralLoadingView extends RelativeLayout {

    private RelativeLayout container;
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * Retry callback, used only by the click handler of the failed state.
     */
    private RefreshListener refreshListener;

    public GeneralLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public GeneralLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GeneralLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shows the message without a spinner and removes any retry click handler left by an earlier
     * failed state.
     */
    private void showEmpty() {
        container.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        setOnClickListener(null);
    }

    /**
     * Same layout as the empty state, but a tap now calls the RefreshListener.
     */
    private void showFailed() {
        container.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a failed view with no listener set throws IllegalStateException on the
                // UI thread instead of being ignored.
                if (refreshListener == null) {
                    throw new IllegalStateException("You have not set the RefreshListener for GeneralLoadingView!");
                }
                refreshListener.onRefresh();
            }
        });
    }

    private void initViews(Context context) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied; addView gives it default layout params instead.
        container = (RelativeLayout) View.inflate(context, R.layout.general_loading_view, null);
        progressBar = container.findViewById(R.id.general_network_progressBar);
        textView = container.findViewById(R.id.general_network_txt);
        // All parts start GONE, so nothing shows until a status is set.
        container.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
        addView(container);
    }

    private void showLoading() {
        container.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        setVisibility(VISIBLE);
        setOnClickListener(null);
    }

    /**
     * Hides the whole view but leaves any retry click handler in place; the view cannot be tapped
     * while it is GONE.
     */
    private void showSuccess() {
        container.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * 设置加载状态
     *
     * @param status
     * @{@link LoadingStatus#SUCCESS} {@link LoadingStatus#FAILED} {@link LoadingStatus#EMPTY} {@link LoadingStatus#LOADING}
     */
    public void setLoadingStatus(LoadingStatus status) {
        // Switching on a null enum throws NullPointerException, so a null status fails here.
        switch (status) {
            case SUCCESS:
                showSuccess();
                break;
            case FAILED:
                showFailed();
                break;
            case EMPTY:
                showEmpty();
                break;
            case LOADING:
                showLoading();
                break;
        }
    }

    /**
     * 设置LoadingItemView中TextView的背景
     *
     * @param resId
     */
    public void setLoadingTextViewBackground(int resId) {
        // Despite the name, this puts the drawable above the text as its top compound drawable. A
        // 0 in the other slots means no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /**
     * 设置刷新接口
     *
     * @param refreshListener
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 设置defaultTxt
     */
    public void setText(int stringId) {
        textView.setText(stringId);
    }

    public void setText(String txt) {
        // Blank text is rejected with an exception. Other text is shown trimmed, so " Retry "
        // becomes "Retry".
        if (StringUtils.isBlank(txt)) {
            throw new IllegalStateException("The text can not be null!");
        }
        textView.setText(txt.trim());
    }

    /**
     * 设置TextView的字体大小和颜色
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public enum LoadingStatus {SUCCESS, FAILED, EMPTY, LOADING}

    public interface RefreshListener {
        void onRefresh();
    }

}
