/*
 * Holds a buffering listener and installs it on the player current at execution time, so enqueue
 * it after any CreatePlayerCommand; a null player skips it and a null listener is passed through.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.media.MediaPlayer;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetBufferingListenerCommand implements PlayerCommand {

	MediaPlayer.OnBufferingUpdateListener listener;
	
	public SetBufferingListenerCommand(MediaPlayer.OnBufferingUpdateListener listener){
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
					.setOnBufferingUpdateListener(this.listener);
		}
	}

}
