/*
 * Static helpers shared by screens: loading images into ImageViews with a tag check, setting up
 * header bars, toggling a wait indicator through a Handler, reading and writing SharedPreferences,
 * decoding assets, building MD5 hex strings, and managing a night-mode overlay. For the overlay,
 * changeStyle reads "night_mode" from the "Settings" preferences and adds or removes a translucent
 * full-screen TextView through WindowManager. It tracks that view in viewMap by Context, and
 * removeOverlayOnDestroy clears the entry when the owning Activity is destroyed. isNightMode1
 * always returns false, so setNavButtonBg always picks the day drawables and applyNightMode
 * returns its input unchanged.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.entity.CityNameIdEntity;
import com.obtavel.android.util.nettools.AsyncImageMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;

public class StaticMethod {

	private static final String CW_SHARED = "info_shared";// 乐活指导

	private static final String CW_GUIDE = "info_guide";// 乐活指导页

	public static void setViewImage(Context ctx, AsyncImageMap asyncImage,
			ImageView imageView, String value, Integer defaultImageRes) {
		// 读取缓存中的图片
		imageView.setTag(value);
		Drawable cachedImage = asyncImage.loadBitmapDrawable(ctx, value,
				new AsyncImageMap.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						// findViewWithTag on the ImageView itself returns the view only when its
						// tag still equals imageUrl. A load that finishes after the view was
						// retagged for another value is therefore dropped.
						ImageView imageViewByTag = (ImageView) imageView
								.findViewWithTag(imageUrl);
						if ((imageViewByTag != null) && (imageDrawable != null)) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});
		// Shows the default resource when no cached drawable is returned. A null defaultImageRes
		// leaves the current image in place.
		if (cachedImage == null) {
			Log.v("cachedImage== null", "done");
			if (defaultImageRes != null) {
				imageView.setImageResource(defaultImageRes);
			}
		} else {
			Log.v("cachedImage!= null", "done");
			imageView.setImageDrawable(cachedImage);
		}
	}

	// 0--back 1--function

	public static Button[] initHead(final Activity activity, boolean b1,
			boolean b2, String txtStr, String title, String buttonTxt) {

		// Index 0 holds the back button and index 1 the function button. The buttons are only ever
		// made visible here, never hidden, and buttonTxt is applied only when b2 is true.
		Button[] buttons = new Button[2];
        
		Button back = activity.findViewById(R.id.back);
		buttons[0] = back;

		Button funcation = activity.findViewById(R.id.function);
		buttons[1] = funcation;
		TextView tv2 = activity.findViewById(R.id.title);
		if (txtStr != null) {
			tv2.setText(txtStr);
		}
		if (b1) {
			back.setVisibility(View.VISIBLE);
		}
		if (b2) {
			funcation.setVisibility(View.VISIBLE);
			funcation.setText(buttonTxt);
		}
		return buttons;
	}

	// 0--back 1--title 2--function 3--function2

	public static Object[] initHead2(final View view, boolean b1, boolean b2,
			boolean b3, String txtStr, String title, String buttonTxt) {

		Object[] buttons = new Object[4];
		Button back = view.findViewById(R.id.back);
		buttons[0] = back;
		TextView tv2 = view.findViewById(R.id.title);
		// Clears the title background in this View variant only; the Activity variant instead
		// makes the title close the screen.
		tv2.setBackgroundDrawable(null);
		buttons[1] = tv2;
		Button funcation = view.findViewById(R.id.function);
		buttons[2] = funcation;
		Button funcation2 = view.findViewById(R.id.function2);
		buttons[3] = funcation2;

		if (txtStr != null) {
			tv2.setText(txtStr);
		}

		// Unlike initHead, back is hidden explicitly when b1 is false.
		if (b1) {
			back.setVisibility(View.VISIBLE);
		} else {
			back.setVisibility(View.GONE);
		}
		if (b2) {
			funcation.setVisibility(View.VISIBLE);
			funcation.setText(buttonTxt);
		}
		// Both function buttons receive the same buttonTxt.
		if (b3) {
			funcation2.setVisibility(View.VISIBLE);
			funcation2.setText(buttonTxt);
		}
		return buttons;
	}

	// 0--back 1--title 2--function 3--function2

	public static Object[] initHead2(final Activity activity, boolean b1,
			boolean b2, boolean b3, String txtStr, String title, String buttonTxt) {

		Object[] buttons = new Object[4];
		Button back = activity.findViewById(R.id.back);
		buttons[0] = back;
		TextView tv2 = activity.findViewById(R.id.title);
		// Tapping the title finishes the activity, and the click is reported to NBSEventTrace
		// first.
		tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				activity.finish();

			}
		});
		buttons[1] = tv2;
		Button funcation = activity.findViewById(R.id.function);
		buttons[2] = funcation;
		Button funcation2 = activity.findViewById(R.id.function2);
		buttons[3] = funcation2;

		if (txtStr != null) {
			tv2.setText(txtStr);
		}

		if (b1) {
			back.setVisibility(View.VISIBLE);
		} else {
			back.setVisibility(View.GONE);
		}
		if (b2) {
			funcation.setVisibility(View.VISIBLE);
			funcation.setText(buttonTxt);
		}
		if (b3) {
			funcation2.setVisibility(View.VISIBLE);
			funcation2.setText(buttonTxt);
		}
		return buttons;
	}

	public static boolean verify(String name) {
		// Rejects null, blank, and any name containing a space character. For example, "a b" is
		// false. Only ' ' is counted, so "ab\t" passes because trim strips the tab and no space
		// remains.
		if (name == null || name.trim().equals("")
				|| (name.length() != name.replace(" ", "").length())) {
			return false;
		} else {
			return true;
		}
	}

	public static void showWait(final Activity activity, Handler handler) {
		// Posting makes the view change run on the handler's Looper thread rather than the
		// caller's thread.
		handler.post(new Runnable() {
			public void run() {
				activity.findViewById(R.id.wait).setVisibility(View.VISIBLE);
			}
		});
	}

	public static void closeWait(final Activity activity, Handler handler) {
		handler.post(new Runnable() {
			public void run() {
				activity.findViewById(R.id.wait).setVisibility(View.GONE);
			}
		});
	}

	public static void insertSharedPreferences(Context ctx, String shared,
			String key, String value) {
		SharedPreferences spf = ctx
				.getSharedPreferences(shared, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		editor.putString(key, value);
		// commit writes synchronously; its success result is ignored.
		editor.commit();
	}

	public static Bitmap getImageFromAssetsFile(Context ctx, String fileName) {
		Bitmap image = null;
		AssetManager am = ctx.getResources().getAssets();
		try {

			// Returns null when the asset cannot be opened or read.
			InputStream is = am.open(fileName);
			image = NBSBitmapFactoryInstrumentation.decodeStream(is);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();

		}
		return image;

	}

	public static String getspfInfo(Context ctx, String sharedfile, String key) {
		SharedPreferences sp = ctx.getSharedPreferences(sharedfile,
				Context.MODE_PRIVATE);
		// A missing key gives an empty string.
		String value = sp.getString(key, "");
		return value;
	}

	public static String getMD5(String info) {

		MessageDigest md5 = null;
		try {
			// Returns an empty string if no MD5 provider is available.
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		char[] charArray = info.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			// Each char keeps only its low 8 bits, so ASCII input hashes like its ASCII bytes,
			// while other characters lose their high byte.
			byteArray[i] = (byte) charArray[i];

		}
		byte[] md5Bytes = md5.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking gives 0–255, and zero padding keeps two hex digits per byte. For example,
			// byte -1 becomes "ff" and 10 becomes "0a", giving a 32-character result.
			int val = ((int) md5Bytes[i]) & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));

		}
		Log.i("md5", "md5:" + hexValue.toString() + "dm5_length"
				+ hexValue.toString().length());
		return hexValue.toString();

	}

	/**
	 * Holds at most one overlay per Context. An entry is removed when changeStyle runs in day
	 * mode or when its Activity is destroyed.
	 */
	public static HashMap<Context, TextView> viewMap = new HashMap<Context, TextView>();

	public static void changeStyle(Context ctx) {

		// Mode 0 removes the overlay, mode 1 adds it, and any other value does nothing.
		int mode = ctx.getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getInt("night_mode", 0);
		// The daytime theme is applied whatever the mode; night mode is shown only through the
		// overlay.
		ctx.setTheme(R.style.daytime_mode);
		WindowManager wm = null;
		wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		TextView textView = null;

		textView = viewMap.get(ctx);

		switch (mode) {
		case 0:// 白天
			if (textView != null) {
				// Removes the overlay from the window only if it is still attached, then drops the
				// map entry in either case.
				if (textView.getParent() != null) {
					wm.removeView(textView);
				}
				viewMap.remove(ctx);
			}
			break;
		case 1:// 夜晚

			// An existing overlay is reused, so repeated night-mode calls for the same Context add
			// nothing.
			if (textView == null) {

				textView = new TextView(ctx);
				textView.setBackgroundColor(0xBF000000);
				textView.getBackground().setAlpha(210);
				viewMap.put(ctx, textView);
				WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
				// The overlay spans the full display height and width.
				mWindowParams.height = wm.getDefaultDisplay().getHeight();
				mWindowParams.width = WindowManager.LayoutParams.FILL_PARENT;
				// The not-focusable and not-touchable flags let input pass through to the window
				// beneath the dark layer.
				mWindowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				mWindowParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
				mWindowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
				mWindowParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
				mWindowParams.format = PixelFormat.TRANSLUCENT; // 图片格式
				mWindowParams.windowAnimations = 0;
				wm.addView(textView, mWindowParams);
				// Only Activities get automatic cleanup. Entries for other Contexts stay in
				// viewMap until changeStyle runs in day mode.
				if (ctx instanceof Activity) {
					removeOverlayOnDestroy((Activity) ctx);
				}
			}
			break;
		default:
			break;
		}

	}

	private static void removeOverlayOnDestroy(final Activity owner) {
		// Registers a lifecycle callback on the Application that ignores every Activity except
		// owner. When owner is destroyed, it drops owner's map entry, detaches the overlay if
		// attached, and unregisters itself.
		owner.getApplication().registerActivityLifecycleCallbacks(
				new Application.ActivityLifecycleCallbacks() {
					public void onActivityDestroyed(Activity a) {
						if (a != owner) {
							return;
						}
						TextView v = viewMap.remove(a);
						if (v != null && v.getParent() != null) {
							((WindowManager) a.getSystemService(Context.WINDOW_SERVICE))
									.removeView(v);
						}
						// Unregistering ends the callback's reference to owner once cleanup is
						// done.
						a.getApplication().unregisterActivityLifecycleCallbacks(this);
					}

					public void onActivityCreated(Activity a, Bundle b) {
					}

					public void onActivityStarted(Activity a) {
					}

					public void onActivityResumed(Activity a) {
					}

					public void onActivityPaused(Activity a) {
					}

					public void onActivityStopped(Activity a) {
					}

					public void onActivitySaveInstanceState(Activity a, Bundle b) {
					}
				});
	}

	/**
	 * 将导航按钮设置背景图
	 */
	public static void setNavButtonBg(Context context, Button button,
			int bg_style) {
		// 0代表默认背景
		switch (bg_style) {
		// A bg_style other than 1 or 2 leaves the background untouched.
		case 1:
			if (isNightMode1(context)) {
				button.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.shareselector_index_night));
			} else {
				button.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.shareselector_index_day));
			}
			break;
		case 2:
			if (isNightMode1(context)) {
				button.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.refreshselector_index_night));
			} else {
				button.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.refreshselector_index_day));
			}
			break;
		}
	}

	/**
	 * 是否为夜间模式
	 */
	public static boolean isNightMode1(Context context) {
		return false;
	}

	/**
	 * 将图片做成要求的夜间模式效果
	 */
	synchronized public static Bitmap applyNightMode(Bitmap bmpBitmap,
			Context context) {
		// When night mode is off, the same Bitmap object is returned. Otherwise a new ARGB_8888
		// copy is drawn with 100 subtracted from each color channel and alpha kept. For example,
		// pixel (150,80,20) becomes (50,0,0) after clamping.
		if (isNightMode1(context)) {
			int bright = -100;// 亮度
			Bitmap nightBitmap = Bitmap.createBitmap(bmpBitmap.getWidth(),
					bmpBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			ColorMatrix cMatrix = new ColorMatrix();
			cMatrix.set(new float[] { 1, 0, 0, 0, bright, 0, 1, 0, 0, bright,
					0, 0, 1, 0, bright, 0, 0, 0, 1, 0 });
			Paint paint = new Paint();
			paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
			Canvas canvas = new Canvas(nightBitmap);
			canvas.drawBitmap(bmpBitmap, 0, 0, paint);
			return nightBitmap;
		}
		return bmpBitmap;
	}

	/**
	 * 是否接受推送
	 */
	public static boolean isPush(Context context) {
		boolean isPush;
		SharedPreferences sp = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		// A missing value defaults to 1, and any value other than 0 counts as push enabled.
		int push_on_off = sp.getInt("push_on_off", 1);
		switch (push_on_off) {
		case 0:
			isPush = false;
			break;
		case 1:
			isPush = true;
			break;
		default:
			isPush = true;
			break;
		}
		return isPush;
	}

	/**
	 * 获取城市ID,名称和列表ID
	 */
	public static CityNameIdEntity getCityEntity(Context context) {
		SharedPreferences sp = context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		String city_name = sp.getString("city_name", "");
		// Missing ints become "0" in the entity, and a missing name becomes "".
		int city_id = sp.getInt("city_id", 0);
		int list_id = sp.getInt("list_id", 0);
		int p_id = sp.getInt("province_id", 0);
		CityNameIdEntity cityNameIdEntity = new CityNameIdEntity(city_name,
				String.valueOf(city_id), String.valueOf(list_id),
				String.valueOf(p_id));
		return cityNameIdEntity;
	}

	/**
	 * 将目标bitmap对象转为字节数组
	 * 
	 * @param bmp
	 *            目标bitmap
	 * @param needRecycle
	 *            回收bitmap
	 * @return PNG格式的字节数组
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect. Compression finishes
		// before the optional recycle, so the bytes are already in the stream, but the caller must
		// not use bmp afterwards.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存指导界面对应的vc
	 */
	public static void insertCWSubjectGuide(Context context, int vc) {
		SharedPreferences spf = context.getSharedPreferences(CW_SHARED,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		// getCWSubjectGuide reads this value back and returns 0 when it was never stored.
		editor.putInt(CW_GUIDE, vc);
		editor.commit();
	}

	public static int getCWSubjectGuide(Context context) {
		SharedPreferences spf = context.getSharedPreferences(CW_SHARED,
				Context.MODE_PRIVATE);
		return spf.getInt(CW_GUIDE, 0);
	}

}
