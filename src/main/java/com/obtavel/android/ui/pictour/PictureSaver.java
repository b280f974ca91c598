/*
 * Saves a remote image into the device's public picture storage and reports progress and outcome
 * with toasts. saveCachedImageToGallery works on a plain thread: it decodes a local cached bitmap,
 * or one from AppDataRepository, and re-encodes it as JPEG. The other two entry points run on a
 * background scheduler inside a one-item Flowable. There Glide downloads the original-size file,
 * which is copied to a destination; a media-scan broadcast is sent and a message string is handed
 * to a main-thread consumer that toasts it. Worker-thread code reaches the UI only through
 * showToastOnUiThread, so the passed Activity must still be able to run UI tasks.
 */
package com.obtavel.android.ui.pictour;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.util.SdkUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.ToastUtils;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureSaver {

	@SuppressLint("NewApi")
	public static void saveCachedImageToGallery(final String src,final Activity context){
		
		// Decoding and file I/O block, so the whole job runs on its own thread and every toast is
		// posted back through runOnUiThread.
		new Thread() {
			@Override
			public void run() {
				showToastOnUiThread(context.getString(R.string.picshow_start_download), context);
				// The cache file name is the image URL without host, scheme, slashes and extension
				String fileName = src.replace("picture-cdn.example", "");
				fileName = fileName.replace("http:", "");
				fileName = fileName.replaceAll("/", "");
				fileName = fileName.replaceAll(".jpg", "");
				String fromPath;
				String dirString;
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					File sdcardDir = Environment.getExternalStorageDirectory();
					fromPath = sdcardDir.toString() + "/appimagecache/big";
					try {

						// The bitmap is read first from appimagecache/big under the storage root;
						// only if that yields null is AppDataRepository asked for a drawable.
						Bitmap bm = BitmapFactory.decodeFile(fromPath + "/"
								+ fileName);
						if (bm == null) {
							BitmapDrawable drawable = AppDataRepository
									.loadDrawable(src);
							if (drawable != null) {
								bm = drawable.getBitmap();
							}
						}
						// Build.VERSION.SDK is a string and is parsed here; above level 7 the
						// public Pictures directory and the media scanner are used, otherwise a
						// Pictures folder under the storage root.
						int apiLevel = Integer.valueOf(Build.VERSION.SDK);
						File photoDir;
						if (apiLevel > 7) {
							photoDir = Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

						} else {
							photoDir = new File(sdcardDir, "Pictures");
						}

						File img = new File(photoDir, fileName + ".jpg");
						// The directory must exist before createNewFile, which throws IOException
						// when the parent is missing.
						photoDir.mkdirs();
						dirString = photoDir.getPath();
						img.createNewFile();
						FileOutputStream fos = new FileOutputStream(img);
						boolean saved = false;
						// The saved flag lets the finally block close the stream and delete the
						// file when compress or flush throws, so no partial JPEG is left behind.
						try {
							bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
							fos.flush();
							saved = true;
						} finally {
							fos.close();
							if (!saved) {
								img.delete();
							}
						}
						// Scanning lets gallery apps index the new file; the completion callback
						// does nothing.
						if (apiLevel > 7)
							MediaScannerConnection.scanFile(context,
									new String[] { img.toString() }, null,
									new MediaScannerConnection.OnScanCompletedListener() {
										
										@Override
										public void onScanCompleted(String path, Uri uri) {
											
										}
									});
						
					} catch (Exception e) {
						// Any exception while decoding, creating or writing ends here with the
						// failure toast, and the return skips the success toast.
						e.printStackTrace();
						showToastOnUiThread(context.getString(R.string.picshow_download_fail), context);
						return;
					}
					
					// dirString is assigned only on the success path, so it is always set when the
					// save-location message is formatted.
					showToastOnUiThread(String.format(
							context.getString(R.string.picshow_save_phone), dirString), context);
				} else {
					showToastOnUiThread(context.getString(R.string.picshow_no_sdcard), context);
				}
			}
		}.start();
	}

	public static void saveImageToAlbum(String src, Activity activity){
		Flowable.create(new FlowableOnSubscribe<String>() {
			@Override
			public void subscribe(FlowableEmitter<String> emitter) throws Exception {
				// The target is a new file in the app's Picture cache directory named
				// "<millis>.jpg"; it can be null.
				File targetFile = createCacheFile(src);
				// get() blocks this io thread until Glide finishes the download; any exception it
				// throws reaches the error consumer.
				File cacheFile = Glide.with(MAppliction.getInstance()).load(src).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
				boolean result;
				String content;
				// When SdkUtils.isR() holds, the file goes through saveFileToGallery; otherwise it
				// is copied into targetFile and the message names that file's folder.
				if (SdkUtils.isR()) {
					result = ImageFileUtils.saveFileToGallery(activity,cacheFile);
					content = String.format("已保存到手机相册");
				} else {
					content = String.format("已保存到手机 %s 目录下", targetFile.getParent());
					result = ImageFileUtils.copyFile(cacheFile, targetFile);
				}
				if (result) {
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(targetFile));
					MAppliction.getInstance().sendBroadcast(intent);
				} else {
					content = "图片下载失败";
				}
				// Exactly one message is emitted, then completion, unless the subscriber has
				// already cancelled.
				if (!emitter.isCancelled()) {
					emitter.onNext(content);
					emitter.onComplete();
				}
			}
		},BackpressureStrategy.BUFFER)
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
		.subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				Toast.makeText(activity,s,Toast.LENGTH_SHORT).show();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// Every error from the download or copy becomes the same fixed failure toast.
				Toast.makeText(activity,"图片下载失败",Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Returns null for an empty url, unmounted external storage or a failed createNewFile; callers
	 * treat null as failure.
	 */
	private  static File createPictureFile(String url) {
		if (TextUtils.isEmpty(url)) {
			return  null;
		}
		String fileName = url.replace("picture-cdn.example", "");
		if (url.contains("https")) {
			fileName = fileName.replace("https:", "");
		}else{// "http:"
			fileName = fileName.replace("http:", "");
		}
		fileName = fileName.replaceAll("/", "");
		fileName = fileName.replaceAll(".jpg", "");
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File photoDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			File picFile = new File(photoDir, fileName + ".jpg");
			photoDir.mkdirs();
			try {
				picFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return  null;
			}
			return picFile;
		}
		return  null;
	}

	// Creates a uniquely named file in the app's "Picture" directory
	private static File createCacheFile(String url) {
		// Null means either an empty url or a file that could not be created.
		if (TextUtils.isEmpty(url)) {
			return  null;
		}
		String dirPath = ImageFileUtils.getCachePath(MAppliction.getInstance(), "Picture");
		File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
	
	
	/**
	 * This variant uses the RxJava 2 types; the start toast is posted before any background work
	 * begins.
	 */
	public static void saveImageToPictures(final String src,final Activity activity){
		showToastOnUiThread(activity.getString(R.string.picshow_start_download), activity);
		io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
			@Override
			public void subscribe(io.reactivex.FlowableEmitter<String> emitter) throws Exception {
				File desFile = createPictureFile(src);
				// Without a destination the failure toast is posted and nothing is emitted, so the
				// subscriber's consumers are never called.
				if (null == desFile) {
					showToastOnUiThread(activity.getString(R.string.picshow_download_fail), activity);
					return;
				}
				File cacheFile = Glide.with(MAppliction.getInstance()).load(src).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
				boolean result = ImageFileUtils.copyFile(cacheFile,desFile);
				String content;
				if (result) {
					// The picshow_save_phone format is filled with the destination folder, as in
					// saveCachedImageToGallery.
					content = String.format(MAppliction.getInstance().getResources().getString(R.string.picshow_save_phone), desFile.getParent());
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(desFile));
					MAppliction.getInstance().sendBroadcast(intent);
				} else {
					content = MAppliction.getInstance().getResources().getString(R.string.picshow_download_fail);
				}
				if (!(emitter.isCancelled())) {
					emitter.onNext(content);
					emitter.onComplete();
				}
			}
		},io.reactivex.BackpressureStrategy.BUFFER)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.functions.Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						ToastUtils.showLongToastText(activity, s);
					}
				}, new io.reactivex.functions.Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
						ToastUtils.showLongToastText(activity, MAppliction.getInstance().getResources().getString(R.string.picshow_download_fail));
					}
				});
	}

	/**
	 * Toasts must be created on the main thread; runOnUiThread runs the task at once if already
	 * there, else posts it.
	 */
	private static void showToastOnUiThread(final String str,final Activity context){
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
}
