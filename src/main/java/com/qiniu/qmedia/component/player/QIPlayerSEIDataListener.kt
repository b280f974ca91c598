/*
 * Callback receiving SEI payload bytes.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerSEIDataListener {
    fun onSEIData(data: ByteArray)
}
