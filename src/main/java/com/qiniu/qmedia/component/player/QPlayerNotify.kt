/*
 * Defines the integer codes that the native player sends with each notification and turns a raw
 * code back into a named event. The codes are grouped by range: 1xxxx rendering and subtitles,
 * 4xxxx input stream, 5xxxx decoding, 6xxxx state machine, 7xxxx render transform, 8xxxx
 * detection, then event loop, speed and authentication. Entries are not declared in numeric order,
 * so nothing may rely on their ordinal. valueOf(Int) is the only way back from a code, and it
 * returns NONE for anything it does not know.
 */
package com.qiniu.qmedia.component.player

/**
 * value is the wire code. Every entry's code is distinct, so a lookup by code matches at most one
 * entry.
 */
enum class QPlayerNotify(val value: Int) {

    /**
     * Also the fallback for unknown codes in valueOf, so a caller cannot tell a real code 0 from
     * an unrecognised one.
     */
    NONE(0),

    /**
     * 渲染相关的通知
     */

    //视频渲染开始
    NOTIFY_SCREEN_RENDER_START(10001),

    //视频第一帧渲染
    NOTIFY_SCREEN_RENDER_FIRST_FRAME(10002),

    //视频渲染结束
    NOTIFY_SCREEN_RENDER_END(10003),

    //视频渲染渲染通知，每渲染一帧都调用
    NOTIFY_SCREEN_RENDER_OVER_ONE_FRAME(10006),

    //视频画质清晰度变化（如：高清，流畅，超清... ）
    NOTIFY_VIDEO_RENDER_QUALITY_CHANGED(11004),

    //视频SEI数据回调。
    NOTIFY_VIDEO_SEI_DATA(11005),

    //视频截图成功。
    NOTIFY_VIDEO_SHOOT_SUCCESS(11006),

    //视频截图失败。
    NOTIFY_VIDEO_SHOOT_FAILED(11007),

    //视频宽高变化
    NOTIFY_VIDEO_RENDER_FRAME_SIZE_CHANGED(11008),

    //音频渲染开始
    NOTIFY_AUDIO_RENDER_START(12002),

    //音频渲染结束
    NOTIFY_AUDIO_RENDER_END(12003),

    //音频渲染音质变化
    NOTIFY_AUDIO_RENDER_QUALITY_CHANGED(12007),

    //音频渲染音量大小变化
    NOTIFY_AUDIO_RENDER_VOLUME_CHANGED(12008),

    //音频静音状态变化
    NOTIFY_AUDIO_RENDER_MUTE_STATE_CHANGED(12009),

    //音频渲染数据回调
    NOTIFY_AUDIO_RENDER_DATA(12010),

    //视频渲染数据回调
    NOTIFY_VIDEO_RENDER_DATA(12011),

    //渲染开始缓冲
    NOTIFY_RENDER_BUFFERRING_START(13000),

    //渲染结束缓冲
    NOTIFY_RENDER_BUFFERRING_END(13001),

    //渲染进度回调
    NOTIFY_RENDER_PROGRESS(13002),

    //字幕相关通知

    //字幕文本变化回调
    NOTIFY_SUBTITLE_RENDER_TEXT_CHANGED(14001),

    //字幕切换回调
    NOTIFY_SUBTITLE_CHANGED(14002),

    //字幕关闭结果回调
    NOTIFY_SUBTITLE_CLOSE(14003),

    //字幕打开结果回调
    NOTIFY_SUBTITLE_OPEN(14004),

    //字幕加载结果回调
    NOTIFY_SUBTITLE_LOAD_RESULT(14005),

    //字幕解码异常结果回调
    NOTIFY_SUBTITLE_DECODE_RESULT(14006),

    /**
     * 输入流相关的通知
     */

    //输入流无效URL回调
    NOTIFY_INPUT_STREAM_INVALID_URL(40001),

    //输入流开启回调
    NOTIFY_INPUT_STREAM_OPEN(40002),

    //输入流读流IO错误回调
    NOTIFY_INPUT_STREAM_IO_ERROR(40100),

