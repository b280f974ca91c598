/*
 * Collects a purchase date and a purchase price in a sliding overlay and passes both to an
 * OnClickActionListener. Construction inflates the layout and routes clicks from five child views
 * to the single onClick dispatcher. showView animates the panel in, and close animates it out and
 * then clears the entered data. The date comes from a lazily built picker. The price comes from a
 * separate input layer that validates the text with checkValue before copying it into the
 * displayed price field.
 */
package com.obtavel.android.checkprice.ui.detail.list

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.common.wheel.TimePickerUtil
import com.obtavel.android.databinding.ProductDetailBoughtInformationBinding
import com.obtavel.android.favorites.checkValue
import com.obtavel.android.personal.login.util.ToastUtil
import com.obtavel.android.video.videoFloat.view.FloatAnimator
import com.obtavel.android.video.videoFloat.view.FloatCloseable

import java.text.SimpleDateFormat

class ProductDetailBoughtInformationView : LinearLayout, FloatCloseable, View.OnClickListener {

    private lateinit var binding: ProductDetailBoughtInformationBinding
    /**
     * Stops close from starting a second exit animation while one is running; onAnimationEnd
     * clears it again.
     */
    private var isClose = false
    var listener: OnClickActionListener? = null
    private var timePickerUtil: TimePickerUtil? = null
    /**
     * Assigned first thing in initView, so it is set before any other method can run.
     */
    lateinit var mContext: Context

    interface OnClickActionListener {
        fun onConfirm(time: String, price: String)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setOnClickActionListener(listener: OnClickActionListener) {
        this.listener = listener
    }

    /**
     * 保存按钮的点击事件
     */
    private fun confirm() {
        // Validation reads the displayed texts, and resetData blanks them, so after every close
        // the user must enter both the date and the price again.
        if (TextUtils.isEmpty(binding.tvInputBoughtTime.text.toString())) {
            Toast.makeText(mContext, "请选择购买时间", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(binding.tvBoughtPrice.text.toString())) {
            Toast.makeText(mContext, "请输入购买价格", Toast.LENGTH_SHORT).show()
            return
        }
        // With no listener set, a valid confirm does nothing.
        listener?.onConfirm(binding.tvInputBoughtTime.text.toString(), binding.tvBoughtPrice.text.toString())
    }

    private fun initTimePicker(context: Context) {
        // The picker starts at the current time.
        timePickerUtil = TimePickerUtil(context).apply {
            setDefaultTime(
                time = defaultTimeOf(
                    timeMillis = System.currentTimeMillis()
                ),
                mode = 0
            )
        }
    }

    private fun initView(context: Context) {
        // initView casts this context to Activity for ImmersionBar, so the view must be inflated
        // with an Activity context or the cast throws.
        mContext = context
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_detail_bought_information_view, this, true
        )
        ImmersionBar.with(mContext as Activity)
            .statusBarDarkFont(true).keyboardEnable(true)
            .keyboardMode(18)
            .init()
        // All five views share this listener; onClick tells them apart by view id.
        binding.ivBoughtInformationClose.setOnClickListener(this)
        binding.tvBoughtInformationConfirm.setOnClickListener(this)
        binding.tvInputBoughtTime.setOnClickListener(this)
        binding.llPriceInput.setOnClickListener(this)
        binding.layoutBoughtInformationTransView.setOnClickListener(this)
    }

    fun showView(context: Context?) {
        this.visibility = View.VISIBLE
        FloatAnimator.startAnimation(
            context,
            R.anim.news_setting_dialog_pop_bottom,
            400,
            this,
            null
        )
        // The 400 ms delay matches the slide-in animation, so the dimmed backdrop appears only
        // once the panel is in place.
        Handler().postDelayed(Runnable {
            binding.layoutBoughtInformationContent.setBackgroundColor(mContext.getColor(R.color.transparent_color_49))
        }, 400)
    }

