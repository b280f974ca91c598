/*
 * Shows a product's pictures one at a time in a gallery, with a page label, left and right paging
 * buttons and a save button. onCreate reads the URL list, title and start position from the
 * intent, picks a thumbnail size token from the screen width and sets the adapter when the posted
 * task runs. ImageShowAdapter and downLoad both swap that token in each URL for a larger size
 * matching the screen, so the shown and saved pictures come from the same address. The position
 * field, updated on every gallery selection, links the display to the download and to the result
 * ImageBackBucLis returns.
 */
package com.obtavel.android.ui.produ;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.AsyncImageLoaderImage;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.nettools.ZolGallery;
import com.obtavel.statistics.Statistic;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ProdViewImageActi extends ZHActivity {
	private ZolGallery galleryView;
	TextView showNumText;
	ArrayList<String> imageurls;
	/**
	 * Zero-based index of the selected picture: first taken from the intent, then set by each
	 * gallery selection, and read by downLoad on its worker thread.
	 */
	int position = 0;
	int imgNum;
	String title;
	Button leftButton;
	Button rightButton;
	View donwImage;
	Handler handler;
	int index;
	int screenWidth;
	/**
	 * Thumbnail size token looked for inside each incoming URL; chosen once in onCreate and
	 * replaced in getView and downLoad.
	 */
	String size;
	MAppliction tpo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		handler = new Handler();
		setContentView(R.layout.prod_bigimage);
		tpo = (MAppliction) getApplication();
		screenWidth = tpo.getScreenWidth(this);
		// Screens at least 480 wide look for "100x75" in the URLs; narrower ones look for "80x60".
		if (screenWidth >= 480) {
			size = "100x75";
		} else {
			size = "80x60";
		}
		Bundle b = this.getIntent().getExtras();
		// imgNum below is taken from this list, so the intent has to carry "mImageUrlList".
		imageurls = (ArrayList<String>) b.getSerializable("mImageUrlList");
		title = b.getString("title");
		index = b.getInt("index");
		initTitle();
		imgNum = imageurls.size();
		position = b.getInt("position");
		donwImage = findViewById(R.id.product_pic_download);
		donwImage.setOnClickListener(downLoadBucLis);
		showNumText = findViewById(R.id.product_pic_pagenumlabel);
		leftButton = findViewById(R.id.product_bpic_leftpage);
		rightButton = findViewById(R.id.product_bpic_rightpage);
		leftButton.setOnClickListener(pageButtonLis);
		rightButton.setOnClickListener(pageButtonLis);
		galleryView = findViewById(R.id.gallery_view);
		// Posted to the main thread's queue, so the adapter and the start selection are applied
		// after onCreate returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				galleryView.setAdapter(new ImageShowAdapter(
						ProdViewImageActi.this, imageurls));
				galleryView.setSelection(position);
			}
		});
		galleryView
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int p, long id) {
						// p is zero-based and the label shows it one-based; for example, p 0 of 5
						// pictures reads "1/5".
						position = p;
						setPageNumLabel(p + 1, imgNum);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}

				});

	}

	/**
	 * Both values are one-based. A button at an end gets its _no background, and with at most one
	 * picture both do; for example, 1/5 changes only the left button and 5/5 only the right.
	 */
	private void setPageNumLabel(int currentPage, int totalPage) {
		showNumText.setText(currentPage + "/" + totalPage);
		if (totalPage <= 1) {
			leftButton.setBackgroundResource(R.drawable.icon_page_left_no);
			rightButton.setBackgroundResource(R.drawable.icon_page_right_no);
		} else {
			if (currentPage - 1 <= 0) {
				leftButton.setBackgroundResource(R.drawable.icon_page_left_no);
			} else {
				leftButton
						.setBackgroundResource(R.drawable.prod_info_left_selector);
			}
			if (currentPage + 1 > totalPage) {
				rightButton
						.setBackgroundResource(R.drawable.icon_page_right_no);
			} else {
				rightButton
						.setBackgroundResource(R.drawable.prod_info_right_selector);
			}
		}

	}

	View.OnClickListener titleButLis = new View.OnClickListener() {

		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			buttonKeyBack();
			finish();
		}
	};

	View.OnClickListener pageButtonLis = new View.OnClickListener() {

		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			if (imgNum > 1) {
				// Converted to one-based. With imgNum 5, selected index 4 gives page 5: a right
				// click sees 6 > 5 and returns, while a left click selects index 3.
				int page = galleryView.getSelectedItemPosition() + 1;
				if (v.getId() == R.id.product_bpic_leftpage) {
					if ((page - 1) <= 0) {
						return;
					}
					page = page - 1;
				} else {
					if ((page + 1) > imgNum) {
						return;
					}
					page = page + 1;
				}
				galleryView.setSelection(page - 1);
			}
		}
	};

	private void initTitle() {
		((TextView)findViewById(R.id.title)).setText("产品图片");

		Button back = findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(titleButLis);
		
	}

	public class ImageShowAdapter extends BaseAdapter {

		private Context myContext;
		private ArrayList<String> mImageUrlList;
		private final LayoutInflater mInflater;
		AsyncImageLoaderImage asyncImageLoader;
		/**
		 * rw and rh depend only on screenWidth, so every getView call writes the same pair, and
		 * the load callback, which reads them later, gets that same size.
		 */
		int rw = 0;
		int rh = 0;

		public ImageShowAdapter(Context c, ArrayList<String> imageUrlList) {
			myContext = c;
			mImageUrlList = imageUrlList;
			mInflater = LayoutInflater.from(c);
			asyncImageLoader = new AsyncImageLoaderImage(c, "big",
					R.drawable.bplaceholder);
		}

		@Override
		public int getCount() {
			return mImageUrlList.size();
		}

		@Override
		public Object getItem(int position) {
			// Items are identified by position alone; getView reads the URL straight from
			// mImageUrlList.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			BigImageViewHolder holder;
			// Recycled views keep their holder in the tag, so inflation and view lookups happen
			// only for new views.
			if (convertView == null) {
				holder = new BigImageViewHolder();
				convertView = mInflater
						.inflate(R.layout.product_content_image16, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.testimageswitch);
				holder.ll = convertView.findViewById(R.id.progress_small_title_);
				convertView.setTag(holder);
			} else {
				holder = (BigImageViewHolder) convertView.getTag();
			}

			String url;

			url = mImageUrlList.get(position);

			Log.v("fd", "" + screenWidth);
			// Example: at width 540 the token is "100x75", which becomes "480x320" with a 480x320
			// view; at width 320, "80x60" becomes "280x210". A URL without the token is requested
			// unchanged.
			if (screenWidth >= 720) {
				url = url.replace(size, "720x540");
				rw = 720;
				rh = 540;

			} else if (screenWidth >= 480) {
				Log.v("g1", "done");
				url = url.replace(size, "480x320");
				rw = 480;
				rh = 320;
			} else {
				url = url.replace(size, "280x210");
				rw = 280;
				rh = 210;
			}
			Log.v("big image", url);
			// Copied to a final local so that the anonymous callback can reach the holder.
			final BigImageViewHolder holder1 = holder;
			final Drawable cachedImage = asyncImageLoader.loadDrawable(url,
					new AsyncImageLoaderImage.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							holder1.image
									.setLayoutParams(new RelativeLayout.LayoutParams(
											rw, rh));
							holder1.image.setBackgroundDrawable(imageDrawable);
							holder1.image.setVisibility(View.VISIBLE);
							holder1.ll.setVisibility(View.GONE);
						}
					});
			// A non-null return is shown at once. On null the placeholder shows, and the progress
			// view keeps its current visibility until the callback hides it.
			if (cachedImage != null) {
				holder.image.setLayoutParams(new RelativeLayout.LayoutParams(
						rw, rh));
				holder.image.setBackgroundDrawable(cachedImage);
				holder.image.setVisibility(View.VISIBLE);
				holder.ll.setVisibility(View.GONE);
			} else {
				holder.image.setBackgroundResource(R.drawable.bplaceholder);
				holder.image.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

	}

	static class BigImageViewHolder {
		ImageView image;
		View ll;
	}

	// 点击事件，返回到之前的activity
	View.OnClickListener ImageBackBucLis = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			Intent i = new Intent();
			Bundle b = new Bundle();
			// Hands the current selection back to the caller under "position" with RESULT_OK.
			b.putInt("position", position);
			i.putExtras(b);
			setResult(RESULT_OK, i);
			finish();
		}
	};

	// 下载图片
	View.OnClickListener downLoadBucLis = new View.OnClickListener() {
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			Statistic.insert("58",ProdViewImageActi.this);
			downLoad();

		}
	};

	/**
	 * Rebuilds the size-adjusted URL for the current position the same way getView does, so the
	 * saved picture matches the one on screen, then follows the same cache-then-network save steps
	 * on a new thread.
	 */
	private void downLoad() {
		new Thread() {
			public void run() {
				String url = (String) imageurls.get(position);
				if (screenWidth >= 720) {
					url = url.replace(size, "720x540");
				} else if (screenWidth >= 480) {
					Log.v("g1", "done");
					url = url.replace(size, "480x320");
				} else {
					url = url.replace(size, "280x210");
				}

				String fileName = url.replace("img.example", "");
				fileName = fileName.replace("http:", "");
				fileName = fileName.replaceAll("/", "");
				fileName = fileName.replaceAll(".jpg", "");
				boolean isHaveSD = android.os.Environment.getExternalStorageState()
						.equals(android.os.Environment.MEDIA_MOUNTED);
				if (isHaveSD) {
					String storagePath = android.os.Environment.getExternalStorageDirectory()
							.toString();
					Log.v("s1", storagePath);
					final String HOTIMAGE = storagePath + "/zolimagecache/big/";
					Log.v("s1", HOTIMAGE + fileName);
					Log.v("url", url);
					try {
						Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(HOTIMAGE + fileName);
						if (bmp == null) {
							Log.v("s1", "本地没有，下载");
							BitmapDrawable bd = ApiAccessor.getBitmapImage(url);
							if (bd != null) {
								bmp = bd.getBitmap();
							}
						}
						int sdkVersion = Integer
								.valueOf(android.os.Build.VERSION.SDK);
						File path;

						// Above API level 8 the public Pictures directory is used; older levels
						// write to a Pictures folder at the storage root.
						if (sdkVersion > 8) {
							path = Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
							Log.v("xxxxxx", Environment.DIRECTORY_PICTURES);
						} else {
							File ppath = Environment.getExternalStorageDirectory();
							path = new File(ppath, "Pictures"); // 此处为自定义的路径
						}

						path.mkdirs();
						File file = new File(path, fileName + ".jpg");
						path.mkdirs();
						// An earlier save with the same name is removed first, so createNewFile
						// makes a fresh file.
						if (file.exists()) {
							file.delete();
						}
						Log.v("file->", "" + file.toString());
						file.createNewFile();
						FileOutputStream fOut = new FileOutputStream(file);
						// If compress or flush throws, the stream is closed and the partial file
						// deleted before the catch shows the failure message. A null bmp, when
						// neither the cache nor the network gave a picture, ends there too.
						boolean saved = false;
						try {
							bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
							fOut.flush();
							saved = true;
						} finally {
							fOut.close();
							if (!saved) {
								file.delete();
							}
						}
						// The media scan lets gallery apps find the file; its callback only logs.
						if (sdkVersion > 7) {
							MediaScannerConnection.scanFile(ProdViewImageActi.this,
									new String[] { file.toString() }, null,
									new MediaScannerConnection.OnScanCompletedListener() {
										public void onScanCompleted(String path,
												Uri uri) {
											Log.i("ExternalStorage", "Scanned "
													+ path + ":");
											Log.i("ExternalStorage", "-> uri="
													+ uri);
										}
									});
						}
					} catch (Exception e) {
						e.printStackTrace();
						showWarn("图片下载失败.");
						return;
					}
					showWarn("已保存到手机");
				} else {
					showWarn("SD卡不可用.");
				}
			}
		}.start();
	}

	/**
	 * The worker thread cannot show a Toast itself, so the message is run on the UI thread.
	 */
	private void showWarn(final String info) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(ProdViewImageActi.this, info, Toast.LENGTH_SHORT)
						.show();
			}

		});
	}

}