    //输入流开流错误回调
    NOTIFY_INPUT_STREAM_OPEN_ERROR(40101),

    //输入流不合法数据错误回调
    NOTIFY_INPUT_STREAM_INVALID_DATA_ERROR(40102),

    //输入流重连开始回调
    NOTIFY_INPUT_STREAM_RECONNECT_START(40103),

    //输入流重连结束回调
    NOTIFY_INPUT_STREAM_RECONNECT_END(40104),

    //输入流HTTP开流开始回调
    NOTIFY_INPUT_STREAM_HTTP_OPEN_START(40110),

    //输入流HTTP开流结束回调
    NOTIFY_INPUT_STREAM_HTTP_OPEN_END(40111),

    //输入流TCP开流开始回调
    NOTIFY_INPUT_STREAM_TCP_OPEN_START(40112),

    //输入流TCP开流结束回调
    NOTIFY_INPUT_STREAM_TCP_OPEN_END(40113),

    //开启新的码流开始切换
    NOTIFY_INPUT_STREAM_QUALITY_SWITCH_START(40010),

    //切换清晰度失败
    NOTIFY_INPUT_STREAM_QUALITY_SWITCH_FAILED(40012),

    //清晰度切换被取消
    NOTIFY_INPUT_STREAM_QUALITY_SWITCH_CANCELED(40013),

    //清晰度切换重试
    NOTIFY_INPUT_STREAM_QUALITY_SWITCH_RETRY_LATER(40014),

    /**
     * Sits in the 401xx block of input stream errors, next to the IO, open and invalid-data
     * errors.
     */
    NOTIFY_INPUT_STREAM_NOT_SUPPORT_CODEC_FORMAT(40120),

    //解码相关的通知

    //解码结束
    NOTIFY_DECODE_FINISH(50001),

    //解码器初始化错误通知
    NOTIFY_DECODE_INIT_ERROR(50004),

    //解码类型通知
    NOTIFY_DECODE_VIDEO_DECODE_TYPE(50005),

    /**
     * 播放组件状态相关通知
     */
    //状态机切换状态不被允许
    NOTIFY_STATE_MANAGER_CHANGE_STATE_NOT_ALLOW_ERROR(60001),

    //Seek进度失败
    NOTIFY_STATE_SEEKING_FAILED(61001),

    //Seek进度成功
    NOTIFY_STATE_SEEKING_SUCCESS(61002),

    //准备阶段起播Seek失败
    NOTIFY_STATE_PREPARE_START_SEEK_FAILED(62001),

    /**
     * 渲染组件相关通知
     */
    NOTIFY_RENDER_TRANSFORMER_INIT_ERROR(70002),

    /**
     * Shares the 7000x render transform block with NOTIFY_RENDER_TRANSFORMER_INIT_ERROR.
     */
    NOTIFY_RENDER_TRANSFORMER_NOT_SUPPORT_TRANSFORM_FORMAT(70003),

    /**
     * 检测
     */
    //当前计算到的下载速度
    NOTIFY_DETECT_DOWNLOADING(80000),

    //帧率
    NOTIFY_DETECT_FPS(80001),

    //码率
    NOTIFY_DETECT_BITRATE(80002),

    /**
     * EventLoop
     */

    NOTIFY_EVENT_LOOP_COMMOND_NOT_ALLOW(90000),

    /**
     * 事件通知
     */
    NOTIFY_EVENT_SPEED_CHANGE(100000),


    /**
     * 鉴权结果
     */
    NOTIFY_AUTHENTICATION_FAILED(110000),

    /**
     * The semicolon ends the entry list so that the companion object can follow.
     */
    NOTIFY_AUTHENTICATION_SUCESS(110001);
    companion object {
        /**
         * Overloads the generated valueOf(String) with a lookup by code. It scans values(), which
         * allocates a fresh array on each call. For example, 10002 gives
         * NOTIFY_SCREEN_RENDER_FIRST_FRAME, while 99999 matches nothing and gives NONE.
         */
        fun valueOf(value: Int): QPlayerNotify {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
