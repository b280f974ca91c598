/*
 * Loads images by URL for display by looking in three places in turn: an in-memory map keyed by
 * the MD5 of the URL, then a file with the same name under a cache folder, then the network. A
 * memory hit returns at once. On a miss the caller gets the placeholder drawable, and a background
 * thread decodes the local file or downloads and saves the image, then passes the result through a
 * Handler to the ImageCallback. Cached drawables are kept without night-mode processing, and night
 * mode is applied to each copy that is returned or delivered.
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
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.personal.api.PersonalAccessor;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.image.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageMap {

	private Context mContext;

	/**
	 * Keyed by the MD5 file name, not the URL; values are the unprocessed drawables, so night mode
	 * is applied again on every hit.
	 */
	private ConcurrentHashMap<String, Drawable> imageCache;

	/**
	 * Bounded executor with 5 core and 8 maximum threads and a 10-slot queue that drops the oldest
	 * waiting task when full; clearMap shuts it down.
	 */
	private ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 8, 2000,
			TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10),
			new ThreadPoolExecutor.DiscardOldestPolicy());

	/**
	 * Placeholder returned on a memory miss and delivered when the download throws; the
	 * constructors and setDefaultDrawable store it with night mode applied, except the
	 * BitmapDrawable constructor.
	 */
	BitmapDrawable defaultDrawable = null;

	/**
	 * Folder holding one cached image file per URL, named by its MD5.
	 */
	private String IMAGEURL;

	private boolean isHaveSD = false;

	public AsyncImageMap(Context context) {
		mContext = context;
		// External storage is used only when mounted; otherwise the cache folder goes under the
		// app's internal files directory.
		isHaveSD = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		Log.v("havesd", isHaveSD + "");

		Drawable mdrawable = context.getResources().getDrawable(
				R.drawable.bplaceholder1);
		// The resource must be a bitmap drawable, or this cast throws ClassCastException.
		defaultDrawable = (BitmapDrawable) mdrawable;
		Bitmap mbitmap = defaultDrawable.getBitmap();
		mbitmap = StaticMethod.applyNightMode(mbitmap, context);
		defaultDrawable = new BitmapDrawable(mbitmap);

		if (isHaveSD) {
			String floderPath = Environment.getExternalStorageDirectory()
					.toString();
			Log.v("目录是", floderPath);
			IMAGEURL = floderPath + "/zolimagecache/img";
		} else {
			String floderPath = context.getFilesDir().toString();
			IMAGEURL = floderPath + "/zolimagecache/img";
		}

		imageCache = new ConcurrentHashMap<String, Drawable>();
	}

	/**
	 * Replaces the placeholder, applying night mode to the resource's bitmap; the resource must be
	 * a bitmap drawable.
	 */
	public void setDefaultDrawable(int drawableId) {
		defaultDrawable = (BitmapDrawable) mContext.getResources().getDrawable(
				drawableId);
		Bitmap mbitmap = defaultDrawable.getBitmap();
		mbitmap = StaticMethod.applyNightMode(mbitmap, mContext);
		defaultDrawable = new BitmapDrawable(mbitmap);
	}

	public AsyncImageMap(Context context, BitmapDrawable bitmapDrawable) {
		this(context);
		// The given drawable replaces the night-mode placeholder set by this(context) and is used
		// as is, without night-mode processing.
		this.defaultDrawable = bitmapDrawable;
	}

	public AsyncImageMap(Context context, int drawableId) {
		this(context);
		Drawable mdrawable = context.getResources().getDrawable(drawableId);
		// Builds the placeholder from the resource decoded as a plain bitmap, then applies night
		// mode to it.
		Bitmap resBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context
				.getResources(), drawableId);
		Bitmap newbitmap = StaticMethod.applyNightMode(resBitmap, context);
		defaultDrawable = new BitmapDrawable(newbitmap);
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param imageUrl
	 *            图像的网络地址
	 * @param imageCallback
	 *            回调接口
	 * @param focusNet
	 *            强制走网络
	 * @return 内存中的图片；不在内存中时为默认图片；地址为空时为 null
	 */
	public BitmapDrawable loadBitmapDrawable(final Context context,
			final String imageUrl, final ImageCallback imageCallback,
			final boolean focusNet) {
		// For a null or empty URL no thread is started and the callback is never called.
		if (imageUrl == null || imageUrl.equals("")) {
			return null;
		}

		// The hash is both the memory key and the file name, so the same URL always maps to the
		// same cache file.
		final String fileName = PersonalAccessor.md5(imageUrl);

		BitmapDrawable returnBpd = null;

		Drawable inCache = imageCache.get(fileName);
		if (inCache != null) {// 内存中存在，直接加载
			BitmapDrawable mDrawable = (BitmapDrawable) inCache;
			// A cached drawable without a bitmap is returned unprocessed.
			if (mDrawable.getBitmap() != null) {
				Bitmap mbitmap = ((BitmapDrawable) inCache).getBitmap();
				mbitmap = StaticMethod.applyNightMode(mbitmap, context);
				mDrawable = new BitmapDrawable(mbitmap);
			}
			returnBpd = mDrawable;
		} else {
			// 内存中不存在图片，先显示默认图片，在后台线程中先读本地文件，本地没有再从网络加载
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(final Message message) {
					// Runs on the thread that called loadBitmapDrawable, because the Handler binds
					// to that thread's Looper; a caller thread without a Looper makes the Handler
					// constructor throw.
					imageCallback.imageLoaded((Drawable) message.obj,
							imageUrl);
				}
			};

			// A new thread is started for each miss, so two calls for the same uncached URL each
			// load it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The local file is decoded through BitmapDecoder with fixed arguments 200,
					// 155 and RGB_565; a null result means no usable local copy.
					Bitmap tempbitmap = null;

					/** 先在本地找 **/
					tempbitmap = BitmapDecoder.decodeSampledBitmap(
							IMAGEURL + "/" + fileName, 200, 155, 1,
							Bitmap.Config.RGB_565, false);
					if (tempbitmap != null) {
						BitmapDrawable tempDrawable = new BitmapDrawable(
								tempbitmap);
						// The plain bitmap goes into memory; only the copy sent to the callback
						// gets night mode.
						imageCache.put(fileName, tempDrawable);
						Bitmap mTempbitmap = StaticMethod.applyNightMode(tempbitmap, context);
						tempDrawable = new BitmapDrawable(mTempbitmap);
						Message message = handler.obtainMessage(0, tempDrawable);
						handler.sendMessage(message);
						return;
					}
					/** 本地没找到，从网络加载并存到本地；加载出错时回调默认图片 **/
					BitmapDrawable drawable = null;
					try {
						// Without focusNet the download happens only when the application's
						// canLoadImage allows it; otherwise drawable stays null and no callback is
						// sent at all.
						if (focusNet
								|| ((MAppliction) context
										.getApplicationContext()).canLoadImage()) {
							drawable = ApiAccessor.getBitmapImage(imageUrl);
						}
					} catch (final Exception e) {
						// A download exception delivers the placeholder instead, and nothing is
						// cached or saved.
						Message message = handler.obtainMessage(0,
								defaultDrawable);
						handler.sendMessage(message);
						return;
					}
					if (null != imageCache && null != drawable) {
						imageCache.put(fileName, drawable);
					}
					if (drawable != null) {

						Bitmap bt = drawable.getBitmap();
						File file_dir = new File(IMAGEURL);
						// Creates the cache folder on the first save.
						if (!file_dir.exists()) {
							file_dir.mkdirs();
						}
						File file = new File(IMAGEURL + "/" + fileName);

						try {

							file.createNewFile();
							FileOutputStream fOut = new FileOutputStream(file);
							try {
								if (bt != null) {
									// Saved as JPEG at quality 100 whatever the source format; the
									// next miss for this URL finds it through the local decode
									// above.
									bt.compress(Bitmap.CompressFormat.JPEG, 100,
											fOut);
								}

								fOut.flush();
							} finally {
								fOut.close();
							}

						} catch (IOException e) {
							e.printStackTrace();

						} finally {
							// The callback fires from finally, so the downloaded image is still
							// delivered when writing the file fails.
							if (drawable != null) {
								if (drawable.getBitmap() != null) {
									Bitmap mbitmap = drawable.getBitmap();
									mbitmap = StaticMethod.applyNightMode(mbitmap, context);
									drawable = new BitmapDrawable(mbitmap);
								}
							}
							Message message = handler.obtainMessage(0, drawable);
							handler.sendMessage(message);
						}

					}
				}
			}).start();
			// The loaded image arrives later through the callback; the caller shows this
			// placeholder until then.
			returnBpd = defaultDrawable;
		}
		return returnBpd;
	}

	/**
	 * Same as the four-argument form with focusNet false, so the download depends on canLoadImage.
	 */
	public BitmapDrawable loadBitmapDrawable(final Context context,
			final String imageUrl, final ImageCallback imageCallback) {
		return loadBitmapDrawable(context, imageUrl, imageCallback, false);
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	/**
	 * Empties the memory cache, so later loads fall back to local files; the executor cannot run
	 * tasks after shutdown.
	 */
	public void clearMap() {
		pool.purge();
		pool.shutdown();
		imageCache.clear();
	}
}
