/*
 * Holds the state of a title bar in LiveData fields, seeds those fields from XML attributes, and
 * hands itself to a data-bound header layout, which reads the fields as its model and sends back,
 * left and title clicks here. The view implements the same listener interface it forwards to, so
 * each click passes through this class before reaching the optional outer clickListener. The
 * right-side click is passed on only when the element picked by rightType has content, which keeps
 * taps on an empty right slot silent.
 */
package com.obtavel.android.searchnew.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.CommonHeaderBinding
import com.obtavel.android.util.DensityUtil

class CommonTitleBar : LinearLayout, OnTitleBarEventListener {

    /**
     * 前景色
     */
    var frontColor = MutableLiveData(0)

    /**
     * 标题
     */
    var titleName = MutableLiveData("")

    /**
     * 标题字体颜色
     */
    var titleColor = MutableLiveData(0)

    /**
     * 显示右侧文字或按钮还是icon
     */
    var rightType = MutableLiveData(0)

    /**
     * 返回键的padding
     */
    var backPadding = MutableLiveData<Float>()

    /**
     * 是否显示底部横线
     */
    var bottomLine = MutableLiveData(true)

    /**
     * 右键文字
     */
    var rightButton = MutableLiveData("")

    /**
     * 右侧icon
     */
    var rightIcon = MutableLiveData(0)

    /**
     * 右侧文字
     */
    var rightText = MutableLiveData("")

    /**
     * Set from XML in the constructor, defaulting to color_353e53 when the attribute is absent.
     */
    var rightTextColor = MutableLiveData(0)

    /**
     * Holds pixels, not sp: the default is 14sp converted by DensityUtil.sp2px.
     */
    var rightTextSize = MutableLiveData(0f)

    var backgroundColor = MutableLiveData(0)


    /**
     * The layout must be inflated before the binding step, because the binding is made from child
     * 0, which only exists once inflate has attached the layout to this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, 0) {
        LayoutInflater.from(context).inflate(R.layout.common_header_layout_v2, this)
        // 按 R.styleable.CommonTitleBar 中的属性下标读取
        context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar).run {
            titleName.value = getString(R.styleable.CommonTitleBar_titleName) ?: ""
            // getDimension returns pixels; when the attribute is absent the fallback is 16dp
            // converted with DensityUtil.dp2px.
            backPadding.value =
                getDimension(R.styleable.CommonTitleBar_backPadding, DensityUtil.dp2px(16f).toFloat())
            rightType.value = getInt(R.styleable.CommonTitleBar_rightType, 0)
            // When the attribute is absent this reads false, so the field's initial true only
            // holds until construction finishes.
            bottomLine.value = getBoolean(R.styleable.CommonTitleBar_bottomLine, false)

            rightButton.value = getString(R.styleable.CommonTitleBar_rightButton) ?: ""
            rightIcon.value = getResourceId(R.styleable.CommonTitleBar_rightIcon, 0)
            rightText.value = getString(R.styleable.CommonTitleBar_rightText) ?: ""

            backgroundColor.value = getColor(
                R.styleable.CommonTitleBar_titleBarBackgroundColor, ContextCompat.getColor(context, R.color.white)
            )
            frontColor.value =
                getColor(R.styleable.CommonTitleBar_frontColor, ContextCompat.getColor(context, R.color.color_040F29))
            // Kept as a local rather than a field because it is applied to the back icon's tint
            // once, directly below, instead of through binding.
            val backIconColor =
                getColor(R.styleable.CommonTitleBar_backIconColor, ContextCompat.getColor(context, R.color.color_040F29))
            titleColor.value =
                getColor(R.styleable.CommonTitleBar_titleColor, ContextCompat.getColor(context, R.color.color_040F29))
            rightTextColor.value =
                getColor(R.styleable.CommonTitleBar_rightTextColor, ContextCompat.getColor(context, R.color.color_353e53))
            rightTextSize.value =
                getDimension(R.styleable.CommonTitleBar_rightTextSize, DensityUtil.sp2px(14f).toFloat())
            // Recycling before the binding block is fine, since every attribute value has already
            // been copied into fields or locals.
            recycle()
            CommonHeaderBinding.bind(getChildAt(0)).run {
                backIcon.imageTintList = ColorStateList.valueOf(backIconColor)
                setTitleBar(this@CommonTitleBar)
                setEventListener(this@CommonTitleBar)
                // The context must be a FragmentActivity, or this cast throws; the lifecycle owner
                // lets the layout update whenever a LiveData field changes.
                setLifecycleOwner(context as FragmentActivity)
            }
        }
    }


    override fun onBackClick(view: View) {
        clickListener?.onBackClick(view)
    }

    /**
     * Example: with rightType 2 and rightIcon 0, no click is forwarded, and a rightType outside 0,
     * 1 and 2 never forwards.
     */
    override fun onRightClick(view: View) {
        var shouldPerformClick = false

        when (rightType.value) {
            //右侧文字
            0 -> {
                if (!rightText.value.isNullOrBlank()) {
                    shouldPerformClick = true
                }
            }
            //右侧按钮
            1 -> {
                if (!rightButton.value.isNullOrBlank()) {
                    shouldPerformClick = true
                }
            }
            //右侧icon
            2 -> {
                if (rightIcon.value != null && rightIcon.value!! > 0) {
                    shouldPerformClick = true
                }
            }
        }
        if (shouldPerformClick)
            clickListener?.onRightClick(view)
    }

    override fun onTitleClick(view: View) {
        clickListener?.onTitleClick(view)
    }

    /**
     * When null, every click is dropped after the checks above.
     */
    var clickListener: OnTitleBarEventListener? = null

}
