package com.obtavel.android.equip.vm;

import android.widget.FrameLayout;

import com.obtavel.android.equip.bean.ShowDanMuBean;

/**
 * What the equipment list view model hands back to its screen: the bullet comments (弹幕) loaded
 * for a content, to be shown over the given mask layout.
 */
public interface EquipActionListener {
    void showDanMu(ShowDanMuBean data, FrameLayout deleteMaskLayout);
}
