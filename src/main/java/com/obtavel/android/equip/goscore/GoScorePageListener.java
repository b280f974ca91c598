package com.obtavel.android.equip.goscore;

/** Told when the review on the page at a position changes (score, bought flag or text). */
public interface GoScorePageListener {
    void onItemClick(int position);
}
