/*
 * Fetches one block of the file for MultiThreadDownloader with an HTTP Range request and writes it
 * at the same offset of the shared file. After every chunk it records its position with the
 * manager, has the manager save all positions to the database, and adds the chunk to the total. A
 * clean end of stream without a pause sets finished; any exception sets downloaded to -1, which
 * the manager's polling loop treats as a signal to start a replacement thread.
 */
package com.obtavel.android.util.downloader;

import com.obtavel.android.util.net.IoUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载具体实现的线程
 */
public class DownloadThread extends Thread {

	/**
	 * Bytes done inside this thread's block, counted from the block start; -1 after a failure.
	 */
	private int downloaded = 0;

	// 文件位置
	private File file;

	// 下载管理者
	private MultiThreadDownloader manager;

	// 当前线程id
	private int threadIndex = -1;
	// 是否下载完成
	private boolean finished = false;

	// 停止下载器
	private boolean paused = false;

	private URL url;

	private int blockSize;

	/**
	 * 构造方法
	 *
	 * @param downloader
	 *            下载管理
	 * @param downUrl
	 *            下载url
	 * @param file
	 *            文件
	 * @param blockSize
	 *            块大小
	 * @param downloaded
	 *            已下载大小
	 * @param threadIndex
	 *            下载线程id
	 */
	public DownloadThread(MultiThreadDownloader downloader, URL downUrl,
			File file, int blockSize, int downloaded, int threadIndex) {
		this.manager = downloader;
		this.url = downUrl;
		this.file = file;
		this.blockSize = blockSize;
		this.downloaded = downloaded;
		this.threadIndex = threadIndex;
	}

	/**
	 * 获取已下载字节数,下载失败时为-1
	 */
	public long getDownloaded() {
		return this.downloaded;
	}

	/**
	 * 下载是否完成
	 */
	public boolean isFinished() {
		return finished;
	}

	/**
	 * 下载暂停
	 */
	public void pause() {
		paused = true;
	}

	@Override
	public void run() {
		// 判断线程是否已经完成下载,否则继续下载
		if (downloaded < blockSize) {
			HttpURLConnection conn = null;
			InputStream inStream = null;
			RandomAccessFile threadfile = null;
			try {
				conn = (HttpURLConnection) url
						.openConnection();
				// 设置下载分段区域
				int startPos = blockSize * (threadIndex - 1) + downloaded;
				// 设置下载结束位置
				int endPos = blockSize * threadIndex - 1;
				conn.setRequestProperty("Range", "bytes=" + startPos + "-"
						+ endPos);

				inStream = conn.getInputStream();
				// 找到文件位置
				threadfile = new RandomAccessFile(file, "rwd");
				// 设置写文件的指针位置
				threadfile.seek(startPos);
				byte[] buffer = new byte[1024 * 4];
				// 读取大小
				int readLen = 0;
				// The pause flag is checked after each read, so a pause takes effect at the next
				// chunk boundary.
				while ((readLen = inStream.read(buffer)) != -1 && paused == false) {
					threadfile.write(buffer, 0, readLen);

					downloaded += readLen;
					// The position is stored in the manager's map before saveProgress writes the
					// whole map, so the saved row includes this chunk.
					manager.updateThreadProgress(threadIndex, downloaded);
					manager.saveProgress();
					manager.addDownloaded(readLen);
				}
				threadfile.close();
				inStream.close();

				// finished is set only when the stream ended without a pause; a paused thread can
				// be restarted later from the saved position.
				if(paused == false){
					finished = true;
				}
			} catch (Exception e) {
				// -1 is the failure signal polled by the manager; the position already stored in
				// the manager's map is kept, so the replacement thread resumes from it.
				this.downloaded = -1;
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(threadfile);
				IoUtils.closeQuietly(inStream);
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

	}
}
