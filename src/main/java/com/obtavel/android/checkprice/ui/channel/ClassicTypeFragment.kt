/*
 * Shows a five-column grid of classic types built from a MyClassicData passed in the fragment
 * arguments. create stores the data under "channelInfo". initView first copies it into a cached
 * field, then builds the grid from that field, so the read has to come before the setup.
 */
package com.obtavel.android.checkprice.ui.channel

import android.os.Bundle
import com.obtavel.android.R
import com.obtavel.android.checkprice.adapter.product.ClassicTypeAdapter
import com.obtavel.android.checkprice.newBean.MyClassicData
import com.obtavel.android.checkprice.ui.view.manager.NestedGridLayoutManager
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel
import com.obtavel.android.databinding.CsgProductClassRootV2Binding
import com.obtavel.android.mvvm.core.MVVMFragment

class ClassicTypeFragment : MVVMFragment<CSGProductChannelViewModel, CsgProductClassRootV2Binding>() {
    companion object {
        /**
         * The key here must match the one getClassicTypeData reads.
         */
        fun create(classicTypeData: MyClassicData) =
            ClassicTypeFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("channelInfo",classicTypeData)
                it.arguments = bundle
            }

    }
    override fun initFragViewModel() = CSGProductChannelViewModel()
    override fun initView(savedInstanceState: Bundle?) {
        //从参数中读取分类数据
        getClassicTypeData()
        setupClassList()
    }

    override fun getLayoutId() = R.layout.csg_product_class_root_v2

    private var classicTypeData: MyClassicData? = null

    /**
     * 获取传入的分类数据
     */
    fun getClassicTypeData(): MyClassicData? {
        if(classicTypeData == null && arguments?.containsKey("channelInfo") == true){
            classicTypeData = arguments?.getParcelable("channelInfo")
        }
        return classicTypeData
    }
    private fun setupClassList() {
        // With no data, the grid gets neither a layout manager nor an adapter.
        classicTypeData?.let {
                val context = binding.root.context
                binding.itemGridRv.layoutManager =
                    NestedGridLayoutManager(context, 5)
                val data = it.getClassicTypeList()
                val adapter = ClassicTypeAdapter(data)
                binding.itemGridRv.adapter = adapter
                binding.executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
