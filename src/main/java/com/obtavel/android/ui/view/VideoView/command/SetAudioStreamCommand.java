/*
 * Carries an audio stream type and applies it to whichever player the facade holds when the
 * command runs; with no player the command does nothing.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.Logger;

public class SetAudioStreamCommand implements PlayerCommand {

	int streamType;
	public SetAudioStreamCommand(int streamType) {
		this.streamType = streamType;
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
			Logger.logInfo("ht", "setmusic!!!!!!!!!!!!!");
			VideoPlayerFacade.mediaPlayer.setAudioStreamType(streamType);
		}
	}


}
