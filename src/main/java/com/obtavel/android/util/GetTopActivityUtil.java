/*
 * Reads the running-task list from ActivityManager to report which activity is on top, either as a
 * component string at a given position or as a match against the class names passed in.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.app.ActivityManager;

import java.util.List;

/**
 * 获取栈顶Activity
 * 
 */
public class GetTopActivityUtil {
	
	public static String getTopActivity(Activity context, int topActitvityNum, int topPosition){
		ActivityManager am = (ActivityManager)context.getSystemService(Activity.ACTIVITY_SERVICE);
		// The list holds at most topActitvityNum tasks; topPosition must be smaller than its size,
		// or get() throws IndexOutOfBoundsException.
		List< ActivityManager.RunningTaskInfo > runningTaskInfos = am.getRunningTasks(topActitvityNum) ;
		return (runningTaskInfos != null) ? (runningTaskInfos.get(topPosition).topActivity.toString()) : null;
	}
	
	
	/**
	 * 判断栈顶是否是指定的Activity
	 * @param context
	 * @param actName 需要判断的Activity名称
	 * @return 返回true则表示是指定的Activity
	 */
	public static boolean getTopActivity(Activity context, String... actName){
		boolean flag = false; //Activity名称是否包含在参数中
		ActivityManager am = (ActivityManager)context.getSystemService(Activity.ACTIVITY_SERVICE);
		// Only one task is asked for, so only the front task's top activity is compared.
		List< ActivityManager.RunningTaskInfo > runningTaskInfos = am.getRunningTasks(1);
		if(runningTaskInfos != null && !runningTaskInfos.isEmpty() && actName != null && actName.length > 0){
			for(ActivityManager.RunningTaskInfo tempTaskInfo : runningTaskInfos){
				// Compares fully qualified class names, so callers must pass names like
				// "pkg.MainActivity", not short names.
				String tempActName = tempTaskInfo.topActivity.getClassName();
				for(String tempActName1 : actName){
					if(tempActName.equals(tempActName1)){
						flag = true;
						break;
					}
				}
			}
		}
		return flag;  
	}
	
}
