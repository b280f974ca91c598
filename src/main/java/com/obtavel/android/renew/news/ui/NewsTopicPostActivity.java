/*
 * Composes and sends a reply to a news article, with optional text and at most three images taken
 * with the camera or picked from the gallery. Each image is first copied at full quality into an
 * original-image folder, and a smaller 375x500 JPEG copy is written to an upload folder for the
 * thumbnail grid and for sending. Permission grants drive the capture and pick flows through
 * pendingAction. A rotation preview lets the user turn an image before SaveImageTask rewrites it,
 * and submitReply Base64-encodes the upload copies on a worker thread before posting. Unsent text
 * is kept as a draft keyed by article and reply id, and both image folders are emptied when the
 * activity is destroyed.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.model.BbsDraft;
import com.obtavel.android.bbs.model.PictureItem;
import com.obtavel.android.bbs.ui.MyEditText;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.image.BitmapDecoder;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SwipeBackLayout;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsTopicPostActivity extends ZHActivity implements OnClickListener, OnItemClickListener,
		OnTouchListener {

	private Button pictureButton, cameraButton, backButton, rightButton;

	private TextView titleView, pictureNumView, pictureAddView, pictureSizeView;

	/**
	 * contentText holds the text being sent. docId and replyId identify the article and the reply
	 * target, and they also key the draft. cameraPath is the source path of the image in the
	 * preview, and currentPath is the newest camera file. The three image data strings carry
	 * Base64 JPEGs for the first, second and third attachment and are reset to empty after a
	 * parsed response.
	 */
	private String contentText, docId, postTitle, currentPath, replyId, cameraPath, uploadDir, originalDir, userId,firstImageData="",secondImageData="",thirdImageData="";

	private MAppliction app;

	private PictureAdapter adapter;

	private MyEditText titleEdit, contentEdit;

	private GridView pictureGrid;

	private RelativeLayout gridLayout;

	/**
	 * Declared final with constant values so onActivityResult can use the two request codes as
	 * case labels; toggleMessageWhat tags the delayed grid-toggle message.
	 */
	private final int cameraRequestCode = 1, pickRequestCode = 2,
			toggleMessageWhat = 100;

	private final int toggleDelayMs = 300;

	/**
	 * After initAdapter the list ends with one add-button tile after the real pictures, so
	 * pictures.size() - 1 is the picture count. Three pictures give size 4, which every add path
	 * rejects.
	 */
	private List<PictureItem> pictures;

	private IBinder windowToken;

	private PermissionRequester permissionHelper;

	/**
	 * Remembers which flow asked for a permission, so the shared grant callback in onCreate knows
	 * whether to request storage next, open the camera or open the gallery.
	 */
	private PendingAction pendingAction;

	private ProgressDialog progressDialog;

	private PostDialog2 dialog;

	private LinearLayout subjectLayout, imageRotationLayout, rotateButtonLayout,
			confirmLayout;

	private ImageView showImage;

	/**
	 * Decoded image shown in the rotation preview. rotateBitmap works from this unrotated bitmap,
	 * and leaving the preview recycles it.
	 */
	private Bitmap currentBitmap;

	/**
	 * rotated records whether the rotate button was pressed since the preview opened.
	 * inRotationMode is true while the preview replaces the compose layout, and it changes what
	 * back, title and the right header button do.
	 */
	private boolean rotated, inRotationMode = false;

	/**
	 * Cumulative angle in degrees, raised by 90 per tap and reset to zero when the preview is left
	 * or saved.
	 */
	private float rotationAngle;

	/**
	 * Time of the last camera or gallery launch; a grant arriving within 1000 ms of it is ignored.
	 */
	private long lastCaptureTime;

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * its messages and posted runnables run on the UI thread. The worker in submitReply relies on
	 * this to touch dialogs and show toasts.
	 */
	private Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {

			// Flips the grid: a showing grid is hidden and the button gets its closed icon,
			// otherwise the grid is shown with the open icon.
			if (msg.what == toggleMessageWhat) {

				if (gridLayout.isShown()) {

					pictureButton.setBackgroundResource(R.drawable.bbs_post_picture);
					gridLayout.setVisibility(View.GONE);
				} else {

					pictureButton.setBackgroundResource(R.drawable.bbs_post_picture_show);
					gridLayout.setVisibility(View.VISIBLE);
				}
			}
		};
	};

	/**
	 * Starts the list with only the add-button tile (addPicture with isAdd true appends nothing
	 * else), binds the grid, then creates the image folders.
	 */
	private void initAdapter() {

		pictures = new ArrayList<PictureItem>();
		addPicture(null, true);
		adapter = new PictureAdapter();
		pictureGrid.setAdapter(adapter);
		initDirs();
	}

	private void initViews() {

		pictureButton = findViewById(R.id.bbs_post_picture_btn);
		pictureButton.setOnClickListener(this);
		cameraButton = findViewById(R.id.bbs_post_camera_btn);
		cameraButton.setOnClickListener(this);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		rightButton = findViewById(R.id.head_right_text);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		titleView = findViewById(R.id.title);
		titleView.setOnClickListener(this);
		titleEdit = findViewById(R.id.bbs_post_title);
		titleEdit.setOnTouchListener(this);
		contentEdit = findViewById(R.id.bbs_post_content);
		contentEdit.setOnTouchListener(this);
		pictureGrid = findViewById(R.id.bbs_post_gridview);
		pictureGrid.setOnItemClickListener(this);
		gridLayout = findViewById(R.id.bbs_post_grid_layout);
		pictureNumView = findViewById(R.id.bbs_post_picture_num);
		pictureAddView = findViewById(R.id.bbs_post_picture_add);
		subjectLayout = findViewById(R.id.bbs_post_subject);
		imageRotationLayout = findViewById(R.id.bbs_post_image_rotation);
		showImage = findViewById(R.id.bbs_post_image_show);
		rotateButtonLayout = findViewById(R.id.bbs_post_roation_btn);
		rotateButtonLayout.setOnClickListener(this);
		confirmLayout = findViewById(R.id.bbs_post_confirm_btn);
		confirmLayout.setOnClickListener(this);
		pictureSizeView = findViewById(R.id.bbs_post_picture_size);

		app = MAppliction.getInstance();
		
		// userId stays null when no one is logged in; submitReply then sends an empty name.
		if(LoginHelper.isLoggedIn()){
			userId = UserInfoStore.getUserId();
		}
		app.attachSwipeBack(this);
		if (app.getSwipeBackLayout() != null) {
			app.getSwipeBackLayout().setSwipeListener(
					new SwipeBackLayout.SwipeListener() {

						@Override
						public void onScrollStateChange(int state, float scrollPercent) {
						}

						@Override
						public void onEdgeTouch(int edgeFlag) {

						}

						@Override
						public void onScrollOverThreshold() {

						}

						// Swiping the screen away saves a draft only when the content box holds
						// non-blank text (contentStatus 0).
						@Override
						public void onSwipeFinish() {
							if (contentStatus() == 0) {
								saveDraft();
							}
						}
					});
		}
	}

	/**
	 * @description 发布回复的监听接口
	 */
	public interface OnReplyListener {
		public void onReplySuccess(JSONObject replyJson);
	}

	/**
	 * Replaces the trailing add-button tile: it is removed first and appended again at the end, so
	 * with isAdd false the new picture lands just before it. For a real picture, the source at
	 * path is decoded within 375x500 and written at JPEG quality 90 to a time-named file in
	 * uploadDir. That file becomes the item's upload path, while path stays its source path.
	 */
	private void addPicture(String path, boolean isAdd) {
		if (pictures.size() >= 1) {
			pictures.remove(pictures.size() - 1);
		}
		if (!isAdd) {
			Bitmap bitmap = decodeBitmap(path, 375, 500, 1);
			String topicPath = uploadDir + File.separator
					+ System.currentTimeMillis() + ".jpg";
			try {
				FileOutputStream outputStream = new FileOutputStream(topicPath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
						outputStream);
				outputStream.close();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			PictureItem item = new PictureItem();
			item.setAddButton(isAdd);
			item.setUploadPath(topicPath);
			item.setSourcePath(path);
			pictures.add(item);
		}
		PictureItem addItem = new PictureItem();
		addItem.setAddButton(true);
		pictures.add(addItem);
	}

	/**
	 * Sets the upload and original folders under the directory given by ImageFileUtils and creates
	 * them. When no SD card is mounted the fields keep their previous values, and runtime errors
	 * are swallowed.
	 */
	private void initDirs() {

		try {
			if (ImageFileUtils.isSdCardMounted()) {

				uploadDir = ImageFileUtils.getZolDirectory() + "uploadImage";
				originalDir = ImageFileUtils.getZolDirectory() + "originalImage";
				ImageFileUtils.makeDirectories(uploadDir);
				ImageFileUtils.makeDirectories(originalDir);
			}
		} catch (RuntimeException e) {

		}
	}

	/**
	 * Finds the first item whose source path equals path and deletes its upload file, plus the
	 * source file when deleteTop is true. SaveImageTask passes false to drop only the stale upload
	 * copy. path must not be null, since equals is called on it.
	 */
	private void deletePictureFiles(String path, boolean deleteTop) {

		for (int i = 0; i < pictures.size(); i++) {

			if (path.equals(pictures.get(i).getSourcePath())) {

				if (deleteTop) {

					deleteFiles(pictures.get(i).getSourcePath());
				}
				deleteFiles(pictures.get(i).getUploadPath());
				break;
			}
		}
	}

	/**
	 * For a directory, each direct child is deleted, but not nested content and not the directory
	 * itself; anything else is deleted as a single file. A null path or a null listing raises
	 * NullPointerException, which is caught, so a folder that was never set is skipped quietly.
	 */
	private void deleteFiles(String path) {

		try {

			File file = new File(path);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {

					files[i].delete();
				}
			} else {

				file.delete();
			}
		} catch (NullPointerException e) {

		}
	}

	/**
	 * 用于解码不同设备、不同大小下的图片
	 */
	private Bitmap decodeBitmap(String pathName, int reqWidth, int reqHeight,
			int sampleSize) {

		// Thin wrapper that fixes the bitmap config at ARGB_8888 for every decode in this class.
		return BitmapDecoder.decodeSampledBitmap(pathName, reqWidth, reqHeight,
				sampleSize, Bitmap.Config.ARGB_8888, false);
	}

	/**
	 * 关闭进度条
	 */
	private void closeProgressDialog() {

		// Posted to uiHandler because submitReply calls it from a worker thread and the dialog
		// must be cancelled on the UI thread.
		uiHandler.post(new Runnable() {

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

	/**
	 * The screen switches to reply mode only when extras are present: the header shows the reply
	 * label plus the article title, the title box is hidden and the 100-character limit is
	 * attached.
	 */
	private void readIntentExtras() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			docId = bundle.getString("docid");
			replyId = bundle.getString("replyId");
			postTitle = bundle.getString("title");
			titleView.setText(getString(R.string.bbs_post_head_reply) + postTitle);
			titleEdit.setVisibility(View.GONE);
			contentEdit.setHint(getResources().getString(R.string.topic_reply_hint));
			//将输入框中的字符限制在100字
			contentEdit.addTextChangedListener(contentWatcher);
		}
	}


	/**
	 * 限制文本框中的字符串个数
	 */
	private TextWatcher contentWatcher = new TextWatcher() {

		// On overflow the text is cut to its first 100 characters and the cursor is restored,
		// clamped to the new length. With 105 characters and the cursor at 103, the box keeps 100
		// and the cursor moves to 100. The setText call fires this method again, but the length is
		// then 100, so it stops there.
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			Editable editable = contentEdit.getText();
			int length = editable.length();
			if (length > 100) {

				int i = Selection.getSelectionEnd(editable);
				String str_2 = editable.toString().substring(0, 100);
				contentEdit.setText(str_2);
				editable = contentEdit.getText();
				int newLen = editable.length();
				if (i > newLen) {
					i = editable.length();
				}
				Selection.setSelection(editable, i);
				Toast.makeText(NewsTopicPostActivity.this, getResources().getString(R.string.topic_reply_characters_limits), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Reads the draft saved for this article; a new comment uses the fixed reply key "-101", the
	 * same key saveDraft and the draft dialog use. Only the content is restored, and when the
	 * watcher was attached first, a longer draft is cut to 100 characters.
	 */
	private void loadDraft() {

		BbsDraft draft = null;
		if (replyId == null) {
			draft = BbsDataHelper.getLocalPost(this, docId, "-101");
		} else {
			draft = BbsDataHelper.getLocalPost(this, docId, replyId);
		}

		if (draft != null) {

			contentEdit.setText(draft.getContent());
		}
	}

	/**
	 * Returns whether any item has the given source path; with isRemove true, the first match is
	 * also taken out of the list.
	 */
	private boolean removePictureEntry(String key, boolean isRemove) {

		boolean match = false;
		for (int i = 0; i < pictures.size(); i++) {

			if (key.equals(pictures.get(i).getSourcePath())) {

				if (isRemove) {

					pictures.remove(i);
				}
				match = true;
				break;
			}
		}
		return match;
	}

	/**
	 * Parsed server response, extended by parseReplyResult and handed to the reply listener on
	 * success.
	 */
	JSONObject replyJson = null;

	/**
	 * 提交回复并反馈结果
	 */
	private void submitReply() {

		contentText = contentEdit.getText().toString();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
			return;
		}
		// Empty or blank text is accepted only when at least one picture is attached; size 1 means
		// the list holds nothing but the add tile.
		if (contentText == null || contentText.trim() == ""
				|| contentText.trim().equals("")) {
			//若回复内容为空,列表中默认有一个添加按钮,所以要排除图片数量为1的情况
			if (pictures == null || pictures.size() == 1) {
				Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		//回复图片不为空的情况下,回复字数可忽略,否则回复内容长度小于12时不通过
		if (!TextUtils.isEmpty(contentText) && (StringHelper.getWeightedLength(contentText, 3) >= 12) || (pictures.size() != 1)) {

			// Network work runs off the UI thread, and the dialogs and toasts it needs are posted
			// to uiHandler.
			new Thread() {
				String json;

				public void run() {
					try {
						showProgressDialog();
						// Angle brackets become HTML entities before sending, so "a<b>" is sent as
						// "a&lt;b&gt;".
						contentText = contentText.replaceAll(">", "&gt;");
						contentText = contentText.replaceAll("<", "&lt;");
		        		String encodedImage = "";

						String fullName = "";
						if(userId != null){
							fullName = UserInfoStore.getUsername();
						}
						// Index i picks the attachment slot: positions 0 and 1 fill the first and
						// second strings, and any later real picture fills the third. The add tile
						// is last and skipped. Each upload copy is decoded within the AppPaths
						// bounds and re-encoded to Base64.
						for(int i=0;i<pictures.size();i++){
							if (!pictures.get(i).isAddButton()) {
								if (i == 0) {
									String imagePath_0 = pictures.get(i).getUploadPath();
									Bitmap bitmap = decodeBitmap(imagePath_0, AppPaths.counter,
											AppPaths.maxCounter, 1);
									encodedImage = encodeBitmapToBase64(bitmap);
									firstImageData = encodedImage;
								} else if (i == 1) {
									String imagePath_1 = pictures.get(i).getUploadPath();
									Bitmap bitmap = decodeBitmap(imagePath_1, AppPaths.counter,
											AppPaths.maxCounter, 1);
									encodedImage = encodeBitmapToBase64(bitmap);
									secondImageData = encodedImage;
								} else {
									String imagePath_2 = pictures.get(i).getUploadPath();
									Bitmap bitmap = decodeBitmap(imagePath_2, AppPaths.counter,
											AppPaths.maxCounter, 1);
									encodedImage = encodeBitmapToBase64(bitmap);
									thirdImageData = encodedImage;
								}
							}
						}
						// If anything before or in this call throws, json stays null,
						// parseReplyResult then returns null, and the failure toast is shown.
						json = ApiUrls.postTopicComment(NewsTopicPostActivity.this,userId, fullName, docId, contentText, replyId==null?"":replyId, firstImageData, secondImageData, thirdImageData);

						closeProgressDialog();

					} catch (Exception e) {

						e.printStackTrace();
						closeProgressDialog();
					} finally {

						// Runs whether or not the request succeeded, so each attempt ends with a
						// toast.
						final Map<String, String > msgMap = parseReplyResult(json);

						// A parsed response ends the screen with finish() whatever its error code.
						// Error "0" is success, "2" shows the frequency message, and anything else
						// is shown as a failure.
						if(msgMap != null && msgMap.size() != 0) {
							uiHandler.post(new Runnable() {
								public void run() {
									if (msgMap.get("error") != null && msgMap.get("error").equals("0")) {
										//调用回调方法
										if (replyListener != null) {
											replyListener.onReplySuccess(replyJson);
										}
										if (!TextUtils.isEmpty(docId)) {
											// On success with an article id, a reward task and a
											// comment statistic are recorded for that article.
											new TaskRewardTask(getApplication(), UserInfoStore.getSsid(), "comArticle", docId).execute();
											//评论统计
											ArticleStatHelper.record(NewsTopicPostActivity.this, ArticleStatHelper.COMMENT, docId);

										}
										Toast.makeText(NewsTopicPostActivity.this, getResources().getString(R.string.topic_reply_succeeful), Toast.LENGTH_SHORT).show();
									} else if (msgMap.get("error") != null && msgMap.get("error").equals("2")) {
										Toast.makeText(NewsTopicPostActivity.this, getResources().getString(R.string.topic_reply_frequency), Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(NewsTopicPostActivity.this, getResources().getString(R.string.topic_reply_fail), Toast.LENGTH_SHORT).show();
									}
									// Cleared after each parsed response so the slots start empty
									// for the next send.
									firstImageData = "";
									secondImageData = "";
									thirdImageData = "";

								};
							});
							closeProgressDialog();
							finish(); 
						} else {
							uiHandler.post(new Runnable() {
								public void run() {	
									Toast.makeText(NewsTopicPostActivity.this, "抱歉，回复不成功", Toast.LENGTH_SHORT).show();
								};
							});
						}
					}
				}
				
				
			}.start();
		} else {
			Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The badge and the add counter show pictures.size() - 1, the real picture count. The badge is
	 * hidden when that count is zero, and the grid is redrawn.
	 */
	private void refreshPictureCount() {

		if (pictures.size() <= 1) {

			pictureNumView.setVisibility(View.INVISIBLE);
		} else {

			pictureNumView.setVisibility(View.VISIBLE);
		}
		pictureNumView.setText(String.valueOf(pictures.size() - 1));
		pictureAddView.setText(String.valueOf(pictures.size() - 1));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rotates currentBitmap by the full accumulated angle, not by one step, so three taps give a
	 * single 270-degree rotation of the original; currentBitmap itself is not changed.
	 */
	private Bitmap rotateBitmap(float degree) {

		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(currentBitmap, 0, 0,
				currentBitmap.getWidth(), currentBitmap.getHeight(), matrix,
				true);
	}

	/**
	 * Copies the image at path into a time-named JPEG at quality 100 in originalDir, then adds
	 * that copy, not path, as the new picture. So deleting a picture's source removes only this
	 * copy. A failure before the copy is written is logged and nothing is added.
	 */
	private void compressAndAddPicture(String path) {

		try {
			Bitmap bitmap = decodeBitmap(path, AppPaths.counter,
					AppPaths.maxCounter, 1);
			String topicPath = originalDir + File.separator
					+ System.currentTimeMillis() + ".jpg";
			FileOutputStream outputStream = new FileOutputStream(topicPath);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
						outputStream);
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			} finally {
				outputStream.close();
			}
			addPicture(topicPath, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the trimmed content under the same article and reply keys that loadDraft reads; a
	 * blank box stores an empty string.
	 */
	private void saveDraft() {

		String content;
		if (contentEdit.getText().toString() != null
				&& !contentEdit.getText().toString().equals("")) {
			content = contentEdit.getText().toString().trim();
		} else {
			content = "";
		}
		if (replyId == null) {
			BbsDataHelper.savePost(this, postTitle, content, docId,
					"-101", null);
		} else {
			BbsDataHelper.savePost(this, postTitle, content, docId, replyId,
					null);
		}

	}

	/**
	 * Asks whether to keep the draft on leaving: the cancel button deletes the stored draft, the
	 * ok button saves the current text, and the activity finishes in both cases.
	 */
	private void showDraftDialog() {

		View root = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog, null);
		dialog = new PostDialog2(this, root,
				2, true);
		dialog.setContent(getString(R.string.news_topic_post_dialog_draft));
		dialog.setListener(new PostDialog2.OnDialogButtonClickListener() {

					@Override
					public void onClick(int buttonId) {

						if (buttonId == R.id.bbs_post_dialog_cancel) {

							if (replyId == null) {
								BbsDataHelper.deletePost(
										NewsTopicPostActivity.this, docId,
										"-101");
							} else {
								BbsDataHelper.deletePost(
										NewsTopicPostActivity.this, docId,
										replyId);
							}

						} else if (buttonId == R.id.bbs_post_dialog_ok) {

							saveDraft();
						}

						if (dialog != null && dialog.isShowing()) {

							dialog.dismiss();
						}
						finish();
					}
				});
		dialog.show();
	}

	/**
	 * Opening the preview swaps the compose layout for the rotation layout, relabels the header
	 * and turns the send button into a delete button. A fresh camera file is decoded within the
	 * AppPaths bounds, while an existing picture's source is decoded at full size from a stream.
	 * Closing restores the compose layout, clears cameraPath and recycles currentBitmap.
	 */
	private void showImagePreview(boolean show, String key, boolean isCamera) {

		inRotationMode = show;
		if (show) {

			subjectLayout.setVisibility(View.GONE);
			imageRotationLayout.setVisibility(View.VISIBLE);
			titleView.setText(getString(R.string.bbs_post_image_rotation_title));
			rightButton.setText(getString(R.string.bbs_post_image_rotation_delete));
			if (isCamera) {

				currentBitmap = decodeBitmap(key, AppPaths.counter,
						AppPaths.maxCounter, 1);
			} else {

				try {
					FileInputStream inputStream = new FileInputStream(new File(key));
					try {
						currentBitmap = BitmapFactory
								.decodeStream(inputStream);
					} finally {
						inputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			showImage.setImageBitmap(currentBitmap);
		} else {

			subjectLayout.setVisibility(View.VISIBLE);
			imageRotationLayout.setVisibility(View.GONE);
			titleView.setText(getString(R.string.bbs_post_head_reply) + postTitle);
			rightButton.setText(getString(R.string.bbs_post_head_send));
			showImage.setBackgroundResource(0);
			cameraPath = "";
			if (currentBitmap != null && !currentBitmap.isRecycled()) {

				currentBitmap.recycle();
			}
		}
	}

	/**
	 * Each grid cell shows either the add icon for the placeholder tile or the picture's upload
	 * copy with a delete badge; cells read pictures directly by position.
	 */
	class PictureAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return pictures.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder;
			if (convertView != null) {

				holder = (ViewHolder) convertView.getTag();
			} else {

				holder = new ViewHolder();
				convertView = LayoutInflater.from(NewsTopicPostActivity.this).inflate(
						R.layout.bbs_post_pic_item, parent, false);
				holder.addImage = (ImageView) convertView
						.findViewById(R.id.bbs_post_add_image);
				holder.deleteImage = (ImageView) convertView
						.findViewById(R.id.bbs_post_delete_image);
				convertView.setTag(holder);
			}

			// The delete badge is hidden on the add tile, so only real pictures can be removed
			// from the grid.
			if (pictures.get(position).isAddButton()) {

				holder.addImage
						.setBackgroundResource(R.drawable.bbs_post_pic_add);
				holder.deleteImage.setVisibility(View.INVISIBLE);
			} else {

				Bitmap bitmap;
				// Decodes the upload copy at full size on every bind, with no caching.
				bitmap = BitmapFactory.decodeFile(pictures.get(position)
						.getUploadPath());
				holder.addImage.setBackgroundDrawable(new BitmapDrawable(
						bitmap));
				holder.deleteImage.setVisibility(View.VISIBLE);
			}
			holder.deleteImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Deletes both the source copy and the upload copy, then removes the item at
					// the captured position and refreshes the counts.
					deletePictureFiles(pictures.get(position).getSourcePath(), true);
					pictures.remove(position);
					refreshPictureCount();
				}
			});
			return convertView;
		}
	}

	/**
	 * Static, so one listener is shared by all instances and stays set after they finish. It is
	 * called on the UI thread with the extended replyJson when a reply succeeds.
	 */
	public static void setReplyListener(OnReplyListener replyListener){
		NewsTopicPostActivity.replyListener = replyListener;
	}
	private static OnReplyListener replyListener;
	
	static class ViewHolder {

		ImageView addImage, deleteImage;
	}

	/**
	 * @return 0：有内容，2：无内容
	 */
	private int contentStatus() {

		// Returns 0 when the content box has non-blank text and 2 when it is empty or only
		// whitespace; callers treat 0 as worth a draft.
		String content = contentEdit.getText().toString();
		if ((content == null || "".equals(content.trim()))) {
			return 2;
		}
		return 0;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Confirm in the preview shows a saving dialog and lets SaveImageTask write the image off
		// the UI thread; the task dismisses the dialog.
		case R.id.bbs_post_confirm_btn:
			LayoutInflater inflater = getLayoutInflater();
			View root = inflater.inflate(R.layout.clean_cache_state, null);
			dialog = new PostDialog2(this, root,
					0, false);
			dialog.setLoadTip(getString(R.string.bbs_post_save_picture));
			dialog.show();

			new SaveImageTask().execute();
			break;
		case R.id.bbs_post_camera_btn:

			// Size 4 means three real pictures plus the add tile, the maximum.
			if (pictures.size() >= 4) {
				Toast.makeText(NewsTopicPostActivity.this,
						getString(R.string.topic_post_add_pic_tip), Toast.LENGTH_SHORT).show();
				return;
			}
			// Camera capture starts with the CAMERA permission, and the grant callback then asks
			// for storage.
			pendingAction = PendingAction.CAMERA;
			permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
			break;
		case R.id.bbs_post_picture_btn:

			InputMethodManager manager = (InputMethodManager) getApplicationContext()
					.getSystemService(INPUT_METHOD_SERVICE);
			// Uses the window token saved in onTouch to close the keyboard.
			manager.hideSoftInputFromWindow(windowToken, 0);
			// With pictures attached, the grid is toggled 300 ms later through uiHandler. With
			// none, the button goes straight to the gallery after a storage grant.
			if(pictures.size() > 1){
				uiHandler.sendEmptyMessageDelayed(toggleMessageWhat, toggleDelayMs);
			}else {
				pendingAction = PendingAction.LOAD_PIC;
				permissionHelper.requestWriteExternalStorage();
			}

			break;
		case R.id.title:
			// In the preview, the title and back controls discard the rotation and return to the
			// compose layout. Otherwise they offer the draft dialog when there is text, or leave
			// with a slide animation.
			if (inRotationMode) {

				rotated = false;
				rotationAngle = 0f;
				showImagePreview(false, "", false);
			} else {

				if (contentStatus() == 0) {
					showDraftDialog();
				} else {
					finish();
					overridePendingTransition(
							R.anim.renew_in_from_left,
							R.anim.renew_out_to_right);
				}
			}
			break;
		case R.id.back:
			if (inRotationMode) {

				rotated = false;
				rotationAngle = 0f;
				showImagePreview(false, "", false);
			} else {
				if (contentStatus() == 0) {
					showDraftDialog();
				} else {

					finish();
					overridePendingTransition(
							R.anim.renew_in_from_left,
							R.anim.renew_out_to_right);
				}
			}
			break;
		case R.id.head_right_text:

			if (inRotationMode) {

				// In the preview, the header button deletes the picture whose source path equals
				// cameraPath, both files and the list entry, before closing the preview and
				// refreshing the counts.
				deletePictureFiles(cameraPath, true);
				removePictureEntry(cameraPath, true);
				rotated = false;
				rotationAngle = 0f;
				showImagePreview(false, "", false);
				refreshPictureCount();
			} else {

				if (NetworkUtil.isNetworkAvailable(this)) {
					submitReply();
				} else {
					Toast.makeText(this,
							getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		case R.id.bbs_post_roation_btn:

			// Each tap adds 90 degrees; the shown bitmap is redrawn from the original at the new
			// total and is only written to disk on confirm.
			rotated = true;
			rotationAngle = rotationAngle + 90f;
			Bitmap bitmap = rotateBitmap(rotationAngle);
			showImage.setImageBitmap(bitmap);
			break;
		}

	}

	/**
	 * Saves the preview result. When rotated, the rotated image overwrites cameraPath at quality
	 * 100; an existing picture then gets a fresh upload copy, while a new camera shot is copied
	 * into the list and its raw file deleted. Without rotation only a new camera shot is added,
	 * and an unchanged existing picture needs no work.
	 */
	class SaveImageTask extends AsyncTask<Object, Object, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {

			boolean result = true;
			if (rotated) {

				try {

					Bitmap bitmap = rotateBitmap(rotationAngle);
					FileOutputStream outputStream = new FileOutputStream(
							cameraPath);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							outputStream);
					outputStream.close();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
					rotated = false;
					rotationAngle = 0f;
					// A match means the preview showed a picture already in the list rather than a
					// new camera shot.
					if (removePictureEntry(cameraPath, false)) {

						Bitmap mBitmap = decodeBitmap(cameraPath, 375, 500, 1);
						String topicPath = uploadDir + File.separator
								+ System.currentTimeMillis() + ".jpg";
						FileOutputStream fout = new FileOutputStream(topicPath);
						mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
						fout.close();
						if (mBitmap != null && !mBitmap.isRecycled()) {
							mBitmap.recycle();
						}

						// The old upload file is deleted while the item still points to it; only
						// then is the item's upload path changed to the new file.
						deletePictureFiles(cameraPath, false);
						for (int i = 0; i < pictures.size(); i++) {
							if (cameraPath.equals(pictures.get(i).getSourcePath())) {
								pictures.get(i).setUploadPath(topicPath);
							}
						}
					} else {
						compressAndAddPicture(cameraPath);
						deleteFiles(currentPath);
					}
				} catch (IOException e) {
					e.printStackTrace();
					result = false;
				}
			} else {

				if (!removePictureEntry(cameraPath, false)) {
					compressAndAddPicture(cameraPath);
					deleteFiles(currentPath);
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Only on success is the preview closed and the grid refreshed; the saving dialog is
			// dismissed either way.
			if (result) {

				showImagePreview(false, "", false);
				refreshPictureCount();
			}
			if (dialog != null && dialog.isShowing()) {

				dialog.dismiss();
			}
		}
	}

	/**
	 * Each shot gets a new time-named file in originalDir, stored in both currentPath and
	 * cameraPath. The camera app writes the photo there through EXTRA_OUTPUT.
	 */
	private void openCamera() {

		currentPath = originalDir + File.separator + System.currentTimeMillis()
				+ ".jpg";
		cameraPath = currentPath;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri = Uri.fromFile(new File(currentPath));
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, cameraRequestCode);
	}

	/**
	 * Posted to the UI thread like closeProgressDialog. A new dialog is shown only when none is
	 * showing, and the user can cancel it.
	 */
	private void showProgressDialog() {

		uiHandler.post(new Runnable() {

			@Override
			public void run() {

				try {

					if (progressDialog == null || !progressDialog.isShowing()) {

						progressDialog = ProgressDialog.show(
								NewsTopicPostActivity.this, null,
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
	 * Builds a map from the response's error and msg fields. The response is also kept in
	 * replyJson, with type 21 and the reply id added for the listener. Invalid or null json is
	 * logged and null is returned, which submitReply treats as failure.
	 */
	public Map<String, String> parseReplyResult(String json) {
		// 创建一个map集合，存储评论结果和提示信息
		Map<String, String> replyInfo = null;
		try {
		
			replyJson = new JSONObject(json);
			replyJson.put("type", 21);
			replyJson.put("replyid", replyId);

			replyInfo = new HashMap<String, String>();
			if (replyJson.has("error")) {
				replyInfo.put("error", replyJson.getString("error"));
			}
			if (replyJson.has("msg")) {
				replyInfo.put("msg", replyJson.getString("msg"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return replyInfo;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case cameraRequestCode:
			// -1 is the value of RESULT_OK; the preview opens on the file that openCamera chose.
			if (resultCode == -1) {
				if (currentPath != null) {

					showImagePreview(true, currentPath, true);
				}
			}
			break;
		case pickRequestCode:
			if (resultCode == RESULT_OK) {

				Uri uri = data.getData();
				if (uri == null) {

					return;
				}

				String path;
				String scheme = uri.getScheme();
				// A file URI gives the path directly; any other URI is resolved through the
				// MediaStore DATA column.
				if (ContentResolver.SCHEME_FILE.equals(scheme)) {

					path = uri.getPath();
				} else {

					String[] projection = { Media.DATA };
					Cursor cursor = getContentResolver().query(uri, projection,
							null, null, null);
					cursor.moveToFirst();
					int index = cursor.getColumnIndex(projection[0]);
					path = cursor.getString(index);
					cursor.close();
				}
				if (path == null) {
					return;
				}
				compressAndAddPicture(path);
				refreshPictureCount();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_post_main);
		initViews();
		// Views are bound before the extras are read, and the watcher is attached before loadDraft
		// fills the text; the adapter needs the grid found by initViews.
		readIntentExtras();
		pictureSizeView.setText("/3");
		loadDraft();
		permissionHelper = new PermissionRequester(this);
		initAdapter();
		permissionHelper.setCallback(new PermissionCallback() {

			@Override
			public void onPermissionDenied(String permission) {

			}

			@Override
			public void onPermissionGranted(String permission) {

				// Camera capture needs two grants in sequence. The CAMERA step asks for
				// the camera permission, then the OPEN_CAMERA step asks for storage, and only that
				// second grant opens the camera.
				if (pendingAction == PendingAction.CAMERA) {
					pendingAction = PendingAction.OPEN_CAMERA;
					permissionHelper.requestWriteExternalStorage();
				} else if (pendingAction == PendingAction.OPEN_CAMERA) {
					// A grant within 1000 ms of the previous launch is ignored.
					if (System.currentTimeMillis() - lastCaptureTime < 1000) {
						return;
					}
					lastCaptureTime = System.currentTimeMillis();
					// initDirs runs again before each launch so the folders exist.
					initDirs();
					openCamera();
				} else if (pendingAction == PendingAction.LOAD_PIC) {
					if (System.currentTimeMillis() - lastCaptureTime < 1000) {
						return;
					}
					lastCaptureTime = System.currentTimeMillis();
					initDirs();
					Intent intent = new Intent(Intent.ACTION_PICK, Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, pickRequestCode);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		try {

			// Empties both image folders, removing every copy this screen wrote while leaving the
			// folders themselves; then any pending permission request is cancelled.
			deleteFiles(uploadDir);
			deleteFiles(originalDir);
		} catch (RuntimeException e) {

		}
		permissionHelper.cancelRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {

		// The add tile opens a chooser whose cancel button leads to the gallery and whose ok
		// button leads to the camera. A real picture opens the rotation preview on its source
		// copy, with cameraPath set so confirm and delete act on that item.
		if (pictures.get(position).isAddButton()) {
			if (pictures.size() >= 4) {
				Toast.makeText(NewsTopicPostActivity.this,
						getString(R.string.topic_post_add_pic_tip), Toast.LENGTH_SHORT).show();
			} else {
				LayoutInflater inflater = getLayoutInflater();
				View root = inflater.inflate(R.layout.bbs_post_pic_dialog, null);
				dialog = new PostDialog2(this, root,
						2, false);
				dialog.setListener(new PostDialog2.OnDialogButtonClickListener() {

							@Override
							public void onClick(int buttonId) {
								if (buttonId == R.id.bbs_post_dialog_cancel) {
									pendingAction = PendingAction.LOAD_PIC;
									permissionHelper.requestWriteExternalStorage();
								} else if (buttonId == R.id.bbs_post_dialog_ok) {
									pendingAction = PendingAction.CAMERA;
									permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
								}
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});
				dialog.show();
			}
		} else {
			cameraPath = pictures.get(position).getSourcePath();
			showImagePreview(true, pictures.get(position).getSourcePath(), false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves the preview, then closes an open grid, then offers the draft dialog if
		// there is text; only when none applies does the system handle it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (inRotationMode) {

				rotated = false;
				rotationAngle = 0f;
				showImagePreview(false, "", false);
				return true;
			} else if (gridLayout.isShown()) {
				gridLayout.setVisibility(View.GONE);

				return true;
			}else if (contentStatus() == 0) {
				showDraftDialog();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * @param bitmap
	 *            图片
	 * @return String Base64编码后的字符串
	 */
	public String encodeBitmapToBase64(Bitmap bitmap) {
		// Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which insert line
		// breaks into the output. Returns null for a null bitmap or when encoding fails.
		if (bitmap != null) {
			// 将Bitmap转换成字符串
			String string = null;
			ByteArrayOutputStream bStream = null;
			try {
				bStream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
				bStream.flush();
				bStream.close();
				byte[] bytes = bStream.toByteArray();
				string = Base64.encodeToString(bytes, Base64.DEFAULT);// Base64 编码
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					bStream.flush();
					bStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return string;
		}
		return null;
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On finger-up in either text box, the window token is saved for the picture button and
		// the grid is closed. Returning false lets the text box still handle the touch.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			windowToken = titleEdit.getWindowToken();
			pictureButton.setBackgroundResource(R.drawable.bbs_post_picture);
			gridLayout.setVisibility(View.GONE);

		}
		return false;
	}

	/**
	 * States of the permission chain: LOAD_PIC needs storage, then opens the gallery. CAMERA needs
	 * the camera grant, then moves to OPEN_CAMERA, which opens the camera after the storage grant.
	 */
	public enum PendingAction {
		LOAD_PIC, CAMERA, OPEN_CAMERA
	}

}
