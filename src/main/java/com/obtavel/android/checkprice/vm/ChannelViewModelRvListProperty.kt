/*
 * Exposes rvList of a given CSGProductChannelViewModel as a bound mutable property reference. The
 * model passed in becomes the receiver, and each get or set casts it back and touches rvList
 * directly.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class ChannelViewModelRvListProperty(model: CSGProductChannelViewModel) :
    MutablePropertyReference0(model) {
    override val name: String
        get() = "rvList"

    override fun getSignature(): String = "getRvList()Lcom/obtavel/android/ui/recyleview/recyclerview/LRecyclerView;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CSGProductChannelViewModel::class.java)

    override fun get(): LRecyclerView? = (receiver as CSGProductChannelViewModel).rvList

    /**
     * Only an LRecyclerView is written; null or any other type throws at the cast.
     */
    override fun set(value: Any?) {
        (receiver as CSGProductChannelViewModel).rvList = value as LRecyclerView
    }
}
