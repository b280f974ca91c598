package com.obtavel.android.ui.view.VideoView.command;

/**
 * The CommandQueue worker calls beforeExecute, execute, then afterExecute, all while holding the
 * queue lock.
 */
public interface PlayerCommand {
	
	public void beforeExecute();
	
	public void afterExecute();
	
	/**
     * execute the given message on a MediaPlayer instance.
	 */
	public void execute();
}
