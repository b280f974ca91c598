package com.obtavel.android.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obtavel.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tip dialog of the wallet pages, filled from its arguments: "dialog_title", "dialog_content_1"
 * (its "dialog_highLight_content" part highlighted), "dialog_content_2", "dialog_cancel" and
 * "dialog_confirm" (an empty text hides the line or button). With a "dialog_confirm_event", the
 * buttons post a {@link DialogEvent} of that type, value "1" for confirm and "0" for cancel, and
 * the page closes the dialog with a "dialog_close" event; without one, confirm just closes it.
 * "dialog_content_3" is a third line. With an {@link OnActionListener}, the buttons tell it 1
 * (cancel) or 2 (confirm) and close the dialog.
 */
public class TipDialogFragment extends DialogFragment {

    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tip_dialog_fragment_layout, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String event = args.getString("dialog_confirm_event", "");
        setText(view.findViewById(R.id.tip_title), args.getString("dialog_title"));
        String content = args.getString("dialog_content_1", "");
        String highLight = args.getString("dialog_highLight_content", "");
        SpannableString spannable = new SpannableString(content);
        int start = highLight.isEmpty() ? -1 : content.indexOf(highLight);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2E6BE6")), start,
                    start + highLight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(view.findViewById(R.id.tip_content_1), spannable);
        setText(view.findViewById(R.id.tip_content_2), args.getString("dialog_content_2"));
        setText(view.findViewById(R.id.tip_content_3), args.getString("dialog_content_3"));
        setText(view.findViewById(R.id.tip_cancel), args.getString("dialog_cancel"));
        setText(view.findViewById(R.id.tip_confirm), args.getString("dialog_confirm"));
        view.findViewById(R.id.tip_cancel).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction(1);
            } else if (!event.isEmpty()) {
                EventBus.getDefault().post(new DialogEvent(event, "0"));
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tip_confirm).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction(2);
                dismissAllowingStateLoss();
            } else if (event.isEmpty()) {
                dismissAllowingStateLoss();
            } else {
                EventBus.getDefault().post(new DialogEvent(event, "1"));
            }
        });
        return view;
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        if ("dialog_close".equals(event.getType()) && isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
