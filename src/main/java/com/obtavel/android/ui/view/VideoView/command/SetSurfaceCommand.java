/*
 * Attaches the given surface to the current player for video output; a null player skips it, and
 * any exception from the player is printed rather than propagated to the worker.
 */
package com.obtavel.android.ui.view.VideoView.command;

import android.view.Surface;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class SetSurfaceCommand implements PlayerCommand {

	Surface surface;

	public SetSurfaceCommand(Surface surface) {
		this.surface = surface;
	}

	@Override
	public void beforeExecute() {
	}

	@Override
	public void afterExecute() {
	}

	@Override
	public void execute() {
		try {
			if (VideoPlayerFacade.mediaPlayer != null) {
				VideoPlayerFacade.mediaPlayer.setSurface(surface);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
