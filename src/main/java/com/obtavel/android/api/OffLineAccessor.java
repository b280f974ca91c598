/*
 * Reads pages saved for offline use from files under the app's private files directory and turns
 * them into parsed objects or drawables. Each cache file is named by the MD5 of the request
 * address it stands for. A single shared instance holds the directory path, and each reader builds
 * a path from a folder constant plus the hashed address before passing the file's text to the JSON
 * parsers. Static helpers unpack a downloaded zip into a target folder, checking that every entry
 * stays inside it. Others compare a timestamp stored in shared preferences with the current time
 * to decide whether offline data is due for refresh.
 */
package com.obtavel.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.model.doc.Doc2;
import com.obtavel.android.save.SaveHelper;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.jsonparser.DocJsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 页面数据的存储类 类说明
 */
public class OffLineAccessor extends SaveHelper {

	private static final String TAG = "Save";
	private Context context;
	/**
	 * Shared instance, created on the first getInstance call and kept afterwards, so the context
	 * passed then is the one used from then on.
	 */
	static OffLineAccessor save;
	/**
	 * Root of every offline path; the folder constants begin with '/', so they are appended
	 * directly to this value.
	 */
	private String filepath;// 路径

	private OffLineAccessor(Context context) {
		super(context);
		this.context = context;
		filepath = context.getFilesDir().toString();

	}

	/**
	 * 返回一个存储类的单例
	 * 
	 * @param context
	 * @return
	 */
	public static OffLineAccessor getInstance(Context context) {
		// Later calls return the existing instance and ignore their context argument.
		if (null == save) {
			save = new OffLineAccessor(context);
		}
		return save;

	}

	private static final String DOC_MAIN_URL2 = "http://api.example/ipj/hot_doc1.3.php?class_id=0&page=1&retina=2";

	/**
	 * 调程序入口
	 * 
	 * @param isRefresh
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 * @throws NoSuchAlgorithmException
	 */

	public Object[] getDocMain(int isRefresh) throws ClientProtocolException,
			IOException, JSONException, NoSuchAlgorithmException {
		MAppliction application=(MAppliction) context.getApplicationContext();
		String address=DOC_MAIN_URL2;
		// The cache file name is the MD5 of the fixed first-page address, so it matches only a
		// file stored under the hash of that same string.
		String name=StaticMethod.getMD5(address);
		Log.i("zol",filepath+OFFLINE_PATH_RETAIN+name);
		// A missing or unreadable file gives an empty string from fileToString, and that empty
		// string is what the parser receives.
		Object[] objs = DocJsonParser.docMainParse(fileToString(filepath
				+ OFFLINE_PATH_RETAIN + name));
		return objs;
		
	}

	private static final String HOT_DOC_LIST = "http://api.example/ipj/hot_doc1.3.php?class_id=%s&page=%d";

	/**
	 * 按栏目读取离线缓存的热门文章列表，文件名为地址的MD5值
	 * 
	 * @param class_id
	 * @return
	 * @throws JSONException
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 */
	public ArrayList<Doc2> getHotDocList(String class_id) throws JSONException,
			ClientProtocolException, IOException, NoSuchAlgorithmException {
		Log.i("zol", String.format(HOT_DOC_LIST, class_id,1));
		// Only page 1 of the column is looked up; for class_id "5" the hashed string is the list
		// address with class_id=5&page=1.
		String address = StaticMethod.getMD5(String.format(HOT_DOC_LIST,
				class_id, 1));
		String src = fileToString(filepath + OFFLINE_PATH_CACHEDOC + address);
		ArrayList<Doc2> list = DocJsonParser.hotDocListParse(src);
		return list;
	}

	/**
	 * 根据url取出存入本地加密过后的hash值，然后根据hash值查找本地文件
	 * 
	 * @param id
	 * @return
	 */


	public String getDocContentUrl(String id) {
		Log.i(TAG, id);
		// The page argument is fixed at 2, so the hash matches content stored for that exact
		// address; the returned path is not checked for existence.
		String url = String.format(DOC_CONTENT_URL, id, 2);
		String address = StaticMethod.getMD5(url);
		Log.i("zol", "filepath+OFFLINE_PATH_CACHEDOCCONTENT+md5");
		return filepath + OFFLINE_PATH_CACHEDOCCONTENT + address;
	}

