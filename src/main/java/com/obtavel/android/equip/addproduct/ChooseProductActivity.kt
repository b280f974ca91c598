/*
 * Reads an optional SearchKeyBean from the launching intent's "searchBean" extra and puts a
 * SearchProductResultFragment, built from that bean and 0, into the llFragment container.
 */
package com.obtavel.android.equip.addproduct

import android.os.Bundle
import com.obtavel.android.R
import com.obtavel.android.searchnew.bean.SearchKeyBean
import com.obtavel.android.searchnew.ui.SearchProductResultFragment
import com.obtavel.android.util.nettools.ZHActivity

class ChooseProductActivity : ZHActivity() {

    var searchBean: SearchKeyBean? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_product)
        if (intent != null) {
            // Stays null when the intent has no such extra, and the fragment is then built with
            // null.
            searchBean = intent.getParcelableExtra<SearchKeyBean>("searchBean");
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.llFragment,
            SearchProductResultFragment.newInstance(
                searchBean,
                0
            )
        )
        try {
            // commitAllowingStateLoss still applies the replace after the activity's state has
            // been saved, but that change is then missing from the saved state.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }

    }
}
