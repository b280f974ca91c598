/*
 * A centred dialog that sends the text the user types to a recognition endpoint and turns the
 * reply into a CSGProductItem. setup inflates the layout and wires the listeners. Typing toggles
 * the search button, and an accepted tap calls searchProduct, which hands the input to search.
 * search fetches on the io scheduler and parses the JSON on the main thread. On success it builds
 * a selected item, passes it to the ProductSelectListener, hides the keyboard and dismisses;
 * errors are shown as centred long toasts.
 */
package com.obtavel.android.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.LookAroundSearchDialogBinding;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.UrlFetchService;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 识别京东商品链接
 */
@Deprecated
public class CSGSearchDialog extends Dialog {
    private LookAroundSearchDialogBinding binding;
    /**
     * Kept for the toasts and for hiding the keyboard, since both need the context passed at
     * construction.
     */
    private Context context;
    /**
     * Set by setSelectListener; search delivers the item and dismisses only when this is non-null.
     */
    private ProductSelectListener selectListener;

    public CSGSearchDialog(@NonNull Context context) {
        // Every constructor ends in setup, so the binding and listeners exist before any other
        // method runs.
        super(context, R.style.dialogTheme);
        setup(context);
    }

    public CSGSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setup(context);
    }

    protected CSGSearchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setup(context);
    }

    private void search(String keyword) {
        // The keyword goes into the request URL through LookAroundUrls.discernJdUrl, and the
        // response body comes back as plain text that is parsed below.
        String urlString = LookAroundUrls.discernJdUrl(keyword);
        UrlFetchService service = ApiClient.getInstance().create(UrlFetchService.class);
        // The request runs on the io scheduler and is unsubscribed there, while both consumers run
        // on the Android main thread, which the toasts, the listener call and dismiss require.
        service.fetchUrlText(urlString).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                JSONObject jsonObject = JSON.parseObject(s);
                // errcode is read as a string, so only a value that reads exactly "0" counts as
                // success; anything else shows errmsg as the toast.
                String errcode = jsonObject.getString("errcode");
                String errmsg = jsonObject.getString("errmsg");
                // A missing data field yields null here, which sends the flow to the errmsg toast
                // even when errcode is "0".
                JSONObject dataJsonObject = JSON.parseObject(s).getJSONObject("data");
                if ("0".equals(errcode) && dataJsonObject != null) {
                    // Maps skuId to id, jdPrice to price, jdTitle to name and jdPic to pic_url on
                    // a fresh item; other Product fields keep their defaults.
                    CSGProductItem item = new CSGProductItem();
                    item.setId(dataJsonObject.getString("skuId"));
                    item.setPrice(dataJsonObject.getString("jdPrice"));
                    item.setName(dataJsonObject.getString("jdTitle"));
                    item.setPic_url(dataJsonObject.getString("jdPic"));
                    showToast("识别成功");
                    if (selectListener != null) {
                        // Marked selected before delivery, so the listener receives the item,
                        // including its isSelecting observable, already in the picked state.
                        item.setSelect(true);
                        selectListener.onProductSelected(item);
                        KeyboardUtils.hideKeyboard(context, binding.searchInput);
                        dismiss();
                    } else {
                        showToast("识别失败，请重新尝试");
                    }
                } else {
                    showToast(errmsg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network errors land here, and so do exceptions thrown in the success consumer,
                // because RxJava routes an onNext failure of a lambda subscriber to its error
                // consumer.
                showToast("识别失败，请重新尝试");
                throwable.printStackTrace();
            }
        });

    }

    private void searchProduct() {
        // The raw input is sent as typed, with no trimming.
        String keyword = binding.searchInput.getText().toString();
        search(keyword);
    }

    private void bindListeners() {

        // Tapping the root layout closes the dialog, in addition to the outside-touch cancel set
        // in setup.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, enables the button, and clearing the
                // field disables it again.
                if (s.length() > 0) {
                    updateConfirmButton(true);
                } else {
                    updateConfirmButton(false);
                }
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickThrottle does not accept is dropped, not queued.
                if (ClickThrottle.isIntervalElapsed()) {
                    searchProduct();
                }
            }
        });
    }

    /**
     * Sets the enabled state and the matching look together: white text on the accent fill when
     * enabled, grey text on a light fill when disabled.
     */
    private void updateConfirmButton(boolean enable) {
        binding.searchButton.setEnabled(enable);
        RoundViewDelegate roundViewDelegate = binding.searchButton.getGradientDrawableDelegate();
        if (enable) {
            binding.searchButton.setTextColor(Color.WHITE);
            roundViewDelegate.setFillColor(Color.parseColor("#0888F5"));
        } else {
            roundViewDelegate.setFillColor(Color.parseColor("#f4f4f4"));
            binding.searchButton.setTextColor(Color.parseColor("#999999"));
        }
    }


    public void setup(Context context) {
        setCanceledOnTouchOutside(true);
        this.context = context;
        // Inflated with the dialog's own layout inflater and set as content before bindListeners,
        // which reaches the views through this binding.
        binding = LookAroundSearchDialogBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        bindListeners();
    }

    public void setSelectListener(ProductSelectListener listener) {
        this.selectListener = listener;
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void show() {
        // Gravity and size are applied after super.show() on every show, overriding the theme's
        // window layout with 270 by 239 dp converted to pixels.
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(270.0F);
        params.height = DensityUtils.dpToPx(239.0F);
        window.setAttributes(params);
    }

    public interface ProductSelectListener {
        void onProductSelected(CSGProductItem product);
    }
}
