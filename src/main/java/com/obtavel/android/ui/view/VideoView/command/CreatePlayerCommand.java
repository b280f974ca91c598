/*
 * Swaps in a fresh ManagedMediaPlayer and marks the state created; the old instance is not
 * released here and its listeners do not carry over.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.ManagedMediaPlayer;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class CreatePlayerCommand implements PlayerCommand {

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

	@Override
	public void execute() {
		VideoPlayerFacade.mediaPlayer = new ManagedMediaPlayer();
		VideoPlayerFacade.playerState = PlayerState.PLAYER_INSTANCE_CREATED;
	}
}
