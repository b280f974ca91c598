package com.obtavel.android.video.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.obtavel.android.video.nalu.GlUtil;
import com.obtavel.android.video.nalu.MatrixUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one texture over the full viewport as a quad whose corners the matrix moves (fit, flip).
 * Subclasses say which texture kind they sample and with which fragment shader. init() must run on
 * the GL thread that later calls draw().
 */
public abstract class FilterDrawer {

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "uniform mat4 uMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMatrix * aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    protected final Resources resources;
    private final FloatBuffer positionBuffer = toBuffer(POSITIONS);
    private final FloatBuffer texCoordBuffer = toBuffer(TEX_COORDS);
    private float[] matrix = MatrixUtil.identityMatrix();
    private int program;
    private int textureId;
    private int width;
    private int height;
    private int filterType;

    protected FilterDrawer(Resources resources) {
        this.resources = resources;
    }

    /** GLES20.GL_TEXTURE_2D or the external OES target. */
    protected abstract int getTextureTarget();

    /** Samples "uTexture" at "vTexCoord". */
    protected abstract String getFragmentShader();

    public void init() {
        program = GlUtil.createProgram(VERTEX_SHADER, getFragmentShader());
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /** The size of the target being drawn into. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Which filter to draw with; the camera passes its id, the encoder the filter it is told. */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void draw() {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(getTextureTarget(), textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(getTextureTarget(), 0);
        GLES20.glUseProgram(0);
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
