/*
 * Installs the stored prepared listener on the player held at execution time; with no player
 * nothing happens, and a player created afterwards does not receive it.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.media.MediaPlayer;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetPreparedListenerCommand implements PlayerCommand {

	MediaPlayer.OnPreparedListener listener;
	
	public SetPreparedListenerCommand(MediaPlayer.OnPreparedListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

	@Override
	public void execute() {
		if (VideoPlayerFacade.mediaPlayer != null) {
			VideoPlayerFacade.mediaPlayer
					.setOnPreparedListener(this.listener);
			
		}
	}

}
