/*
 * Plain activity that only shows the personal_main_home_view_v2 layout and keeps no state or logic
 * of its own.
 */
package com.obtavel.android.renew.ui

import android.app.Activity
import android.os.Bundle
import com.obtavel.android.R

class MyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personal_main_home_view_v2)
    }
}
