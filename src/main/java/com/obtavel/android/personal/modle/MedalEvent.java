package com.obtavel.android.personal.modle;

/**
 * 勋章相关事件
 */
public class MedalEvent {
}
