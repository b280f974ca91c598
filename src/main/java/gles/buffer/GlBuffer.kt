/*
 * Wraps a GL buffer object whose storage is allocated once, on the GL thread, at construction, and
 * binds it to indexed binding points of its target.
 */
package gles.buffer

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import gles.egloo.opengl.context.GlContextProvider
import gles.egloo.opengl.core.GlThreadRunner
import gles.egloo.opengl.core.GlUtils

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class GlBuffer(val size: Int, val usage: Int) : GlResource(GlContextProvider.bufferTarget()) {

    init {
        GlThreadRunner.execute(this) {
            // Null data reserves size bytes with undefined contents.
            GLES20.glBufferData(target(), size, null, usage)
            GlUtils.checkError("glBufferData")
        }
    }

    fun bindToIndex(index: Int) {
        GLES30.glBindBufferBase(target(), index, id())
        GlUtils.checkError("glBindBufferBase")
    }

    // Binds the buffer to the index, runs the block, then unbinds it
    inline fun useAtIndex(index: Int, block: () -> Unit) {
        bindToIndex(index)
        block()
        unbind()
    }
}
