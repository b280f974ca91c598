/*
 * Shows a paged list of picture content entries opened for one content id, loading further pages
 * when the list reaches its bottom. The view model supplies pages, footer state and refresh
 * completion as LiveData, and each page is appended to the adapter and reported for statistics on
 * a worker thread. Share requests, product lists and comment pairs arrive as EventBus events
 * between onCreate and onDestroy. They open the share flow or the product and comment overlays,
 * and the overlays dim the status bar. A key press first closes any open overlay before normal
 * handling.
 */
package com.obtavel.android.lookAround.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.lookaround.adapter.LookAroundPictureDetailAdapter;
import com.obtavel.android.event.sticky.FlagHolder;
import com.obtavel.android.event.sticky.GoodsListHolder;
import com.obtavel.android.event.sticky.ShareConstructorHolder;
import com.obtavel.android.event.sticky.StringPair;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.LookAroundPictureDetailBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.csg.ContentEventTracker;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ThreadPoolManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/look/around/picture/detail/list")
public class LookAroundPictureDetailActivity extends MVVMActivity<LookAroundPictureDetailViewModel, LookAroundPictureDetailBinding> {

   /**
    * Wraps detailAdapter; it is the adapter set on the recycler view and the one that takes item
    * clicks.
    */
   private LRecyclerViewAdapter lRecyclerAdapter;
   /**
    * Holds the picture items, to which each loaded page is appended.
    */
   private LookAroundPictureDetailAdapter detailAdapter;
   private HeaderLayoutBinding titleBar;

   /**
    * Filled from the "bundle" intent extra by ARouter injection and may be null, which initView
    * allows for.
    */
   @Autowired
   public Bundle extraBundle;


   @Override
   protected int getLayoutId() {
      return R.layout.look_around_picture_detail_layout;
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      if (extraBundle != null) {
         // The content id is kept so reportContentStatistics can skip the entry it belongs to.
         // originType goes into pageSizeLiveData and defaults to 1, while the edit screen sends 2.
         viewModel.contentIdLiveData.setValue(extraBundle.getString("contentId"));
         viewModel.pageSizeLiveData.setValue(extraBundle.getInt("originType", 1));
      }
      // The header binding is reached through the field named footerBinding;
      // executePendingBindings applies the new subtitle at once.
      titleBar = binding.footerBinding;
      titleBar.subtitleText.setText("精选推荐");
      titleBar.executePendingBindings();
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      // Pull-to-refresh is off, which matches the empty onRefresh, so only reaching the bottom
      // loads more.
      binding.recyclerView.setPullRefreshEnabled(false);
      detailAdapter = new LookAroundPictureDetailAdapter(this);
      lRecyclerAdapter = new LRecyclerViewAdapter(this, detailAdapter);
      binding.recyclerView.setAdapter(lRecyclerAdapter);
      initListeners();
      // Listeners and observers are attached before the first page is requested with
      // RefreshType.DEFAULT.
      viewModel.loadPictures(RefreshType.DEFAULT);
   }

