/*
 * Connects a native player wrapper to Kotlin callers. Playback commands go to the QPlayerJNI
 * instance, and the notifications that instance raises become cached values and typed listener
 * callbacks. The init block registers one state listener and one notify listener on the wrapper.
 * Each notification carries a Bundle that is unpacked by id, written into properties such as
 * duration, currentPosition or fps, and then passed to every listener in the matching list.
 * Quality switching is tracked in two places: a map of the quality that last finished rendering
 * for each user type and URL type, and a list of switches still in flight, keyed by serial number.
 * getCurrentQuality, getSwitchingQuality and switchQuality read that state, so their answers
 * depend on which notifications have already arrived.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import android.os.Bundle

/**
 * [QPlayerControlHandler] 播放器事件回调处理
 *
 */
class QPlayerControlHandler constructor(private val mQPlayerJNI: QPlayerJNI) :
    QIPlayerStateChangeListenerCollection, QIPlayerControlHandler {

    /**
     * 播放速度
     * */
    private var speed: Float = 1.0f

    /**
     * 当前播放器状态
     * */
    var currentPlayerState: QPlayerState = QPlayerState.NONE
        /**
         * Only the inner state listener set up in init writes this, so it shows the last state the
         * native side reported and stays NONE until the first report.
         */
        private set

    /**
     * 是否静音
     * */
    private var isMute = false


    /**
     * 当前码率
     * */
    var biteRate = 0L
        /**
         * Holds the last value from NOTIFY_DETECT_BITRATE and keeps it between notifications;
         * nothing in this class resets it when a new item is prepared.
         */
        private set

    /**
     * 当前画面帧率
     * */
    var fps = 0
        /**
         * Holds the last value from NOTIFY_DETECT_FPS; like the other cached metrics it starts at
         * 0 and is never reset here.
         */
        private set

    /**
     * 当前下载速度
     * */
    var downloadSpeed = 0L
        private set

    /**
     * Buffer缓存进度位置
     * */
    var bufferPositon = 0L
        /**
         * Set together with downloadSpeed from the same NOTIFY_DETECT_DOWNLOADING bundle, so the
         * pair always comes from one notification.
         */
        private set

    /**
     * 当前已播放时间
     * */
    var currentPosition = 0L
        /**
         * Only NOTIFY_RENDER_PROGRESS moves this value; seek does not write it, so after a seek it
         * changes when the next progress notification arrives.
         */
        private set

    /**
     * 当前媒体总时长
     * */
    var duration = 0L
        /**
         * Filled when the input stream opens. Progress listeners receive this cached value, so
         * before NOTIFY_INPUT_STREAM_OPEN they see a duration of 0.
         */
        private set

    /**
     * 视频画面宽度
     * */
    var videoWidth = 0
        private set

    /**
     * 视频画面高度
     * */
    var videoHeight = 0
        /**
         * Width and height are written together from NOTIFY_VIDEO_RENDER_FRAME_SIZE_CHANGED. The
         * per-frame sizes in NOTIFY_VIDEO_RENDER_DATA do not touch these fields.
         */
        private set

    /**
     * 进度变化回调集合
     * */
    private val mQPlayerProgressListeners = ArrayList<QIPlayerProgressListener>()

    /**
     * 缓存状态变化回调集合
     * */
    private val mQPlayerBufferingListeners = ArrayList<QIPlayerBufferingListener>()

    /**
     * 码率变化回调集合
     * */
    private val mQPlayerBiteRateListeners = ArrayList<QIPlayerBiteRateListener>()

    /**
     * 下载进度变化回调集合
     * */
    private val mQPlayerDownloadListeners = ArrayList<QIPlayerDownloadListener>()

    /**
     * 清晰度切换回调集合
     * */
    private val mQPlayerQualityListeners = ArrayList<QIPlayerQualityListener>()

    /**
     * 帧率变化回调集合
     * */
    private val mQPlayerFPSListeners = ArrayList<QIPlayerFPSListener>()

    /**
     * 媒体网络IO交互回调集合
     * */
    private val mQIPlayerNetworkListeners = ArrayList<QIPlayerMediaNetworkListener>()

    /**
     * 速率变化回调集合
     * */
    private val mQIPlayerSpeedListeners = ArrayList<QIPlayerSpeedListener>()

    /**
     * 解码方式变化通知回调集合
     * */
    private val mQIPlayerVideoDecodeTypeListeners = ArrayList<QIPlayerVideoDecodeListener>()

    /**
     * 指令超出调用时机回调集合
     * */
    private val mQIPlayerCommandNotAllowListeners = ArrayList<QIPlayerCommandNotAllowListener>()

    /**
     * 媒体格式转换状态变化回调集合
     * */
    private val mQIPlayerFormatListeners = ArrayList<QIPlayerFormatListener>()

    /**
     * 播放合法性验证回调集合
     * */
    private val mQIPlayerAuthenticationListeners = ArrayList<QIPlayerAuthenticationListener>()

    /**
     * 视频SEI信息回调集合
     * */
    private val mQIPlayerSEIDataListeners = ArrayList<QIPlayerSEIDataListener>()

    /**
     * 截屏回调集合
     * */
    private val mQIPlayerShootVideoListeners = ArrayList<QIPlayerShootVideoListener>()

    /**
     * 音频回调集合
     * */
    private val mQIPlayerAudioListeners = ArrayList<QIPlayerAudioListener>()

    /**
     * 视频帧尺寸变化回调结合
     * */
    private val mQIPlayerVideoFrameSizeChangeListeners = ArrayList<QIPlayerVideoFrameSizeChangeListener>()

    /**
     * 调用seek的状态回调集合
     * */
    private val mQIPlayerSeekListeners = ArrayList<QIPlayerSeekListener>()

    /**
     * 字幕变化回调集合
     * */
    private val mQIPlayerSubtitleListeners = ArrayList<QIPlayerSubtitleListener>()

    /**
     * 实际要渲染的音频数据回调集合
     * */
    private val mQIPlayerAudioDataListeners = ArrayList<QIPlayerAudioDataListener>()

    /**
     * 视频数据回调集合
     * */
    private val mQIPlayerVideoDataListeners = ArrayList<QIPlayerVideoDataListener>()

    /**
     * 当前字幕文本
     * */
    var subtitleText: String = ""
        /**
         * Falls back to an empty string when the bundle has no text, so readers and listeners
         * never get null here; subtitleName below follows the same rule.
         */
        private set

    /**
     * 当前字幕文件
     * */
    var subtitleName: String = ""
        private set

    /**
     * 当前内部识别质量
     * */
    private val mCurrentQualities = HashMap<String, HashMap<QURLType, Int>>()

    /**
     * 当前正在切换中的内部识别质量
     * */
    private val mSwitchingQualities: ArrayList<QPlayerInnerQuality> = ArrayList()


    /**
     * Runs once as part of construction, so this handler is hooked into the JNI wrapper before any
     * of its command methods can be called. Notifications raised by init, playMediaModel and the
     * other commands are therefore already caught.
     */
    init {

        // Assigned rather than added, so a second handler built on the same QPlayerJNI would
        // replace this one. User state listeners are handed straight to the wrapper by
        // addPlayerStateChangeListener below.
        mQPlayerJNI.mInnerPlayerStateChangeListener = object : QIPlayerStateChangeListener {

            override fun onStateChanged(state: QPlayerState) {
                // The state is cached first, so currentPlayerState already shows END or PREPARE
                // while the branches below run.
                currentPlayerState = state

                if (currentPlayerState == QPlayerState.END) {
                    // Reaching END tears down the native side through unInit. After this the
                    // handler still holds its listeners and its cached values.
                    mQPlayerJNI.unInit()
                } else if (currentPlayerState == QPlayerState.PREPARE || currentPlayerState == QPlayerState.MEDIA_ITEM_PREPARE) {
                    // A fresh prepare drops the recorded current qualities. Until a render-quality
                    // notification records a new value, getCurrentQuality returns
                    // INVALID_QUALITY_ID and switchQuality forwards every request. The in-flight
                    // list mSwitchingQualities is not cleared here.
                    clearCurrentQualities()
                }
            }
        }


        // Every native notification reaches the when block below, keyed by its QPlayerNotify id
        // and carrying an optional Bundle of parameters. Ids without a branch fall to the empty
        // else and are ignored.
        mQPlayerJNI.addPlayerNotifyListener(object : QIPlayerNotifyListener {

            override fun onNotify(id: QPlayerNotify, bundle: Bundle?) {

                // Created afresh for each notification. Wherever it serves as the fallback for a
                // missing subtitle name or text, that fallback is an empty string, and no value
                // carries over from one notification to the next.
                var subtitlecopy = ""

                // Branches that read the bundle use bundle!!, so for those ids the native side
                // must supply a bundle, or the call throws NullPointerException before any
                // listener runs.
                when (id) {


                    QPlayerNotify.NOTIFY_INPUT_STREAM_OPEN -> {

                        // Only this notification sets duration; later progress callbacks reuse it
                        // until another stream-open notice replaces it.
                        duration =
                            bundle!!.getLong(QPlayerNotifyParamKeys.STREAM_DURATION.value)
                    }

                    QPlayerNotify.NOTIFY_RENDER_PROGRESS -> {

                        // Progress listeners get both the cached duration and the new position.
                        // For example, after an open reporting 60000 and a progress of 15000, each
                        // listener receives (60000, 15000).
                        currentPosition =
                            bundle!!.getLong(QPlayerNotifyParamKeys.CURRENT_RENDER_PROGRESS.value)

                        mQPlayerProgressListeners.forEach {
                            it.onProgressChanged(duration, currentPosition)
                        }
                    }

                    QPlayerNotify.NOTIFY_RENDER_BUFFERRING_START -> {
                        mQPlayerBufferingListeners.forEach { it.onBufferingStart() }
                    }

                    QPlayerNotify.NOTIFY_RENDER_BUFFERRING_END -> {
                        mQPlayerBufferingListeners.forEach { it.onBufferingEnd() }
                    }

                    QPlayerNotify.NOTIFY_DETECT_FPS -> {
                        // As in the other metric branches, the field is stored before the loop, so
                        // a listener that reads fps inside its callback sees the value it was
                        // passed.
                        fps = bundle!!.getInt(QPlayerNotifyParamKeys.FPS.value)
                        mQPlayerFPSListeners.forEach { it.onFPSChanged(fps) }
                    }

                    QPlayerNotify.NOTIFY_DETECT_BITRATE -> {
                        biteRate =
                            bundle!!.getLong(QPlayerNotifyParamKeys.BITE_RATE.value)
                        mQPlayerBiteRateListeners.forEach { it.onBiteRateChanged(biteRate) }
                    }

                    QPlayerNotify.NOTIFY_DETECT_DOWNLOADING -> {
                        // DOWNLOAD_BIT and BUFFER_PROGRESS are read from the same bundle and both
                        // stored before the callback, so downloadSpeed and bufferPositon match the
                        // arguments each listener receives.
                        downloadSpeed =
                            bundle!!.getLong(QPlayerNotifyParamKeys.DOWNLOAD_BIT.value)
                        bufferPositon =
                            bundle.getLong(QPlayerNotifyParamKeys.BUFFER_PROGRESS.value)
                        mQPlayerDownloadListeners.forEach {
                            it.onDownloadChanged(
                                downloadSpeed,
                                bufferPositon
                            )
                        }
                    }


                    QPlayerNotify.NOTIFY_INPUT_STREAM_QUALITY_SWITCH_RETRY_LATER -> {
                        // A retry-later notice only informs listeners. Unlike the start, complete,
                        // failed and canceled branches, it leaves both quality structures
                        // untouched.
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value, "")
                        val urlType =
                            QURLType.valueOf(bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value))
                        val newQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.NEW_QUALITY.value)
                        mQPlayerQualityListeners.forEach {
                            it.onQualitySwitchRetryLater(
                                userType ?: "",
                                urlType,
                                newQuality
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_INPUT_STREAM_QUALITY_SWITCH_START -> {

                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value, "")
                        val urlType =
                            QURLType.valueOf(bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value))
                        val oldQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.OLD_QUALITY.value)
                        val newQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.NEW_QUALITY.value)
                        val qualitySerial =
                            bundle.getInt(QPlayerNotifyParamKeys.QUALITY_SERIAL.value)
                        // Each started switch is remembered with the serial the native side
                        // assigned to it. For example, a switch to quality 3 with serial 7 appends
                        // an entry holding quality 3 and serial 7. getSwitchingQuality reads this
                        // list until a complete, failed or canceled notice removes the entry.
                        val quality =
                            QQuality(userType, urlType, newQuality)
                        mSwitchingQualities.add(
                            QPlayerInnerQuality(
                                quality,
                                qualitySerial
                            )
                        )
                        mQPlayerQualityListeners.forEach {
                            it.onQualitySwitchStart(
                                userType,
                                urlType,
                                newQuality,
                                oldQuality
                            )
                        }
                    }

                    // Audio and video render changes share one branch. The new quality becomes the
                    // current one for its user type and URL type, and finished switches are
                    // dropped from the in-flight list.
                    QPlayerNotify.NOTIFY_AUDIO_RENDER_QUALITY_CHANGED, QPlayerNotify.NOTIFY_VIDEO_RENDER_QUALITY_CHANGED -> {


                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value, "")
                        val urlType =
                            QURLType.valueOf(bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value))
                        val oldQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.OLD_QUALITY.value)
                        val newQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.NEW_QUALITY.value)
                        val qualitySerial =
                            bundle.getInt(QPlayerNotifyParamKeys.QUALITY_SERIAL.value)

                        // Recorded before listeners run, so getCurrentQuality called inside
                        // onQualitySwitchComplete already returns newQuality.
                        setCurrentQuality(userType ?: "", urlType, newQuality)
                        val iterator = mSwitchingQualities.iterator()
                        while (iterator.hasNext()) {
                            val quality = iterator.next()
                            // Every pending entry whose serial is at most the reported one is
                            // removed, whatever its user type or URL type. Switches with older
                            // serials stop counting as pending once a later serial has rendered.
                            // For example, pending serials 3, 5 and 8 with a reported serial 5
                            // leave only 8.
                            if (quality.qualitySerial <= qualitySerial) {
                                iterator.remove()
                            }
                        }
                        mQPlayerQualityListeners.forEach {
                            it.onQualitySwitchComplete(
                                userType ?: "",
                                urlType,
                                newQuality,
                                oldQuality
                            )
                        }

                    }

                    // A failed switch does not touch mCurrentQualities, so getCurrentQuality keeps
                    // reporting the quality that was rendering before the attempt.
                    QPlayerNotify.NOTIFY_INPUT_STREAM_QUALITY_SWITCH_FAILED -> {
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value)
                        val urlType =
                            QURLType.valueOf(bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value))
                        val oldQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.OLD_QUALITY.value)
                        val newQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.NEW_QUALITY.value)
                        val qualitySerial =
                            bundle.getInt(QPlayerNotifyParamKeys.QUALITY_SERIAL.value)
                        var innerQuality: QPlayerInnerQuality? = null
                        // Searches from the end, so when several entries share the serial, the
                        // most recently added one is picked. Only that entry is removed; entries
                        // with other serials stay pending.
                        val iterator = mSwitchingQualities.listIterator(mSwitchingQualities.size)
                        while (iterator.hasPrevious()) {
                            val quality: QPlayerInnerQuality = iterator.previous() as QPlayerInnerQuality
                            if (quality.qualitySerial == qualitySerial) {
                                innerQuality = quality
                                break
                            }
                        }
                        // If no entry carries the serial, for instance because a render-quality
                        // notice already cleared it, the list is left as it is and listeners are
                        // still told of the failure.
                        if (innerQuality != null) {
                            mSwitchingQualities.remove(innerQuality)
                        }
                        mQPlayerQualityListeners.forEach {
                            it.onQualitySwitchFailed(
                                userType ?: "",
                                urlType,
                                newQuality,
                                oldQuality
                            )
                        }
                    }

                    // Handled like a failed switch: the matching serial leaves the in-flight list
                    // and the current-quality map is not changed, but listeners get
                    // onQualitySwitchCanceled instead.
                    QPlayerNotify.NOTIFY_INPUT_STREAM_QUALITY_SWITCH_CANCELED -> {
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value)
                        val urlType =
                            QURLType.valueOf(
                                bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value)
                            )
                        val oldQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.OLD_QUALITY.value)
                        val newQuality =
                            bundle.getInt(QPlayerNotifyParamKeys.NEW_QUALITY.value)
                        val qualitySerial =
                            bundle.getInt(QPlayerNotifyParamKeys.QUALITY_SERIAL.value)
                        var innerQuality: QPlayerInnerQuality? = null
                        val iterator =
                            mSwitchingQualities.listIterator(mSwitchingQualities.size)
                        while (iterator.hasPrevious()) {
                            val quality: QPlayerInnerQuality = iterator.previous() as QPlayerInnerQuality
                            if (quality.qualitySerial == qualitySerial) {
                                innerQuality = quality
                                break
                            }
                        }
                        if (innerQuality != null) {
                            mSwitchingQualities.remove(innerQuality)
                        }
                        mQPlayerQualityListeners.forEach {
                            it.onQualitySwitchCanceled(
                                userType ?: "",
                                urlType,
                                newQuality,
                                oldQuality
                            )
                        }
                    }

                    // Reconnect notices carry a retry count and the URL being retried. They only
                    // reach network listeners and change no cached state, and a missing URL or
                    // user type is passed on as an empty string.
                    QPlayerNotify.NOTIFY_INPUT_STREAM_RECONNECT_START -> {
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value)
                        val urlType =
                            QURLType.valueOf(
                                bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value)
                            )
                        val retryTime = bundle.getInt(QPlayerNotifyParamKeys.CONNECT_RETRY_TIME.value)
                        val url = bundle.getString(QPlayerNotifyParamKeys.URL.value)

                        mQIPlayerNetworkListeners.forEach {
                            it.onReconnectStart(userType ?: "", urlType, url ?: "", retryTime)
                        }
                    }

                    QPlayerNotify.NOTIFY_INPUT_STREAM_RECONNECT_END -> {
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value)
                        val urlType =
                            QURLType.valueOf(
                                bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value)
                            )
                        val retryTime = bundle.getInt(QPlayerNotifyParamKeys.CONNECT_RETRY_TIME.value)
                        val url = bundle.getString(QPlayerNotifyParamKeys.URL.value)
                        // The integer NETWORK_ERROR value is converted to an OpenError once,
                        // before the loop, and every listener gets the same object. The open-error
                        // branch below does the same conversion.
                        val networkError = bundle.getInt(QPlayerNotifyParamKeys.NETWORK_ERROR.value)
                        val error = QIPlayerMediaNetworkListener.OpenError.valueOf(networkError)
                        mQIPlayerNetworkListeners.forEach {
                            it.onReconnectEnd(userType ?: "", urlType, url ?: "", retryTime, error)
                        }
                    }

                    QPlayerNotify.NOTIFY_INPUT_STREAM_OPEN_ERROR -> {
                        val userType =
                            bundle!!.getString(QPlayerNotifyParamKeys.USER_TYPE.value)
                        val urlType =
                            QURLType.valueOf(
                                bundle.getInt(QPlayerNotifyParamKeys.URL_TYPE.value)
                            )
                        val url = bundle.getString(QPlayerNotifyParamKeys.URL.value)
                        val networkError = bundle.getInt(QPlayerNotifyParamKeys.NETWORK_ERROR.value)
                        val error = QIPlayerMediaNetworkListener.OpenError.valueOf(networkError)
                        mQIPlayerNetworkListeners.forEach {
                            it.onOpenFailed(userType ?: "", urlType, url ?: "", error)
                        }
                    }

                    QPlayerNotify.NOTIFY_EVENT_SPEED_CHANGE -> {
                        // This local speed shadows the field of the same name, so the notification
                        // is passed on without changing what getSpeed returns; only setSpeed
                        // writes the field. A missing SPEED entry yields 1.
                        val speed = bundle!!.getFloat(QPlayerNotifyParamKeys.SPEED.value, 1f)
                        mQIPlayerSpeedListeners.forEach { it.onSpeedChanged(speed) }
                    }

                    QPlayerNotify.NOTIFY_DECODE_VIDEO_DECODE_TYPE -> {
                        val decodeType = QPlayerDecodeType.valueOf(
                            bundle!!.getInt(QPlayerNotifyParamKeys.DECODE_TYPE.value)
                        )
                        mQIPlayerVideoDecodeTypeListeners.forEach {
                            it.onVideoDecodeByType(
                                decodeType
                            )
                        }
                    }

                    // The decode-type notice and this unsupported-codec notice share one listener
                    // list, so each QIPlayerVideoDecodeListener hears both onVideoDecodeByType and
                    // notSupportCodecFormat.
                    QPlayerNotify.NOTIFY_INPUT_STREAM_NOT_SUPPORT_CODEC_FORMAT -> {
                        val codecId = bundle!!.getInt(QPlayerNotifyParamKeys.CODEC_ID.value)
                        mQIPlayerVideoDecodeTypeListeners.forEach { it.notSupportCodecFormat(codecId) }
                    }

                    QPlayerNotify.NOTIFY_EVENT_LOOP_COMMOND_NOT_ALLOW -> {
                        val commandName = bundle!!.getString(QPlayerNotifyParamKeys.COMMAND_NAME.value)
                        // When the bundle lacks PLAYER_STATE, the integer 0 is passed to
                        // QPlayerState.valueOf; a missing command name becomes an empty string.
                        val playerState = QPlayerState.valueOf(
                            bundle.getInt(QPlayerNotifyParamKeys.PLAYER_STATE.value,
                                0
                            )
                        )
                        mQIPlayerCommandNotAllowListeners.forEach {
                            it.onCommandNotAllow(
                                commandName ?: "",
                                playerState
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_RENDER_TRANSFORMER_NOT_SUPPORT_TRANSFORM_FORMAT -> {
                        mQIPlayerFormatListeners.forEach { it.onFormatNotSupport() }
                    }

                    QPlayerNotify.NOTIFY_AUTHENTICATION_SUCESS -> {
                        mQIPlayerAuthenticationListeners.forEach { it.on_authentication_success() }
                    }

                    QPlayerNotify.NOTIFY_AUTHENTICATION_FAILED -> {

                        mQIPlayerAuthenticationListeners.forEach {
                            // The error type is read inside the loop, so the bundle is unpacked
                            // once per listener. With no listeners registered, it is not read at
                            // all.
                            it.on_authentication_failed(
                                QAuthenticationErrorType.valueOf(
                                    bundle!!.getInt(QPlayerNotifyParamKeys.AUTHENTICATION_ERROR_TYPE.value)
                                ))
                        }
                    }

                    QPlayerNotify.NOTIFY_VIDEO_SEI_DATA -> {
                        val seiData = bundle!!.getByteArray(QPlayerNotifyParamKeys.SEI_DATA.value)
                        // A notice without a byte array is dropped, and SEI listeners are called
                        // only when data is present.
                        if (seiData != null) {
                            mQIPlayerSEIDataListeners.forEach {
                                it.onSEIData(
                                    seiData
                                )
                            }
                        }
                    }

                    QPlayerNotify.NOTIFY_VIDEO_SHOOT_SUCCESS -> {
                        val images =
                            bundle!!.getByteArray(QPlayerNotifyParamKeys.SHOOT_VIDEO_IMAGE.value)
                        val width = bundle.getInt(QPlayerNotifyParamKeys.SHOOT_VIDEO_WIDTH.value)
                        val height =
                            bundle.getInt(QPlayerNotifyParamKeys.SHOOT_VIDEO_HEIGHT.value)
                        val shootVideoType =
                            bundle.getInt(QPlayerNotifyParamKeys.SHOOT_VIDEO_TYPE.value)

                        // Width, height and type are read before this check, but listeners run
                        // only when the image bytes are present. A success notice without them
                        // produces no callback at all, not even onShootFailed.
                        if (images != null) {
                            mQIPlayerShootVideoListeners.forEach {
                                it.onShootSuccessful(
                                    images,
                                    width,
                                    height,
                                    QIPlayerShootVideoListener.ShootVideoType.valueOf(shootVideoType)
                                )
                            }
                        }
                    }

                    QPlayerNotify.NOTIFY_VIDEO_SHOOT_FAILED -> {
                        mQIPlayerShootVideoListeners.forEach {
                            it.onShootFailed()
                        }
                    }

                    QPlayerNotify.NOTIFY_AUDIO_RENDER_MUTE_STATE_CHANGED -> {
                        // Mute is on only when MUTE_STATE equals 1; any other value, including a
                        // missing key read as 0, means unmuted. This is the only place isMute is
                        // written, so isMute() reflects the last notification rather than the last
                        // setMute call.
                        isMute = bundle!!.getInt(QPlayerNotifyParamKeys.MUTE_STATE.value) == 1
                        mQIPlayerAudioListeners.forEach { it.onMuteChanged(isMute()) }
                    }

                    QPlayerNotify.NOTIFY_VIDEO_RENDER_FRAME_SIZE_CHANGED -> {
                        videoWidth = bundle!!.getInt(QPlayerNotifyParamKeys.VIDEO_WIDTH.value)
                        videoHeight = bundle.getInt(QPlayerNotifyParamKeys.VIDEO_HEIGHT.value)

                        mQIPlayerVideoFrameSizeChangeListeners.forEach {
                            it.onVideoFrameSizeChanged(videoWidth, videoHeight)
                        }
                    }

                    QPlayerNotify.NOTIFY_STATE_SEEKING_FAILED -> {
                        mQIPlayerSeekListeners.forEach {
                            it.onSeekFailed()
                        }
                    }

                    QPlayerNotify.NOTIFY_STATE_SEEKING_SUCCESS -> {
                        mQIPlayerSeekListeners.forEach {
                            it.onSeekSuccess()
                        }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_RENDER_TEXT_CHANGED -> {
                        // Stored before the callback, so subtitleText read inside
                        // on_subtitle_text_change matches the argument.
                        subtitleText = bundle!!.getString(QPlayerNotifyParamKeys.SUBTITLE_TEXT.value)
                            ?: subtitlecopy
                        mQIPlayerSubtitleListeners.forEach {
                            it.on_subtitle_text_change(subtitleText)
                        }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_CHANGED -> {
                        // Only NOTIFY_SUBTITLE_CHANGED updates subtitleName. The load and decode
                        // results below report a name to listeners without storing it.
                        subtitleName = bundle!!.getString(QPlayerNotifyParamKeys.SUBTITLE_NAME.value)
                            ?: subtitlecopy
                        mQIPlayerSubtitleListeners.forEach {
                            it.on_subtitle_name_change(
                                subtitleName
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_CLOSE -> {
                        mQIPlayerSubtitleListeners.forEach { it.on_subtitle_close() }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_OPEN -> {
                        mQIPlayerSubtitleListeners.forEach { it.on_subtitle_open() }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_LOAD_RESULT -> {
                        // The name goes into the per-call subtitlecopy, not into subtitleName.
                        // RESULT counts as success only when it equals 1.
                        subtitlecopy =
                            bundle!!.getString(QPlayerNotifyParamKeys.SUBTITLE_NAME.value) ?: subtitlecopy
                        val rst =
                            bundle.getInt(QPlayerNotifyParamKeys.RESULT.value) == 1

                        mQIPlayerSubtitleListeners.forEach {
                            it.on_subtitle_loaded(
                                subtitlecopy,
                                rst
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_SUBTITLE_DECODE_RESULT -> {
                        // Unpacked the same way as the load result, and reported through
                        // on_subtitle_decoded instead.
                        subtitlecopy =
                            bundle!!.getString(QPlayerNotifyParamKeys.SUBTITLE_NAME.value) ?: subtitlecopy
                        val rst =
                            bundle.getInt(QPlayerNotifyParamKeys.RESULT.value) == 1

                        mQIPlayerSubtitleListeners.forEach {
                            it.on_subtitle_decoded(
                                subtitlecopy,
                                rst
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_AUDIO_RENDER_DATA -> {
                        val sampleRate =
                            bundle!!.getInt(QPlayerNotifyParamKeys.SAMPLE_RATE.value)
                        val sampleFormat =
                            QIPlayerAudioDataListener.QSampleFormat.valueOf(
                                bundle.getInt(
                                    QPlayerNotifyParamKeys.SAMPLE_FORMAT.value
                                )
                            )
                        val channelNum =
                            bundle.getInt(QPlayerNotifyParamKeys.CHANNEL_NUM.value)
                        val channelLayout = QIPlayerAudioDataListener.QChannelLayout.valueOf(
                            bundle.getInt(
                                QPlayerNotifyParamKeys.CHANNEL_LAYOUT.value
                            )
                        )
                        // A missing DATA array returns from onNotify itself, so no audio data
                        // listener is called for that notification, even though the format fields
                        // above have already been read.
                        val data = bundle.getByteArray(QPlayerNotifyParamKeys.DATA.value) ?: return

                        mQIPlayerAudioDataListeners.forEach {
                            it.onAudioData(
                                sampleRate,
                                sampleFormat,
                                channelNum,
                                channelLayout,
                                data
                            )
                        }
                    }

                    QPlayerNotify.NOTIFY_VIDEO_RENDER_DATA -> {
                        val width =
                            bundle!!.getInt(QPlayerNotifyParamKeys.VIDEO_WIDTH.value)
                        val height =
                            bundle.getInt(QPlayerNotifyParamKeys.VIDEO_HEIGHT.value)
                        val videoType =
                            QIPlayerVideoDataListener.QVideoDataType.valueOf(
                                bundle.getInt(
                                    QPlayerNotifyParamKeys.VIDEO_TYPE.value
                                )
                            )
                        // As with audio, a notice without DATA ends the handling early and no
                        // video data listener runs. Width and height here describe this frame only
                        // and do not update videoWidth or videoHeight.
                        val data = bundle.getByteArray(QPlayerNotifyParamKeys.DATA.value) ?: return

                        mQIPlayerVideoDataListeners.forEach {
                            it.onVideoData(
                                data,
                                width,
                                height,
                                videoType
                            )
                        }
                    }


                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Called only from the prepare branch of the inner state listener.
     */
    private fun clearCurrentQualities() {
        mCurrentQualities.clear()
    }

    /**
     * Keeps a two-level map from user type to URL type to quality. The inner map is created on the
     * first quality recorded for a user type. A later render for another URL type of the same user
     * type adds an entry, and a repeated one overwrites the old value.
     */
    private fun setCurrentQuality(userType: String, urlType: QURLType, quality: Int) {
        if (!mCurrentQualities.containsKey(userType)) {
            mCurrentQualities[userType] = HashMap()
        }
        mCurrentQualities[userType]?.set(urlType, quality)
    }

    /**
     * Listener lists are ArrayLists, so callbacks run in the order listeners were added, and
     * adding the same listener twice makes it receive each callback twice.
     */
    fun addPlayerAudioListener(listener: QIPlayerAudioListener) {
        mQIPlayerAudioListeners.add(listener)
    }

    fun addPlayerAuthenticationListener(listener: QIPlayerAuthenticationListener) {
        mQIPlayerAuthenticationListeners.add(listener)
    }

    fun addPlayerBiteRateChangeListener(listener: QIPlayerBiteRateListener) {
        mQPlayerBiteRateListeners.add(listener)
    }

    fun addPlayerBufferingChangeListener(listener: QIPlayerBufferingListener) {
        mQPlayerBufferingListeners.add(listener)
    }

    fun addPlayerCommandNotAllowListener(listener: QIPlayerCommandNotAllowListener) {
        mQIPlayerCommandNotAllowListeners.add(listener)
    }

    fun addPlayerDownloadChangeListener(listener: QIPlayerDownloadListener) {
        mQPlayerDownloadListeners.add(listener)
    }

    fun addPlayerFPSChangeListener(listener: QIPlayerFPSListener) {
        mQPlayerFPSListeners.add(listener)
    }

    fun addPlayerFormatListener(listener: QIPlayerFormatListener) {
        mQIPlayerFormatListeners.add(listener)
    }

    fun addPlayerMediaNetworkListener(listener: QIPlayerMediaNetworkListener) {
        mQIPlayerNetworkListeners.add(listener)
    }

    fun addPlayerProgressChangeListener(listener: QIPlayerProgressListener) {
        mQPlayerProgressListeners.add(listener)
    }

    fun addPlayerQualityListener(listener: QIPlayerQualityListener) {
        mQPlayerQualityListeners.add(listener)
    }

    fun addPlayerSEIDataListener(listener: QIPlayerSEIDataListener) {
        mQIPlayerSEIDataListeners.add(listener)
    }

    fun addPlayerSeekListener(listener: QIPlayerSeekListener) {
        mQIPlayerSeekListeners.add(listener)
    }

    fun addPlayerShootVideoListener(listener: QIPlayerShootVideoListener) {
        mQIPlayerShootVideoListeners.add(listener)
    }

    fun addPlayerSpeedChangeListener(listener: QIPlayerSpeedListener) {
        mQIPlayerSpeedListeners.add(listener)
    }

    fun addPlayerSubtitleListener(listener: QIPlayerSubtitleListener) {
        mQIPlayerSubtitleListeners.add(listener)
    }

    fun addPlayerVideoDecodeTypeListener(listener: QIPlayerVideoDecodeListener) {
        mQIPlayerVideoDecodeTypeListeners.add(listener)
    }

    fun addPlayerVideoFrameSizeChangeListener(listener: QIPlayerVideoFrameSizeChangeListener) {
        mQIPlayerVideoFrameSizeChangeListeners.add(listener)
    }

    /**
     * Looks up the quality last recorded by a render-quality notification. If the user type has no
     * map, or its map has no entry for urlType, the also block returns INVALID_QUALITY_ID (-1) at
     * once; otherwise the stored value is read again and returned. For example, after a render
     * change to 2 for user type "a" and some URL type, that pair gives 2 and any other pair gives
     * -1.
     */
    fun getCurrentQuality(userType: String, urlType: QURLType): Int {
        return if (mCurrentQualities[userType]?.get(urlType).also {
                if (it == null) {
                    return INVALID_QUALITY_ID
                }
            } == null) {
            INVALID_QUALITY_ID
        } else mCurrentQualities[userType]?.get(
            urlType
        )!!
    }

    /**
     * Returns the value last passed to setSpeed, starting at 1.0; speed-change notifications do
     * not alter it.
     */
    fun getSpeed(): Float {
        return speed
    }

    /**
     * Scans every in-flight switch for the given user type and URL type and keeps the one with the
     * highest serial, so the most recent request wins. For example, pending entries with serial 4
     * and quality 1 and with serial 6 and quality 3 for the same pair give 3. With no match the
     * result is INVALID_QUALITY_ID.
     */
    fun getSwitchingQuality(userType: String, urlType: QURLType): Int {
        var quality: QPlayerInnerQuality? = null
        val iterator: Iterator<QPlayerInnerQuality> = mSwitchingQualities.iterator()
        while (iterator.hasNext()) {
            val temp: QPlayerInnerQuality = iterator.next()
            if (temp.quality.userType == userType && temp.quality.urlType == urlType) {
                if (quality == null) {
                    quality = temp
                } else if (quality.qualitySerial < temp.qualitySerial) {
                    quality = temp
                }
            }
        }
        return quality?.quality?.quality ?: INVALID_QUALITY_ID
    }

    /**
     * Reads the flag set by NOTIFY_AUDIO_RENDER_MUTE_STATE_CHANGED. It starts false, and a setMute
     * call does not change it by itself.
     */
    fun isMute(): Boolean {
        return isMute
    }

    /**
     * Each removeAll method empties one list and leaves the cached values and the quality state
     * unchanged.
     */
    fun removeAllPlayerAudioListeners() {
        mQIPlayerAudioListeners.clear()
    }

    fun removeAllPlayerAuthentications() {
        mQIPlayerAuthenticationListeners.clear()
    }

    fun removeAllPlayerBiteRateChangeListener() {
        mQPlayerBiteRateListeners.clear()
    }

    fun removeAllPlayerBufferingChangeListener() {
        mQPlayerBufferingListeners.clear()
    }

    fun removeAllPlayerCommandNotAllowListener() {
        mQIPlayerCommandNotAllowListeners.clear()
    }

    fun removeAllPlayerDownloadChangeListener() {
        mQPlayerDownloadListeners.clear()
    }

    fun removeAllPlayerFPSChangeListener() {
        mQPlayerFPSListeners.clear()
    }

    fun removeAllPlayerFormatListeners() {
        mQIPlayerFormatListeners.clear()
    }

    fun removeAllPlayerMediaNetworkListener() {
        mQIPlayerNetworkListeners.clear()
    }

    fun removeAllPlayerProgressChangeListener() {
        mQPlayerProgressListeners.clear()
    }

    fun removeAllPlayerQualityListener() {
        mQPlayerQualityListeners.clear()
    }

    fun removeAllPlayerSEIDataListeners() {
        mQIPlayerSEIDataListeners.clear()
    }

    fun removeAllPlayerSeekListeners() {
        mQIPlayerSeekListeners.clear()
    }

    fun removeAllPlayerShootVideoListeners() {
        mQIPlayerShootVideoListeners.clear()
    }

    fun removeAllPlayerSpeedChangeListener() {
        mQIPlayerSpeedListeners.clear()
    }

    fun removeAllPlayerSubtitleListeners() {
        mQIPlayerSubtitleListeners.clear()
    }

    fun removeAllPlayerVideoDecodeTypeListener() {
        mQIPlayerVideoDecodeTypeListeners.clear()
    }

    fun removeAllPlayerVideoFrameSizeChangeListeners() {
        mQIPlayerVideoFrameSizeChangeListeners.clear()
    }

    /**
     * ArrayList.remove drops only the first matching occurrence, so a listener added twice must be
     * removed twice to stop all its callbacks. Removing one that was never added does nothing.
     */
    fun removePlayerAudioListener(listener: QIPlayerAudioListener) {
        mQIPlayerAudioListeners.remove(listener)
    }

    fun removePlayerAuthenticationListener(listener: QIPlayerAuthenticationListener) {
        mQIPlayerAuthenticationListeners.remove(listener)
    }

    fun removePlayerBiteRateChangeListener(listener: QIPlayerBiteRateListener) {
        mQPlayerBiteRateListeners.remove(listener)
    }

    fun removePlayerBufferingChangeListener(listener: QIPlayerBufferingListener) {
        mQPlayerBufferingListeners.remove(listener)
    }

    fun removePlayerCommandNotAllowListener(listener: QIPlayerCommandNotAllowListener) {
        mQIPlayerCommandNotAllowListeners.remove(listener)
    }

    fun removePlayerDownloadChangeListener(listener: QIPlayerDownloadListener) {
        mQPlayerDownloadListeners.remove(listener)
    }

    fun removePlayerFPSChangeListener(listener: QIPlayerFPSListener) {
        mQPlayerFPSListeners.remove(listener)
    }

    fun removePlayerFormatListener(listener: QIPlayerFormatListener) {
        mQIPlayerFormatListeners.remove(listener)
    }

    fun removePlayerMediaNetworkListener(listener: QIPlayerMediaNetworkListener) {
        mQIPlayerNetworkListeners.remove(listener)
    }

    fun removePlayerProgressChangeListener(listener: QIPlayerProgressListener) {
        mQPlayerProgressListeners.remove(listener)
    }

    fun removePlayerQualityListener(listener: QIPlayerQualityListener) {
        mQPlayerQualityListeners.remove(listener)
    }

    fun removePlayerSEIDataListener(listener: QIPlayerSEIDataListener) {
        mQIPlayerSEIDataListeners.remove(listener)
    }

    fun removePlayerSeekListener(listener: QIPlayerSeekListener) {
        mQIPlayerSeekListeners.remove(listener)
    }

    fun removePlayerShootVideoListener(listener: QIPlayerShootVideoListener) {
        mQIPlayerShootVideoListeners.remove(listener)
    }

    fun removePlayerSpeedChangeListener(listener: QIPlayerSpeedListener) {
        mQIPlayerSpeedListeners.remove(listener)
    }

    fun removePlayerSubtitleListener(listener: QIPlayerSubtitleListener) {
        mQIPlayerSubtitleListeners.remove(listener)
    }

    fun removePlayerVideoDecodeTypeListener(listener: QIPlayerVideoDecodeListener) {
        mQIPlayerVideoDecodeTypeListeners.remove(listener)
    }

    fun removePlayerVideoFrameSizeChangeListener(listener: QIPlayerVideoFrameSizeChangeListener) {
        mQIPlayerVideoFrameSizeChangeListeners.remove(listener)
    }

    /**
     * The field is set before the native call and kept even when the call returns false, so
     * getSpeed reports the requested speed rather than a confirmed one.
     */
    override fun setSpeed(speed: Float): Boolean {
        this.speed = speed
        return mQPlayerJNI.setSpeed(speed)
    }

    /**
     * Returns false without calling the native side when the requested quality already equals the
     * one recorded for this user type and URL type. If nothing is recorded, as right after a
     * prepare, the stored value is null, the comparison fails and the request is forwarded. A
     * switch that is only in flight does not count, so asking twice for the same pending quality
     * forwards both requests.
     */
    override fun switchQuality(
        userType: String,
        urlType: QURLType,
        quality: Int,
        immediately: Boolean
    ): Boolean {
        return if (mCurrentQualities[userType]?.get(urlType).also {
                if (it == quality) {
                    return false
                }
            } == quality) {
            false
        } else mQPlayerJNI.switchQuality(userType, urlType, quality, immediately)
    }

    /**
     * State listeners are not kept in this class: registration and removal go straight to the JNI
     * wrapper, unlike the other listener kinds handled above.
     */
    override fun addPlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mQPlayerJNI.addPlayerStateChangeListener(listener)
    }

    override fun forceAuthenticationFromNetwork(): Boolean {
        return mQPlayerJNI.forceAuthenticationFromNetwork()
    }

    /**
     * This method and the other commands from here down pass straight through and return the
     * wrapper's result unchanged. None of them updates the cached fields, which change only
     * through notifications.
     */
    override fun init(context: Context): Boolean {
        return mQPlayerJNI.init(context)
    }

    override fun pauseRender(): Boolean {
        return mQPlayerJNI.pauseRender()
    }

    override fun playMediaItem(mediaItem: QMediaItemContext): Boolean {
        return mQPlayerJNI.playMediaItem(mediaItem)
    }

    override fun playMediaModel(mediaModel: QMediaModel, startPos: Long): Boolean {
        return mQPlayerJNI.playMediaModel(mediaModel, startPos)
    }

    override fun release(): Boolean {
        return mQPlayerJNI.release()
    }

    override fun removeAllPlayerStateChangeListener() {
        mQPlayerJNI.removeAllPlayerStateChangeListener()
    }

    override fun removePlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mQPlayerJNI.removePlayerStateChangeListener(listener)
    }

    override fun resumeRender(): Boolean {
        return mQPlayerJNI.resumeRender()
    }

    override fun seek(position: Long): Boolean {
        return mQPlayerJNI.seek(position)
    }

    override fun setDecodeType(type: QPlayerSetting.QPlayerDecoder): Boolean {
        return mQPlayerJNI.setDecodeType(type)
    }

    override fun setLogLevel(level: QLogLevel): Boolean {
        return mQPlayerJNI.setLogLevel(level)
    }

    /**
     * Returns the native result; isMute() stays as it was until a mute-state notification arrives.
     */
    override fun setMute(is_mute: Boolean): Boolean {
        return mQPlayerJNI.setMute(is_mute)
    }

    override fun setSEIEnable(enable: Boolean): Boolean {
        return mQPlayerJNI.setSEIEnable(enable)
    }

    override fun setSeekMode(mode: QPlayerSetting.QPlayerSeek): Boolean {
        return mQPlayerJNI.setSeekMode(mode)
    }

    override fun setStartAction(action: QPlayerSetting.QPlayerStart): Boolean {
        return mQPlayerJNI.setStartAction(action)
    }

    override fun setSubtitle(subtitleName: String): Boolean {
        return mQPlayerJNI.setSubtitle(subtitleName)
    }

    override fun setSubtitleEnable(enable: Boolean): Boolean {
        return mQPlayerJNI.setSubtitleEnable(enable)
    }

    override fun shootVideo(): Boolean {
        return mQPlayerJNI.shootVideo()
    }

    override fun stop(): Boolean {
        return mQPlayerJNI.stop()
    }

    companion object {
        /**
         * Sentinel returned by getCurrentQuality and getSwitchingQuality when no quality is known;
         * -0x1 is -1.
         */
        const val INVALID_QUALITY_ID = -0x1
    }
}
