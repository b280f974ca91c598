package com.obtavel.android.business.product.equip

/** Posted when the order editor has saved (type 1) or published (type 2) a list. */
class EquipOrderEvent(val type: Int)
