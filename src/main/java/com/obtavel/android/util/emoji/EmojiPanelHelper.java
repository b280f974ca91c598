package com.obtavel.android.util.emoji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The editors' emoji panel: the emoji button (R.id.iv_emoji) of a page's layout opens and closes a
 * row of emoji (R.id.emoji_panel); a tapped emoji goes into the input (R.id.ask_content) at the
 * caret.
 */
public class EmojiPanelHelper {

    private static final int[] EMOJI = {0x1F600, 0x1F602, 0x1F60D, 0x1F914, 0x1F62D, 0x1F621, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764, 0x1F525, 0x1F389};

    /**
     * @param showButton whether the page offers the emoji button at all
     * @param onClick    run on each tap of the button (the page's click tracking)
     */
    public void attach(Activity activity, ViewDataBinding binding, boolean showButton, Function0<Unit> onClick) {
        View root = binding.getRoot();
        View button = root.findViewById(R.id.iv_emoji);
        ViewGroup panel = root.findViewById(R.id.emoji_panel);
        EditText input = root.findViewById(R.id.ask_content);
        if (button == null || panel == null || input == null) {
            return;
        }
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        panel.removeAllViews();
        for (int codePoint : EMOJI) {
            TextView item = new TextView(activity);
            item.setText(new String(Character.toChars(codePoint)));
            item.setTextSize(24);
            item.setPadding(12, 8, 12, 8);
            item.setOnClickListener(v -> input.getText().replace(Math.max(input.getSelectionStart(), 0),
                    Math.max(input.getSelectionEnd(), 0), ((TextView) v).getText()));
            panel.addView(item);
        }
        button.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.invoke();
            }
            boolean open = panel.getVisibility() != View.VISIBLE;
            panel.setVisibility(open ? View.VISIBLE : View.GONE);
            if (open) {
                KeyboardUtils.hideKeyboard(activity, input);
            } else {
                KeyboardUtils.showKeyboard(activity, input);
            }
        });
    }
}
