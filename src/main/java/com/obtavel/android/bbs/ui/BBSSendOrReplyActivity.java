/*
 * Screen for writing either a new forum thread or a reply, with a title, body text and up to nine
 * pictures, sent as one multipart upload. handleIntent picks the mode from the boolean "mode"
 * extra, and loadData builds the picture presenter, prepares the upload cache directory and
 * restores any stored draft keyed by board id and reply id. Leaving by the back key, the title or
 * back click, or an edge swipe runs getDraftState to decide between saving the draft and deleting
 * a loaded one. Sending goes through checkAndSend's validation, an optional mobile-data prompt and
 * a login check, then SendTask uploads off the main thread and the JSON "status" it returns
 * decides the toast and the cleanup.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.event.SpecInfo;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.model.BbsDraft;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.bbs.BbsEvents;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.widget.SwipeBackLayout;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;

import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicChangeListener;
import lib.picker.core.listener.PicClickListener;
import app.callback.PicSelectListener;
import app.media.SelectPicPresenter;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖&回帖Activity
 */
public class BBSSendOrReplyActivity extends BBSBaseActivity implements View.OnClickListener, PicSelectListener, PicClickListener,PermissionCallback {
	
	public static final String BBS_TYPE_EXTRA = "bbs";
	
	public static final String BOARD_ID_EXTRA = "boardId";
	
	public static final String PRODUCT_ID_EXTRA = "productId";
	
	public static final String PINPAI_ID_EXTRA = "pinpaiId";
	
	public static final String SUB_ID_EXTRA = "subid";
	
	public static final String REPLY_EXTRA = "reply";
	
	public static final String REPLY_ID_EXTRA = "replayId";
	
	public static final String FLOOR_ID_EXTRA = "floorId";
	
    public final static String SHOW_CHOICE_BUTTON_EXTRA = "show_choice_button";

	/**
	 * Set only when loadDraft restores a stored draft; saveDraft and a successful send delete the
	 * stored draft only while this is true.
	 */
	public boolean draftLoaded = false;
	
	private final static int REQUEST_PICK_PIC = 1;
	
	private final static int REQUEST_CAMERA = 2;
	
	/**
	 * Picture cap, handed to the presenter and used by openPicPicker and loadDraft to size the
	 * list.
	 */
	private int maxPicCount = 9;
	
	private String bbsType;
	
	private String boardId;
	
	/**
	 * Posting mode keeps this default because handleIntent sets replyId only for replies, so a new
	 * thread's draft is stored under its board id and "-100".
	 */
	private String replyId = "-100";
	
	private TextView titleView;
	
	private Button headRightButton;
	
	private SwiptRecyclerView picRecyclerView;
	
	private ProgressBar progressBar;
	
	private EditText titleEdit;
	
	private EditText contentEdit;
	
	private TextView classificationView;
	
	private RelativeLayout sendButtonLayout;
	
	private SendMode mode;
	
	private PostDialog2 promptDialog;
	
	private String titleText;
	
	private String contentText;

	private String productId;
	
	private String pinpaiId;
	
	private String replyText;
	
	private String subId;
	
	private String floorId;
	
	private SelectPicPresenter picUploader;

	/**
	 * Shared with picAdapter and picRecyclerView and may end with a placeholder entry whose
	 * isAdd() is true; every loop that reads file paths skips that entry.
	 */
	private ArrayList<SelectpicItem> selectedPics;
	
	private BBSTopItem selectedBoard = null;

	private PicAdapter picAdapter;

	private String contentValue;
	
	/**
	 * Written by openCamera just before the capture starts, read when the REQUEST_PICK_PIC result
	 * returns.
	 */
	private String cameraImagePath;
	
	private String picCacheDir;
	
	/**
	 * Time of the last picker or camera launch; onPermissionGranted ignores a second grant within
	 * 1000 ms of it.
	 */
	private long lastActionTime;
	
	private boolean showChoiceButton = false;

    public static enum SendMode {POSTING, REPLIES}
    
