/*
 * Screen routed at "/ZOL_Android/community_list_page" that shows an empty-state view when the view
 * model's community list has no items. It attaches the observer first and only then calls
 * loadData, so later list emissions update the view.
 */
package com.obtavel.android.editor.nui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityCommunityListNewBinding
import com.obtavel.android.mvvm.core.MVVMActivity
import kotlinx.android.synthetic.main.activity_community_list_new.*

@Route(path = "/ZOL_Android/community_list_page")
class CommunityListNewActivity : MVVMActivity<CommunityListNewViewModel, ActivityCommunityListNewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_community_list_new
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.getCommunityList().observe(this, Observer {
            // Serializes the list to JSON and logs it, but only when string logging is enabled in
            // the log config.
            it.toJsonString().logString()
            // A null list and an empty list are handled the same way: the empty view shows. Any
            // list with items hides it.
            if (it.isNullOrEmpty()) {
                dsv_empty_view.visibility = View.VISIBLE
            } else {
                dsv_empty_view.visibility = View.GONE
            }
        })
        viewModel.loadData()
    }
}
