/*
 * Controls one media item by forwarding every command and listener change to its QMediaItemJNI. An
 * internal state listener, registered during init, caches the latest state for getCurrentState and
 * reacts to some states. USED and DISCARD make it call stop, and STOPED makes it call unInit.
 * Callers' listeners share the same JNI list as this internal one.
 */
package com.qiniu.qmedia.component.player

class QMediaItemControlHandler internal constructor(private val mMediaItemJNI: QMediaItemJNI) :
    QIMediaItemStateChangeListenerCollection,
    QIMediaItemControlHandler,
    QIMediaItemUsedHandler {

    /**
     * Starts as NONE and changes only when the JNI side reports a state to the internal listener.
     */
    private var currentState: QMediaItemState

    private val mInternalListener: QIMediaItemStateChangeListener

    init {
        currentState = QMediaItemState.NONE

        mInternalListener = object : QIMediaItemStateChangeListener {

            override fun onStateChanged(mediaItemState: QMediaItemState) {
                currentState = mediaItemState
                // STOPED releases the item through unInit, USED and DISCARD ask it to stop, and
                // any other state only updates currentState.
                if (currentState == QMediaItemState.STOPED) {
                    mMediaItemJNI.unInit()
                } else if (currentState == QMediaItemState.USED) {
                    mMediaItemJNI.stop()
                } else if (currentState == QMediaItemState.DISCARD) {
                    mMediaItemJNI.stop()
                }
            }
        }
        // Registered in init, so states reported from construction onward reach currentState
        // before any caller adds a listener.
        addMediaItemStateChangeListener(mInternalListener)
    }

    /**
     * Returns the last state seen by the internal listener, or NONE if none has been reported.
     */
    fun getCurrentState(): QMediaItemState {
        return currentState
    }

    override fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemJNI.addMediaItemStateChangeListener(listener)
    }

    override fun pause(): Boolean {
        return mMediaItemJNI.pause()
    }

    /**
     * Forwarded to the JNI list that also holds the init listener, which is added back afterwards so
     * currentState and cleanup keep updating.
     */
    override fun removeAllPlayMediaStateChangeListener() {
        mMediaItemJNI.removeAllPlayMediaStateChangeListener();
        mMediaItemJNI.addMediaItemStateChangeListener(mInternalListener)
    }

    /**
     * Passing the internal listener here would unregister it, and currentState would then stop
     * updating and the stop and unInit reactions would not run.
     */
    override fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemJNI.removePlayMediaStateChangeListener(listener)
    }

    override fun resume(): Boolean {
        return mMediaItemJNI.resume()
    }

    override fun start(): Boolean {
        return mMediaItemJNI.start()
    }

    override fun stop(): Boolean {
        return mMediaItemJNI.stop()
    }

    override fun used(): Boolean {
        return mMediaItemJNI.used()
    }
}
