/*
 * Function object that turns one category record into its fragment by delegating to
 * ClassicTypeFragment.create.
 */
package com.obtavel.android.checkprice.adapter.product

import com.obtavel.android.checkprice.newBean.MyClassicData
import com.obtavel.android.checkprice.ui.channel.ClassicTypeFragment

/**
 * 根据分类数据创建对应的 Fragment。
 */
internal object ClassicInfoMapper : (MyClassicData) -> ClassicTypeFragment {
    override fun invoke(info: MyClassicData): ClassicTypeFragment =
        ClassicTypeFragment.create(info)
}
