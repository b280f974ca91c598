/*
 * An ImageView that, after its normal drawing, paints a resource bitmap over its measured area.
 * The fill is clipped to a shape with rounded top corners and square bottom corners. getOptions
 * reads the image bounds first and picks density values so that the decoded bitmap is as wide as
 * the view. onDraw uses that bitmap as a clamped shader fill and decodes it again on every draw.
 */
package com.obtavel.android.ui.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

/**
 * 自定义图片背景View
 */

public class BgView extends ImageView {
    public BgView(Context context) {
        super(context);
    }

    public BgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Example: a 1080px-wide image in a 540px-wide view gives de = 2. Then inDensity = 960 against
     * inTargetDensity 480, which halves the bitmap to 540px. If the view is not yet measured, its
     * width is 0, de is infinite and inDensity casts to Integer.MAX_VALUE.
     */
    private BitmapFactory.Options getOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.bg_version_update_up, options);
        //iv布局宽度
        float viewWidth = getMeasuredWidth();
        //  bitmap 原始宽度  / iv布局宽度的比值
        float de = options.outWidth / (viewWidth + 0.0f);
        // The second pass decodes pixels, and with inScaled BitmapFactory scales them by
        // inTargetDensity / inDensity.
        options.inJustDecodeBounds = false;
        options.inScaled = true;
        options.inDensity = (int) (480 * de);
        options.inTargetDensity = 480;

        return options;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius in pixels, taken from the update_radiu dimension and truncated to int.
        int radiu = (int) MAppliction.getInstance().getResources().getDimension(R.dimen.update_radiu);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_version_update_up, getOptions());

        // CLAMP stretches the edge pixels wherever the path goes past the bitmap, for example when
        // the view is taller than the scaled image.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //绘制模式
        paint.setStyle(Paint.Style.FILL);
        // Once a shader is set, only this color's alpha still applies; the shader supplies the
        // pixels.
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Path path = new Path();
        // 只有上面两个角是圆角
        path.addRoundRect(rectF, new float[]{radiu, radiu, radiu, radiu, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
