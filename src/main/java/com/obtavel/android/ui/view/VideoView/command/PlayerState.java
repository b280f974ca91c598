package com.obtavel.android.ui.view.VideoView.command;

/**
 * The states of the shared media player that the commands move it through.
 */
public enum PlayerState {
    IDLE,
    PLAYER_INSTANCE_CREATED,
    PREPARING,
    PREPARED,
    STARTED,
    PLAYING,
    PAUSED,
    PAUSED_RENDER,
    STOPPED,
    PLAYBACK_COMPLETED,
    RESETTING,
    RESET,
    RELEASING,
    RELEASED,
    ERROR,
    END
}
