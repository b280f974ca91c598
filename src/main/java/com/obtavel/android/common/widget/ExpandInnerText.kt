/*
 * Draws one line of text and an optional drawable inside a plain View, and sizes itself by
 * estimating how many lines that text would need at the width the parent offers. initAttributes
 * reads the styled attributes once and builds a shared TextPaint. After that, the color, size and
 * string setters push changes into the paint through updatePaint, which caches the text's width
 * and its font bottom. onMeasure turns the cached width into a line count and a height, and onDraw
 * uses the cached bottom to place the baseline.
 */
package com.obtavel.android.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.obtavel.android.R
import com.obtavel.android.bbs.view.CollapsibleTextView.ExpandListener
import com.obtavel.android.util.DebugLogUtil
import kotlin.math.roundToInt

class ExpandInnerText : View {

    private var mListener: ExpandListener? = null

    /**
     * Assigning this, exampleDimension or exampleColor re-runs updatePaint once the paint exists;
     * the isInitialized guard skips that while initAttributes is still assigning them.
     */
    var exampleString // TODO: use a default from R.string...
            : String? = null

        set(value) {
            field = value
            if (this::textPaint.isInitialized) {
                updatePaint()
            }
        }

    var exampleDimension // TODO: use a default from R.dimen...
            = 0f

        set(value) {
            field = value
            if (this::textPaint.isInitialized) {
                updatePaint()
            }
        }

    private lateinit var textPaint: TextPaint

    /**
     * Single-line pixel width of exampleString at the current paint size, or 0 when the string is
     * null; onMeasure divides it by the parent width.
     */
    private var textWidth = 0f

    /**
     * Distance from the baseline down to the lowest glyph extent in the font metrics; onDraw adds
     * it when centring the baseline.
     */
    private var textBottom = 0f

    var exampleDrawable // TODO: use a default from R.drawable...
            : Drawable? = null

    var exampleColor: Int = Color.RED // TODO: use a default from R.color...
        set(value) {
            field = value
            if (this::textPaint.isInitialized) {
                updatePaint()
            }
        }

    constructor(context: Context) : super(context) {
        // Load attributes
        initAttributes(null, 0)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Load attributes
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(attrs, defStyle)

    }

    /**
     * Shared by all three constructors. The setters run before textPaint exists, so their
     * updatePaint calls are skipped, and the explicit updatePaint at the end applies string, size
     * and color in one pass.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandInnerText, defStyle, 0)

        // Styleable indices: 0 drawable, 1 string, 2 color, 3 dimension
        exampleString = typedArray.getString(
            1
        )


        // Absent attributes keep the property defaults, Color.RED and 0f; an absent string
        // attribute yields null, so nothing is measured or drawn for it.
        exampleColor = typedArray.getColor(
            2,
            exampleColor
        )
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        exampleDimension = typedArray.getDimension(
            3,
            exampleDimension
        )


        if (typedArray.hasValue(0)) {
            exampleDrawable = typedArray.getDrawable(0)
            // Makes this view the drawable's callback, so the drawable's invalidation and
            // scheduling requests reach this view.
            exampleDrawable?.callback = this
        }

        // Recycled only after every value has been read; the typed array must not be used after
        // this.
        typedArray.recycle()

        // Set up a default TextPaint object
        textPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }

        updatePaint()

    }

    /**
     * Must run only once textPaint is initialized. The size is set before measuring, so textWidth
     * matches the current exampleDimension.
     */
    private fun updatePaint() {
        textPaint.textSize = exampleDimension
        textPaint.color = exampleColor
        textWidth = exampleString?.let { textPaint.measureText(it) } ?: 0f
        logMessage("文字宽度为>>>${textWidth}<<<")
        textBottom = textPaint.fontMetrics.bottom
    }

    private fun logMessage(text: String) {
        DebugLogUtil.log("ExpandConstraintLayout", text)
    }


    /**
     * Goes through the setter, so the paint is remeasured, but nothing here requests layout or a
     * redraw; callers needing a new size or image must trigger those themselves.
     */
    fun applyExampleString(string: String?) {
        exampleString = string
    }


    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        logMessage("获取宽度为${width},获取高度为 ${height},获取文本宽度为${textWidth}")
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom

        // The text is drawn once at the left padding with no wrapping, its baseline at
        // (contentHeight + textBottom) / 2 + top: a content height of 80, textBottom 10 and top
        // padding 4 put it at 49.
        val contentWidth = width - left - right
        val contentHeight = height - top - bottom

        //1.绘制文字
        exampleString?.let { text ->
            canvas.drawText(
                text,
                0f + left,
                (contentHeight + textBottom) / 2 + top,
                textPaint
            )


        }

        //2. 测试绘制图片
        exampleDrawable?.let {
            // The drawable is stretched over the whole content rectangle and, being drawn second,
            // lies over the text.
            it.setBounds(left, top, left + contentWidth, top + contentHeight)
            it.draw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val parentHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The remainder test uses the view's current width, which is 0 before the first layout;
        // the float remainder is then NaN, the comparison fails and the else branch is taken.
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The else branch drops the fraction and adds one. For example, textWidth 160 over
        // parentWidth 100 gives 1.6, which makes 2 lines.
        val lines: Int = if (textWidth % width == 0f) {
            (textWidth / parentWidth).roundToInt()
        } else {
            (textWidth / parentWidth).toInt() + 1
        }

        logMessage("父布局可用空间 宽度为 $parentWidth,高度为 $parentHeight")
        logMessage("获取宽度为${width},获取高度为 ${height},获取文本宽度为${textWidth},获取文字高度为${exampleDimension},计算获得行数$lines")
        // One exampleDimension per line plus vertical padding: 2 lines at size 40 with 8 padding
        // top and bottom give 96.
        val selfComputeHeight = (lines * exampleDimension).roundToInt() + paddingTop + paddingBottom

        logMessage(
            "自己计算高度为 $selfComputeHeight 测量模式计算后${
                MeasureSpec.makeMeasureSpec(
                    selfComputeHeight, MeasureSpec.AT_MOST
                )
            }"
        )

        // Width is the parent's offered size whatever the mode, and the height ignores the
        // parent's limit; both replace what super.onMeasure recorded.
        setMeasuredDimension(parentWidth, selfComputeHeight)


    }

    fun getListener(): ExpandListener? {
        return mListener
    }

    fun setListener(listener: ExpandListener?) {
        mListener = listener
    }
}
