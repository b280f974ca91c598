/*
 * Splits one HTTP download into equal blocks fetched concurrently by DownloadThread workers into
 * one file, saving per-thread progress through DatabaseService so an interrupted download can be
 * resumed. start8 begins fresh and resume reloads saved progress; both check state on the caller's
 * thread, then on a background thread read the content length, compute the block size and run
 * downloadThreads, which starts the workers and polls them once a second. pause and cancel set
 * stopped, which makes the polling loop pause the workers and exit; they then join the workers on
 * another thread before calling the listener. stopped starts true, and it is the flag start8 and
 * resume check before starting.
 */
package com.obtavel.android.util.downloader;

import android.content.Context;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多线程下载器
 */
public class MultiThreadDownloader {
	/**
	 * 文件url地址
	 */
	private String url;

	/**
	 * 文件大小
	 */
	private int fileSize = 0;

	/**
	 * 文件保存地址
	 */
	private File file;

	/**
	 * 数据库操作
	 */
	private DatabaseService database;

	/**
	 * 分配每块下载线程的大小
	 */
	private int blockSize;

	/**
	 * 下载线程数组
	 */
	private DownloadThread[] threads;

	/**
	 * 各个线程下载数量map
	 */
	private Map<Integer, Integer> threadProgress = new ConcurrentHashMap<Integer, Integer>();

	/**
	 * 下载进度
	 */
	private int downloadedTotal = 0;

	/**
	 * 下载是否停止
	 */
	private volatile boolean stopped = true;

	/**
	 * 下载回调接口
	 */
	private DownloadCallback listener;

	private Context context;

	/**
	 * 构造方法
	 *
	 * @param url
	 *            文件地址
	 * @param saveUrl
	 *            保存地址
	 * @param threadNum
	 *            同时运行线程数
	 */
	public MultiThreadDownloader(Context context, String url, String saveUrl,
			int threadNum) {
		this.context = context;
		this.url = url;
		file = new File(saveUrl);
		// The array length fixes how many blocks the file is split into for a fresh start.
		threads = new DownloadThread[threadNum];
		this.database = new DatabaseService(context);
	}

	/**
	 * 启动各下载线程并等待其完成
	 */
	private void downloadThreads() {
		try {
			URL threadUrl = new URL(url);
			int i = 0;

			// 根据线程ID对每个线程分配下载范围
			for (i = 0; i < threads.length ; i++) {

				// A slot gets a worker only if its block is incomplete; the last block may be
				// shorter, e.g. fileSize 1001 with 4 threads gives blockSize 251 and block 4 =
				// min(251, 1001-753) = 248. Slots left null are skipped by the polling loop.
				if (threadProgress.get(i+1) < Math.min(blockSize, fileSize - i * blockSize) && downloadedTotal < fileSize) {
					threads[i] = new DownloadThread(this, threadUrl, file,
							blockSize, threadProgress.get(i+1), i + 1);
					threads[i].setPriority(7);
					threads[i].start();
				} else {
					threads[i] = null;
				}
			}

			boolean notFinished = true;
			while (notFinished) {
				// Checks once a second; the progress callback fires after each check while
				// running.
				Thread.sleep(1000);
				// 重新检查是否下载完毕
				// 如没下载完毕则重新判断线程是否终止
				if (stopped == false) {
					notFinished = false;
					for (i = 0; i < threads.length; i++) {
						if (threads[i] != null && threads[i].isFinished() == false) {
							notFinished = true;

							// 如果下载失败,再重新下载
							if (threads[i].getDownloaded() == -1) {
								// A worker that failed is replaced by a new one starting from the
								// last position stored in threadProgress.
								threads[i] = new DownloadThread(this,
										threadUrl, file, blockSize,
										threadProgress.get(i + 1), i + 1);
								threads[i].setPriority(7);
								threads[i].start();
							}
						}
					}
					if (listener != null) {
						listener.onProgress(downloadedTotal);
					}
				} else {
					// 循环下载线程集合
					for (i = 0; i < threads.length; i++) {
						if (threads[i] != null && !threads[i].isFinished()) {
							// On stop each unfinished worker is asked to pause; breaking out
							// leaves notFinished true, so completion is not reported and the saved
							// rows stay for a later resume.
							threads[i].pause();
						}
					}
					break;
				}
			}

			// 执行到此处,下载完毕或者已经停止
			if (notFinished == false) {
				// 已下载完毕
				database.deleteThreads(url);
				if (listener != null) {
					listener.onComplete(downloadedTotal);
				}
			}
		} catch (Exception ex) {
			// 失败
			if (listener != null) {
				// Exceptions from the loop itself (such as an interrupted sleep) end up here;
				// workers already running are not paused.
				listener.onError(downloadedTotal);
			}
			ex.printStackTrace();
		}
	}

