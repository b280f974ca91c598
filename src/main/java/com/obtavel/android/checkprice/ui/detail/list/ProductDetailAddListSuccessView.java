/*
 * A banner that pops up from the bottom to say an item was added to a named list. It dismisses
 * itself four seconds after it was last shown, and forwards taps on itself to one optional
 * listener. showView sets the text, makes the banner visible and starts the enter animation. A
 * Handler bound to the creating thread's looper later calls dismiss, which plays the exit
 * animation and hides the view only when that animation ends.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;

public class ProductDetailAddListSuccessView extends LinearLayout {
    private Context mContext;
    private TextView mTvSuccess;

    /**
     * Every constructor inflates the layout, calls initView and sets mTvSuccess.
     */
    public ProductDetailAddListSuccessView(Context context) {
        super(context);
        initView(context);
    }

    public ProductDetailAddListSuccessView(Context context,
                                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductDetailAddListSuccessView(Context context,
                                           @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.product_detail_add_list_success_view, this);
        mTvSuccess = findViewById(R.id.tv_product_detail_add_success);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG","跳转到清单列表");
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
    /**
     * Set while the exit animation runs, so repeated dismiss calls start it only once. It is
     * cleared when the animation ends.
     */
    private boolean isClose = false;
    public void dismiss(Context mContext) {
        if (!isClose) {
            isClose = true;

            FloatAnimator.startViewAnimation(mContext, R.anim.news_setting_dialog_exit_bottom,
                    400, this, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding happens when the animation ends rather than when dismiss is called,
                    // so the exit animation stays visible while it plays.
                    setVisibility(GONE);
                    isClose = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Bound to the looper of the thread that builds the view. Any message it receives triggers
     * dismiss with the context kept from initView.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss(mContext);
        }
    };

    private OnClickActionListener listener;

    public void setOnClickActionListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    public interface OnClickActionListener {
        void onClick();
    }

    public void showView(Context mContext, String name) {
        mTvSuccess.setText(String.format("已加入至\"%s\"", name));
        setVisibility(VISIBLE);
        // A null listener is passed, so nothing runs when the enter animation ends.
        FloatAnimator.startViewAnimation(mContext,R.anim.news_setting_dialog_pop_bottom , 400, this, null);
        // Earlier pending messages are removed, so the banner dismisses 4 s after the latest call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 4000);
    }
}