   private void initListeners() {
      titleBar.subtitleText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });

      viewModel.refreshComplete.observe(this, new Observer<Void>() {
         @Override
         public void onChanged(Void aVoid) {
            binding.recyclerView.refreshComplete();
         }
      });

      viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
         @Override
         public void onChanged(LoadingFooter.State state) {
            // The footer state is also read back in onBottom to decide whether to load another
            // page.
            viewModel.setFooterViewState(binding.recyclerView, state);
         }
      });

      viewModel.pictureListLiveData.observe(this, new Observer<List>() {
         @Override
         public void onChanged(List list) {
            // Pages are appended rather than replacing earlier ones, and the same list is then
            // passed on for statistics.
            detailAdapter.appendData(list);
            reportContentStatistics(list);
         }
      });

      lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
         @Override
         public void onItemLongClick(View view, int i) {

         }

         @Override
         public void onItemClick(View view, int i) {

         }
      });

      binding.recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {

         @Override
         public void onScrolled(int dx, int dy) {
         }

         @Override
         public boolean onHeaderStartPullDown() {
            return false;
         }

         @Override
         public void onScrollUp() {

         }

         @Override
         public void onScrollDown() {

         }

         @Override
         public void onBottom() {
            // Paging stops while a load is running or after the end has been reached, so repeated
            // bottom events request no duplicate page and no page past the end. Any other state,
            // including no value yet, loads the next page with RefreshType.UP.
            LoadingFooter.State state = viewModel.loadStatus.getValue();
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
               return;
            }
            viewModel.loadPictures(RefreshType.UP);
         }


         @Override
         public void onRefresh() {
         }
      });
   }

   /**
    * Returns true only when the constructor and its normal model pass ShareChecks.checkNotNull; a
    * ShareException is printed and turned into false.
    */
   private boolean prepareShare(ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor) {
      boolean check;
      try {
         ShareChecks.checkNotNull(shareConstructor);
         ShareChecks.checkNotNull(shareConstructor.getNormalModel());
         check = true;
      } catch (ShareException e) {
         e.printStackTrace();
         check = false;
      }
      return check;
   }

   private void startShare(ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor) {
      // A failed check shows the um_share_toast message and stops.
      if (!prepareShare(shareConstructor)) {
         Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
         return;
      }
      String title = shareConstructor.getNormalModel().getTitle();
      // The share text is also taken from the title, so it is empty exactly when the title is.
      String text = shareConstructor.getNormalModel().getTitle();
      String webUrl = shareConstructor.getNormalModel().getUrl();
      String imageUrl = shareConstructor.getNormalModel().getImageUrl();
      // Sharing also needs an activity that is not finishing, plus a non-empty image URL, title
      // and web URL; otherwise the same toast is shown.
      if (isFinishing() || TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(title)
              || TextUtils.isEmpty(webUrl) || TextUtils.isEmpty(text)) {
         Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
         return;
      }
      ShareLauncher.create(this)
              .setNormalModeSetter(new ShareModeListener() {
                 @Override
                 public void shareMode(ShareMode mode) {
                 }
              })
              .setShareConfig(shareConstructor)
              .setShareListener(new ShareListener<ShareType, ShareResult>() {
                 @Override
                 public void start(ShareType placeType) {
                 }

                 @Override
                 public void share(ShareResult result) {
                    // Each result is shown through ShareResultNotifier.
                    ShareResultNotifier.showShareResult(result);
                    if (result != null && result.getShareType() != null) {
                       ShareEvents.getShareChannelName(result.getShareType());
                    }
                 }
              })
              .shareByConfig();
   }

   /**
    * EventBus handlers run on the main thread, so they may touch views. They receive events only
    * between register in onCreate and unregister in onDestroy.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void showShare(ShareConstructorHolder shareConstructorHolder) {
      startShare(shareConstructorHolder.getShareConstructor());
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void floatShow(FlagHolder flagHolder) {
      // Only an unchecked flag restores the white status bar; a checked one leaves the colour as
      // it is.
      if (!flagHolder.isChecked()) {
         setStatusBarColor(Color.WHITE);
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void showProductList(GoodsListHolder goodsListHolder) {
      List<LookAroundPictureItem.GoodsListDTO> productList = goodsListHolder.getGoodsList();
      // A null or empty goods list is ignored; otherwise the status bar is dimmed and the product
      // overlay opens with the list.
      if (productList != null && productList.size() > 0) {
         setStatusBarColor(Color.parseColor("#99000000"));
         binding.productListView.showProducts(this, goodsListHolder.getGoodsList());
      }
   }


   @Subscribe(threadMode = ThreadMode.MAIN)
   public void comment(StringPair stringPair) {
      // The pair's first and second values are handed to the comment overlay after the status bar
      // is dimmed.
      setStatusBarColor(Color.parseColor("#99000000"));
      binding.commentView.showComment(this, stringPair.getFirst(), stringPair.getSecond());
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result is passed on to the comment view, whatever its request code.
      binding.commentView.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registration comes before injection, and both follow super.onCreate.
      EventBus.getDefault().register(this);
      ARouter.getInstance().inject(this);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // For any key, the checks run in order. An open product list is closed first, then the
      // comment view may consume the key itself, then a comment view that is still shown is
      // closed. Only when none of these applies does the default handling run.
      if (binding.productListView.isShown()) {
         binding.productListView.close();
         return true;
      } else if (binding.commentView.onBackPressed()) {
         return true;
      } else if (binding.commentView.isShown()) {
         binding.commentView.close();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   public void reportContentStatistics(final List items) {
      // Null or empty pages are not reported.
      if (items == null || items.size() == 0) {
         return;
      }
      // Reporting runs on a ThreadPoolManager worker instead of the calling thread.
      ThreadPoolManager.getInstance().execute(new Runnable() {

         @Override
         public void run() {
            for (int i = 0; i < items.size(); i++) {
               // A failed cast or report is swallowed for that item alone, so the loop continues
               // with the next one.
               try {
                  LookAroundPictureItem item = (LookAroundPictureItem) items.get(i);
                  // Reports a click with opemTime for every item except one whose content id
                  // equals the opened one. With opened id "A" and items A, B and C, only B and C
                  // are reported; with no opened id, every item is reported.
                  if (viewModel.contentIdLiveData.getValue() == null || !viewModel.contentIdLiveData.getValue().equals(((LookAroundPictureItem) item).getContentId())) {
                     ContentEventTracker.reportContentClick(opemTime, ((LookAroundPictureItem) item).getContentId());
                  }
               } catch (Exception e) {
               }
            }
         }
      });
   }
}
