/*
 * Hosts the three favorites lists in a ViewPager with a tab strip and keeps MyFavoriteViewModel in
 * step with it. Page changes set currentTab, and manage-state events from the lists reach
 * updateManageState, which keeps only the shown tab's state. The activity registers on the default
 * EventBus in initView and unregisters in onDestroy.
 */
package com.obtavel.android.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityMyFavoritesLayoutBinding
import com.obtavel.android.mvvm.core.MVVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * My favorites: the bought, collected and album lists in three tabs.
 */
class MyFavoritesActivity : MVVMActivity<MyFavoriteViewModel, ActivityMyFavoritesLayoutBinding>() {

    /**
     * Titles and the fragment list below are both indexed by page position, so their order must
     * match.
     */
    private val titles = arrayOf("买过", "收藏", "清单")

    override fun getLayoutId(): Int = R.layout.activity_my_favorites_layout

    override fun initView(savedInstanceState: Bundle?) {
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        val pages = listOf<Fragment>(MyBoughtListFragment(), MyCollectListFragment(), MyAlbumListFragment())
        // Only the visible page is resumed, and the three fragments are created once and returned
        // by position.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions 0 to 2 here meet event types 1 to 3 in updateManageState, which adds
                // one to the tab.
                viewModel.currentTab.value = position
            }
        })
        binding.tabLayout.setViewPager(binding.viewPager, titles)
        // Unregistering in onDestroy, before super, stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Opens the album panel for the join type in the clicked view's tag. */
    fun createOrder(view: View) {
        // Only an Int tag is taken as the join type; any other tag leaves the panel as it is.
        if (view.tag is Int) {
            viewModel.createAlbumLayoutShow.value = view.tag as Int
        }
    }

    /**
     * The MAIN thread mode lets the handler set LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onManageState(event: ProductMangeStateEvent) {
        viewModel.updateManageState(event)
    }
}
