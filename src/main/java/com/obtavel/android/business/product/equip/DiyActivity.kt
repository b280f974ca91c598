package com.obtavel.android.business.product.equip

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The DIY (theme 1) equipment order editor, /product/diyCreate. Its callers (the order protocol,
 * the order editor on a switch to theme 1) hand it the same extras as /product/equipOrderCreate,
 * and it is that editor with [DiyViewModel]'s theme-1 list, the products grouped by category.
 */
@Route(path = "/product/diyCreate")
class DiyActivity : EquipOrderCreateOrEditV2Activity()
