/*
 * Shows a share-image preview overlay. show or showWithWidth stores the context, action adapter,
 * image and logo bitmaps and owning ShareActivity, makes the view visible, and rebuilds the layout
 * in initView. initView inflates ShareImgBinding, pads for the status bar, fades the image in,
 * sizes it from the bitmap and an optional target width, and binds a horizontal RecyclerView to
 * the ShareController. Close taps finish the activity, and the adapter's action requests media
 * permissions, saves the image, then finishes. The static accessors let the anonymous listeners
 * read the stored fields.
 */
package com.obtavel.android.share.component.core.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipActionListener;
import com.obtavel.android.business.product.equip.EquipProductInfo;
import com.obtavel.android.databinding.ShareImgBinding;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.share.component.core.adapter.ShareController;
import com.obtavel.android.share.component.core.scutil.ShareSaveUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.List;

import callback.ActionCallback;

public class GoShareImgView extends RelativeLayout implements FloatCloseable,View.OnClickListener {

    private EquipActionListener listener;

    private ViewDataBinding binding;
    private ShareImgBinding shareBinding;
    /**
     * Set only by show or showWithWidth and separate from View.getContext(). initView inflates
     * with it, so initView must not run before one of those calls.
     */
    private Context context;
    private Bitmap image,logo;

    private List<EquipProductInfo> equipProducts;
    private ShareController adapter;
    /**
     * Target preview width, where 0 means use the bitmap's own scaled size. show does not reset
     * it, so a value from an earlier showWithWidth still applies.
     */
    private int width;

    private ShareActivity activity;

    private int offsetX = 0, offsetY = 0;

