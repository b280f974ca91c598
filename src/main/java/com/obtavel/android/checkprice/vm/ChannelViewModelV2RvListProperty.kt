/*
 * Presents the rvList field of a CSGProductChannelViewModelV2 as a bound mutable property
 * reference. The constructor stores the model as receiver, and every access casts it back and
 * reads or assigns rvList.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class ChannelViewModelV2RvListProperty(model: CSGProductChannelViewModelV2) : MutablePropertyReference0(model) {
    override val name: String
        get() = "rvList"

    override fun getSignature(): String = "getRvList()Lcom/obtavel/android/ui/recyleview/recyclerview/LRecyclerView;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CSGProductChannelViewModelV2::class.java)

    override fun get(): LRecyclerView? = (receiver as CSGProductChannelViewModelV2).rvList

    /**
     * Assignment requires an LRecyclerView; null or another type throws at the cast instead.
     */
    override fun set(value: Any?) {
        (receiver as CSGProductChannelViewModelV2).rvList = value as LRecyclerView
    }
}
