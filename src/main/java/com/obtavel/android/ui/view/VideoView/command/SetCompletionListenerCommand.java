/*
 * Installs the stored completion listener on the facade's player when the worker runs it; a player
 * created later by CreatePlayerCommand does not get it, and with no player nothing happens.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.media.MediaPlayer;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetCompletionListenerCommand implements PlayerCommand {

	MediaPlayer.OnCompletionListener listener;
	
	public SetCompletionListenerCommand(MediaPlayer.OnCompletionListener listener){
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
					.setOnCompletionListener(this.listener);
		}
	}

}
