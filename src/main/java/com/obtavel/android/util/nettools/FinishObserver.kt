/*
 * Finishes the activity's page on any emission; the emitted value is ignored.
 */
package com.obtavel.android.util.nettools

import androidx.lifecycle.Observer

class FinishObserver(private val activity: BaseBVMActivity<*, *>) : Observer<Void> {
  override fun onChanged(t: Void?) {
    activity.finishPage()
  }

}
