/*
 * Lets a user compose a question with a title, optional content, one category and up to nine
 * pictures, then posts it as a multipart form and opens a result screen. beforeInitView creates
 * the picture presenter and permission requester. initView finds the views and starts the category
 * request. afterLoadData wires listeners onto those views, so it depends on both earlier steps.
 * Each title edit runs a related-question search; while results show, the send button acts as a
 * "next" step that only closes the list. Pictures come in through a permission callback chain,
 * onActivityResult and the presenter's onSelectChanged. Submission runs checkAndSubmit, then
 * submitQuestion, then SubmitQuestionTask, and onPostExecute reads the fields that
 * parseSubmitResult filled.
 */
package com.obtavel.android.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.bbs.model.BBSCategory;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;

import app.media.SelectPicPresenter;
import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicChangeListener;
import lib.picker.core.listener.PicClickListener;
import app.callback.PicSelectListener;
import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionResult;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBSAskQuestionActivity extends BBSBaseActivity implements View.OnClickListener, PicSelectListener, PicClickListener {
    /**
     * Request codes for the camera intent and the gallery picker, matched in onActivityResult; the
     * login flow uses 1006 inline instead of a constant.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;

    // 页面控件
    private TextView titleView;
    private Button backButton;
    private Button sendButton;
    private AutoCompleteTextView titleInput;
    private EditText contentInput;
    private GridView gridView;
    private SwiptRecyclerView picListView;
    private LinearLayout keywordLayout;
    private RecyclerView keywordList;
    /**
     * Holds either the mobile-data confirmation dialog or the sending progress dialog;
     * submitQuestion replaces it with a new instance, so code that dismisses it affects whichever
     * was assigned last.
     */
    private PostDialog2 loadingDialog;
    private PermissionRequester permissionHelper;

    // 图片相关
    private ArrayList<SelectpicItem> selectedPics;
    private PicAdapter picAdapter;
    private SelectPicPresenter picPresenter;
    /**
     * Target file of the most recent camera intent; onActivityResult reads it back because the
     * camera returns no path.
     */
    private String photoPath;
    /**
     * Only assigned by prepareUploadFolder when external storage is mounted; onDestroy empties
     * this folder.
     */
    private String picDir;
    private int maxPicCount = 9;

    // 分类相关
    private ArrayList<BBSCategory> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Not set on click but while the selected row is drawn in CategoryAdapter.getView;
     * selectedCategoryIndex -1 means nothing is chosen and blocks submission.
     */
    private int categoryId;
    private int selectedCategoryIndex = -1;

    // 关键词联想
    private AskKeywordAdapter keywordAdapter;
    private List<BBSInterlocutionItem> keywordData = null;
    /**
     * True while related questions are listed; onClick then treats the send button as "next" and
     * closes the list instead of submitting.
     */
    private boolean isFollowMode;

    // 提交数据
    private String userId;
    private String titleText;
    private String contentText;
    /**
     * Debounce stamp for the permission callback: a second grant within 1000 ms of the last
     * accepted one opens nothing.
     */
    private long lastClickTime;
    private MAppliction application;
    /**
     * Tells the permission callback which flow to continue. CAMERA and OPEN_CAMERA are two steps
     * of the camera chain; LOAD_PIC is the gallery.
     */
    private PicSourceType picSourceType;

    // 提交结果
    String resultInfo = "";
    String resultAskId = "";
    String resultUserMsg = "";
    String extraText = "";
    String resultContent = "";
    String resultHeadImg = "";
    String resultUserName = "";
    String resultReplyCount = "";
    String resultTitle = "";
    /**
     * The first three non-empty entries of the response's "img" array, by array position.
     */
    String resultImageA = "";
    String resultImageB = "";
    String resultImageC = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        ThemeHelper.applyNightMode(this);
        MAppliction.getInstance().attachSwipeBack(this);
        setContentView(R.layout.bbs_ask_question_layout);

        // 头部
        titleView = findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.bbs_post_head_public_question);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.icon_back_hui);
        sendButton = findViewById(R.id.function);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setText(R.string.bbs_post_head_public_question_send);

        // 关键词联想
        keywordLayout = findViewById(R.id.search_associational_word_layout);
        keywordList = findViewById(R.id.search_associational_word_view);

        // 输入区域
        titleInput = findViewById(R.id.bbs_question_title);
        contentInput = findViewById(R.id.edit_question_content);
        picListView = findViewById(R.id.add_pic);

        // 分类
        loadCategories();
        gridView = findViewById(R.id.gridView);
        categoryAdapter = new CategoryAdapter();
        gridView.setAdapter(categoryAdapter);

        // 关键词适配器
        keywordAdapter = new AskKeywordAdapter();
        keywordList.setLayoutManager(new LinearLayoutManager(this));
        keywordList.setAdapter(keywordAdapter);

        // 图片列表
        picAdapter = new PicAdapter(this);
        picListView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        picListView.setAdapter(picAdapter);
        // After a drag reorder the widget hands back the reordered list, which becomes
        // selectedPics. The cast assumes it is an ArrayList of SelectpicItem.
        picListView.setRexycleyListener(new PicChangeListener() {
            @Override
            public void onItemMoved(List<?> dataList) {
                selectedPics = (ArrayList<SelectpicItem>) dataList;
                picAdapter.setData(selectedPics);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    protected void beforeInitView() {
        selectedPics = new ArrayList<>();
        application = MAppliction.getInstance();
        application.attachSwipeBack(this);

        if (UserInfoStore.getSsid() != null) {
            userId = UserInfoStore.getUserId();
        }

        // 初始化图片选择器
        picPresenter = new SelectPicPresenter(this, picDir, maxPicCount, this);

        // 权限
        permissionHelper = new PermissionRequester(this);

        // 准备缓存目录
        prepareUploadFolder();
    }

    @Override
    protected void afterLoadData() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        titleInput.addTextChangedListener(new TitleTextWatcher());

        keywordList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        // Camera flow: the camera grant switches the state to OPEN_CAMERA and requests storage,
        // and that second grant opens the camera. Gallery flow: the storage grant opens the
        // picker. A denial leaves everything unchanged.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                if (picSourceType == PicSourceType.CAMERA) {
                    picSourceType = PicSourceType.OPEN_CAMERA;
                    permissionHelper.requestWriteExternalStorage();
                } else if (picSourceType == PicSourceType.OPEN_CAMERA) {
                    // Example: two grants arriving 400 ms apart open the camera once; the second
                    // returns early without updating lastClickTime.
                    if (System.currentTimeMillis() - lastClickTime < 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // Recreates the upload folder and refreshes the presenter's cache dir before
                    // anything is written into it.
                    prepareUploadFolder();
                    openCamera();
                } else {
                    if (System.currentTimeMillis() - lastClickTime < 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    prepareUploadFolder();
                    openPicPicker();
                }
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * Expects {"data":[{"id":..,"name":..}]}; a missing id or name leaves BBSCategory's own
     * default. An empty body, a missing "data" key, an empty array, a parse error or a network
     * error all fall back to the fixed list.
     */
    private void loadCategories() {
        String url = BbsDataHelper.ADD_ASK_CATE_URL;
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            JSONArray arr = jsonObject.getJSONArray("data");
                            if (arr != null && arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    BBSCategory categoryItem = new BBSCategory();
                                    JSONObject object = arr.getJSONObject(i);
                                    if (object.has("id")) {
                                        categoryItem.setId(object.optInt("id"));
                                    }
                                    if (object.has("name")) {
                                        categoryItem.setName(object.optString("name"));
                                    }
                                    // Appends without clearing first; if parsing throws partway,
                                    // loadDefaultCategories clears these partial entries.
                                    categories.add(categoryItem);
                                }
                            } else {
                                loadDefaultCategories();
                            }
                        } else {
                            loadDefaultCategories();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadDefaultCategories();
                    }
                } else {
                    loadDefaultCategories();
                }
                // Reached on every success-path branch, so the grid redraws whether server or
                // default categories were loaded.
                categoryAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadDefaultCategories();
                categoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears first so a half-parsed server list never mixes with the fixed entries; the ids are
     * sent as cateId.
     */
    private void loadDefaultCategories() {
        categories.clear();
        categories.add(new BBSCategory(34, "手机数码"));
        categories.add(new BBSCategory(1, "装机硬件"));
        categories.add(new BBSCategory(35, "数码影像"));
        categories.add(new BBSCategory(64, "笔记本"));
        categories.add(new BBSCategory(2, "台式整机"));
        categories.add(new BBSCategory(69, "平板产品"));
        categories.add(new BBSCategory(48, "软件类"));
        categories.add(new BBSCategory(0, "其他"));
    }

    /**
     * Without mounted storage picDir keeps its previous value, which may still be null, and that
     * value is still pushed to the presenter.
     */
    private void prepareUploadFolder() {
        boolean hasSdCard = ImageFileUtils.isSdCardMounted();
        if (hasSdCard) {
            String bbsFolder = ImageFileUtils.getAppDirectory() + "bbs_question_post" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(bbsFolder);
            picDir = bbsFolder;
        }
        picPresenter.setCacheDir(picDir);
    }

    private void searchKeywords(String keyword) {
        try {
            // Encodes the raw title as UTF-8 for the query string; if encoding throws, the
            // unencoded text is used.
            keyword = java.net.URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = BbsDataHelper.buildRelateAskUrl(keyword);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // parseAskReplies returns a map, and the related questions sit under "bbsPostList"
                // as an unchecked list cast.
                List<BBSInterlocutionItem> dataList = (List<BBSInterlocutionItem>) JsonParser.parseAskReplies(response).get("bbsPostList");
                // Results show the list and switch to follow mode; an empty or missing list hides
                // it and restores the send state. Errors are ignored, which leaves whatever
                // afterTextChanged already set.
                if (dataList != null && dataList.size() > 0) {
                    keywordData = dataList;
                    keywordAdapter.setKeywords(keywordData);
                    keywordLayout.setVisibility(View.VISIBLE);
                    updateSendButton(true);
                } else {
                    updateSendButton(false);
                    keywordLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Computes how many more pictures may be picked. A null list allows all 9; otherwise it is 9
     * minus the list size, plus one if the last item is the add placeholder. Example: 3 photos
     * plus the placeholder give size 4, so 9 - 4 + 1 = 6, which equals 9 - 3.
     */
    private void openPicPicker() {
        int imageCount = 0;
        if (selectedPics == null) {
            imageCount = maxPicCount;
        } else {
            int size = selectedPics.size();
            int itemCount = maxPicCount - size;
            int currentSize = selectedPics.size();
            if (currentSize > 0) {
                SelectpicItem lastItem = selectedPics.get(currentSize - 1);
                if (lastItem.isAdd()) {
                    itemCount++;
                }
            }
            imageCount = itemCount;
        }
        // The picker's own camera tile is turned off because the camera has its own permission
        // path through onCameraClick.
        ImagePicker.getInstance()
                .create()
                .multi()
                .showCamera(false)
                .count(imageCount)
                .start(this, REQUEST_PICK);
    }

    private void openCamera() {
        // The file name is the current time in milliseconds, for example 1700000000000.jpg, inside
        // picDir.
        photoPath = picDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(photoPath);
        Uri uri = Uri.fromFile(file);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Checks run in this order: the event is reported first, even when a later check fails, then
     * network, empty title, title length, category, and finally an optional mobile-data
     * confirmation.
     */
    private void checkAndSubmit() {
        titleText = titleInput.getText().toString().trim();
        contentText = contentInput.getText().toString().trim();

        EventReporter.sendFromEvent(
                AskEvents.askQuestionFromEvent("send_question")
                        .setStartTime(opemTime)
                        .build()
        );

        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this,
                    getResources().getString(R.string.submit_fail_check_net),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(titleText)) {
            Toast.makeText(this,
                    getResources().getString(R.string.bbs_post_send_question_title_tip),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Measured on the trimmed title: "  abc " becomes "abc", length 3, and is rejected.
        if (titleText.length() < 4) {
            Toast.makeText(this,
                    getResources().getString(R.string.bbs_post_send_question_title_least),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedCategoryIndex == -1) {
            Toast.makeText(this,
                    getResources().getString(R.string.bbs_post_send_question_class),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // size() includes any add placeholder, so one real picture plus the placeholder already
        // counts as 2. The confirmation appears only on a mobile connection.
        if (selectedPics != null && selectedPics.size() > 1 && isMobileNetwork()) {
            View dialogView = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog, null);
            loadingDialog = new PostDialog2(this, dialogView, 2, false);
            loadingDialog.setContent(getString(R.string.bbs_post_dialog_question_flow));
            loadingDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
                @Override
                public void onClick(int id) {
                    // Only the OK button submits, but any button press dismisses the dialog.
                    if (id == R.id.bbs_post_dialog_ok) {
                        submitQuestion();
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
            loadingDialog.show();
            return;
        }
        submitQuestion();
    }

    private void submitQuestion() {
        titleText = titleInput.getText().toString();
        contentText = contentInput.getText().toString().trim();
        // When this returns false nothing is sent here; the 1006 branch of onActivityResult
        // re-runs checkAndSubmit once a user id is available.
        if (LoginHelper.ensureLoginForResult(this, 1006)) {
            View loadingView = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
            loadingDialog = new PostDialog2(this, loadingView, 0, false);
            loadingDialog.setLoadTip(getString(R.string.bbs_post_dialog_send_question));
            loadingDialog.show();
            // A new task is created each time because an AsyncTask instance can be executed only
            // once.
            SubmitQuestionTask task = new SubmitQuestionTask();
            task.execute();
        }
    }

    // 当前是否使用移动网络，多图上传前用于流量提示
    private boolean isMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no connection, so offline counts as not mobile;
        // Wi-Fi also returns false.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * Stores the mode and restyles the button text and color; the null check lets it run even if
     * the button is not bound yet.
     */
    private void updateSendButton(boolean followMode) {
        isFollowMode = followMode;
        if (sendButton != null) {
            if (!isFollowMode) {
                sendButton.setText(R.string.bbs_post_head_public_question_send);
                sendButton.setTextColor(Color.parseColor("#2f2f2f"));
            } else {
                sendButton.setText(R.string.bbs_post_head_public_question_next);
                sendButton.setTextColor(Color.parseColor("#0888f5"));
            }
        }
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this, titleInput);
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(this, titleInput);
    }

    /**
     * Only keys present in the response overwrite fields, so an absent key keeps the value from an
     * earlier submission or the initial "". A parse error stops at the failing point and keeps
     * what was already set.
     */
    private void parseSubmitResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("info")) {
                resultInfo = object.optString("info");
            }
            if (object.has("msg")) {
                resultAskId = object.optString("msg");
            }
            if (object.has("usermsg")) {
                resultUserMsg = object.optString("usermsg");
            }
            if (object.has("content")) {
                resultContent = object.optString("content");
            }
            if (object.has("headImg")) {
                resultHeadImg = object.optString("headImg");
            }
            if (object.has("username")) {
                resultUserName = object.optString("username");
            }
            if (object.has("replyCount")) {
                resultReplyCount = object.optString("replyCount");
            }
            if (object.has("title")) {
                resultTitle = object.optString("title");
            }
            if (object.has("img")) {
                try {
                    // optJSONArray gives null when "img" is not an array; the resulting exception
                    // is caught by the inner catch, so the text fields above are kept.
                    JSONArray arr = object.optJSONArray("img");
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            // An empty entry is skipped and leaves that slot's old value; entries
                            // from index 3 onward are ignored. Example: ["", "a.jpg", "b.jpg"]
                            // sets only B and C.
                            if (arr.getString(i) == null || arr.getString(i).length() == 0) {
                            } else {
                                if (i == 0) {
                                    resultImageA = arr.getString(i);
                                }
                                if (i == 1) {
                                    resultImageB = arr.getString(i);
                                }
                                if (i == 2) {
                                    resultImageC = arr.getString(i);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    String path = photoPath;
                    if (path != null) {
                        // Passes the captured file and the current list to the presenter; nothing
                        // happens if photoPath was never set.
                        picPresenter.compressAndAdd(selectedPics, path);
                        EventReporter.sendFromEvent(
                                AskEvents.askQuestionFromEvent("upload")
                                        .setStartTime(opemTime)
                                        .build()
                        );
                    }
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // Guards the presenter call, which receives this list to extend.
                    if (selectedPics == null) {
                        selectedPics = new ArrayList<>();
                    }
                    // The picker returns the chosen file paths under "select_result".
                    ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        picPresenter.compressAndAddAll(selectedPics, selectedPaths);
                    }
                    EventReporter.sendFromEvent(
                            AskEvents.askQuestionFromEvent("upload")
                                    .setStartTime(opemTime)
                                    .build()
                    );
                }
                break;
            case 1006:
                // Return from the login screen: userId is re-read, and if present the whole
                // validation reruns rather than sending directly.
                userId = UserInfoStore.getUserId();
                if (userId != null) {
                    checkAndSubmit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Hides the soft keyboard from whichever view has focus before the activity
                // closes.
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
                finish();
                break;
            case R.id.function:
                // First tap in follow mode only closes the related list and restores the send
                // label; the next tap then submits.
                if (isFollowMode) {
                    updateSendButton(false);
                    keywordLayout.setVisibility(View.GONE);
                    MobclickAgent.onEvent(this, "hudong_wenda_ask_guanlian");
                } else {
                    MobclickAgent.onEvent(this, "hudong_wenda_ask_fabiao");
                    checkAndSubmit();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the captured and compressed files in the upload folder; the permission request
        // is cancelled before the superclass teardown.
        ImageFileUtils.clearDirectory(picDir);
        permissionHelper.cancelRequest();
        super.onDestroy();
    }

    @Override
    public void onCameraClick() {
        picSourceType = PicSourceType.CAMERA;
        // Starts the camera chain; the storage request follows in the permission callback once the
        // camera is granted.
        permissionHelper.requestPermissionsOrSettings(PermissionResult.CAMERA);
    }

    @Override
    public void onAlbumClick() {
        picSourceType = PicSourceType.LOAD_PIC;
        permissionHelper.requestWriteExternalStorage();
    }

    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> items) {
        selectedPics = items;
        if (picAdapter != null) {
            picAdapter.setData(items);
        }
        if (picListView != null) {
            picListView.setImageData(items);
        }
    }

    @Override
    public void onPicClick(int position) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        // Opens the viewer with the whole list and the tapped index, so it can page through every
        // picture.
        intent.putParcelableArrayListExtra("list", selectedPics);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onPicRemoved(int position) {
        // Positions at or beyond the list size are ignored.
        if (selectedPics != null && selectedPics.size() > position) {
            selectedPics.remove(position);
        }
    }

    /**
     * OPEN_CAMERA is the middle state of the camera chain: the camera is granted and storage is
     * being requested.
     */
    public enum PicSourceType {
        LOAD_PIC,
        CAMERA,
        OPEN_CAMERA
    }

    private class TitleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit fires a new search with no debounce; the list is shown and follow mode
            // set before any response arrives.
            String keyword = s.toString();
            if (keyword.length() == 0) {
                keywordLayout.setVisibility(View.GONE);
                updateSendButton(false);
            } else {
                keywordLayout.setVisibility(View.VISIBLE);
                updateSendButton(true);
                searchKeywords(s.toString());
            }
        }
    }

    /**
     * Single-choice grid keyed by position: a tap stores the index and redraws every cell, and the
     * selected cell's redraw copies its id into categoryId.
     */
    class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled cells through the ViewHolder stored in the view tag and inflates
            // only when there is none.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(MAppliction.getInstance())
                        .inflate(R.layout.bbs_ask_question_classification_item, parent, false);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.classification_item_title);
                convertView.setTag(holder);
            }

            BBSCategory category = categories.get(position);
            if (category != null) {
                holder.titleView.setText(category.getName());
                if (selectedCategoryIndex == position) {
                    categoryId = category.getId();
                    holder.titleView.setTextColor(Color.parseColor("#0888f5"));
                    holder.titleView.setBackgroundResource(R.drawable.bbs_classification_item_selected_bg);
                } else {
                    holder.titleView.setTextColor(Color.parseColor("#707070"));
                    holder.titleView.setBackgroundResource(R.drawable.bbs_classification_item_normal_bg);
                }
            }

            // The click listener is set again on every bind so it captures this call's final
            // position.
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCategoryIndex = position;
                    categoryAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            public TextView titleView;
        }
    }

    class AskKeywordAdapter extends RecyclerView.Adapter<AskKeywordAdapter.KeywordViewHolder> {
        private List<BBSInterlocutionItem> keywords;

        public AskKeywordAdapter() {
        }

        @Override
        public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_ask_question_search_key_item, parent, false);
            return new KeywordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(KeywordViewHolder holder, int position) {
            // The size comparison runs before the null check, so binding assumes setKeywords has
            // already supplied a list.
            if (position < keywords.size() && keywords != null && keywords.size() > 0) {
                final BBSInterlocutionItem item = keywords.get(position);
                if (item != null) {
                    bindKeywordItem(item, holder);
                    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String askId = item.getAskId();
                            if (StringUtils.isNotEmpty(askId)) {
                                Intent intent = new Intent(BBSAskQuestionActivity.this, BBSReplyListActivity.class);
                                intent.putExtra("key_ask_id", askId);
                                startActivity(intent);

                                EventReporter.sendFromEvent(
                                        AskEvents.askQuestionFromEvent("associational_question")
                                                .setStartTime(opemTime)
                                                .build()
                                );
                            }
                        }
                    });
                }
            }
        }

        public void setKeywords(List<BBSInterlocutionItem> bbsKeys) {
            keywords = bbsKeys;
            notifyDataSetChanged();
        }

        /**
         * Highlights the first exact, case-sensitive occurrence of the whole title input inside
         * the result title. Example: input "battery" in "phone battery life" gives start 6 and end
         * 13. When indexOf returns -1, the title shows plain.
         */
        private void bindKeywordItem(BBSInterlocutionItem item, KeywordViewHolder holder) {
            String title = item.getTitle();
            if (StringUtils.isNotEmpty(title)) {
                String clippedText = titleInput.getText().toString();
                if (StringUtils.isNotEmpty(clippedText)) {
                    int startIndex = title.indexOf(clippedText);
                    int endIndex = startIndex + clippedText.length();
                    if (startIndex >= 0 && endIndex >= 0) {
                        SpannableString spannableString = new SpannableString(title);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff563a)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.questionView.setText(spannableString);
                    } else {
                        holder.questionView.setText(title);
                    }
                } else {
                    holder.questionView.setText(title);
                }
            } else {
                holder.questionView.setText("");
            }

            String replyText = item.getReplyText();
            if (StringUtils.isNotEmpty(replyText)) {
                holder.replyView.setText(replyText);
            } else {
                holder.replyView.setText("");
            }

            String replyCount = item.getReplyCount();
            if (StringUtils.isNotEmpty(replyCount)) {
                // The count is shown with a fixed suffix appended; an empty count shows nothing.
                holder.replyCountView.setText(replyCount + "回答");
            } else {
                holder.replyCountView.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return keywords == null ? 0 : keywords.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class KeywordViewHolder extends RecyclerView.ViewHolder {
            protected TextView questionView;
            protected TextView replyView;
            protected TextView replyCountView;
            private LinearLayout itemLayout;

            public KeywordViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.bbs_interlocution_layout);
                questionView = itemView.findViewById(R.id.bbs_interlocution_question);
                replyView = itemView.findViewById(R.id.bbs_interlocutionr_replay);
                replyCountView = itemView.findViewById(R.id.bbs_interlocutionr_replay_num);
            }
        }
    }

    /**
     * Sends userid, title, content and cateId as form fields, with each non-placeholder picture as
     * a file part keyed by its file name. Any exception leaves the response as "", which
     * onPostExecute treats as a failure.
     */
    class SubmitQuestionTask extends AsyncTask<Object, Object, String> {
        @Override
        protected String doInBackground(Object... params) {
            String response = "";
            try {
                Map<String, String> formData = new HashMap<>();
                formData.put("userid", userId);
                formData.put("title", titleText);
                String seekAddr = BbsDataHelper.ADD_ASK_URL;
                formData.put("content", contentText);
                formData.put("cateId", "" + categoryId);
                // LinkedHashMap keeps the pictures in list order; two files with the same name
                // share one key, so only the later one is sent.
                Map<String, File> attachments = new LinkedHashMap<>();
                if (selectedPics != null) {
                    for (int i = 0; i < selectedPics.size(); i++) {
                        if (!selectedPics.get(i).isAdd()) {
                            File file = new File(selectedPics.get(i).getFilePath());
                            attachments.put(file.getName(), file);
                        }
                    }
                }
                response = MultipartUploader.upload(seekAddr, formData, attachments, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            // Runs on the main thread after the upload and dismisses the progress dialog before
            // any outcome is shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (StringUtils.isNotEmpty(response)) {
                parseSubmitResult(response);
                // resultInfo is a field that is not cleared before parsing, so it can still hold a
                // value from an earlier submission.
                if (StringUtils.isNotEmpty(resultInfo)) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // "ok" opens the result screen with the parsed fields and closes this one;
                    // "error" shows the server's usermsg; any other value falls through to the
                    // generic failure toast.
                    if (resultInfo.equals("ok")) {
                        Intent intent = new Intent(BBSAskQuestionActivity.this, BBSAskQuestionResultActivity.class);
                        intent.putExtra("askid", resultAskId);
                        intent.putExtra("content", resultContent);
                        intent.putExtra("headImg", resultHeadImg);
                        intent.putExtra("userName", resultUserName);
                        intent.putExtra("replyCount", resultReplyCount);
                        intent.putExtra("title", resultTitle);
                        intent.putExtra("imga", resultImageA);
                        intent.putExtra("imgb", resultImageB);
                        intent.putExtra("imgc", resultImageC);
                        startActivity(intent);
                        finish();
                    } else if (resultInfo.equals("error")) {
                        Toast.makeText(BBSAskQuestionActivity.this, resultUserMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BBSAskQuestionActivity.this, "提交失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BBSAskQuestionActivity.this, "提交失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BBSAskQuestionActivity.this, "提交失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
