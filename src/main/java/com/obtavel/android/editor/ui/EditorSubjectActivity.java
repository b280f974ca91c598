/*
 * Runs the screen for writing a topic post: a title field led by a two-character icon prefix, a
 * body field capped at 1000 characters, and a three-column media grid. The first topic and media
 * come from the routed bundle and intent extras. Later choices come back through onActivityResult
 * from the media picker and the topic screen. Edits are pushed into EditSubjectViewModel's
 * LiveData (subject, counts, status flags, save state), and the activity observes save state,
 * subject checks and the current media to drive the publish button and publishing. Upload results
 * arrive over EventBus and through the MediaProvider callback, which ends the screen; until then,
 * back presses raise a confirmation dialog.
 */
package com.obtavel.android.editor.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.EditSubjectLayoutBinding;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.vm.EditSubjectViewModel;
import com.obtavel.android.editor.vm.PictureSelectorHelper;
import com.obtavel.android.lookaround.adapter.SpacingDecoration;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.ui.splash.SplashState;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.ClickUtil;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.image.CacheUtil;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.widget.CenterImageSpan;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.obtavel.android.csg.event.ExitEditorEvent;
import upload.VideoUploadEvent;

@Route(path = "/csg/edit/subject")
public class EditorSubjectActivity extends MVVMActivity<EditSubjectViewModel, EditSubjectLayoutBinding> implements
        EditSubjectViewModel.MediaProvider {


    /**
     * Cell edge for a three-column grid: screen width minus 72dp, split three ways. For example,
     * on a 1080px-wide screen where 72dp is 216px, (1080 - 216) / 3 = 288px.
     */
    public static final int imageSize = (int) ((CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(72)) / 3f);

    /**
     * Request codes that onActivityResult uses to tell the media-picker result apart from the
     * topic-screen result.
     */
    public static final int REQUEST_PICK_MEDIA = 1;
    public static final int REQUEST_TOPIC = 2;

    /**
     * The topic being posted, taken from the routed bundle or rebuilt from the topic screen's
     * JSON, and mirrored into viewModel.selectedSubject each time it is set.
     */
    private SubjectItem subjectItem;
    @Autowired
    public Bundle routeBundle;

    private SwiptRecyclerViewAdapter adapter;

    /**
     * Set by uploadSuccess so that the back key skips the exit dialog once the post has gone out.
     */
    private boolean isBackEnabled;

    public boolean uploadDone;
    /**
     * Tracks whether STATUS_UPLOADING has already been added for body text, so the status is added
     * once when the body goes from empty to non-empty and removed when it empties again.
     */
    private boolean hasTextInput;

    private int statusBarColor;

    /**
     * Sent to the media route as "chooseMode"; initConfig switches it to image-only before every
     * pick.
     */
    int pickMode = PictureMimeType.ofAll();



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity no longer receives upload
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_subject_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for uploadFinish to receive VideoUploadEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();

        // The view model reads the grid's media through this provider and reports finished uploads
        // back through uploadSuccess.
        viewModel.setMediaProvider(this);
        viewModel.setActivity(this);
        initRecyclerView();
        observable();
        loadSourcePage();
        if (routeBundle != null) {
            subjectItem = routeBundle.getParcelable("subject");
            viewModel.selectedSubject.setValue(subjectItem);
            if (subjectItem != null && !TextUtils.isEmpty(subjectItem.getCommunityId())) {
                viewModel.subtitleText.setValue(subjectItem.getCommunityId());
            }

        }
        // The prefix must be in place before the cursor is moved to index 2, the first position
        // after the two prefix characters.
        setTopicPrefix(binding.etSubject);
        binding.etSubject.setSelection(2);
        initListener();
        // The resource color is read here and passed to setStatusBarColor.
        statusBarColor = getResources().getColor(R.color.color_f3f4f5, null);
        setStatusBarColor(statusBarColor);
    }



    private boolean confirmExit() {
        showExitDialog();
        // Always true, so callers such as onKeyDown treat the back key as handled while the dialog
        // decides.
        return true;
    }


    private void initRecyclerView() {
        // Three columns match the imageSize math, so each cell is imageSize square.
        binding.rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvMedia.addItemDecoration(new SpacingDecoration());
        binding.rvMedia.setAdapter(adapter = new SwiptRecyclerViewAdapter(this));
        adapter.setImageWidthtHeightPX(imageSize, imageSize);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvPicTip.getLayoutParams();
        // Shifts the tip text right by one cell plus a 6dp gap, so it sits beside the first grid
        // cell.
        lp.leftMargin = imageSize + DensityUtil.dp2px(6);
        binding.tvPicTip.setLayoutParams(lp);

        //initData
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra("mediaFiles");
        // Media passed in the intent is treated like a picker result: it marks the post as edited
        // and fills the grid.
        if (list != null && !list.isEmpty()) {
            viewModel.selectedCount.setValue(8);
            viewModel.addStatus(EditSubjectViewModel.STATUS_EDITED);
            if (PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
                adapter.setSelectMax(1);
            } else {
                adapter.setSelectMax(1);
            }
            adapter.setAllList(list);
        }
    }



    private void onAddPicClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // ClickUtil throttles repeated taps before the permission request starts.
        requestPermissionThenPick(view);
    }

    private void requestPermissionThenPick(View view) {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Picking continues only when every requested permission was granted; a
                        // partial grant ends here.
                        if (!all) {
                            return;
                        }
                        selectPics();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }



    /**
     * Builds the two-character title prefix: two spaces, with an icon span drawn over the first
     * one. The second setBounds replaces the intrinsic size with a 10dp by 22dp box. The color
     * span covers the empty range 0..0.
     */
    private void setTopicPrefix(EditText editText) {
        binding.etSubject.setSelectionStart(true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("  ").append("");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_subject);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(22));
        CenterImageSpan span = new CenterImageSpan(drawable);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.white));
        builder.setSpan(foregroundColorSpan, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(builder);
    }

    private static void onItemClick(View view, int position) {

    }

    /**
     * Takes the number of characters left, not the number typed. Values of 30 or more show as 30,
     * and lower values, including zero or below, show as given.
     */
    private void updateWordCount(int length) {
        if (length >= 30) {
            binding.tvWordCount.setText(30 + "");
        } else if (length > 0) {
            binding.tvWordCount.setText(length + "");
        } else {
            binding.tvWordCount.setText(length + "");
        }

    }

    private void showExitDialog () {
        TipDialog.Builder builder = new TipDialog.Builder(this);
        builder.setTitleColor("#040f29").setTitle("是否退出当前发布？")
                .setConfirmText("退出").setCancelText("取消").
                setListener(new TipDialogListener() {
                    @Override
                    public void dialogOk() {
                        // Confirming goes through onBackPressed, so the exit events are posted
                        // before the screen closes; cancelling leaves the editor open.
                        onBackPressed();
                    }

                    @Override
                    public void dialogCancel() {
                    }
                });
        TipDialog dialog = builder.build();
        dialog.show();
    }

    private void initConfig() {
        List<LocalMedia> allList = adapter.getData();
        // The space left for media, with a cap of one item: with an empty grid this is 1 - 0 = 1.
        int remaining = 1 - allList.size();
        pickMode = PictureMimeType.ofImage();
        PictureSelectorHelper.openPictureSelector(this, pickMode, remaining);
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> confirmExit());

        binding.etSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is taken in code points, so an emoji stored as a surrogate pair counts
                // as one character.
                String s = editable != null ? editable.toString() : "";
                int subjectLength = Character.codePointCount(s, 0, s.length());
                // Only the prefix is left. The hint is shown, the count resets and publishing is
                // disabled.
                if (editable.length() == 2) {
                    binding.tvSubjectHint.setVisibility(View.VISIBLE);
                    updateWordCount(30);
                    viewModel.saveEnabled.setValue(false);
                    return;
                }
                binding.tvSubjectHint.setVisibility(View.GONE);
                int showLength = 0;
                int length = editable.length();
                // Subtracts the two prefix characters. For example, the prefix plus "abc" gives 5
                // code points, a showLength of 3, and 30 - 3 = 27 shown as remaining.
                showLength = subjectLength - "#？".length();
                updateWordCount(30 - showLength);
                String subject = binding.etSubject.getText().toString();
                // Each edit past the prefix sends the full text, prefix included, to the view
                // model for checking; the result comes back through subjectCheck.
                viewModel.checkSubject(subject);
                if (showLength > 0) {
                    viewModel.saveEnabled.setValue(true);
                } else {
                    viewModel.saveEnabled.setValue(false);
                }


            }
        });
        // Runs on backspace and returns true exactly when the deletion would reach into the
        // prefix: either the text is only the prefix, or the cursor sits at index 2 with no
        // selection. Along the way it resets the count display to 30 when the trimmed text is
        // empty, one character long, or two characters ending in an allowed character.
        binding.etSubject.setBackSpaceLisetener(() -> {
            String text = binding.etSubject.getText().toString();
            String subjectStr = binding.etSubject.getText().toString().trim();
            if (subjectStr.length() == 2) {
                char last = text.charAt(subjectStr.length() - 1);
                if (isValidChar(last)) {
                    updateWordCount(30);
                }
            }

            if (StringUtil.isEmpty(text.trim()) || text.trim().length() == 1) {
                updateWordCount(30);
            }

            if (text.length() == 2) {
                return true;
            } else {
                int start = binding.etSubject.getSelectionStart();
                int end = binding.etSubject.getSelectionEnd();
                if (start == 2 && end == 2) {//点在第一个字前面进行删除
                    return true;
                }

            }

            return false;
        });

        // The body is limited to 1000 chars with no toast (no context). Every length change is
        // mirrored into uploadCount.
        LengthLimitWatcher watcher = new LengthLimitWatcher(null, binding.etContent, 1000);
        binding.etContent.addTextChangedListener(watcher);
        // Body text adds or removes STATUS_UPLOADING only on the change between empty and
        // non-empty, and hasTextInput keeps repeated edits from adding the status again.
        watcher.setOnLengthChangedListener(length -> {
            viewModel.uploadCount.setValue(length);
            if (length > 0) {
                if (!hasTextInput) {
                    //用户输入了文本
                    hasTextInput = true;
                    viewModel.addStatus(EditSubjectViewModel.STATUS_UPLOADING);
                }
            } else {
                hasTextInput = false;
                viewModel.removeStatus(EditSubjectViewModel.STATUS_UPLOADING);
            }
        });


        adapter.setOnAddPicClickListener(() -> onAddPicClick(binding.rvMedia));
        adapter.setOnItemClickListener((view, position) -> {
            onItemClick(view, position);
        });
        adapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                // When the last item is deleted, the media state is reset and any pending
                // view-model task that is still running is cancelled.
                if (adapter.getData().size() == 0) {
                    viewModel.selectedCount.setValue(0);
                    viewModel.removeStatus(EditSubjectViewModel.STATUS_EDITED);
                    if (viewModel.pendingTask != null && !viewModel.pendingTask.isCancelled()) {
                        viewModel.pendingTask.cancel(true);
                    }
                }
            }
        });

        //拖拽事件
        adapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                int count = adapter.getData().size();
                // With a full grid of 9 the last position cannot be dragged, and every other
                // position can.
                if (count != 9) {
                    //开始拖拽
                    binding.rvMedia.mItemTouchHelper.startDrag(holder);
                } else {
                    //满9个时最后一项不可拖拽
                    if (holder.getLayoutPosition() != count - 1) {
                        binding.rvMedia.mItemTouchHelper.startDrag(holder);
                    }
                }
            }
        });
        // Called after the adapter's listeners are attached.
        binding.rvMedia.initInfo();

    }

    private void observable() {
        viewModel.currentMedia.observe(this, localMedia -> {
            List<LocalMedia> data = adapter.getData();
            // Reacts only when the grid's first item is a video. A matching path copies the new
            // upload URL onto that item. Publishing then starts whenever the item has a compressed
            // path, whether or not the paths matched.
            if (data.size() > 0 && PictureMimeType.isHasVideo(data.get(0).getMimeType())) {
                LocalMedia oldLocalMedia = data.get(0);
                String path = oldLocalMedia.getPath();
                String localMediaPath = localMedia.getPath();
                if (path.equals(localMediaPath)) {
                    oldLocalMedia.setUploadUrl(localMedia.getUploadUrl());
                }
                if (!TextUtils.isEmpty(oldLocalMedia.getCompressPath())) {
                    viewModel.publish(binding.tvPublish);
                }

            }
        });
        // The publish button's selected and enabled states both follow saveEnabled.
        viewModel.saveEnabled.observe(this, enabled -> {
            binding.tvPublish.setSelected(enabled);
            binding.tvPublish.setEnabled(enabled);
        });
        // A null check result clears the message text.
        viewModel.subjectCheck.observe(this, subjectCheck -> {
            if (subjectCheck != null) {
                binding.tvSubjectCheck.setText(subjectCheck.getDescribe());
            } else {
                binding.tvSubjectCheck.setText("");
            }
        });
    }


    /**
     * Accepts NUL, tab, LF, CR and the BMP ranges 0x20..0xD7FF and 0xE000..0xFFFD. This leaves out
     * the other control characters, the surrogates and 0xFFFE/0xFFFF.
     */
    private boolean isValidChar(char c) {
        return (c == 0x0 || c == 0x9 || c == 0xA || c == 0xD)
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF);
    }



    private void selectPics() {
        // initConfig runs first, so pickMode is already image-only when it is passed as
        // "chooseMode".
        initConfig();
        ARouter.getInstance()
                .build("/multi/media")
                .withInt("chooseMode", pickMode)
                .navigation(this, REQUEST_PICK_MEDIA);
    }




    /**
     * Uses a built-in default label unless the intent carries a non-empty "sourcePage" extra. Any
     * exception is swallowed, so pageNameData may then stay unset.
     */
    public void loadSourcePage() {
        try {
            String pageName = "首页底导航加号";
            if (getIntent().hasExtra("sourcePage") && StringUtil.isNotEmpty(getIntent().getStringExtra("sourcePage"))) {
                pageName = getIntent().getStringExtra("sourcePage");
            }
            viewModel.pageNameData.setValue(pageName);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_MEDIA) {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media != null && media.size() > 0) {
                    AppLogger.logger.d("选中文件信息为：" + GsonUtil.GsonParser.toJson(media));
                    // Handled the same way as the "mediaFiles" intent prefill in initRecyclerView.
                    viewModel.selectedCount.setValue(8);
                    viewModel.addStatus(EditSubjectViewModel.STATUS_EDITED);
                    if (PictureMimeType.isHasVideo(media.get(0).getMimeType())) {
                        adapter.setSelectMax(1);
                    } else {
                        adapter.setSelectMax(1);
                    }
                    adapter.setAllList(media);
                }

            } else if (requestCode == REQUEST_TOPIC) {
                // The field is cleared first, so if parsing fails before the new item is stored,
                // selectedSubject receives null below.
                subjectItem = null;
                try {
                    String info = data.getStringExtra("topicInfo");
                    JSONObject json = new JSONObject(info);
                    SubjectItem subjectItem = new SubjectItem();
                    subjectItem.setName(json.optString("subjectName", ""));

                    // An isCreate flag of 1 marks a new topic with id "0". For example,
                    // {"isCreate":1,"subjectName":"x"} yields name "x" and id "0", and any
                    // subjectId in the JSON is ignored.
                    if (json.optInt("isCreate", 0) == 1) {
                        subjectItem.setId("0");
                    } else {
                        subjectItem.setId(json.optString("subjectId", ""));
                    }

                    subjectItem.setCommunityId(json.optString("communityId", ""));
                    subjectItem.setCommunityName(json.optString("communityName", ""));

                    this.subjectItem = subjectItem;

                    GoodsInfoBean goodsInfo = (GoodsInfoBean) data.getSerializableExtra("GoodsInfo");
                    // A related product is set only when the goods carry a skuId other than "0"; a
                    // missing or "0" sku leaves selectedProduct unchanged.
                    if (goodsInfo != null && goodsInfo.skuId != null && !"0".equals(goodsInfo.skuId)) {


                        RelatedProductInfo productInfo = new RelatedProductInfo("", "",
                                goodsInfo.productId, goodsInfo.price, goodsInfo.skuId, goodsInfo.skuName, goodsInfo.skuPic,
                                goodsInfo.spuId, "", goodsInfo.mark, 0, 5, "", "",
                                "", 0,
                                null, null, null, null, null,
                                null, null, "", null);
                        viewModel.selectedProduct.setValue(productInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This refers to the field, since the local item inside try is out of scope here;
                // the field holds either the parsed item or null.
                viewModel.selectedSubject.setValue(subjectItem);
            }
        }
    }

    /**
     * For logged-in users, an ExitEditorEvent and a TypedLabel for the news tab are handed to EventBus before
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (UserManager.isLogin()) {
            EventBus.getDefault().post(new ExitEditorEvent());
            EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY", null));
        }
        super.onBackPressed();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills routeBundle from the "bundle" intent extra through the generated Autowired
        // injector.
        ARouter.getInstance().inject(this);
        SplashState.skipSplash = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once an upload has finished, the back key behaves normally with no dialog.
            if (uploadDone) {
                return super.onKeyDown(keyCode, event);
            }
            // Otherwise the exit dialog is shown and the key event is consumed.
            if (confirmExit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public List<LocalMedia> getLocalMedia() {
        // Hands the adapter's current list to the view model as the media to upload.
        return adapter.getData();
    }

    /**
     * Runs on the main thread. A non-empty video URL submits the post and an error message reports
     * failure; an event with neither is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFinish(VideoUploadEvent event) {
        if (viewModel != null) {
            String url = event.getVideoUrl();
            String message = event.getErrorMessage();
            if (!TextUtils.isEmpty(url)) {
                viewModel.submitVideo(getApplicationContext(), url);
            } else if (!TextUtils.isEmpty(message)) {
                viewModel.fail(message);
            }
        }
    }

    @Override
    public void uploadSuccess(boolean isActivityFinishing) {
        // Only when the flag is true does the screen record the upload, clear the view model's
        // selection and close.
        if (isActivityFinishing) {
            uploadDone = true;
            viewModel.clearSelection();
            finish();
        }
    }
}
