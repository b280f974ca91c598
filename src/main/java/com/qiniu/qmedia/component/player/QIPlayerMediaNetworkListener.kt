/*
 * Callback for stream open failures and reconnect start and end, each identified by URL, QURLType
 * and user type.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerMediaNetworkListener {

    enum class OpenError(val error: Int) {

        UNKOWN(10000),
        NONE(0),
        IOERROR(-5),
        INTERRUPT(-1414092869),
        URL_INVALID(-875574520),
        FORMAT_INVALID(-1094995529);

        companion object {
            /**
             * Linear scan over the entries; any code not listed maps to UNKOWN, so -2 and 10000
             * both give UNKOWN.
             */
            fun valueOf(value: Int): OpenError {
                for (openError in values()) {
                    if (openError.error == value) {
                        return openError
                    }
                }

                return UNKOWN
            }
        }

    }

    fun onOpenFailed(url: String, qURLType: QURLType, userType: String, errorCode: OpenError)

    fun onReconnectStart(url: String, qURLType: QURLType, userType: String, count: Int)

    fun onReconnectEnd(
        url: String,
        qURLType: QURLType,
        userType: String,
        code: Int,
        errorCode: OpenError
    )
}
