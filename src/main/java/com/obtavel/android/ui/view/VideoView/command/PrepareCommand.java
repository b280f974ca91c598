/*
 * Starts asynchronous preparation and records PREPARING; afterExecute, run right after on the
 * worker, then marks PREPARED without waiting for the player's prepared callback.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class PrepareCommand implements PlayerCommand {

	/**
	 * True only if prepareAsync returned without throwing; a null player or an exception leaves
	 * the state untouched.
	 */
	private boolean prepareIssued;

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		if (prepareIssued) {
			VideoPlayerFacade.playerState = PlayerState.PREPARED;
		}
	}

	@Override
	public void execute() {
		prepareIssued = false;
		try {
			if (VideoPlayerFacade.mediaPlayer != null) {
				VideoPlayerFacade.mediaPlayer.prepareAsync();
				VideoPlayerFacade.playerState = PlayerState.PREPARING;
				prepareIssued = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
