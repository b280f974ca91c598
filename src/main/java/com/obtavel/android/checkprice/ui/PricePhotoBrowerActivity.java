/*
 * Shows one photo category of a product as a grid of thumbnails and opens a full-size picture tour
 * when a cell is tapped. The presenter fetches the categories, and showClassPhotos uses only the
 * first one: it fills photoItems for the adapter and builds imageInfos for the tour. Thumbnails
 * are not loaded while the grid is scrolling. The scroll listener clears imagesEnabled so cells
 * get a placeholder, and when scrolling stops it reloads the visible cells from URLs stored in
 * their view tags. Statistics are sent on pause and on each tap, and the screen closes itself on
 * certain EventBus actions or a title tap.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.PicScrollActionEvent;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.ClassTabItem;
import com.obtavel.android.checkprice.model.PhotoItem;
import com.obtavel.android.checkprice.model.PriceClassPhotoModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.product.contract.PriceClassPhotoContract;
import com.obtavel.android.checkprice.presenter2.PriceClassPhotoPresenter;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.page.PicEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 详情页大图相册
 *
 */
public class PricePhotoBrowerActivity extends ProductBaseActivity<PriceClassPhotoPresenter, PriceClassPhotoModel>
        implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        PriceClassPhotoContract.PriceClassPhotoView {
    /**
     * Read from the intent; loadData needs it non-null with a non-blank product id, and
     * buildStatJson dereferences it without a null check.
     */
    private ProductPlain productInfo = null;
    private GridView gridView;
    private DataStatusView statusView2;
    private TextView titleView;
    /**
     * Read by getView for every cell bound, and flipped only by onScrollStateChanged: false during
     * touch-scroll or fling, true again when idle.
     */
    private boolean imagesEnabled = true; //滑动停止时才加载图片
    /**
     * The adapter reads this field directly, so the grid reports zero cells until showClassPhotos
     * assigns it.
     */
    private List<PhotoItem> photoItems;
    private ClassPhoto currentClassPhoto; //当前个分类
    /**
     * Built from photoItems but skipping null items, so it can be shorter than the grid when the
     * server list holds nulls.
     */
    private List<ImageInfo> imageInfos;
    /**
     * Chooses between the series id and the product id in buildStatJson.
     */
    private boolean isSeriesProduct; //是否系列标签进入
    private String type = "1"; //标签标识
    private String classId; //图库分类标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        setContentView(R.layout.price_photo_brower);
        productInfo = getIntent().getParcelableExtra("intent_extra_data");
        isSeriesProduct = getIntent().getBooleanExtra("intent_extra_data_ismore_product",false);
        // A missing extra keeps the default "1", so loadData still has a type to request.
        String typeExtra = getIntent().getStringExtra("type");
        if (typeExtra != null) {
            type = typeExtra;
        }
        classId = getIntent().getStringExtra("classId");
        gridView =  findViewById(R.id.price_photo_browser_gridview);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        statusView2 = findViewById(R.id.data_status);
        statusView2.setOnClickListener(this);
        titleView = findViewById(R.id.title);
        titleView.setOnClickListener(this);
        MAppliction.getInstance().attachSwipeBack(this);
        // Runs after all views are bound, because showClassPhotos and the retry path write to
        // statusView2, titleView and gridView.
        loadData();
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the extra payload for statistics; for example classId "7", picId "3" and a URL give
     * from_subcate_id, either from_series_pro_id or from_pro_id, then from_pic_cate_id "7",
     * from_pic_id "3" and from_url_link.
     */
    private JSONObject buildStatJson(String picCateId,String picId,String urlLink){
        JSONObject from_ext = new JSONObject();
        try
        {
            from_ext.put("from_subcate_id",productInfo.getSubcateID());

            if(isSeriesProduct)
            {
                from_ext.put("from_series_pro_id",productInfo.getSeriesID());
            }
            else{
                from_ext.put("from_pro_id",productInfo.getProID());
            }
            from_ext.put("from_pic_cate_id",picCateId);
            from_ext.put("from_pic_id",picId);
            // Keys are put in order, so a failure partway returns the object with only the keys
            // added so far.
            if(!TextUtils.isEmpty(urlLink)) {
                from_ext.put("from_url_link",urlLink);
            }
        }
        catch (Exception e)
        {}
        return from_ext;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The start time comes from the inherited opemTime field.
        ZOLFromEvent zolFromEvent = PicEvents.picTypeListFromEvent("back", "")
                .setActionType("click")
                .setEventType("pagefunction")
                .setStartTime(opemTime)
                .build();
        // Sent each time the activity pauses, with no target event and only the category id filled
        // in.
        ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, buildStatJson(classId,"",""));
    }

    /**
     * Delivered on the main thread, so finish is called safely; any other action string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicScrollAction(PicScrollActionEvent event) {
        if ("product_detail_switch_buy".equals(event.getAction()) ||
                "product_detail_switch_detailTab".equals(event.getAction())) {
            finish();
        }
    }

    public void loadData(){
        // When any check fails nothing is requested and the status view keeps whatever state it
        // had, including LOADING after a retry tap.
        if(presenter!=null && productInfo!=null && StringUtils.isNotBlank(type) && StringUtils.isNotBlank(productInfo.getProID())){
            presenter.loadClassPhotos(type, productInfo.getProID(), productInfo.getSubcateID(), productInfo.getSeriesID(), classId,false);
        }
    }

    /**
     * 填充数据
     */
    @Override
    public void showClassPhotos(List<ClassPhoto> list) {
        // Only the first category is shown; a null or empty list, or a null first entry, switches
        // the status view to ERROR so a tap can retry.
        if(list!=null&&list.size()>0){
            currentClassPhoto=list.get(0);
            if (currentClassPhoto != null) {
                statusView2.setVisibility(View.GONE);
                titleView.setText(currentClassPhoto.getName());
                photoItems=currentClassPhoto.getList();
                // A fresh adapter per result resets the grid to the new photoItems.
                PhotoGridAdapter adapter =new PhotoGridAdapter();
                gridView.setAdapter(adapter);
                if (photoItems != null)
                {
                    // Rebuilt on every result so tapping always opens the pictures of the category
                    // now shown.
                    imageInfos = new ArrayList<ImageInfo>();
                    for (int i = 0; i < photoItems.size(); i++)
                    {
                        PhotoItem item = photoItems.get(i);
                        if(item!=null)
                        {
                            imageInfos.add(new ImageInfo(item.getBigPic(), item.getOriginalPic()));
                        }
                    }
                }
            } else {
                statusView2.setStatus(DataStatusView.Status.ERROR);
                //填充一个错误的页面，出现重试
            }
        }else{
            statusView2.setStatus(DataStatusView.Status.ERROR);
            //填充一个错误的页面，出现重试
        }
    }


    /**
     * 点击事件
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                // Retry works only from ERROR, and the status is set to LOADING first so repeated
                // taps while loading do nothing.
                if (statusView2.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    statusView2.setStatus(DataStatusView.Status.LOADING);
                    loadData();
                }
                break;
            case R.id.title:
                this.finish();
                overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
                break;
        }
    }

    /**
     * 填充数据
     *
     */
    class PhotoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (photoItems == null)
                return 0;
            else
                return photoItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoItemHolder holder;
            // Recycled cells keep their holder in the default tag, so inflation and view lookups
            // happen once per cell view.
            if (convertView != null) {
                holder = (PhotoItemHolder) convertView.getTag();
            } else {
                holder = new PhotoItemHolder();
                convertView = LayoutInflater.from(PricePhotoBrowerActivity.this).inflate(R.layout.price_photo_brower_item, parent, false);
                holder.image = convertView.findViewById(R.id.price_photo_browser_item_img);
                holder.layout = convertView.findViewById(R.id.price_photo_browser_item_layout);
                // Keyed tags let loadVisibleImages find each cell's ImageView, and later its URL,
                // without the holder.
                convertView.setTag(R.string.tag_view_key, holder.image);
                convertView.setTag(holder);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every cell gets a 30-pixel top margin, and only the last also gets a bottom one;
            // with 10 photos, position 9 gets both.
            if (position == photoItems.size() - 1) {
                layoutParams.topMargin = 30;
                layoutParams.bottomMargin = 30;
            } else {
                layoutParams.topMargin = 30;
            }
            holder.layout.setLayoutParams(layoutParams);
            PhotoItem photoItem = photoItems.get(position);
            // A null item gives a null URL, which loadVisibleImages later skips when scrolling
            // stops.
            String smallPic = photoItem != null ? photoItem.getSmallPic() : null;
            if (imagesEnabled) {
                Glide.with(PricePhotoBrowerActivity.this)
                        .load(smallPic)
                        .placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder)
                        .override(200, 155)
                        .dontAnimate()
                        .into(holder.image);
            } else {
                // Clearing the bitmap first drops any image a recycled cell still shows before the
                // scroll placeholder is set.
                holder.image.setImageBitmap(null);
                holder.image.setImageResource(R.drawable.pdplaceholder);
            }
            // The URL is stored even when loading is deferred, so the idle pass can fetch it for
            // this cell.
            convertView.setTag(R.string.tag_value_key, smallPic);
            return convertView;
        }
    }

    /**
     * 点击大图
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the grid position as an index into imageInfos.
        PicTourLauncher.startPicTour((ArrayList<ImageInfo>) imageInfos, 1, String.valueOf(position), PricePhotoBrowerActivity.this);

        // The event label counts from one while from_pic_id counts from zero; tapping position 0
        // gives "pic_cate_local_1" and picId "0".
        ZOLFromEvent zolFromEvent=PicEvents.picTypeListFromEvent("full_size", "pic_cate_local_" + (position+1))
                .setStartTime(opemTime)
                .build();

        ImageInfo info = imageInfos.get(position);
        if (info != null)
            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent,
                    PresetEvents.pictureViewToEvent(), buildStatJson(classId,""+position,info.getUrl()));
    }

    /**
     * 网格单元视图缓存
     */
    static class PhotoItemHolder {
        ImageView image;
        LinearLayout layout;
    }

    /**
     * 滑动大图
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // TOUCH_SCROLL falls through into FLING, and both leave imagesEnabled false until the next
        // IDLE state.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                imagesEnabled = true;
                // Needed because the cells bound during the scroll only got a placeholder, and the
                // adapter is not notified to rebind them.
                loadVisibleImages();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                imagesEnabled = false;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                imagesEnabled = false;
            default:
                break;
        }
    }

    private void loadVisibleImages() {
        // Child views are indexed from the first visible position; with first visible 12, position
        // 14 is child 2.
        int start = gridView.getFirstVisiblePosition();
        for (int i = start, j = gridView.getLastVisiblePosition(); i <= j; i++) {
            View view = gridView.getChildAt(i - start);
            if (view != null) {
                ImageView imageView = (ImageView) view.getTag(R.string.tag_view_key);
                String url = (String) view.getTag(R.string.tag_value_key);
                // Cells whose tagged URL is null keep their placeholder.
                if (imageView != null && url != null) {
                    Glide.with(this)
                            .load(url)
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .dontAnimate()
                            .override(200, 155)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Category tabs are not used on this screen, so the contract callback is left empty.
     */
    @Override
    public void showClassTabs(List<ClassTabItem> list) {

    }

    /**
     * Shop data is not shown here either.
     */
    @Override
    public void showShopItem(ShopItem item) {

    }
}
