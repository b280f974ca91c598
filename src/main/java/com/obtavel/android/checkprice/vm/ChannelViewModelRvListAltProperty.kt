/*
 * Wraps the rvList property of one CSGProductChannelViewModel as a bound mutable property
 * reference, so code working with property references can read and write it. get and set cast the
 * stored receiver back to the model.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class ChannelViewModelRvListAltProperty(model: CSGProductChannelViewModel) : MutablePropertyReference0(model) {
    override val name: String
        get() = "rvList"

    override fun getSignature(): String = "getRvList()Lcom/obtavel/android/ui/recyleview/recyclerview/LRecyclerView;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CSGProductChannelViewModel::class.java)

    override fun get(): LRecyclerView? = (receiver as CSGProductChannelViewModel).rvList

    /**
     * A null or non-LRecyclerView value fails the cast, so rvList is left unchanged.
     */
    override fun set(value: Any?) {
        (receiver as CSGProductChannelViewModel).rvList = value as LRecyclerView
    }
}
