/*
 * Wraps the binding property of one CSGProductHomeViewModel as a bound mutable property reference.
 * get returns the current CsgProductFragmentV2Binding or null, and set writes through the receiver
 * cast.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.databinding.CsgProductFragmentV2Binding
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class HomeViewModelBindingProperty(model: CSGProductHomeViewModel) : MutablePropertyReference0(model) {
    override val name: String
        get() = "binding"

    override fun getSignature(): String = "getBinding()Lcom/obtavel/android/databinding/CsgProductFragmentV2Binding;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CSGProductHomeViewModel::class.java)

    override fun get(): CsgProductFragmentV2Binding? = (receiver as CSGProductHomeViewModel).binding

    /**
     * Only a CsgProductFragmentV2Binding is stored; null or another type fails the cast first.
     */
    override fun set(value: Any?) {
        (receiver as CSGProductHomeViewModel).binding = value as CsgProductFragmentV2Binding
    }
}