	/**
	 * 解压缩离线文档
	 * 
	 * @param zipPath
	 * @param descPath
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static boolean unzip(String zipPath, String descPath) {
		boolean flag = true;
		try {
			// Clears previously extracted files first; deleteFile removes files but leaves the
			// folders in place.
			deleteFile(new File(descPath));
			ZipFile zip = new ZipFile(zipPath);
			try {

			for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) entries.nextElement();

				if (entry.isDirectory()) {
					// descPath is joined by plain concatenation, so it must end with a separator
					// for entry names to land inside it.
					File dir = new File(descPath + entry.getName());
					// An entry whose canonical path falls outside descPath, such as '../x', stops
					// the whole extraction; entries already written stay on disk and the method
					// returns false.
					if (!isInsideDir(descPath, dir)) {
						throw new IOException("Invalid zip entry: " + entry.getName());
					}
					dir.mkdirs();
					continue;
				}
				File file = new File(descPath + entry.getName());
				if (!isInsideDir(descPath, file)) {
					throw new IOException("Invalid zip entry: " + entry.getName());
				}
				BufferedInputStream bi = new BufferedInputStream(zip
						.getInputStream(entry));
				try {

				File parent = file.getParentFile();
				// A zip can list a file before its folder, so the parent chain is created on
				// demand.
				if (parent != null && (!parent.exists())) {
					parent.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fos,
						BUFFER);
				try {

				int count;
				byte data[] = new byte[BUFFER];
				// Copies in BUFFER-sized chunks until read returns -1 at the end of the entry.
				while ((count = bi.read(data, 0, BUFFER)) != -1) {
					bos.write(data, 0, count);
				}
				bos.flush();
				} finally {
					bos.close();
				}
				} finally {
					bi.close();
				}
			}
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			// Any failure, including an entry outside the target folder, is reported as false
			// rather than thrown.
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 返回离线文档中的单张图片
	 * 
	 * @param httpurl
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public Drawable getImage(String httpurl) throws NoSuchAlgorithmException {
		// Images are stored under the MD5 of their address, so the same string used when saving
		// must be passed here.
		String fileName = StaticMethod.getMD5(httpurl);
		Log.i("zol", filepath + OFFLINE_PATH_CACHEIMG + fileName);
		File f=new File(filepath + OFFLINE_PATH_CACHEIMG + fileName);
		System.out.println("wenjian"+f.exists());
		// Drawable.createFromPath returns null when the file is missing or cannot be decoded.
		return Drawable.createFromPath(filepath + OFFLINE_PATH_CACHEIMG
				+ fileName);
	}

	private static boolean isInsideDir(String descPath, File file)
			throws IOException {
		// Canonical paths resolve '..' and symbolic links before the comparison.
		String base = new File(descPath).getCanonicalPath();
		String target = file.getCanonicalPath();
		if (target.equals(base)) {
			return true;
		}
		// With a trailing separator the prefix includes it, so for base '/data/out/' the target
		// '/data/outside' fails while '/data/out/a' passes.
		if (descPath.endsWith("/") || descPath.endsWith(File.separator)) {
			String prefix = base.endsWith(File.separator) ? base : base
					+ File.separator;
			return target.startsWith(prefix);
		}
		return target.startsWith(base);
	}

	private static void deleteFile(File file) {
		// Deletes files one by one, recursing into folders; the folders themselves are not
		// removed.
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			// listFiles returns null when a folder can't be read, and both that case and an empty
			// folder end the recursion.
			if (childFiles == null || childFiles.length == 0) {
				return;
			}

			for (int i = 0; i < childFiles.length; i++) {
				deleteFile(childFiles[i]);
			}

		}
	}

	private static final String OFFLINE_PATH_CACHEDOC = "/offline/CacheDoc/";

	private static final String OFFLINE_PATH_CACHEIMG = "/offline/CacheImg/";

	private static final String OFFLINE_PATH_RETAIN = "/offline/CacheRetain/";
	private static final String DOC_CONTENT_URL = "http://api.example/ipj/doc_contnew.php?id=%s&page=%s";

	private static final String OFFLINE_PATH_CACHEDOCCONTENT = "/offline/CacheDocContent/";

	/**
	 * Chunk size in bytes for both the read array and the output stream buffer in unzip.
	 */
	static final int BUFFER = 2048;

	/**
	 * 将本地文件转换为字符串
	 * 
	 * @param String
	 *            path 文件本地路径
	 * @return String 文件内容字符串
	 */
	private static String fileToString(String path) {
		File file = new File(path);
		FileInputStream inStream = null;
		InputStreamReader reader = null;
		StringBuffer sb = new StringBuffer();
		try {
			inStream = new FileInputStream(file);
			// Decodes with the platform default charset.
			reader = new InputStreamReader(inStream);
			char[] tempChars = new char[1024];
			int length;
			while ((length = reader.read(tempChars)) != -1) {
				sb.append(tempChars, 0, length);
			}
		} catch (FileNotFoundException e) {
			// Errors are only printed, and the method returns whatever was read so far: an empty
			// string when the file is missing.
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (reader != null) {

				try {
					// Closing the reader also closes the underlying stream, so the second close
					// has nothing left to do.
					reader.close();
					inStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			}
		}
		Log.i("md5", "值："+sb.toString()+"长度："+sb.toString().length());
		return sb.toString();
	}

	
	// 距上次离线下载是否已超过三天
	public static boolean isOfflineTime(Context context) {
		SharedPreferences set = null;
		set = context.getSharedPreferences("Settings", 0);
		// With no stored time the default 0 makes the difference the full current time, so the
		// check returns true.
		long downtime = set.getLong("offlinetime", 0);
		long nowTime = System.currentTimeMillis();
		// 3*24*60*60*1000 is 259200000 ms, three days, which fits in an int before it is compared
		// with the long difference.
		if (nowTime - downtime > 3*24*60*60*1000) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断距上次保存的时间是否已超过给定的时间差
	 * context 上下文
	 * timeInfo 判断时间差
	 * key 内部存贮时间的key值
	 * spref 保存在共享参数中的键值
	 * 
	 * */
	
	public static boolean overTime(Context context,long timeInfo,String key,String spref){
		SharedPreferences set = null;
		set = context.getSharedPreferences(spref, 0);
		long downtime = set.getLong(key, 0);
		long nowTime = System.currentTimeMillis();
		// The test is strictly greater, so exactly timeInfo milliseconds after the stored time
		// still returns false; a missing key reads as 0, giving true for any timeInfo below the
		// current time.
		if (nowTime - downtime > timeInfo) {
			return true;
		}
		return false;
	}
}
