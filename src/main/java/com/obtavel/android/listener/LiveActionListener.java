/*
 * Callback contract for live entries: subscribe and unsubscribe each receive a LiveStatus with its
 * LiveInfo, while refresh takes no arguments.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.ui.LiveStatus;

public interface LiveActionListener {
    void onLiveSubscribe(LiveStatus liveStatus, LiveInfo liveInfo);
    void onLiveUnsubscribe(LiveStatus liveStatus, LiveInfo liveInfo);
    void onLiveRefresh();

}
