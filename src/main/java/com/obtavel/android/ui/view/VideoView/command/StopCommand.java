/*
 * Stops and resets the player only while it is playing, yet afterExecute records STOPPED even when
 * nothing was stopped, and StartCommand then ignores start requests until the state changes.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class StopCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
	}

	@Override
	public void afterExecute() {
		VideoPlayerFacade.playerState =  PlayerState.STOPPED;
	}

	@Override
	public void execute() {
		try {
			if (VideoPlayerFacade.mediaPlayer != null
					&& VideoPlayerFacade.mediaPlayer.isPlaying()) {
				VideoPlayerFacade.mediaPlayer.stop();
				VideoPlayerFacade.mediaPlayer.reset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
