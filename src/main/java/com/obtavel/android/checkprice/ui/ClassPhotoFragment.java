/*
 * Shows a product's photos grouped by class in a vertical list, with a horizontal tab bar kept in
 * step with it. initView reads the product, type and more-product flag from the arguments,
 * initListener builds the list and adapter from them, and initData wires up the tab bar and scroll
 * listener, so they must run in that order. loadData3 asks the presenter for the photos, and
 * results come back through showClassPhotos, showClassTabs and showShopItem. Tab index and list
 * position match: a tab tap scrolls the list, scrolling moves the selected tab, and each change is
 * reported as an analytics event.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.PhotoClassAdapter;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.ClassTabItem;
import com.obtavel.android.checkprice.model.PriceClassPhotoModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.ui.view.ClassPhotoHorizontalNavigationBar;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.product.contract.PriceClassPhotoContract;
import com.obtavel.android.checkprice.presenter2.PriceClassPhotoPresenter;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PicEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.HorizontalNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ClassPhotoFragment extends ProductBaseFragment<PriceClassPhotoPresenter, PriceClassPhotoModel> implements View.OnClickListener, PriceClassPhotoContract.PriceClassPhotoView {

    private PhotoClassAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<ClassPhoto> photos;
    private String type;
    private ClassPhotoHorizontalNavigationBar navBar;
    /**
     * Last first-fully-visible position seen by onScrolled, so a tab change is reported only when
     * it differs.
     */
    private int currentChannel;
    private ProductPlain product = null;
    private String proId;
    private String seriesId;
    private String subcateId;
    private String filterKey;
    private boolean moreProduct;
    /**
     * Set when a target lies below the visible range; the next scroll-state change uses it and
     * pendingPosition to align that item to the top.
     */
    private boolean pendingScroll;
    private int pendingPosition;
    /**
     * Sum of every vertical dy since creation, used to derive page.
     */
    protected int scrollOffset = 0;
    private int page = 1;
    /**
     * Brings position to the top of the list in one of three ways. For example, with items 3 to 7
     * visible, 2 scrolls directly, 5 scrolls by the top of its child, and 10 first scrolls into
     * view and then queues a second pass.
     */
    private void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // Child indexes count from the first visible item, so 5 - 3 = 2. That child's top is
            // its distance from the list top, so scrolling by it puts the item at the top.
            int top = recyclerView.getChildAt(position - firstVisibleItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // the target is below the visible range; finish the scroll once the list settles
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
    }

    private void reportTabClick(int index){
        ZolEventReporter.sendFromToEventWithExtra(PicEvents.picListFromEvent("bottom_tab", "pic_cate_local_" + (index + 1)).setAction("click").setType("navigate").setStartTime(resumeTime).build(),
                null, PicEvents.buildPicSubcateJson(product, moreProduct));
    }

    @Override
    public void loadData3() {
        // Does nothing until the presenter, type and product id exist. The series id is sent only
        // for more-product pages.
        if(presenter != null && StringUtils.isNotBlank(type) && StringUtils.isNotBlank(proId)) {
            presenter.loadClassPhotos(type, proId, subcateId, moreProduct ? seriesId : null, filterKey, true);
        }
    }

    @Override
    public void showShopItem(ShopItem shopItem) {
        adapter.setShopItem(shopItem);
    }

    @Override
    public void showClassPhotos(List<ClassPhoto> classPhotos) {
        // Null means the load failed and shows the error state. Empty shows no-content and leaves
        // the adapter's old data in place.
        if(classPhotos != null) {
            if(classPhotos.size() > 0) {
                photos = classPhotos;
                adapter.setClassPhotos(photos);
            } else {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            }
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void initView() {
        if(getArguments() != null) {
            // Falls back to type "1" when the argument is absent.
            type = getArguments().getString("type", "1");
            product = getArguments().getParcelable("intent_extra_data");
            moreProduct = getArguments().getBoolean("intent_extra_data_ismore_product", false);
            if(product != null) {
                proId = product.getProID();
                seriesId = product.getSeriesID();
                subcateId = product.getSubcateID();
            }
        }
    }

    @Override
    public void initListener() {
        View mContentView = getContentView();
        if (mContentView == null) {
            return;
        }

        statusView = mContentView.findViewById(R.id.dataStatusView);
        // Takes photos as it stands here. Real data arrives later through setClassPhotos.
        adapter = new PhotoClassAdapter(product, moreProduct, type, photos);
        recyclerView = mContentView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        navBar = mContentView.findViewById(R.id.myHorizontalNavigationBar);
        navBar.setChannelSplit(true);
    }

    @Override
    public void initData() {
        // Tapping the error or no-content view retries through onClick and loadData3.
        statusView.setOnClickListener(this);
        navBar.setChannelSelectListener(new HorizontalNavigationBar.ChannelSelectListener() {
            @Override
            public void onChannelSelected(int pos) {
                scrollToItem(layoutManager, recyclerView, pos);
                reportTabClick(pos);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is cleared before the call because scrollToItem may set it again.
                // Clearing it afterwards would drop that new request.
                if (pendingScroll) {
                    pendingScroll = false;
                    scrollToItem(layoutManager, recyclerView, pendingPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The first fully visible item decides which tab is selected.
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if(currentChannel != firstCompletelyVisibleItemPosition) {
                        navBar.setCurrentChannelItem(firstCompletelyVisibleItemPosition);
                        reportTabClick(firstCompletelyVisibleItemPosition);
                    }
                    currentChannel = firstCompletelyVisibleItemPosition;
                    scrollOffset += dy;
                    // The height is read on the first scroll, once layout has given the list a
                    // size.
                    if(recyclerHeight == 0){
                        recyclerHeight = ClassPhotoFragment.this.recyclerView.getHeight();
                    }
                    // With a height of 1000 and an offset of 2500, page = 2 + 1 = 3. While the
                    // height is zero the division throws, the catch swallows it, and page keeps
                    // its old value.
                    page = scrollOffset/recyclerHeight + 1;

                } catch (Exception e) {
                }
            }
        });
    }
	private int recyclerHeight;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dataStatusView:
                loadData3();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.price_class_photo_all_layout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page reports a close event with the same product data that tab clicks send.
        ZolEventReporter.sendFromToEventWithExtra(PicEvents.picListFromEvent("back", "").setAction("click").setType("close").setStartTime(resumeTime).build()
                , null, PicEvents.buildPicSubcateJson(product, moreProduct));
    }

    @Override
    public void showClassTabs(List<ClassTabItem> classTabItems) {
        if (classTabItems != null && classTabItems.size() > 0) {
            // The cast needs the presenter to pass an ArrayList. The first tab is then selected to
            // match the list's starting position.
            navBar.setItems((ArrayList<ClassTabItem>) classTabItems);
            navBar.setCurrentChannelItem(0);
        }
    }
}
