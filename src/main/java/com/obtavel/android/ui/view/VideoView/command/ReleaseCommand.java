/*
 * Releases the current player unless the state shows nothing to release, namely IDLE, RELEASED or
 * PLAYER_INSTANCE_CREATED; a started player is stopped first.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.Logger;

public class ReleaseCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

	@Override
	public void execute() {
		try {
			switch (VideoPlayerFacade.playerState) {
			case IDLE:
			case RELEASED:
			case PLAYER_INSTANCE_CREATED:
				break;
			default:
				if (VideoPlayerFacade.mediaPlayer != null) {
					if (VideoPlayerFacade.playerState == PlayerState.STARTED) {
						VideoPlayerFacade.mediaPlayer.stop();
					}
					// If release throws, the exception is printed and the state stays RELEASING;
					// the facade keeps its reference to the released instance.
					VideoPlayerFacade.playerState = PlayerState.RELEASING;
					VideoPlayerFacade.mediaPlayer.release();
					VideoPlayerFacade.playerState = PlayerState.RELEASED;
					Logger.logInfo("ht", "end player release....");
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
