/*
 * Wraps a callback of a RelatedProductInfo and its index as a named function type, forwarding both
 * arguments unchanged when invoked.
 */
package com.obtavel.android.checkprice.vm

import com.obtavel.android.editor.bean.RelatedProductInfo

internal class RelatedProductIndexAction(
    private val action: (RelatedProductInfo, Int) -> Unit
) :
    (RelatedProductInfo, Int) -> Unit {
    override fun invoke(bean: RelatedProductInfo, index: Int) {
        action(bean, index)
    }
}
