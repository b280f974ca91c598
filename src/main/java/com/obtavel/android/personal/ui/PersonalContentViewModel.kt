/*
 * Drives a tabbed screen: initViewPager binds the view model, collects the tab container's
 * TextView children and selects the starting tab, and each selection bolds that tab and swaps the
 * fragment in the container. Fragments are created lazily per tab index, cached in pageList and
 * added to the fragment manager under their index as tag, then detached and reattached on later
 * switches. The binding and fragment manager must be set before initViewPager, since without them
 * no tabs are collected and no fragment is shown. Tab totals rewrite the tab texts.
 */
package com.obtavel.android.personal.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.PersonalContentBinding
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.vm.PersonalCenterRequest

class PersonalContentViewModel : MVVMViewModel<PersonalCenterRequest>() {
    var binding: PersonalContentBinding? = null

    var priceType = 0
    val manageEnable: MutableLiveData<Boolean> = MutableLiveData(false)
    private var manageMode = false
    var support: FragmentManager? = null//主要处理fragment使用

    var sourcePage: String? = ""
    private val tabList: ArrayList<TextView> = arrayListOf<TextView>()
    val pageList: HashMap<Int, Fragment> = hashMapOf<Int, Fragment>()
    /**
     * -1 means no page shown yet; afterwards it holds the selected tab index, which is also the
     * fragment tag.
     */
    var currentPageTag = -1
    private val tabTotals = hashMapOf<Int, Int>()
    fun initViewPager(sourcePage: Int = 0, priceType: Int = 0) {
        binding?.setViewModel(this)
        this.priceType = priceType
        initFragmentChanger(sourcePage)
    }

    /**
     * Reports from pages other than the current one are ignored.
     */
    fun onManageStateChange(tag: Int, enable: Boolean = false) {
        if (currentPageTag == tag) {
            this.manageEnable.value = enable
        }
    }

    private fun initFragmentChanger(sourcePage: Int = 0) {
        binding?.run {
            for (i in 0 until tabContainer.childCount) {
                tabList.add(tabContainer.getChildAt(i) as TextView)
            }
            // sourcePage indexes the tab children, so it must be below their count.
            onTabSelect(tabList[sourcePage])
        }
    }

    /**
     * 修改点击的文本样式
     */
    fun onTabSelect(view: View) {
        tabList.forEach {
            it.isSelected = it == view
            if (it.isSelected) {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // The tab's list position becomes the page tag, so selecting the second child shows
            // page 1.
            if (it == view) {
                changeFragment(tabList.indexOf(it))
            }
        }
    }

    private fun changeFragment(tag: Int) {
        // Reselecting the current tab does nothing.
        if (currentPageTag != tag) {
            if (!pageList.containsKey(tag) || pageList[tag] == null) {
                // Tab 0 uses factory type 2, tab 1 type 1, and any other index type 7.
                val fragment = when (tag) {
                    0 -> {
                        PersonalFragmentFactory.create(2, "")
                    }
                    1 -> {
                        PersonalFragmentFactory.create(1, "")
                    }
                    else -> {
                        PersonalFragmentFactory.create(7, "")
                    }
                }
                pageList[tag] = fragment
            }
            //实现fragment切换的逻辑
            support?.let { fm ->
                val transaction = fm.beginTransaction()
                // Detaching rather than removing keeps the old fragment in the manager, so it can
                // be reattached later under the same tag.
                if (currentPageTag >= 0) {
                    val fragment = fm.findFragmentByTag(currentPageTag.toString() + "")
                    if (fragment != null) {
                        transaction.detach(fragment)
                    }
                }
                currentPageTag = tag
                val fragment = fm.findFragmentByTag(currentPageTag.toString() + "")
                // On the first visit the cached fragment is added with its index as tag; later
                // visits reattach the instance the manager still holds.
                if (fragment == null) {
                    transaction.add(R.id.fl_container, pageList[tag]!!, "$currentPageTag")
                } else {
                    transaction.attach(fragment)
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * 管理
     */
    fun changeMange(view: View) {
        if (view is TextView) {
            setCurrentManage(!manageMode)
        }
    }

    /**
     * 设置当前的mangemode
     */
    private fun setCurrentManage(mangeMode: Boolean) {
        this.manageMode = mangeMode
        val fragment = pageList[currentPageTag]
    }

    //统一管理下
    fun updateTabTotal(map: HashMap<Int, Int>) {
        // Totals are merged, so tabs missing from map keep their earlier counts.
        tabTotals.putAll(map)
        tabList.forEachIndexed { index, textView ->
            if (tabTotals.containsKey(index)) {
                // With hint "Orders" and total 3 the text becomes "Orders 3"; a zero or missing
                // total clears the text so the hint shows, and a zero total on the current tab
                // also turns manage mode off.
                if ((tabTotals[index] ?: 0) > 0) {
                    textView.text = "${textView.hint} ${tabTotals[index]}"
                } else {
                    //0的情况下显示hint
                    if (currentPageTag == index) {
                        //改变一下管理模式下
                        this.manageMode = false
                    }
                    textView.text = ""
                }
            } else {
                textView.text = ""
            }
        }
    }
}
