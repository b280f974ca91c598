package com.obtavel.android.ad.youdao;

import com.obtavel.android.renew.news.model.NewsItem;

/**
 * A news list row that is a Youdao native ad: its title, image, impression and click urls sit in
 * the news item's fields, and the list shows it with the ad holder.
 */
public class YouDaoAdModel extends NewsItem {
}
