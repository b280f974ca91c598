/*
 * Clips a FrameLayout's children to a rounded rectangle with a separate radius for each corner.
 * init reads the radii once from the RoundView attributes. dispatchDraw then clips the canvas to
 * that shape before the children draw. The view's own background is drawn before dispatchDraw, so
 * it is not clipped.
 */
package com.obtavel.android.widget.roundview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obtavel.android.R

class CornerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 左上角圆角
     */
    private var topLeftRadius = 0f

    /**
     * 右上角圆角
     */
    private var topRightRadius = 0f

    /**
     * 右下角圆角
     */
    private var bottomRightRadius = 0f

    /**
     * 左下角圆角
     */
    private var bottomLeftRadius = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundView).also { typeArray ->
            val mRadius = typeArray.getDimension(2, 0F)
            // A positive uniform radius overrides all four corners; for example, radius 8 with a
            // corner value of 20 gives 8 everywhere. Per-corner attributes are read only when the
            // uniform radius is zero or negative.
            if (mRadius > 0) {
                topLeftRadius = mRadius
                topRightRadius = mRadius
                bottomRightRadius = mRadius
                bottomLeftRadius = mRadius
            } else {
                topLeftRadius = typeArray.getDimension(5, 0F)
                topRightRadius = typeArray.getDimension(6, 0F)
                bottomRightRadius =
                    typeArray.getDimension(3, 0F)
                bottomLeftRadius =
                    typeArray.getDimension(4, 0F)
            }
            typeArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        // The radii array holds x and y pairs clockwise from top-left, so each corner repeats its
        // value to get a circular arc.
        path.addRoundRect(
            RectF(0F, 0F, width.toFloat(), height.toFloat()),
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            ),
            Path.Direction.CW
        )
        // The clip has to be set before super draws the children; the path is rebuilt on each
        // pass, so it follows size changes.
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
