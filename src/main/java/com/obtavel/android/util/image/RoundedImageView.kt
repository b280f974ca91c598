/*
 * ImageView that clips its drawing to a rectangle with two rounded corners, rebuilding the clip
 * path from the view's current size on every draw.
 */
package com.obtavel.android.util.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.obtavel.android.R

class RoundedImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0, defStyleRes: Int = 0): ImageView(context, attributeSet, defStyle, defStyleRes){
    override fun onDraw(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply{
            color = context.resources.getColor(R.color.red)
            strokeWidth = context.resources.getDimension(R.dimen.dp_05)
        }
        val radius = context.resources.getDimension(R.dimen.dp_4)
        val path = Path().apply {
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top-right and bottom-left corners get the dp_4 radius.
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius), Path.Direction.CW)
        }
        // Clipping before super.onDraw makes the image itself draw inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
