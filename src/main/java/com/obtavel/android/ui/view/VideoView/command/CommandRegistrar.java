/*
 * Command with empty steps whose constructor enqueues a ResetCommand and then a ReleaseCommand on
 * the facade's queue, so creating one schedules a reset followed by a release.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

public class CommandRegistrar implements PlayerCommand {

	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
		
	}

	@Override
	public void execute() {
	}

	public CommandRegistrar() {

		VideoPlayerFacade.getCommandQueue().enqueue(new ResetCommand());

		VideoPlayerFacade.getCommandQueue().enqueue(new ReleaseCommand());
	}

	
}
