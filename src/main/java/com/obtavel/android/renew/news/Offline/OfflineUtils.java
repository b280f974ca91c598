/*
 * Supports offline reading of news: an article's HTML is fetched by doc id, the URLs in its link,
 * script and img tags are extracted, and each is downloaded into the offline folder under the MD5
 * of its URL, with the HTML rewritten to point at those local copies. Every file is keyed only by
 * that MD5, so saveContent, readContent, downloadImg and downloadResourse agree on where a URL
 * lives, and an existing file counts as already cached. Offline article rows are written and read
 * through DBFav, and cursor rows are turned into items and then grouped by channel.
 * clearOfflineData removes the folder, while the table is cleared separately.
 */
package com.obtavel.android.renew.news.Offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.OfflineClassItem;
import com.obtavel.android.renew.news.model.OfflineNewsItem;
import com.obtavel.android.util.FileUtils;
import com.obtavel.android.util.Md5Maker;
import com.obtavel.android.util.MyStringUtils;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfflineUtils {

	/**
	 * Fetched once when the class loads; each database method asks it for a DBFav using the
	 * caller's context.
	 */
	private static DBManager daoFactory = DBManager.getInstance();

	/**
	 * 获取文章地址
	 * 
	 * @param context
	 * @param docid
	 * @return
	 */
	public static String getArticleUrl(Context context, String docid) {
		String url = NewsAccessor.getNewsContentUrl(context, docid, 1, 1, null, "0", 0, null, null, null);
		return url;
	}

	/**
	 * 获取文章Html数据
	 * 
	 * @param context
	 * @param docid
	 * @return
	 */
	public static String getArticleHtmlData(Context context, String docid) {
		String s = null;
		try {
			// Any IOException is logged and swallowed, so callers get null for a failed request.
			s = NetConnect.requestGetResponseInGbk(getArticleUrl(context, docid));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 保存文章内容
	 */
	public static void saveContent(String url, String content) {
		// 创建目录
		File dirfile = new File(FileUtils.getAppFloderString() + Constants.OFFLINE_DIR);
		// The folder is created on demand because the write below assumes it exists; mkdirs also
		// creates missing parents.
		if (!dirfile.exists()) {
			dirfile.mkdirs();
		}

		// 保存文件
		String path = FileUtils.getAppFloderString() + Constants.OFFLINE_DIR + Md5Maker.md5(url);
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
			// FileWriter without append truncates, so saving the same URL again replaces the old
			// content rather than adding to it.
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			try {
				bw.write(content);
			} finally {
				bw.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取本地内容
	 */
	public static String readContent(String url) {
		// Same MD5-of-URL path as saveContent, so content is found only if it was saved under
		// exactly the same URL string.
		String path = FileUtils.getAppFloderString() + Constants.OFFLINE_DIR + Md5Maker.md5(url);
		String parentDirPath = FileUtils.getAppFloderString() + Constants.OFFLINE_DIR;
		FileUtils.isFileExists(parentDirPath);
		try {
			BufferedReader br = new BufferedReader(new FileReader(path));
			try {
				StringBuffer buffer = new StringBuffer();
				char[] chars = new char[1024];
				int n;
				while ((n = br.read(chars)) != -1) {
					buffer.append(chars, 0, n);
				}
				return buffer.toString();
			} finally {
				br.close();
			}
		} catch (FileNotFoundException e) {
			// A missing file lands here and the method returns null, which is how callers see an
			// uncached article.
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}
	/**
	 * 下载图片
	 * @param urlString
	 */
	public static void downloadImg(String urlString)
	{
		File dirfile = new File(FileUtils.getAppFloderString() + Constants.OFFLINE_DIR);
		if (!dirfile.exists()) {
			dirfile.mkdirs();
		}
		// 保存文件
		String path = FileUtils.getAppFloderString() + Constants.OFFLINE_DIR + Md5Maker.md5(urlString);
		File file = new File(path);
		// An existing file is treated as a finished download and left untouched.
		if(!file.exists())
		{
			// 下载函数
			URL url = null;
			try {
				url = new URL(urlString);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			if(!(url == null || url.equals("")))
			{
				try {
					URLConnection conn = NBSInstrumentation.openConnection(url.openConnection());
					InputStream inStream = conn.getInputStream();// 通过输入流获取图片数据
					try {
						FileOutputStream fs = new FileOutputStream(file.getAbsolutePath());
						try {
							byte[] buffer = new byte[1204];
							int byteread = 0; // 读取的字节数
							while ((byteread = inStream.read(buffer)) != -1) {
								fs.write(buffer, 0, byteread);
							}
						} finally {
							fs.close();
						}
					} finally {
						inStream.close();
					}
				} catch (FileNotFoundException e) {
					// The partly written file is deleted so a later call does not mistake it for a
					// cached image.
					file.delete();
					e.printStackTrace();
				} catch (IOException e) {
					file.delete();
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 下载资源
	 */
	public static String downloadResourse(OfflineNewsItem offlineNewsItem, int postion) {
		// postion must be a valid index into getUrlList(), since List.get throws for an index out
		// of range.
		String urlString = offlineNewsItem.getUrlList().get(postion);

		File dirfile = new File(FileUtils.getAppFloderString() + Constants.OFFLINE_DIR);
		if (!dirfile.exists()) {
			dirfile.mkdirs();
		}

		// 保存文件
		String path = FileUtils.getAppFloderString() + Constants.OFFLINE_DIR + Md5Maker.md5(urlString);
		File file = new File(path);
		if (file.exists()) {
			// 若本地文件已经存在则直接替换html中的文件路径
			if (offlineNewsItem.getHtml() != null && offlineNewsItem.getHtml().contains(urlString)) {
				offlineNewsItem.setHtml(offlineNewsItem.getHtml().replace(urlString, "./" + file.getName()));
			}
		} else {

			// 下载函数
			URL url = null;
			try {
				url = new URL(urlString);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			// A malformed URL gives null and leaves the HTML unchanged.
			if (url == null) {
				return null;
			}
			try {
				URLConnection conn = NBSInstrumentation.openConnection(url.openConnection());
				InputStream inStream = conn.getInputStream();// 通过输入流获取图片数据
				try {
					FileOutputStream fs = new FileOutputStream(file.getAbsolutePath());
					try {
						byte[] buffer = new byte[1204];
						int byteread = 0; // 读取的字节数
						while ((byteread = inStream.read(buffer)) != -1) {
							fs.write(buffer, 0, byteread);
						}
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}

				// 替换html中的文件路径
				if (offlineNewsItem.getHtml() != null && offlineNewsItem.getHtml().contains(urlString)) {
					// The HTML is rewritten only after the copy completes, so a failed download
					// leaves the remote URL in place.
					offlineNewsItem.setHtml(offlineNewsItem.getHtml().replace(urlString, "./" + file.getName()));
				}

				// Fresh downloads return the absolute path, while the cached branch returns the
				// path as built; both name the same file.
				return file.getAbsolutePath();
			} catch (FileNotFoundException e) {
				// The partial file is removed and null returned, so the next call downloads again
				// instead of taking the cached branch.
				file.delete();
				e.printStackTrace();
			} catch (IOException e) {
				file.delete();
				e.printStackTrace();
			}
			return null;
		}

		return path;
	}

	/**
	 * 解析HTML源文件 return 所有link标签，script标签，img标签，中的src匹配
	 */
	public static List<String> parserDownloadResourse(String html) {

		// Matches opening link, script and img tags that carry attribute text after whitespace; a
		// bare <img> does not match.
		Pattern p = Pattern.compile("<(link|script|img)\\s+[^>]+>");
		Matcher m = p.matcher(html);
		List<String> result = new ArrayList<String>();
		while (m.find()) {
			String tag = m.group();
			// splitUrl pulls the URL out of the tag; tags for which it returns null are dropped,
			// and duplicates are kept in page order.
			tag = MyStringUtils.splitUrl(tag);
			if (tag != null) {
				result.add(tag);
			}
		}

		return result;
	}

	/**
	 * 筛选列表，筛选掉订阅行情视频图赏科技直播游戏
	 */
	public static List<NewsClassItem> siftList(List<NewsClassItem> list) {
		// Null or empty input gives a new empty list; otherwise the given list itself is changed
		// and returned.
		if (list == null || list.size() == 0)
			return new ArrayList<NewsClassItem>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getName().equals("订阅") || list.get(i).getName().equals("行情") || list.get(i).getName().equals("视频")
					|| list.get(i).getName().equals("图赏") || list.get(i).getName().equals("科技") || list.get(i).getName().equals("直播")
					|| list.get(i).getName().equals("游戏")) {
				list.remove(i);
				// Stepping i back re-checks the element that shifted into slot i; without it, two
				// excluded names in a row would leave the second one.
				i--;
			}
		}
		return list;
	}

	/**
	 * 清除全部离线数据
	 */
	public synchronized static boolean clearOfflineData() {
		File dirfile = new File(FileUtils.getAppFloderString() + Constants.OFFLINE_DIR);
		// A folder that does not exist counts as already cleared.
		if (dirfile.exists())
			return deleteDir(dirfile);
		return true;
	}

	/**
	 * 删除目录
	 */
	private static boolean deleteDir(File dir) {
		// Deletion is depth-first because a directory can only be deleted once empty; the first
		// failure stops the walk and returns false, leaving the remaining entries in place.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * 将离线新闻转化为离线类别
	 */
	public static List<OfflineClassItem> offlineNewsToOfflineClassItem(List<OfflineNewsItem> list) {
		// Null or empty input gives null, not an empty list.
		if (list == null || list.size() == 0)
			return null;
		List<OfflineClassItem> classitems = new ArrayList<OfflineClassItem>();
		OfflineClassItem classitem = new OfflineClassItem();
		for (int i = 0; i < list.size(); i++) {
			OfflineNewsItem newsitem = list.get(i);
			if (i == 0) {
				classitem.setId(newsitem.getClassId());
				classitem.setName(newsitem.getClassName());
				List<OfflineNewsItem> newsItems = new ArrayList<OfflineNewsItem>();
				newsItems.add(newsitem);
				classitem.setNewsList(newsItems);
				classitems.add(classitem);
			} else {
				// Only consecutive items are grouped: a new group starts whenever the class id
				// differs from the current one, so ids A, A, B, A give three groups of sizes 2, 1
				// and 1.
				if (newsitem.getClassId().equals(classitem.getId())) {
					classitem.getNewsList().add(newsitem);
				} else {
					classitem = new OfflineClassItem();
					classitem.setId(newsitem.getClassId());
					classitem.setName(newsitem.getClassName());
					List<OfflineNewsItem> newsItems = new ArrayList<OfflineNewsItem>();
					newsItems.add(newsitem);
					classitem.setNewsList(newsItems);
					classitems.add(classitem);
				}
			}
		}
		return classitems;
	}

	/**
	 * 由Cursor解析到List<OfflineNewsItem>
	 */
	public static List<OfflineNewsItem> parserOfflineNewsFromCursor(Cursor cursor) {
		if (cursor == null)
			return null;
		List<OfflineNewsItem> list = new ArrayList<OfflineNewsItem>();
		// Columns are read by position 0 to 8, so the query must return id, class id, class name,
		// title, date, type, url, image and comment count in that order; the cursor is not closed
		// here.
		while (cursor.moveToNext()) {
			OfflineNewsItem item = new OfflineNewsItem();
			item.setId(cursor.getString(0));
			item.setClassId(cursor.getString(1));
			item.setClassName(cursor.getString(2));
			item.setStitle(cursor.getString(3));
			item.setSdate(cursor.getString(4));
			item.setType(cursor.getInt(5));
			item.setUrl(cursor.getString(6));
			item.setImgsrc(cursor.getString(7));
			item.setComment_num(cursor.getInt(8));
			list.add(item);
		}
		return list;
	}

	/**
	 * 插入离线新闻
	 */
	public static void insertOfflineNews(Context context, List<OfflineNewsItem> list) {
		DBFav dbF = daoFactory.getDBFav(context);
		dbF.insertOfflineNewsByChannel(list);
	}

	/**
	 * 通过频道Id删除离线新闻
	 */
	public static void delOfflineNewsByClassID(Context context, String classID) {
		DBFav dbF = daoFactory.getDBFav(context);
		dbF.deleteOfflineArticleByClassId(classID);
	}

	/**
	 * 获取所有离线新闻
	 */
	public static List<OfflineNewsItem> getAllOfflineNews(Context context) {
		DBFav dbF = daoFactory.getDBFav(context);
		Cursor cursor = dbF.getAllOfflineArticle();
		try {
			return parserOfflineNewsFromCursor(cursor);
		} finally {
			// The cursor is closed in finally, even if parsing throws.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 清除离线新闻表
	 */
	public static void clearAllOfflineNews(Context context) {
		DBFav dbF = daoFactory.getDBFav(context);
		dbF.delOfflineArticle();
	}

	/**
	 * 获取需要离线的栏目
	 */
	public static List<OfflineClassItem> getOfflineClass(Context context) {
		NewsData newsData = NewsData.getInstance(context);
		// Excluded channels are dropped before the preference check.
		List<NewsClassItem> showClassList = siftList(newsData.getShowClassList());
		List<OfflineClassItem> offlineItems = new ArrayList<OfflineClassItem>();
		SharedPreferences spf = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		for (int i = 0; i < showClassList.size(); i++) {
			// A channel is selected unless its flag is stored as false; the default of true means
			// channels never configured are included.
			boolean b = spf.getBoolean(OfflineDialogActivity.getOfflineKeys(showClassList.get(i).getId()), true);
			if (b) {
				OfflineClassItem item = new OfflineClassItem();
				item.setId(showClassList.get(i).getId());
				item.setName(showClassList.get(i).getName());
				offlineItems.add(item);
			}
		}
		return offlineItems;
	}
}
