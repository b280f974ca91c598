/*
 * Runs the video post screen. It gathers camera, storage and microphone grants, opens the recorder
 * or a single-item library picker, compresses the chosen clip, uploads it, and applies draft,
 * upload and publish replies from VideoPostProvider. The VideoPostDataModel passed in is shared
 * with the layout; its observable status, percent, visible and name fields drive what is shown. A
 * chosen file moves through startTranscode, transcodeVideo, uploadVideo and provider.postVideo,
 * which is answered by uploadPercent and then uploadVideoSuccess or uploadVideoFail. Recorder and
 * picker results reach handleActivityResult, and destroy undoes the EventBus registration.
 */
package com.obtavel.android.post.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.price.Product;
import com.obtavel.android.databinding.VideoPostLayoutBinding;
import com.obtavel.android.post.UploadStatus;
import com.obtavel.android.post.VideoPostActivity;
import com.obtavel.android.post.event.PermissionEvent;
import com.obtavel.android.post.event.TagEvent;
import com.obtavel.android.post.model.TopicSubData;
import com.obtavel.android.post.model.VideoDraftData;
import com.obtavel.android.post.model.VideoPostDataModel;
import com.obtavel.android.post.model.VideoPostProvider;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.statistics.editor.EditorEventTracker;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.event.VideoStatusEvent;
import com.obtavel.android.video.ui.RecordActivity;
import com.obtavel.android.video.videocompressor.VideoCompressor;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.multi_select.bean.ImageEntity;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionResult;
import app.callback.PicSelectListener;
import app.media.SelectPicPresenter;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPostViewModel extends BaseSubfragmentViewModel implements VideoPostProvider.OnListener, PicSelectListener, PermissionCallback {
    private static final String logTag = "VideoPostViewModel";
    /**
     * Request codes given to RecordActivity and ImagePicker; handleActivityResult switches on them
     * to tell the two results apart.
     */
    private final int REQUEST_VIDEO = 0x01;
    private final int REQUEST_IMAGE =0x02;
    /**
     * Time of the last accepted storage grant. onPermissionGranted uses it to drop repeats within
     * one second.
     */
    private long lastClickTime;
    /**
     * Set when compression starts, so that onSuccess can log the elapsed time.
     */
    private long startTime;
    private PermissionRequester permissionHelper;
    /**
     * Folder for compressed output; it stays null when ImageFileUtils reports no mounted SD card.
     */
    private String outputDir = null;
    private VideoPostLayoutBinding binding;
    /**
     * Package-private so that TitleWatcher and ContentWatcher, in the same package, can write
     * edited text into it.
     */
    VideoPostDataModel dataModel;
    private VideoPostProvider provider;
    private SelectPicPresenter mediaPicker;
    /**
     * The picker's current selection; onSelectChanged replaces it as a whole, and it is handed
     * back to mediaPicker when a recording returns.
     */
    private ArrayList<SelectpicItem> selectedImages = new ArrayList<>();
    private FragmentActivity activity;

    public VideoPostViewModel(FragmentActivity activity, VideoPostLayoutBinding binding, VideoPostDataModel dataModel, long openTime) {
        this.activity = activity;
        this.binding = binding;
        this.lastActiveTime=openTime;
        this.dataModel = dataModel;
        provider = new VideoPostProvider(this);
        attachPresenter(provider);
        this.dataModel.postProvider = this.provider;
        this.dataModel.openTime = openTime;
        // A non-empty fileId means an earlier upload exists: the player is shown at once, and
        // getVideoDraftSuccess fills in the thumbnail and mp4 URL when the reply arrives.
        if (!TextUtils.isEmpty(this.dataModel.fileId)) {
            provider.requestVideoDraft();
            this.dataModel.status.set(UploadStatus.PLAY);
            this.dataModel.visible.set(true);
        }
        // Selection changes come back through onSelectChanged, because this instance is passed as
        // the listener.
        mediaPicker = new SelectPicPresenter(activity, "", 1, this);
        EventBus.getDefault().register(this);

        if (ImageFileUtils.isSdCardMounted()) {
            outputDir = ImageFileUtils.getAppDirectory() +  ".video";
            ImageFileUtils.makeDirectories(outputDir);
        }
        // Field initializers run before the constructor body, so titleWatcher and contentWatcher
        // are already non-null here.
        this.binding.titleEdit.addTextChangedListener(titleWatcher);
        this.binding.contentEdit.addTextChangedListener(contentWatcher);

        permissionHelper = new PermissionRequester(activity);
        bindClicks();
    }

    private void hideHint() {
        this.binding.titleLayout.setVisibility(View.GONE);
    }

    /**
     * Two labels act as buttons: wordCountText requests camera access and moreText requests
     * microphone access. Grants return to onPermissionGranted because this instance is set as the
     * callback first. Tapping the cover only hides the hint block.
     */
    private void bindClicks() {
        permissionHelper.setCallback(this);
        this.binding.wordCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.requestPermissionsOrSettings(PermissionResult.CAMERA);
            }
        });

        this.binding.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.requestPermissionsOrSettings(PermissionResult.MICROPHONE);
            }
        });

        this.binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideHint();
            }
        });
    }

    /**
     * A grant shows the label grey as enabled; a denial turns it blue as a prompt and makes
     * titleLayout visible again so the prompt can be seen.
     */
    private void updateCameraPermission(boolean hasPermission) {
        if (hasPermission) {
            this.binding.wordCountText.setText("已启用相机访问权限");
            this.binding.wordCountText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            this.binding.titleLayout.setVisibility(View.VISIBLE);
            this.binding.wordCountText.setText("启用相机访问权限");
            this.binding.wordCountText.setTextColor(activity.getResources().getColor(R.color.color_0888F5));
        }
    }

    /**
     * Same pattern as updateCameraPermission, applied to hintText for album access.
     */
    private void updateAlbumPermission(boolean hasPermission) {
        if (hasPermission) {
            this.binding.hintText.setText("已启用相册访问权限");
            this.binding.hintText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            this.binding.titleLayout.setVisibility(View.VISIBLE);
            this.binding.hintText.setText("启用相册访问权限");
            this.binding.hintText.setTextColor(activity.getResources().getColor(R.color.color_0888F5));
        }
    }

    /**
     * Same pattern as updateCameraPermission, applied to moreText for microphone access.
     */
    private void updateMicPermission(boolean hasPermission) {
        if (hasPermission) {
            this.binding.moreText.setText("已启用麦克风访问权限");
            this.binding.moreText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            this.binding.titleLayout.setVisibility(View.VISIBLE);
            this.binding.moreText.setText("启用麦克风访问权限");
            this.binding.moreText.setTextColor(activity.getResources().getColor(R.color.color_0888F5));
        }
    }

    /**
     * Grants are chained. A camera grant next requests write storage. A storage grant marks the
     * camera label enabled and opens the recorder if camera and audio are both held. An audio
     * grant marks the microphone label enabled and opens the recorder if the camera is held.
     * hideHint follows each launch.
     */
    @Override
    public void onPermissionGranted(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            permissionHelper.requestWriteExternalStorage();
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // A storage grant within 1000 ms of the last accepted one returns early. Example: read
            // and write grants at 0 ms and 400 ms open the recorder only once.
            if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            updateCameraPermission(true);
            if (permissionHelper.hasCameraPermission() && permissionHelper.hasAudioPermission()) {
                RecordActivity.start(activity, REQUEST_VIDEO);
                hideHint();
            }
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            updateMicPermission(true);
            if (permissionHelper.hasCameraPermission()) {
                RecordActivity.start(activity, REQUEST_VIDEO);
                hideHint();
            }
        }
    }

    /**
     * Denials change nothing here; the labels switch to prompts only through setPermission.
     */
    @Override
    public void onPermissionDenied(String permission) {

    }


    /*********************************
     * TextWatcher
     ***************************/
    public TextWatcher titleWatcher = new TitleWatcher(this);
    public TextWatcher contentWatcher = new ContentWatcher(this);

    /**
     * No-op TextWatcher base, so subclasses override only the callbacks they need; as an inner
     * class, each instance is tied to a VideoPostViewModel.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // Pairs with the constructor's register; without it, the default bus keeps delivering
        // events to a finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveDraftSuccess(VideoDraftData data) {

    }

    /**
     * Restores a saved draft into the data model; status goes straight to PLAY because the draft
     * already carries an mp4 URL.
     */
    @Override
    public void getVideoDraftSuccess(VideoDraftData data) {
        dataModel.videoThumbUrl.set(data.getImgUrl());
        dataModel.mp4Url = data.getMp4Url();
        dataModel.status.set(UploadStatus.PLAY);
        dataModel.setFileId(data.getFileId());
        dataModel.visible.set(true);
    }

    /**
     * REQUEST_VIDEO results go to mediaPicker along with the current selection. REQUEST_IMAGE
     * results take the first entry of "select_result" and start compression on its path. Non-OK
     * results and other codes do nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_VIDEO:
                if(resultCode==Activity.RESULT_OK){
                    mediaPicker.addVideoItem(selectedImages, data);
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList list = data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        ImageEntity entity = (ImageEntity) list.get(0);
                        String filePath = entity.getPath();
                        startTranscode(filePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the progress dialog and sets clickable back to true, so the user can submit again.
     */
    @Override
    public void netError() {
        ToastUtils.showLongToastText(activity, "网络错误");
        dataModel.closeProgressDialog();
        dataModel.clickable = true;
    }

    @Override
    public void postVideoFail(String errorMsg) {
        // clickable is reset on the calling thread, while the toast and dialog close are posted to
        // the UI thread.
        dataModel.clickable = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToastText(activity, errorMsg);
                dataModel.closeProgressDialog();
            }
        });

    }

    @Override
    public void postVideoSuccess(VideoDraftData data) {
        // Clears the post cache and closes the host, which must be a VideoPostActivity or the cast
        // throws ClassCastException.
        ToastUtils.showLongToastText(activity, "发布成功，审核成功后露出");
        dataModel.closeProgressDialog();
        dataModel.clickable = true;
        dataModel.cleanPostCache(activity);
        ((VideoPostActivity) activity).finishActivity();
    }

    /**
     * Runs on the main thread. TYPE_RECORD opens the recorder only when camera and audio are both
     * held; otherwise it turns each missing one into a prompt. TYPE_LIB opens a single-choice
     * picker without a camera tile, answered in handleActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPermission(PermissionEvent event) {
        if (event.type.equals(PermissionEvent.TYPE_RECORD)) {
            boolean hasPermission = true;
            if (!permissionHelper.hasCameraPermission()) {
                hasPermission = false;
                updateCameraPermission(false);
            }
            if (!permissionHelper.hasAudioPermission()) {
                hasPermission = false;
                updateMicPermission(false);
            }
            if (hasPermission) {
                RecordActivity.start(activity, REQUEST_VIDEO);
            }

        } else if (event.type.equals(PermissionEvent.TYPE_LIB)) {
            ImagePicker picker = ImagePicker.getInstance();
            picker.create()
                    .single()
                    .showCamera(false)
                    .start(activity, REQUEST_IMAGE);
        }

    }

    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> selected) {
        this.selectedImages = selected;
        // Only the first item is used; an empty selection throws from get(0).
        SelectpicItem selectpicItem = selectedImages.get(0);
        startTranscode(selectpicItem.getFilePath());
    }

    /**
     * Sets TRANSCODING and uses the local path as the thumbnail before compression starts, so the
     * clip appears right away.
     */
    private void startTranscode(String filePath) {
        dataModel.setFilePath(filePath);
        dataModel.status.set(UploadStatus.TRANSCODING);
        dataModel.visible.set(true);
        dataModel.videoThumbUrl.set(dataModel.getFilePath());
        transcodeVideo(filePath, outputDir);
    }


    @Override
    public void uploadPercent(int percent) {
        dataModel.percent.set(percent);
    }

    /**
     * Marks SUCCESS and, one second later on the main looper, switches to PLAY. The file id and
     * mp4Url are stored first, so requestVideoUrl uses the new URL.
     */
    @Override
    public void uploadVideoSuccess(VideoDraftData data) {
        dataModel.status.set(UploadStatus.SUCCESS);
        dataModel.setFileId(data.getFileId());
        dataModel.mp4Url = data.getMp4Url();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataModel.status.set(UploadStatus.PLAY);
            }
        }, 1000);
        provider.requestVideoUrl(dataModel.mp4Url);
    }

    @Override
    public void uploadVideoFail() {
        dataModel.status.set(UploadStatus.FAIL);
        dataModel.status.set(UploadStatus.RETRY);
    }

    /**
     * TYPE_PRODUCT stores the chosen product's name and id. TYPE_TOPIC stores the topic name plus
     * category and sub-category ids. A payload that does not match its type throws on the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTagContent(TagEvent eventMessage) {
        if (eventMessage.type == TagEvent.TYPE_PRODUCT) {
            Product product = (Product) eventMessage.getPayload();
            dataModel.setProduct(product.getName());
            dataModel.setProductId(product.getId());
            dataModel.productName.set(product.getName());
        } else if (eventMessage.type == TagEvent.TYPE_TOPIC) {
            TopicSubData detailData = (TopicSubData) eventMessage.getPayload();
            dataModel.setTopic(detailData.getCatename());
            dataModel.topicName.set(detailData.getCatename());
            dataModel.setCateId(detailData.cateId);
            dataModel.setSubcateId(detailData.getSubcateId());
        }
    }

    /**
     * Switches to UPLOADING and leaves percent at 1, replacing the compression progress, until
     * uploadPercent reports from the provider upload.
     */
    private void uploadVideo(String path) {
        dataModel.percent.set(100);
        dataModel.status.set(UploadStatus.UPLOADING);
        dataModel.percent.set(1);
        provider.postVideo(path);
        dataModel.filePath = path;
    }

    // Falls back to uploading the original file if compression fails
    private void transcodeVideo(final String input, String outputPath) {
        // The name is the current time in milliseconds, e.g. outputDir/<millis>.mp4, so each
        // attempt writes a new file.
        final String output = outputPath + File.separator + System.currentTimeMillis() + ".mp4";
        VideoCompressor.compress(input, output, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                Log.i(logTag, "onStart: ");
            }

            @Override
            public void onSuccess() {
                Log.i(logTag, "onSuccess:    time = " + String.valueOf(System.currentTimeMillis() - startTime));
                uploadVideo(output);
            }

            @Override
            public void onFail() {
                Log.i(logTag, "onFail: ");
                uploadVideo(input);
            }

            @Override
            public void onProgress(float percent) {
                Log.i(logTag, "onFonProgressail: " + percent);
                // The compressor's float percent is rounded for display, e.g. 42.6 becomes 43.
                dataModel.percent.set(Math.round(percent));
            }
        });
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread; the handler only forwards
     * action and value to EditorEventTracker.
     */
    @Subscribe
    public void videoAction(VideoStatusEvent event) {
        EditorEventTracker.reportBackClick(event.getAction(), event.getValue());
    }

}
