/*
 * Drives an on-screen numeric keypad for entering a target price. The keypad is inflated once from
 * a ViewStub on the first show() call and reused afterwards. Key taps land in onClick, which edits
 * the price EditText at its cursor. On the confirm key it instead hands the price, the phone
 * switch state and the phone number to the ProductDetailView listener, and after each handled key
 * it reports the mode and current text. A phone switch ImageView keeps its on/off state in its
 * view tag (1 on, 0 off), which updatePhoneSwitch writes and the click paths read back.
 */
package com.obtavel.android.checkprice.view.detail;

import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.listener.ProductDetailView;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import java.lang.reflect.Method;

public class PriceKeyboard implements View.OnClickListener {

    /**
     * Root of the inflated keypad; stays null until the first show(), which is what isShowing()
     * tests, so hide() needs show() to have run first.
     */
    private LinearLayout keyboardView;
    /**
     * Receives every keypad result; onClick does nothing while it is null.
     */
    private ProductDetailView listener;
    /**
     * 有关键盘页面的埋点
     */
    private ProductDetailTracker statistics;
    private EditText priceInput;
    /**
     * Number sent with the confirmed price; show() falls back to the stored user phone when given
     * an empty one.
     */
    private String phoneNumber;
    public static final int MODE_INSERT = 1;
    public static final int MODE_DELETE = 2;
    public static final int MODE_CONFIRM = 3;
    private TextView okKey;
    private TextView decimalKey;
    private TextView phoneNumberView;
    private TextView phoneModifyView;
    private ImageView phoneSwitchView;
    private LinearLayout deleteKey;
    private TextView zeroKey;
    private TextView oneKey;
    private TextView twoKey;
    private TextView threeKey;
    private TextView fourKey;
    private TextView fiveKey;
    private TextView sixKey;
    private TextView sevenKey;
    private TextView eightKey;
    private TextView nineKey;
    private LinearLayout smallKeywordKey;
    private ImageView finishView;
    /**
     * Mode of the last tap; onClick resets it to MODE_INSERT on every tap, then the delete and ok
     * keys switch it to MODE_DELETE or MODE_CONFIRM.
     */
    public int inputMode = MODE_INSERT;

    private void onDismissRequested() {
        if (listener != null) {
            listener.refreshView();
        }
    }

    private void deleteLastChar() {
        // Deletes the character just before the cursor, so "125" with the cursor at 3 becomes
        // "12"; with the cursor at 0 there is nothing before it and the text is left alone.
        int position = priceInput.getSelectionStart();
        if (position <= 0)
            return;
        priceInput.getText().delete(position - 1, position);
    }

