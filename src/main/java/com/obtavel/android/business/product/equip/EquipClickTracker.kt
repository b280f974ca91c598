package com.obtavel.android.business.product.equip

/** Records a tap on one of the order editor's buttons as a page-function event of its page. */
interface EquipClickTracker {
    fun recordFuncEvent(name: String)
}
