package com.obtavel.android.checkprice.vm

import com.obtavel.android.editor.bean.SubjectItem

/**
 * Stateless function object that maps a SubjectItem to its id, for any place that expects a
 * (SubjectItem) -> CharSequence.
 */
private object SubjectIdMapper : (SubjectItem) -> CharSequence {
    override fun invoke(item: SubjectItem): CharSequence {
        return item.id
    }
}
