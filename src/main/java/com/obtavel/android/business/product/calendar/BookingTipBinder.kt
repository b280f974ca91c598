/*
 * Binds the booking-success reminder into a view's tv_message2 TextView and colours part of it;
 * views without that TextView are skipped, and the empty-string return carries no data.
 */
package com.obtavel.android.business.product.calendar

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.obtavel.android.MAppliction
import com.obtavel.android.R

object BookingTipBinder : (View) -> Any {
    override fun invoke(view: View): Any {
        val tv = view.findViewById<TextView>(R.id.tv_message2)
        tv?.let {
            val builder = SpannableString("预约成功！将在发布会开始前\n5分钟通过消息提醒")
            // The exclusive end of 17 colours indices 14 to 16, which is the "5分钟" right after the
            // newline at 13.
            builder.setSpan(
                ForegroundColorSpan(MAppliction.getInstance().resources.getColor(R.color.personal_text_nopass_stroke_color)),
                14,
                17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = builder
        }
        return ""
    }
}
