/*
 * Marker interface bounding the model type argument of BaseMVPWebViewActivity.
 */
package com.obtavel.android.mvpframe;

public interface MVPModel {
}