    override fun close() {
        if (!isClose) {
            isClose = true
            // The backdrop is cleared before the exit animation, so the dim colour does not slide
            // away with the panel.
            binding.layoutBoughtInformationContent.setBackgroundColor(mContext.getColor(R.color.transparent_color))
            FloatAnimator.startAnimation(
                context,
                R.anim.news_setting_dialog_exit_bottom,
                400,
                this,
                object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation) {
                    }

                    // Hiding and resetting wait for the animation to end, so the fields do not
                    // visibly empty while the panel slides out.
                    override fun onAnimationEnd(animation: Animation) {
                        visibility = GONE
                        isClose = false
                        resetData()
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_bought_information_confirm -> confirm()
            R.id.tv_input_bought_time -> {
                selectBuyTime()
            }
            R.id.ll_price_input -> showPriceInput(binding.tvBoughtPrice.text.toString())
            // Tapping the backdrop and tapping the close icon both dismiss the panel.
            R.id.layout_bought_information_trans_view -> close()
            R.id.iv_bought_information_close -> close()
        }
    }

    /**
     * Returns the price area to its hint-only state and clears the date text.
     */
    fun resetData(){
        binding.tvBoughtPrice.setText("")
        binding.tvBoughtPrice.visibility = View.GONE
        binding.tvBoughtPriceHint.visibility = View.VISIBLE
        binding.tvBoughtPriceUnit.visibility = View.GONE
        binding.tvInputBoughtTime.text = ""
    }

    /**
     * 选择购买日期
     */
    fun selectBuyTime() {
        // The picker is built on first use only and then reused.
        if (timePickerUtil == null) {
            initTimePicker(context)
        }
        // The day wheel is hidden. The callback shows the date as yyyy-MM-dd and stores its epoch
        // milliseconds in the view's tag.
        timePickerUtil?.showPicker(showDayWheel = false) { time, date ->
            binding.tvInputBoughtTime.text = SimpleDateFormat("yyyy-MM-dd").format(date)
            binding.tvInputBoughtTime.tag = date.time
        }
    }

    /**
     * 确定购买价格
     */
    fun showPriceInput(price: String) {
        // Hides the layer when its height grows by more than 10 px. For example, oldTop 0 and
        // oldBottom 800 changing to top 0 and bottom 1200 gives 400 - 0 = 400, which is more than
        // 10, so the layer is hidden. The oldBottom > 0 check skips the first layout pass.
        binding.priceInputLayout.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (binding.priceInputLayout.root.visibility == View.VISIBLE) {
                // 布局高度增加超过10像素时隐藏价格输入层
                if (oldBottom > 0 && bottom > oldBottom) {
                    if (bottom - top - (oldBottom - oldTop) > 10) {
                        binding.priceInputLayout.root.visibility = View.GONE
                    }
                }
            }
        }
        binding.priceInputLayout.root.visibility = View.VISIBLE
        // A tap on the layer's root, outside its child controls, dismisses it without saving.
        binding.priceInputLayout.root.setOnClickListener {
            binding.priceInputLayout.root.visibility = View.GONE
        }
        // "0.00" counts as no price, so the field starts empty. Any other value is prefilled with
        // the cursor placed at its end.
        if (price != "0.00") {
            binding.priceInputLayout.etPriceInput.setText(price)
            binding.priceInputLayout.etPriceInput.setSelection(price.length)
        } else {
            binding.priceInputLayout.etPriceInput.setText("")
        }

        binding.priceInputLayout.etPriceInput.requestFocus()
        // Limits the keyboard to digits and a decimal point.
        binding.priceInputLayout.etPriceInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.priceInputLayout.etPriceInput, 0)
        binding.priceInputLayout.tvPriceInputConfirm.setOnClickListener {
            // On blank input only a toast is shown and the layer stays open.
            var priceInput = binding.priceInputLayout.etPriceInput.text?.toString() ?: ""
            if (priceInput.isNullOrBlank()){
                ToastUtil.showToast(mContext,"请输入购买价格")
            }else{
                // checkValue returns a non-blank message when the input is rejected; the message
                // is shown and the layer stays open.
                val check = checkValue(priceInput)
                if (!check.isNullOrBlank()){
                    ToastUtil.showToast(mContext,check)
                    return@setOnClickListener
                }
                // The value is copied only while the content panel is visible. The layer is hidden
                // either way.
                if (this.binding.layoutBoughtInformationContent.visibility == View.VISIBLE){
                    binding.tvBoughtPrice.setText(priceInput)
                    binding.tvBoughtPriceUnit.visibility = View.VISIBLE
                    binding.tvBoughtPrice.visibility = View.VISIBLE
                    binding.tvBoughtPriceHint.visibility = View.GONE
                }
                binding.priceInputLayout.root.visibility = View.GONE
            }
        }
    }
}
