/*
 * Shows one thumbnail in the series photo grid. The five-argument setData rewrites the picture URL
 * to suit the screen width, tags the image view with that URL and asks the loader for the picture.
 * A drawable returned at once is shown directly; otherwise a placeholder shows until the callback
 * delivers one. The one-argument setData leaves the view unchanged.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtavel.android.R;
import com.obtavel.android.price.SeriesPic;
import com.obtavel.android.util.nettools.AsyncImageLoaderImage;

/**
 * 标题：PriceSeriesDetailGridItemView.java 
 * 描述：相册页GridView每一项视图（逐渐加载缩略图） 
 */
public class PriceSeriesDetailGridItemView extends BaseItemView {

	private ImageView image;

	public PriceSeriesDetailGridItemView(Context context) {
		super(context);
	}

	public PriceSeriesDetailGridItemView(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_series_detail_center_gridview_item, null));
	}

	@Override
	protected void initializeWidget() {
		image = findViewById(R.id.center_gridview_item);
	}

	@Override
	public void setData(Object object) {
	}

	/**
	 * 按屏幕宽度替换图片尺寸后异步加载缩略图
	 * 
	 * @param object，对象
	 * @param position，位置
	 * @param lp，布局参数
	 * @param screenWidth，手机屏幕宽度
	 * @param asyncImage，图片加载器
	 */
	public void setData(final SeriesPic object, final int position,
			LinearLayout.LayoutParams lp, final int screenWidth, AsyncImageLoaderImage asyncImage) {
		if (object != null) {
			String picUri = object.getPicSrc();

			// Replaces the first "_WxH/" part, with 1 to 4 digits on each side, by the screen
			// width and three quarters of it using integer arithmetic: with screenWidth 720,
			// "a_160x120/b.jpg" becomes "a_720x540/b.jpg". A URL without such a part is used
			// unchanged.
			picUri = picUri.replaceFirst("_\\d{1,4}x\\d{1,4}/", "_" + screenWidth + "x" + (screenWidth*3/4) + "/");

			image.setLayoutParams(lp);
			// The tag lets the callback match the drawable to this view. findViewWithTag returns
			// the view only while its tag still equals the loaded URL, so a view already bound to
			// another picture is not overwritten.
			image.setTag(picUri);
			Drawable cacheImage = asyncImage.loadDrawable(picUri,
					new AsyncImageLoaderImage.ImageCallback() {
						// 请参见实现：如果第一次加载url时下面方法会执行
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							ImageView imageViewByTag = (ImageView)image
									.findViewWithTag(imageUrl);
							if (imageViewByTag != null
									&& imageDrawable != null) {
								imageViewByTag.setImageDrawable(imageDrawable);
							}
						}
					});
			if (cacheImage == null) {
				image.setImageResource(R.drawable.placeholder);
			} else {
				image.setImageDrawable(cacheImage);
			}
		}
	}

}
