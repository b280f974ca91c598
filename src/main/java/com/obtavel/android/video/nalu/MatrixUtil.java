/*
 * Builds 4x4 column-major float matrices with android.opengl.Matrix for drawing a video frame as
 * the full -1..1 quad into a view. The fit, inside and scale-mode methods compare the frame's
 * width/height ratio with the view's and widen or narrow the orthographic projection along one
 * axis, so the quad is letterboxed, cropped or pinned to an edge. Each multiplies that projection
 * by a fixed camera at (0,0,1) looking at the origin with y up, and writes the product into the
 * caller's mvp array. flipMatrix, rotateMatrix and scaleMatrix change a matrix in place and return
 * the same array, so they chain after identityMatrix.
 */
package com.obtavel.android.video.nalu;

import android.opengl.Matrix;

/**
 * @describe 矩阵工具类
 */
public enum MatrixUtil {
    /**
     * The empty constant list leaves the enum with no instances, so it serves only as a holder for
     * the static constants and methods.
     */
    ;


//         │    │    │     │ 
//         ├─0──┼─4──┼─8───┤ 
//         │    │    │     │ 
//         ├─1──┼─5──┼─9───┤ 
//         │    │    │     │ 
//         ├─2──┼─6──┼─10──┤ 
//         │    │    │     │ 
//         ├─3──┼─7──┼─11──┤ 
//         │    │    │     │ 


    /**
     * 默认填充模式
     *
     * <pre>
     *                              1.0
     *                            ┌──────┐
     *                            │      │
     *                            │      │
     *                            │  DST │
     *                            │      │
     *                            │      │
     *  ┌──────────────────────┐  ├──────┤
     *  │                      │  │      │
     *  │          SRC         │1.0│      │1.0
     *  │                      │  │  DST │
     *  └──────────────────────┘  │      │
     *  ┌──────────────────────┐  │      │
     *  │                      │  ├──────┤
     *  │          SRC         │  │      │
     *  │                      │  │      │
     * -└──────────────────────┘  │  DST │
     *  ┌──────────────────────┐  │      │
     *  │                      │  │      │
     *  │          SRC         │  │      │
     *  │                      │  └──────┘
     *  └──────────────────────┘    -1.0
     *    -1.0       1.0
     * </pre>
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * 适应宽度
     *
     * <pre>
     *                              1.0
     *                            ┌──────┐
     *  ┌──────────────────────┐  │      │
     *  │                      │  │      │
     *  │          SRC         │  │  DST │
     * -│----------------------│--│      │--
     *  │                      │  │      │
     *  │        DST (CUT)     │  └──────┘
     * -│----------------------│--  -1.0
     *  │                      │
     *  └──────────────────────┘
     *    -1.0       1.0
     * </pre>
     */
    public static final int MODE_FIT_WIDTH = 1;

    /**
     * 适应高度
     *
     * <pre>
     *                              1.0
     *                 ┌────────┐     
     *                 │        │     
     *                 │        │     
     *                 │        │     
     *                 │        │     
     *                 │        │     
     *  ┌──────────────│───-----│─┐ 
     *  │              │        │ │
     *  │              │        │ │  1.0
     *  │              │  DST   │ │  
     *  │     SRC      │ (CUT)  │ │     
     *  │              │        │ │  
     *  │              │        │ │ -1.0
     *  │              │        │ │
     *  └──────────────└───-----┘─┘
     *    -1.0       1.0
     * </pre>
     */
    public static final int MODE_FIT_HEIGHT = 2;

    /**
     * 显示底部
     *
     * <pre>
     *                              1.0
     *                 ┌────────┐     
     *                 │  SRC   │     
     *                 │ (hide) │     
     *                 ├────────┤     
     *                 │        │     
     *                 │        │-1.0  
     *  ┌──────────────│────────┴─┐ 
     *  │              │          │ │
     *  │              │          │ │  1.0
     *  │              │  DST     │ │  
     *  │     SRC      │          │ │     
     *  │              │          │ │  
     *  │              │          │ │ -1.0
     *  │              │          │ │
     *  └──────────────└──────────┘─┘
     *    -1.0       1.0
     * </pre>
     */
    public static final int MODE_ALIGN_BOTTOM = 3;

    /**
     * 显示顶部
     *
     * <pre>
     *                       1.0
     *  ┌──────────────┌──────────┐
     *  │              │          │
     *  │              │          │ 1.0
     *  │              │          │
     *  │              │          │
     *  │      SRC     │  DST     │--
     *  │              │          │
     *  │              │          │
     *  │              │          │
     *  │              │          │
     *  │              │          │
     *  │              └──────────┘
     *  │              ┌──────────┐
     *--│------Hide---│──────────│-1.0
     *  │          SRC |          |
     *  └──────────────└──────────┘
     *    -1.0       1.0
     * </pre>
     *
     */
    public static final int MODE_ALIGN_TOP = 4;


