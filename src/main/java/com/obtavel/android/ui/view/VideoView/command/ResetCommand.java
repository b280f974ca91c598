/*
 * Resets the player from the listed playback states and rejects PREPARING and END; afterExecute
 * then sets RESET, so a run that does not throw ends in RESET whatever the starting state.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class ResetCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
	}

	@Override
	public void afterExecute() {
		VideoPlayerFacade.playerState = PlayerState.RESET;
	}

	@Override
	public void execute() {
		if (VideoPlayerFacade.mediaPlayer != null) {
			switch (VideoPlayerFacade.playerState) {
			case PREPARED:
			case STARTED:
			case PAUSED:
			case STOPPED:
			case PLAYBACK_COMPLETED:
			case ERROR:
				VideoPlayerFacade.mediaPlayer.reset();
				VideoPlayerFacade.playerState = PlayerState.IDLE;
				break;
			case PREPARING:
			case END:
				throw new IllegalStateException("cannot call reset from state ");
			default:

			}
			// Overwrites the IDLE set above; a throw from the switch skips both this line and
			// afterExecute.
			VideoPlayerFacade.playerState = PlayerState.RESETTING;
		}
	}
}
