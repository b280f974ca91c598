/*
 * A RelativeLayout that infers soft keyboard visibility from its own size changes, reports it to a
 * single OnSoftInputListener, and posts a HeightEvent on every resize. On each onSizeChanged it
 * uses a detector chain matched to the current input method: an EditTextDetector for
 * InputMethod.SOUGOU, or a HeightDiffDetector otherwise. It builds a new chain when the method
 * changes and forwards only SHOW or HIDE results. Detaching from the window releases the chain and
 * drops the listener.
 */
package com.obtavel.android.ui.view.layout.imm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obtavel.android.ui.view.layout.HeightEvent;
import com.obtavel.android.ui.view.layout.imm.detector.DetectorChain;
import com.obtavel.android.ui.view.layout.imm.detector.EditTextDetector;
import com.obtavel.android.ui.view.layout.imm.detector.HeightDiffDetector;
import com.obtavel.android.ui.view.layout.imm.detector.SoftInputDetector;
import com.obtavel.android.util.InputMethodUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 针对不同输入法高度自适应的布局
 *
 */
public class MonitorIMMLayout extends RelativeLayout {

    /**
     * 绑定监听输入法变化
     */
    public interface OnSoftInputListener {

        void onSoftInputChanged(boolean visible);

    }

    private OnSoftInputListener softInputListener;
    private DetectorChain detectorChain;

    public MonitorIMMLayout(Context context) {
        super(context);
    }

    public MonitorIMMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIMMLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonitorIMMLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void updateState(int h, int oldh) {
        SoftInputDetector.DetectResult defult = SoftInputDetector.DetectResult.NONE;
        // Compares the chain's stored type with the current input method, so switching input
        // methods between two resizes builds a fresh chain with fresh detector state.
        if (detectorChain == null || (detectorChain.getType() != InputMethodUtils.getCurrentInputMethod())) {
            detectorChain = createDetectorChain();
        }
        SoftInputDetector.DetectResult ret = detectorChain.detect(h, oldh);
        // NONE and null both mean no change. SHOW maps to true and HIDE maps to false.
        if (ret != null && ret != defult) {
            notifyListener(ret == SoftInputDetector.DetectResult.SHOW);
        }
    }

    private void notifyListener(boolean show) {
        if (softInputListener != null) {
            softInputListener.onSoftInputChanged(show);
        }
    }

    /**
     * 创建监测器链条
     */
    private DetectorChain createDetectorChain() {
        DetectorChain chain = new DetectorChain();
        if (InputMethodUtils.InputMethod.SOUGOU.isCurrent()) {
            chain.setDetector(new EditTextDetector(this)).setType(InputMethodUtils.InputMethod.SOUGOU);
        } else {
            chain.setDetector(new HeightDiffDetector()).setType(InputMethodUtils.InputMethod.OTHER);
        }
        return chain;
    }

    /**
     * Clears the listener as well as the chain, so a caller must set the listener again after the
     * view is reattached. The next resize then builds a new chain.
     */
    private void releaseDetector() {
        if (detectorChain != null) {
            detectorChain.release();
        }
        detectorChain = null;
        softInputListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseDetector();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keyboard detection runs before the HeightEvent is posted, so the listener hears of a
        // change first.
        updateState(h, oldh);
        EventBus.getDefault().post(new HeightEvent());
    }

    public void setISoftInpuerListener(OnSoftInputListener listener) {
        this.softInputListener = listener;
    }
}
