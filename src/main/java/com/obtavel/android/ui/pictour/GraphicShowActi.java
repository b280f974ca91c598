/*
 * Full-screen picture album viewer. onCreate reads the article id, type and start picture from the
 * intent or a deep link, then starts separate async loads for the picture list, related products,
 * share config, favourite status and comment count; each one fills in its views when it returns.
 * The pager moves through the pictures, and PageChangeListener keeps currentIndex, the page
 * counter and the caption in step; sharing, downloading and link opening all act on currentIndex.
 * proType picks the layout and ids: "2"/"3" show a download bar instead of the reply bar, "0"
 * prefixes comment ids with "d", and "1" loads a server share model. Replies arrive as EventBus
 * events and are posted by ReplySubmitThread, which shares the replying flag, handler and progress
 * dialog with this activity.
 */
package com.obtavel.android.ui.pictour;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.PicApi;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.pictour.PicList;
import com.obtavel.android.model.pictour.PicListItem;
import com.obtavel.android.model.pictour.PicRelative;
import com.obtavel.android.data.holder.StringHolder;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsCommentActivity;
import com.obtavel.android.renew.news.ui.view.picture.PictureRootView;
import com.obtavel.android.renew.news.ui.view.picture.PictureScrollView;
import com.obtavel.android.renew.news.ui.view.picture.PictureTextView;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.article.PhotoStatistics;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.ui.pictour.relativeproduct.RelativeProductListPopuleActivity;
import com.obtavel.android.ui.view.showbigpic.PictureShowParentView;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.view.ga.HackyViewPager;
import com.obtavel.android.util.view.tou.LodingTouchImageView;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;
import com.obtavel.permissions.util.PermissionRequester;
import lib.permission.core.PermissionCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图说显示界面
 * 
 */
public class GraphicShowActi extends ZHActivity implements View.OnClickListener {
	private MAppliction app;
	private final int noAnimRes = 0;
	private final int defaultEnterAnimRes = R.anim.renew_in_from_left;
	private final int defaultExitAnimRes = R.anim.renew_out_to_right;
	/**
	 * Animation pair applied in exitAnimation; both stay 0 (no transition) until saveExitAnim sets
	 * the slide-out pair.
	 */
	private int enterAnimRes = 0;
	private int exitAnimRes = 0;
	private TextView nextPageView;// 下一页查看更多文章底部按钮
	private EditText replyEdit;
	private RelativeLayout replyLayout;
	private TextView nameView;
	private View pageNumLayout;
	/**
	 * Created on the main thread in initApp; background threads post dialog and toast work through
	 * it.
	 */
	Handler handler;
	private View productPicLayout;
	private TextView pageNumLabel, pageTotalView;
	private TextView commentView;
	private HackyViewPager galleryPager;
	private ImageView collectButton;
	String proType;
	String articleId;
	private String shareUrl, title;
	private String commentNum;
	private DataStatusView statusView;
	private Button functionButton;
	private View downloadLayout;
	private TextView pageNumView;
	private TextView totalNumView;
	private TextView titleView;
	private ImageView downloadButton;
	private ImageView shareButton;
	private ArrayList<PicListItem> picItems;
	/**
	 * Zero-based index of the shown picture. It starts from the intent's 1-based "postion" and is
	 * left unchanged while the recommendation page is shown.
	 */
	private int currentIndex = 0;
	/**
	 * Guards against double submission: set in submitReply and cleared by ReplySubmitThread or
	 * when login is required.
	 */
	boolean replying = false;
	private int viewMode = 1;
	private int channelId;
	private ProgressDialog progressDialog;
	private static final String titleFormat = "%s %s";
	/**
	 * Integer form of proType; a value of 1 shows the function button and enables switching to
	 * article mode. A deep link can override it.
	 */
	private int proFlag = 0;
	private String repId = null;
	private LinearLayout relativeLayout, relativeLayout2;
	public ArrayList<RelativeProduct> relativeProducts;
	private PictureShowParentView moveLayout;
	private RelativeLayout bgLayout;
	private View headView;

	protected String pcClassId;

	private int picCount;

	String content;

	private View bottomLayout;

	private PictureScrollView scrollView;

	private PictureRootView rootView;

	private PictureTextView contentView;

	private View dividerLine;

	private ArrayList<PicRelative> relatives;

	private PicturePagerAdapter picAdapter;

	private long resumeTime;

	/**
	 * Last known favourite state. It changes only on a successful status check or an "ok" collect
	 * response, never optimistically.
	 */
	private boolean collected;

	/**
	 * True while a favourite request is in flight. Both the check and the toggle return early
	 * while it is set.
	 */
	private boolean collectBusy;

	/**
	 * Server-supplied share config, loaded only for proType "1". buildShareModel prefers its
	 * normal model over one built locally.
	 */
	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

	/**
	 * Fetches the album on a background thread. On the main thread it then builds the pager
	 * adapter, or shows the error state, which the user can tap to retry.
	 */
	class PicListTask extends AsyncTask<Object, Object, String> {

