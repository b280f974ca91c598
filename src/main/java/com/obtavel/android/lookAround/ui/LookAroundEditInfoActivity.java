/*
 * Edits a post made of text, picked media and product items. Media arrives either in the launch
 * bundle or from the "/multi/media" picker through onActivityResult. Both paths fill the
 * three-column grid adapter the same way: a video as the first item limits the grid to one entry,
 * and any other first item allows nine. The view model keeps flags for which parts hold content,
 * updated from text, media and delete events, and exposes LiveData that the observers in
 * bindListeners turn into thumbnails, labels, status bar colour and navigation. Leaving through
 * the back key or the title button asks for confirmation whenever any part is non-empty.
 */
package com.obtavel.android.lookAround.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.lookaround.adapter.SpacingDecoration;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.LookAroundEditActivityBinding;
import com.obtavel.android.lookAround.bean.LookAroundProductItem;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.vm.LookAroundEditViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.glide_image.GlideImageLoader;
import com.obtavel.android.util.image.Utils;

import java.util.List;

@Route(path = "/look/around/edit")
public class LookAroundEditInfoActivity extends MVVMActivity<LookAroundEditViewModel, LookAroundEditActivityBinding> implements LookAroundEditViewModel.MediaEditCallback {
   /**
    * Request code passed with the "/multi/media" navigation; onActivityResult only handles results
    * that carry it.
    */
   public static final int REQUEST_PICK_MEDIA = 0X01;//相册
   /**
    * Side of one square grid cell in pixels: the screen width less dpToPx(48), split over three
    * columns. On a 1080 px screen where dpToPx(48) is 144, it is (1080 - 144) / 3 = 312. Being
    * static, it is computed once when the class is initialised, so MAppliction.getInstance() must
    * already return the application by then.
    */
   public static final int ITEM_SIZE = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(48.0F)) / 3f);
   private SwiptRecyclerViewAdapter mediaAdapter;

   private HeaderLayoutBinding titleBar;
   /**
    * Media type sent to the picker as the "chooseMode" extra; initConfig recomputes it before
    * every picker launch.
    */
   int chooseMode = PictureMimeType.ofAll();
   /**
    * Filled from the "bundle" intent extra by ARouter injection; loadResultMedia reads from it
    * without a null check, so this screen must be opened with that extra.
    */
   @Autowired
   public Bundle extraBundle;

   @Override
   protected int getLayoutId() {
      return R.layout.look_around_edit_activity;
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      // setupViews must run first because it creates mediaAdapter and titleBar, which both
      // bindListeners and loadResultMedia use.
      setupViews();
      bindListeners();
      loadResultMedia();
   }

   /**
    * Takes the "extra_result_media" list from extraBundle; a null or empty list leaves the grid
    * and the flags untouched.
    */
   private void loadResultMedia() {
      List<LocalMedia> resultMedia = extraBundle.getParcelableArrayList("extra_result_media");
      if (resultMedia != null && resultMedia.size() > 0) {
         // Only the first item's MIME type decides the mode. A video is handed to the view model
         // for compression and the grid is capped at one item; any other type allows nine.
         if (PictureMimeType.isHasVideo(resultMedia.get(0).getMimeType())) {
            viewModel.compressSelectedMedia(resultMedia.get(0));
            mediaAdapter.setSelectMax(1);
         } else {
            mediaAdapter.setSelectMax(9);
         }
         // The incoming list replaces whatever the grid held, and MEDIA_FLAG marks that media is
         // present.
         mediaAdapter.setAllList(resultMedia);
         viewModel.addFlag(LookAroundEditViewModel.MEDIA_FLAG);
      }
   }

   private void setupViews() {
      titleBar = binding.toolbarLayout;
      // The title bar's subtitle view gets an icon here and acts as the finish button in
      // bindListeners.
      titleBar.subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_finsh, 0, 0, 0);
      binding.mediaRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      binding.mediaRecyclerView.addItemDecoration(new SpacingDecoration());
      mediaAdapter = new SwiptRecyclerViewAdapter(this);
      binding.mediaRecyclerView.setAdapter(mediaAdapter);
      mediaAdapter.setImageWidthtHeightPX(ITEM_SIZE, ITEM_SIZE);
      // Registers this activity as the view model's MediaEditCallback, through which the view
      // model reads the grid's list via getMediaList.
      viewModel.setEditCallback(this);
   }

   private void initConfig() {
      // Slots left out of nine. With four images already in the grid, five more may be picked; an
      // empty grid gives nine.
      int maxSelectMum = 9 - mediaAdapter.getData().size();
      // Resets to all types, then narrows to images only when the grid already starts with a
      // non-video item, so a second pick onto existing images is limited to images. An empty grid
      // or a video first item keeps all types.
      chooseMode = PictureMimeType.ofAll();
      if (mediaAdapter.getData() != null && mediaAdapter.getData().size() > 0) {
         if (!PictureMimeType.isHasVideo(mediaAdapter.getData().get(0).getMimeType())) {
            chooseMode = PictureMimeType.ofImage();
         }
      }
      PictureSelector.create(this)
              .openGallery(chooseMode)
              .imageEngine(GlideImageLoader.getInstance())
              .setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle())
              .isWeChatStyle(true)
              .isPageStrategy(true, true)// 是否开启分页模式
              .isWithVideoImage(false)// 图片和视频是否可以同选
              .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
              .isWebp(false)// 是否显示webp图片格式
              .maxSelectNum(maxSelectMum)// 最大图片选择数量 int
              .maxSelectNum(maxSelectMum)
              .maxVideoSelectNum(1) //视频最大选择数量
              .imageSpanCount(4)// 每行显示个数 int
              .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
              .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//横屏 or 竖屏
              .selectionMode(2)// 多选 or 单选
              .videoMaxSecond(60) //  查询多少秒以内的视频
              .videoMinSecond(5)//  查询多少秒以上的视频
              .isCamera(false)// 是否显示拍照按钮
              .synOrAsy(true)//同步true或异步false 压缩
              .isCompress(true)// 是否压缩
              .compressQuality(80)// 图片压缩后输出质量 0~ 100
              .minimumCompressSize(100);// 小于多少kb的图片不压缩
   }

   /**
    * 拦截退出
    */
   private boolean interceptExit() {
      // A draft counts as non-empty when the text is non-empty, the grid holds any media, or any
      // product item is set. In that case the exit dialog is shown, and true tells the caller not
      // to finish.
      if ((!TextUtils.isEmpty(viewModel.contentText.getValue()) || (mediaAdapter.getData() != null && mediaAdapter.getData().size() > 0))
              || (viewModel.productItems.getValue() != null && viewModel.productItems.getValue().size() > 0)) {
         showExitDialog();
         return true;
      }
      // Nothing has been entered, so the caller is free to finish or pass the key on.
      return false;
   }

   private void showExitDialog() {
      new TipDialog.Builder(this)
              .setTitle("是否退出当前发布")
              .setConfirmText("确认退出")
              .setCancelText("取消")
              .setTitleColor(Color.parseColor("#222222"))
              .setListener(new TipDialogListener() {
                 @Override
                 public void onConfirm() {
                    // Only the confirm button finishes; cancel leaves the editor as it was.
                    finish();
                 }

                 @Override
                 public void onCancel() {

                 }
              }).build()
              .show();
   }

   @Override
   public List<LocalMedia> getMediaList() {
      // Returns the adapter's own data list, the one the grid draws from.
      return mediaAdapter.getData();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Picker results go through the same steps as loadResultMedia: the first item's type sets
      // the cap, the list replaces the grid, and MEDIA_FLAG is added. A null or empty selection
      // changes nothing.
      if (requestCode == REQUEST_PICK_MEDIA) {
         List<LocalMedia> selectedResult = PictureSelector.obtainMultipleResult(data);
         if (selectedResult != null && selectedResult.size() > 0) {
            if (PictureMimeType.isHasVideo(selectedResult.get(0).getMimeType())) {
               viewModel.compressSelectedMedia(selectedResult.get(0));
               mediaAdapter.setSelectMax(1);
            } else {
               mediaAdapter.setSelectMax(9);
            }
            mediaAdapter.setAllList(selectedResult);
            viewModel.addFlag(LookAroundEditViewModel.MEDIA_FLAG);
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection runs after super.onCreate and reads the "bundle" extra into extraBundle.
      ARouter.getInstance().inject(this);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // An open popup takes the back key first and is only closed. The draft check runs only when no
      // popup is showing.
      if (keyCode != KeyEvent.KEYCODE_BACK) {
         return super.onKeyDown(keyCode, event);
      }
      // A visible popup, tracked by dialogVisible, is only hidden here. Setting it to false also
      // lets its observer restore the white status bar.
      if (viewModel.dialogVisible.getValue()) {
         viewModel.dialogVisible.setValue(false);
         return true;
      }
      // interceptExit shows the confirm dialog itself when a draft exists, and returning true then
      // keeps the activity open until the user confirms.
      if (!interceptExit()) {
         return super.onKeyDown(keyCode, event);
      }
      return true;
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent must come before inject, because injection reads getIntent(). Otherwise
      // extraBundle would still hold the first launch's bundle and loadResultMedia would reload
      // the old media.
      setIntent(intent);
      ARouter.getInstance().inject(this);
      loadResultMedia();
   }

   @Override
   public void onLoadingChanged(boolean isLoading) {

   }

   public void bindListeners() {
      titleBar.subtitleText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Same draft check as the back key: an empty draft finishes at once, and a non-empty
            // one waits for the dialog.
            if (!interceptExit()) {
               finish();
            }

         }
      });

      binding.searchInput.addTextChangedListener(new LengthLimitWatcher(this, binding.searchInput, 1000));

      // Keeps CONTENT_FLAG in step with the text: null or empty text clears it, and anything else
      // sets it.
      viewModel.contentText.observe(this, new Observer<String>() {
         @Override
         public void onChanged(String s) {
            if (TextUtils.isEmpty(s)) {
               viewModel.removeFlag(LookAroundEditViewModel.CONTENT_FLAG);
            } else {
               viewModel.addFlag(LookAroundEditViewModel.CONTENT_FLAG);
            }
         }
      });

      // Each new content id opens the detail list with that id and originType 2, which the detail
      // screen stores in its pageSizeLiveData.
      viewModel.contentId.observe(this, new Observer<String>() {
         @Override
         public void onChanged(String contentId) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            bundle.putInt("originType", 2);
            ARouter.getInstance().build("/look/around/picture/detail/list")
                    .withBundle("bundle", bundle)
                    .navigation();
         }
      });

      viewModel.dialogVisible.observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean aBoolean) {
            // A shown popup dims the status bar to translucent black; hiding it returns the bar to
            // white.
            if (aBoolean) {
               setStatusBarColor(Color.parseColor("#99000000"));
            } else {
               setStatusBarColor(Color.WHITE);
            }
         }
      });

      viewModel.productItems.observe(this, new Observer<List<LookAroundProductItem>>() {
         @Override
         public void onChanged(List<LookAroundProductItem> productItems) {
            // One product shows its picture in clearIcon and hides backIcon, while two or more
            // show the first two pictures. The label then carries the count, so three products
            // give "宝贝(3)". A null or empty list hides both icons and drops the count.
            if (productItems != null && productItems.size() > 0) {
               if (productItems.size() == 1) {
                  binding.clearIcon.setVisibility(View.VISIBLE);
                  binding.backIcon.setVisibility(View.GONE);
                  Glide.with(LookAroundEditInfoActivity.this).load(productItems.get(0).getPic_url()).into(binding.clearIcon);
               } else {
                  binding.clearIcon.setVisibility(View.VISIBLE);
                  binding.backIcon.setVisibility(View.VISIBLE);
                  Glide.with(LookAroundEditInfoActivity.this).load(productItems.get(0).getPic_url()).into(binding.clearIcon);
                  Glide.with(LookAroundEditInfoActivity.this).load(productItems.get(1).getPic_url()).into(binding.backIcon);
               }
               viewModel.actionText.setValue("宝贝(" + productItems.size() + ")");
            } else {
               binding.clearIcon.setVisibility(View.GONE);
               binding.backIcon.setVisibility(View.GONE);
               viewModel.actionText.setValue("宝贝");
            }
         }
      });

      viewModel.selectedMedia.observe(this, new Observer<LocalMedia>() {
         @Override
         public void onChanged(LocalMedia localMedia) {
            // Applies only when the grid starts with a video. The upload URL from the compressed
            // result is copied onto that first item when its path matches, so the list the view
            // model reads through getMediaList carries it.
            if (mediaAdapter.getData().size() > 0 && PictureMimeType.isHasVideo(mediaAdapter.getData().get(0).getMimeType())) {
               LocalMedia media = mediaAdapter.getData().get(0);
               if (media.getPath().equals(localMedia.getPath())) {
                  media.setUploadUrl(localMedia.getUploadUrl());
               }
            }
         }
      });

      mediaAdapter.setOnAddPicClickListener(new SwiptRecyclerViewAdapter.onAddPicClickListener() {
         @Override
         public void onAddPicClick() {
            // initConfig runs first so that chooseMode reflects the grid's current content before
            // it is sent as an extra. The request code routes the picked media back to
            // onActivityResult.
            initConfig();
            ARouter.getInstance().build("/multi/media")
                    .withInt("chooseMode", chooseMode)
                    .navigation(LookAroundEditInfoActivity.this, REQUEST_PICK_MEDIA);
         }
      });


      mediaAdapter.setOnItemClickListener((view, position) -> {
      });

      mediaAdapter.setOnItemDeleteClick(new OnItemDeleteClick() {
         @Override
         public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View view) {
            // The count is checked after the delete callback fires; MEDIA_FLAG is cleared only
            // when no item is left, so deleting one of several keeps it.
            if (mediaAdapter.getData().size() == 0) {
               viewModel.removeFlag(LookAroundEditViewModel.MEDIA_FLAG);
            }
         }
      });


      mediaAdapter.setItemLongClickListener(new OnItemLongClickListener() {
         @Override
         public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View itemView) {
            int itemCount = mediaAdapter.getData().size();
            // With exactly 9 items, the holder at the last layout position is not handed to
            // mItemTouchHelper.startDrag. Every other holder, and every holder when the count is not 9, is
            // passed on.
            if (itemCount != 9) {
               binding.mediaRecyclerView.mItemTouchHelper.startDrag(holder);
            } else {
               if (holder.getLayoutPosition() != itemCount - 1) {
                  binding.mediaRecyclerView.mItemTouchHelper.startDrag(holder);
               }
            }
         }
      });

      binding.mediaRecyclerView.initInfo();


   }
}