    /**
     * 翻转变换矩阵
     * They can also be used to flip the image.
     *
     * @param m 变换矩阵
     * @param x 是否沿X轴翻转
     * @param y 是否沿Y轴翻转
     * @return 变换矩阵
     */
    public static float[] flipMatrix(float[] m, boolean x, boolean y) {
        // The matrix is touched only when a flip is requested; scaling an axis by -1 mirrors it,
        // e.g. x=true, y=false negates the x column of m in place.
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1); // flip matrix
        }
        return m;
    }

    /**
     * 适应显示
     *
     * @param mvp
     * @param srcWidth
     * @param srcHeight
     * @param viewWidth
     * @param viewHeight
     */
    public static void getFitMatrix(float[] mvp, int srcWidth, int srcHeight, int viewWidth, int viewHeight) {
        // Any zero or negative size leaves mvp untouched and returns, which also keeps the ratio
        // divisions below away from zero.
        if (srcHeight <= 0 || srcWidth <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float viewRatio = viewWidth / (float) viewHeight;
        float srcRatio = srcWidth / (float) srcHeight;

        float[] projection = new float[16];
        float[] camera = new float[16];

        // A relatively wider frame widens the vertical range by srcRatio/viewRatio, so the whole
        // frame fits with empty bands above and below. Example: a 1920x1080 frame (1.778) in a
        // 1080x1920 view (0.5625) gives ±3.16, so the quad's ±1 height covers about 32% of the
        // view. Otherwise the horizontal range widens the same way, leaving bands at the sides.
        if (srcRatio > viewRatio) {
            Matrix.orthoM(projection, 0, -1, 1, -srcRatio / viewRatio, srcRatio / viewRatio, 1, 3);
        } else {
            Matrix.orthoM(projection, 0, -viewRatio / srcRatio, viewRatio / srcRatio, -1, 1, 1, 3);
        }
        //设置相机位置
        Matrix.setLookAtM(camera, 0, 0, 0, 1.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        // The eye at z=1 puts the quad's z=0 plane at distance 1, the near bound of the 1..3 depth
        // range; mvp is projection times camera.
        Matrix.multiplyMM(mvp, 0, projection, 0, camera, 0);
    }


    public static void getScaleModeMatrix(float[] mvp, int mode, int srcWidth, int srcHeight, int viewWidth, int viewHeight) {
        if (srcHeight <= 0 || srcWidth <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float[] projection = new float[16];
        float[] camera = new float[16];
        // MODE_DEFAULT maps the quad straight onto the view, stretching it to the view's ratio. It
        // has no case in the switches below, so this projection stays and the later multiply
        // writes the same matrix again.
        if (mode == MODE_DEFAULT) {
            Matrix.orthoM(projection, 0, -1, 1, -1, 1, 1, 3);
            Matrix.setLookAtM(camera, 0, 0, 0, 1.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
            Matrix.multiplyMM(mvp, 0, projection, 0, camera, 0);
        }
        float viewRatio = viewWidth / (float) viewHeight;
        float srcRatio = srcWidth / (float) srcHeight;

        // Here k = srcRatio/viewRatio is above 1 (frame relatively wider). FIT_HEIGHT widens the
        // vertical range to ±k, showing the whole frame with bands above and below; FIT_WIDTH
        // narrows the horizontal range to ±1/k, so the quad overflows and its sides are cut.
        if (srcRatio > viewRatio) {
            switch (mode) {
                case MODE_FIT_HEIGHT:
                    Matrix.orthoM(projection, 0, -1, 1, -srcRatio / viewRatio, srcRatio / viewRatio, 1, 3);
                    break;
                case MODE_FIT_WIDTH:
                    Matrix.orthoM(projection, 0, -viewRatio / srcRatio, viewRatio / srcRatio, -1, 1, 1, 3);
                    break;
                // With k=2, ALIGN_TOP gives a vertical range of -1..3, so the quad fills the lower
                // half with its bottom edge on the view's bottom; ALIGN_BOTTOM gives -3..1,
                // placing it in the upper half against the top edge.
                case MODE_ALIGN_TOP:
                    Matrix.orthoM(projection, 0, -1, 1, -1, 2 * srcRatio / viewRatio - 1, 1, 3);
                    break;
                case MODE_ALIGN_BOTTOM:
                    Matrix.orthoM(projection, 0, -1, 1, 1 - 2 * srcRatio / viewRatio, 1, 1, 3);
                    break;
            }
        } else {
            // Here k = viewRatio/srcRatio is at least 1 (frame relatively narrower or equal).
            // FIT_HEIGHT widens the horizontal range to ±k, leaving bands at the sides; FIT_WIDTH
            // narrows the vertical range to ±1/k, cutting the top and bottom.
            switch (mode) {
                case MODE_FIT_HEIGHT:
                    Matrix.orthoM(projection, 0, -viewRatio / srcRatio, viewRatio / srcRatio, -1, 1, 1, 3);
                    break;
                case MODE_FIT_WIDTH:
                    Matrix.orthoM(projection, 0, -1, 1, -srcRatio / viewRatio, srcRatio / viewRatio, 1, 3);
                    break;
                // With k=2, ALIGN_TOP gives a horizontal range of -3..1, putting the quad in the
                // right half against the right edge; ALIGN_BOTTOM gives -1..3, placing it in the
                // left half against the left edge.
                case MODE_ALIGN_TOP:
                    Matrix.orthoM(projection, 0, 1 - 2 * viewRatio / srcRatio, 1, -1, 1, 1, 3);
                    break;
                case MODE_ALIGN_BOTTOM:
                    Matrix.orthoM(projection, 0, -1, 2 * viewRatio / srcRatio - 1, -1, 1, 1, 3);
                    break;
            }
        }
        Matrix.setLookAtM(camera, 0, 0, 0, 1.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mvp, 0, projection, 0, camera, 0);
    }

    /**
     * 恒等式矩阵
     *
     * @return 变换矩阵
     */
    public static float[] identityMatrix() {
        // A fresh array on each call, so the in-place methods can modify it without affecting any
        // other matrix.
        float[] matrix = new float[16];// 矩阵
        Matrix.setIdentityM(matrix, 0);// 初始化变换矩阵
        return matrix;
    }


    /**
     * 对视频处理并显示在view区域
     *
     * @param mvp        投影矩阵
     * @param frameWidth 画面宽度
     * @param frameHeight
     * @param viewWidth
     * @param viewHeight
     */
    public static void getInsideMatrix(float[] mvp, int frameWidth, int frameHeight, int viewWidth, int viewHeight) {
        // Same guard as getFitMatrix: non-positive sizes leave mvp unchanged.
        if (frameHeight <= 0 || frameWidth <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float viewRatio = viewWidth / (float) viewHeight;
        float srcRatio = frameWidth / (float) frameHeight;

        float[] projection = new float[16];
        float[] camera = new float[16];

        //画面宽>view宽度？
        if (srcRatio > viewRatio) {//宽度适配
            // Opposite of getFitMatrix: a wider frame narrows the horizontal range to
            // ±viewRatio/srcRatio, so the quad overfills the view and its left and right parts are
            // cropped. Example: 1920x1080 in 1080x1920 gives ±0.316, so about 32% of the frame's
            // width shows while its height fills the view.
            Matrix.orthoM(projection, 0, -viewRatio / srcRatio, viewRatio / srcRatio, -1, 1, 1, 3);
        } else {//高度适配
            // A narrower or equal frame instead narrows the vertical range to ±srcRatio/viewRatio,
            // filling the width and cropping top and bottom; equal ratios give ±1 and no crop.
            Matrix.orthoM(projection, 0, -1, 1, -srcRatio / viewRatio, srcRatio / viewRatio, 1, 3);
        }

        //设置相机位置(x,y,z)
        Matrix.setLookAtM(camera, 0, 0, 0, 1.0f,//eye
                0f, 0f, 0f,//center
                0f, 1.0f, 0.0f);//up

        Matrix.multiplyMM(mvp, 0, projection, 0, camera, 0);
    }


    /**
     * 旋转变换矩阵
     *
     * @param m     变换矩阵
     * @param angle 旋转角度
     * @return 变换矩阵
     */
    public static float[] rotateMatrix(float[] m, float angle) {
        // Rotates m in place about the z axis, i.e. within the screen plane, with the angle in
        // degrees.
        Matrix.rotateM(m, 0, angle, 0, 0, 1);
        return m;
    }

    /**
     * 缩放变换矩阵
     *
     * @param m 变换矩阵
     * @param x 沿X轴缩放的倍数
     * @param y 沿Y轴缩放的倍数
     * @return 变换矩阵
     */
    public static float[] scaleMatrix(float[] m, float x, float y) {
        // The z scale stays 1, so only the quad's 2D size changes; values below 1 shrink it and
        // negative values also mirror it.
        Matrix.scaleM(m, 0, x, y, 1);
        return m;
    }

}