    /**
     * Loads the animation resource and keeps its end state with setFillAfter so the view does not
     * snap back; a null view is skipped. Any exception from loading or starting is swallowed, so
     * setup continues without the animation.
     */
    private void animateView(int anim, int duration, View view, Animation.AnimationListener listener) {
        try {
            if (view != null) {
                Animation animation = AnimationUtils.loadAnimation(context, anim);
                animation.setFillAfter(true);
                animation.setDuration(duration);
                animation.setAnimationListener(listener);
                view.startAnimation(animation);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {

    }
    @Override
    public void onClick(View v) {

    }

    public GoShareImgView(Context context) {
        super(context);
    }

    public GoShareImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEquipProducts(equipProducts);
    }

    public EquipActionListener getListener() {
        return listener;
    }

    private void setEquipProducts(List<EquipProductInfo> productInfos) {
        this.equipProducts = productInfos;

    }

    public GoShareImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoShareImgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Requires context, adapter and image to be set first: image.getWidth() is called without a
     * null check, and the adapter receives a callback.
     */
    private void initView() {

        // Removes the previously inflated root so that calling show again replaces the content
        // instead of stacking a second copy.
        if (binding != null) {
            removeView(binding.getRoot());
        }

        binding = ShareImgBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        shareBinding = (ShareImgBinding) binding;

        animateView(R.anim.news_setting_dialog_pop_bottom, 400, shareBinding.filterManuView, null);

        //添加 状态栏高度
        if (getContext() instanceof Activity) {

            // Content is pushed down by the status bar height, and the loading area's bottom
            // padding adds 27dp on top of that height.
            int statusHeight = ScreenUtil.getStatusBarHeight((Activity) getContext());


            shareBinding.contentFragment.setPadding(0, statusHeight, 0, 0);

            shareBinding.deviceLoading.setPadding(0, 0, 0, DensityUtil.dp2px(27.0f) + statusHeight);

        } else {

            // Without an Activity context the status bar height is not queried, so no top inset is
            // applied.
            shareBinding.contentFragment.setPadding(0, 0, 0, 0);


        }

        // Alpha starts at 0 before the view is made visible, so the 400 ms animation fades the
        // image in rather than showing it at full opacity first.
        shareBinding.shareImage.setAlpha(0);
        shareBinding.shareImage.setVisibility(View.VISIBLE);
        shareBinding.shareImage.animate().alpha(1).setDuration(400).setListener(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareBinding.recyclerView.setLayoutManager(layoutManager);

        shareBinding.recyclerView.setAdapter(adapter);


        // Both sizes come from the bitmap multiplied by ShareImageScale.scale, and image must be
        // non-null at this point.
        final int shareImageViewWidth = (int) ((image.getWidth()) * ShareImageScale.scale);
        final int shareImageViewHeight = (int) ((image.getHeight()) * ShareImageScale.scale);


        // The cast requires shareImage's parent in the inflated layout to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareBinding.shareImage.getLayoutParams();


        // With a target width, the height keeps the bitmap's aspect ratio. For a 1000x2000 bitmap
        // and width 800, params.width is 800·scale and height is (800·scale / 1000·scale) ·
        // 2000·scale = 1600·scale. With width 0, the scaled bitmap size is used unchanged.
        if (width > 0) {
            params.width = (int) ((width) * ShareImageScale.scale);
            params.height = (int) (1 * ((float) params.width / shareImageViewWidth) * shareImageViewHeight);
        } else {
            params.width = shareImageViewWidth;
            params.height = shareImageViewHeight;
        }
        shareBinding.shareImage.setLayoutParams(params);

        shareBinding.shareImage.setImageBitmap(image);

        // The logo is optional; when it is null, the logo view keeps whatever the layout gives it.
        if (null != logo) {
            shareBinding.logoImage.setImageBitmap(BitmapUtil.processBitmap(logo, 130, true));
        }

        shareBinding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Both the close button and the loading area finish the hosting ShareActivity stored by
        // show.
        shareBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareActivity(GoShareImgView.this).finish();
            }
        });

        shareBinding.deviceLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareActivity(GoShareImgView.this).finish();
            }
        });

        adapter.setActionCallback(new ActionCallback() {
            @Override
            public void onAction() {
                // Requests image and video media read permissions through XXPermissions, with
                // PermissionInterceptor attached to the request.
                XXPermissions.with(getShareContext(GoShareImgView.this)).permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.READ_MEDIA_VIDEO")
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If any requested permission is denied, the callback returns
                                // without saving and without finishing the activity.
                                if (!all) {
                                    return;
                                }
                                // A failed save shows an error toast, so the success toast shows only when
                                // saveImage returns. The activity is finished either way.
                                try {
                                    ShareSaveUtil.saveImage(getImage(GoShareImgView.this));
                                    showSaveSuccess(GoShareImgView.this);
                                } catch (Exception e) {
                                    Toast.makeText(getShareContext(GoShareImgView.this), "图片保存失败", Toast.LENGTH_SHORT).show();
                                }
                                getShareActivity(GoShareImgView.this).finish();
                            }
                        });
            }
        });
    }

    /**
     * Inflates a custom layout into a Toast centered on screen. It is reached through
     * showSaveSuccess after saveImage returns.
     */
    private void showSaveToast() {
        View toastView = LayoutInflater.from(context).inflate(R.layout.save_success_toast_layout, null);

        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    /**
     * Fields are stored before initView because initView reads all of them. width keeps its
     * previous value.
     */
    public void show(Context context, ShareController adapter, Bitmap image,Bitmap logo, ShareActivity activity) {
        this.context = context;
        this.adapter = adapter;
        this.image = image;
        this.logo = logo;
        this.activity = activity;
        setVisibility(View.VISIBLE);
        initView();
        finishShow();
    }

    /**
     * Same as show, but it also sets the target width that initView uses to size the preview.
     */
    public void showWithWidth(Context context, ShareController adapter, Bitmap image,Bitmap logo, ShareActivity activity, int width) {

        this.context = context;
        this.adapter = adapter;
        this.image = image;
        this.logo = logo;
        this.activity = activity;
        this.width = width;

        setVisibility(View.VISIBLE);

        initView();
        finishShow();


    }


    private void finishShow() {
    }

    /**
     * Static accessors used by the anonymous listeners in initView. They read the fields at call
     * time, so they see whatever the most recent show call stored.
     */
    static ShareActivity getShareActivity(GoShareImgView goShareImgView) {

        return goShareImgView.activity;

    }

    static Context getShareContext(GoShareImgView goShareImgView) {

        return goShareImgView.context;

    }

    static Bitmap getImage(GoShareImgView goShareImgView) {

        return goShareImgView.image;

    }

    static void showSaveSuccess(GoShareImgView goShareImgView) {

        goShareImgView.showSaveToast();

    }

}
