/*
 * A FrameLayout that shows an icon and a name taken from the PersonalActionView styleable
 * attributes. Construction reads both attributes once, inflates the binding layout and adds its
 * root as a child. It then writes the name into tvName and loads the icon into ivIcon with Glide.
 */
package com.obtavel.android.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.databinding.PersonalActionBinding

class PersonalActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var actionName: String = ""
    private var actionIcon: Int = 0
    private var binding: PersonalActionBinding? = null

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.PersonalActionView)
        // index 1: action name, index 0: action icon
        val tempActionName = attributes.getString(1)
        actionName = tempActionName ?: ""
        // An absent icon attribute falls back to personal_creation_center.
        val tempActionIcon = attributes.getResourceId(
            0,
            R.drawable.personal_creation_center
        )
        actionIcon = tempActionIcon
        attributes.recycle()
        // Inflated with attachToRoot false, then added as a child explicitly below.
        binding =
            PersonalActionBinding.inflate(LayoutInflater.from(context), this, false)
        binding?.executePendingBindings()
        binding?.run { addView(root) }
        // The setters write into the binding's views, so they run only after inflation.
        setActionName(actionName)
        setActionIcon(actionIcon)
    }


    private fun setActionIcon(actionIcon: Int) {
        this.actionIcon = actionIcon
        // Exceptions from the Glide load are caught and ignored, leaving the icon view as it was.
        try {
            if (binding != null) {
                Glide.with(context)
                    .load(actionIcon)
                    .into(binding!!.ivIcon)
            }
        } catch (e: Exception) {
        }
    }

    private fun setActionName(actionName: String) {
        this.actionName = actionName
        binding?.tvName?.text = actionName
    }

}
