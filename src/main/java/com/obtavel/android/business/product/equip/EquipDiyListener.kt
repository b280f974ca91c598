package com.obtavel.android.business.product.equip

import android.content.Context
import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem

/**
 * What the order editor's theme strategies ([EquipOrderDiyGraphyTheme2]) ask of the view model
 * that holds them ([DiyViewModel]): the keyboard, the delete confirmation, the edit mode, the
 * review panels, links, and the notice and position they report.
 */
interface EquipDiyListener {
    fun hideKeyboard()
    fun showDeleteDialog(index: Int)
    fun onEditModeChanged(editing: Boolean)
    fun onScoreClick(context: Context, position: Int, skuId: String)
    fun onGroupScoreClick(list: List<CartTitleItem>?, context: Context, position: Int, skuId: String)
    fun onNavigate(navigateUrl: String)
    fun onNoticeChanged(value: Int)
    fun onPositionChanged(value: Int)
}
