/*
 * Wraps a native media item behind a Long handle. The init block loads the native library and
 * creates the native object, the control and log methods forward to it, and unInit releases it.
 * Each native-backed method checks the handle first and returns false once it is 0. Native code
 * reports back through onStateChangedFromNative and onNotifyFromNative, which post enum values to
 * a main-looper Handler that fans them out to the registered listeners.
 */
package com.qiniu.qmedia.component.player

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * mModel and mStartPos are fixed at construction and handed to native code on each start call.
 */
internal class QMediaItemJNI(private  val mModel: QMediaModel, private val mStartPos:Long,
                             logLevel: QLogLevel,localStorageDir: String, soPath: String?) :
    QIMediaItemStateChangeListenerCollection , QIMediaItemControlHandler ,
    QIMediaItemUsedHandler, QIMediaItemLogHandler
{
    // Last state delivered through the Handler; written only in handleMessage, and NONE until
    // native code reports a state.
    private var mCurrentState = QMediaItemState.NONE
    private val mMediaItemStateChangeListeners = mutableListOf<QIMediaItemStateChangeListener>()
    private val mMediaItemNotifiyListeners = mutableListOf<QIMediaItemNotifyListener>()

    private var mLogLevel:QLogLevel = logLevel

    // Message ids for the two kinds of native callback; handleMessage ignores a message with any
    // other id.
    enum class MessageIdentify(val value :Int)
    {
        PLAY_MEDIA_STATE_CHANGE(1),
        PLAY_MEDIA_NOTIFIY(2),
    }
    // Bound to the main looper, so listeners run on the main thread whichever thread the native
    // callback came from; the enum travels in msg.obj and the notify payload in msg.data.
    private val  mPlayerHandler =  object: Handler(Looper.getMainLooper()){
        override  fun handleMessage(msg: Message){
            when(msg.what)
            {
                MessageIdentify.PLAY_MEDIA_STATE_CHANGE.value ->
                {
                    val state = msg.obj as QMediaItemState
                    // Stored before listeners run, so each listener sees the same value as
                    // mCurrentState.
                    mCurrentState = state
                    for (listener in mMediaItemStateChangeListeners.iterator())
                    {
                        listener.onStateChanged(mCurrentState)
                    }
                }
                MessageIdentify.PLAY_MEDIA_NOTIFIY.value ->
                {
                    val notify = msg.obj as QMediaItemNotify
                    val notifyBundle = msg.data
                    for (listener in mMediaItemNotifiyListeners.iterator())
                    {
                        listener.onNotify(notify, notifyBundle)
                    }
                }
            }
        }

    }

    //native 的指针
    internal var mNativePlayMediaPointer:Long = 0

    // runs after the handler exists so that native callbacks can be delivered
    init {
        // Runs before nativeInit, as external functions resolve only once their library is loaded.
        QPlayerSoLoader.load(soPath)
        val deviceId = ""
        val deviceModel = Build.MODEL
        val deviceManufacturer = Build.MANUFACTURER
        val systemVersion = Build.VERSION.RELEASE
        val apiLevel =  Build.VERSION.SDK_INT
        val appId = ""
        val appVersion = ""
        val userId = ""

        // Each later native call takes this handle as its first argument; while it is 0 those
        // calls are skipped and return false.
        mNativePlayMediaPointer = nativeInit(
            deviceId, deviceModel, deviceManufacturer,
            systemVersion, apiLevel, appId, appVersion,
            userId, logLevel.level,localStorageDir
        )
    }

    // Frees the native object at most once: the first call zeroes the handle, and after that this
    // and every other native-backed method return false.
    fun unInit(): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        nativeUnInit(mNativePlayMediaPointer)
        mNativePlayMediaPointer = 0L
        return true
    }

    @Suppress("unused")
    //called from native
    private fun onNotifyFromNative(value: Int, bundle:Bundle)
    {
        // Unknown codes become NONE instead of failing; the message is posted, so this returns
        // without waiting for listeners.
        val notify = QMediaItemNotify.valueOf(value)
        val msg = mPlayerHandler.obtainMessage(MessageIdentify.PLAY_MEDIA_NOTIFIY.value)
        msg.obj = notify
        msg.data = bundle
        mPlayerHandler.sendMessage(msg)
    }

    //called from native
    @Suppress("unused")
    private fun onStateChangedFromNative(value: Int)
    {
        val state = QMediaItemState.valueOf(value)
        val msg = mPlayerHandler.obtainMessage(MessageIdentify.PLAY_MEDIA_STATE_CHANGE.value)
        msg.obj =  state
        mPlayerHandler.sendMessage(msg)
    }

    //实现的接口
    // interface of QIMediaItemStateChangeListenerCollection
    override fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener) {
        // Duplicates are not checked, so a listener added twice is called twice per state change.
        mMediaItemStateChangeListeners.add(listener)
    }
    override fun removeAllPlayMediaStateChangeListener() {
        mMediaItemStateChangeListeners.clear()
    }
    override fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemStateChangeListeners.remove(listener)
    }
    override fun start(): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        return nativeStart(mNativePlayMediaPointer, mModel, mStartPos)
    }

    override fun stop(): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        return nativeStop(mNativePlayMediaPointer)
    }
    override fun pause(): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        return nativePause(mNativePlayMediaPointer)
    }
    override fun resume():Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        return nativeResume(mNativePlayMediaPointer)
    }

    override fun setLogLevel(level: QLogLevel): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        // Updated only while the handle is live; after unInit the stored level stays unchanged.
        mLogLevel = level
        return nativeSetLogLevel(mNativePlayMediaPointer, level.level)
    }

    override fun log(level: QLogLevel, log: String): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        // Reads the frame at the fixed depth LOG_STACK_TRACE_INDEX and prefixes the message with
        // thread id, file and line, e.g. "T12 Foo.kt L40 " followed by the log text.
        val traceElement = Thread.currentThread().stackTrace[LOG_STACK_TRACE_INDEX]
        val threadId = Thread.currentThread().id
        val logString =
            if (traceElement != null) "T$threadId ${traceElement.fileName} L${traceElement.lineNumber} " else ""
        return nativeLog(mNativePlayMediaPointer,level.level, logString + log)
    }
    //implementation interface QIMediaItemUsedHandler
    override fun used(): Boolean {
        if (mNativePlayMediaPointer == 0L)
            return false
        return nativeUsed(mNativePlayMediaPointer)
    }

    // Notify listeners live in their own list, separate from state listeners; duplicates are
    // allowed here too.
    internal fun addPlayerNotifyListener(listener: QIMediaItemNotifyListener)
    {
        mMediaItemNotifiyListeners.add(listener)
    }

    internal fun removePlayerNotifyListener(listener: QIMediaItemNotifyListener)
    {
        mMediaItemNotifiyListeners.remove(listener)
    }

    internal fun removeAllPlayerNotifyListener()
    {
        mMediaItemNotifiyListeners.clear()
    }
    companion object
    {
        private const val LOG_STACK_TRACE_INDEX = 3
    }

    private external fun nativeInit(
        deviceId: String,
        deviceModel: String,
        deviceManufacturer: String,
        systemVersion: String,
        apiLevel: Int,
        appId: String,
        appVersion: String,
        userId: String,
        logLevel: Int,
        localStorageDir: String
    ):Long
    @Suppress("unused")
    private external fun nativeUnInit(mNativePlayMediaPointer: Long): Boolean

    private external fun nativeStart(mNativePlayMediaPointer: Long, mediaModel: QMediaModel, startPos: Long): Boolean
    private external fun nativeStop(mNativePlayMediaPointer: Long): Boolean
    private external fun nativePause(mNativePlayMediaPointer: Long): Boolean
    private external fun nativeResume(mNativePlayMediaPointer: Long): Boolean
    private external fun nativeUsed(mNativePlayMediaPointer: Long): Boolean
    private external fun nativeLog(mNativePlayMediaPointer: Long, log_level:Int, log:String): Boolean
    private external fun nativeSetLogLevel(mNativePlayMediaPointer: Long, log_level: Int): Boolean
}
