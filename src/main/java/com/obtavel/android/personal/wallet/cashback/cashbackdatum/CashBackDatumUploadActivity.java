/*
 * Hosts the chat screen where a user uploads proof images for a cash-back application and can
 * share it. The item in the intent fills the header and supplies transId, and loadData3 asks the
 * presenter for messages and share data. Tapping upload asks for storage permission and opens a
 * single-image picker. The presenter compresses the result, then addMessage appends a pending
 * message and starts its upload. Resend and image-tap events from the adapter arrive through
 * EventBus, so registration in initView and unregistration in onDestroy must stay paired.
 */
package com.obtavel.android.personal.wallet.cashback.cashbackdatum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.cashback.chat.adapter.ChatAdapter;
import com.obtavel.android.cashback.chat.model.ChatMessage;
import com.obtavel.android.cashback.chat.model.ImageClickEvent;
import com.obtavel.android.cashback.chat.model.ResendEvent;
import com.obtavel.android.personal.wallet.cashback.ui.CashBackBaseActivity;
import com.obtavel.android.personal.wallet.wallet_apply.model.UpdateItem;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletPromptActivity;
import com.obtavel.android.personal.wallet.withdrawcash.ui.WithdrawalCashQuestionsActivity;
import com.obtavel.android.share.business.model.CashBackAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.permissions.util.PermissionRequester;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBackDatumUploadActivity extends CashBackBaseActivity<CashBackDatumPresenter, CashBackDatumModel> implements
        CashBackDatumContract.View {

    private ChatAdapter chatAdapter;
    private RecyclerView messageList;
    /**
     * The same list is handed to the adapter. Upload positions from the presenter and from events
     * index into it.
     */
    private List<ChatMessage> messages;
    private TextView uploadImageView;
    private PermissionRequester permissionRequester;
    private static final int REQUEST_SELECT_IMAGE = 1;
    /**
     * Set only when external storage is mounted; otherwise it keeps its previous value and may be
     * null.
     */
    private String uploadImagePath;
    private String transId;
    /**
     * Filled from the message response and sent with every upload.
     */
    private String transStatus;
    private ShareConstructor<NormalShareModel, CashBackAdvanceShareModel> shareConstructor;
    /**
     * Mirrors the last setUploadEnabled call and gates resend events.
     */
    private boolean uploadEnabled = true;

    private ImageView transImageView;
    private TextView transNameView;
    private TextView transArticleInfoView;
    private TextView transCashBackPriceView;

    private UpdateItem updateItem;

    private LinearLayout uploadImageLayout;

    /**
     * The requester is created once and reused, and its callback is replaced on each request. A
     * denial does nothing.
     */
    private void requestStoragePermission() {
        if (permissionRequester == null) {
            permissionRequester = new PermissionRequester(this);
        }
        permissionRequester.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                openImagePicker();
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        permissionRequester.requestWriteExternalStorage();
    }

    /**
     * A ShareException from either check counts as not ready, so a missing constructor or a
     * missing normal model both give false.
     */
    private boolean checkShareReady() {
        boolean checkResult = true;
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
        } catch (ShareException e) {
            checkResult = false;
            e.printStackTrace();
        }
        return checkResult;
    }

    private void shareCashBack() {
        boolean isShareReady = checkShareReady();
        if (!isShareReady) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareConstructor.getNormalModel().getTitle();
        String content = shareConstructor.getNormalModel().getContent();
        String link = shareConstructor.getNormalModel().getLink();
        String iconUrl = shareConstructor.getNormalModel().getImageUrl();
        String drawableIcon = shareConstructor.getNormalModel().getThumbUrl();
        // Icon, link and content must be non-empty, and thumb and title are checked while the
        // activity is not finishing. A failed check shows the same toast as an unready
        // constructor.
        if ((!isFinishing() && (TextUtils.isEmpty(drawableIcon) || TextUtils.isEmpty(title)))
                || TextUtils.isEmpty(iconUrl) || TextUtils.isEmpty(link) || TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // The share dialog uses the constructor loaded from the server with the advance option on.
        // Only finished results are reported to the user.
        ShareLauncher.create(this)
                .setAdvanceSwitch(true)
                .setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {

                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        if (CashBackDatumUploadActivity.this != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                        }
                    }
                })
                .shareByConfig();
    }

    private void openImagePicker() {
        if (ImageFileUtils.isSdCardMounted()) {
            // The directory is created before picking so compression has a target.
            uploadImagePath = ImageFileUtils.getZolDirectory() + "cash_back" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(uploadImagePath);
        }
        // The single selection without the camera returns through onActivityResult with
        // REQUEST_SELECT_IMAGE.
        ImagePicker.getInstance().builder().single().showCamera(false).start(this, REQUEST_SELECT_IMAGE);
    }

    @Override
    public void loadData3() {
        // The two loads are independent and each updates the view when it finishes.
        if (presenter != null) {
            presenter.loadChatMessages();
            presenter.loadShareInfo();
        }
    }

    @Override
    public void setTransStatus(String s) {
        transStatus = s;
    }

    @Override
    public String getTransId() {
        return transId;
    }

    @Override
    public void showMessages(List<ChatMessage> messages) {
        // Replaces the list reference, so later appends and position lookups work on the server
        // list.
        this.messages = messages;
        chatAdapter.setMessages(messages);
        if (messages != null && messages.size() > 0) {
            messageList.smoothScrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void initView() {
        // updateItem is read by initListener to fill the header and transId, so it must be set
        // before that runs.
        EventBus.getDefault().register(this);
        MAppliction.getInstance().attachSwipeBack(this);
        updateItem = (UpdateItem) getIntent().getParcelableExtra("model");
    }

    @Override
    public void initListener() {
        // The views found here are used by initData and setUploadEnabled.
        setContentView(R.layout.cash_back_datum_upload_layout);
        messageList = findViewById(R.id.chat_message);
        chatAdapter = new ChatAdapter();
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(chatAdapter);
        uploadImageLayout = findViewById(R.id.upload_image_layout);
        uploadImageView = findViewById(R.id.upload_image);

        transImageView = findViewById(R.id.trans_image);
        transNameView = findViewById(R.id.trans_name);
        transArticleInfoView = findViewById(R.id.trans_article_info);
        transCashBackPriceView = findViewById(R.id.trans_cash_back_price_info);

        if (updateItem != null) {
            Glide.with(this).load(updateItem.getImageUrl()).into(transImageView);
            transNameView.setText(updateItem.getTitle());
            transArticleInfoView.setText(updateItem.getArticle());
            transCashBackPriceView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), updateItem.getRebatePrice()));
            // transId is the application's id. Without an item it stays null and every request
            // goes out with a null id.
            transId = updateItem.getApplyId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againImage(ResendEvent event) {
        // Resend taps are ignored while uploads are closed, or when the position falls past the
        // end of the list.
        if (!uploadEnabled) {
            return;
        }
        if (event != null) {
            int position = event.getPosition();
            if (messages == null || messages.size() == 0 || position >= messages.size()) {
                return;
            }
            ChatMessage message = messages.get(position);
            if (message != null) {
                // The message is set back to pending before the retry so the adapter shows it as
                // uploading.
                message.setUploadStatus(1);
                chatAdapter.setMessages(messages);
                if (presenter != null) {
                    presenter.uploadMessageImage(message, position);
                }
            }
        }
    }

    @Override
    public String getTransStatus() {
        return transStatus;
    }

    @Override
    public void addMessage(ChatMessage message) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (message != null) {
            // The upload button stays unclickable until setUploadEnabled(true) arrives with the
            // upload result. The message's position is its index after appending; for example,
            // with three messages it gets index 3.
            uploadImageView.setClickable(false);
            messages.add(message);
            chatAdapter.setMessages(messages);
            messageList.smoothScrollToPosition(messages.size() - 1);
            if (presenter != null) {
                presenter.uploadMessageImage(message, messages.size() - 1);
            }
        }
    }

    @Override
    public void updateMessageStatus(boolean success, ChatMessage newMessage, int position) {
        if (messages == null || messages.size() == 0 || position >= messages.size()) {
            return;
        }
        ChatMessage message = messages.get(position);
        // A message already at status 0 is left alone and no reply is appended. Otherwise success
        // sets 0, failure sets 2, and any reply goes to the end of the list.
        if (message != null && message.getUploadStatus() != 0) {
            if (success) {
                message.setUploadStatus(0);
            } else {
                message.setUploadStatus(2);
            }
            if (newMessage != null) {
                messages.add(newMessage);
            }
            chatAdapter.setMessages(messages);
            messageList.smoothScrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void setUploadEnabled(boolean enable) {
        uploadEnabled = enable;
        // This also restores clickability after addMessage disabled it, using one background color
        // for the disabled state and another for the enabled one.
        if (!enable) {
            uploadImageView.setClickable(false);
            uploadImageLayout.setBackgroundColor(Color.parseColor("#C7C8C9"));
        } else {
            uploadImageView.setClickable(true);
            uploadImageLayout.setBackgroundColor(Color.parseColor("#0888F5"));
        }
    }

    @Override
    public void initData() {
        findViewById(R.id.custom_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CashBackDatumUploadActivity.this, WithdrawalCashQuestionsActivity.class));
            }
        });
        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cash_back_activities_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gainIntent = new Intent(CashBackDatumUploadActivity.this, MainWalletPromptActivity.class);
                startActivity(gainIntent);

            }
        });
    }

    @Override
    public void setShareConstructor(ShareConstructor shareConstructor) {
        this.shareConstructor = shareConstructor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen paths under "select_result". The presenter compresses
            // them into uploadImagePath.
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (presenter != null) {
                presenter.pickImages(this, imagePaths, uploadImagePath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events reaching a destroyed activity, and a pending permission
        // request is cancelled.
        EventBus.getDefault().unregister(this);
        if (permissionRequester != null) {
            permissionRequester.cancelRequest();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showImage(ImageClickEvent event) {
        if (event != null) {
            int position = event.getPosition();
            if (messages == null || messages.size() == 0 || position >= messages.size()) {
                return;
            }
            ChatMessage message = messages.get(position);
            if (message != null) {
                // Type 1 opens the image viewer on that one image. Type 3 starts sharing with the
                // loaded constructor.
                if (message.getMsgType() == 1) {
                    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                    imageInfos.add(new ImageInfo(message.getContent()));
                    PicTourLauncher.startPicTour(imageInfos, 1, String.valueOf(0), this);
                } else if (message.getMsgType() == 3) {
                    shareCashBack();
                }
            }
        }
    }
}
