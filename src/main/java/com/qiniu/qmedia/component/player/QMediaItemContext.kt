/*
 * Bundles one media item: the constructor builds its JNI object from the model, start position,
 * log level, storage directory and optional so path, then wraps it in a control handler.
 */
package com.qiniu.qmedia.component.player

class QMediaItemContext {

    internal val mQPlayMediaJNI: QMediaItemJNI
    val playMediaControlHandler: QMediaItemControlHandler;

    constructor(
        model: QMediaModel,
        logLevel: QLogLevel,
        localStorageDir: String,
        startPos: Long = 0,
        soPath: String? = null
    ) {
        // QMediaItemJNI takes startPos second, before logLevel, unlike this constructor's order.
        mQPlayMediaJNI = QMediaItemJNI(model, startPos, logLevel, localStorageDir, soPath)
        playMediaControlHandler = QMediaItemControlHandler(mQPlayMediaJNI)
    }
}
