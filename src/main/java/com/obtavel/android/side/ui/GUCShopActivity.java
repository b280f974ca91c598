/*
 * Lets the user search shops in a saved city, page through the results and return one shop to the
 * caller. onCreate inflates the layout, wires the views and preferences, binds listeners and loads
 * the first page. loadShops URL-encodes the search text and hands it with the current page to
 * SlideDataLoader, which answers through onShopsLoaded. The page field is shared state: refresh,
 * non-empty text edits and a city change set it to 1, reaching the bottom increments it, and
 * onShopsLoaded replaces the list on page 1 and appends otherwise. A tap on a row calls
 * selectShop, which sets the result and finishes.
 */
package com.obtavel.android.side.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.slide.net.callback.ShopListCallback;
import com.obtavel.android.post.model2.PostEmptyModel;
import com.obtavel.android.post.location.LocationInfo;
import com.obtavel.android.slide.net.SlideDataLoader;
import com.obtavel.android.ui.HotCity;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.VerticalImageSpan;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GUCShopActivity extends ZHActivity implements View.OnClickListener, ShopListCallback {

    private AutoCompleteTextView searchInput;
    private ImageView clearIcon;
    private TextView cityText;
    private LRecyclerView recyclerView;

    private ShopAdapter shopAdapter;
    private LRecyclerViewAdapter wrapAdapter;

    /**
     * The same value is sent as both the request code and the come_from extra for the city picker,
     * and onActivityResult compares the returned result code against it.
     */
    private final int requestCode = 100;
    /**
     * After a page-1 load this is the very list the loader delivered, so later pages are appended
     * into that object, which the adapter also holds.
     */
    private List<ShopItem> shops;
    /**
     * Counts from 1. Nothing lowers it except the resets to 1, so after onBottom it stays advanced
     * whatever the load returns.
     */
    private int page = 1;
    private SharedPreferences prefs;


    public GUCShopActivity() {
        shops = new ArrayList<>();
    }

    private void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        searchInput.addTextChangedListener(new SearchTextWatcher());
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and reloads with whatever page currently
                // holds. Returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(GUCShopActivity.this, searchInput);
                    loadShops();
                }

                return false;
            }
        });
        clearIcon.setOnClickListener(this);
        cityText.setOnClickListener(this);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch still reach the list, so scrolling keeps working
                // while the keyboard is dismissed.
                KeyboardUtils.hideKeyboard(GUCShopActivity.this, searchInput);
                return false;
            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                // Resetting before loading makes onShopsLoaded replace the list rather than append
                // to it.
                page = 1;
                loadShops();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Incrementing first makes loadShops fetch the next page, e.g. page 2 after the
                // first load, and its items are appended.
                page++;
                loadShops();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        });
    }

    private void clearSearchInput() {
        searchInput.setText("");
    }

    private void loadShops() {
        String keyword = searchInput.getText().toString();

        try {
            // Form encoding in UTF-8 turns spaces into '+' and non-ASCII or reserved characters
            // into %XX bytes, e.g. "a b" becomes "a+b". If encoding throws, the raw text is sent.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The URL template keeps a %d slot and is passed to the loader together with keyword and
        // page. Results arrive later through onShopsLoaded on this activity.
        SlideDataLoader.requestShops("https://apicloud.example/Article/Merchant/MerchantSearch/V1?ci=730&page=%d", keyword, page, this);
    }

    private boolean isCityChanged() {
        int cityId = prefs.getInt("city_id", -1);
        int provinceId = prefs.getInt("province_id", -1);

        // True only when both ids are saved and each differs from the LocationInfo value it is
        // compared with: city_id against getProvinceId and province_id against getCityId. Example:
        // saved 10 and 2 against LocationInfo province "5" and city "7" gives true, while a
        // missing key (-1) gives false.
        return !String.valueOf(cityId).equals(LocationInfo.getInstance().getProvinceId())
                && !String.valueOf(provinceId).equals(LocationInfo.getInstance().getCityId())
                && cityId != -1
                && provinceId != -1;
    }

    private void showSavedCity() {
        // Without a saved city name, the view shows the fixed default given here.
        String cityName = prefs.getString("city_name", "北京");
        cityText.setText(cityName);
    }

    private void openCityPicker() {
        Intent intent = new Intent(this, HotCity.class);
        intent.putExtra("key_title", "城市选择");
        intent.putExtra("come_from", requestCode);
        startActivityForResult(intent, requestCode);
    }

    public void initViews() {
        searchInput = findViewById(R.id.search_string);
        clearIcon = findViewById(R.id.icon_clear);
        cityText = findViewById(R.id.select_city);
        recyclerView = findViewById(R.id.search_word_view);

        shopAdapter = new ShopAdapter(this);
        // Rows are separated by a 1-high light grey divider, on top of each row's own line that
        // the adapter hides on the last item.
        ListDividerDecoration divider = new ListDividerDecoration(Configuration.ORIENTATION_PORTRAIT);
        divider.setDividerColor(Color.parseColor("#dddddd"));
        divider.setDividerHeight(1);
        wrapAdapter = new LRecyclerViewAdapter(this, shopAdapter);

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapAdapter);

        // prefs must be set here before showSavedCity runs and before any isCityChanged call,
        // which reads it without a null check.
        prefs = MAppliction.getInstance().getSharedPreferences("Settings", MODE_PRIVATE);

        showSavedCity();
    }

    @Override
    public void onShopsLoaded(List<ShopItem> shopItems) {
        // Called before the null check, so the list's refresh state is ended on every callback.
        recyclerView.refreshComplete();

        if (shopItems == null) {
            return;
        }

        // Page 1 empties the old list, which the adapter still holds, then takes the new list as
        // its own. Example: with 10 rows shown, page 2 bringing 10 more gives 20 rows.
        if (page == 1) {
            shops.clear();
            this.shops = shopItems;
        } else {
            shops.addAll(shopItems);
        }

        shopAdapter.setShops(shops);
    }

    /**
     * A null shop is ignored and the screen stays open. Otherwise the shop goes back under
     * key_select_shop with result code 0.
     */
    public void selectShop(ShopItem shopItem) {
        if (shopItem != null) {
            Intent intent = new Intent();
            intent.putExtra("key_select_shop", shopItem);
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 100 is acted on, and only when isCityChanged reports a saved city
        // that differs.
        if (resultCode == this.requestCode) {
            if (isCityChanged()) {
                showSavedCity();
                // Clearing the text fires the watcher, which for empty text only hides the clear
                // icon, so the reload below is the only one.
                clearSearchInput();
                // The change is announced on the default EventBus before the list restarts from
                // page 1.
                EventBus.getDefault().post(new PostEmptyModel());
                page = 1;
                loadShops();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.select_city:
                openCityPicker();
                break;

            case R.id.icon_clear:
                clearSearchInput();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views, and initViews must run
        // before bindListeners, which uses those fields.
        setContentView(R.layout.guc_shop_layout);

        initViews();
        bindListeners();
        MAppliction.getInstance().attachSwipeBack(this);

        loadShops();
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text hides the clear icon without searching. Every non-empty edit searches at
            // once from page 1.
            if (s.toString().length() == 0) {
                clearIcon.setVisibility(View.GONE);
            } else {
                if (clearIcon.getVisibility() == View.GONE) {
                    clearIcon.setVisibility(View.VISIBLE);
                }

                page = 1;
                loadShops();
            }
        }
    }

    /**
     * Renders the current shop list. The activity is held weakly so the adapter does not keep it
     * reachable, and a tap is ignored once it has been collected.
     */
    private static class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {

        private List<ShopItem> shops;
        private WeakReference<GUCShopActivity> activityRef;

        /**
         * Built once in the constructor from the address-prefix layout and reused as the leading
         * image of every address.
         */
        private Bitmap spaceBitmap;

        public ShopAdapter(GUCShopActivity activity) {
            activityRef = new WeakReference<>(activity);

            // 将地址前缀布局渲染成 Bitmap，供地址文本前的图片使用
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.guc_shop_address, null);

            TextView textView = contentView.findViewById(R.id.address);
            // Sizes are scaled by the screen density before use. At density 2, for example, the
            // text size is 26 and the line is dpToPx(1) wide and dpToPx(20) high, with dpToPx(10)
            // margins.
            textView.setTextSize(DensityUtils.getDensity() * 13);

            ImageView lineImage = contentView.findViewById(R.id.line);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
            params.width = DensityUtils.dpToPx(DensityUtils.getDensity() * 0.5f);
            params.height = DensityUtils.dpToPx(DensityUtils.getDensity() * 10);
            params.leftMargin = DensityUtils.dpToPx(DensityUtils.getDensity() * 5);
            params.rightMargin = DensityUtils.dpToPx(DensityUtils.getDensity() * 5);
            lineImage.setLayoutParams(params);

            contentView.setDrawingCacheEnabled(true);
            // Measuring with UNSPECIFIED lets the layout take its natural size, and laying it out
            // at that size is needed before the drawing cache holds any pixels.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            contentView.buildDrawingCache();
            spaceBitmap = Bitmap.createBitmap(contentView.getDrawingCache());
            contentView.setDrawingCacheEnabled(false);
            contentView.setGravity(Gravity.CENTER);
        }

        @Override
        public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guc_shop_adapter_item, parent, false);
            return new ShopViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ShopViewHolder holder, final int position) {
            // Positions past the list end are left unbound. The last row, e.g. position 4 of 5,
            // hides its divider line.
            if (position < shops.size()) {
                if (position == shops.size() -1) {
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
                holder.nameView.setText(shops.get(position).getShopName());
                setAddressWithIcon(holder.descView, shops.get(position).getShopAddress());
                holder.distanceView.setText(shops.get(position).getDistance());
                // The listener captures the bind-time position and looks the shop up again on
                // click.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityRef.get() != null) {
                            activityRef.get().selectShop(shops.get(position));
                        }
                    }
                });

            }
        }

        private void setAddressWithIcon(TextView descView, String shopAddress) {
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The leading space is the character the image span replaces, which puts the
                // picture in front of the text. For example, "Main St" becomes " Main St" with the
                // span over index 0 to 1.
                builder.append(" " + shopAddress);

                Drawable drawable = new BitmapDrawable(spaceBitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descView.setText(builder);
            } catch (RuntimeException e) {
                e.printStackTrace();
                descView.setText(shopAddress);
            } catch (Exception e) {
                e.printStackTrace();
                descView.setText(shopAddress);
            }
        }

        @Override
        public int getItemCount() {

            // Before the first setShops the list is null, so the count is 0 and no row is bound.
            return shops == null ? 0 : shops.size();
        }

        public void setShops(List<ShopItem> shops) {
            if (shops != null) {
                this.shops = shops;
                notifyDataSetChanged();
            }
        }

        public static class ShopViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView descView;
            TextView distanceView;
            ImageView dividerView;

            public ShopViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name);
                descView = itemView.findViewById(R.id.desc);
                distanceView = itemView.findViewById(R.id.distance);
                dividerView = itemView.findViewById(R.id.space_line);
            }
        }
    }
}
