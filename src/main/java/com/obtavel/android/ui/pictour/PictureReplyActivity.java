/*
 * Shows a reply box for a single document and sends the typed text as a StringHolder on the
 * default EventBus. An unsent draft is kept in the application object along with the id of its
 * document, which is a single slot shared by all documents. A draft is restored only when that
 * stored id matches the current document; otherwise it is cleared. Opening and closing use no
 * transition animation, and tapping outside the box dismisses it.
 */
package com.obtavel.android.ui.pictour;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.StringHolder;

import org.greenrobot.eventbus.EventBus;

public class PictureReplyActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_DOC_ID = "key_doc_id";
    private View rootView;
    private EditText replyEdit;
    private Button replyButton;
    private MAppliction app;
    private String docId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_reply_layout);
        initData();
        bindViews();
        bindListeners();
        restoreDraft();
        // Zero for both arguments means no opening animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the one caused by finish(), so text that has not been
        // sent survives closing.
        saveDraft();
    }

    private void bindViews() {
        rootView = findViewById(R.id.root);
        replyEdit = findViewById(R.id.replyText);
        replyButton = findViewById(R.id.replyBtn);
    }

    private void initData() {
        app = MAppliction.getInstance();
        docId = getIntent().getStringExtra(EXTRA_DOC_ID);
    }

    private void saveDraft() {
        String reply = replyEdit.getText().toString();
        // Empty text never overwrites the stored draft, so an earlier draft stays in place.
        if (!TextUtils.isEmpty(docId) && !TextUtils.isEmpty(reply)) {
            app.setReplyDraft(reply);
            app.setReplyDocId(docId);
        }
    }

    /**
     * Clears the field before finish(), so the following onPause finds it empty and does not save
     * the sent text as a draft.
     */
    private void sendReply() {
        MobclickAgent.onEvent(this,"350");
        String reply = replyEdit.getText().toString();
        StringHolder holder = new StringHolder(reply);
        EventBus.getDefault().post(holder);
        replyEdit.setText("");
        app.setReplyDraft("");
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(replyEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void bindListeners() {
        rootView.setOnClickListener(this);
        replyButton.setOnClickListener(this);
    }

    private void restoreDraft() {
        if (!TextUtils.isEmpty(docId)
                && !TextUtils.isEmpty(app.getReplyDraft())) {
            if (docId.equals(app.getReplyDocId())) {
                replyEdit.setText(app.getReplyDraft());
            } else {
                // A draft that belongs to another document is discarded; the stored document id is
                // left as it was.
                app.setReplyDraft("");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the area around the box closes the screen, and onPause still saves any text.
            case R.id.root:
                finish();
                break;
            case R.id.replyBtn:
                sendReply();
                finish();
                break;

            default:
                break;
        }
    }

}
