/*
 * Gives the video detail flow its own NewsModelImpl subclass, with no added behaviour.
 */
package com.obtavel.android.video.presenter;

import com.obtavel.android.renew.news.ui.detail.news.NewsModelImpl;

public class VideoNewsDetailBridge extends NewsModelImpl {
}
