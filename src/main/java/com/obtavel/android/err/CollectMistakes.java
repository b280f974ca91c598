/*
 * A process-wide crash handler. init installs the singleton as the default uncaught-exception
 * handler. On any uncaught throwable it writes the stack frames to a file on external storage,
 * logs the thread name, message and cause, and then kills the process.
 */
package com.obtavel.android.err;

import android.content.Context;
import android.os.Environment;
import android.os.Process;

import com.obtavel.android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class CollectMistakes implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CollectMistakes";

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static CollectMistakes instance = new CollectMistakes();

	private Context mContext;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CollectMistakes() {

	}

	public static CollectMistakes getInstance() {
		return instance;
	}

	/**
	 * Replaces the default handler for every thread in the process; the context is only stored.
	 */
	public void init(Context context) {
		mContext = context;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StackTraceElement[] stack = ex.getStackTrace();
		writerErrFile(stack);
		Log.i(TAG, "线程名：" + thread.getName() + "错误信息：" + ex.getMessage()
				+ ex.getCause());
		// Kills the process after the file write and log call, so nothing after an uncaught
		// exception runs.
		Process.killProcess(Process.myPid());
		System.exit(1);
	}

	/**
	 * Writes only when external storage reports MEDIA_MOUNTED. FileOutputStream without append
	 * truncates the file, so each crash replaces the last one. Frames go from the outermost caller
	 * down to the throw site, back to back. IO failures are printed and swallowed, so the process
	 * kill still happens.
	 */
	private void writerErrFile(StackTraceElement[] stack) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File f = new File(Environment.getExternalStorageDirectory(),
					"zol_err.txt");
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				BufferedWriter bf = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(f)));
				int j = 0;
				for (int i = stack.length - 1; i > -1; i--) {
					Log.i(TAG, j++ + "");
					bf.write(stack[i].toString());
					bf.flush();
				}
				Log.i(TAG, "文件写完了！");
				bf.flush();
				bf.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
