/*
 * Hosts a tabbed media picker. The first tab shows a picture-selector fragment. The other tabs
 * drive a camera view for photos, or for video when chooseMode allows all media. onCreate reads
 * chooseMode, builds the tabs and the camera listener, wires the shared PictureSelectorModel
 * observers and tab switching, then requests permissions for the default photo tab. When a tab
 * asks for permissions it records a bit in pendingPermissions, and the tab handlers use that bit
 * to choose between asking again and showing content directly. Captured or selected media leave
 * through finishWithMedia, either as this activity's result or through the preview route when
 * cropping applies.
 */
package com.obtavel.android.media.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbzhou.open.flowcamera.a0.c;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.vm.PictureSelectorModel;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.databinding.MultiMediaActivityBinding;
import com.obtavel.android.media.gallery.SpacingItemDecoration;
import com.obtavel.android.media.gallery.SelectedMediaAdapter;
import com.obtavel.android.util.nettools.ZHActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter by this path; openPreview launches the preview route and relays its OK
 * result back to the caller.
 */
@Route(path = "/multi/media")
public class MultiMediaActivity extends ZHActivity {
    /**
     * Shared selection state for the picker fragment, created in initListeners, so anything that
     * reads it must run after that.
     */
    private PictureSelectorModel selectorModel;
    /**
     * Bit set of permission requests already made, one bit per flag below; this class only ever
     * ORs bits in and never clears them.
     */
    public int pendingPermissions = 0;

    // 预览页请求码与权限标记位
    public static int previewRequestCode = 0x11;
    /**
     * Each flag is a distinct single bit, so flags can be ORed into pendingPermissions and tested
     * independently.
     */
    public static int photoPermissionCode = 0x01;
    public static int cameraPermissionCode = 0x02;
    public static int recordPermissionCode = 0x04;

    /**
     * Mode of the current tab, read by requestPermissions and its callbacks, so it must be set
     * before those run; PHOTO matches the first permission request made in onCreate.
     */
    private CaptureType captureType = CaptureType.PHOTO;

    /**
     * Created lazily on first need and then reused; the isAdded checks before showFragment keep it
     * from being added to the container twice.
     */
    private Fragment pictureFragment;

    public enum CaptureType {
        PHOTO, TAKE_CAPTURE, RECORD
    }

    MultiMediaActivityBinding mainBinding;

    private SelectedMediaAdapter mediaAdapter;
    /**
     * Filled by initTabs and handed to the tab layout in initListeners, so initTabs must run
     * first.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Read from the launching intent in onCreate; the default, PictureMimeType.ofAll(), also adds
     * the video tab.
     */
    private int chooseMode;

    /**
     * Sets up the selection strip and the tabs, configures the camera view and routes its
     * callbacks. The two callbacks that receive a File wrap it as a one-item selection (video/mp4
     * in d, image/jpeg flagged as camera-taken in g) and pass it to finishWithMedia. The others
     * toggle the panel through showCaptureControls or finish the activity.
     */
    private void initCameraListener() {
        initRecyclerView();
        initTabs();
        mainBinding.cameraView.setCaptureMode(259);
        mainBinding.cameraView.setRecordVideoMaxTime(60);
        mainBinding.cameraView.setRecordVideoMinTime(5);
        mainBinding.cameraView.t();
        mainBinding.cameraView.setFlowCameraListener(new c() {
            @Override
            public void a(int type, @NonNull String message, @Nullable Throwable cause) {
                showCaptureControls(true);
            }

            @Override
            public void cancel() {
                showCaptureControls(true);
            }

            @Override
            public void close() {
                finish();
            }

            @Override
            public void c() {

            }

            @Override
            public void d(@NonNull File file) {
                List<LocalMedia> selections = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia(file.toString(), "video/mp4");
                // The real path is set to the same file string that was passed to the constructor.
                localMedia.setRealPath(file.toString());
                selections.add(localMedia);
                finishWithMedia(selections);
            }

            @Override
            public void e() {
                showCaptureControls(false);
            }

            @Override
            public void f() {
                showCaptureControls(false);
            }

            @Override
            public void g(@NonNull File file) {
                List<LocalMedia> selections = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia(file.toString(), "image/jpeg");
                localMedia.setRealPath(file.toString());
                // Only the image callback flags the item as camera-taken; the video callback
                // leaves the flag unset.
                localMedia.setCameraTake(true);
                selections.add(localMedia);
                finishWithMedia(selections);
            }

            @Override
            public void b() {

            }

            @Override
            public void h() {
                showCaptureControls(true);
            }
        });
    }

