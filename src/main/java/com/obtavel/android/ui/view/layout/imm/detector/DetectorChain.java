/*
 * Pairs one SoftInputDetector with the input method type it was built for, so MonitorIMMLayout can
 * tell when to rebuild it. detect and release delegate to the detector; with no detector set,
 * detect returns NONE.
 */
package com.obtavel.android.ui.view.layout.imm.detector;

import com.obtavel.android.util.InputMethodUtils;

/**
 * 监测链条
 */
public class DetectorChain {

    private SoftInputDetector detector;
    private InputMethodUtils.InputMethod type;

    public DetectorChain(SoftInputDetector detector) {
        this.detector = detector;
    }

    public DetectorChain() {
    }

    public DetectorChain setDetector(SoftInputDetector detector) {
        this.detector = detector;
        return this;
    }

    public SoftInputDetector.DetectResult detect(int h, int oldh) {
        SoftInputDetector.DetectResult result = SoftInputDetector.DetectResult.NONE;
        if (detector != null) {
            result = detector.detect(h, oldh);
        }
        return result;
    }

    public InputMethodUtils.InputMethod getType() {
        return type;
    }

    /**
     * Both setters return this, so a chain can be built in one expression.
     */
    public DetectorChain setType(InputMethodUtils.InputMethod type) {
        this.type = type;
        return this;
    }

    public void release() {
        if (detector != null) {
            detector.release();
        }
    }
}
