/*
 * Applies left and right volume levels to the current player on the worker thread, passing both
 * values through unchecked; with no player nothing happens, and any exception from setVolume is
 * dropped without logging.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.Logger;

public class SetVolumeCommand implements PlayerCommand {

	float leftVolume;
	
	float rightVolume;
	
	public SetVolumeCommand(float leftVolume, float rightVolume) {
		this.leftVolume = leftVolume;
		this.rightVolume = rightVolume;
	}
	
	@Override
	public void execute() {
		if (VideoPlayerFacade.mediaPlayer != null) {
			Logger.logInfo("ht", "setVolume!!!!!!!!!!!!!");
			try{
				VideoPlayerFacade.mediaPlayer.setVolume(leftVolume, rightVolume);
			}catch(Exception e){
				
			}
		}
	}

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

}
