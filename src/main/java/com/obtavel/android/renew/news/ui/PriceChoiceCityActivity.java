/*
 * Shows a sliding panel that lists every city returned by CityQueryHelper, sorted by an uppercase
 * initial. A header row shows the located city, and a letter strip jumps the list to the first
 * city with a touched letter. onCreate reads the intent, queries the cities, looks up the views,
 * wires the listeners and slides the panel in; the header, the adapter and the letter strip are
 * set up only when that slide-in ends. A row tap marks the city, reports it to the static
 * OnCityPickedListener and closes the screen. finish clears that listener, so a caller sets it
 * again before each launch.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.PriceView;
import com.obtavel.android.checkprice.ui.SlidingLayer;
import com.obtavel.android.checkprice.view.PriceFastCharacterView;
import com.obtavel.android.city.CityModel;
import com.obtavel.android.db.CityQueryHelper;
import com.obtavel.android.renew.news.adapter.CityAdapter;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PriceChoiceCityActivity extends ZHActivity implements
        View.OnClickListener, PriceFastCharacterView.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener {

    /**
     * Intent extra holding the city name that the adapter marks as selected.
     */
    public static final String EXTRA_SHOW_CITY_NAME = "key_show_city_name";
    /**
     * Intent extra holding the located city name shown in the list header; when it is missing or
     * empty, the header keeps the text from its layout.
     */
    public static final String EXTRA_LOCATION_CITY_NAME = "key_location_city_name";

    private View bottomView;
    private View leftLayout;
    private SlidingLayer slidingLayer;
    private PriceView priceView;

    private int childWidth;

    private final int ANIM_DURATION = 400;
    private final int MARGIN_DP = 100;
    private final int MOVE_VALUE = 1;

    /**
     * Set by the first exitAnimation call so that later calls don't restart the exit.
     */
    private boolean exitStarted;

    private String showCityName;
    private String locationCityName;

    /**
     * Distinct city initials in list order, built after sorting; they size and fill the letter
     * strip.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private DensityUtil densityUtil;
    private TextView currentCityView;
    private PriceFastCharacterView swipeView;
    private ListView cityList;
    private DataStatusView progressView;

    private ArrayList<CityModel> cities = new ArrayList<>();
    /**
     * Static so it can be set before launch; finish sets it back to null.
     */
    private static OnCityPickedListener cityListener;
    private CityAdapter adapter;

    View subLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_choice_city_layout);
        // readIntentData computes childWidth and loads the cities before initView passes that
        // width to the sliding layer.
        readIntentData();
        initView();
        bindListeners();
        playEnterAnimation();
    }

    private void readIntentData() {
        densityUtil = new DensityUtil(this);
        // Panel width is the screen width in pixels minus MARGIN_DP converted to pixels.
        childWidth = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dpToPx((float) MARGIN_DP);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_SHOW_CITY_NAME)) {
            showCityName = intent.getStringExtra(EXTRA_SHOW_CITY_NAME);
        }

        if (intent.hasExtra(EXTRA_LOCATION_CITY_NAME)) {
            locationCityName = intent.getStringExtra(EXTRA_LOCATION_CITY_NAME);
        }

        // The query runs synchronously inside onCreate, so the city data is ready before the
        // animations start.
        cities = queryCities();
        collectLetters();
    }

    /**
     * Reads each cursor row into a CityModel: column 1 is the name, column 2 supplies the letter,
     * and columns 3 to 5 are numeric ids passed to the model as strings. Columns are read by fixed
     * index, so this depends on the column order that CityQueryHelper.queryAll returns.
     */
    private ArrayList<CityModel> queryCities() {
        Cursor cursor = CityQueryHelper.queryAll(this);
        ArrayList<CityModel> cities = new ArrayList<>();
        // The first moveToNext moves onto the first row; an empty cursor skips the loop and yields
        // an empty list.
        if (cursor.moveToNext()) {
            do {
                String name = cursor.getString(1);
                // Keeps only the first character and uppercases it, so a value starting with b
                // gives "B"; an empty value makes charAt throw.
                String letter = String.valueOf(cursor.getString(2).charAt(0))
                        .toUpperCase();
                int proId = cursor.getInt(3);
                int cityId = cursor.getInt(4);
                int childId = cursor.getInt(5);
                // a value of 99 falls back to the province id
                if (childId == 99) {
                    childId = proId;
                }
                CityModel city = new CityModel(name, proId + "", cityId + "",
                        childId + "");
                city.setLetter(letter);
                cities.add(city);
            } while (cursor.moveToNext());
        }
        // Closes the cursor once every row has been read.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // A stable sort by initial alone, so cities that share a letter keep the cursor's order.
        Collections.sort(cities, new CityComparator());
        return cities;
    }

    /**
     * Keeps each initial once, in the order first seen; since cities are sorted, initials A, A, B
     * give [A, B].
     */
    private void collectLetters() {
        for (CityModel city : cities) {
            String letter = city.getLetter();
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
    }

    private void bindListeners() {
        leftLayout.setOnClickListener(this);
        subLayout.setOnClickListener(this);
        progressView.setOnClickListener(this);
        cityList.setOnItemClickListener(this);
        // Closing from the sliding layer uses this class's finish, so the static listener is
        // cleared.
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void finish() {
                PriceChoiceCityActivity.this.finish();
            }
        });
    }

    /**
     * Fades the backdrop in and slides the panel in from the right; setupList runs only when the
     * slide ends.
     */
    private void playEnterAnimation() {
        Animation alphaAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_int_alpha);
        alphaAnim.setDuration(ANIM_DURATION);

        Animation translateAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_in_from_right);
        translateAnim.setDuration(ANIM_DURATION);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setupList();
            }
        });

        bottomView.startAnimation(alphaAnim);
        slidingLayer.startAnimation(translateAnim);
    }

    @Override
    protected void enterAnimation() {
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e2) {
        }
    }

    @Override
    protected boolean exitAnimation() {
        if (!exitStarted) {
            exitStarted = true;
            playExitSlide();
            fadeOut(ANIM_DURATION);
        }
        return true;
    }

    private void playExitSlide() {
        Animation translateAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_out_to_right);
        // Fill-after keeps the panel off-screen until finish runs.
        translateAnim.setFillAfter(true);
        translateAnim.setDuration(ANIM_DURATION);
        slidingLayer.startAnimation(translateAnim);
    }

    void fadeOut(int duration) {
        Animation alphaAnim = AnimationUtils.loadAnimation(this,
                R.anim.renew_out_alpha);
        alphaAnim.setDuration(duration);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        bottomView.startAnimation(alphaAnim);
    }

    private void initView() {
        bottomView = findViewById(R.id.bottom_view);
        leftLayout = findViewById(R.id.left_layout);
        slidingLayer = findViewById(R.id.slidinglayer);
        priceView = findViewById(R.id.priceview);
        subLayout = findViewById(R.id.sub_layout);
        progressView = findViewById(R.id.progress);
        cityList = findViewById(R.id.list_city);
        swipeView = findViewById(R.id.swipe_view);
        slidingLayer.setChildWidth(childWidth);
        slidingLayer.setMoveValue(MOVE_VALUE);
        slidingLayer.setView(priceView);
        slidingLayer.setSlidingEnabled(true);
    }

    /**
     * Inflates the header without a parent and keeps a reference to its city text view; setupList
     * attaches the header to the list.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(this).inflate(
                R.layout.header_price_choice_city_layout, null, false);
        currentCityView = header.findViewById(R.id.current_city);
        return header;
    }

    void setupList() {
        final View headerView = createHeaderView();
        if (!TextUtils.isEmpty(locationCityName)) {
            currentCityView.setText(locationCityName);
        }

        // The header is added before setAdapter and takes ListView position 0, which is why
        // scrollToLetter adds 1 and onItemClick subtracts 1.
        cityList.addHeaderView(headerView);
        adapter = new CityAdapter(cities, showCityName);
        cityList.setAdapter(adapter);
        // The letter strip is 16 dp high per letter and 25 dp wide, both converted to pixels; 22
        // letters give 352 dp.
        int swipeHeight = letters.size() * 16;
        int marginRight = DensityUtil.dpToPx(25.0F);
        swipeHeight = DensityUtil.dpToPx(swipeHeight);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swipeView
                .getLayoutParams();
        params.width = marginRight;
        params.height = swipeHeight;
        swipeView.setLayoutParams(params);
        swipeView.setList(letters);
        swipeView.setOnTouchingLetterChangedListener(this);
        swipeView.postInvalidate();
    }

    /**
     * Static setter: every instance shares this listener, and it is cleared when the screen
     * finishes.
     */
    public static void setCityListener(OnCityPickedListener listener) {
        PriceChoiceCityActivity.cityListener = listener;
    }

    public interface OnCityPickedListener {
        void onCityPicked(CityModel cityModel);
    }

    @Override
    public void finish() {
        // Dropping the static listener on finish means each launch needs a fresh setCityListener
        // call for a pick to be reported.
        if (cityListener != null) {
            cityListener = null;
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollToLetter(String letter) {
        for (int i = 0; i < cities.size(); i++) {
            String item = cities.get(i).getLetter();
            if (item.contains(letter)) {
                cityList.setSelection(i + 1);
                break;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Converts the tapped ListView position to an index into cities. With one header it drops
        // by one, so a tap on the header itself gives -1 and picks nothing; more than one header
        // also picks nothing. The screen closes in every case.
        int count = cityList.getHeaderViewsCount();
        switch (count) {
            case 0:

                break;
            case 1:
                position--;
                break;
            default:
                position = -1;
                break;
        }
        if (position >= 0) {
            CityModel city = cities.get(position);
            String itemName = city.getCityName();
            // Marks the tapped city in the adapter before the listener is called and the screen
            // closes.
            adapter.setSelectedName(itemName);
            adapter.notifyDataSetChanged();
            if(cityListener!=null){
                cityListener.onCityPicked(city);
            }
        }
        finish();
    }

    /**
     * Sets the loading state and shows the status view only when it isn't already visible, so
     * repeated calls change nothing.
     */
    final void showLoading() {
        if (progressView.getVisibility() != View.VISIBLE) {
            progressView.setStatus(DataStatusView.Status.LOADING);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    final void hideLoading() {
        if (progressView.getVisibility() != View.GONE) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Orders cities by their uppercase initial alone. It is a raw Comparator, so an element that
     * is not a CityModel throws ClassCastException.
     */
    private class CityComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            CityModel model1 = (CityModel) o1;
            CityModel model2 = (CityModel) o2;
            return model1.getLetter().compareTo(model2.getLetter());
        }

    }

}
