/*
 * Builds an article share card from a parcelled model and enables sharing only when the image
 * loads it tracks have succeeded. bindContentView reads the arguments, which creates loadStatus,
 * and finds the views. initContent then fills in the text and starts the Glide loads, so
 * bindContentView must run first. The content, head and QR loads report through weakly held
 * listeners that store a result per URL in loadStatus and re-post the share-enabled state. The
 * background bitmap comes through a separate target and is turned into a screen-sized card on the
 * main thread; onReleaseExtra recycles that card and drops loadStatus, so late callbacks store
 * nothing.
 */
package com.obtavel.android.share.advance;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.business.view.ArticleTimeDisplay;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.util.HtmlUtil;
import com.obtavel.android.util.ImageCardBuilder;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Advanced share card for an article.
 */
public class ArticalAdvanceFragment extends BaseShareFragment {

	/**
	 * Pixel radius read from R.dimen.dp_15 in readArguments, applied only when the content image
	 * fails to load.
	 */
	private float cornerRadius = 0;
	private ArticalAdvanceShareModel shareModel;
	private ViewGroup contentLayout;
	/**
	 * Load result per image, keyed by the URL that Glide reports as the model, so two images with
	 * the same URL share one entry. Created in readArguments and nulled in onReleaseExtra.
	 */
	private HashMap<String, Boolean> loadStatus;
	private ImageView contentImage, headImage, wxQrCode, defaultQrCode,videoImage;
	private TextView titleView, describeView, nameView, sloganView, guideTextView;
	private View rootBgView;
	/**
	 * The stub can be inflated only once, which happens in initTimeView.
	 */
	private ViewStub timeStub;

	private void initViews(View view) {
		titleView = view.findViewById(R.id.title);
		describeView = view.findViewById(R.id.describle);
		nameView = view.findViewById(R.id.name);
		headImage = view.findViewById(R.id.head);
		contentImage = view.findViewById(R.id.img);
		wxQrCode = view.findViewById(R.id.qr_code_wx);
		defaultQrCode = view.findViewById(R.id.qr_code_default);
		rootBgView = view.findViewById(R.id.root_bg);
		timeStub = view.findViewById(R.id.time);
		guideTextView = view.findViewById(R.id.guide_text);
		sloganView = view.findViewById(R.id.slogan);
		videoImage = view.findViewById(R.id.video);
		contentLayout = view.findViewById(R.id.content_layout);
	}

	/**
	 * True only if every recorded entry is true. An empty map also gives true, because allLoaded is set
	 * before the loop. Missing entries are not counted as failures.
	 */
	private boolean allImagesLoaded() {
		// Stays false if the null check throws, so after release this never reports all images as
		// loaded.
		boolean allLoaded = false;

		try {
			ShareChecks.checkNotNull(loadStatus);

			allLoaded = true;
			Iterator<Map.Entry<String, Boolean>> iterator = loadStatus.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Boolean> entry = iterator.next();

				/* check whether each image has been loaded */
				if (!entry.getValue()) {

					/* one of them failed to load */
					allLoaded = false;
					break;

				} else {
					allLoaded = true;
				}
			}

		} catch (ShareException e) {
			e.printStackTrace();
		}

