/*
 * Wraps a native media player behind a Kotlin object that holds the native handle returned by
 * nativeInit in mNativePlayerPointer. Each control method refuses to act and returns false while
 * that handle is 0, and otherwise forwards its arguments, with enums turned into their int values,
 * to a matching external function. Calls must go in order: construct, call init(context), use the
 * controls, then call release and unInit. Native callbacks post state and notify events to a
 * main-looper Handler. That handler records the current state, fans the event out to the listener
 * lists, and starts the screen render thread when the state reaches INIT.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.Log
import android.view.Surface
import androidx.annotation.RequiresApi

/**
 * Takes the log level, local storage directory and author id, which are passed to nativeInit.
 * soPath goes to the library loader during construction.
 */
class QPlayerJNI(
    private var mLogLevel: QLogLevel,
    private val mLocalStorageDir: String,
    private val mAuthorId: String,
    soPath: String?
) :
    QIPlayerStateChangeListenerCollection,
    QIPlayerControlHandler, QIPlayerRenderHandler {
    /**
     * These values are the Message.what codes that tell the two kinds of native event apart once
     * they reach mPlayerHandler.
     */
    enum class MessageIdentify(val value: Int) {
        PLAYER_STATE_CHANGE(1),
        PLAYER_NOTIFIY(2),
    }

    companion object {
        const val TAG = "QPlayerJNI"
        /**
         * This index into the current thread's stack trace is used by log to pick the frame whose
         * file name and line number prefix the message.
         */
        private const val LOG_STACK_TRACE_INDEX = 3
    }

    /**
     * The network monitor is created and started only after a successful nativeInit, and unInit
     * stops it and sets it back to null.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var mNetworkStateMonitor: QNetworkStateMonitor? = null
    private var mWakeLock: PowerManager.WakeLock? = null
    /**
     * These are plain ArrayLists with no duplicate check, so a listener added twice is called
     * twice. They are iterated on the main thread inside mPlayerHandler.
     */
    private val mPlayerStateChangeListeners: MutableList<QIPlayerStateChangeListener>
    private val mPlayerNotifiyListeners: MutableList<QIPlayerNotifyListener>
    /**
     * The state starts as NONE, and only mPlayerHandler changes it, always before any listener
     * hears of the change.
     */
    private var mCurrentPlayerState: QPlayerState
    /**
     * The render thread is started by mPlayerHandler when the state becomes INIT and stopped by
     * release.
     */
    private val mQScreenRenderThread: QScreenRenderThread
    /**
     * A value of 0 means there is no live native player. Every guard in the control methods tests
     * this value, and unInit sets it back to 0.
     */
    private var mNativePlayerPointer: Long

    /**
     * The native library must be loaded here, before any external function runs. The remaining
     * fields get their empty starting values.
     */
    init {
        QPlayerSoLoader.load(soPath)
        mPlayerStateChangeListeners = ArrayList<QIPlayerStateChangeListener>()
        mPlayerNotifiyListeners = ArrayList<QIPlayerNotifyListener>()
        mCurrentPlayerState = QPlayerState.NONE
        mQScreenRenderThread = QScreenRenderThread(this)
        mNativePlayerPointer = 0
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init(context: Context): Boolean {
        if (mNativePlayerPointer != 0L) {
            return false
        }
        val deviceIDHelper = QDeviceIDHelper(context)
        val play_Device_ID = deviceIDHelper.getDeviceID()
        val play_Device_Model = Build.MODEL
        val play_Device_Manufacturer = Build.MANUFACTURER
        val play_OS_Version = Build.VERSION.RELEASE
        val play_API_Level = Build.VERSION.SDK_INT
        mNativePlayerPointer = nativeInit(
            play_Device_ID,
            play_Device_Model,
            play_Device_Manufacturer,
            play_OS_Version,
            play_API_Level,
            "1.3.2",
            getPacketName(context),
            "",
            mAuthorId,
            mLogLevel.level,
            mLocalStorageDir
        )
        if (mNativePlayerPointer == 0L) {
            return false
        }
        mNetworkStateMonitor = QNetworkStateMonitor(context)
        mNetworkStateMonitor!!.start(mNetworkStateChangeListener)
        return mNativePlayerPointer != 0L
    }

    /**
     * The native side is freed before the handle is zeroed, so any later control call returns
     * false. After that, the network monitor is stopped. The result is false only when the player
     * was never initialized.
     */
    fun unInit(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        nativeUninit(mNativePlayerPointer)
        mNativePlayerPointer = 0
        if (mNetworkStateMonitor != null) {
            mNetworkStateMonitor!!.stop()
            mNetworkStateMonitor = null
        }
        Log.i(TAG, "android platform unInit")
        return true
    }

    /**
     * The application's package name is what init sends to the native side as the app id.
     */
    private fun getPacketName(context: Context): String {
        return context.applicationInfo.packageName
    }

    /**
     * This method and the setters after it share one shape. They return false before init, and
     * otherwise return whatever the native call reports.
     */
    override fun setBlindType(type: QPlayerSetting.QPlayerBlind): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetBlindType(mNativePlayerPointer, type.value)
    }

    override fun setDecodeType(type: QPlayerSetting.QPlayerDecoder): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetDecoderType(mNativePlayerPointer, type.value)
    }

    override fun setSubtitleEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSubtitleEnable(mNativePlayerPointer, enable)
    }

    override fun setSubtitle(subtitleName: String): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSubtitle(mNativePlayerPointer, subtitleName)
    }

    override fun setMute(is_mute: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetMute(mNativePlayerPointer, is_mute)
    }

    /**
     * The level is stored only after the handle check passes, so a call made before init leaves
     * mLogLevel unchanged.
     */
    override fun setLogLevel(level: QLogLevel): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        mLogLevel = level
        return nativeSetLogLevel(mNativePlayerPointer, level.level)
    }

    override fun setSpeed(speed: Float): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSpeed(mNativePlayerPointer, speed)
    }

    override fun setStartAction(action: QPlayerSetting.QPlayerStart): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetStartAction(mNativePlayerPointer, action.value)
    }

    /**
     * startPos is passed to the native play call without change. The result is true only when
     * nativePlay succeeds.
     */
    override fun playMediaModel(mediaModel: QMediaModel, startPos: Long): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        if (nativePlay(mNativePlayerPointer, mediaModel, startPos)) {
            return true
        }
        return false
    }

    /**
     * The item is identified by the native pointer held in its own JNI wrapper, not by the Kotlin
     * object.
     */
    override fun playMediaItem(mediaItem: QMediaItemContext): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        if (nativePlayMediaItem(mNativePlayerPointer, mediaItem.mQPlayMediaJNI.mNativePlayMediaPointer)) {
            return true
        }
        return false
    }

    override fun setRenderRatio(ratio: QPlayerSetting.QPlayerRenderRatio): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetRenderRatio(mNativePlayerPointer, ratio.value)
    }

    /**
     * A null surface is passed to the native side unchanged, and the native function receives it
     * typed as Any?.
     */
    override fun setSurface(surface: Surface?): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSurfaceHolder(mNativePlayerPointer, surface)
    }

    override fun setSeekMode(mode: QPlayerSetting.QPlayerSeek): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSeekMode(mNativePlayerPointer, mode.value)
    }

    override fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetPanoramaViewRotate(mNativePlayerPointer, rotateX, rotateY)
    }

    override fun setPanoramaViewScale(scale: Float): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetPanoramaViewScale(mNativePlayerPointer, scale)
    }

    override fun setSEIEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSetSEIEnable(mNativePlayerPointer, enable)
    }

    /**
     * The width and height are forwarded as given; nothing on the Kotlin side checks them.
     */
    override fun synchSurfaceSize(width: Int, height: Int): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSynchSurfaceSize(mNativePlayerPointer, width, height)
    }

    /**
     * The native call always receives true as its source argument.
     */
    override fun shootVideo(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeShootVideo(mNativePlayerPointer, true)
    }

    /**
     * The URL type is sent as its int value. The user type, quality and immediately flag go
     * through unchanged.
     */
    override fun switchQuality(userType: String, urlType: QURLType, quality: Int, immediately: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSwitchQuality(mNativePlayerPointer, userType, urlType.value, quality, immediately)
    }

    override fun forceAuthenticationFromNetwork(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeForceAuthenticationFromNetwork(mNativePlayerPointer)
    }

    override fun seek(position: Long): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeSeek(mNativePlayerPointer, position)
    }

    override fun stop(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeStop(mNativePlayerPointer)
    }

    /**
     * The render thread is stopped whether or not the native release succeeded, and the native
     * result is returned. The handle stays non-zero, so unInit is still needed to free the native
     * player.
     */
    override fun release(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        val released = nativeRelease(mNativePlayerPointer)
        mQScreenRenderThread.stopRender()
        return released
    }

    override fun pauseRender(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativePauseRender(mNativePlayerPointer)
    }

    override fun resumeRender(): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeResumeRender(mNativePlayerPointer)
    }

    /**
     * This is public but not part of the handler interfaces. It forwards one frame timestamp in
     * nanoseconds to the native renderer.
     */
    fun renderOneFrame(frameTimeNanos: Long): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        return nativeRenderOneFrame(mNativePlayerPointer, frameTimeNanos)
    }

    /**
     * Forwards each network state change to the native player as its int value and logs it. Unlike
     * the control methods, it does not check the handle first.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val mNetworkStateChangeListener: QINetworkStateChangeListener =
        object : QINetworkStateChangeListener {
            override fun onNetworkStateChanged(state: QINetworkStateChangeListener.QNetworkState) {
                nativeSyncNetworkType(mNativePlayerPointer, state.value)
                Log.d(TAG, "onNetworkStateChanged:$state")
            }
        }

    /**
     * State listeners are public through the collection interface. Notify listeners can only be
     * added or removed from inside the module.
     */
    override fun addPlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mPlayerStateChangeListeners.add(listener)
    }

    internal fun addPlayerNotifyListener(listener: QIPlayerNotifyListener) {
        mPlayerNotifiyListeners.add(listener)
    }

    override fun removePlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mPlayerStateChangeListeners.remove(listener)
    }

    override fun removeAllPlayerStateChangeListener() {
        mPlayerStateChangeListeners.clear()
    }

    internal fun removePlayerNotifyListener(listener: QIPlayerNotifyListener) {
        mPlayerNotifiyListeners.remove(listener)
    }

    internal fun removeAllPlayerNotifyListener() {
        mPlayerNotifiyListeners.clear()
    }

    /**
     * This must be assigned before the first state-change message is handled. mPlayerHandler calls
     * it unconditionally, and an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mInnerPlayerStateChangeListener: QIPlayerStateChangeListener

    internal fun setAudioDataCallbackEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }

        return nativeSetAudioDataCallbackEnable(mNativePlayerPointer, enable)
    }

    internal fun setVideoDataCallbackEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }

        return nativeSetVideoDataCallbackEnable(mNativePlayerPointer, enable)
    }

    /**
     * Returns false, dropping the message, before init. On success the native side receives the
     * level's int value and the prefixed text.
     */
    fun log(level: QLogLevel, log: String): Boolean {
        if (mNativePlayerPointer == 0L) {
            return false
        }
        // Prefix the message with the thread id and the caller's file and line
        val stackTraceElement: StackTraceElement? = Thread.currentThread().stackTrace[LOG_STACK_TRACE_INDEX]
        var position = ""
        if (stackTraceElement != null) {
            position = "T" + Thread.currentThread().id + " " + stackTraceElement.fileName + " L" +
                    stackTraceElement.lineNumber.toString() + " "
        }
        return nativeLog(mNativePlayerPointer, level.level, position + log)
    }

    /**
     * These are JNI entry points resolved from the library loaded in the constructor. Every one
     * except nativeInit takes the handle that nativeInit returned.
     */
    private external fun nativeInit(
        deviceId: String,
        deviceModel: String,
        deviceManufacturer: String,
        osVersion: String,
        apiLevel: Int,
        qplayer2Version: String,
        appId: String,
        appVersion: String,
        authorId: String,
        logLevel: Int,
        localStorageDir: String
    ): Long
    private external fun nativeUninit(nativePlayerPointer: Long): Boolean
    private external fun nativePlay(nativePlayerPointer: Long, mediaModel: QMediaModel?, startPos: Long): Boolean
    private external fun nativePlayMediaItem(nativePlayerPointer: Long, nativeMediaItemPointer: Long): Boolean
    private external fun nativePause(nativePlayerPointer: Long): Boolean
    private external fun nativeResume(nativePlayerPointer: Long): Boolean
    private external fun nativeStop(nativePlayerPointer: Long): Boolean
    private external fun nativeSeek(nativePlayerPointer: Long, position: Long): Boolean
    private external fun nativeSetDecoderType(nativePlayerPointer: Long, type: Int): Boolean
    private external fun nativeSetVideoDataCallbackType(nativePlayerPointer: Long, type: Int): Boolean
    private external fun nativeSetAudioDataCallbackEnable(nativePlayerPointer: Long, enable: Boolean): Boolean

    private external fun nativeSetVideoDataCallbackEnable(nativePlayerPointer: Long, enable: Boolean): Boolean
    private external fun nativeSetVolume(nativePlayerPointer: Long, volume: Int): Boolean

    private external fun nativePauseRender(nativePlayerPointer: Long): Boolean

    private external fun nativeResumeRender(nativePlayerPointer: Long): Boolean

    private external fun nativeRenderOneFrame(nativePlayerPointer: Long, frameTimeNanos: Long): Boolean

    private external fun nativeSetMute(nativePlayerPointer: Long, mute: Boolean): Boolean
    private external fun nativeSetLogLevel(nativePlayerPointer: Long, level: Int): Boolean
    private external fun nativeSetSpeed(nativePlayerPointer: Long, speed: Float): Boolean
    private external fun nativeSetStartAction(nativePlayerPointer: Long, mode: Int): Boolean
    private external fun nativeSetSubtitleEnable(nativePlayerPointer: Long, enable: Boolean): Boolean
    private external fun nativeSetSubtitle(nativePlayerPointer: Long, subtitleName: String): Boolean
    private external fun nativeSetRenderRatio(nativePlayerPointer: Long, ratio: Int): Boolean
    private external fun nativeSetSurfaceHolder(nativePlayerPointer: Long, surfaceHolder: Any?): Boolean

    private external fun nativeSetSeekMode(nativePlayerPointer: Long, mode: Int): Boolean

    private external fun nativeSetPanoramaViewRotate(nativePlayerPointer: Long, rotateX: Float, rotateY: Float): Boolean

    private external fun nativeSetPanoramaViewScale(nativePlayerPointer: Long, scale: Float): Boolean

    private external fun nativeSetBlindType(nativePlayerPointer: Long, type: Int): Boolean

    private external fun nativeSetSEIEnable(nativePlayerPointer: Long, enable: Boolean): Boolean

    private external fun nativeSynchSurfaceSize(nativePlayerPointer: Long, width: Int, height: Int): Boolean
    private external fun nativeRelease(nativePlayerPointer: Long): Boolean
    private external fun nativeSyncNetworkType(nativePlayerPointer: Long, type: Int): Boolean
    private external fun nativeLog(nativePlayerPointer: Long, level: Int, log: String): Boolean
    private external fun nativeSwitchQuality(
        nativePlayerPointer: Long,
        userType: String,
        urlType: Int,
        quality: Int,
        immediately: Boolean
    ): Boolean

    private external fun nativeForceAuthenticationFromNetwork(nativePlayerPointer: Long) : Boolean

    private external fun nativeShootVideo(nativePlayerPointer: Long, source: Boolean): Boolean

    /**
     * Called from native code, on whatever thread that code uses. The int state is converted with
     * QPlayerState.valueOf and posted to the main-thread handler rather than delivered in place.
     */
    private fun onStateChangedFromNative(player_state: Int) {
        var msg = mPlayerHandler.obtainMessage(MessageIdentify.PLAYER_STATE_CHANGE.value)
        msg.obj = QPlayerState.valueOf(player_state)
        mPlayerHandler.sendMessage(msg)
    }

    /**
     * The notify code is converted with QPlayerNotify.valueOf. The optional bundle travels as the
     * message data, so listeners may receive null.
     */
    private fun onNotifyFromNative(notify: Int, bundle: Bundle?) {
        var msg = mPlayerHandler.obtainMessage(MessageIdentify.PLAYER_NOTIFIY.value)
        msg.obj = QPlayerNotify.valueOf(notify)
        msg.data = bundle
        mPlayerHandler.sendMessage(msg)
    }

    /**
     * Bound to the main looper, so all state and notify listeners run on the main thread in the
     * order the native events were posted.
     */
    private val mPlayerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(mesage: Message) {
            if (mesage.what == MessageIdentify.PLAYER_STATE_CHANGE.value) {
                var state = mesage.obj as QPlayerState
                // The state is stored first, so any listener reading the player's state sees the
                // new value. The inner listener is always told before the public ones.
                mCurrentPlayerState = state
                this@QPlayerJNI.mInnerPlayerStateChangeListener.onStateChanged(mCurrentPlayerState)

                for (listener in mPlayerStateChangeListeners) {
                    listener.onStateChanged(mCurrentPlayerState)
                }
                // This runs on every transition into INIT, not only the first one.
                if (QPlayerState.INIT == state) {
                    mQScreenRenderThread.startRender()
                }
            } else if (mesage.what == MessageIdentify.PLAYER_NOTIFIY.value) {
                var notify = mesage.obj as QPlayerNotify

                // Each notify listener receives the converted code and the bundle that came with
                // it. Notify events do not change mCurrentPlayerState.
                for (listener in mPlayerNotifiyListeners) {
                    listener.onNotify(notify, mesage.data)
                }
            }
        }
    }
}