    /**
     * Wires the back button, the shared selection model and its observers, the confirm button and
     * tab switching; it needs mediaAdapter and tabEntities, which initCameraListener creates
     * first.
     */
    private void initListeners() {
        mainBinding.cameraView.setLeftClickListener(new com.hbzhou.open.flowcamera.a0.a() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Scoped to this activity, so any other component that requests PictureSelectorModel from
        // the same owner gets the same instance and LiveData.
        selectorModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PictureSelectorModel.class);

        // Every unbind event only recomputes the hint; the position payload is ignored.
        selectorModel.getUnBindPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unBindPos) {
                updateSelectedCount();
            }
        });
        selectorModel.getSelectDataSize().observe(this, new Observer<List<LocalMedia>>() {
            @Override
            public void onChanged(List<LocalMedia> selectedData) {
                // Null values are skipped. An empty list still reaches updateSelectedCount, which
                // hides the bottom bar, while the adapter is refreshed only for non-empty lists.
                if (selectedData == null) {
                    return;
                }
                updateSelectedCount();
                if (selectedData.size() > 0) {
                    mediaAdapter.setNewData(selectedData);
                }
            }
        });

        mainBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the model's current selection straight to finishWithMedia as the result.
                finishWithMedia(selectorModel.getSelectDataSize().getValue());
            }
        });
        mainBinding.tabLayout.setTabData(tabEntities);
        mainBinding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is photo picking. While its bit is unset, permissions are requested and
                // the grant callback shows the fragment. Once the bit is set, the fragment is
                // shown directly and the grant is not checked again.
                if (position == 0) {
                    captureType = CaptureType.PHOTO;
                    if (!isPermissionPending(photoPermissionCode)) {
                        requestPermissions();
                    } else {
                        if (pictureFragment == null) {
                            pictureFragment = PictureSelectorFragment.init();
                        }
                        if (!pictureFragment.isAdded()) {
                            showFragment(pictureFragment);
                        }
                    }

                    mainBinding.cameraView.t();
                    mainBinding.cameraView.setVisibility(View.GONE);
                } else if (position == 1) {
                    // A camera tab skips the request only when its bit is already set and CAMERA
                    // is granted; otherwise it goes through requestPermissions, whose full-grant
                    // callback makes the F() call instead.
                    captureType = CaptureType.TAKE_CAPTURE;
                    if (!isPermissionPending(cameraPermissionCode)
                            || !XXPermissions.isGranted(MultiMediaActivity.this, Manifest.permission.CAMERA)) {
                        requestPermissions();
                    } else {
                        mainBinding.cameraView.F();
                    }
                    mainBinding.cameraView.setVisibility(View.VISIBLE);
                    // The mode is set again on every switch, so returning to a camera tab restores
                    // that tab's own mode.
                    mainBinding.cameraView.setCaptureMode(257);
                } else {
                    // Only reachable when initTabs added the third tab.
                    captureType = CaptureType.RECORD;
                    if (!isPermissionPending(recordPermissionCode)
                            || !XXPermissions.isGranted(MultiMediaActivity.this, Manifest.permission.CAMERA)) {
                        requestPermissions();
                    } else {
                        mainBinding.cameraView.F();
                    }
                    mainBinding.cameraView.setVisibility(View.VISIBLE);
                    mainBinding.cameraView.setCaptureMode(258);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Always adds two tabs, and adds a third only when chooseMode equals PictureMimeType.ofAll(),
     * so tab position 2 exists only in that case.
     */
    private void initTabs() {
        tabEntities.add(new TabEntity("相册", -1, -1));
        tabEntities.add(new TabEntity("拍照", -1, -1));
        if (chooseMode == PictureMimeType.ofAll()) {
            tabEntities.add(new TabEntity("拍视频", -1, -1));
        }
    }

    /**
     * Builds a horizontal strip of the selected media. Change animations are turned off so that
     * item updates are not cross-faded. The adapter starts with null data and is filled by the
     * selection observer.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LayoutAnimationController animation =
                AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.ucrop_layout_animation_fall_down);
        mainBinding.recyclerView.addItemDecoration(new SpacingItemDecoration());
        mainBinding.recyclerView.setLayoutAnimation(animation);
        mainBinding.recyclerView.setClipToPadding(false);
        mainBinding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mainBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mediaAdapter = new SelectedMediaAdapter(this, null);
        mainBinding.recyclerView.setAdapter(mediaAdapter);
    }

    /**
     * Goes to the preview screen, which returns the final result, when three things hold: cropping
     * is enabled, mixed video/image mode is off, and the first item's MIME type counts as an
     * image. Otherwise the list becomes this activity's result at once. Only element 0 is
     * inspected, so a selection that starts with a video skips preview even if later items are
     * images.
     */
    private void finishWithMedia(List<LocalMedia> selections) {
        PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();
        if (selectionConfig.enableCrop && !selectionConfig.isWithVideoImage && PictureMimeType.isHasImage(selections.get(0).getMimeType())) {
            // 裁剪功能在，先预览，再裁剪
            openPreview(selections);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(selections));
            finish();
        }
    }

    /**
     * Chooses permissions by captureType: audio plus camera for RECORD, the STORAGE group for
     * PHOTO, and camera otherwise. The matching bit is marked before asking, so it is set whether
     * or not the user grants.
     */
    private void requestPermissions() {
        String[] permissions;
        if (captureType == CaptureType.RECORD) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            markPermissionPending(recordPermissionCode);
        } else {
            Permission.Group action = null;
            if (captureType == CaptureType.PHOTO) {
                permissions = action.STORAGE;
                markPermissionPending(photoPermissionCode);
            } else {
                permissions = new String[]{Manifest.permission.CAMERA};
                markPermissionPending(cameraPermissionCode);
            }
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial is only logged.
                        if (doNotAskAgain) {
                            Log.i("media", "onGranted: 被永久拒绝授权，请手动授予权限");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Content is shown only when every requested permission was granted; a
                        // partial grant is only logged.
                        if (captureType == CaptureType.RECORD || captureType == CaptureType.TAKE_CAPTURE) {
                            if (all) {
                                mainBinding.cameraView.F();
                            } else {
                                Log.i("media", "onGranted: 获取部分权限成功，但部分权限未正常授予");
                            }
                        } else {
                            if (all) {
                                if (pictureFragment == null) {
                                    pictureFragment = PictureSelectorFragment.init();
                                }
                                if (!pictureFragment.isAdded()) {
                                    showFragment(pictureFragment);
                                }
                            } else {
                                Log.i("media", "onGranted: 获取部分权限成功，但部分权限未正常授予");
                            }
                        }
                    }
                });
    }

    private void updateSelectedCount() {
        // Reads the model's current list; it is called from the selection observers, which exist
        // only after selectorModel is created.
        final int selectedCount = selectorModel.getSelectDataSize().getValue().size();
        if (selectedCount > 0) {
            // The label counts photos unless the first item is a video, in which case it counts
            // videos, so a mixed list is labelled by its first item.
            String label = String.format("已选择 %s 张照片", selectedCount);
            if (PictureMimeType.isHasVideo(selectorModel.getSelectDataSize().getValue().get(0).getMimeType())) {
                label = String.format("已选择 %s 条视频", selectedCount);
            }
            SpannableString spannableString = new SpannableString(
                    label
            );
            // The count starts at index 4, after the three-character prefix and a space, in both
            // labels. For 12 items the span runs from 4 to 6 and colours just the two digits
            // white.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    4,
                    4 + String.valueOf(selectedCount).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mainBinding.hintText.setText(spannableString);
            if (mainBinding.bottomBar.getVisibility() != View.VISIBLE) {
                mainBinding.bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            mainBinding.bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the list to the preview route in a Bundle (extra "bundle", key "extra_result_media")
     * and waits on previewRequestCode, so onActivityResult can forward an OK result.
     */
    private void openPreview(List<LocalMedia> selections) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_result_media", (ArrayList<? extends Parcelable>) selections);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/multi/select/picture/preview").withBundle("bundle", bundle).navigation(this, previewRequestCode);
    }


    /**
     * Idempotent OR into pendingPermissions; for example, 0x01 pending plus marking 0x04 gives
     * 0x05.
     */
    public void markPermissionPending(int permissionCode) {
        if (isPermissionPending(permissionCode)) {
            return;
        }
        pendingPermissions |= permissionCode;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1025 repeats the setup for the current tab: the camera path runs only when
        // CAMERA is granted, and the picker fragment is shown without any check.
        if (requestCode == 1025) {
            if (captureType == CaptureType.RECORD || captureType == CaptureType.TAKE_CAPTURE) {
                if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                    mainBinding.cameraView.F();
                }
            } else {
                if (null == pictureFragment) {
                    pictureFragment = PictureSelectorFragment.init();
                }
                if (!pictureFragment.isAdded()) {
                    showFragment(pictureFragment);
                }
            }
        } else if (requestCode == MultiMediaActivity.previewRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and chooseMode must be read before initCameraListener, which
        // builds the tabs from chooseMode. initListeners depends on both and creates
        // selectorModel. The first permission request uses the default PHOTO type.
        mainBinding = MultiMediaActivityBinding.inflate(getLayoutInflater());
        Intent data = getIntent();
        chooseMode = data.getIntExtra("chooseMode", PictureMimeType.ofAll());
        setContentView(mainBinding.getRoot());
        initCameraListener();
        initListeners();
        requestPermissions();
        setStatusBarColor(Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainBinding.cameraView.u();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainBinding.cameraView.E();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the camera view's F() call on every resume once CAMERA is granted, the same call
        // the grant paths make.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            mainBinding.cameraView.F();
        }
    }

    /**
     * True when any bit of permissionCode has been marked; with single-bit flags, that means this
     * exact request has been made.
     */
    public boolean isPermissionPending(int permissionCode) {
        return (permissionCode & pendingPermissions) != 0;
    }

    /**
     * Adds the fragment to the image_list container and caps its lifecycle at RESUMED; commit()
     * schedules the transaction instead of running it at once.
     */
    public void showFragment(Fragment visibleFragment) {
        FragmentTransaction trn = getSupportFragmentManager().beginTransaction();
        trn.add(R.id.image_list, visibleFragment);
        trn.setMaxLifecycle(visibleFragment, Lifecycle.State.RESUMED);
        trn.commit();
    }

    /**
     * @param visible 为true时显示面板和容器，否则隐藏
     */
    public void showCaptureControls(boolean visible) {
        // Uses INVISIBLE rather than GONE, so the hidden panel and container keep their layout
        // space.
        mainBinding.mediaPanel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mainBinding.container.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
