/*
 * Strips SEI NAL units from an Annex B buffer from MediaCodec: start codes are scanned, bytes
 * before the first SEI plus each later non-SEI unit go into a new array, and BufferInfo.size
 * shrinks by what was dropped.
 */
package com.obtavel.android.video.nalu

import android.media.MediaCodec
import java.nio.Buffer
import java.nio.ByteBuffer

fun ByteBuffer.filterSEINalu(info: MediaCodec.BufferInfo): ByteBuffer {
    var removeSei = false
    var totalByteArray = ByteArray(0)

    var naluStartIndex = -1
    // The range includes limit() so the last collected unit is flushed on the final pass.
    for (i in position()..limit()) {
        if (startCodeLength(i) > 0 && limit() > i + startCodeLength(i)) {
            // Found NALU

            if (naluStartIndex >= 0) {
                totalByteArray += copyBytes(naluStartIndex, i)
            }

            // Absolute read of the NAL header byte; 0x06 has type 6 and zero reference bits, so it
            // counts as SEI, while 0x65 is kept.
            val naluType = get(startCodeLength(i) + i)

            // SPS / PPS / IFrame
            if (((naluType.toInt() and 0x60) != 0) || (naluType.toInt() and 0x1F) != 6) {
                // Pic parameter set , Seq parameter set , iframe
                // Only collected once an SEI NALU has been dropped
                if (removeSei) {
                    naluStartIndex = i
                }
            } else {
                // Sei nalu 不需要复制
                naluStartIndex = -1
                if (!removeSei) {
                    // On the first SEI, everything from position() up to it is kept as one block,
                    // empty if the SEI leads the buffer.
                    totalByteArray += copyBytes(position(), i)
                    removeSei = true
                }
            }
        }

        if (i == limit() && naluStartIndex >= 0) {
            totalByteArray += copyBytes(naluStartIndex, i)
        }
    }

    return if (removeSei) {
        // The size drops by exactly the bytes left out, e.g. 30 for one leading 30-byte SEI.
        info.size -= (remaining() - totalByteArray.size)

        ByteBuffer.wrap(totalByteArray)
    } else {
        this
    }
}

private fun ByteBuffer.copyBytes(start: Int, end: Int): ByteArray {
    val length = end - start

    val bytes = ByteArray(length)

    val oldPosition = position()
    (this as Buffer).position(start)
    get(bytes, 0, length)
    (this as Buffer).position(oldPosition)

    return bytes
}

/**
 * Returns 3 or 4 for a start code at index, else 0; a three-byte match preceded by 0x00 is
 * rejected so a four-byte code is counted once.
 */
private fun ByteBuffer.startCodeLength(index: Int): Int {
    return if (index in position() until limit()) {
        if (limit() > index + 2
            && (index == position() || (this.get(index - 1) != 0x00.toByte()))
            && (this.get(index) == 0x00.toByte() && this.get(index + 1) == 0x00.toByte() && this.get(
                index + 2
            ) == 0x01.toByte())
        ) {
            // Found 0x 00   00   01
            3
        } else if (limit() > index + 3
            && (this.get(index) == 0x00.toByte() && this.get(index + 1) == 0x00.toByte() && this.get(
                index + 2
            ) == 0x00.toByte() && this.get(index + 3) == 0x01.toByte())
        ) {
            // Found 0x 00   00   00   01
            4
        } else {
            0
        }
    } else {
        0
    }
}
