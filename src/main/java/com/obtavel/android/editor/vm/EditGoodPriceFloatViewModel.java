/*
 * Drives a floating input panel that edits one of two records held by the activity's
 * EditGoodPriceViewModel. While activityEditing is true the panel edits saleInfo (a coupon name
 * and link); otherwise it edits activityInfo (an activity name and link). The same two inputs
 * serve both cases: priceInput holds the name and countInput holds the link. Saving writes a
 * record back into the shared ViewModel, confirming clears it, and every exit path dismisses the
 * panel through the FloatView finish methods.
 */
package com.obtavel.android.editor.vm;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.csg.network.ListUrlApi;
import com.obtavel.android.databinding.EditGoodPriceFloatBinding;
import com.obtavel.android.editor.bean.ActivityInfo;
import com.obtavel.android.editor.bean.GoodsSaleInfo;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public class EditGoodPriceFloatViewModel extends FloatView<ListUrlApi> {
    private View rootView;
    private EditGoodPriceFloatBinding binding;
    /**
     * This is the activity-scoped instance, so edits made here are seen by everything else that
     * reads the same ViewModel from that activity.
     */
    private EditGoodPriceViewModel viewModel;

    public EditGoodPriceFloatViewModel(AppCompatActivity activity, View rootView, EditGoodPriceFloatBinding binding){
        super(activity);
        this.binding = binding;
        this.rootView = rootView;
        binding.setViewModel(this);
        binding.executePendingBindings();
        binding.setLifecycleOwner(activity);
        // The shared ViewModel must be fetched before bindContent, which reads it. show runs last
        // so the panel appears already filled in.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(EditGoodPriceViewModel.class);
        activity.getLifecycle().addObserver(this);
        bindContent();
        bindListeners();
        show();
    }

    private void bindContent(){
        // activityEditing must hold a value before the panel is built or refreshed, because its
        // Boolean is unboxed here. A true value switches both labels and both inputs to the coupon
        // wording.
        if(viewModel.activityEditing.getValue()) {
            GoodsSaleInfo saleInfo = viewModel.saleInfo.getValue();
            binding.priceLabel.setText("优惠券名称");
            binding.unitText.setText("优惠券链接");
            if(saleInfo != null) {
                binding.priceInput.setText(saleInfo.getName());
                binding.countInput.setText(saleInfo.getUrl());
            } else {
                binding.priceInput.setText("");
                binding.countInput.setText("");
                binding.priceInput.setHint("请输入优惠券名称");
                binding.countInput.setHint("请输入优惠券链接");
            }
        } else {
            ActivityInfo activityInfo = viewModel.activityInfo.getValue();
            binding.priceLabel.setText("活动名称");
            binding.unitText.setText("活动链接");
            if (activityInfo != null) {
                binding.priceInput.setText(activityInfo.getName());
                binding.countInput.setText(activityInfo.getUrl());
            } else {
                binding.priceInput.setText("");
                binding.countInput.setText("");
                binding.priceInput.setHint("请输入活动名称");
                binding.countInput.setHint("请输入活动链接");
            }
        }
    }

    /**
     * Every dismissal restores a white status bar and hides the keyboard that show opened.
     */
    @Override
    public void finsh(int finshAnimation) {
        super.finsh(finshAnimation);
        viewModel.statusBarColor.setValue(Color.WHITE);
        KeyboardUtils.hideKeyboard(mContext,binding.priceInput);
    }

    /**
     * These overrides give FloatView the panel's root view, the drag area and the float container.
     */
    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public View getBootView(){
        return binding.dragGroup;
    }

    @Override
    public View getViewParent(){
        return binding.floatGroup;
    }

    /**
     * Confirm removes the record being edited by setting it to null, instead of saving the typed
     * text, and then closes the panel downward.
     */
    public void onConfirmClick(View view){
        if(viewModel.activityEditing.getValue()){
            viewModel.saleInfo.setValue(null);
        } else {
            viewModel.activityInfo.setValue(null);
        }
        bootomFinsh();
    }

    public void onCancelClick(View view){
        bootomFinsh();
    }

    /**
     * The name is checked before the link, so when both inputs are empty only the name message is
     * shown. An existing record is updated in place; a new one is created only when none exists
     * yet.
     */
    public void onSaveClick(View view){
        String name = binding.priceInput.getText().toString();
        String url = binding.countInput.getText().toString();
        if(viewModel.activityEditing.getValue()){
            if(TextUtils.isEmpty(name)){
                viewModel.totastInfo.setValue("优惠券名称不能为空");
                return ;
            }
            if(TextUtils.isEmpty(url)){
                viewModel.totastInfo.setValue("优惠券链接不能为空");
                return ;
            }
            GoodsSaleInfo saleInfo = viewModel.saleInfo.getValue();
            if(saleInfo == null){
                saleInfo = new GoodsSaleInfo();
            }
            saleInfo.setName(name);
            saleInfo.setUrl(url);
            // setValue is called again even when the same object was edited in place, so observers
            // are notified of the change.
            viewModel.saleInfo.setValue(saleInfo);
        } else {

            if(TextUtils.isEmpty(name)){
                viewModel.totastInfo.setValue("活动名称不能为空");
                return ;
            }
            if(TextUtils.isEmpty(url)){
                viewModel.totastInfo.setValue("活动链接不能为空");
                return ;
            }

            ActivityInfo activityInfo = viewModel.activityInfo.getValue();
            if(activityInfo == null){
                activityInfo = new ActivityInfo();
            }
            activityInfo.setName(name);
            activityInfo.setUrl(url);
            viewModel.activityInfo.setValue(activityInfo);
        }
        // Hiding activityFormVisible only happens on a successful save; validation failures return
        // earlier and leave it unchanged.
        viewModel.activityFormVisible.setValue(false);
        bootomFinsh();
    }

    public void bindListeners(){
        // Tapping the divider area outside the inputs dismisses the panel.
        binding.inputDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });

        // swallow clicks so they do not reach the dimmed background
        binding.dragGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Dragging the panel away closes it: a horizontal drag leaves to the left and a vertical
        // drag leaves downward.
        binding.floatGroup.setFinishCallBack(new FloatViewGroup.FinishCallback(){
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int horizontalX, int verticalY, int arcX, int arcY) {

            }
        });
    }

    /**
     * Reuses the same panel for another edit by reloading the current record's fields before
     * showing it again.
     */
    public void refresh(){
        bindContent();
        show();
    }

    @Override
    public void show() {
        // The status bar color is switched to the overlay tint before the panel appears; finsh
        // sets it back to white.
        viewModel.statusBarColor.setValue(Color.parseColor("#4D040F29"));
        super.show();
        // The keyboard is requested 450 ms later, once the panel is on screen.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.getRoot().getContext(),binding.getRoot());
            }
        },450);
    }
}
