/*
 * Callback a list row uses to ask for its removal.
 */
package com.obtavel.android.personal.vm

interface OnItemClickLisenter {
    fun delete(position: Int);
}
