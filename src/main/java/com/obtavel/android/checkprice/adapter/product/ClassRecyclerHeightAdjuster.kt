/*
 * Reapplies the recycler's existing ConstraintLayout params once the root has layout params, so
 * the view requests a fresh layout. A null params value leaves the view untouched.
 */
package com.obtavel.android.checkprice.adapter.product

import androidx.constraintlayout.widget.ConstraintLayout
import com.obtavel.android.databinding.ClassRecyclerBinding

class ClassRecyclerHeightAdjuster(private val binding: ClassRecyclerBinding) : Runnable {
    override fun run() {
        if (binding.root.layoutParams != null) {

            val classRecyclerView =
                binding.classRecyclerView.layoutParams as ConstraintLayout.LayoutParams?
            classRecyclerView?.let {
                binding.classRecyclerView.layoutParams = classRecyclerView

            }

        }

    }

}
