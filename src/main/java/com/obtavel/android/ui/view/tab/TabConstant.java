/*
 * Scale bounds for tab buttons: 1.15 when selected, 1.0 when normal.
 */
package com.obtavel.android.ui.view.tab;

public class TabConstant {

	/**
	 * 最大放大倍数
	 */
	public static final float SCALE_MAX = 1.15f;
	/**
	 * 最小缩小倍数
	 */
	public static final float SCALE_MIN = 1.0f;
}
