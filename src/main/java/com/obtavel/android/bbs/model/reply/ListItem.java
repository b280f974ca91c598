package com.obtavel.android.bbs.model.reply;

/**
 * A row of the question's reply list: a reply (PostItem), another question (TopicItem2) or the
 * "no reply yet" row (BannerItem).
 */
public interface ListItem {
}
