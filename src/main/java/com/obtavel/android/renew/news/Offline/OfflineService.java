/*
 * Downloads the selected offline channels one after another in the background, and reports
 * progress and completion by broadcast. A start command with the down action takes the channel
 * list from the intent and begins at channel 0. Each article of a channel is fetched as a task on
 * ThreadPoolUtil, and its HTML is parsed for resource URLs. Each resource is then downloaded as a
 * task of its own. Counters locked on the article pick the single task that finishes that article.
 * countItem, locked on the service, counts finished articles per channel; when the channel's
 * offline count is reached it stores the channel's news and starts the next channel.
 */
package com.obtavel.android.renew.news.Offline;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.obtavel.android.renew.news.model.OfflineClassItem;
import com.obtavel.android.renew.news.model.OfflineNewsItem;
import com.obtavel.android.util.image.ThreadPoolUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class OfflineService extends Service{
	
	public static String OFFLINE_ACTION="offline_action";
	public static int OFFLINE_ACTION_DOWN=1;
	public static int OFFLINE_ACTION_GET_PROGRESS=2;
	public static String OFFLINE_GET_PROGRESS="offline_action_get_progress";
	
	/**
	 * Public and static so other code can see whether a run is active; it is set true for each
	 * channel started and false only after the last channel.
	 */
	public static boolean isDowning=false;
	private List<OfflineClassItem> offlineItems;
	
	private ControlBinder binder;
	/**
	 * Shared by all instances; onDestroy resets it to null, so a listener must register again
	 * after the service is recreated.
	 */
	private static UpdateAllProgress mUpdateAllProgress;

	private UpdateProgressReceiver mUpdateProgress;
	private class UpdateProgressReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// A progress request hands the live channel list to the registered callback, if there
			// is one.
			if(intent!=null&&intent.getAction().equals(OFFLINE_GET_PROGRESS)){
				if(mUpdateAllProgress!=null){
					mUpdateAllProgress.updateAllProgress(offlineItems);
				}
			}
		}
		
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		if (binder == null) {
			binder = new ControlBinder();
		}
		return binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mUpdateProgress=new UpdateProgressReceiver();
		IntentFilter filter=new IntentFilter();
		filter.addAction(OFFLINE_GET_PROGRESS);
		registerReceiver(mUpdateProgress, filter);
	}
	
	@Override
	public void onDestroy() {
		if(mUpdateProgress!=null){
			unregisterReceiver(mUpdateProgress);
		}
		mUpdateAllProgress=null;
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("cigar", "service onStartCommand");
		if(intent!=null){
			// An intent without the action extra gets 0 and only returns.
			int flag=intent.getIntExtra(OFFLINE_ACTION, 0);
			if(flag==OFFLINE_ACTION_DOWN){
				Log.e("cigar", "service onStartCommand 下载");
				// Anyone still holding the previous list, such as a caller of getOfflineItems,
				// sees it emptied before the field is replaced.
				clearItems();
				offlineItems=(List<OfflineClassItem>)intent.getSerializableExtra("offlineItems");
				// A missing or empty list, or a null first channel, ends the command without
				// downloading.
				if(offlineItems==null||offlineItems.size()<=0||offlineItems.get(0)==null){
					return super.onStartCommand(intent, flags, startId);
				}
				downloadChannel(0);
			}else if(flag==OFFLINE_ACTION_GET_PROGRESS){
				Log.e("cigar", "service onStartCommand 获取进度");
				sendProgress();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void downloadChannel(final int channelposition){
		//既下载列表的第几个
		if(channelposition>=offlineItems.size())
			return;
		setDowning(true);
		// A channel with no news list is skipped and the next one starts at once.
		if(offlineItems.get(channelposition).getNewsList()==null){
			downloadNextChannel(channelposition);
			return ;
		}
		int num=offlineItems.get(channelposition).getNewsList().size();
		// The catch sits outside the loop, so a rejected submission stops queuing the rest of this
		// channel's articles.
		try{
			for (int i = 0; i < num; i++) {
				final int newsposition=i;
				ThreadPoolUtil.execute(new Runnable() {
					
					@Override
					public void run() {
						downloadNews(channelposition,newsposition);
					}
				});
			}
		}catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}
	
	private void downloadNews(int channelposition,int newsposition){
		final OfflineNewsItem item=offlineItems.get(channelposition).getNewsList().get(newsposition);
		String html=OfflineUtils.getArticleHtmlData(this, item.getId());
		// An article whose HTML could not be fetched is logged and counted as finished for its channel.
		if(html==null||html.length()==0){
			com.obtavel.android.util.Log.e("cigar", "channelposition is "+channelposition+"-----newsposition is "+newsposition+"---id: "+item.getId()+"---下载html失败");
			countItem(channelposition);
			return;
		}
		item.setHtml(html);
		// The number of parsed URLs is the target the per-resource counters must reach.
		List<String> urlList=OfflineUtils.parserDownloadResourse(html);
		item.setUrlList(urlList);
		item.setOfflineUrlNum(urlList.size());
		
		// The title image is downloaded in its own task and is not included in any counter.
		downloadNewTitleImg(item.getImgsrc());
		downloadNewsInThread(item, channelposition, newsposition);
	
	}
	
	private void downloadNewTitleImg(final String url){
		try{
			ThreadPoolUtil.execute(new Runnable() {
				
				@Override
				public void run() {
					OfflineUtils.downloadImg(url);
				}
			});
		}catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}
	
	private void downloadNewsInThread(final OfflineNewsItem item,final int channelposition,final int newsposition){
		int num=item.getOfflineUrlNum();
		// An article with no resources counts as finished at once, and the loop below then runs
		// zero times.
		if(num==0){
			if(offlineItems.size()<=channelposition){
				return ;
			}
			countItem(channelposition);
		}
		for (int i = 0; i < num; i++) {
			final int position=i;
			try{
				ThreadPoolUtil.execute(new Runnable() {
					
					@Override
					public void run() {
						
						String savedPath=OfflineUtils.downloadResourse(item, position);
						boolean itemDone;
						// The counters are raised and compared under the article's lock, so
						// exactly one task sees the count reach the total.
						synchronized (item) {
							item.plusDownUrlNum();
							if(savedPath!=null){
								item.plusDownSuccessUrlNum();
							}
							itemDone=item.getDownUrlNum()==item.getOfflineUrlNum();
						}
						// After sendDownOver has emptied the list, late tasks return here without
						// saving or counting.
						if(offlineItems.size()<=channelposition){
							return ;
						}
						if(itemDone){
							// The HTML is saved once every resource has been attempted, whether or
							// not all of them succeeded.
							OfflineUtils.saveContent(OfflineUtils.getArticleUrl(OfflineService.this,item.getId()), item.getHtml());
							
							// Only an article whose resources all succeeded raises the channel's
							// success count and sends progress; either way it is counted below.
							if(item.getOfflineUrlNum()!=item.getDownSuccessUrlNum()){
								Log.e("cigar", "更新数据，频道:"+channelposition+"----失败下载:"+position+"当前下载次数"+offlineItems.get(channelposition).getDownNum()+"----总数："+offlineItems.get(channelposition).getOfflineNum());
							}else{
								offlineItems.get(channelposition).plusDownSuccessNum();
								refreshProgress(channelposition, offlineItems.get(channelposition).getDownSuccessNum(), offlineItems.get(channelposition).getOfflineNum());
								Log.e("cigar", "更新数据，频道:"+channelposition+"----成功下载:"+position+"当前下载次数"+offlineItems.get(channelposition).getDownNum()+"----总数："+offlineItems.get(channelposition).getOfflineNum());
							}
							countItem(channelposition);
							
						}
					}
				});
			}catch (RejectedExecutionException e) {
				e.printStackTrace();
				break;
			}
		}
	}
	
	private void countItem(int channelposition){
		OfflineClassItem classItem;
		// The service lock lets at most one caller see downNum reach offlineNum. Storing the news
		// and starting the next channel happen outside the lock.
		synchronized (this) {
			if(offlineItems.size()<=channelposition){
				return ;
			}
			classItem=offlineItems.get(channelposition);
			classItem.plusDownNum();
			if(classItem.getDownNum()!=classItem.getOfflineNum()){
				return ;
			}
		}
		OfflineUtils.insertOfflineNews(getApplication(),classItem.getNewsList());
		downloadNextChannel(channelposition);
	}
	
	private void downloadNextChannel(int channelposition){
		// Reaching the last index ends the run; otherwise the next channel is queued from
		// whichever thread finished this one.
		if(channelposition+1==offlineItems.size()){
			com.obtavel.android.util.Log.e("cigar", "最后一个加载完成");
			sendDownOver();
			setDowning(false);
		}else{
			downloadChannel(channelposition+1);
			com.obtavel.android.util.Log.e("cigar", "开始下载频道channelposition is "+(channelposition+1));
		}
	}
	
	private void sendDownOver(){
		Intent intent=new Intent();
		intent.setAction(OfflineDialogActivity.ACTION_OFFLINE_DOWNOVER);
		intent.putExtra("offlineover", true);
		sendBroadcast(intent);
		// After the end broadcast the list is emptied, so later progress requests get an empty
		// list.
		clearItems();
	}
	/**
	 * The second argument is sent as downSuccessNum, the count of articles whose resources all
	 * downloaded.
	 */
	private void refreshProgress(int channelposition,int downurlnum,int totalNum){
		Intent intent=new Intent();
		intent.setAction(OfflineDialogActivity.ACTION_OFFLINE_PROGRESS);
		intent.putExtra("channelposition", channelposition);
		intent.putExtra("downSuccessNum", downurlnum);
		intent.putExtra("offlineNum", totalNum);
		sendBroadcast(intent);
	}
	private void sendProgress(){
		Intent intent=new Intent();
		intent.setAction(OfflineDialogActivity.ACTION_OFFLINE_ALL_PROGRESS);
		// The whole list goes out as one Serializable extra, which requires the list to be
		// Serializable.
		intent.putExtra("offlineClassItems",(Serializable)offlineItems);	
		com.obtavel.android.util.Log.e("cigar","显示下载进度1111111111");
		if(offlineItems!=null){
			for(int i=0;i<offlineItems.size();i++){
				com.obtavel.android.util.Log.e("cigar","显示下载进度1111111111，position is "+i+"----- num is "+offlineItems.size());	
			}
		}
		sendBroadcast(intent);
	}
	
	private String getOfflineKeys(String channelID){
		return "offlinekey"+channelID;
	}
	
	
	public synchronized void setDowning(boolean flag){
		isDowning=flag;
	}
	
	public void clearItems(){
		if(offlineItems!=null){
			offlineItems.clear();
		}
	}
	
	/**
	 * Bound clients get the service itself and its live channel list, not a copy.
	 */
	public class ControlBinder extends Binder {
		public OfflineService getService() {
			return OfflineService.this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			return super.onTransact(code, data, reply, flags);
		}
		public List<OfflineClassItem> getOfflineItems(){
			return offlineItems;
		}
	}
	
	public static void setUpdateAllProgress(UpdateAllProgress updateAllProgress){
		mUpdateAllProgress=updateAllProgress;
	}
	
	public interface UpdateAllProgress{
		void updateAllProgress(List<OfflineClassItem> offlineItems);
	}
}
