package com.obtavel.android.media.vm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.UCropManager;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.ContextColorHelper;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.media.gallery.MediaPagerAdapter;
import com.obtavel.android.widget.HeaderView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preview pager for picked media. Crop results are written back onto the adapter's items, and
 * sendResult packs that same list.
 */
public class MultiSelectViewModel extends MVVMViewModel {
    public MutableLiveData<LocalMedia> selectedMedia = new MutableLiveData<>();
    public MutableLiveData<List<LocalMedia>> mediaListData = new MutableLiveData<>();
    public MutableLiveData<Intent> intentResult = new MutableLiveData<>();
    private int currentPosition = 0;
    public MediaPagerAdapter mediaAdapter;
    /**
     * Shows "/" until bindAdapter sets the real count.
     */
    public MutableLiveData<String> pageIndicator = new MutableLiveData<>("/");
    private FrameLayout container;
    private PictureSelectionConfig selectionConfig;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Kept so that startCrop and handleCropResult act on the page that is on screen.
            currentPosition = position;
            // Pages are zero-based but the indicator is one-based, so the third of five pages
            // reads "3/5".
            updateIndicator(position + 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onFunctionClick() {

        }
    };
    ExecutorService executor = Executors.newCachedThreadPool();


    @Override
    protected void create() {

        selectionConfig = PictureSelectionConfig.getInstance();

    }

    /**
     * Loads one page into the crop view. The position goes to both the view and createCropUri, so
     * each page gets its own crop file name. Null media does nothing, and load errors are printed
     * and swallowed.
     */
    private void applyCropImage(LocalMedia media, final GestureCropImageView image, final int position) {
        if (media != null) {
            String currentCropPath = media.getPath();
            if (media.isCameraTake()) {
                final String pathToAndroidQ = Uri.fromFile(new File(media.getPath())).toString();
                currentCropPath = pathToAndroidQ;
            }
            Uri inputUri = createCropUri(media.getMimeType(), position);
            // Web paths, and any path on Android Q and up, are parsed as given. Older systems wrap
            // the path as a file.
            Uri imageContentUri = PictureMimeType.isHasHttp(currentCropPath) || SdkVersionUtils.checkedAndroid_Q() ?
                    Uri.parse(currentCropPath) : Uri.fromFile(new File(currentCropPath));
            try {
                image.setTag(position);
                // uCrop decodes the picture knowing its size.
                image.setImageUri(imageContentUri, inputUri, media.getWidth(), media.getHeight());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        try {
            // Interrupts running tasks. Any failure here is ignored so teardown continues.
            executor.shutdownNow();
        }catch (Exception ignore){

        }
    }



    /**
     * Opens the crop screen for the current page. The view's context must be an Activity, or the
     * casts throw.
     */
    public void startCrop(View view) {
        LocalMedia media = (LocalMedia) mediaAdapter.getData().get(currentPosition);
        String currentCropPath = media.getPath();
        if (media.isCameraTake()) {
            final String pathToAndroidQ = Uri.fromFile(new File(media.getPath())).toString();
            currentCropPath = pathToAndroidQ;
        }

        UCrop.Options options = UCropManager.basicOptions((Activity) view.getContext());
        // uCrop draws the frame's corners with the frame's colour and width.
        options.setCropFrameColor(view.getContext().getResources().getColor(R.color.white, null));
        options.setCropFrameStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_3));
        options.setCropGridColor(view.getContext().getResources().getColor(R.color.crop_guide_line_color, null));
        options.setCropGridStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_1));
        options.setRootViewBackgroundColor(view.getContext().getResources().getColor(R.color.color_222222, null));
        options.setActiveControlsWidgetColor(ContextColorHelper.INSTANCE.getColor(view.getContext(), R.color.color_main_blue));
        options.setRotateEnabled(false);
        // Matches the zero-by-zero "原始" entry, which index 0 below preselects.
        options.withAspectRatio(0f, 0f);
        options.setHideBottomControls(false);
        options.setDimmedLayerColor(ContextColorHelper.INSTANCE.getColor(view.getContext(), R.color.transparent_color_70));
        options.setAspectRatioOptions(0,
                new AspectRatio("原始", 0, 0),
                new AspectRatio("3:4", 3, 4),
                new AspectRatio("1:1", 1, 1),
                new AspectRatio("4:3", 4, 3));
        UCropManager.ofCrop((Activity) view.getContext(), currentCropPath, media.getMimeType(), options);

    }

    /**
     * Stores the crop output on the current item. Returns quietly on a missing intent, a missing
     * output, an out-of-range position or a null item.
     */
    public void handleCropResult(Intent intentResult) {
        if (intentResult == null) {
            return;
        }
        Uri resultUri = UCrop.getOutput(intentResult);
        if (resultUri == null) {
            return;
        }
        String outputCropPath = resultUri.getPath();

        if (mediaAdapter.getData() == null || mediaAdapter.getData().size() <= currentPosition) {
            return;
        }
        if (mediaAdapter.getData().get(currentPosition) == null) {
            return;
        }
        LocalMedia item = (LocalMedia) mediaAdapter.getData().get(currentPosition);
        // Set before the flag below, so an empty path still lands on the item while isCut stays
        // false.
        item.setCutPath(outputCropPath);
        boolean isCutPath = !TextUtils.isEmpty(outputCropPath);
        boolean isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        // For content paths, the size comes from the crop output or, failing that, the real path.
        // A file that does not exist counts as 0 bytes.
        if (isAndroidQ && PictureMimeType.isContent(item.getPath())) {
            if (isCutPath) {
                item.setSize(new File(outputCropPath).length());
            } else {
                // 如果是例外情况，则取原路径判断
                item.setSize(TextUtils.isEmpty(item.getRealPath()) ? 0 : new File(item.getRealPath()).length());
            }
            // On this branch the crop output also becomes the Q path, even when it is empty.
            item.setAndroidQToPath(outputCropPath);
        } else {
            // 普通情况下取裁切后的路径判断
            item.setSize(isCutPath ? new File(outputCropPath).length() : 0);
        }
        item.setCut(isCutPath);
        mediaAdapter.bindPosition(currentPosition);

    }


    public void sendResult(View view) {
        // Sends every item, cropped or not. Cut paths travel inside each LocalMedia.
        Intent validResult = PictureSelector.putIntentResult(mediaAdapter.getData());
        intentResult.setValue(validResult);
    }

    /**
     * Builds a cache-dir file URI for a crop output. "image/png" gives the suffix ".png", so
     * position 2 yields a name starting "IMG_CROP_2_" and ending ".png". A configured rename is
     * used verbatim, without the suffix, for every position.
     */
    public Uri createCropUri(String mimeType, int position) {
        PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();
        String suffix = mimeType.replace("image/", ".");
        return Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(MAppliction.getInstance())
                , !TextUtils.isEmpty(selectionConfig.renameCropFileName) ? selectionConfig.renameCropFileName :
                DateUtils.getCreateFileName("IMG_CROP_" + position + "_") + suffix));
    }

    public void bindAdapter(MediaPagerAdapter adapter, FrameLayout container) {
        this.mediaAdapter = adapter;
        // The counter starts at page one, so five items read "1/5".
        pageIndicator.setValue("1/" + adapter.getData().size());
        this.mediaListData.setValue(adapter.getData());
        this.container = container;
    }

    public void updateIndicator(int position) {
        pageIndicator.setValue(position + "/" + mediaAdapter.getData().size());
    }

}