	/**
	 * 添加已下载字节数
	 *
	 * @param size
	 *            字节数
	 */
	protected synchronized void addDownloaded(int size) {
		// Synchronized because every worker adds to the total from its own thread.
		this.downloadedTotal += size;
	}

	/**
	 * 取消下载
	 *
	 */
	public void cancel() {

		// 下载进行中
		if (stopped == false) {
			// While running, setting stopped makes the polling loop pause the workers; the new
			// thread waits for them, then removes the record and the file and reports
			// onCancelled(0), since the total was reset first.
			stopped = true;

			// 退出下载循环
			// 使用新线程避免调用线程阻塞
			new Thread() {
				@Override
				public void run() {
					// 等待剩余下载线程结束
					for (int i = 0; i < threads.length; i++) {
						try {
							threads[i].join();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// 清除数据库中的下载记录
					database.deleteThreads(url);

					// 删除文件
					file.delete();
					downloadedTotal = 0;

					if (listener != null) {
						listener.onCancelled(downloadedTotal);
					}
				}
			}.start();
		}
		// 下载未进行
		else {
			// When not running, the cleanup happens on the calling thread and onCancelled(0) is
			// reported directly.
			database.deleteThreads(url);

			// 删除文件
			file.delete();
			downloadedTotal = 0;
			if (listener != null) {
				listener.onCancelled(0);
			}
		}
	}

	/**
	 * 中断后的恢复
	 *
	 */
	public void resume() {

		try {
			// Resume requires no active download, saved rows for the URL and an existing saved
			// file; any failed check is reported as onResumePrepared(false) on the caller's
			// thread.
			if (!stopped) {
				throw new RuntimeException(url + " download now");
			}
			Map<Integer, Integer> resumeProgress = database
					.queryThreadProgress(url);

			if (resumeProgress.size() <= 0) {
				throw new RuntimeException(url
						+ " Continue Error : No data.");
			}

			threadProgress.clear();
			threadProgress.putAll(resumeProgress);

			file = new File(database.querySavePath(url));
			// The worker count comes from the number of saved rows, not from the constructor
			// argument.
			threads = new DownloadThread[threadProgress.size()];
			if (file.exists() != true) {
				throw new RuntimeException(url
						+ " Continue Error : SaveFile not exists.");
			}
			stopped = false;
			new Thread() {
				@Override
				public void run() {
					try {
						HttpURLConnection connectionHead = (HttpURLConnection) new URL(
								url).openConnection();
						if (connectionHead.getResponseCode() != 200) {
							connectionHead.disconnect();
							throw new RuntimeException(url
									+ " Connect Error");
						}
						// getContentLength returns -1 when the length is unknown, which the check
						// below rejects.
						fileSize = connectionHead.getContentLength();
						connectionHead.disconnect();
						if (fileSize <= 0) {
							throw new RuntimeException(url
									+ "Unkown file size");
						}
						// 计算每个线程下载块大小
						blockSize = (fileSize % threads.length) == 0 ? fileSize
								/ threads.length : fileSize / threads.length + 1;

						// 计算已下载进度
						downloadedTotal = 0;
						// The total is rebuilt from the saved per-thread values, which expects
						// thread ids 1..n in the stored map.
						for (int i = 0; i < threads.length; i++) {
							downloadedTotal += threadProgress.get(i + 1);
						}

						if (listener != null) {
							listener.onResumePrepared(true);
						}

						// Blocks this background thread until the download completes or is
						// stopped.
						downloadThreads();

					} catch (Exception e) {
						// Resetting stopped lets start8 or resume be called again after a failure.
						stopped = true;
						if (listener != null) {
							listener.onResumePrepared(false);
						}
						e.printStackTrace();
					}

				}
			}.start();
		} catch (Exception e) {
			if (listener != null) {
				listener.onResumePrepared(false);
			}
			e.printStackTrace();
		}

	}

	/**
	 * 获取下载url路径
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 获取下载文件大小
	 */
	public int getFileSize() {
		return fileSize;
	}

	/**
	 * 线程数
	 */
	public int getThreadCount() {
		return threads.length;
	}

	/**
	 * 是否下载停止
	 */
	public boolean isStopped() {
		return stopped;
	}

	/**
	 * 保存进度
	 */
	protected synchronized void saveProgress() {
		// Writes the whole map in one transaction; workers call this after every chunk, and the
		// lock serializes their database writes.
		database.updateProgress(url, threadProgress);
	}

	/**
	 * 设置下载回调接口
	 *
	 * @param listener
	 *            监听事件
	 */
	public void setListener(DownloadCallback listener) {
		this.listener = listener;
	}

	/**
	 * 开始下载
	 * 按线程数分成多个下载块
	 */
	public void start8() {
		// Refuses to start if a download is running or if saved rows already exist for this URL;
		// such a download has to be resumed or cancelled first.
		try {
			if (!stopped) {
				throw new RuntimeException(url + " download now");
			}
			Map<Integer, Integer> query_data = database
					.queryThreadProgress(url);
			if (query_data.size() > 0) {
				throw new RuntimeException(url + " download now");
			}

			stopped = false;
			new Thread() {
				@Override
				public void run() {
					try {
						HttpURLConnection connectionHead = (HttpURLConnection) new URL(
								url).openConnection();
						// 请求失败
						if (connectionHead.getResponseCode() != 200) {
							connectionHead.disconnect();
							throw new RuntimeException(url
									+ " Connect Error");
						}

						// 文件大小
						fileSize = connectionHead.getContentLength();
						connectionHead.disconnect();

						// 文件错误
						if (fileSize <= 0) {
							throw new RuntimeException(url
									+ "Unkown file size");
						}

						// 创建文件
						file.createNewFile();
						// 文件错误
						if (file.isDirectory()) {
							throw new RuntimeException(file.getPath()
									+ "is Directory");
						}

						// 计算每个线程下载块大小
						blockSize = (fileSize % threads.length) == 0 ? fileSize
								/ threads.length : fileSize / threads.length + 1;

						// Every thread id starts at 0 and the rows are inserted before any worker
						// starts, so later updateProgress calls find rows to update.
						threadProgress.clear();
						for (int i = 0; i < threads.length; i++) {
							threadProgress.put(i + 1, 0);
						}
						downloadedTotal = 0;

						database.insertThreads(url, file.getPath(),
								threadProgress);
						if (listener != null) {
							listener.onStartPrepared(true, fileSize);
						}

						downloadThreads();

					} catch (Exception e) {
						stopped = true;
						if (listener != null) {
							listener.onStartPrepared(false, fileSize);
						}

						e.printStackTrace();
					}

				};
			}.start();
		} catch (Exception e) {
			if (listener != null) {
				// fileSize here may still hold the value from an earlier run.
				listener.onStartPrepared(false, this.fileSize);
			}

			e.printStackTrace();
		}
	}

	/**
	 * 暂停下载
	 */
	public void pause() {

		// 下载未停止
		if (stopped == false) {
			// 一旦停止，循环线程停止
			stopped = true;

			// 跳出循环线程
			// 新建线程停止线程，避免调用线程阻塞
			new Thread() {
				@Override
				public void run() {
					// 等待剩余下载线程结束
					for (int i = 0; i < threads.length; i++) {
						try {
							threads[i].join();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Reported after the join attempts; the saved rows are kept so resume can
					// continue from them.
					if (listener != null) {
						listener.onPaused(downloadedTotal);
					}
				}
			}.start();
		}

	}

	/**
	 * 更新当前下载线程的进度
	 *
	 * @param threadid
	 *            需要下载线程的id
	 * @param position
	 *            下载进度
	 */
	protected void updateThreadProgress(int threadid, int position) {
		// Replaces the thread's previous position; the concurrent map allows this while
		// saveProgress iterates it.
		threadProgress.put(threadid, position);
	}

	/**
	 * 文件下载回调接口
	 */
	public interface DownloadCallback {

		/**
		 * 下载完成事件
		 *
		 * @param size
		 *            已下载大小
		 */
		void onComplete(int size);

		/**
		 * 开始下载文件事件
		 *
		 * @param ready
		 *            是否成功
		 * @param size
		 *            文件大小
		 */
		void onStartPrepared(boolean ready, int size);

		/**
		 * 继续文件下载事件
		 *
		 * @param ready
		 *            是否成功
		 */
		void onResumePrepared(boolean ready);

		/**
		 * 文件下载进度事件
		 *
		 * @param current
		 *            进度
		 */
		void onProgress(int current);

		/**
		 * 下载暂停事件
		 *
		 * @param size
		 *            已下载大小
		 */
		void onPaused(int size);

		/**
		 * 下载错误事件
		 *
		 * @param size
		 *            已下载大小
		 */
		void onError(int size);

		/**
		 * 下载取消事件
		 *
		 * @param size
		 *            已下载大小
		 */
		void onCancelled(int size);

	}

}
