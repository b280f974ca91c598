/*
 * Sets the player's data source and records it in currentUrl. A null player throws out of execute;
 * an IOException is printed and leaves currentUrl unchanged, while a URL skipped as a repeat by
 * ManagedMediaPlayer still updates it.
 */
package com.obtavel.android.ui.view.VideoView.command;

import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;

import java.io.IOException;

public class SetDataSourceCommand implements PlayerCommand {

	String dataSource;

	public SetDataSourceCommand(String dataSource) {
		this.dataSource = dataSource;
	}
	
	@Override
	public void beforeExecute() {
		
	}

	@Override
	public void afterExecute() {
	}

	@Override
	public void execute() {
		if (VideoPlayerFacade.mediaPlayer == null) {
			throw new RuntimeException("MediaPlayer 还未初始化");
		}
		try {
            VideoPlayerFacade.mediaPlayer.setDataSource(dataSource);
            VideoPlayerFacade.currentUrl = dataSource;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