		@Override
		protected String doInBackground(Object... params) {
			// Stays null if the fetch throws, so onPostExecute takes its parse-failure path.
			String json = null;
			try {
				json = PicApi.fetchPicHtml(articleId, channelId,
						GraphicShowActi.this, proFlag, repId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			PicList details = PicList.parse(result);
			if (details == null) {
				statusView.setStatus(DataStatusView.Status.ERROR);
			} else {
				// An error code of "-1" means the album cannot be shown: the server message is
				// toasted and the screen closes with the slide-out animation.
				if (!TextUtils.isEmpty(details.getErrorCode())
						&& details.getErrorCode().equals("-1")) {
					ToastUtils.showToastText(GraphicShowActi.this,
							details.getErrorMsg(), 0);
					saveExitAnim();
					finish();
					return;
				}
				// These fields are read later by updateDescription, updatePageNum and
				// buildShareModel, so they must be set before the pager is attached.
				picItems = details.getList();
				picCount = details.getNum();
				content = details.getContetn();
				title = details.getTitle();
				if (picItems == null || picItems.size() == 0) {
					statusView.setStatus(DataStatusView.Status.ERROR);
				} else {
					productPicLayout.setVisibility(View.VISIBLE);
					statusView.setVisibility(View.GONE);
					// The adapter gets only the image URLs. Captions, links and click tracking are
					// looked up from picItems by currentIndex.
					picAdapter = new PicturePagerAdapter(GraphicShowActi.this,
							toImageInfoList(picItems), -1, "",
							PicturePagerAdapter.MODE_DEFAULT);
					relatives = details.getRelativeList();
					picAdapter.setRelatives(relatives, proType);
					picAdapter
							.setOnBackClickListener(new PicturePagerAdapter.OnBackClickListener() {
								@Override
								public void onClick(View view) {
									// A tap on a picture reports its click-track URLs, opens its
									// link if it has one, and toggles the overlays.
									if (picItems != null
											&& picItems.size() > currentIndex) {
										PicListItem item = picItems
												.get(currentIndex);
										String clickTrack = item
												.getClickTrack();
										if (StringUtils.isNotEmpty(clickTrack)) {
											UrlReporter
													.requestSplitUrls(clickTrack);
										}
										openItemLink(item);
										toggleUi();
									}
								}
							});
					picAdapter
							.setOnCloseClickListener(new PicturePagerAdapter.OnCloseClickListener() {
								@Override
								public void onClick(View view) {
									toggleUi();
								}
							});
					// currentIndex comes from the intent here. For example, "postion" 3 opens on
					// the third picture (index 2).
					galleryPager.setAdapter(picAdapter);
					galleryPager.setCurrentItem(currentIndex);
					nameView.setText(title);
					updatePageNum(currentIndex + 1, picCount);
					updateDescription(currentIndex);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			statusView.setVisibility(View.VISIBLE);
			statusView.setStatus(DataStatusView.Status.LOADING);
		}
	}

	/**
	 * Maps each item to an ImageInfo holding only its image URL, keeping the order so pager
	 * positions match picItems indices.
	 */
	private List<ImageInfo> toImageInfoList(List<PicListItem> items) {
		List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
		for (int i = 0; i < items.size(); i++) {
			imageInfos.add(new ImageInfo(items.get(i).getImages_src()));
		}
		return imageInfos;
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int pos) {
			// The direction is derived before currentIndex is updated. Moving from index 3 to 2
			// reports "slideleft"; any position greater than or equal to the current one reports
			// "slideright".
			String slidePosition = pos < currentIndex ? "slideleft"
					: "slideright";
			reportSlide(slidePosition);
			// A position equal to the picture count (e.g. pos 5 with 5 pictures) is treated as the
			// recommendation page when relatives exist. currentIndex is kept, so share and
			// download still target the last picture.
			if (null != relatives && relatives.size() > 0 && picItems != null
					&& picItems.size() == pos) {
				titleView.setText("推荐图集");
				productPicLayout.setVisibility(View.GONE);
				headView.setVisibility(View.VISIBLE);
				nextPageView.setVisibility(View.VISIBLE);
			} else {
				currentIndex = pos;
				updateDescription(currentIndex);
				updatePageNum(currentIndex + 1, picCount);
				titleView.setText("");
				// Special types keep the header visible and the reply bar hidden whatever uiHidden
				// says. Other types follow the current overlay state.
				if (isSpecialType()) {
					headView.setVisibility(View.VISIBLE);
					replyLayout.setVisibility(View.GONE);
				} else {
					if (!uiHidden) {
						headView.setVisibility(View.VISIBLE);
					} else {
						headView.setVisibility(View.INVISIBLE);
					}
				}
				nextPageView.setVisibility(View.GONE);
				productPicLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 加载图说列表数据
	 */
	private void loadPicList() {
		new PicListTask().execute();
	}

	/**
	 * True only for proType "2" or "3", which use the download bar instead of the reply bar and
	 * hide the name and page counter.
	 */
	private boolean isSpecialType() {
		return !TextUtils.isEmpty(proType)
				&& (proType.equals("2") || proType.equals("3"));
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		// 处理跳转控制
		ignoreClick = false;
		// ignoreClick is cleared on every click and set again only when the related-product list
		// opens, so clickCollect events are dropped while that list is launching.
		switch (v.getId()) {
		case R.id.function:
			// Only in proFlag 1 mode does the function button leave the album and open the article
			// view.
			if (proFlag == 1) {
				// 图注模式->图说模式
				MobclickAgent.onEvent(GraphicShowActi.this, "zixun_tushang", "zixun_tushang_articlemode");
				NewsItem item = new NewsItem();
				item.setAuthor(articleId);
				item.setNewsId(title);
				item.setThumbnail(shareUrl);
				item.setCommentCount(0);
				NewsNavigator.openArticle(this, item);
				reportOpen();
			}
			break;
		// Reports the download, then starts the permission-gated save of the current picture.
		case R.id.pictrue_download:
			reportDownload();
			downloadImage();
			ZOLFromEvent fromEvent = PresetEvents.pictureViewFromEvent("download", opemTime);
			ZolEventReporter.sendFromEvent(fromEvent);
			break;
		case R.id.share_btn:
			shareArticle();
			break;
		case R.id.showReText:
			MobclickAgent.onEvent(GraphicShowActi.this, "zixun_tushang_pinglunkuang");
			openReply();
			break;
		case R.id.data_status:
			// A retry is allowed only from the error state. It uses the thread pool rather than
			// the serial executor used by loadPicList.
			if (statusView.getCurrentStatus() == Status.ERROR) {
				new PicListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			break;
		case R.id.comment_text:
			openComments();
			reportComment();
			break;
		case R.id.collect_btn:
			// The tracked action is the one about to be requested (collect when currently not
			// collected). toggleCollect then shows a toast with the result.
			trackCollect(!collected);
			toggleCollect(true);
			break;
		case R.id.relative_products_layout:
		case R.id.relative_products_layout_2:
			// The related layouts become visible only after loadRelativeProducts fills
			// relativeProducts, so an empty list does nothing.
			if (relativeProducts != null && relativeProducts.size() > 0) {
				ignoreClick = true;
				RelativeProductListPopuleActivity.start(this,
						relativeProducts, opemTime,true);
				reportRelativeClick();
			}
			break;
		case R.id.next_pri_page: {
			// Opens the first recommended album; the remaining relatives are not used here.
			if (null != relatives && relatives.size() > 0) {
				PicRelative item = relatives.get(0);
				PicTourLauncher.launch(item.getDocId(), item.getsTitle(),
						item.getPic(), proType, this);
			}
			break;
		}
		default:
			break;
		}
	}

	private void trackCollect(boolean collect) {
		if (collect) {
			MobclickAgent.onEvent(this, "zixun_tushang",
					"zixun_tushang_shoucang");
		} else {
			MobclickAgent.onEvent(this, "zixun_tushang",
					"zixun_tushang_qxshoucang");
		}
	}

	/**
	 * Opens the reply screen with the raw article id. The typed text comes back as a StringHolder
	 * event handled by replyMsg.
	 */
	private void openReply() {
		Intent intent = new Intent(this, PictureReplyActivity.class);
		intent.putExtra("key_doc_id", articleId);
		startActivity(intent);
	}

	/**
	 * Must run before initViews, because proFlag decides the function button's visibility, and
	 * before any load that uses articleId or proType.
	 */
	private void readIntentArgs() {
		Bundle bundle = getIntent().getExtras();
		articleId = bundle.getString("id");
		pcClassId = bundle.getString("pcClassId");
		title = bundle.getString("title");
		shareUrl = bundle.getString("url");
		proType = (bundle.getString("isPro"));
		proFlag = Integer.parseInt(proType);
		// Converts the 1-based extra to an index: 1 becomes 0 and 3 becomes 2, while 0 stays 0.
		currentIndex = bundle.getInt("postion");
		if (currentIndex >= 1) {
			currentIndex = currentIndex - 1;
		}
		repId = bundle.getString("repId");
		try {
			Uri uri = getIntent().getData();
			if (uri != null) {
				String host = uri.getHost();
				if (!TextUtils.isEmpty(host)
						&& host.equals("newscontent.fromxiaomi.graphic")) {
					// For a specific deep-link host the path is split on "/": "/123/1/Name" gives
					// ["", "123", "1", "Name"], so articleId is "123", proFlag is 1 and title is
					// "Name". Any parse error is swallowed, leaving the extras' values.
					String[] news = uri.getPath().split("/");
					if (news.length > 2) {
						articleId = news[1];
						proFlag = Integer.valueOf(news[2]);
						if (news.length > 3) {
							title = news[3];// 名字
						}
						proType = "1";
						MobclickAgent.onEvent(this, "xiaomi_search_openzol",
								"tushang");
					}
				}
			}
		} catch (Exception e) {
		}
		// For reads flagged fromToutiao, a read reward task and a read stat are recorded, but only
		// when both ssid and articleId are present.
		fromToutiao = bundle.getBoolean("isFromTouTiao");
		if (fromToutiao) {
			String ssid = UserInfoStore.getSsid();
			if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(articleId)) {
				new TaskRewardTask(this, ssid, "readArticle", articleId)
						.execute();
				ArticleStatHelper.recordStat(this, ArticleStatHelper.READ_TYPE,
						articleId);
			}
		}
		// If no url extra is given, a share URL is built from the article id; buildShareModel
		// applies the same fallback.
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = String.format("http://m.example/slide/%s.html",
					articleId);
		}

		// The page-view report is sent only when a network is connected; failures are printed and
		// ignored.
		if (NetworkUtil.isNetworkConnected(this)) {
			try {
				NetConnect.getAndReport(shareUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * rootView forwards scroll and text events to the caption views. Its bottom padding is reset
	 * on every layout pass to the bottom bar's height, so captions are not covered when that bar
	 * changes size.
	 */
	private void initScrollListeners() {
		rootView.setIScrollListener(scrollView);
		rootView.setITextListener(contentView);
		bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						rootView.setPadding(0, 0, 0, bottomLayout.getHeight());
					}
				});
	}

	/**
	 * Fetches the comment count, and possibly a newer title, in the background, writing them
	 * straight into the activity fields. The count becomes "0" when it is missing.
	 */
	class CommentCountTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			try {
				String docId = articleId;
				// Comment ids for proType "0" carry a "d" prefix: article "456" becomes "d456".
				// openComments and ReplySubmitThread use the same rule.
				if (proType.equals("0")) {
					docId = "d" + articleId;
				}
				Map<String, String> data = ApiUrls.fetchCommentInfo(GraphicShowActi.this, docId);
				if (null != data && data.size() > 0) {
					commentNum = data.get("comment_num");
					if (data.containsKey("title")) {
						title = data.get("title");
					}
				}
				if (TextUtils.isEmpty(commentNum))
					commentNum = "0";
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return commentNum;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null or zero count shows the "grab the first comment" label instead of a number.
			if (commentNum == null || commentNum.equals("0")) {
				commentView.setText("抢沙发");
			} else {
				commentView.setText("" + commentNum);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Looks up every view and then wires listeners, the title bar and scroll handling, so this
	 * must run after setContentView and readIntentArgs.
	 */
	private void initViews() {
		bgLayout = findViewById(R.id.rl_pic_bg);
		if (bgLayout != null) {
			bgLayout.setBackgroundColor(Color.parseColor("#FF000000"));
		}
		statusView = findViewById(R.id.data_status);
		productPicLayout = findViewById(R.id.product_pic_linearlayout);
		headView = findViewById(R.id.pictourshow_head);
		functionButton = findViewById(R.id.function);
		if (proFlag == 1) {
			functionButton.setVisibility(View.VISIBLE);
		}
		galleryPager = findViewById(R.id.pictour_galley);
		pageNumLabel = findViewById(R.id.product_pic_pagenumlabel);
		pageTotalView = findViewById(R.id.product_pic_page_total);
		nameView = findViewById(R.id.product_pic_name);
		contentView = findViewById(R.id.product_pic_content1);
		replyEdit = findViewById(R.id.showReText);
		replyLayout = findViewById(R.id.showReView);
		shareButton = findViewById(R.id.share_btn);
		pageNumLayout = findViewById(R.id.llPageNum);
		slashView = findViewById(R.id.product_pic_page_slash);
		commentView = findViewById(R.id.comment_text);
		downloadLayout = findViewById(R.id.page_download_layout);
		pageNumView = findViewById(R.id.page_num_layout_page);
		totalNumView = findViewById(R.id.page_num_layout_total_num);
		downloadButton = findViewById(R.id.pictrue_download);
		dividerLine = findViewById(R.id.line);
		collectButton = findViewById(R.id.collect_btn);
		relativeLayout = findViewById(R.id.relative_products_layout);
		relativeLayout2 = findViewById(R.id.relative_products_layout_2);
		bottomLayout = findViewById(R.id.bottom_root_layout);
		scrollView = findViewById(R.id.content_parent_layout);
		rootView = findViewById(R.id.content_root_layout);
		moveLayout = findViewById(R.id.picture_move_layout);
		nextPageView = findViewById(R.id.next_pri_page);
		bindListeners();
		initTitleBar();
		initScrollListeners();
	}

	/**
	 * Writes the same two numbers to the overlay counter and the download-bar counter, so both
	 * stay in step. slashView is made visible on each call.
	 */
	private void updatePageNum(int pageNum, int total) {
		slashView.setVisibility(View.VISIBLE);
		pageNumLabel.setText("" + total);
		pageTotalView.setText("" + pageNum);

		pageNumView.setText("" + pageNum);
		totalNumView.setText("" + total);

	}

	/**
	 * Positions at or past the end, such as the recommendation page, leave the caption unchanged.
	 */
	private void updateDescription(int position) {
		if (position >= picItems.size()) {
			return;
		}
		String description = picItems.get(position).getDescription();
		// An empty description or the literal string "null" on the first picture falls back to the
		// album summary, and tight 2dp margins are kept.
		if (position == 0) {
			// 首张图没有描述时显示图集简介
			if (!TextUtils.isEmpty(description) && !description.equals("null")) {
				contentView.setText("" + description);
			} else {
				contentView.setText("" + content);
			}
			RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
			nameParams.bottomMargin = DensityUtils.dpToPx(2.0F);
			nameView.setLayoutParams(nameParams);
			RelativeLayout.LayoutParams pageNumParams = (RelativeLayout.LayoutParams) pageNumLayout.getLayoutParams();
			pageNumParams.bottomMargin = DensityUtils.dpToPx(2.0F);
			pageNumLayout.setLayoutParams(pageNumParams);
			contentView.setVisibility(View.VISIBLE);
		} else {
			// On later pictures a missing caption hides the text view and widens the name and
			// counter margins to 10dp; a present caption uses 2dp.
			if (TextUtils.isEmpty(description) || description.equals("null")) {
				description = "";
			}
			if (TextUtils.isEmpty(description)) {
				RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
				nameParams.bottomMargin = DensityUtils.dpToPx(10.0F);
				nameView.setLayoutParams(nameParams);
				RelativeLayout.LayoutParams pageNumParams = (RelativeLayout.LayoutParams) pageNumLayout.getLayoutParams();
				pageNumParams.bottomMargin = DensityUtils.dpToPx(10.0F);
				pageNumLayout.setLayoutParams(pageNumParams);
				contentView.setVisibility(View.GONE);
			} else {
				RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
				nameParams.bottomMargin = DensityUtils.dpToPx(2.0F);
				nameView.setLayoutParams(nameParams);
				RelativeLayout.LayoutParams pageNumParams = (RelativeLayout.LayoutParams) pageNumLayout.getLayoutParams();
				pageNumParams.bottomMargin = DensityUtils.dpToPx(2.0F);
				pageNumLayout.setLayoutParams(pageNumParams);
				contentView.setVisibility(View.VISIBLE);
			}
			contentView.setText(description);
		}
	}

	private void updateCollectIcon(boolean collect) {
		int icon = collect ? R.drawable.icon_picture_collect_ok
				: R.drawable.icon_picture_collect_faile;
		collectButton.setImageResource(icon);
	}

	/**
	 * Routes all buttons to onClick, and connects the drag-to-close container to the current
	 * page's zoom state and to overlay fading.
	 */
	private void bindListeners() {
		functionButton.setOnClickListener(this);
		replyEdit.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		statusView.setOnClickListener(this);
		commentView.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		relativeLayout.setOnClickListener(this);
		relativeLayout2.setOnClickListener(this);
		galleryPager.setOnPageChangeListener(new PageChangeListener());
		nextPageView.setOnClickListener(this);
		moveLayout
				.setFinishListener(new PictureShowParentView.FinishListener() {
					@Override
					public void onFinish() {
						finish();
					}
				});
		moveLayout
				.setImageScaleListener(new PictureShowParentView.ImageScaleListener() {

					// Finds the page whose tag equals the current position as an Integer. It
					// returns null if no such view exists or the view is not a
					// LodingTouchImageView.
					private LodingTouchImageView getCurrentImageView() {
						int currentItem = galleryPager.getCurrentItem();
						View view = galleryPager.findViewWithTag(currentItem);
						if (view != null && view instanceof LodingTouchImageView) {
							return (LodingTouchImageView) view;
						}
						return null;
					}

					// Any scale other than 1 counts as zoomed; a missing view counts as not
					// zoomed.
					@Override
					public boolean isZoomed() {
						LodingTouchImageView currentImageView = getCurrentImageView();
						return currentImageView != null
								&& currentImageView.getImageView().getScale() != 1;
					}

					@Override
					public int getImageHeight() {
						LodingTouchImageView currentImageView = getCurrentImageView();
						if (currentImageView != null
								&& currentImageView.getImageView() != null
								&& currentImageView.getImageView()
										.getDrawable() != null) {
							return currentImageView.getImageView()
									.getDrawable().getIntrinsicHeight();
						}
						return 0;
					}
				});
		moveLayout
				.setMoveAlphaListener(new PictureShowParentView.MoveAlphaListener() {
					@Override
					public void onMoveAlpha(float moveX, float moveY) {
						// moveX is applied directly as the overlay alpha, and moveY is scaled to a
						// 0–255 background alpha: 0.5 gives 127.
						headView.setAlpha(moveX);
						productPicLayout.setAlpha(moveX);
						bgLayout.getBackground().setAlpha((int) (moveY * 255));
					}
				});
	}

	/**
	 * Switches between the full overlay and a bare picture. Hiding makes the header INVISIBLE, so
	 * it keeps its space, and always shows the download bar; showing restores the bar that fits
	 * the proType.
	 */
	private void toggleUi() {
		if (uiHidden) {
			uiHidden = false;
			if (isSpecialType()) {
				nameView.setVisibility(View.GONE);
				pageNumLayout.setVisibility(View.GONE);
				replyLayout.setVisibility(View.GONE);
				downloadLayout.setVisibility(View.VISIBLE);
			} else {
				replyLayout.setVisibility(View.VISIBLE);
				downloadLayout.setVisibility(View.GONE);
			}
			headView.setVisibility(View.VISIBLE);
			rootView.setVisibility(View.VISIBLE);
		} else {
			uiHidden = true;
			headView.setVisibility(View.INVISIBLE);
			rootView.setVisibility(View.GONE);
			replyLayout.setVisibility(View.GONE);
			downloadLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shared by toggleUi and onPageSelected, so newly selected pages respect the current overlay
	 * state.
	 */
	private boolean uiHidden;

	private void initTitleBar() {
		titleView = findViewById(R.id.title);
		titleView.setText("");
		Button backButton = findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveExitAnim();
				finish();
			}
		});
	}

	/**
	 * Opens the item's link in the in-app web view. Items without a URL are ignored.
	 */
	private void openItemLink(PicListItem item) {
		if (null != item) {
			String url = item.getUrl();
			// 链接为空时不跳转
			if (StringUtils.isNotEmpty(url)) {
				Intent linkIntent = new Intent();
				linkIntent.setClass(GraphicShowActi.this, MyWebActivity.class);
				linkIntent.putExtra("url", url);
				linkIntent.putExtra("textLength", 20);
				startActivity(linkIntent);
			}
		}
	}

	/**
	 * Special types switch to the download-bar layout and skip the comment count; all others fetch
	 * it.
	 */
	private void loadContent() {
		if (isSpecialType()) {
			nameView.setVisibility(View.GONE);
			pageNumLayout.setVisibility(View.GONE);
			replyLayout.setVisibility(View.GONE);
			downloadLayout.setVisibility(View.VISIBLE);
		} else {
			new CommentCountTask().execute();
		}
	}

	/**
	 * Posting through the handler lets ReplySubmitThread close the dialog from its background
	 * thread. The null check is repeated inside because the field may change before the post runs.
	 */
	final void closeProgressDialog() {
		if (progressDialog != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (progressDialog != null) {
							progressDialog.cancel();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	final void saveReadRecord() {
		app.setSessionToken("");
		app.setDeviceId(articleId);
	}

	/**
	 * Rejects blank or whitespace-only text and text of 6 bytes or fewer (as measured by
	 * StringHelper.getByteLength). It then either asks the user to log in, with request code 1, or
	 * starts ReplySubmitThread.
	 */
	private void submitReply(String replyText) {
		if (replying)
			return;
		if (TextUtils.isEmpty(replyText)
				|| (!TextUtils.isEmpty(replyText) && replyText.trim().equals(""))) {
			Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
			return;
		}
		if (StringHelper.getByteLength(replyText) <= 6) {
			Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before the login check so a second event can't start another thread; the login
		// branch clears it at once because no request is sent.
		replying = true;
		if (!LoginHelper.isLoggedIn()) {
			LoginHelper.launchLoginForResult(this, 1);
			replying = false;
		} else {
			new ReplySubmitThread(this, replyText).start();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back animation is set before the default handling closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveExitAnim();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * May be called from a background thread, so dialog creation is posted to the main handler. A
	 * new dialog is created only when none exists or the old one is not showing.
	 */
	final void showProgressDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if ((progressDialog == null)
							|| (!progressDialog.isShowing())) {
						progressDialog = ProgressDialog
								.show(GraphicShowActi.this, null,
										getString(R.string.wait));
						progressDialog.setCancelable(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Applies the stored animation pair; with both at 0 the screen closes without a transition.
	 */
	@Override
	protected boolean exitAnimation() {
		overridePendingTransition(enterAnimRes, exitAnimRes);
		return false;
	}

	/**
	 * Called on every user-driven close (back button, back key, server error) so exitAnimation
	 * slides the screen out.
	 */
	private void saveExitAnim() {
		enterAnimRes = R.anim.renew_in_from_left;
		exitAnimRes = R.anim.renew_out_to_right;
	}

	/**
	 * Requests related products with a signed URL. Only a non-empty relativeProductList shows the
	 * two entry layouts; errors leave them hidden.
	 */
	private void loadRelativeProducts(final String id) {

		NetContent.getStringWithPv(
				String.format(PicApi.DOC_PRO_URL, id,
						RequestSigner.getSignature()),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (StringUtils.isNotEmpty(response)) {
							// 获取该对象的相关推荐数据
							Map<String, Object> map = PicList
									.parseRelativeProduct(response);
							if (null != map && map.size() > 0) {
								if (map.containsKey("relativeProductList")) {
									Object data = map
											.get("relativeProductList");
									ArrayList<RelativeProduct> list = (ArrayList<RelativeProduct>) data;
									if (null != list && list.size() > 0) {
										relativeProducts = list;
										relativeLayout.setVisibility(View.VISIBLE);
										relativeLayout2
												.setVisibility(View.VISIBLE);
									}
								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

	}

	/**
	 * Must run first in onCreate: the handler, the app reference and the EventBus registration are
	 * all needed by later steps.
	 */
	private void initApp() {
		handler = new Handler();
		app = MAppliction.getInstance();
		app.attachSwipeBack(this);
		channelId = app.getScreenWidth(this);
		// EventBus throws if the same subscriber registers twice, so registration is checked
		// first. onDestroy undoes it.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

	}

	private TextView slashView;
	boolean fromToutiao = false;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initApp();
		setContentView(R.layout.pictour_bigimage);

		// The loads below run in parallel and each updates its own views, so their order only
		// matters for what appears first.
		readIntentArgs();
		initViews();
		loadRelativeProducts(articleId);
		loadPicList();
		initShare();
		checkCollectStatus();
		loadContent();

		setStatusBarColor(0xFF000000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// resumeTime is passed as the time value to every PhotoStatistics report.
		resumeTime = System.currentTimeMillis();
		MobclickAgent.onPageStart("pictourDetail");
	}

	/**
	 * Runs on every pause, not only on exit, so the close event is also sent when another screen
	 * opens on top.
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("pictourDetail");
		super.onPause();
		reportPause();
		ZOLFromEvent fromEvent = PresetEvents.pictureViewFromEvent("back", opemTime);
		fromEvent.setFromProductName("close");
		ZolEventReporter.sendFromEvent(fromEvent);
	}

	@SuppressLint("NewApi")
	private void openComments() {
		MobclickAgent.onEvent(GraphicShowActi.this, "349");
		Intent i = new Intent(GraphicShowActi.this, NewsCommentActivity.class);
		String docId = articleId;
		if (proType.equals("0")) {
			docId = "d" + articleId;
		}
		i.putExtra("articleID", docId);
		i.putExtra("articleTitle", title);
		i.putExtra("backname", "原文");
		i.putExtra("fromquanwang", false);
		// commentNum may still be null if CommentCountTask has not finished.
		i.putExtra("conmmentNums", commentNum);
		startActivity(i);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
	}

	private void reportOpen() {
		String channelName = pcClassId;
		PhotoStatistics.reportCommonArticle(channelName, articleId, pcClassId,
				articleId, resumeTime);
	}

	private void reportPause() {
		PhotoStatistics.reportBackClose(pcClassId, articleId, resumeTime);
	}

	private void reportShare(ShareType shareType) {
		PhotoStatistics.reportLinkShare(pcClassId, articleId,
				shareTypeName(shareType), resumeTime);
	}

	private void reportShareStart() {
		PhotoStatistics.reportShare(pcClassId, articleId, resumeTime);
	}

	private void reportDownload() {
		PhotoStatistics.reportDownload(pcClassId, articleId, resumeTime);
	}

	/**
	 * Maps a platform to its statistics label. A failed null check or an unmapped type gives an
	 * empty string.
	 */
	private String shareTypeName(ShareType shareType) {
		String result = "";
		try {
			ShareChecks.checkNotNull(shareType);
			switch (shareType) {
			case WEICHAT:
				result = "wechat_friends";
				break;
			case WEICHAT_CYCLE:
				result = "moments";
				break;
			case QQ:
				result = "qq_friends";
				break;
			case QQ_ZONE:
				result = "qzone";
				break;
			case SINA_WEIBO:
				result = "weibo";
				break;
			case COPY_URL:
				result = "copy_link";
				break;

			case SYS_SHARE:
				result = "system_share";
				break;
			default:
				break;
			}
		} catch (ShareException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void initShare() {
		try {
			ShareChecks.checkNotNull(articleId);
			ShareChecks.checkNotNull(proType);

			// Only proType "1" fetches a server share config. The callback stores it later, so an
			// earlier share falls back to a model built locally.
			if (proType.equals("1")) {
				ShareRequestHelper.requestTypedShare(articleId, "6",
						new ShareRequestHelper.ShareCallback<Activity>(this) {

							@Override
							protected void onShareLoaded(ShareConstructor shareConstructor) {
								GraphicShowActi.this.shareConstructor = shareConstructor;
							}
						});
			}
		} catch (ShareException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Without a model (album not loaded or no title) it only toasts. Otherwise it reports the
	 * start and opens the share panel with a new constructor that wraps the model.
	 */
	private void shareArticle() {
		MobclickAgent.onEvent(GraphicShowActi.this, "351");
		NormalShareModel shareModel = buildShareModel();
		if (shareModel == null) {
			Toast.makeText(getApplicationContext(), R.string.um_share_toast,
					Toast.LENGTH_SHORT).show();
			return;
		}
		reportShareStart();
		ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor = new ShareConstructor<>();
		shareConstructor.setNormalModel(shareModel);
		ShareLauncher shareLauncher = ShareLauncher.create(GraphicShowActi.this);
		shareLauncher
				.setShareConfig(shareConstructor)
				.setShareListener(
						new ShareListener<ShareType, ShareResult>() {
							@Override
							public void start(ShareType shareType) {
								PhotoStatistics.reportSharePlatform(pcClassId,
										articleId, resumeTime);
							}

							@Override
							public void share(ShareResult shareType) {
								if (GraphicShowActi.this != null) {
									ShareResultNotifier
											.showShareResult(shareType);
									// Only a successful result is reported with its platform
									// label.
									if (shareType != null
											&& shareType == ShareResult.SUCCESS) {
										reportShare(shareType.getShareType());
									}
								}
							}
						}).shareNormal();

	}

	/**
	 * Prefers the server model for proType "1". Otherwise it needs the pictures loaded, a valid
	 * currentIndex and a non-empty title, and returns null if any of these is missing.
	 */
	private NormalShareModel buildShareModel() {
		if (!TextUtils.isEmpty(proType) && proType.equals("1")) {
			if (shareConstructor != null
					&& shareConstructor.getNormalModel() != null) {
				return shareConstructor.getNormalModel();
			}
		}

		NormalShareModel shareModel = null;
		if (picItems != null && currentIndex < picItems.size()) {
			if (!TextUtils.isEmpty(title)) {
				if (TextUtils.isEmpty(shareUrl)) {
					shareUrl = String.format(
							"http://m.example/slide/%s.html", articleId);
				}
				String text = String.format(titleFormat, title, shareUrl);
				PicListItem picListItem = picItems.get(currentIndex);
				String imageUrl = picListItem.getImages_src();
				shareModel = new NormalShareModel();
				shareModel.setTitle(title);
				shareModel.setSubtitle(title);
				shareModel.setShareText(text);
				shareModel.setImageUrl(imageUrl);
				shareModel.setShareUrl(shareUrl);
			}
		}
		return shareModel;
	}

	/**
	 * Saves the current picture after write-storage permission is granted. Missing data gives a
	 * toast, an index past the end returns silently, and errors from the request are swallowed.
	 */
	private void downloadImage() {
		if (picItems == null) {
			Toast.makeText(this, getString(R.string.picshow_no_data),
					Toast.LENGTH_SHORT).show();
		} else {
			if (currentIndex >= picItems.size()) {
				return;
			}
			final String url = picItems.get(currentIndex).getImages_src();
			if (url == null || url.equals("")) {
				Toast.makeText(this, getString(R.string.picshow_no_data),
						Toast.LENGTH_SHORT).show();
				return;
			}
			final PermissionRequester requester = new PermissionRequester(this);
			try {
				requester
						.setCallback(new PermissionCallback() {
							@Override
							public void onGranted(String permissionName) {
								long current = System.currentTimeMillis();
								// Grants within 1000 ms of the last save are dropped: a grant at
								// 10,000 ms followed by one at 10,500 ms saves once.
								if (current - lastDownloadClick < 1000) {
									// 防抖动
									return;
								}
								lastDownloadClick = current;
								PictureSaver.saveCachedImageToGallery(url,GraphicShowActi.this);
								requester.cancelRequest();
							}

							@Override
							public void onDenied(String permissionName) {
							}
						});
				requester.requestWriteExternalStorage();
			} catch (Exception e) {
				return;
			}
		}
	}

	private long lastDownloadClick;

	/**
	 * Queries the server's favourite state only for a logged-in user (non-empty ssid) with a known
	 * article, and not while another request is running.
	 */
	private void checkCollectStatus() {
		if (collectBusy || TextUtils.isEmpty(UserInfoStore.getSsid())
				|| TextUtils.isEmpty(articleId)) {
			return;
		}
		NetContent
				.getJsonObject(
						String.format(
								"https://direct.wap.example/bbs/my/checkCollectionStatus.php?ssid=%s&articleid=%s&vs=%s&type=article",
								UserInfoStore.getSsid(), articleId, "and"
										+ DeviceInfo.getInstance().appVersionCode),
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								if (jsonObject != null
										&& jsonObject.has("info")) {
									String info = jsonObject.optString("info");
									if (!TextUtils.isEmpty(info)) {
										// "ok" means collected; any other non-empty info means not
										// collected. Empty info leaves the current state and icon
										// unchanged.
										boolean collect = info.equals("ok");
										if (info.equals("error")) {
											collect = false;
										}
										collected = collect;
										updateCollectIcon(collect);
									}
								}
								collectBusy = false;
							}
						},
						new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								collected = false;
								collectBusy = false;
							}
						});
		// The busy flag is set after the request is queued; either listener clears it.
		collectBusy = true;
	}

	/**
	 * When busy, logged out, or without an article, it only launches login (request code 20) if
	 * the user is not logged in. Otherwise it requests the opposite of the current state.
	 */
	private void toggleCollect(boolean shouldShowToast) {
		if (collectBusy || TextUtils.isEmpty(UserInfoStore.getSsid())
				|| TextUtils.isEmpty(articleId)) {
			if (!LoginHelper.isLoggedIn()) {
				LoginHelper.launchLoginForResult(this, 20);
			}
			return;
		}
		collectBusy = true;
		boolean nextCollected = !collected;
		requestCollect(nextCollected, shouldShowToast);
		reportCollect();
	}

	private void reportCollect() {
		PhotoStatistics.reportFavorite(pcClassId, articleId, resumeTime);
	}

	private void reportComment() {
		PhotoStatistics.reportMoreComment(pcClassId, articleId, resumeTime);
	}

	private void reportSlide(String slidePosition) {
		PhotoStatistics.reportPictureDetailChange(pcClassId, articleId,
				slidePosition, resumeTime);
	}

	private void reportRelativeClick() {
		PhotoStatistics.reportProductCard(pcClassId, articleId, resumeTime);
	}

	final void reportReply() {
		PhotoStatistics.reportPublishComment(pcClassId, articleId, resumeTime);
	}

	/**
	 * Posts the favourite change as JSON: ssid, a one-element data array with the article id,
	 * storeflag "1" to collect or "0" to remove, type and client version.
	 */
	private void requestCollect(final boolean extraCollected,
			final boolean extraShowResult) {
		try {
			JSONObject aid = new JSONObject();
			aid.put("articleid", articleId);
			JSONArray data = new JSONArray();
			data.put(aid);
			JSONObject params = new JSONObject();
			params.put("ssid", UserInfoStore.getSsid());
			params.put("data", data);
			params.put("storeflag", extraCollected ? "1" : "0" + "");
			params.put("type", "article");
			params.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
			RequestParamUtil.onJsonParsed(params);
			NetContent
					.postJsonWithImei(
							"https://direct.wap.example/bbs/my/addCollection.php",
							new Response.Listener<JSONObject>() {
								String okValue = "ok";

								@Override
								public void onResponse(JSONObject jsonObject) {
									// Cleared before parsing, so a malformed response still
									// unblocks later toggles.
									collectBusy = false;
									if (jsonObject != null
											&& jsonObject.has("info")) {
										String info = jsonObject
												.optString("info");
										if (!TextUtils.isEmpty(info)) {
											boolean ok = info.equals(okValue);
											String result = "";
											if (ok) {
												collected = extraCollected;
												updateCollectIcon(collected);
												result = extraCollected ? "收藏成功"
														: "取消收藏";
											} else {
												result = extraCollected ? "收藏失败"
														: "取消收藏失败";
											}
											// The toast appears for button taps (true) but not for
											// EventBus collect events (false).
											if (extraShowResult) {
												showToast2(result);
											}
										}
									}
								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(
										VolleyError volleyError) {
									collectBusy = false;
								}
							}, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showToast2(String result) {
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Set only when the related-product list opens, and cleared at the start of each onClick.
	 */
	private boolean ignoreClick = false;

	/**
	 * 回复信息
	 * 
	 * @param ms
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void replyMsg(StringHolder ms) {
		// Empty texts are dropped here; submitReply applies the length and login checks.
		if (null != ms && !TextUtils.isEmpty(ms.getText())) {
			submitReply(ms.getText());
		}
	}

	/**
	 * 点击收藏
	 * 
	 * @param msg
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickCollect(BottomReplyCollectEvent msg) {
		// Collect events from the reply bar toggle the favourite silently, unless a
		// related-product click has just set ignoreClick.
		if (!ignoreClick)
			toggleCollect(false);
	}

}
