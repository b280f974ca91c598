package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class PrepareCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		// Runs right after execute returns, so PREPARING is overwritten with PREPARED before the
		// asynchronous preparation completes.
		VideoPlayerFacade.playerState = PlayerState.PREPARED;
	}

	@Override
	public void execute() {
		try {
			if (VideoPlayerFacade.mediaPlayer != null) {
				VideoPlayerFacade.mediaPlayer.prepareAsync();
				VideoPlayerFacade.playerState = PlayerState.PREPARING;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
