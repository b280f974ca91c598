/*
 * Click callbacks for title bar back, title and right views.
 */
package com.obtavel.android.searchnew.ui

import android.view.View

interface OnTitleBarEventListener {

    fun onBackClick(view: View)

    fun onTitleClick(view: View)

    fun onRightClick(view: View)

}