    private void disableSystemKeyboard(EditText etv) {
        // API 10 and below hide the soft keyboard by dropping the input type; newer levels call
        // setShowSoftInputOnFocus(false) through reflection, which keeps the field focusable with
        // a usable cursor for insertText and deleteLastChar.
        if (Build.VERSION.SDK_INT <= 10) {
            etv.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> sdkViewClass = EditText.class;
                Method setShowSoftInputOnFocus = sdkViewClass.getMethod(
                        "setShowSoftInputOnFocus", new Class[]{boolean.class});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etv, new Object[]{false});
            } catch (Exception e) {
            }
        }
    }

    private void setKeyClickListeners() {
        // All keys share this object's onClick, which tells them apart by view id, so each id
        // wired here needs a case there.
        decimalKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        deleteKey.setOnClickListener(this);
        okKey.setOnClickListener(this);
        smallKeywordKey.setOnClickListener(this);
    }

    private void findKeyViews() {
        // Called from show() after the first inflation, so these key fields are null until then;
        // their ids must match the cases in onClick.
        decimalKey = keyboardView.findViewById(R.id.decimal);
        zeroKey = keyboardView.findViewById(R.id.zero);
        oneKey = keyboardView.findViewById(R.id.one);
        twoKey = keyboardView.findViewById(R.id.two);
        threeKey = keyboardView.findViewById(R.id.three);
        fourKey = keyboardView.findViewById(R.id.four);
        fiveKey = keyboardView.findViewById(R.id.five);
        sixKey = keyboardView.findViewById(R.id.six);
        sevenKey = keyboardView.findViewById(R.id.seven);
        eightKey = keyboardView.findViewById(R.id.eight);
        nineKey = keyboardView.findViewById(R.id.nine);
        deleteKey = keyboardView.findViewById(R.id.delete);
        okKey = keyboardView.findViewById(R.id.ok);
        smallKeywordKey = keyboardView.findViewById(R.id.small_keyword);
    }

    private void setViewListeners() {
        // An empty listener makes the panel clickable, so taps on gaps between keys are consumed
        // instead of reaching views behind it.
        keyboardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        finishView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel also tells the listener to hide its loading state; the
                // small-keyboard key does the same through onClick.
                hide();
                if (listener != null) {
                    listener.hideLoading();
                }
            }
        });

        phoneSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number the switch cannot turn on; the tap goes to the listener as
                // a refresh request instead. Otherwise the tag written by updatePhoneSwitch is
                // flipped, 1 to off and 0 to on.
                if (TextUtils.isEmpty(phoneNumber)) {
                    onDismissRequested();
                } else {
                    int status = (Integer) phoneSwitchView.getTag();
                    updatePhoneSwitch(status != 1);
                }
            }
        });

        phoneModifyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissRequested();
            }
        });
    }

    private void insertText(String text) {
        // Inserts at the cursor rather than appending: "12" with the cursor at 1 and key "5" gives
        // "152".
        int position = priceInput.getSelectionStart();
        priceInput.getText().insert(position, text);
    }

    private void updatePhoneSwitch(boolean on) {
        // The tag is the only record of the switch state; onClick and the switch click handler
        // cast it back to Integer, so show() sets it through here before any tap can read it.
        if (!on) {
            phoneSwitchView.setTag(0);
            phoneSwitchView
                    .setBackgroundResource(R.drawable.product_detail_sale_tip_off);
        } else {
            phoneSwitchView.setTag(1);
            phoneSwitchView
                    .setBackgroundResource(R.drawable.product_detail_sale_tip_on);
        }
        // The listener learns the new state on every change, including the initial one set by
        // show().
        if (listener != null) {
            listener.setLoadingState(on);
        }
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    public void setListener(ProductDetailView listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener no key has any effect, not even the small-keyboard key.
        if (listener == null) {
            return;
        }
        inputMode = MODE_INSERT;
        String text = "";
        // Digit keys set text, ok and delete change the mode, and the small-keyboard key closes
        // the panel while leaving text empty and the mode at MODE_INSERT, so the block below skips
        // it.
        switch (view.getId()) {
            case R.id.decimal:
                break;
            case R.id.zero:
                text = "0";
                break;
            case R.id.one:
                text = "1";
                break;
            case R.id.two:
                text = "2";
                break;
            case R.id.three:
                text = "3";
                break;
            case R.id.four:
                text = "4";
                break;
            case R.id.five:
                text = "5";
                break;
            case R.id.six:
                text = "6";
                break;
            case R.id.seven:
                text = "7";
                break;
            case R.id.eight:
                text = "8";
                break;
            case R.id.nine:
                text = "9";
                break;
            case R.id.ok:
                inputMode = MODE_CONFIRM;
                break;
            case R.id.delete:
                inputMode = MODE_DELETE;
                break;
            case R.id.small_keyword:
                hide();
                listener.hideLoading();
                break;

            default:
                break;
        }
        // Runs only for a digit or a mode change. Example: tapping "7" in "12" with the cursor at
        // 2 inserts it, then reports mode 1 with "7" and the text "127".
        if (!TextUtils.isEmpty(text) || inputMode != MODE_INSERT) {
            if (inputMode == MODE_INSERT) {
                insertText(text);
            } else if (inputMode == MODE_DELETE) {
                deleteLastChar();
            } else {
                // The switch tag goes out as the string "1" or "0".
                int tag = (Integer) phoneSwitchView.getTag();
                listener.showDetailInfo(priceInput.getText().toString(),
                        tag + "", phoneNumber);
            }
            // These reports and the tracking event follow every handled key and come after the
            // edit, so showMessage2 sees the updated text.
            listener.showErrorCode(inputMode, text);
            listener.showMessage2(priceInput.getText().toString());
            if (null != statistics) {
                //事件分析
                statistics.trackPriceRemindSet("price_edit");
            }
        }
    }

    public void setPhoneNumber(String phone) {
        // Can be called before show(); the number is kept and the views are updated only once they
        // exist. Turning the switch on here also shows the modify link that show() may have
        // hidden.
        this.phoneNumber = phone;
        if (phoneNumberView != null) {
            phoneNumberView.setText(this.phoneNumber);
        }
        if (phoneModifyView != null) {
            phoneModifyView.setVisibility(View.VISIBLE);
        }
        if (phoneSwitchView != null) {
            updatePhoneSwitch(true);
        }
    }

    public void show(ViewStub vs, String msg, String phone, ProductDetailTracker statistics) {
        phoneNumber = phone;
        this.statistics = statistics;
        // The first call inflates the stub and wires everything; a ViewStub can be inflated only
        // once, so later calls reuse the stored views.
        if (keyboardView == null) {
            keyboardView = (LinearLayout) vs.inflate();
            priceInput = (EditText) keyboardView
                    .findViewById(R.id.product_sale_cust_price);
            phoneNumberView = (TextView) keyboardView
                    .findViewById(R.id.edit_phone_number);
            phoneModifyView = (TextView) keyboardView
                    .findViewById(R.id.phone_number_modify);
            phoneSwitchView = (ImageView) keyboardView
                    .findViewById(R.id.product_detail_sale_tip_offon);
            finishView = keyboardView.findViewById(R.id.custom_finsh);
            // Needs priceInput found above; setViewListeners in turn needs finishView,
            // phoneSwitchView and phoneModifyView already assigned.
            disableSystemKeyboard(priceInput);
            setViewListeners();
            findKeyViews();
            setKeyClickListeners();
        }
        // An empty or "0" price shows as a blank field, so typing starts fresh instead of after a
        // leading zero.
        priceInput.setText(TextUtils.isEmpty(msg) || "0".equals(msg) ? "" : msg);

        keyboardView.setVisibility(View.VISIBLE);
        // An empty phone argument falls back to the stored user phone, and both the local variable
        // and the field take that value.
        if (TextUtils.isEmpty(phone)) {
            phone = UserInfoStore.getPhone();
            phoneNumber = phone;
        }
        phoneNumberView.setText(phone);
        // The modify link is hidden when no number exists at all; this method never shows it
        // again, only setPhoneNumber does.
        if (TextUtils.isEmpty(phone)) {
            phoneModifyView.setVisibility(View.GONE);
        }
        // The switch starts on exactly when a number is known, and this call also sets the tag
        // that later taps read.
        updatePhoneSwitch(!TextUtils.isEmpty(phone));
    }
}
