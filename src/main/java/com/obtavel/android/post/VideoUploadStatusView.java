/*
 * A compound view showing a video upload state: status text, a status icon, and a circular
 * progress ring with a percent label, all inflated from one layout into this LinearLayout.
 * setStatus is the only entry point. It stores the status, shows the root, then picks the visible
 * parts per state. SUCCESS, FAIL and RETRY show text and an icon. PLAY shows only the icon.
 * UPLOADING and TRANSCODING show text and progress. NO_STATUS hides the whole view.
 */
package com.obtavel.android.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.util.CircularProgressView;

public class VideoUploadStatusView extends LinearLayout {

    private Context context;
    private TextView statusText;
    private ImageView statusIcon;
    private LinearLayout rootLayout;
    private CircularProgressView progressView;
    private TextView percentText;
    private RelativeLayout progressLayout;
    /**
     * Null until the first non-null setStatus call, and after that always the last status applied.
     */
    private UploadStatus currentStatus;

    public VideoUploadStatusView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoUploadStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with a null parent drops the layout_* attributes of the XML root, so addView
        // uses default params. The lookups below search the whole tree under this view.
        View view = LayoutInflater.from(context).inflate(R.layout.video_upload_status, null);
        addView(view);
        statusText = findViewById(R.id.tv_status);
        statusIcon = findViewById(R.id.img_status);
        rootLayout = findViewById(R.id.root_layout);
        progressView = findViewById(R.id.progress_bar);
        percentText = findViewById(R.id.tv_percent);
        progressLayout = findViewById(R.id.progress_layout);
    }

    /**
     * The value is shown as given, with no clamping. For example, 42 shows "42%" and sets the ring
     * to 42.
     */
    private void setProgressPer(int progress) {
        percentText.setText(progress + "%");
        progressView.setProgress(progress);
    }

    public void setStatus(UploadStatus status, int progress) {
        // A null status is ignored completely, and currentStatus keeps its previous value.
        if (status == null) return;
        currentStatus = status;
        // The root is shown first so that any state after NO_STATUS becomes visible again.
        rootLayout.setVisibility(View.VISIBLE);
        switch (status) {
            case SUCCESS:
                statusText.setText("上传成功");
                statusText.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.icon_upload_success);
                progressLayout.setVisibility(View.GONE);
                break;
            case FAIL:
                statusText.setText("上传失败");
                statusText.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.icon_upload_fail);
                progressLayout.setVisibility(View.GONE);
                break;
            case RETRY:
                statusText.setText(" 重试 ");
                statusText.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.icon_upload_retry);
                progressLayout.setVisibility(View.GONE);
                break;
            case PLAY:
                // PLAY hides the text but leaves the previous string set on it.
                statusText.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_upload_play));
                progressLayout.setVisibility(View.GONE);
                break;
            case UPLOADING:
                statusText.setText("上传中");
                statusText.setVisibility(View.VISIBLE);
                // Only UPLOADING and TRANSCODING use progress. Other states ignore it, and the
                // hidden ring keeps its last value.
                setProgressPer(progress);
                progressLayout.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                break;
            case TRANSCODING:
                statusText.setText("转码中");
                statusText.setVisibility(View.VISIBLE);
                setProgressPer(progress);
                progressLayout.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                break;
            // Only the root is hidden here. The children keep the visibility of the earlier state,
            // which comes back when another status shows the root.
            case NO_STATUS:
                rootLayout.setVisibility(View.GONE);
                break;
        }
    }

    public UploadStatus getCurrentStatus() {
        return currentStatus;
    }
}
