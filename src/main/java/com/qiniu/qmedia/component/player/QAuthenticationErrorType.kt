/*
 * Maps integer authentication error codes to named entries; valueOf scans entries in declaration
 * order and returns NONE for any unlisted code, so 9 becomes NONE.
 */
package com.qiniu.qmedia.component.player

enum class QAuthenticationErrorType(val code: Int) {
    NONE(0),
    NO_BASE_AUTH(1),
    NO_VR_AUTH(2),
    NO_BLIND_AUTH(3),
    NO_SEI_AUTH(4),
    NO_SRT_AUTH(5),
    NO_APM_AUTH(6);

    companion object {

        fun valueOf(code: Int): QAuthenticationErrorType {
            for (err in values()) {
                if (err.code == code) {
                    return err
                }
            }

            return NONE
        }
    }
}
