/*
 * Stateless singleton function that maps a SubjectItem to its id.
 */
package com.obtavel.android.wenda.vm

import com.obtavel.android.editor.bean.SubjectItem

object SubjectIdMapper : (SubjectItem) -> CharSequence {
    override
    fun invoke(it: SubjectItem) = it.id
}
