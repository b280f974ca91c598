package com.obtavel.android.business.product.equip;

/** Told when a review panel (GoScoreView, DiyGropyGoScoreView) closes, so the list can show the edits. */
public interface GoScoreCloseListener {
    void onClose();
}
