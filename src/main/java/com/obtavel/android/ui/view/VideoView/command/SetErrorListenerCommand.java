/*
 * Installs the stored error listener on the player held when the command runs, replacing any
 * earlier one; without a player the command does nothing.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.media.MediaPlayer;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetErrorListenerCommand implements PlayerCommand {


	MediaPlayer.OnErrorListener listener;
	
	public SetErrorListenerCommand(MediaPlayer.OnErrorListener listener){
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
					.setOnErrorListener(this.listener);
		}
	}

}
