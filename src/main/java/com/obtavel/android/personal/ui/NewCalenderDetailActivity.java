/*
 * Shows one calendar event's detail: an inflated header with name, date, place and an optional
 * image, followed by a list of related news rows, plus a reserve button that tracks the event's
 * reservation status. initListener sets the layout, builds the header and list adapters and reads
 * the event id and title from the launching intent. loadData3 needs those fields, because it
 * passes eventId to the presenter, touches orderView and creates the LiveSubscribeUtil for the
 * event. The presenter answers through showDetail and showDetailExtra, while status changes arrive
 * as EventBus messages that all go through updateOrderButton. The EventBus registration from
 * initListener is undone in onDestroy, which also cancels the util's pending requests.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.mvp.contract.NewsDetailContract;
import com.obtavel.android.calender.presenter.NewsDetailPresenter;
import com.obtavel.android.checkprice.model.ProductLiveMessage;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductReserveMessage;
import com.obtavel.android.checkprice.model.ProductSaleMessage;
import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.bean.NewsDetail;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.model.NewCalenderDetailModel;
import com.obtavel.android.personal.mvpframe.NewCalenderBaseActivity;
import com.obtavel.android.renew.news.adapter.NewsListAdapter;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.statistics.newproduct.NewProductEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCalenderDetailActivity extends NewCalenderBaseActivity<NewsDetailPresenter, NewCalenderDetailModel> implements NewsDetailContract.NewsDetailView, View.OnClickListener {


    public static final String TAG = "NewCalenderDetailActivity";


    /**
     * Intent extra keys read in initListener; whoever launches this screen must put the event id
     * and title under these names.
     */
    public static final String EXTRA_EVENT_ID = "EVENT_ID";
    public static final String EXTRA_EVENT_TITLE = "EVENT_TITLE";
    private String eventId;
    private String eventTitle;
    /**
     * Null until the first loadData3 call and replaced by a new instance on every call, including
     * retries from the error view; onActivityResult and onDestroy check it for null.
     */
    private LiveSubscribeUtil liveSubscribeUtil;
    private LRecyclerView recyclerView;
    private LinearLayout headerContainer;
    private NewsListAdapter adapter;
    public DataStatusView dataStatusView;
    /**
     * Wraps adapter so the list can carry the header container; item clicks are registered on this
     * wrapper in initData and resolved through getInnerAdapter.
     */
    protected LRecyclerViewAdapter wrapperAdapter;
    private TextView titleView, nameView, dateView, placeView,pushView, orderView;
    private ImageView productImage;
    /**
     * Last status stored by updateOrderButton. It stays null until a status arrives, and in that
     * case onClick falls through to its last branch.
     */
    private String orderStatus;

    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadDetail(eventId);
            // The util is built with the id and title read from the intent, so a missing extra
            // passes null through to it.
            liveSubscribeUtil = new LiveSubscribeUtil(this, eventId, eventTitle);
            if (!TextUtils.isEmpty(eventId)) {
                if (LiveSubscribeUtil.isShowNotReserveButton()) {
                    orderView.setVisibility(View.VISIBLE);
                } else {
                    orderView.setVisibility(View.GONE);
                }
                orderView.setText(getString(R.string.new_calender_item_order));
                // The status query only runs when a session id is stored; without one the button
                // keeps the default order label and orderStatus stays null.
                if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                    liveSubscribeUtil.checkReserveStatus();
                }
            }else {
                orderView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        // The content view is set here rather than in initView, so initData and loadData3 rely on
        // this method having assigned every view they use.
        setContentView(R.layout.new_calender_detail_activity);
        // Paired with unregister in onDestroy; without it none of the three @Subscribe handlers
        // receive messages.
        EventBus.getDefault().register(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        dataStatusView = findViewById(R.id.data_status);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The header is wrapped in a full-width vertical container that is only added to the list
        // in showDetail, so the header stays off screen until detail data arrives.
        headerContainer = new LinearLayout(this);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(layoutParams);
        View headerView = getLayoutInflater().inflate(R.layout.new_calender_detail_view, null, false);
        headerContainer.addView(headerView);
        adapter = new NewsListAdapter(this, "-1");
        wrapperAdapter = new LRecyclerViewAdapter(this, adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // titleView belongs to the activity layout, but the other views must be looked up on
        // headerView because the header is not yet attached to the window.
        titleView = findViewById(R.id.tv_title);
        productImage = headerView.findViewById(R.id.new_product_img);
        nameView = headerView.findViewById(R.id.new_text_name);
        dateView = headerView.findViewById(R.id.new_calender_new_date);
        placeView = headerView.findViewById(R.id.new_calender_new_place);
        orderView = headerView.findViewById(R.id.new_calender_order);
        pushView = headerView.findViewById(R.id.new_calender_push);
        MAppliction.getInstance().attachSwipeBack(this);
        Intent intent = getIntent();
        // With no intent or no extras, eventId stays null and loadData3 hides the reserve button.
        if (intent!=null){
            eventId = intent.getStringExtra(EXTRA_EVENT_ID);
            eventTitle = intent.getStringExtra(EXTRA_EVENT_TITLE);
        }

    }


    @Override
    public void showDetail(NewsDetail detail) {
        // A null detail leaves the status view and the list untouched, so whatever was showing
        // before stays.
        if (detail != null) {
            dataStatusView.setVisibility(View.GONE);
            bindDetail(detail);
            // The header only reaches the screen through the list. When newlist is null or empty,
            // the RecyclerView is still shown so the event header and reserve button stay visible.
            if (detail.getNewlist() != null && detail.getNewlist().size() != 0) {
                adapter.setNewsList((ArrayList<NewsItem>) detail.getNewlist());
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                AdapterPositionHelper.addHeader(recyclerView, headerContainer);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                AdapterPositionHelper.addHeader(recyclerView, headerContainer);
            }
        }
    }


    @Override
    public void initData() {
        // Pull-to-refresh is off; the only reload path is tapping the status view while it shows
        // ERROR.
        recyclerView.setPullRefreshEnabled(false);
        orderView.setOnClickListener(this);
        pushView.setOnClickListener(this);
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is passed unchanged to getItem on the inner NewsListAdapter;
                // a null item ends the click.
                RecyclerView.Adapter adapter = wrapperAdapter.getInnerAdapter();
                if (adapter != null && adapter instanceof NewsListAdapter) {
                    NewsItem item = ((NewsListAdapter) adapter).getItem(position);
                    if (item == null) {
                        return;
                    }
                    // Rows are routed by getCommentCount: 35 opens product detail with the author
                    // field as product id, 5 opens the live news screen with several item fields
                    // as extras, and any other value goes to NewsNavigator.openArticle.
                    if (item.getCommentCount() == 35) {
                        ProductPlain p = new ProductPlain();
                        p.setProID(item.getAuthor());
                        // The subcategory comes from a freshly built ProductPlain on which only
                        // the product id was set.
                        ProductDetailNewActivity.launch(NewCalenderDetailActivity.this, "新品详情页", p.getProID(),
                                p.getSubcateID(), "");
                    } else if (item.getCommentCount() == 5) {
                        Intent intent = new Intent(NewCalenderDetailActivity.this, NewsLiveDetailActivity.class);
                        intent.putExtra("articleID", item.getAuthor());
                        intent.putExtra("articleTitle", item.getNewsId());
                        intent.putExtra("type", "" + item.getCommentCount());
                        intent.putExtra("content_url", item.getTitle());
                        intent.putExtra("sourcePage", "新品详情页");
                        startActivity(intent);
                    } else {
                        NewsNavigator.openArticle(NewCalenderDetailActivity.this, item);
                    }


                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored unless the status view is in its ERROR state, so a loading or
                // empty view does not trigger a reload.
                if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData3();
                }
            }
        });
    }

    /**
     * Fills the header text fields. The image only appears when its source is non-empty, sized to
     * AppPaths.counter wide and a third of that tall, for example 1080 wide gives 360 tall. When
     * photo display is disabled, a fixed drawable replaces the network load.
     */
    private void bindDetail(NewsDetail item) {
        nameView.setText(item.getStitle());
        dateView.setText(item.getSdate());
        placeView.setText(item.getSaddress());
        if (!TextUtils.isEmpty(item.getImgSrc())) {
            productImage.setVisibility(View.VISIBLE);
            // The cast requires the image's parent in the header layout to be a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productImage.getLayoutParams();
            layoutParams.width = AppPaths.counter;
            layoutParams.height = AppPaths.counter / 3;
            productImage.setLayoutParams(layoutParams);
            productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                Glide.with(this)
                        .asBitmap()
                        .load(item.getImgSrc())
                        .thumbnail(0.1f) //先加载0.1倍原图
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .into(productImage);
            } else {
                productImage.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            productImage.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductReserveMessage message) {
        if (message != null) {
            updateOrderButton(message.getStatus());
            if (message.isShowDialog()) {
                liveSubscribeUtil.showSubscribeDialog(message.getMessage());
            }
        }

    }

    @Override
    public void showDetailExtra(String eventId, String state, String name, String phoneNumber, boolean status) {
        liveSubscribeUtil.showSubscribeDialog("短信预约成功在个人中心更换绑定号码下次预约更方便~");
        updateOrderButton("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launchLoginForResult call in onClick; after a successful
        // login the status is queried again so the button reflects the now-known user.
        if (requestCode == 1) {
            if (LoginHelper.isLoggedIn()) {
                if (liveSubscribeUtil != null) {
                    liveSubscribeUtil.checkReserveStatus();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the order button has a branch; pushView is also wired to this listener in initData,
        // but its clicks match nothing here.
        if (id == R.id.new_calender_order){
            if (LoginHelper.isLoggedIn()) {
                // The stored status picks the action: "1" cancels, "0" reserves and logs a booking
                // event with the current time, and any other value, including null before any
                // status has arrived, opens the calendar detail.
                if ("1".equals(orderStatus)) {
                    liveSubscribeUtil.cancelReserve();
                } else if ("0".equals(orderStatus)) {
                    liveSubscribeUtil.reserveEvent();
                    NewProductEvents.liveBookProductDetail(System.currentTimeMillis(), eventId);
                } else {
                    NewsNavigator.openCalenderDetail(this, eventId, eventTitle);
                }
            } else {
                // Not logged in: login opens for result with code 1, and onActivityResult rechecks
                // the status afterwards.
                LoginHelper.launchLoginForResult(this, 1);
            }
        }
    }

    private void updateOrderButton(String status) {
        // When the button should not show, it hides and returns before storing the status, so
        // orderStatus keeps its previous value.
        if (!LiveSubscribeUtil.isShowNotReserveButton()) {
            orderView.setVisibility(View.GONE);
            return;
        }

        this.orderStatus = status;
        // Each state sets text, background and colour; "2" is styled but left GONE, and any other
        // string only updates orderStatus.
        switch (status) {
            case "0":
                orderView.setText(getString(R.string.new_calender_item_order));
                orderView.setBackgroundResource(R.drawable.new_calender_order);
                orderView.setTextColor(getResources().getColor(R.color.white));
                orderView.setVisibility(View.VISIBLE);
                break;
            case "1":
                orderView.setText(getString(R.string.new_calender_item_ordered));
                orderView.setBackgroundResource(R.drawable.new_calender_ordered);
                orderView.setTextColor(getResources().getColor(R.color.new_calender_order_color));
                orderView.setVisibility(View.VISIBLE);
                break;
            case "2":
                orderView.setText(getString(R.string.new_calender_item_huigu));
                orderView.setBackgroundResource(R.drawable.new_calender_huigu);
                orderView.setTextColor(getResources().getColor(R.color.white));
                orderView.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering to the finishing
        // activity, and cancelRequests stops pending util requests.
        EventBus.getDefault().unregister(this);
        if (liveSubscribeUtil != null) {
            liveSubscribeUtil.cancelRequests();
        }
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProductSaleMessage(ProductSaleMessage message) {
        if (presenter != null) {
            // Forwards the phone number from the message to the presenter, together with this
            // screen's eventId.
            presenter.updateSaleTip(eventId, message.getPhoneNumber());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductLiveMessage message) {
        if (message != null) {
            // This message type carries the status in its message text, which goes straight to
            // updateOrderButton.
            updateOrderButton(message.getMessage());

        }
    }


}
