/*
 * Subtitle callbacks for open, close, decode and load, and for changes to the subtitle name or
 * text.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerSubtitleListener {

    fun on_subtitle_open();

    fun on_subtitle_close();

    fun on_subtitle_decoded(subtitlePTS: String, subtitleDTS: Boolean)

    fun on_subtitle_loaded(subtitleURL: String, isAttachedPic: Boolean)

    fun on_subtitle_name_change(subtitleName: String)

    fun on_subtitle_text_change(subtitleText: String)
}
