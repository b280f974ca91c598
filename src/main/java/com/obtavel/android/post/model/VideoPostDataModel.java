/*
 * Holds the state of the video post form and acts on its clicks. Observable fields feed bound
 * views, and the plain fields hold the form values and upload results. onClick routes each tap to
 * upload, playback, topic or product selection, publish, or delete. Publish validates the form and
 * calls postProvider. The whole model is serialized as JSON under "post_video" in the "Settings"
 * preferences so a draft can be restored through getPostCache. postProvider must be assigned
 * before retry, publish or the save-draft exit path runs, since those paths call it directly.
 */
package com.obtavel.android.post.model;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.R;
import com.obtavel.android.post.SelectRecordDialog;
import com.obtavel.android.post.TopicSelectActivity;
import com.obtavel.android.post.UploadStatus;
import com.obtavel.android.post.VideoPlayActivity;
import com.obtavel.android.post.VideoPostActivity;
import com.obtavel.android.post.event.PermissionEvent;
import com.obtavel.android.search.ui.ProductSearchActivity;
import com.obtavel.android.statistics.editor.EditorEventTracker;
import com.obtavel.android.util.ToastUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class VideoPostDataModel implements Serializable {

    public ObservableField<String> videoThumbUrl = new ObservableField<>();
    public ObservableField<String> topicName = new ObservableField<>();
    public ObservableField<String> productName = new ObservableField<>();
    /**
     * status drives optionVideo and starts as NO_STATUS.
     */
    public ObservableField<UploadStatus> status = new ObservableField<>(UploadStatus.NO_STATUS);
    public ObservableInt percent = new ObservableInt(0);
    public ObservableBoolean visible = new ObservableBoolean(false);
    /**
     * Set to false for one second after a publish passes validation, blocking repeat taps.
     */
    public boolean clickable = true;
    public String filePath;
    public String title;
    public String content;
    public String cateId;
    public String subcateId;
    public String topId;
    public String product;
    public String productId;
    /**
     * Passed with every EditorEventTracker report made from this model.
     */
    public long openTime;


    /**
     * A non-empty fileId marks an uploaded video; publish and the server draft save both require
     * it.
     */
    public String fileId;
    public String mp4Url;


    /**
     * Shared by showProgressDialog and closeProgressDialog so the close call can reach the dialog
     * the show call created.
     */
    private ProgressDialog pd;

    public VideoPostProvider postProvider;

    /**
     * Returns true if any of fileId, title, content, topic or product is non-empty. For example,
     * title "a" with nothing else set returns true and showExitDialog shows the dialog. cateId,
     * subcateId and productId are not checked.
     */
    private boolean checkHasModify() {
        if (!TextUtils.isEmpty(fileId)) {
            return true;
        }
        if (!TextUtils.isEmpty(title)) {
            return true;
        }
        if (!TextUtils.isEmpty(content)) {
            return true;
        }
        if (!TextUtils.isEmpty(topic)) {
            return true;
        }
        if (!TextUtils.isEmpty(product)) {
            return true;
        }
        return false;
    }

    /**
     * FAIL moves to RETRY without uploading, so a failed upload takes two taps: the first shows
     * the retry state, the second sets UPLOADING and re-uploads filePath. PLAY opens the player
     * only when mp4Url is set. Other statuses do nothing.
     */
    private void optionVideo(Context context) {
        if (status.get() == UploadStatus.PLAY) {
            if (TextUtils.isEmpty(mp4Url)) {
                return;
            }
            VideoPlayActivity.start(context, mp4Url);
        } else if (status.get() == UploadStatus.RETRY) {
            status.set(UploadStatus.UPLOADING);
            postProvider.postVideo(filePath);
        } else if (status.get() == UploadStatus.FAIL) {
            status.set(UploadStatus.RETRY);
        }
    }

    /**
     * The no-argument constructor lets fastjson rebuild the model from the cached JSON in
     * getPostCache.
     */
    public VideoPostDataModel() {

    }

    private void startTopic(Context context) {
        TopicSelectActivity.start(context);
    }

    private void startProduct(Context context) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears only the upload fields and saves the cache straight away, so a restored draft keeps
     * its title and text but no video.
     */
    private void deleteVideo(Context context) {
        status.set(UploadStatus.NO_STATUS);
        visible.set(false);
        fileId = "";
        videoThumbUrl.set("");
        mp4Url = "";
        saveCache(context);
    }

    /**
     * Each choice posts a PermissionEvent ("RECORD" or "LIB") on the default EventBus for a
     * subscriber to act on. The dialog closes after any click, including ids other than the two
     * options.
     */
    private void showSelectDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        SelectRecordDialog mDialog = new SelectRecordDialog(activity);
        mDialog.setOnSelectListener(new SelectRecordDialog.OnSelectListener() {
            @Override
            public void onClick(int id) {
                if (id == R.id.dialog_record) {
                    EventBus.getDefault().post(new PermissionEvent("RECORD"));
                    EditorEventTracker.reportPrepublishClick("record_video", openTime);
                } else if (id == R.id.dialog_lib) {
                    EventBus.getDefault().post(new PermissionEvent("LIB"));
                    EditorEventTracker.reportPrepublishClick("photos", openTime);

                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, each showing a toast: a repeat tap within
     * the lock, a blank title after trimming (for example "   "), no topic, or no uploaded fileId.
     */
    private void postVideo(Context context, View view) {
        if (!clickable) {
            ToastUtils.showShortToastText(context, "正在发布，请勿重复发布");
            return;
        }
        if (title == null || TextUtils.isEmpty(title.trim())) {
            ToastUtils.showShortToastText(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(topic)) {
            ToastUtils.showShortToastText(context, "请选择短视频所属话题");
            return;
        }
        if (TextUtils.isEmpty(fileId)) {
            ToastUtils.showShortToastText(context, "请上传完视频");
            return;
        }
        clickable = false;
        // The lock is released after 1000 ms through the view's message queue, so a second tap
        // within that second only shows the repeat toast.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
        if (!TextUtils.isEmpty(content)) {
            // Content is trimmed in place, so the model keeps the trimmed text that is also sent.
            content = content.trim();
        }
        // The cast requires the context to be a VideoPostActivity. closeProgressDialog is public
        // so the caller can dismiss the dialog when the result arrives.
        showProgressDialog((VideoPostActivity) context);
        postProvider.pubVideoInfo(fileId, cateId, subcateId, productId, title.trim(), content);
    }

    private void finishWithNoSaveCache(Activity activity) {
        // Clears the cache before finishing, so a later getPostCache returns null.
        cleanPostCache(activity);
        ((VideoPostActivity) activity).finishActivity();
    }

    private void showProgressDialog(Activity context) {
        // Posts to the looper of the calling thread. A dialog is created only when none is
        // showing, so repeated calls don't stack dialogs, and it cannot be cancelled by the user.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pd == null || !pd.isShowing()) {
                        pd = ProgressDialog.show(context, null, "正在发布，请稍后...");
                        pd.setCancelable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeProgressDialog() {
        // Cancels after a 500 ms delay. pd is kept, but once cancelled it is no longer showing, so
        // the next showProgressDialog creates a new one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pd != null) {
                        pd.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public void setPostDefault(Activity activity) {
        // Empty product or topic falls back to the placeholder strings from resources; otherwise
        // the stored text is shown.
        if (TextUtils.isEmpty(product)) {
            productName.set(activity.getResources().getString(R.string.ugc_product));
        } else {
            productName.set(product);
        }
        if (TextUtils.isEmpty(topic)) {
            topicName.set(activity.getResources().getString(R.string.ugc_topic));
        } else {
            topicName.set(topic);
        }
    }

    private void saveCache(Context context) {
        // Serializes this whole model with fastjson. apply writes asynchronously, while commit is
        // used below API level 9.
        String json = JSON.toJSONString(this);
        SharedPreferences.Editor edit = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        edit.putString("post_video", json);
        if (Build.VERSION.SDK_INT < 9) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    public VideoPostDataModel getPostCache(Activity activity) {
        String json = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("post_video", "");
        // Returns null when nothing has been stored or when cleanPostCache has written an empty
        // string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        VideoPostDataModel dataModel = JSON.parseObject(json, VideoPostDataModel.class);
        return dataModel;
    }

    /**
     * 清除硬存储中的表单数据
     */
    public void cleanPostCache(Activity activity) {
        SharedPreferences.Editor edit = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        // Writes an empty string rather than removing the key; getPostCache treats that the same
        // as no cache.
        edit.putString("post_video", "");
        if (Build.VERSION.SDK_INT < 9) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    public void onClick(View view) {
        // Tracking events are reported after the action. For post_video the event is reported even
        // when validation stopped the publish.
        switch (view.getId()) {
            case R.id.img:
                showSelectDialog(((VideoPostActivity) view.getContext()));
                EditorEventTracker.reportPrepublishClick("new_video", openTime);
                break;
            case R.id.back:
                ((VideoPostActivity) view.getContext()).finish();
                break;
            case R.id.topic_info_layout:
                startTopic(view.getContext());
                EditorEventTracker.reportPrepublishClick("join_topic", openTime);
                break;
            case R.id.product_info_layout:
                startProduct(view.getContext());
                EditorEventTracker.reportPrepublishClick("tag_change", openTime);

                break;
            case R.id.image_delete:
                deleteVideo(view.getContext());
                break;
            case R.id.upload_status_view:
                optionVideo(view.getContext());
                break;
            case R.id.post_video:
                postVideo(view.getContext(), view);
                EditorEventTracker.reportPrepublishClick("publish_video", openTime);
                break;
            default:
                break;
        }
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ObservableField<String> getProductName() {
        return productName;
    }

    public void setProductName(ObservableField<String> productName) {
        this.productName = productName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public ObservableField<String> getTopicName() {
        return topicName;
    }

    public void setTopicName(ObservableField<String> topicName) {
        this.topicName = topicName;
    }

    /**
     * Declared here but used by checkHasModify, postVideo and setPostDefault like the other form
     * fields.
     */
    public String topic;

    public void showExitDialog(Activity activity) {
        // With nothing entered, the screen closes without asking.
        if (!checkHasModify()) {
            ((VideoPostActivity) activity).finishActivity();
            return;
        }
        // Three choices: cancel only dismisses; save stores the form and, if a video was uploaded,
        // a server draft, then finishes; no-save clears the cache and finishes.
        Dialog dialog = new Dialog(activity, R.style.dialogTheme);
        View view = LayoutInflater.from(activity).inflate(R.layout.ugc_edit_exit_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked at tap time, so the cache and tracking event are written only if the
                // form still has content.
                if (checkHasModify()) {
                    saveCache(v.getContext());
                    if (!TextUtils.isEmpty(fileId)) {
                        postProvider.saveDraft(fileId);
                    }
                    EditorEventTracker.reportPrepublishClick("save_draft", openTime);
                }

                dialog.dismiss();
                ((VideoPostActivity) activity).finishActivity();
            }
        });
        view.findViewById(R.id.tv_no_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishWithNoSaveCache((Activity) v.getContext());
            }
        });
    }
}
