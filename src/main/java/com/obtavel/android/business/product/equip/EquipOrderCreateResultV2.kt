package com.obtavel.android.business.product.equip

import java.util.ArrayList

/**
 * 攻略/装机清单保存成功返回data
 */

data class EquipOrderCreateResultV2(val contentId: Int?, val equipId: Int?, val skuList: List<Int>? = ArrayList())
