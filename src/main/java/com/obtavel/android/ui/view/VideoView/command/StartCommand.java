package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class StartCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
	}

	@Override
	public void afterExecute() {		
	}

	@Override
	public void execute() {
		// Starts only from PREPARED or PAUSED, and only while playbackBlocked is false.
		// STOPPED and other states are ignored silently.
		switch (VideoPlayerFacade.playerState) {
		case PREPARED:
		case STOPPED:
		case PAUSED:
			if (VideoPlayerFacade.playbackBlocked
					|| VideoPlayerFacade.playerState == PlayerState.STOPPED) {
				break;
			}
			if (VideoPlayerFacade.mediaPlayer != null) {
				VideoPlayerFacade.mediaPlayer.start();
				VideoPlayerFacade.playerState = PlayerState.STARTED;
			}
			break;
		default:

		}
	}
}
