/*
 * Pauses the player and records PAUSED only when the state is STARTED and the player reports it is
 * playing; in every other case nothing changes.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class PausePlayerCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

	@Override
	public void execute() {
		if(VideoPlayerFacade.playerState == PlayerState.STARTED){
			if (VideoPlayerFacade.mediaPlayer != null && VideoPlayerFacade.mediaPlayer.isPlaying()) {
				VideoPlayerFacade.mediaPlayer.pause();
				VideoPlayerFacade.playerState = PlayerState.PAUSED;
			}
		}
	}
}
