/*
 * Shows a full-screen sheet that slides in from the bottom; tapping the cover image or outside the
 * window closes it, and tapping the title asks the view model to create a list.
 */
package com.obtavel.android.checkprice.ui.detail.list

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityCreateListLayoutBinding
import com.obtavel.android.mvvm.core.MVVMActivity

class CreateListActivity : MVVMActivity<CreateListViewModel, ActivityCreateListLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_create_list_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        windowColor()
        binding.coverImage.setOnClickListener {
            finish()
        }
        binding.titleText.setOnClickListener {
            viewModel.createList()
        }

    }

    fun windowColor() {
        var window: Window = getWindow()
        // Translucent status must be cleared and bar-background drawing enabled for the
        // statusBarColor set next to take effect.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.statusBarColor = resources.getColor(R.color.transparent_color)
        var lp = window!!.attributes
        // Fills the screen in both directions regardless of the size the theme gives the window.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        setFinishOnTouchOutside(true)
    }

    override fun enterAnimation() {
        // Both transitions use the same bottom slide pair.
        overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom)
    }



    override fun exitAnimation(): Boolean {
        overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom)

        return false
    }



}
