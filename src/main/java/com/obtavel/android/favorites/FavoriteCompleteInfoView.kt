/*
 * A FrameLayout that shows two overlay panels from one inflated layout: a form that collects a
 * purchase price and a buy date, and a numeric entry panel for the price. showCompleteView
 * inflates the layout on demand, clears the form and wires its taps. A tap on the price row posts
 * an EditPriceInputEvent and opens showInputView, whose validated value is written back into the
 * form. A tap on the date row goes to the time picker, and confirm hands the current price and
 * date text to the caller's callback. Only the show methods create the binding, so
 * hideCompleteView needs one of them to have run first.
 */
package com.obtavel.android.favorites

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.obtavel.android.R
import com.obtavel.android.common.wheel.TimePickerUtil
import com.obtavel.android.databinding.FavoriteCompleteInfoBinding
import com.obtavel.android.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

class FavoriteCompleteInfoView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, 0)

    /**
     * Only initView sets this, so any member that reads it before showCompleteView or
     * showInputView has run throws because the lateinit is still unset.
     */
    private lateinit var binding: FavoriteCompleteInfoBinding
    /**
     * Created on the first tap on the buy time row and then reused, so each later tap only
     * replaces its listener.
     */
    private var timePickerUtil: TimePickerUtil? = null
    private fun initTimePicker(context: Context) {
        timePickerUtil = TimePickerUtil(context).apply {
            setCurrentTime(selectedDate = pickerTime(time = System.currentTimeMillis()), type = 0)
        }
    }

    private fun initView() {
        // The guard keeps repeated show calls from adding a second copy of the layout to this
        // view.
        if (!::binding.isInitialized) {
            binding = FavoriteCompleteInfoBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_favorite_complete_info,
                    this,
                    false
                ).also { addView(it) }
            )
        }
    }

    private fun selectBuyTime(view: View) {
        if (null == timePickerUtil) {
            initTimePicker(view.context)
        }
        timePickerUtil?.setOnTimeSelectListener(
            cancelable = false
        ) { _, date ->
            binding.buyTimeText.text = SimpleDateFormat("yyyy-MM-dd").format(date)
            binding.buyTimeText.tag = date.time
        }
    }

    private fun showToast(msg: String) {
        ToastUtil.show(context, msg, 0)
    }

    fun hideCompleteView() {
        binding.completeLayout.visibility = View.GONE
        this.visibility = View.GONE
    }

    fun showCompleteView(onResult: (price: String, time: String) -> Unit) {
        initView()
        binding.completeLayout.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener {
            binding.completeLayout.visibility = View.GONE
        }
        binding.completeLayout.setOnClickListener {
            binding.completeLayout.visibility = View.GONE
        }
        // Each opening resets the form so a previous entry does not show, and the hint stands in
        // for the empty price until a value comes back.
        binding.buyTimeText.text = ""
        binding.priceText.text = ""
        binding.priceText.visibility = View.GONE
        binding.priceLabel.visibility = View.GONE
        binding.priceHint.visibility = View.VISIBLE
        // Listeners are reassigned on every call, so only the latest onResult receives results.
        // The price is passed here without validation, and a date that was never picked arrives as
        // an empty string.
        binding.confirmButton.setOnClickListener {
            val price = binding.priceText.text.toString()
            val time = binding.buyTimeText.text?.toString() ?: ""
            onResult(price, time)
        }
        binding.buyTimeLayout.setOnClickListener {
            selectBuyTime(it)
        }
        binding.priceLayout.setOnClickListener {
            // An empty price is sent as "0.00", the same placeholder that showInputView reads as
            // having no previous value.
            if (binding.priceText.text.isNullOrBlank()) {
                EventBus.getDefault().post(EditPriceInputEvent(3, "0.00"))
            } else {
                EventBus.getDefault().post(EditPriceInputEvent(3, binding.priceText.text.toString()))
            }

            val value = binding.priceText.text?.toString() ?: ""
            showInputView(value) {
                binding.priceText.text = it
                binding.priceLabel.visibility = View.VISIBLE
                binding.priceText.visibility = View.VISIBLE
                binding.priceHint.visibility = View.GONE
            }
        }
        this.visibility = View.VISIBLE
    }

    fun showInputView(lastPrice: String, onResult: (price: String) -> Unit) {
        initView()
        binding.inputLayout.visibility = View.VISIBLE
        binding.inputLayout.setOnClickListener {
            binding.inputLayout.visibility = View.GONE
        }
        // For example, "12.5" is shown with the cursor after its five characters, while "0.00"
        // leaves the field empty.
        if (lastPrice != "0.00") {
            binding.priceInput.setText(lastPrice)
            binding.priceInput.setSelection(lastPrice.length)
        } else {
            binding.priceInput.setText("")
        }
        // Focus is requested first so the soft keyboard opens for this field.
        binding.priceInput.requestFocus()
        binding.priceInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val manager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.priceInput, 0)
        binding.inputConfirmButton.setOnClickListener {
            val value = binding.priceInput.text?.toString() ?: ""
            if (value.isBlank()) {
                showToast("请输入购买价格")
            } else {
                // checkValue returns a message for a rejected value, and null or blank means the
                // value is accepted; only then is the result delivered and the panel hidden.
                val check = checkValue(value)
                if (check.isNullOrBlank()) {
                    onResult(value)
                    binding.inputLayout.visibility = View.GONE
                } else {
                    showToast(check)
                }
            }
        }
    }
}
