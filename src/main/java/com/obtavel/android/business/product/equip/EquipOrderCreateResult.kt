package com.obtavel.android.business.product.equip

import java.util.ArrayList

/**
 * 装机清单保存成功返回Data
 */

data class EquipOrderCreateResult(val contentId: String, val skuList: List<Int>? = ArrayList())