    private MAppliction app;

    private PermissionRequester permissionHelper;

    /**
     * LOAD_PIC opens the album once storage is granted; CAMERA waits for the camera grant, then
     * becomes OPEN_CAMERA and asks for storage, and that second grant opens the camera.
     */
    public enum PendingAction{
        LOAD_PIC, CAMERA, OPEN_CAMERA;
    }
    private PendingAction pendingAction;
    /**
     * The action must be stored before the request, because the grant callback reads it to decide
     * which flow to continue.
     */
    private void setPendingAction(PendingAction action) {
        this.pendingAction = action;
        permissionHelper.requestWriteExternalStorage();
    }

	/**
	 * With an SD card mounted, picCacheDir becomes the app directory plus "bbs_post/.uploadImage"
	 * and is created; otherwise the earlier value, null on the first call, is passed on unchanged.
	 */
	private void prepareUploadDir(){
		if (ImageFileUtils.isSdCardMounted()){
			String sdDir = ImageFileUtils.getAppDirectory();
			String targetDir = sdDir + "bbs_post" + File.separator + ".uploadImage";
			picCacheDir = targetDir;
			ImageFileUtils.makeDirectories(targetDir);
		}
		picUploader.setCacheDir(picCacheDir);
	}
	
	/**
	 * A missing "mode" extra reads as false, which selects reply mode. In posting mode, missing
	 * product and brand ids and an empty sub id become "0".
	 */
	@Override
	protected void handleIntent(Intent intent) {
		Bundle bundle = intent.getExtras();
		boardId = bundle.getString(BOARD_ID_EXTRA);
		bbsType = bundle.getString(BBS_TYPE_EXTRA);
		boolean isPosting = bundle.getBoolean("mode");
		if(isPosting) {
			mode = SendMode.POSTING;
			titleView.setText(getString(R.string.bbs_post_head_publication));
			productId = bundle.getString(PRODUCT_ID_EXTRA);
			pinpaiId = bundle.getString(PINPAI_ID_EXTRA);
			subId = bundle.getString(SUB_ID_EXTRA);
            showChoiceButton = bundle.getBoolean(SHOW_CHOICE_BUTTON_EXTRA, false);
			if (productId == null)
				productId = "0";
			if(pinpaiId == null)
				pinpaiId = "0";
			if (TextUtils.isEmpty(subId)) {
				subId = "0";
			} 
		} else {
			mode = SendMode.REPLIES;
			titleEdit.setVisibility(View.GONE);
			replyText = bundle.getString(REPLY_EXTRA);
			titleView.setText(getString(R.string.bbs_post_head_reply) + replyText);
			replyId = bundle.getString(REPLY_ID_EXTRA);
			floorId = bundle.getString(FLOOR_ID_EXTRA);
		}
	}

	/**
	 * Wires the header, title and send clicks, and attaches the typing limits to both edit fields.
	 */
	@Override
	protected void afterLoadData() {
		this.titleView.setOnClickListener(this);
		this.headRightButton.setOnClickListener(this);
		titleEdit.addTextChangedListener(new LengthLimitWatcher(this,titleEdit,20,getResources().getString(R.string.bbs_post_send_title_more)));
		contentEdit.addTextChangedListener(new LengthLimitWatcher(this,contentEdit,5000,getResources().getString(R.string.bbs_post_send_content_more)));
		sendButtonLayout.setOnClickListener(this);
	}

