/*
 * Draws one dashed line through the centre of the view, either horizontal or vertical. All styling
 * is read once from the CustomDashLine attributes in init. On each draw, onDraw builds a fresh
 * Paint with a DashPathEffect made from dashLength and gapLength and strokes a single path across
 * the measured size. The onLayout and onMeasure overrides only call View's own versions.
 */
package com.obtavel.android.widget.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.util.DensityUtil

class CustomDashLine(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * 线的颜色
     */
    @ColorInt
    private val lineColor: Int

    /**
     * 线所在的位置 0 横向 1 纵向
     */
    private val orientation: Int

    /**
     * 线中的每一条宽度
     */
    private val strokeWidth: Float

    /**
     * 每一个线m段之间的间距
     */
    private val gapLength: Float

    /**
     * 每一个段虚线的长度
     */
    private val dashLength: Float


    init {
        // The logged width and height are still zero here, because the view has not been measured
        // or laid out during construction.
        AppLogger.logger.log("line view info : width = ${width} , height = ${height}")
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDashLine)
        // Attribute indices are positions within the CustomDashLine styleable; a missing attribute
        // falls back to its default: color_ffeceef1, a 2 stroke, and 4 each for gap and dash,
        // passed through dpToPxFloat.
        lineColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.color_ffeceef1)
        )
        // Any value other than 0 draws vertically, not only 1.
        orientation = typedArray.getInt(2, 0)
        strokeWidth =
            typedArray.getDimension(3, DensityUtil.dpToPxFloat(2F))
        gapLength = typedArray.getDimension(4, DensityUtil.dpToPxFloat(4F))
        dashLength = typedArray.getDimension(0, DensityUtil.dpToPxFloat(4F))
        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val preViewWidth = measuredWidth
        val preViewHeight = measuredHeight
        AppLogger.logger.log("line view info : width = $preViewWidth , height = $preViewHeight")
        val paint = Paint()
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Intervals alternate dash then gap from phase 0; for example, a 10 px dash and a 6 px gap
        // repeat every 16 px, starting with a dash.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(dashLength, gapLength),
            0f
        )
        if (orientation == 0) {
            val path = Path()
            // The horizontal line runs at half the height, so the stroke is centred vertically;
            // the vertical branch uses half the width in the same way.
            path.moveTo(0f, preViewHeight.toFloat() / 2)
            path.lineTo(preViewWidth.toFloat(), preViewHeight.toFloat() / 2)
            canvas?.drawPath(path, paint);
        } else {
            val path = Path()
            path.moveTo(preViewWidth.toFloat() / 2, 0f)
            path.lineTo(preViewWidth.toFloat() / 2, preViewHeight.toFloat() + 0f)
            canvas?.drawPath(path, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
