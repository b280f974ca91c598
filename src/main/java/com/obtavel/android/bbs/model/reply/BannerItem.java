package com.obtavel.android.bbs.model.reply;

/**
 * The row that stands in the reply list while a question has no reply yet.
 */
public class BannerItem implements ListItem {
}
