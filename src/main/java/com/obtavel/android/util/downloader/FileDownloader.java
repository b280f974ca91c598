/*
 * Downloads one URL into a local file by splitting the content length into equal parts, each
 * fetched by its own DownloadThread. startDown begins a fresh download and continueDown resumes
 * one from the record kept by DatabaseService. Both fetch the size on a background thread, set
 * pause to false and then call download, which starts the workers and polls them once a second.
 * Workers report progress through append, update and saveLogFile. stopDown and cancelDown set
 * pause, so the poll loop halts the workers, and the listener hears of each outcome.
 */
package com.obtavel.android.util.downloader;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloader {
	private Context context;
	private DatabaseService dbService;
	/**
	 * One worker per part, indexed from 0 while part ids start at 1; download leaves a slot null
	 * when its part needs no work.
	 */
	private DownloadThread[] threads; 
	private String downloadUrl;
	private File saveFile;
	/**
	 * Bytes per part, rounded up so that the parts together cover the whole file.
	 */
	private int block;
	private int fileSize = 0;
	/**
	 * Bytes done per part, keyed by part id from 1 to the worker count; workers write it through
	 * update and it is persisted by saveLogFile.
	 */
	private Map<Integer, Integer> data = new ConcurrentHashMap<Integer, Integer>();
	private int downloadSize = 0;
	private DownloadListener listener;
	/**
	 * True while idle or stopped; start and continue refuse to run while it is false, and the poll
	 * loop halts the workers once it turns true.
	 */
	private volatile boolean pause = true;
	public FileDownloader(Context context, 
			String downloadUrl, String savePath, int threadSize) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.saveFile = new File(savePath);
		this.threads = new DownloadThread[threadSize];
		this.dbService = new DatabaseService(this.context);
	}
	public void setDownloadListener(DownloadListener listener){
		this.listener=listener;
	}
	/**
	 * Runs on the thread started by startDown or continueDown and blocks it until every part is
	 * done, the download is paused, or an exception reports onDownloadFail.
	 */
	private void download(){
		try {
			URL url = new URL(downloadUrl);
			for (int i = 0; i < threads.length; i++) {
				int downLength=data.get(i+1);
				// The right side is the length of part i, since the last part is shorter: for
				// fileSize 10 and block 4, part index 2 gets min(4, 10 - 8) = 2, so it is skipped
				// once 2 bytes are recorded.
				if(downLength < Math.min(block, fileSize - i*block) && downloadSize<fileSize){
					threads[i] = new DownloadThread(this, url, saveFile, block, data.get(i+1), i+1);
					threads[i].setPriority(7);
					threads[i].start();
				}else{
					threads[i] =null;
				}
			}

			boolean notFinish = true;
			while (notFinish) {		
				Thread.sleep(1000);
				if(!pause){
					notFinish = false;
					for (int i = 0; i < threads.length; i++) {
						if(threads[i] !=null && !threads[i].isFinished()){
							notFinish = true;
							// A worker reporting -1 is replaced by a new one that resumes from the
							// last position recorded in data.
							if (threads[i].getDownloaded() == -1) {
								threads[i] = new DownloadThread(this, url, saveFile, block, data.get(i+1), i+1);
								threads[i].setPriority(7);
								threads[i].start();
							}
						}
					}
					if(listener !=null){
						listener.onDownloadSize(downloadSize);
					}
				}else{
					for (int i = 0; i<threads.length; i++) {
						if(threads[i] !=null && !threads[i].isFinished()){
							threads[i].pause();	
						}
					}
					break;
				}				
			}
			// notFinish is false only when a whole pass found every worker finished or null.
			if(!notFinish){				
				dbService.delete(downloadUrl);
				if(listener !=null){
					listener.onDownloadComplete(downloadSize);
				}
			}		
		} catch (Exception e) {
			if(listener !=null){
				listener.onDownloadFail(downloadSize);
			}
			e.printStackTrace();
		}
	}

	/**
	 * Refuses to run while a download is active or while a saved record exists for the URL, since
	 * such a record has to go through continueDown or cancelDown.
	 */
	public void startDown(){
		try {
			if(!pause){
				throw new RuntimeException(downloadUrl+" download now");
			}
			Map<Integer,Integer> logdata = dbService.getData(downloadUrl);
			if (logdata.size()>0) throw new RuntimeException(downloadUrl+" download now");
			new Thread(){
				public void run()  {
					try {
						URL url = new URL(downloadUrl);
						HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
						if (conn.getResponseCode()==HttpURLConnection.HTTP_OK) {
							fileSize = conn.getContentLength();
							if (fileSize <= 0) throw new RuntimeException(downloadUrl+"Unkown file size");
							saveFile.createNewFile();
							if(saveFile.isDirectory()){
								throw new RuntimeException(saveFile.getPath()+"is Directory");
							}
							// Ceiling division: 10 bytes over 3 threads gives 10 % 3 = 1, so block
							// = 3 + 1 = 4 and the parts are 4, 4 and 2.
							block = fileSize % threads.length == 0 
									? fileSize/threads.length : fileSize/threads.length + 1;
							data.clear();
							for(int i=0; i<threads.length; i++){
								data.put(i+1, 0);
							}
							downloadSize = 0;
							// The record is saved before the workers start, so a stop at any point
							// can be resumed.
							dbService.save(downloadUrl, saveFile.getPath(), data);
							if(listener !=null){
								listener.onDownloadStart(true, fileSize);
							}
							pause = false;
							download();
						} else {
							throw new RuntimeException(downloadUrl+" Connect Error");
						} 
					} catch (Exception e) {
						if(listener !=null){
							listener.onDownloadStart(false, fileSize);
						}
						e.printStackTrace();
					}
				};
			}.start();		
		} catch (Exception e) {
			if(listener !=null){
				listener.onDownloadStart(false, fileSize);
			}
			e.printStackTrace();
		}
	}

	/**
	 * Needs a saved record and an existing file; the worker count is taken from the record, not
	 * from the constructor.
	 */
	public void continueDown(){	
		try {
			if(!pause){
				throw new RuntimeException(downloadUrl+" download now");
			}
			Map<Integer,Integer> logdata = dbService.getData(downloadUrl);
			if (!(logdata.size()>0)){
				throw new RuntimeException(downloadUrl+" Continue Error : No data.");
			}
			data.clear();
			data.putAll(logdata);
			saveFile = new File(dbService.getSavePath(downloadUrl));
			threads = new DownloadThread[data.size()];
			if(!saveFile.exists()) {
				throw new RuntimeException(downloadUrl+" Continue Error : SaveFile not exists.");
			}
			new Thread(){
				public void run()  {
					try {
						URL url = new URL(downloadUrl);
						HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
						if (conn.getResponseCode()==HttpURLConnection.HTTP_OK) {
							fileSize = conn.getContentLength();
							if (fileSize <= 0) throw new RuntimeException(downloadUrl+"Unkown file size");
							// The size is fetched again and the block is recomputed, so resuming
							// assumes the remote file has not changed length.
							block = fileSize % threads.length == 0 
									? fileSize/threads.length : fileSize/threads.length + 1;
							// Progress restarts as the sum of the saved per-part lengths.
							downloadSize = 0;
							for(int i=0; i<threads.length; i++){
								downloadSize += data.get(i+1);
							}
							if(listener !=null){
								listener.onDownloadContinue(true);
							}
							pause = false;
							download();
						} else {
							throw new RuntimeException(downloadUrl+" Connect Error");
						} 
					} catch (Exception e) {
						if(listener !=null){
							listener.onDownloadContinue(false);
						}
						e.printStackTrace();
					}
				};
			}.start();		
		} catch (Exception e) {
			if(listener !=null){
				listener.onDownloadContinue(false);
			}
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once; a background thread waits for the workers with join before it reports
	 * onDownloadStop.
	 */
	public void stopDown(){
		if(!pause){
			pause = true;
			new Thread(){
				public void run()  {
					for (int i = 0; i < threads.length; i++) { 
						try {
							threads[i].join();
						} catch (Exception e) {					
							e.printStackTrace();
						}
					}
					if(listener !=null){
						listener.onDownloadStop(downloadSize);
					}					}
			}.start();			
		}
	}
	
	/**
	 * When active, it stops and waits as stopDown does before it deletes the record and the file;
	 * when idle, it does this at once on the caller's thread.
	 */
	public void cancelDown(){
		if(!pause){
			pause = true;
			new Thread(){
				public void run()  {
					for (int i = 0; i < threads.length; i++) { 
						try {
							threads[i].join();
						} catch (Exception e) {					
							e.printStackTrace();
						}
					}
					dbService.delete(downloadUrl);
					saveFile.delete();
					downloadSize = 0;
					if(listener !=null){
						listener.onDownloadCancel(downloadSize);
					}					}
			}.start();			
		}else{
			dbService.delete(downloadUrl);
			saveFile.delete();
			downloadSize = 0;
			if(listener !=null){
				listener.onDownloadCancel(downloadSize);
			}
		}
	}
	
	public int getThreadSize() {
		return threads.length;
	}

	public int getFileSize() {
		return fileSize;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
	
	public boolean isPause() {
		return pause;
	}
	
	/**
	 * Synchronized because workers add their byte counts concurrently.
	 */
	protected synchronized void append(int size) {
		downloadSize += size;		
	}
	
	protected void update(int threadId, int pos) {
		data.put(threadId, pos);
	}

	/**
	 * Synchronized so that concurrent saves from the workers reach the database one at a time.
	 */
	protected synchronized void saveLogFile() {
		dbService.update(downloadUrl, data);
	}
	
	public interface DownloadListener{
		void onDownloadStart(boolean success, int filesize);
		void onDownloadContinue(boolean success);
		void onDownloadSize(int downSize);
		void onDownloadFail(int downSize);
		void onDownloadComplete(int downSize);
		void onDownloadStop(int downSize);
		void onDownloadCancel(int downSize);
	}
	
}
