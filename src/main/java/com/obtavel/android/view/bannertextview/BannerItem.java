package com.obtavel.android.view.bannertextview;

/**
 * Told which text of a TextBannerView was tapped, and its position.
 */
public interface BannerItem {

    void onItemClick(String data, int position);
}
