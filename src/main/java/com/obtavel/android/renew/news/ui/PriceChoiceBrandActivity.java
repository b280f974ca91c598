/*
 * Shows a sliding panel that lists brands passed in through the launching intent, sorted by the
 * first character of each sort key, with a letter strip that jumps the list to the first brand for
 * a touched letter. onCreate reads the intent, looks up the views, wires the listeners and slides
 * the panel in. The adapter and the letter strip are filled only when that slide-in animation
 * ends. Tapping a row marks it, reports it to the static OnBrandPickedListener and closes the
 * screen; finish clears that static listener, so a caller must set it again before each launch.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.PriceView;
import com.obtavel.android.checkprice.ui.SlidingLayer;
import com.obtavel.android.checkprice.view.PriceFastCharacterView;
import com.obtavel.android.renew.news.adapter.BrandAdapter;
import com.obtavel.android.renew.news.model.BrandModel;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PriceChoiceBrandActivity extends ZHActivity implements
        View.OnClickListener, PriceFastCharacterView.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener {

    /**
     * Intent extra holding the name of the currently selected brand, which the adapter uses to
     * mark that row.
     */
    public static final String EXTRA_BRAND_NAME = "key_brand_name";
    /**
     * Intent extra holding a serializable list of BrandModel; when it is absent or null, brands
     * stays the empty list from its initializer and no catch-all row is added.
     */
    public static final String EXTRA_BRAND_DATA_NAME = "key_brand_data_name";

    private View bottomView;
    private View leftLayout;
    private SlidingLayer slidingLayer;
    private PriceView priceView;

    private int childWidth;

    /**
     * Length in milliseconds shared by every enter and exit animation, so the fade and the slide
     * end together.
     */
    private final int ANIM_DURATION = 400;
    private final int MARGIN_DP = 100;
    private final int MOVE_VALUE = 1;

    /**
     * Set on the first exitAnimation call so that repeated calls do not restart the exit
     * animations.
     */
    private boolean exitStarted;

    private String brandName;

    /**
     * Distinct first characters of the brand sort keys, in the order they first appear in the
     * sorted list; these fill the letter strip and set its height.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private DensityUtil densityUtil;
    private PriceFastCharacterView swipeView;
    private ListView brandList;
    private DataStatusView progressView;

    private ArrayList<BrandModel> brands = new ArrayList<>();
    /**
     * Static so a caller can register it before starting the activity; finish sets it back to
     * null.
     */
    private static OnBrandPickedListener brandListener;
    private BrandAdapter adapter;
    View subLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_choice_brand_layout);
        // Order matters: readIntentData must compute childWidth before initView hands it to the
        // sliding layer, and bindListeners needs the views that initView looks up.
        readIntentData();
        initView();
        bindListeners();
        playEnterAnimation();
    }

    private void readIntentData() {
        densityUtil = new DensityUtil(this);
        // Panel width is the screen width in pixels minus DensityUtil.dpToPx(MARGIN_DP). It has to be
        // computed here because initView, which runs next, passes it to the sliding layer.
        childWidth = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dpToPx((float) MARGIN_DP);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_BRAND_NAME)) {
            brandName = intent.getStringExtra(EXTRA_BRAND_NAME);
        }

        if (intent.hasExtra(EXTRA_BRAND_DATA_NAME)) {
            Serializable serializable = intent
                    .getSerializableExtra(EXTRA_BRAND_DATA_NAME);
            if (serializable != null) {
                // Unchecked cast that assumes the extra is an ArrayList of BrandModel; a value
                // that is not an ArrayList throws ClassCastException here.
                brands = (ArrayList<BrandModel>) serializable;
                // Collections.sort is stable, so brands that share a first sort-key character keep
                // the order they had in the intent.
                Collections.sort(brands, new BrandComparator());
                // Inserted after sorting, so the catch-all entry always stays at index 0.
                brands.add(0, new BrandModel("", "全部品牌", false));
            }
        }
        collectLetters();
    }

    /**
     * Walks brands in list order and keeps each first sort-key character once, so keys A1, A2, B1
     * give [A, B]. Because the list is sorted by that character, letters ends up in the same order
     * as the rows. The entry at index 0 is walked too.
     */
    private void collectLetters() {
        for (BrandModel brand : brands) {
            String letter = brand.getSortKey().substring(0, 1);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
    }

    private void bindListeners() {
        leftLayout.setOnClickListener(this);
        subLayout.setOnClickListener(this);
        progressView.setOnClickListener(this);
        brandList.setOnItemClickListener(this);
        // Lets the sliding layer close the screen through this class's finish, so the static
        // listener is still cleared.
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void finish() {
                PriceChoiceBrandActivity.this.finish();
            }
        });
    }

    /**
     * Fades the backdrop in and slides the panel in from the right over ANIM_DURATION. The list
     * and the letter strip are populated only in the slide's onAnimationEnd, so they appear after
     * the panel has settled.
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
                setupLetterIndex();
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
        // Fill-after keeps the panel at its off-screen end position instead of snapping back
        // before finish runs.
        translateAnim.setFillAfter(true);
        translateAnim.setDuration(ANIM_DURATION);
        slidingLayer.startAnimation(translateAnim);
    }

    /**
     * Fades the backdrop out over the given number of milliseconds and calls finish when the fade
     * ends.
     */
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
        brandList = findViewById(R.id.list_brand);
        swipeView = findViewById(R.id.swipe_view);
        slidingLayer.setChildWidth(childWidth);
        slidingLayer.setMoveValue(MOVE_VALUE);
        slidingLayer.setView(priceView);
        slidingLayer.setSlidingEnabled(true);
    }

    /**
     * Builds the adapter with the preselected brand name, then sizes the letter strip at 16 dp per
     * letter, converted to pixels, by 25 dp wide; for example, 20 letters give a height of 320 dp.
     */
    void setupLetterIndex() {
        adapter = new BrandAdapter(brands, brandName);
        brandList.setAdapter(adapter);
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
     * Must be called before the activity starts for a pick to be reported; because the field is
     * static, every instance shares this one listener.
     */
    public static void setBrandListener(OnBrandPickedListener listener) {
        PriceChoiceBrandActivity.brandListener = listener;
    }

    public interface OnBrandPickedListener {
        void onBrandPicked(BrandModel brand);
    }

    @Override
    public void finish() {
        // Clearing the static listener means a later launch reports nothing unless a new listener
        // is set.
        if (brandListener != null) {
            brandListener = null;
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back-arrow layout closes the screen; clicks on the sub layout and the progress
        // view are registered but fall through here.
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
        // A linear scan from the top, so the catch-all row at index 0 is checked first.
        for (int i = 0; i < brands.size(); i++) {
            String item = brands.get(i).getSortKey();
            // Matches the first brand whose sort key starts with the letter.
            if (item.startsWith(letter)) {
                // Adds the header count because ListView positions include header rows, while i is
                // an index into brands.
                brandList.setSelection(i + brandList.getHeaderViewsCount());
                break;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Maps the ListView position back to an index into brands. With no header the position is
        // unchanged; with one header it drops by one, so a tap at 3 becomes index 2; with more
        // headers it becomes -1 and nothing is picked. The screen closes in every case.
        int count = brandList.getHeaderViewsCount();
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
            BrandModel brand = brands.get(position);
            String itemName = brand.getName();
            // Updates the adapter's highlight before the listener is called and the screen closes.
            adapter.setSelectedName(itemName);
            adapter.notifyDataSetChanged();
            if(brandListener!=null){
                brandListener.onBrandPicked(brand);
            }
        }
        finish();
    }

    /**
     * Sets the loading state and shows the status view only when it isn't already visible, so
     * repeated calls do not reset it.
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
     * Orders brands by the first character of the sort key alone, using String comparison, so
     * later characters have no effect on the order. It is a raw Comparator, so an element that is
     * not a BrandModel throws ClassCastException.
     */
    private class BrandComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            BrandModel model1 = (BrandModel) o1;
            BrandModel model2 = (BrandModel) o2;

            return model1.getSortKey().substring(0, 1)
                    .compareTo(model2.getSortKey().substring(0, 1));
        }

    }

}