	/**
	 * Runs before the views exist, so the picture list and the permission helper are ready before
	 * any callback can use them.
	 */
	@Override
	protected void beforeInitView() {
        selectedPics = new ArrayList<SelectpicItem>();
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        permissionHelper = new PermissionRequester(this);
        permissionHelper.setCallback(this);
        if (app.getSwipeBackLayout() != null) {  //手势左滑结束编辑页时，保存草稿的实现。
            app.getSwipeBackLayout().setSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onFinishSwipe() {
                    if (floorId == null) { //floorId不为空时，手势不保存草稿
                        // In posting mode states 0, 1 and 2 mean something was typed or picked,
                        // and only state 3 drops the draft; in reply mode the title is never
                        // counted, so only state 0 keeps it.
                        int state = getDraftState();
                        if (mode == SendMode.POSTING) {
                            if (state == 0 || state == 1 || state == 2) {
                                saveDraftContent();
                            } else {
                                saveDraft();
                            }
                        } else {
                            if (state == 0){
                                saveDraftContent();
                            }else {
                                saveDraft();
                            }
                        }
                    }
                }
                @Override
                public void onScrollStateChange(int i, float v) {
                }
                @Override
                public void onScrollOverThreshold() {

                }
                @Override
                public void onEdgeTouch(int i) {

                }
            });
        }
	}
	/**
	 * The picture grid has four columns; the same list object goes to both the adapter and the
	 * recycler view.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		ThemeHelper.applyNightMode(this);
        mTintManager.setStatusBarTintEnabled(true);
		setContentView(R.layout.bbs_send_or_reply_layout);
		this.titleView = findViewById(R.id.title);
		this.headRightButton = findViewById(R.id.head_right_text);
		this.headRightButton.setVisibility(View.VISIBLE);
		this.picRecyclerView = findViewById(R.id.add_pic);
		this.progressBar = findViewById(R.id.comment_progressbar);
		this.progressBar.setVisibility(View.GONE);
		this.titleEdit = findViewById(R.id.bbs_title);
		this.contentEdit = findViewById(R.id.edit_content);
		this.classificationView = findViewById(R.id.classification_title);
		this.sendButtonLayout = findViewById(R.id.show_send_button);
		picAdapter = new PicAdapter(this);
		picRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
		picRecyclerView.setAdapter(picAdapter);
		picRecyclerView.setRexycleyListener(new PicChangeListener() {
			@Override
			public void onItemMoved(List<?> madapter) {
				// Dragging reorders the view's list, so selectedPics is replaced by it to keep the
				// upload and draft order the same as what is shown.
				selectedPics = (ArrayList<SelectpicItem>) madapter;
				picAdapter.setData(selectedPics);
			}

			@Override
			public void onItemClick(int position) {

			}
		});

	}
	
	/**
	 * The presenter must exist before prepareUploadDir, which calls setCacheDir on it, and the
	 * draft is loaded last so its picture paths can be checked against files on disk.
	 */
	@Override
	public void loadData() {
		headRightButton.setText("");
		picUploader = new SelectPicPresenter(this, picCacheDir, maxPicCount, this);
		prepareUploadDir();
		loadDraft();
	}
	
	/**
	 * 判断当前网络是否是移动网络
	 */
	private boolean isMobileNetwork(){
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
		if(netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			return true;
		return false;
	}
	
	/**
	 * The album picker is started with REQUEST_CAMERA and the capture with REQUEST_PICK_PIC, so
	 * each case below handles the result of the flow whose code it carries.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case REQUEST_CAMERA:
			if (resultCode == RESULT_OK){
				if (selectedPics == null)
					selectedPics = new ArrayList<SelectpicItem>();
				ArrayList<String> absolutePaths = data.getStringArrayListExtra("select_result");
				if (absolutePaths != null && absolutePaths.size() > 0){
					picUploader.compressAndAddAll(selectedPics, absolutePaths);
				}
				// The upload event is reported for any successful return, even when the picker
				// sent back no paths.
				reportUploadEvent("upload");
			}
			break;
		case REQUEST_PICK_PIC:
			if(resultCode == RESULT_OK) {
				if (cameraImagePath != null)
					picUploader.compressAndAdd(selectedPics, cameraImagePath);
				reportUploadEvent("upload");
			}
			break;
			// Code 1006 matches the one sendToServer passes to the login check, so after a
			// successful login the whole validation and send run again.
			case 1006://登录
				if(LoginHelper.isLoggedIn()) {
					checkAndSend();
				}
				break;
			default:
		}
	}
	
	/**
	 * Counts the free slots left for the picker. A trailing placeholder fills a list slot without
	 * being a picture, so one slot is added back: with three pictures and the placeholder, 9 - 4 +
	 * 1 = 6.
	 */
	private void openPicPicker(){
		int count = maxPicCount;
		if (selectedPics != null) {
			count = maxPicCount - selectedPics.size();
			int lastIndex = selectedPics.size();
			if (lastIndex > 0){
				boolean isLastAdd = selectedPics.get(lastIndex - 1).isAdd();
				if (isLastAdd)
					count += 1;
			}
		}
		// The picker's own camera tile is turned off, and its result arrives under REQUEST_CAMERA.
		ImagePicker.getInstance().create().multi().showCamera(false).count(count).start(this, REQUEST_CAMERA);
	}
	
	/**
	 * 载入草稿
	 */
	private void loadDraft(){
		// No draft is restored for a reply to a specific floor, or when the board id or reply id
		// is missing.
		if (this.floorId!=null &&!this.floorId.equals("0")) {
			return;
		}
		if (this.boardId==null) {
			return;
		}
		 if (this.replyId==null) {
			return;
		}
		BbsDraft bbsDraft = BbsDataHelper.getLocalPost(BBSSendOrReplyActivity.this,boardId, replyId);
		if (bbsDraft == null) {
			return;
		}
		draftLoaded = true;
		if (mode == SendMode.POSTING) {
			titleEdit.setText(bbsDraft.getTitle());
		} else {
			// In reply mode the draft's title field holds the reply text that saveDraftContent
			// stored, so it rebuilds the header.
			titleView.setText(getString(R.string.bbs_post_head_reply) + bbsDraft.getTitle());
		}
		contentEdit.setText(bbsDraft.getContent());
		if (!TextUtils.isEmpty(bbsDraft.getPicPaths())) {
			// Stored paths each end with a comma; String.split drops the trailing empty entry, so
			// "a.jpg,b.jpg," gives two paths.
			String[] picUrls = bbsDraft.getPicPaths().split(",");
			if (picUrls != null && picUrls.length > 0){
				if (selectedPics == null) {
					selectedPics = new ArrayList<SelectpicItem>();
				}
				for (int i = 0 ; i < picUrls.length; i++){
					// Paths whose files no longer exist are skipped, so a draft can come back with
					// fewer pictures than it was saved with.
					if (ImageFileUtils.isFileExistsSafe(picUrls[i])){
						SelectpicItem picInfo = new SelectpicItem();
						picInfo.setFilePath(picUrls[i]);
						picInfo.setAdd(false);
						selectedPics.add(picInfo);
					}
				}
				if (selectedPics.size() >= 1){
					// The placeholder is appended only while there is room, so a draft with nine
					// pictures shows no add tile.
					if (selectedPics.size() < maxPicCount){
						SelectpicItem addPic = new SelectpicItem();
						addPic.setAdd(true);
						selectedPics.add(addPic);
					}
					picRecyclerView.setImageData(selectedPics);
					picAdapter.setData(selectedPics);
				}
				
			}
			
		}
	}

	/**
	 * 删除已载入的草稿及其图片
	 */
	private void saveDraft(){
		// Without a loaded draft there is nothing stored to remove, so this does nothing; any
		// failure is printed and ignored.
		if (draftLoaded){
			try {
				BbsDataHelper.deletePost(this, boardId, replyId);
				clearSelectedFiles();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void saveDraftContent(){
		// Posting stores the trimmed title; a reply stores replyText in the title field, which
		// loadDraft reads back into the header.
		String title = mode == SendMode.POSTING ? titleEdit.getText().toString() != null && !titleEdit.getText().toString().equals("") ? titleEdit.getText().toString().trim() : "" : replyText;
		String content = contentEdit.getText().toString() != null && !contentEdit.getText().toString().equals("") ? contentEdit.getText().toString().trim() : "";
		StringBuilder picPaths = new StringBuilder();
		if (selectedPics != null) {
			for (int i=0; i<selectedPics.size(); i++) {
				if (!selectedPics.get(i).isAdd()) {
					picPaths.append(selectedPics.get(i).getFilePath()+",");
				}
			}
		}
		BbsDataHelper.savePost(BBSSendOrReplyActivity.this,title,content, boardId,replyId,picPaths.toString());
        // Once a real board is chosen, the draft kept under the placeholder board "-100" for the
        // same reply id is removed, so only one copy remains.
        if (showChoiceButton && !TextUtils.isEmpty(boardId) && !boardId.equals("-100")){
            BbsDataHelper.deletePost(BBSSendOrReplyActivity.this, "-100",replyId);
        }
        MobclickAgent.onEvent(this, mode == SendMode.POSTING ? "800" : "814");
	}
	
	/**
	 * Either button closes the dialog and finishes the activity; OK keeps the draft, while Cancel
	 * deletes the stored draft together with its picture files.
	 */
	private void showSaveDraftDialog(){
		MobclickAgent.onEvent(BBSSendOrReplyActivity.this, mode == SendMode.POSTING ? "802" : "816");
		View layout = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog,null);
		promptDialog = new PostDialog2(this,layout,2,true);
		promptDialog.setContent(getString(R.string.bbs_post_dialog_draft));
		promptDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
			
			@Override
			public void onClick(int buttonId) {
				switch (buttonId) {
				case R.id.bbs_post_dialog_ok:
					String eventKey = mode == SendMode.POSTING ? "800" : "814";
					MobclickAgent.onEvent(BBSSendOrReplyActivity.this, eventKey);
					saveDraftContent();
					break;
				case R.id.bbs_post_dialog_cancel:
					BbsDataHelper.deletePost(BBSSendOrReplyActivity.this, boardId,replyId);
					clearSelectedFiles();
					eventKey = mode == SendMode.POSTING ? "801" : "815";
					MobclickAgent.onEvent(BBSSendOrReplyActivity.this, eventKey);
					break;
				default:
					break;
				}
				if (promptDialog != null && promptDialog.isShowing()){
					promptDialog.dismiss();
				}
				finish();
			}
		});
		promptDialog.show();
		MobclickAgent.onEvent(this, "799");
	}
	
	/**
	 * 检测内容
	 */
	private void checkAndSend() {
		titleText = titleEdit.getText().toString().trim();
		contentText = contentEdit.getText().toString().trim();
		
		MobclickAgent.onEvent(BBSSendOrReplyActivity.this, "hudong_luntan_fabiao", mode == SendMode.POSTING ? "hudong_luntan_fabiao_fatie" : "hudong_luntan_fabiao_huitie");
		if(!NetworkUtil.isNetworkConnected(BBSSendOrReplyActivity.this)) {
			Toast.makeText(BBSSendOrReplyActivity.this, BBSSendOrReplyActivity.this.getResources().getString(R.string.submit_fail_check_net), Toast.LENGTH_SHORT).show();
			return;
		}
		if (mode == SendMode.POSTING){
			if(TextUtils.isEmpty(titleText)) {
				Toast.makeText(BBSSendOrReplyActivity.this, getResources().getString(R.string.bbs_post_send_title_tip), Toast.LENGTH_SHORT).show();
				return;
			}
			// Minimums apply to trimmed text: a title of 4 characters and content of 5. Upper
			// limits of 20 and 5000 are enforced while typing in afterLoadData.
			if(titleText.length() < 4) {
				Toast.makeText(BBSSendOrReplyActivity.this, getResources().getString(R.string.bbs_post_send_title_least), Toast.LENGTH_SHORT).show();
				return;
			}
			if(showChoiceButton){
				if (selectedBoard == null) {
					 Toast.makeText(BBSSendOrReplyActivity.this, getResources().getString(R.string.bbs_post_board_null), Toast.LENGTH_SHORT).show();
					 return;
				}
			}
		}
		
		if(TextUtils.isEmpty(contentText)) {
			Toast.makeText(BBSSendOrReplyActivity.this, getResources().getString(R.string.bbs_post_send_content_tip), Toast.LENGTH_SHORT).show();
			return;
		}
		if(contentText.length() < 5) {
			Toast.makeText(BBSSendOrReplyActivity.this, getResources().getString(R.string.bbs_post_send_content_least), Toast.LENGTH_SHORT).show();
			return;
		}
		// More than one entry, counting a trailing placeholder, on a mobile connection asks before
		// uploading; cancelling only closes the prompt and leaves the text as it is.
		if (selectedPics != null && selectedPics.size() > 1 && isMobileNetwork()){
			View view = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog, null);
			promptDialog = new PostDialog2(this, view, 2, false);
			promptDialog.setContent(getString(R.string.bbs_post_dialog_flow));
			promptDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {

				@Override
				public void onClick(int id) {
					switch (id) {
					case R.id.bbs_post_dialog_ok:
						// 关闭流量提示对话框
						if (promptDialog != null && promptDialog.isShowing())
							promptDialog.dismiss();
						sendToServer();
						break;
					case R.id.bbs_post_dialog_cancel:
						// 关闭流量提示对话框
						if (promptDialog != null && promptDialog.isShowing())
							promptDialog.dismiss();
						break;
					default:
						break;
					}
				}

			});
			promptDialog.show();
		}else{
			sendToServer();
		}
	}
	
	/**
	 * 发送消息
	 */
	private void sendToServer(){
		// In posting mode replyText is overwritten with the untrimmed title, because SendTask
		// sends replyText as the "title" field in both modes.
		if (mode == SendMode.POSTING)
			replyText = titleEdit.getText().toString();
		contentValue = contentEdit.getText().toString().trim();
		// Only when the login check returns true does the loading dialog appear and the upload
		// start.
		if(LoginHelper.ensureLoginForResult(this,1006)) {
			View v = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
			promptDialog = new PostDialog2(BBSSendOrReplyActivity.this, v, 0, false);
			if(mode == SendMode.POSTING) {
				promptDialog.setLoadTip(getString(R.string.bbs_post_dialog_send));
			} else {
				promptDialog.setLoadTip(getString(R.string.bbs_post_dialog_reply));
			}
			promptDialog.show();
			new SendTask().execute();
		}
	}
	
	/**
	 * Reads the activity's fields from a background thread, so they must not be changed between
	 * sendToServer and the upload. An empty result stands for any failure.
	 */
	class SendTask extends AsyncTask<Object, Object, String> {

		@Override
		protected String doInBackground(Object... params) {
			String result = "";
			try {
				MAppliction.getInstance();
				Map<String, String> map = new HashMap<String, String>();			
				map.put("bbs", bbsType);
				map.put("boardid", boardId);
				map.put("title", replyText);
				map.put("userid", UserInfoStore.getUserId());
				map.put("content", contentValue);
				map.put("z_from", "3");
				map.put("brand", DeviceInfo.getInstance().brand);
				map.put("model", DeviceInfo.getInstance().model);
				map.put("deviceName", DeviceInfo.getInstance().device);
				map.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
				// Replies add the thread id and target floor; posts add product, brand and sub ids
				// instead.
				if (mode == SendMode.REPLIES){
					map.put("bookid", replyId);
					map.put("to_id", floorId);
				} else {
					map.put("productid", productId);
					map.put("pinpaiid", pinpaiId);
					map.put("subid", subId);
				}

				// Files are keyed by file name in insertion order, so the pictures go up in their
				// list order, and two files with the same name share one key, the later one kept.
				Map<String, File> fileMap = new LinkedHashMap<String, File>();
				if (selectedPics != null){
					for (int i = 0; i < selectedPics.size(); i++){
						if (!selectedPics.get(i).isAdd()){
							File file = new File(selectedPics.get(i).getFilePath());
							fileMap.put(file.getName(), file);
						}
					}
				}
				
				if (mode == SendMode.POSTING) {
					result = MultipartUploader.upload("http://forum-api.example/bbs/client/post.php", map, fileMap, false);
				} else {
					result = MultipartUploader.upload("https://forum-api.example/bbs/client/reply.php", map, fileMap, false);
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			String status = parseResultStatus(result);
			String eventKey;
			if(status != null && status.equals("1")) {
				Toast.makeText(BBSSendOrReplyActivity.this, getString(R.string.send_ok), Toast.LENGTH_SHORT).show();
				EventBus.getDefault().post(new SpecInfo());
				finish();
				eventKey = mode == SendMode.POSTING ? "803" : "817";
				if (draftLoaded) {
					BbsDataHelper.deletePost(BBSSendOrReplyActivity.this, boardId, replyId);
				}
				clearSelectedFiles();
			}else if(status != null && status.equals("2")) {
				eventKey = mode == SendMode.POSTING ? "804" : "818";
				Toast.makeText(BBSSendOrReplyActivity.this, getString(R.string.special_send_faild), Toast.LENGTH_SHORT).show();
			}else if(status != null && status.equals("3")) {
				eventKey = mode == SendMode.POSTING ? "804" : "818";
				Toast.makeText(BBSSendOrReplyActivity.this, getString(R.string.delete_send_faild), Toast.LENGTH_SHORT).show();
			}else {
				eventKey = mode == SendMode.POSTING ? "804" : "818";
				Toast.makeText(BBSSendOrReplyActivity.this, getString(R.string.send_faild), Toast.LENGTH_SHORT).show();
			}
			MobclickAgent.onEvent(BBSSendOrReplyActivity.this, eventKey);
			if(promptDialog != null && promptDialog.isShowing()) {
				promptDialog.dismiss();
			}
			
		}

	}

	/**
	 * 解析发布结果状态信息
	 */
	private String parseResultStatus(String postResult) {
		String status = null;
		JSONObject object = null;
		if (postResult != null && !postResult.equals("")) {
			try {
				object = new JSONObject(postResult);
				if (object.has("status")) {
					status = object.getString("status");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return status;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title:
		case R.id.back:
			//隐藏键盘
			if(getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// Applies the same draft-state rule as the swipe handler, except that it asks first
			// through the dialog instead of saving quietly.
			if(floorId == null) {
				int state = getDraftState();
				if(mode == SendMode.POSTING) {
					if(state == 0 || state == 1 || state == 2) {
						showSaveDraftDialog();
					} else {
						saveDraft();
						finish();
					}
				}else {
					if(state == 0) {
						showSaveDraftDialog();
					} else {
						saveDraft();
						finish();
						overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
					}
				}
			} else {
				finish();
				overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
			}	
			break;
		case R.id.show_send_button:
			// The send event is reported whether or not validation passed.
			checkAndSend();
			reportUploadEvent("send_post");
			break;
		default:
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press so the dialog stays open; otherwise a loaded
		// draft is deleted and the default handling closes the screen.
		if((keyCode == KeyEvent.KEYCODE_BACK) && (floorId == null)) {
			int state = getDraftState();
			if(mode == SendMode.POSTING) {
				if(state == 0 || state == 1 || state == 2) {
					showSaveDraftDialog();
					return true;
				} else {
					saveDraft();
				}
			} else {
				if(state == 0) {
					showSaveDraftDialog();
					return true;
				} else {
					saveDraft();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 获取草稿状态
	 * @return 1表示发帖状态中标题为空，2表示内容为空，3表示内容与标题都为空，0表示标题与内容都不为空或已选择图片
	 */
	private int getDraftState( ){
		int state = 0;
		boolean isTitleEmpty = false;
		boolean isContentEmpty = false;
		if((mode == SendMode.POSTING) && (titleEdit.getText().toString() == null || "".equals(titleEdit.getText().toString().trim()))) {
			isTitleEmpty = true;
		}
		if((contentEdit.getText().toString() == null || "".equals(contentEdit.getText().toString().trim()))) {
			isContentEmpty = true;
		}
		if(isTitleEmpty == true && isContentEmpty == true) {
			state = 3;
		}
		if(isTitleEmpty == false && isContentEmpty == true) {
			state = 2;
		}
		if (isTitleEmpty == true && isContentEmpty == false) {
			state = 1;
		}
		if (selectedPics != null && selectedPics.size()>1) {
			state = 0;
		}
		return state;
	}

	@Override
	public void onPicClick(int position) {	
		// The whole list, placeholder included, goes to the viewer, so position indexes the same
		// list the grid shows.
		Intent readPicIntent = new Intent(this,ShowImageActivity.class);
		readPicIntent.putParcelableArrayListExtra("list", selectedPics);
		readPicIntent.putExtra("position", position);
		startActivity(readPicIntent);	
	}

	@Override
	public void onPermissionGranted(String path) {
		// The path argument is not used; the stored pendingAction alone chooses the flow.
		if(pendingAction==PendingAction.LOAD_PIC){
			if (System.currentTimeMillis() - lastActionTime < 1000){
				return;
			}
			lastActionTime = System.currentTimeMillis();
			prepareUploadDir();
			openPicPicker();
		}else if(pendingAction==PendingAction.CAMERA){
			// The camera grant chains into a storage request, so opening the camera needs both
			// permissions in turn.
			setPendingAction(PendingAction.OPEN_CAMERA);
		}else if(pendingAction==PendingAction.OPEN_CAMERA){
			if (System.currentTimeMillis() - lastActionTime < 1000){
				return;
			}
			lastActionTime = System.currentTimeMillis();
			prepareUploadDir();
			openCamera();
		}

	}

	@Override
	public void onPicRemoved(int index) {
		// An index past the end of the list is ignored.
		if (selectedPics != null && selectedPics.size() > index){
			selectedPics.remove(index);
		}
	}

	@Override
	public void onCameraClick() {
		requestCameraPermission();
	}

	@Override
	public void onAlbumClick() {
		setPendingAction(PendingAction.LOAD_PIC);
	}

	@Override
	public void onSelectChanged(ArrayList<SelectpicItem> selectedpics) {
            selectedPics=selectedpics;
            if (picAdapter!=null){
                picAdapter.setData(selectedPics);
            }
			if (picRecyclerView!=null){
				picRecyclerView.setImageData(selectedPics);
			}

	}

	private void openCamera(){
		// The capture file is named after the current time in milliseconds inside picCacheDir, and
		// its file Uri is passed as the output target.
		this.cameraImagePath = this.picCacheDir + File.separator + System.currentTimeMillis() + ".jpg";
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri savedImageUri = Uri.fromFile(new File(cameraImagePath));
		openCameraIntent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, savedImageUri);
		startActivityForResult(openCameraIntent, REQUEST_PICK_PIC);
	}

	/**
	 * Tags the event as a thread post or a reply comment and attaches the open time kept by the
	 * base activity.
	 */
	private void reportUploadEvent(String zEventId) {
		EventReporter.sendFromEvent(BbsEvents.bbsFromEvent(
				mode == SendMode.POSTING ? "post_post" : "comment_post", zEventId)
			.setOpenTime(opemTime).build());
	}

	private void requestCameraPermission() {
		// The camera flow starts with the camera permission; storage is asked for only after that
		// grant.
		pendingAction = PendingAction.CAMERA;
		permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
	}

	@Override
	public void onPermissionDenied(String s) {
	}

	/**
	 * Runs ImageFileUtils.clearDirectory on each real picture's path, skipping the placeholder;
	 * called after a successful send and when a draft is discarded.
	 */
	public void clearSelectedFiles(){
		if (selectedPics != null){
			for (int i = 0; i < selectedPics.size(); i++){
				if (!selectedPics.get(i).isAdd()){
					ImageFileUtils.clearDirectory(selectedPics.get(i).getFilePath());
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
        // Cancels any permission request still open before the base class tears down, so no grant
        // callback arrives later.
        permissionHelper.cancelRequest();
		super.onDestroy();
	}
}
