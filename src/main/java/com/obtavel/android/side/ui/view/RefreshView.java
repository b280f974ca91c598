/*
 * Error or timeout panel with a message, an icon and a refresh button. The refreshing flag lets a
 * tap fire onRefresh only once until the owner calls finishRefresh. The listener is dropped on
 * detach. setBackgroundColor is overridden to paint the inner root_view instead of this layout.
 */
package com.obtavel.android.side.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.obtavel.android.R;

/**
 * 自定义刷新view
 */
public class RefreshView extends RelativeLayout {
    private TextView messageView;
    private TextView refreshButton;
    private ImageView iconView;
    private RefreshListener refreshListener;
    private FrameLayout rootView;
    /**
     * Set on a tap that reaches the listener and cleared only by finishRefresh.
     */
    private boolean refreshing;

    public RefreshView(Context context) {
        super(context);
        init();
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.sild_request_timeout_layout, this);
        messageView = findViewById(R.id.text);
        refreshButton = findViewById(R.id.refresh);
        iconView = findViewById(R.id.img);
        rootView = findViewById(R.id.root_view);
        findViewById(R.id.refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while refreshing. With no listener the flag stays false, so a
                // later tap still works once a listener is set.
                if (!refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
            }
        });
    }

    /**
     * 刷新结束
     */
    public void finishRefresh() {
        // If finishRefresh is never called, the button does nothing from then on.
        if (refreshing) {
            refreshing = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach, taps do nothing until setRefreshListener is called again. The refreshing
        // flag keeps its value.
        refreshListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color goes on the inner root_view found in init, not on this RelativeLayout.
        rootView.setBackgroundColor(color);
    }

    /**
     * 设置图标
     */
    public void setImageView(int drawable) {
        // Takes a drawable resource id.
        iconView.setImageResource(drawable);
    }

    /**
     * 设置刷新接口
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 设置刷新按钮是否可见
     */
    public void setRefreshVisible(boolean refreshVisible) {
        if (refreshVisible) {
            refreshButton.setVisibility(VISIBLE);
        } else {
            refreshButton.setVisibility(GONE);
        }
    }

    /**
     * 设置提示语
     */
    public void setText(String text) {
        messageView.setText(text);
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
