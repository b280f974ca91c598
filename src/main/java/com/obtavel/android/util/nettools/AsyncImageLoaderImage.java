/*
 * Loads images for views, first from a cache directory on disk and otherwise by downloading on a
 * background thread and saving the result there as a JPEG. Each instance fixes its cache directory
 * and a night-mode-adjusted placeholder in its constructor. loadDrawable hands back that
 * placeholder at once and later delivers the real image through ImageCallback on the calling
 * thread. loadFileDrawable reads disk only, and loadImageFromUrl is a separate static fetch that
 * uses no cache.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.obtavel.android.R;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.personal.api.PersonalAccessor;
import com.obtavel.android.util.StaticMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * 图片加载 缓存图片
 * 
 */
public class AsyncImageLoaderImage {
	private int placeHolderRes;
	private Context context;
	private boolean isHaveSD = false; // 检查SD卡是否存在
	private boolean isBigImage = false;
	private HashMap<String, SoftReference<Drawable>> imageCache;
	private String HOTIMAGE; // 保存图片地址

	/***
	 * @param context
	 * @param whichFile
	 *            big--为大图缓存目录 small--为小图缓存目录
	 */
	public AsyncImageLoaderImage(Context context, String whichFile) {

		this.context = context;
		imageCache = new HashMap<String, SoftReference<Drawable>>();
		// 检测SD卡是否存在
		isHaveSD = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		Log.v("SD卡", isHaveSD + "");

		// Uses external storage when it is mounted, otherwise the app's files directory. In both
		// cases the path is the base plus "/zolimagecache/" plus whichFile.
		if (isHaveSD) {
			String basePath = Environment.getExternalStorageDirectory().toString();
			Log.v("s1", basePath);
			HOTIMAGE = basePath + "/zolimagecache/" + whichFile;
		} else {
			String basePath = context.getFilesDir().toString();
			Log.v("目录是", basePath);
			HOTIMAGE = basePath + "/zolimagecache/" + whichFile;
		}
		// Only "big" selects the large placeholder; any other value, including null, gets the
		// small one.
		if ("big".equals(whichFile)) { // 大图的缓存目录
			isBigImage = true;
			placeHolderRes = R.drawable.bplaceholder;
		} else {
			placeHolderRes = R.drawable.placeholder;
		}
		defaultDrawable = (BitmapDrawable) context.getResources().getDrawable(
				placeHolderRes);
		// The placeholder goes through applyNightMode once here, so every later return of
		// defaultDrawable shares this adjusted bitmap.
		Bitmap bb = StaticMethod.applyNightMode(defaultDrawable.getBitmap(), context);
		defaultDrawable = new BitmapDrawable(bb);
	}

	/***
	 * @param context
	 * @param whichFile
	 *            big--为大图缓存目录 small--为小图缓存目录
	 * @param placeRes
	 *            </br>占位图</br>
	 */
	public AsyncImageLoaderImage(Context context, String whichFile, int placeRes) {
		// The chained constructor has already set a placeholder; this replaces it with placeRes,
		// also adjusted for night mode.
		this(context, whichFile);
		defaultDrawable = (BitmapDrawable) context.getResources().getDrawable(
				placeRes);
		Bitmap bb = StaticMethod.applyNightMode(defaultDrawable.getBitmap(), context);
		defaultDrawable = new BitmapDrawable(bb);
		placeHolderRes = placeRes;

	}

	BitmapDrawable defaultDrawable = null; // 默认图

	public Drawable loadFileDrawable(String imageUrl) {
		Drawable drawable = null;
		if (imageUrl == null || imageUrl.equals("")) {
			return drawable;
		}
		// 保存的文件名
		String fileName = PersonalAccessor.md5(imageUrl);
		// Only the disk cache is consulted, under a name from PersonalAccessor.md5 of the URL. The
		// result is null if the file is absent or does not decode.
		Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(HOTIMAGE + "/" + fileName);
		if (bmp != null) {
			Bitmap bmp2 = StaticMethod.applyNightMode(bmp, context);
			drawable = new BitmapDrawable(bmp2);
		}
		return drawable;
	}

	public Drawable loadDrawable(final String imageUrl,
			final ImageCallback imageCallback) {
		BitmapDrawable drawable = null;
		if (imageUrl == null || imageUrl.equals("")) {
			return drawable;
		}
		// 保存的文件名
		String fileName = imageUrl.replace("zol-img.com.cn", "")
				.replace("http:", "").replaceAll("/", "").replaceAll(".jpg", "");
		Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(HOTIMAGE + "/" + fileName);
		// A cache hit returns synchronously, and the callback is never invoked.
		if (bmp != null) {
			Bitmap bmpto = StaticMethod.applyNightMode(bmp, context);
			drawable = new BitmapDrawable(bmpto);
		} else {

			// new Handler() binds to the calling thread's Looper, so this method must run on a
			// thread that has one, and imageLoaded then runs on that thread.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					imageCallback
							.imageLoaded((Drawable) message.obj, imageUrl);
				}
			};
			new Thread() {
				@Override
				public void run() {

					BitmapDrawable bmpDraw = null;
					try {
						try {
							bmpDraw = ApiAccessor.getBitmapImage(imageUrl);
						} catch (Exception e) {
							Message message = handler.obtainMessage(0,
									defaultDrawable);
							handler.sendMessage(message);
							return;
						}
						// 把获得的位图保存到缓存文件
						File f = new File(HOTIMAGE);
						if (!f.exists()) {
							f.mkdirs();
						}
						File f1 = new File(HOTIMAGE + "/" + fileName);
						// The directory is created first so the file can be made. A write failure
						// is only logged, and the downloaded image is still delivered from
						// finally.
						f1.createNewFile();
						FileOutputStream fOut = new FileOutputStream(f1);

						if (bmpDraw != null) {
							Bitmap bt = bmpDraw.getBitmap();
							if (bt != null) {
								// Saved at JPEG quality 100, so the next call for the same URL
								// decodes this file instead of downloading.
								bt.compress(Bitmap.CompressFormat.JPEG, 100,
										fOut);
							}
							fOut.flush();
							fOut.close();
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// A download with a bitmap yields its night-mode copy, a null download
						// yields the placeholder, and a drawable without a bitmap sends nothing.
						if (bmpDraw != null) {
							if (bmpDraw.getBitmap() != null) {
								Bitmap tempBitmap = StaticMethod.applyNightMode(
										bmpDraw.getBitmap(), context);
								BitmapDrawable bmpDrawto = new BitmapDrawable(
										tempBitmap);
								Message message = handler.obtainMessage(0,
										bmpDrawto);
								handler.sendMessage(message);
							}
						} else {
							Message message = handler.obtainMessage(0,
									defaultDrawable);
							handler.sendMessage(message);
						}
					}
				}
			}.start();
			// The caller shows the placeholder until the callback supplies the real image.
			drawable = defaultDrawable;
		}
		return drawable;
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	public static Drawable loadImageFromUrl(String url) {
		URL u;
		InputStream stream = null;
		try {
			u = new URL(url);
			stream = (InputStream) u.getContent();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reads from the network on the calling thread, and failures are only printed.
		Drawable drawable = Drawable.createFromStream(stream, "src");
		return drawable;
	}

}
