/*
 * Creates one native player bridge from the log level, storage directory, author id and soPath. A
 * control handler and a render handler then share that bridge for the context's lifetime.
 */
package com.qiniu.qmedia.component.player

class QPlayerContext(
    logLevel: QLogLevel, localStorageDir: String, authorId: String = "",
    soPath: String? = null
) {
    private val mQPlayerJNI: QPlayerJNI = QPlayerJNI(logLevel, localStorageDir, authorId, soPath)
    private val mPlayerControlHandler: QPlayerControlHandler = QPlayerControlHandler(mQPlayerJNI)
    private val mQPlayerRenderHandler: QPlayerRenderHandler = QPlayerRenderHandler(mQPlayerJNI)

    fun getPlayerControlHandler(): QPlayerControlHandler {
        return mPlayerControlHandler
    }

    fun getPlayerRenderHandler(): QPlayerRenderHandler {
        return mQPlayerRenderHandler
    }
}
