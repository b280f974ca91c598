/*
 * Turns each MyClassicData into its own ClassicTypeFragment through ClassicTypeFragment.create, so
 * the object can be passed directly as a mapping function.
 */
package com.obtavel.android.checkprice.adapter.product

import com.obtavel.android.checkprice.newBean.MyClassicData
import com.obtavel.android.checkprice.ui.channel.ClassicTypeFragment

object ClassicDataMapper : (MyClassicData) -> ClassicTypeFragment {
    override fun invoke(info: MyClassicData): ClassicTypeFragment = toItem(info)

    fun toItem(info: MyClassicData): ClassicTypeFragment {
        return ClassicTypeFragment.create(info)
    }
}
