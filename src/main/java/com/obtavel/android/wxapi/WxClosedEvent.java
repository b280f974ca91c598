package com.obtavel.android.wxapi;

/**
 * The WeChat authorization page closed, whether or not the user authorized.
 */
public class WxClosedEvent {
}
