package com.obtavel.android.common;

import com.obtavel.android.renew.news.api.FocusPicData;

import java.util.List;

/**
 * The business banner's pictures, posted on EventBus for the community tab's header.
 */
public class BusinessBannerEvent {
    private final List<FocusPicData> focusPicData;

    public BusinessBannerEvent(List<FocusPicData> focusPicData) {
        this.focusPicData = focusPicData;
    }

    public List<FocusPicData> getFocusPicData() {
        return focusPicData;
    }
}
