/*
 * Builds names for picture and tour cache files inside the shared helper directory, and
 * deletePicCache deletes all picture files there at once.
 */
package com.obtavel.android.save;

import android.content.Context;

import java.io.File;

public class SavePicTours extends SaveHelper{
	private final String picNameFormat = "picatlapa%d";
	private final String tourNameFormat = "ptourpl%s";
	public SavePicTours(Context context) {
		super(context);
	}
	
	public void deletePicCache(){
		File[] files=new File(SaveHelper.jsonDir).listFiles();
		if(files == null || files.length == 0){
			return;
		}
		for (int i = 0; files!=null&&i < files.length; i++) {
			// Matching is by substring, so for example "xpicatlapa3" is deleted as well.
			if (files[i].getName().contains("picatlapa")) {
				files[i].delete();
			}
		}
	}
	
	public String getPicFileName(int id){
		return String.format(picNameFormat, id);
	}
	
	public String getTourFileName(String id){
		return String.format(tourNameFormat, id);
	}
	
	
}
