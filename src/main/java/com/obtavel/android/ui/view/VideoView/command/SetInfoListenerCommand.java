/*
 * Passes the stored info listener to the current player on the worker thread; it binds to that
 * instance only and is skipped when no player exists.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.media.MediaPlayer;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetInfoListenerCommand implements PlayerCommand {

	MediaPlayer.OnInfoListener listener;
	
	public SetInfoListenerCommand(MediaPlayer.OnInfoListener listener){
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
					.setOnInfoListener(this.listener);
		}
	}

}
