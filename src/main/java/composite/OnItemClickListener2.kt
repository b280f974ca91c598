package composite

import android.view.View

/**
 * Click callback that the composite search cards hand to their bindings. data is what the tapped
 * view stands for: a SkuInfo, a ProductItemInfo, or the index of a tapped tab.
 */
interface OnItemClickListener2 {
    fun onClick(view: View, data: Any)
}
