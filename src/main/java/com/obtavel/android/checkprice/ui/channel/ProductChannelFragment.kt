/*
 * Shows topic items in a two-column grid and hides the topic title bar. Four identical strings
 * give two rows of two. If the RecyclerView has no measured height at setup, a posted task sets
 * its height to fit two item layouts.
 */
package com.obtavel.android.checkprice.ui.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtavel.android.R
import com.obtavel.android.checkprice.adapter.product.TopicListAdapter
import com.obtavel.android.checkprice.ui.view.manager.NestedGridLayoutManager
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel
import com.obtavel.android.common.AppLog
import com.obtavel.android.databinding.NewsTopicListBinding
import com.obtavel.android.mvvm.core.MVVMFragment

class ProductChannelFragment : MVVMFragment<CSGProductChannelViewModel, NewsTopicListBinding>() {
    companion object {
        fun newInstance() =
            ProductChannelFragment()
    }

    override fun initFragViewModel() = CSGProductChannelViewModel()
    override fun initView(savedInstanceState: Bundle?) {
        setupClassList()
    }

    override fun getLayoutId() = R.layout.news_topic_list

    private fun setupClassList() {
        val height = binding.classRecyclerView.measuredHeight
        //当recyclerView的高未被外部设定时，需要指定的高防止recyclerView显示异常
        if (height == 0) {
            // The task runs later from the UI thread's queue. It stops if the root view still has
            // no layout params.
            binding.classRecyclerView.post {
                if(binding.root.layoutParams == null)return@post
                //获取 recyclerView 单个 item 的高
                val mItemView = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_topic_list_layout_v2, null)
                //对 mItemView 进行测量
                mItemView.measure(0, 0)
                val layoutParams =
                    binding.classRecyclerView.layoutParams as ConstraintLayout.LayoutParams?
                layoutParams?.let {
                    //将高设置为两个 item 布局的高
                    binding.classRecyclerView.layoutParams.height = mItemView.measuredHeight * 2
                    AppLog.log("viewpager 重置item 高度为 ${mItemView.measuredHeight}")
                    binding.classRecyclerView.layoutParams = layoutParams
                }
            }
        }
        // 隐藏话题标题栏
        binding.clTopicTitle.visibility = View.GONE
        // 占位数据
        val data = arrayListOf("1", "1", "1", "1")
        val context = binding.root.context
        binding.classRecyclerView.layoutManager =
            NestedGridLayoutManager(context, 2)
        val adapter = TopicListAdapter(data)
        binding.classRecyclerView.adapter = adapter
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
