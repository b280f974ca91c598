package com.obtavel.android.video.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

/**
 * Draws an ordinary 2D texture (the offscreen frame) to the screen or to the encoder's surface.
 */
public class TextureDrawer extends FilterDrawer {

    public TextureDrawer(Resources resources) {
        super(resources);
    }

    @Override
    protected int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "varying vec2 vTexCoord;\n"
                + "uniform sampler2D uTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }
}
