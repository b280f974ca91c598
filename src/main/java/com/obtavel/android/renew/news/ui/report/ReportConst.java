package com.obtavel.android.renew.news.ui.report;

/** The kinds of page that ReportActivity shows, passed by name in its "page_type" extra. */
public class ReportConst {
    public enum PageType {
        REPORT, FEEDBACK, COMPLAINT
    }
}
