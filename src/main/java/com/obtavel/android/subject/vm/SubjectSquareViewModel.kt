/*
 * Sets up and feeds the RecyclerView of a subject square screen. bind wraps a SubjectSquareAdapter
 * in an LRecyclerViewAdapter over the shared subjects list, seeds that list with five entries and
 * hides the status view. updateData replaces or appends rows, depending on currentPage, and then
 * resets the footer. eventHelper must be set before bind, and bind must run before any footer
 * method or updateData, because they use the lateinit binding.
 */
package com.obtavel.android.subject.vm

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtavel.android.common.LoadType
import com.obtavel.android.R
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.SubjectSquareBinding
import com.obtavel.android.mvvm.core.MVVMViewModel
import com.obtavel.android.subject.adapter.SubjectSquareAdapter
import com.obtavel.android.subject.bean.SubjectData
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter
import com.obtavel.android.ui.recyleview.view.LoadingFooter
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.view.DataStatusView
import footer.LoadingFooterHelper
import api.SubjectApi

class SubjectSquareViewModel : MVVMViewModel<SubjectApi>() {
    private lateinit var binding: SubjectSquareBinding
    private var wrapperAdapter: LRecyclerViewAdapter? = null
    private lateinit var subjectAdapter: SubjectSquareAdapter

    lateinit var eventHelper: EventHelper

    /**
     * This is the list given to the adapter in bind. updateData changes it in place and then
     * notifies the adapter.
     */
    private val subjects = ArrayList<SubjectData>()

    /**
     * Nothing in this class changes it. While it is 1, updateData replaces the list instead of
     * appending to it.
     */
    var currentPage = 1

    fun showDataStatus(status: DataStatusView.Status = DataStatusView.Status.ERROR) {
        dataStatuses.value = status
        dataStatusVisible.value = View.VISIBLE
    }

    fun onRetryClick(view: View) {
        if (NetworkUtil.isNetworkAvailable(view.context)) {
            // When the network is up, a click acts only in the ERROR state. In other states it
            // does nothing.
            if (dataStatuses.value == DataStatusView.Status.ERROR) {
                dataStatuses.value = DataStatusView.Status.LOADING
                reload()
            }
        } else {
            ToastUtil.showToast(view.context, R.string.net_no_found_tip, 0)
        }
    }

    fun bind(binding: SubjectSquareBinding) {
        this.binding = binding

        // A staggered grid with one span lays rows out as a single vertical column.
        // SingleSpanLookup gives every position that one span.
        val manager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        subjectAdapter = SubjectSquareAdapter(subjects, eventHelper)
        wrapperAdapter = LRecyclerViewAdapter(binding.recyclerView.context, subjectAdapter, 1)
        wrapperAdapter!!.setInnerAdapter(subjectAdapter)
        binding.recyclerView.adapter = wrapperAdapter
        binding.recyclerView.layoutManager = manager
        wrapperAdapter!!.setSpanSizeLookup(SingleSpanLookup())
        binding.viewModel = this

        subjects.add(SubjectData(20))
        subjects.add(SubjectData(1))
        subjects.add(SubjectData(1))
        subjects.add(SubjectData(1))
        subjects.add(SubjectData(1))

        // A copy is passed because updateData clears subjects when currentPage is 1. Passing
        // subjects itself would empty it before addAll and leave the list empty.
        updateData(subjects.toList())

        dataStatusVisible.value = View.GONE
        wrapperAdapter?.notifyDataSetChanged()

    }

    fun reload() {
        // The status view is shown in the LOADING state, which onRetryClick also sets before
        // calling this.
        showDataStatus(DataStatusView.Status.LOADING)
        resetLoadType()
    }

    private fun resetLoadType(type: LoadType = LoadType.DEFAULT) {

    }


    fun setFooterViewState(state: LoadingFooter.State) {
        LoadingFooterHelper.setFooterState(binding.recyclerView, state)
    }

    /**
     * When reset is true, the no-more flag is cleared and the footer goes to Normal. Otherwise,
     * no-more is set only for TheEnd. For example, passing Loading sets no-more to false and shows
     * Loading.
     */
    private fun updateFooter(
        reset: Boolean,
        state: LoadingFooter.State = LoadingFooter.State.TheEnd
    ) {
        if (reset) {
            binding.recyclerView.setNoMore(false)
            setFooterViewState(LoadingFooter.State.Normal)
        } else {
            binding.recyclerView.setNoMore(state === LoadingFooter.State.TheEnd)
            setFooterViewState(state)
        }
    }

    private fun finishLoadMore() {
        setFooterViewState(LoadingFooter.State.Normal)
        binding.recyclerView.refreshComplete()
    }

    fun updateData(data: List<SubjectData>) {

        // These checks allow updateData to run before bind has created the adapter.
        if (::subjectAdapter.isInitialized) subjectAdapter.resetState()

        if (currentPage == 1) {
            subjects.clear()
            if (data.isNotEmpty()) subjects.addAll(data)
            if (::subjectAdapter.isInitialized) subjectAdapter.notifyDataSetChanged()
        } else if (data.isNotEmpty()) {
            // The notified range starts at the old size, where the appended rows start. For example,
            // 10 rows plus 5 more notifies 5 rows from position 10.
            val size = subjects.size
            subjects.addAll(data)
            if (::subjectAdapter.isInitialized) subjectAdapter.notifyItemRangeInserted(size, data.size)
        }
        // finishLoadMore reads binding, so calling updateData before bind fails on the
        // uninitialized lateinit property.
        finishLoadMore()

    }

    /**
     * Every position takes one span, which matches the one-column layout manager set in bind.
     */
    class SingleSpanLookup : LRecyclerViewAdapter.SpanSizeLookup {
        override fun getSpanSize(position: Int): Int = 1
    }
}
