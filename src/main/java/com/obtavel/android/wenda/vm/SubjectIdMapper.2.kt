package com.obtavel.android.wenda.vm

import com.obtavel.android.editor.bean.SubjectItem

/**
 * Maps a subject item to its id, shaped to fit a joinToString transform.
 */
internal object SubjectIdMapper : (SubjectItem) -> CharSequence {
    override fun invoke(it: SubjectItem): CharSequence {
        return it.id
    }
}
