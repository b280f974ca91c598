package com.obtavel.android.checkprice.bean

/**
 * One row of a product channel list: type picks the row layout (0 and 5 categories, 1 banner,
 * 2 entrances, 3 activities, 4 product, 6 manual banner, 9 brands, 10 rank product) and data
 * holds what the row shows.
 */
class CSGProductListItem(val type: Int, val data: Any? = null)