		return allLoaded;
	}

	private void setBlurredBackground(final Bitmap bitmap) {
		if(bitmap != null) {
			try {
				Resources resources = MAppliction.getInstance().getResources();
				DisplayMetrics dm = resources.getDisplayMetrics();
				// Before layout the view's height is 0, so the screen height is used; the width is
				// always the screen width. On a 1080x2340 screen with an unmeasured view, the card
				// is 1080x2340.
				int height = rootBgView.getHeight();
				Bitmap card = ImageCardBuilder.create()
						.setSize(dm.widthPixels, height > 0 ? height : dm.heightPixels)
						.setBitmap(bitmap)
						.build();
				// This card bitmap is the one that onReleaseExtra later recycles.
				rootBgView.setBackgroundDrawable(new BitmapDrawable(resources, card));
			} catch (ShareException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadImage(ImageView into, String url, boolean isHead, RequestListener<Bitmap> listener) {
		try {
			ShareChecks.checkNotNull(into);
			ShareChecks.checkNotNull(url);

			RequestOptions options = new RequestOptions();
			// Only the avatar is circle-cropped; the QR codes and the content image keep their
			// shape.
			if(isHead) {
				options.transform(new CircleCropTransform());
			}

			// A null listener, as for the WeChat QR when there is no share URL, leaves that image
			// out of loadStatus, so it cannot hold sharing back. A null view or URL throws before
			// any request starts, and the exception is only printed, so that image also never gets
			// an entry.
			Glide.with(this)
					.asBitmap()
					.load(url)
					.apply(options)
					.listener(listener != null ? listener : null)
					.into(into);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** set background image */
	private void loadBackgroundImage(String url) {
		try {
			ShareChecks.checkNotNull(url);

			// Loads into a custom target rather than a view, because the bitmap becomes the root's
			// background card; its result is not tracked in loadStatus.
			Glide.with(this)
					.asBitmap()
					.load(url)
					.into(new ArticalImageTarget(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skipped once onReleaseExtra has nulled the map, so callbacks that arrive after release are
	 * dropped.
	 */
	private void putLoadStatus(String key, boolean status) {
		if(loadStatus != null) {
			loadStatus.put(key, status);
		}
	}

	private void roundContentCorners() {
		Drawable d = contentLayout.getBackground();
		if(d != null && d instanceof GradientDrawable) {
			// mutate() gives this view its own drawable state, so changing the radius does not
			// change other views that share the background resource.
			GradientDrawable gradientDrawable = (GradientDrawable) d.mutate();
			gradientDrawable.setCornerRadius(cornerRadius);
			contentLayout.setBackgroundDrawable(gradientDrawable);
		}
	}

	private void refreshShareStatus() {
		boolean isAllLoaded = allImagesLoaded();
		// Only images that have already reported are counted, so the first success can enable
		// sharing while other loads are still running, and any recorded failure disables it.
		postShareEnabled(isAllLoaded);
	}

	private void initTimeView() {
		// Media type 5 swaps in the live layout. The resource must be set before inflate, and a
		// second call would fail because the stub is already replaced.
		if(shareModel.getMediaType() == 5) {
			timeStub.setLayoutResource(R.layout.share_live_article_time_layout);
		}
		View v = timeStub.inflate();

		// Only a layout whose root is an ArticleTimeDisplay receives the timestamp; any other
		// layout is shown as it was inflated.
		if(v instanceof ArticleTimeDisplay) {
			ArticleTimeDisplay timeDisplay = (ArticleTimeDisplay) v;

			timeDisplay.setTime(shareModel.getTimestamp());
		}
	}

	private void setTitleText() {
		SpannableStringBuilder builder = new SpannableStringBuilder(shareModel.getTitle2());

		// For media type 5 the placeholder "0 " is prepended and index 0 is drawn as the live
		// icon, so "Title" shows as icon, space, "Title".
		if(shareModel.getMediaType() == 5) {
			builder = builder.insert(0, "0 ");
			TitleSpan span = new TitleSpan(MAppliction.getInstance(), R.drawable.icon_share_article_live, titleView.getTextSize());
			builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		titleView.setText(builder);
	}

	@Override
	protected void initContent() {

		try {

			// Both are set up in readArguments during bindContentView; if either is missing, the
			// whole fill-in is skipped.
			ShareChecks.checkNotNull(shareModel);
			ShareChecks.checkNotNull(loadStatus);

			/* describe */
			describeView.setText(HtmlUtil.safeFromHtml(shareModel.getSummary()));

			/* name */
			nameView.setText(shareModel.getImageUrl());

			/* guide */
			guideTextView.setText(shareModel.getContent());

			/* slogan text */
			sloganView.setText(shareModel.getImagePath());

			// Media types 5 and 9 show the video overlay; other types keep the layout's default
			// visibility.
			if(shareModel.getMediaType() == 5 || shareModel.getMediaType() == 9) {
				videoImage.setVisibility(View.VISIBLE);
			}

			/* content image */
			ArticalImageRequestListener listener = new ArticalImageRequestListener(this);
			// The WeChat QR is tracked only when a share URL exists, which matches the map
			// capacity chosen in readArguments.
			ArticalImageRequestListener wxQrCodeListener = !TextUtils.isEmpty(shareModel.getShareUrl()) ? listener : null;

			/* if the content image fails to load, the content layout's corners are rounded */
			loadImage(contentImage, shareModel.getThumbUrl(), false, new ArticalLoadFailedListener(this));

			/* head image */
			loadImage(headImage, shareModel.getSubtitle2(), true, listener);

			/* qrcode image 1 */
			loadImage(defaultQrCode, shareModel.getWebUrl(), false, listener);

			/* qrcode image 2 */
			loadImage(wxQrCode, shareModel.getShareUrl(), false, wxQrCodeListener);

			/* background image */
			loadBackgroundImage(shareModel.getExtra());
			setTitleText();
			initTimeView();
		} catch (ShareException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void bindContentView(View rootView) {
		// The arguments must be read before initContent, which needs shareModel and loadStatus.
		readArguments();
		initViews(rootView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_artic_advance_layout;
	}

	private void readArguments() {
		// If "key_share" is absent, the check below throws and loadStatus is never created, so
		// initContent later skips its work.
		shareModel = getArguments().getParcelable("key_share");

		try {

			ShareChecks.checkNotNull(shareModel);

			// Capacity is only a sizing hint: 3 tracked images, or 4 when the WeChat QR also
			// loads.
			if(TextUtils.isEmpty(shareModel.getShareUrl())) {
				loadStatus = new HashMap<>(3);
			} else {
				loadStatus = new HashMap<>(4);
			}

		} catch (ShareException e) {
			e.printStackTrace();
		}

		cornerRadius = getResources().getDimension(R.dimen.dp_15);
	}

	/** release resources */
	@Override
	protected void onReleaseExtra() {

		// A null map makes putLoadStatus ignore late Glide callbacks and makes allImagesLoaded
		// return false.
		if(loadStatus != null) {
			loadStatus.clear();
			loadStatus = null;
		}

		if(rootBgView != null) {
			Drawable d = rootBgView.getBackground();
			// The view keeps the recycled bitmap as its background, so it must not be drawn after
			// this, because drawing a recycled bitmap throws.
			if(d != null && d instanceof BitmapDrawable) {
				Bitmap b = ((BitmapDrawable) d).getBitmap();
				if(b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
		}
	}

	@Override
	protected void prepareShare(ShareType type) {
		// Any target other than the two WeChat types shows the default QR and hides the WeChat
		// one.
		if(type != ShareType.WEICHAT && type != ShareType.WEICHAT_CYCLE) {
			wxQrCode.setVisibility(View.INVISIBLE);
			defaultQrCode.setVisibility(View.VISIBLE);
		} else {

			/* if wx-qrcode drawable is null, skipping setting the layout's visibility */
			if(wxQrCode.getDrawable() == null) {
				return;
			}

			// Reached only when the WeChat QR has loaded; it then takes the place of the default
			// QR.
			defaultQrCode.setVisibility(View.INVISIBLE);
			wxQrCode.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Live-icon span whose bottom edge is shifted using bounds measured at the title's text size.
	 */
	private class TitleSpan extends ImageSpan {

		private float textSize = 0;

		public TitleSpan(Context context, int resourceId, float textSize) {
			super(context, resourceId);

			this.textSize = textSize;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
			Rect rect = new Rect();
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setTextSize(this.textSize);
			// Bounds of a sample string at the title size; top is negative above the baseline and
			// bottom is positive below it.
			p.getTextBounds("测Tj9", 0, 4, rect);

			/* shift the drawing bottom by half of the text bounds' vertical offset */
			float bottom_adj = (-1) * (rect.top + rect.bottom) / 2;

			// With top -30 and bottom 8, bottom_adj is (-1)*(-22)/2 = 11, so the icon is drawn
			// with its bottom 11 px higher. The sum is divided as an int, so top -31 also gives
			// 11.
			super.draw(canvas, text, start, end, x, top, y, (int) (bottom - bottom_adj), paint);
		}
	}

	/**
	 * On failure it first rounds the content layout's corners and then stores false like the base
	 * class; success is handled by the base class unchanged.
	 */
	private static class ArticalLoadFailedListener extends ArticalImageRequestListener {
		public ArticalLoadFailedListener(ArticalAdvanceFragment host) {
			super(host);
		}

		@Override
		public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
			if(hostRef != null) {
				ArticalAdvanceFragment host = hostRef.get();
				if(host != null) {
					host.roundContentCorners();
				}
			}

			return super.onLoadFailed(e, model, target, isFirstResource);
		}
	}

	/**
	 * Stores each result under its Glide model, the URL string passed to loadImage, then refreshes
	 * the share state. The weak reference lets a destroyed fragment be collected while requests
	 * are still pending.
	 */
	private static class ArticalImageRequestListener implements RequestListener<Bitmap> {
		protected WeakReference<ArticalAdvanceFragment> hostRef;

		public ArticalImageRequestListener(ArticalAdvanceFragment host) {
			this.hostRef = new WeakReference<>(host);
		}

		@Override
		public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
			if(this.hostRef != null && this.hostRef.get() != null) {
				this.hostRef.get().putLoadStatus((String) model, true);
				this.hostRef.get().refreshShareStatus();
			}

			// Returning false lets Glide still deliver the bitmap to the ImageView.
			return false;
		}

		@Override
		public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
			if(this.hostRef != null && this.hostRef.get() != null) {
				this.hostRef.get().putLoadStatus((String) model, false);
				this.hostRef.get().refreshShareStatus();
			}

			// Returning false lets Glide pass the failure on to the target.
			return false;
		}
	}

	private static class ArticalImageTarget extends SimpleTarget<Bitmap> {
		private WeakReference<ArticalAdvanceFragment> hostRef;

		public ArticalImageTarget(ArticalAdvanceFragment fragment) {
			this.hostRef = new WeakReference<>(fragment);
		}

		@Override
		public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
			if(this.hostRef != null) {
				final ArticalAdvanceFragment fragment = this.hostRef.get();
				if(fragment != null) {
					// The delay runs on RxJava's single scheduler and the callback on the main
					// thread, where view changes must happen. Errors are ignored.
					Single.just("").delay(100L, TimeUnit.MILLISECONDS)
							.subscribeOn(io.reactivex.schedulers.Schedulers.single())
							.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(new io.reactivex.functions.Consumer<String>() {
								@Override
								public void accept(String temp) throws Exception {
									/* set background */
									fragment.setBlurredBackground(resource);
								}
							}, new io.reactivex.functions.Consumer<Throwable>() {
								@Override
								public void accept(Throwable e) throws Exception {

								}
							});
				}
			}
		}
	}
}
