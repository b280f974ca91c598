/*
 * Turns text typed into the panel into a product through a recognition request, and hands the
 * chosen product to the editor. The constructor wires the layout, the shared EditContentViewModel
 * and the listeners, then runs the entry animation. The action button, enabled only while hasText
 * is true, sends the input to the discern URL on an IO thread. When errcode is "0" and data is
 * present, fillProduct stores the result in selectedProduct and swaps the button for a preview
 * header and a bottom bar. The confirm button turns selectedProduct into a RelatedProductInfo on
 * the shared view model and closes. finsh clears pending requests and the input, and activity
 * destruction disposes them.
 */
package com.obtavel.android.editor.vm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.csg.network.ListUrlApi;
import com.obtavel.android.databinding.DistinguishViewLayoutBinding;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.lookaround.service.UrlTextService;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 京东识别
 */

public class DistinguishViewModel extends FloatView<ListUrlApi> {

    private DistinguishViewLayoutBinding binding;
    /**
     * Starts false so the action button starts disabled; the observer in bindListeners copies each
     * value onto the button's selected and enabled states.
     */
    public MutableLiveData<Boolean> hasText = new MutableLiveData(false);
    private View rootView;

    private EditContentViewModel contentViewModel;
    /**
     * Set only by fillProduct after a successful recognition, and read by the confirm button;
     * emptying the input through tagButton does not reset it.
     */
    private CSGProductItem selectedProduct;
    /**
     * Holds in-flight recognition calls; finsh uses clear, which leaves the container reusable,
     * while ON_DESTROY uses dispose, after which anything added is disposed at once.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    public DistinguishViewModel(AppCompatActivity activity, View rootView, DistinguishViewLayoutBinding binding) {
        super(activity);

        this.rootView = rootView;
        this.binding = binding;
        // Activity-scoped, so this is the same instance the editor screen and the other float
        // panels use.
        contentViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);

        binding.setViewModel(this);
        binding.executePendingBindings();
        // Lets data-bound LiveData expressions in the layout follow the activity's lifecycle.
        binding.setLifecycleOwner(activity);

        // Runs after binding is stored because the listeners read it; it also casts mContext to
        // LifecycleOwner.
        bindListeners();

        // Disposing on destruction stops late responses from reaching views of a destroyed
        // activity.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    requestDisposables.dispose();
                }
            }
        });

        TextBoldUtil.setBold(binding.actionButton);

        // The panel animates in as soon as it is built, unless throttled or already closed.
        show();
    }

    /**
     * 请求识别接口
     */
    private void requestRecognition() {

        // The whole input text is passed to discernJdUrl; an empty field cannot reach here because
        // the action button is disabled then.
        String url = LookAroundUrls.discernJdUrl(binding.editInput.getText().toString());
        // The request runs on the io scheduler and delivers on the main thread, because the
        // callbacks touch views and show toasts.
        requestDisposables.add(ApiClient.getInstance().createService(UrlTextService.class)
                .fetchUrlText(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {

                        // A body that fails to parse throws inside accept, and RxJava routes that
                        // to the error consumer below, which shows the failure toast.
                        JSONObject json = JSON.parseObject(s);
                        String errorCode = json.getString("errcode");
                        String errorMsg = json.getString("errmsg");

                        JSONObject data = JSON.parseObject(s).getJSONObject("data");
                        // Success needs errcode to be exactly the string "0" and a data object; a
                        // missing errcode or missing data gives the failure toast.
                        if ("0".equals(errorCode) && data != null) {

                            // Maps the response fields onto a product flagged with isJd 1 and
                            // already marked selected.
                            CSGProductItem item = new CSGProductItem();

                            item.setId(data.getString("skuId"));
                            item.setPrice(data.getString("jdPrice"));
                            item.setName(data.getString("jdTitle"));
                            item.setPic_url(data.getString("jdPic"));
                            item.setIsJd(1);
                            showToast("识别成功");
                            item.setSelect(true);
                            fillProduct(item);
                            // The keyboard is hidden only on success, so after a failure the user
                            // can keep editing.
                            KeyboardUtils.hideKeyboard(mContext, binding.editInput);

                        } else {

                            showToast("识别失败，请重新尝试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and parse errors give the same toast as a rejected code.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                        showToast("识别失败，请重新尝试");
                        throwable.printStackTrace();
                    }
                }));

    }

    private void bindListeners() {
        binding.floatGroup.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int left, int top, int scrollLeft, int scrollTop) {

            }
        });

        // Observed with the activity as owner, so updates stop once the activity is destroyed.
        hasText.observe((LifecycleOwner) mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                binding.actionButton.setSelected(aBoolean);
                binding.actionButton.setEnabled(aBoolean);
            }
        });

        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty text enables the action; for example a single space sets hasText
                // to true.
                if (editable.length() > 0) {
                    hasText.setValue(true);

                } else {
                    hasText.setValue(false);
                }
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickThrottle.isIntervalElapsed()) {

                    requestRecognition();
                }
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickThrottle.isIntervalElapsed()) {

                    // 判断是否已经关联过相同商品
                    if(contentViewModel.pictureUrls.getValue().contains(selectedProduct.getId())){
                        contentViewModel.totastInfo.setValue("已关联" + selectedProduct.getName());
                        return;
                    }

                    // openProductPicker is set false before the product is published.
                    contentViewModel.openProductPicker.setValue(false);


                    // 构建关联字串
                    String inputText = "";
                    // inputText stays "" when the field has no text.
                    if (binding.editInput.getText() != null) {
                        inputText = binding.editInput.getText().toString();
                    }

                    // Only the input text, price, id, name, picture URL and a fixed icon image
                    // carry data here; the other strings are empty and the two ints are 1 and 0.
                    RelatedProductInfo item = new RelatedProductInfo("", "", inputText,
                            selectedProduct.getPrice(), selectedProduct.getId(), selectedProduct.getName(),
                            selectedProduct.getPic_url(), "", "", "", 1, 0, "",
                            "https://icon.cdn.example/app/images/jd_80x80.png");
                    contentViewModel.selectedProduct.setValue(item);
                    // Closes only after the shared value is set, so observers see the product
                    // before finsh empties the input.
                    bootomFinsh();
                }
            }
        });

        binding.tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns to input mode; emptying the text also sets hasText false through the
                // watcher, which disables the action button.
                binding.editInput.setText("");
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.bottomBar.setVisibility(View.GONE);
            }
        });
    }

    private void fillProduct(CSGProductItem item) {

        // A null item is ignored and leaves the panel as it is.
        if (item != null) {

            selectedProduct = item;

            binding.actionButton.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);

            binding.hintText.setText(item.getName());

            try {
                // Loads the product picture into closeIcon; any exception is ignored, so the name
                // stays shown even without an image.
                Glide.with(binding.closeIcon.getContext()).load(item.getPic_url()).into(binding.closeIcon);
            } catch (Exception e) {

            }

        }
    }


    @Override
    public void finsh(int delay) {
        // Base closing runs first; clearing requests stops a late response from refilling the
        // panel, and emptying the input turns hasText false.
        super.finsh(delay);
        requestDisposables.clear();
        KeyboardUtils.hideKeyboard(mContext, binding.editInput);
        binding.editInput.setText("");
    }

    @Override
    public View getBootView() {
        // This view receives the slide animation in show.
        return binding.dragContainer;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getViewParent() {
        // This view receives the alpha animation in show.
        return binding.floatGroup;
    }

    /**
     * 点击关闭按钮事件回调
     *
     * @param view
     */
    public void onCloseClick(View view) {
        bootomFinsh();
    }


    /**
     * 调用系统toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void show() {
        // Uses the same static throttle as the buttons, so a call inside the interval returns
        // without animating, including calls from resetInput.
        if (!ClickThrottle.isIntervalElapsed()) {

            return;
        }
        // Animates only while isClose is false: renew_int_alpha on the float group and
        // float_right_to_left on the drag container, each for 400 ms with no end callback.
        if (!isClose) {
            FloatAnimator.startViewAnimation(mContext,
                    R.anim.renew_int_alpha,
                    400,
                    getViewParent(),
                    null);

            FloatAnimator.startViewAnimation(mContext,
                    R.anim.float_right_to_left,
                    400,
                    getBootView(),
                    null);
        }
    }

    /**
     * Restores input mode without touching the text, which finsh empties on close, and then
     * replays show.
     */
    public void resetInput(){

        binding.actionButton.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);

        show();
    }
}
