/*
 * Wraps rvList of one CSGProductChannelViewModelV2 as a bound mutable property reference. The name
 * and getter descriptor identify the property, and get and set go straight through the receiver
 * cast to the model.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class ChannelViewModelV2RvListAltProperty(model: CSGProductChannelViewModelV2) :
    MutablePropertyReference0(model) {
    override val name: String
        get() = "rvList"

    override fun getSignature(): String = "getRvList()Lcom/obtavel/android/ui/recyleview/recyclerview/LRecyclerView;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CSGProductChannelViewModelV2::class.java)

    override fun get(): LRecyclerView? = (receiver as CSGProductChannelViewModelV2).rvList

    /**
     * A null or non-LRecyclerView argument fails the cast before anything is assigned.
     */
    override fun set(value: Any?) {
        (receiver as CSGProductChannelViewModelV2).rvList = value as LRecyclerView
    }
}
