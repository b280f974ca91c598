/*
 * Names the string keys used to read values out of the Bundle that comes with a QPlayerNotify. The
 * Bundle key is the constant's value, not its name; for example, QPlayerRenderHandler reads
 * SCREEN_RENDER_FIRST_FRAME_ELAPSED_TIME.value as a Long.
 */
package com.qiniu.qmedia.component.player

enum class QPlayerNotifyParamKeys(val value: String) {

    STREAM_DURATION("stream_duration"),
    /**
     * The names and the strings differ here and in several other entries, such as
     * CONNECT_RETRY_TIME to "retry_time" and SHOOT_VIDEO_IMAGE to "shoot_image". Always use .value
     * when building a key.
     */
    CURRENT_RENDER_PROGRESS("current_progress"),


    FPS("fps"),
    DOWNLOAD_BIT("download_bits"),
    BUFFER_PROGRESS("buffer_progress"),
    BITE_RATE("bite_rate"),

    SCREEN_RENDER_FIRST_FRAME_ELAPSED_TIME("screen_render_first_frame_time"),

    COMMAND_NAME("command_name"),

    PLAYER_STATE("player_state"),

    MEDIA_ITEM_STATE("media_item_state"),

    USER_TYPE("user_type"),

    URL_TYPE("url_type"),

    OLD_QUALITY("old_quality"),

    NEW_QUALITY("new_quality"),

    QUALITY_SERIAL("quality_serial"),

    QUALITY("quality"),

    NETWORK_ERROR("network_error"),

    CONNECT_RETRY_TIME("retry_time"),

    URL("url"),

    SPEED("speed"),

    DECODE_TYPE("decode_type"),

    CODEC_ID("codec_id"),

    SEI_DATA("sei_data"),

    AUTHENTICATION_ERROR_TYPE("authentication_error_type"),

    SHOOT_VIDEO_IMAGE("shoot_image"),
    SHOOT_VIDEO_WIDTH("shoot_width"),
    SHOOT_VIDEO_HEIGHT("shoot_height"),
    SHOOT_VIDEO_TYPE("shoot_type"),

    AUDIO_VOLUME("audio_volume"),

    VIDEO_WIDTH("video_width"),
    VIDEO_HEIGHT("video_height"),
    MUTE_STATE("mute_state"),

    SUBTITLE_TEXT("subtitle_text"),
    SUBTITLE_NAME("subtitle_name"),
    RESULT("result"),

    SAMPLE_RATE("sample_rate"),
    SAMPLE_FORMAT("sample_format"),
    CHANNEL_NUM("channel_num"),
    CHANNEL_LAYOUT("channel_layout"),

    DATA("data"),

    VIDEO_TYPE("video_type")
}
