package com.obtavel.android.usercenter.event;

/**
 * Posted after a new personal homepage background has been uploaded and saved in UserInfoStore.
 */
public class HomepageBgChangedEvent {
}
