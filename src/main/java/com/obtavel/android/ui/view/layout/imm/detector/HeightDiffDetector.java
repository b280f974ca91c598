/*
 * Infers keyboard show and hide from height changes alone. A shrink larger than minHeight reports
 * SHOW and records its size; later shrinks at least that large report SHOW again. A growth of
 * exactly the recorded size reports HIDE.
 */
package com.obtavel.android.ui.view.layout.imm.detector;

import com.obtavel.android.util.DisplayUtil;

/**
 * 高度差监测器
 */
public class HeightDiffDetector implements SoftInputDetector {

    private final int baseline = 0;
    private int shownDelta = 0;
    private int minHeight = 0;

    public HeightDiffDetector() {
        minHeight = DisplayUtil.getNavigationBarHeightIfNoKeys();
    }

    @Override
    public DetectResult detect(int h, int oldh) {
        return detectChange(h, oldh);
    }

    protected DetectResult detectChange(int h, int oldh) {
        DetectResult result = DetectResult.NONE;
        int delta = h - oldh;
        int deltaAbs = Math.abs(delta);
        if (h < oldh && oldh > baseline) {
            // shown
            if (shownDelta == 0) {
                if (deltaAbs > minHeight) {
                    shownDelta = Math.abs(delta);
                    result = DetectResult.SHOW;
                }
            } else if (deltaAbs >= shownDelta) {
                shownDelta = deltaAbs;
                result = DetectResult.SHOW;
            }
        } else if (h > oldh && oldh > baseline) {
            // hidden
            if (deltaAbs == shownDelta) {
                result = DetectResult.HIDE;
            }
        }
        return result;
    }

    @Override
    public void release() {

    }
}
