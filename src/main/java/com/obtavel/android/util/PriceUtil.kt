package com.obtavel.android.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Writes a product price into a TextView. formatStyle 1 means the price is a number shown with a
 * smaller "¥" before it (unless the text already carries it); any other style shows the text as the
 * server sent it (e.g. "暂无报价", "即将上市"). An empty price shows "暂无报价".
 */
object PriceUtil {

    private const val NO_PRICE = "暂无报价"
    private const val STYLE_AMOUNT = 1

    /** Same formatting, for callers that go through a formatter object. */
    @JvmField
    val formatter = PriceFormatter

    fun setFormatPrice(textView: TextView?, price: String?, formatStyle: Int) {
        textView ?: return
        textView.text = format(price, formatStyle)
    }

    fun setPrice(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)

    fun setPriceText(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)

    fun bindPrice(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)

    @JvmStatic
    fun format(price: String?, formatStyle: Int): CharSequence {
        if (TextUtils.isEmpty(price)) {
            return NO_PRICE
        }
        val text = price!!.trim()
        if (formatStyle != STYLE_AMOUNT) {
            return text
        }
        if (text.startsWith("¥") || text.startsWith("￥")) {
            val s = SpannableString(text)
            s.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return s
        }
        val s = SpannableString("¥$text")
        s.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    object PriceFormatter {
        @JvmStatic
        fun format(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)

        @JvmStatic
        fun formatPrice(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)

        @JvmStatic
        fun bindPrice(textView: TextView?, price: String?, formatStyle: Int) = setFormatPrice(textView, price, formatStyle)
    }
}
