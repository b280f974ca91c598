/*
 * Shows frequently asked feedback questions as an expandable list with a pinned group header, and
 * lets the user open the complaint report screen. initView registers the LiveData observer before
 * asking the view model to load, and each FAQ item becomes one group holding a single child. The
 * pinned-header and touch callbacks read the adapter, which is assigned only once a non-empty list
 * arrives. Logged-out users are sent to login first, and a successful login result re-runs the
 * feedback step.
 */
package com.obtavel.android.renew.news.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityFeedbackProblemListLayoutBinding
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.MVVMActivity
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.widget.pinnedheaderlistview.PinnedHeaderExpandableListView
import com.obtavel.android.widget.pinnedheaderlistview.StickyLayout

@Route(path = "/personal/advice/and/feedback")
class FeedbackProblemListActivity :
    MVVMActivity<FeedbackProblemViewModel, ActivityFeedbackProblemListLayoutBinding>(),
    PinnedHeaderExpandableListView.OnHeaderUpdateListener,
    StickyLayout.OnGiveUpTouchEventListener {

    /**
     * Assigned in the observer only when the list is non-empty; updatePinnedHeader relies on it
     * being set by the time it is called.
     */
    lateinit var adapter: MyexpandableListAdapter

    override fun getLayoutId(): Int = R.layout.activity_feedback_problem_list_layout

    override fun initView(bundle: Bundle?) {
       setPageTitle("投诉建议")
        addObserver()
        viewModel.loadProblemList()

       binding.feedbackButton.setOnClickListener{
           toFeedback()
       }
       binding.titleBar.backButton.setOnClickListener {
           finish()
       }
    }

    private fun addObserver(){
        // Builds parallel lists: index i of groups holds the FAQ title and index i of children a
        // one-element list with that FAQ's content.
        viewModel.problemList.observe(this){
            val groups = ArrayList<Group>()
            val children = ArrayList<ArrayList<Child>>()
            for (model in it) {
                val group = Group()
                group.title = model.faq_title
                groups.add(group)
                val child = Child()
                child.name = model.faq_content
                val childList = ArrayList<Child>()
                childList.add(child)
                children.add(childList)
            }
            // Both lists grow together, so they are empty only when the loaded list was empty; in
            // that case no adapter or listeners are set.
            if (groups.size == 0 && children.size == 0) {
            } else {
                adapter = MyexpandableListAdapter(this, groups, children)
                binding.expandablelist.setAdapter(adapter)
                binding.expandablelist.setOnHeaderUpdateListener(this)
                binding.stickyLayout.setOnGiveUpTouchEventListener(this)
            }
        }
    }

    private fun toFeedback() {
        if (LoginUtil.isLogin()) {
            MobclickAgent.onEvent(this, "geren_fankui", "fankui")
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra(
                "page_type",
                ReportConst.PageType.COMPLAINT.name
            )
            startActivity(intent)
        } else {
            // The login result comes back through onActivityResult with this same request code.
            LoginUtil.startLogin(this, UserManager.LOGIN_REQUEST_CODE)
        }
    }

    fun setPageTitle(title:String){
        binding.titleBar.titleText.text = title
    }

    /**
     * Takes the first visible group position, shows its title, and picks the expanded or collapsed
     * icon, hiding the divider while that group is expanded.
     */
    override fun updatePinnedHeader(headerView: View?, firstVisibleGroupPos: Int) {
        val firstVisibleGroup = adapter.getGroup(firstVisibleGroupPos) as Group
        headerView!!.findViewById<TextView>(R.id.group)!!.text = firstVisibleGroup.title
        val imgRight = headerView!!.findViewById<ImageView>(R.id.image)!!
        imgRight.setImageResource(if (firstVisibleGroup.isExpend) R.drawable.expanded else R.drawable.collapse)
            val bottomline = headerView.findViewById<View>(R.id.group_divider)!!
        if (firstVisibleGroup.isExpend) {
            bottomline.visibility = View.GONE
        } else {
            bottomline.visibility = View.VISIBLE
        }
    }

    override fun getPinnedHeader(): View {
        val view = layoutInflater.inflate(R.layout.group, null) as ViewGroup
        view.layoutParams = AbsListView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun giveUpTouchEvent(ev: MotionEvent?): Boolean {
        // Returns true only when the list sits at its very top (first child's top at or below the
        // edge), letting StickyLayout take the touch; otherwise the list keeps it.
        if (binding.expandablelist.firstVisiblePosition == 0) {
            val view: View = binding.expandablelist.getChildAt(0)
            return if (view.top >= 0) {
                true
            } else  false
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UserManager.LOGIN_REQUEST_CODE) {
            toFeedback()
        }
    }
}
