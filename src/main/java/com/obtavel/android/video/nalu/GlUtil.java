/*
 * Static OpenGL ES 2.0 helpers that compile and link shader programs, create textures, attach
 * textures to framebuffers and load shader source from assets. Every GL call acts on the context
 * current on the calling thread, so they run on the render thread once a context exists. A typical
 * order is readAssetText for the shader sources, createProgram (which calls compileShader for each
 * stage), then createTexture or setTextureParams on a bound texture, with bindFramebufferTexture
 * and unbindFramebuffer around off-screen drawing. Failures come back as a 0 handle or a null
 * string plus a log line, not as exceptions.
 */
package com.obtavel.android.video.nalu;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.io.InputStream;

/**
 * OpenGL ES 工具类.
 */

public class GlUtil {

    private static final String TAG = "OpemGLUtil";

    /**
     * 绑定纹理
     *
     * @param framebuffer   帧缓冲区
     * @param framebuffText 2D纹理
     */
    public static void bindFramebufferTexture(int framebuffer, int framebuffText) {
        // 绑定帧缓冲区
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        // 绑定帧缓冲区的颜色缓冲区和纹理对象
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, framebuffText, 0);
    }

    /**
     * 程序创建
     *
     * @param vertexCode   顶点渲染程序
     * @param fragmentCode 片元渲染程序
     * @return 程序
     */
    public static int createProgram(String vertexCode, String fragmentCode) {
        // 初始化顶点相色器
        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexCode);// 初始化顶点着成器
        // A 0 handle is compileShader's failure value, so it is passed straight back as
        // createProgram's own failure.
        if (vertexShader == 0) {
            return 0;
        }
        // 初始化片元着色器
        int fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentCode);// 初始化片元着色器
        // The vertex shader already compiled, so it is deleted here rather than left behind when
        // the fragment stage fails.
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();// 创建着色器程序
        // glCreateProgram returns 0 when it cannot create a program; then nothing is attached and
        // 0 is returned.
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);// 着色器程序加入顶点着色阶段
            GLES20.glAttachShader(program, fragmentShader);// 着色器程序加入片段着色阶段
            GLES20.glLinkProgram(program);// 创建可执行程序
            // 检测状态
            final int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // On a failed link the info log is written out and the program deleted, so callers see
            // 0 just as for a compile failure. GL_TRUE is passed only because checkGlError logs
            // any value other than GL_NO_ERROR.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                GlUtil.checkGlError(GLES20.GL_TRUE, "Could not link program:" + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * 创建纹理
     *
     * @return 纹理
     */
    public static int createTexture() {
        // One texture name is generated and bound to the external OES target, the target that
        // receives frames from a SurfaceTexture or video decoder; the texture is still bound when
        // the method returns.
        int[] texts = new int[1];
        GLES20.glGenTextures(texts.length, texts, 0);// 创建纹理
        // 绑定纹理
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texts[0]);
        // 过滤（纹理像素映射到坐标点）  （缩小、放大：GL_LINEAR线性）
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // 设置边缘
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texts[0];
    }


    /**
     * glError 调试输出
     */
    public static void checkGlError(int glOperation, Object errorMsg) {
        // Only the code argument is checked: any non-zero value, including the GL_TRUE that
        // callers here pass, logs errorMsg at error level, while GL_NO_ERROR (0) logs nothing.
        if (glOperation != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "glError:" + glOperation + "---" + errorMsg);
        }
    }

    /**
     * 编译着色器
     *
     * @param type   类型
     * @param shader 着色器
     * @return 编译后的着色器
     */
    public static int compileShader(int type, String shader) {
        // 初始化可用的着色器链接
        int shaderHandle = GLES20.glCreateShader(type);
        // glCreateShader gives 0 for an invalid type or without a current context; that 0 is
        // returned unchanged as the failure value.
        if (shaderHandle != 0) {
            // 添加代码并进行编译
            GLES20.glShaderSource(shaderHandle, shader);
            GLES20.glCompileShader(shaderHandle);
            // 编译状态
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            // 若编译状态失败，删除着色器
            if (compileStatus[0] == 0) {
                // Two log lines are written, the shader type and the driver's info log, before the
                // handle is deleted and replaced by 0.
                GlUtil.checkGlError(GLES20.GL_TRUE, "Could not compile shader:" + type);// 编译失败
                GlUtil.checkGlError(GLES20.GL_TRUE, "GLES20 Error:" + GLES20.glGetShaderInfoLog(shaderHandle));// 编译错误
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }
        return shaderHandle;
    }

    /**
     * 读取资源文件的文本
     *
     * @param res   资源
     * @param asset 名称（assests文件）
     * @return 文本
     */
    public static String readAssetText(Resources res, String asset) {
        StringBuilder builder = new StringBuilder();// StringBuilder
        InputStream is = null;
        try {
            is = res.getAssets().open(asset);
            // The asset is read in 1024-byte chunks, each decoded with the platform default
            // charset and appended.
            byte[] data = new byte[1024];
            int read;
            while (-1 != (read = is.read(data))) {
                builder.append(new String(data, 0, read));
            }
        } catch (Exception ex) {
            // Any failure opening or reading the asset yields null instead of partial text; the
            // finally block still closes the stream.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        // CRLF pairs become single LF characters, so shader text has uniform line endings whatever
        // editor saved the asset.
        return builder.toString().replaceAll("\\r\\n", "\n");
    }

    /**
     * 解绑纹理
     */
    public static void unbindFramebuffer() {
        // 解除绑定帧缓冲区
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * 设置纹理参数
     */
    public static void setTextureParams() {
        // 一个 GL_NEAREST 定义取最邻近像素。速度更快，但是可以看到丑陋的锯齿边缘。
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // 另一个是 GL_LINEAR 选取周围所有像素的中间值，比较花时间但看起来比较真实。
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // S 和 T 是二维纹理对象的坐标轴
        //CLAMP_TO_EDGE：纹理坐标会被约束在0到1之间，超出的部分会重复纹理坐标的边缘，产生一种边缘被拉伸的效果。
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        // All four parameters apply to whichever texture is bound to GL_TEXTURE_2D at call time,
        // so the target texture must be bound first.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
