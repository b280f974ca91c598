/*
 * Drives a tabbed personal-center screen: a row of TextView tabs in the bound layout picks one of
 * four fragments shown in a single container, and each tab can carry a count. initViewPager must
 * run after binding and support are set, because it collects the tabs and selects the start tab
 * through onTabSelect and then changeFragment. Fragments are created lazily, cached in pageList,
 * and swapped by detach and attach under their position as tag. Counts live in tabTotals and are
 * rendered as the tab hint followed by the number.
 */
package com.obtavel.android.personal.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.PersonalSubjectMainBinding
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.personal.vm.PersonalCenterRequest

class PersonalSubjectMainViewModel : MVVMViewModel<PersonalCenterRequest>() {

    /**
     * FragmentManager used for tab switching; while it is null, changeFragment still builds and
     * caches the fragment but shows nothing and leaves currentPageTag unchanged.
     */
    var support: FragmentManager? = null

    var priceType: Int = 0

    /**
     * Manage-mode flag toggled by changeMange and forced off by updateTabTotal when the shown
     * tab's count reaches zero or below.
     */
    private var currentManage: Boolean = false

    /**
     * Observable manage state; only onManageStateChange writes it, and only for the tab currently
     * shown.
     */
    val manageEnable: MutableLiveData<Boolean> = MutableLiveData(false)

    var binding: PersonalSubjectMainBinding? = null

    var sourcePage: String? = ""

    /**
     * Tab views in container child order; a tab's index here is its fragment position and its key
     * into pageList and tabTotals.
     */
    private val tabList: ArrayList<TextView> = ArrayList()

    val pageList = HashMap<Int, Fragment>()

    /**
     * Position of the shown tab, also used as its fragment tag in string form; -1 means nothing is
     * shown yet, so the first switch detaches nothing.
     */
    var currentPageTag: Int = -1

    /**
     * Per-tab counts keyed by tab index, filled by updateTabTotal and stepped by adjustTabTotal.
     */
    private val tabTotals = HashMap<Int, Int>()

    /**
     * Reselecting the shown tab returns early, so no transaction is committed.
     */
    private fun changeFragment(position: Int) {
        if (currentPageTag == position) {
            return;
        }
        // Positions 0 to 2 map to tabs one to three; any other position, negative ones included,
        // gets the fourth tab's fragment.
        if (!pageList.containsKey(position) || pageList[position] == null) {
            val bundle = Bundle()
            pageList[position] = when (position) {
                0 -> {
                    sourcePage = """个人中心"""
                    PersonalTabOneFragment().newInstance(bundle)
                }
                1 -> {
                    sourcePage = """个人中心"""
                    PersonalTabTwoFragment().newInstance(bundle)
                }
                2 -> {
                    sourcePage = """个人中心"""
                    PersonalTabThreeFragment().newInstance(bundle)
                }
                else -> {
                    sourcePage = """个人中心"""
                    PersonalTabFourFragment().newInstance(bundle)
                }
            }
        }
        support?.let { fmg ->
            val transaction = fmg.beginTransaction()
            // The previous fragment is detached rather than removed, so it stays registered under
            // its tag and can be attached again later.
            if (currentPageTag >= 0) {
                fmg.findFragmentByTag(currentPageTag.toString())?.let {
                    transaction.detach(it)
                }
            }
            currentPageTag = position
            val targetFragment = fmg.findFragmentByTag(currentPageTag.toString())
            // A fragment already registered under this tag is reattached; otherwise the cached
            // instance from pageList is added to fl_container with the tag.
            if (targetFragment == null) {
                transaction.add(R.id.fl_container, pageList[position]!!, currentPageTag.toString())
            } else {
                transaction.attach(targetFragment)
            }
            // Lets the switch commit even after state has been saved, at the cost of that change
            // not surviving a restore.
            transaction.commitAllowingStateLoss()
        }

    }


    /**
     * Every child of tabContainer must be a TextView or the cast throws, and position must be
     * below the child count; tabs are appended on each call.
     */
    private fun initFragmentChanger(position: Int = 0) {
        binding?.tabContainer?.let { it ->
            for (i in 0 until it.childCount) {
                tabList.add(it.getChildAt(i) as TextView)
            }
            onTabSelect(tabList[position])
        }
    }

    private fun setCurrentManage(manage: Boolean) {
        currentManage = manage
        val fragment = pageList[currentPageTag]
    }

    /**
     * Only a TextView click toggles manage mode; other views are ignored.
     */
    fun changeMange(view: View) {
        if (view is TextView) {
            setCurrentManage(!currentManage)
        }
    }

    /**
     * Binds this model to the layout before collecting tabs, then selects the start tab; priceType
     * is only stored here.
     */
    fun initViewPager(position: Int = 0, priceType: Int = 0) {
        binding?.setViewModel(this)
        this.priceType = priceType
        initFragmentChanger(position)
    }

    /**
     * With tab 1 shown, onManageStateChange(1, true) sets manageEnable to true, while
     * onManageStateChange(2, true) does nothing.
     */
    fun onManageStateChange(position: Int, enabled: Boolean = false) {
        if (currentPageTag == position) {
            manageEnable.value = enabled
        }
    }

    /**
     * Bolds the clicked tab, sets every other tab to normal, and switches to the clicked tab's
     * fragment by its index.
     */
    fun onTabSelect(view: View) {
        tabList.forEach {
            it.isSelected = it == view
            if (it.isSelected) {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            if (it == view) {
                changeFragment(tabList.indexOf(it))
            }
        }

    }

    /**
     * Any delta other than 1 counts as a decrement by one. A stored total of 1 with delta -1
     * becomes 0, so the text is cleared and 0 is stored; with delta 1 it becomes 2 and shows the
     * hint then 2. A tab with no stored total only has its text cleared.
     */
    fun adjustTabTotal(position: Int, delta: Int) {
        tabList.forEachIndexed { index, textView ->
            if (position == index) {
                if (tabTotals.containsKey(index)) {
                    if (delta == 1) {
                        val i = tabTotals[index]!! + 1
                        textView.text = "${textView.hint} $i"

                        tabTotals[index] = i
                    } else {
                        val i = tabTotals[index]!! - 1
                        if (i > 0) {
                            textView.text = "${textView.hint} $i"
                        } else {
                            textView.text = ""
                        }
                        tabTotals[index] = i
                    }
                } else {
                    textView.text = ""
                }
            }
        }


    }

    /**
     * Merges new counts over existing ones, then redraws every tab: positive counts show the hint
     * and number, while zero, negative or missing counts clear the text.
     */
    fun updateTabTotal(map: HashMap<Int, Int>) {
        tabTotals.putAll(map)

        tabList.forEachIndexed { index, textView ->
            if (tabTotals.containsKey(index)) {
                if (tabTotals[index] ?: 0 > 0) {
                    textView.text = "${textView.hint} ${tabTotals[index]}"
                } else {
                    if (currentPageTag == index) {
                        //当前页已无数据，退出管理状态
                        currentManage = false
                    }
                    textView.text = ""
                }
            } else {
                textView.text = ""
            }
        }
    }

}
