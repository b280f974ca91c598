package com.obtavel.android.renew.news.api;

/**
 * The "package" part of the cover ad: the top banner and bottom tab pictures, the status bar colour
 * and the font style ("white" or dark) drawn over them.
 */
public class CoverAdData {

    private String topBanner;
    private String bottomTab;
    private String statusColor;
    private String fontStyle;

    public String getTopBanner() {
        return topBanner;
    }

    public String getBottomTab() {
        return bottomTab;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getFontStyle() {
        return fontStyle;
    }
}
