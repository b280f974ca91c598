/*
 * Gives FilterDrawer the external OES texture target and a shader that samples that texture with
 * no change, so the camera frame can be drawn through the shared quad and matrix code.
 */
package com.obtavel.android.video.filter;

import android.content.res.Resources;
import android.opengl.GLES11Ext;

/**
 * Copies the camera's external (OES) texture unchanged, the first pass of each frame.
 */
public class PassthroughDrawer extends FilterDrawer {

    public PassthroughDrawer(Resources resources) {
        super(resources);
    }

    @Override
    protected int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    protected String getFragmentShader() {
        // The extension directive has to come before the other shader statements, because
        // samplerExternalOES can only be declared once it is enabled, and compiling fails
        // otherwise.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTexCoord;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }
}
