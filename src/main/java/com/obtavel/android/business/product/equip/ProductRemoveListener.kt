/*
 * Removes products from the view model's list when action 2 is chosen, either one item by position
 * or every item whose SKU is selected. It keeps the selected-SKU set and its published value in
 * step, and hides the product panel once the list is empty.
 */
package com.obtavel.android.business.product.equip

import com.obtavel.android.widget.OnActionListener

class ProductRemoveListener(
    private val position: Int,
    private val viewModel: EquipOrderCreateViewModel
) : OnActionListener {
    override fun onActionSelected(action: Int) {
        // Any other action code is ignored.
        if (action == 2) {
            // A non-negative position means a single row; a negative one, such as -1, means a
            // batch removal of the current selection.
            if (position >= 0) {
                val list = viewModel.getProductItems().removeAt(position)
                if (viewModel.selectedSkuIds.contains(list.skuId)) {
                    viewModel.selectedSkuIds.remove(list.skuId)
                    viewModel.selectedSkuIdsData.value = viewModel.selectedSkuIds
                }
                viewModel.getAdapterOf().notifyDataSetChanged()
            } else {
                val list = viewModel.getProductItems().filter {
                    viewModel.selectedSkuIds.contains(it.skuId)
                }
                if (list.isNotEmpty()) {
                    viewModel.getProductItems().removeAll(list)
                    viewModel.getAdapterOf().notifyDataSetChanged()
                }
                // The selection is emptied and republished even when nothing matched, so observers
                // see an empty set after every batch removal.
                viewModel.selectedSkuIds.clear()
                viewModel.selectedSkuIdsData.value = viewModel.selectedSkuIds
            }

            // This check runs after either branch, so the panel hides only when no products
            // remain; with no binding available nothing is hidden.
            val list =
                viewModel.getProductItems()
            if (list.isNullOrEmpty()) {
                (viewModel.getBindingOf())?.let {
                    viewModel.hideProductPanel(it)
                }
            }
        }

    }

}
