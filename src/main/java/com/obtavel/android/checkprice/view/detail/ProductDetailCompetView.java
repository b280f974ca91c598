/*
 * Shows a product page's recommendation block: up to three tabs built from a list of
 * SummaryRelate, each rendering its items as cards with a compare toggle, a click-through to the
 * product detail screen and, in the LIKE type, an optional shop link. initWithRelates inflates the
 * block and wires the tabs. A tab click calls setButtonStatus for the tab's look, setTag to switch
 * currentType by tab name, and renderItems to fill the shared item group. LIKE and COMEPTING tabs
 * with more than three items page through them three at a time, while FITTING shows its first
 * three and a link to more. The contrast views from the last render are kept so
 * refreshContrastStatus can update compare labels later, and actions send Umeng and ZOL analytics
 * events.
 */
package com.obtavel.android.checkprice.view.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.CompareUpdate;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ProductDetailCompetView extends LinearLayout implements TrackableView {

    /**
     * Tab sources in server order; null or empty means initWithRelates inflates nothing and every
     * view field below stays null.
     */
    private ArrayList<SummaryRelate> relates;
    private LayoutInflater inflater;
    /**
     * Host screen that builds the ZOL tracking events and common parameters; it is only set by
     * initWithRelates.
     */
    private ProductDetailsActivity activity;

    /**
     * Data for the three tab buttons, filled by index in initWithRelates; any relate past the
     * third overwrites thirdRelate.
     */
    private SummaryRelate firstRelate;
    private SummaryRelate secondRelate;
    private SummaryRelate thirdRelate;

    /**
     * One page counter shared by the paged tab types; renderItems increments it before reading and
     * resets it to 0 after the last page.
     */
    private int pageIndex;
    private TextView likeButton;
    private TextView competingButton;
    private TextView fittingButton;
    private ImageView selectLine;
    private ImageView refreshArrow;
    private RelativeLayout refreshLayout;

    /**
     * Page currently shown for each tab type, so switching back to a tab redraws the same page
     * instead of advancing; fittingItems is only read by refreshContrastStatus.
     */
    private List<SummaryRelateItem> likeItems;
    private List<SummaryRelateItem> competingItems;
    private List<SummaryRelateItem> fittingItems;
    private List<SummaryRelateItem> currentItems;

    /**
     * Compare label and icon of each card from the latest render, in card order, so index i
     * matches item i of the list that render showed.
     */
    private List<TextView> contrastTextViews;
    private List<ImageView> contrastImageViews;

    /**
     * Tab type that decides paging, card content, analytics keys and the refresh row's action; it
     * only changes through setTag.
     */
    public enum CompetType {
        LIKE, COMEPTING, FITTING
    }

    /**
     * 当前选中的推荐类型(比如猜你喜欢)
     */
    private CompetType currentType = CompetType.LIKE;
    private OnItemClickListener2 onItemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(String id, int position);
    }

    private Context context;
    private boolean isMoreProduct;

    public ProductDetailCompetView(Context context) {
        this(context, null);
    }

    /**
     * Only grabs the inflater; no child view exists until initWithRelates is called.
     */
    public ProductDetailCompetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Re-reads each shown item's compare state from ProductUrls and updates the label and icon at
     * the same index. It relies on the cached list for currentType being the one the last
     * renderItems drew, and does nothing while that list is null.
     */
    public void refreshContrastStatus() {
        if (currentType == CompetType.LIKE) {
            if (likeItems == null) {
                return;
            }
            for (int i = 0; i < likeItems.size(); i++) {
                boolean hasProductFav = ProductUrls.hasProductFav(context, likeItems.get(i).getId());
                if (hasProductFav) {
                    contrastImageViews.get(i).setVisibility(VISIBLE);
                    contrastTextViews.get(i).setText(context.getString(R.string.summary_compare));
                } else {
                    contrastImageViews.get(i).setVisibility(GONE);
                    contrastTextViews.get(i).setText(context.getString(R.string.price_product_detail_series_item_no_comparison));

                }

            }
        } else if (currentType == CompetType.COMEPTING) {
            if (competingItems == null) {
                return;
            }
            for (int i = 0; i < competingItems.size(); i++) {
                boolean hasProductFav = ProductUrls.hasProductFav(context, competingItems.get(i).getId());
                if (hasProductFav) {
                    contrastImageViews.get(i).setVisibility(VISIBLE);
                    contrastTextViews.get(i).setText(context.getString(R.string.summary_compare));
                } else {
                    contrastImageViews.get(i).setVisibility(GONE);
                    contrastTextViews.get(i).setText(context.getString(R.string.price_product_detail_series_item_no_comparison));

                }

            }
        } else {
            if (fittingItems == null) {
                return;
            }
            for (int i = 0; i < fittingItems.size(); i++) {
                boolean hasProductFav = ProductUrls.hasProductFav(context, fittingItems.get(i).getId());
                if (hasProductFav) {
                    contrastImageViews.get(i).setVisibility(VISIBLE);
                    contrastTextViews.get(i).setText(context.getString(R.string.summary_compare));
                } else {
                    contrastImageViews.get(i).setVisibility(GONE);
                    contrastTextViews.get(i).setText(context.getString(R.string.price_product_detail_series_item_no_comparison));

                }

            }

        }
    }

    /**
     * Chooses between the series-detail and single-product-detail labels used when opening a
     * product and when reporting shop-link clicks.
     */
    public void setIsMoreProduct(boolean isMoreProduct) {
        this.isMoreProduct = isMoreProduct;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ProductDetailCompetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    /**
     * Must be called once with the host activity before the view shows anything. The first relate
     * becomes the LIKE button and is rendered at once; the second and third only get their buttons
     * shown and named. With a single relate the first button is made unclickable and no tab
     * styling is applied, since there is nothing to switch to.
     */
    public void initWithRelates(ProductDetailsActivity detailsActivity, ArrayList<SummaryRelate> relates) {
        activity = detailsActivity;
        this.relates = relates;
        if (relates == null || relates.size() == 0) {
            return;
        }
        // Inflated without attaching so all lookups finish before addView at the end adds it to
        // this layout.
        View wrapper = inflater.inflate(R.layout.summary_compet_view, this, false);
        likeButton = wrapper.findViewById(R.id.summary_compet_like);
        competingButton = wrapper.findViewById(R.id.summary_compet_competing);
        fittingButton = wrapper.findViewById(R.id.summary_compet_fitting);
        selectLine = wrapper.findViewById(R.id.select_line);
        refreshArrow = wrapper.findViewById(R.id.summary_compet_refresh_arror);
        refreshLayout = wrapper.findViewById(R.id.summary_compet_refresh_layout);
        TextView refreshText = wrapper.findViewById(R.id.summary_compet_refresh);
        // Single container that every tab renders into; renderItems clears it before each fill.
        final LinearLayout group = wrapper.findViewById(R.id.summary_compet_group);
        for (int i = 0; i < this.relates.size(); i++) {
            SummaryRelate relate = this.relates.get(i);
            if (i == 0) {
                firstRelate = relate;
                likeButton.setText(relate.getName());
                bindFirstRelate(group, refreshText);
                if (this.relates.size() > 1) {
                    setButtonStatus(likeButton);
                } else {
                    likeButton.setClickable(false);
                }
            } else if (i == 1) {
                secondRelate = relate;
                competingButton.setText(relate.getName());
                competingButton.setVisibility(View.VISIBLE);
            } else {
                thirdRelate = relate;
                fittingButton.setText(relate.getName());
                fittingButton.setVisibility(View.VISIBLE);
            }
        }
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-selecting the first tab re-renders it; because likeItems is cached, the same
                // page comes back rather than the next one.
                setButtonStatus(likeButton);
                bindFirstRelate(group, refreshText);
            }
        });
        competingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonStatus(competingButton);
                // setTag runs before the currentType check below, so the branch follows the type
                // mapped from this tab's name, not the tab that was showing.
                final List<SummaryRelateItem> mList = secondRelate.getmList();
                setTag(secondRelate.getName());
                if (currentType == CompetType.FITTING) {
                    renderItems(secondRelate, group, false);
                    bindMoreButton(secondRelate, refreshText);
                } else {
                    // More than three items makes the shared refresh row a "change batch" button
                    // whose click advances the page; the listener is replaced here because another
                    // tab may have set its own.
                    if (mList.size() > 3) {
                        refreshLayout.setVisibility(VISIBLE);
                        refreshArrow.setBackgroundResource(R.drawable.product_detail_refush);
                        refreshText.setText(MAppliction.getInstance().getResources().getString(R.string.price_summary_change));
                        refreshLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setMobclickAgent("change");
                                trackMoreClick();
                                renderItems(secondRelate, group, true);
                            }
                        });
                    } else {
                        refreshLayout.setVisibility(GONE);
                    }
                    // Drawn without fromButton, so a cached competingItems page is reused and the
                    // page index does not move.
                    renderItems(secondRelate, group, false);
                }
            }
        });
        fittingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonStatus(fittingButton);
                // Accessory tabs show no batch paging; renderItems limits them to three items and
                // the row becomes a link to the relate's more URL.
                setTag(thirdRelate.getName());
                renderItems(thirdRelate, group, false);
                bindMoreButton(thirdRelate, refreshText);
            }
        });
        addView(wrapper);
    }

    /**
     * Turns the shared refresh row into a "more accessories" link for the given relate. The click
     * re-checks currentType because the same row can be rebound by another tab, and it opens
     * nothing when the relate has no more URL.
     */
    private void bindMoreButton(final SummaryRelate relate, TextView refreshText) {
        refreshText.setText("更多配件");
        refreshArrow.setBackgroundResource(R.drawable.product_detail_more_arrow);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relate != null && currentType == CompetType.FITTING) {
                    if (!TextUtils.isEmpty(relate.getMoreUrl())) {
                        setMobclickAgent("gengduo");
                        Intent intent = new Intent(context, MyWebActivity.class);
                        // Opens the more URL in the in-app web screen with sharing turned off.
                        intent.putExtra("url", relate.getMoreUrl());
                        intent.putExtra("share", false);
                        context.startActivity(intent);
                        trackMoreClick();
                    }
                }
            }
        });
    }


    /**
     * Draws the first relate and sets up the refresh row for it. With more than three items the
     * row either pages (LIKE and COMEPTING) or links to more (FITTING); with three or fewer it is
     * hidden. In the FITTING case renderItems runs once inside the branch and again at the end.
     */
    private void bindFirstRelate(final LinearLayout group, TextView refreshText) {
        if (firstRelate == null) {
            return;
        }
        // Maps the relate's name to currentType first, so every check below uses the type of this
        // tab.
        setTag(firstRelate.getName());
        if (firstRelate.getmList().size() > 3) {
            refreshLayout.setVisibility(VISIBLE);
            if (currentType == CompetType.FITTING) {
                renderItems(firstRelate, group, false);
                bindMoreButton(firstRelate, refreshText);
            } else {
                refreshArrow.setBackgroundResource(R.drawable.product_detail_refush);
                refreshText.setText(MAppliction.getInstance().getResources().getString(R.string.price_summary_change));
                refreshLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMobclickAgent("change");
                        trackMoreClick();
                        renderItems(firstRelate, group, true);
                    }
                });
            }
        } else {
            refreshLayout.setVisibility(GONE);
        }
        renderItems(firstRelate, group, false);
    }

    /**
     * Picks the items to show into currentItems, then rebuilds one card per item in group. Paging
     * applies only to non-FITTING lists longer than three; fromButton forces the next page,
     * otherwise a cached page for the type is reused. A null item list leaves the group untouched.
     */
    private void renderItems(SummaryRelate relate, LinearLayout group, boolean fromButton) {
        List<SummaryRelateItem> mList = relate.getmList();
        if (mList != null) {
            currentItems = new ArrayList<>();
            if (mList.size() > 3 && currentType != CompetType.FITTING) {
                // COMEPTING shares competingItems here; a name mapped to neither paged type cannot
                // reach this branch because FITTING is excluded above.
                List<SummaryRelateItem> items = (currentType == CompetType.LIKE) ? likeItems : competingItems;
                if (fromButton || items == null || items.size() <= 0) {
                    // 每次换一批取三个，最后一页不足三个时从列表开头补齐
                    pageIndex++;
                    // Example with 7 items: the first call gives page 1 and items 0,1,2, the next
                    // gives 3,4,5, and page 3 overshoots by 2, so it shows item 6 then wraps to 0
                    // and 1 and resets the counter. With 8 items the last page is 6,7,0; with 6
                    // items page 2 shows 3,4,5 exactly and resets.
                    int subLength = mList.size() - pageIndex * 3;
                    if (subLength > 0) {
                        currentItems.add(mList.get((pageIndex - 1) * 3));
                        currentItems.add(mList.get((pageIndex - 1) * 3 + 1));
                        currentItems.add(mList.get((pageIndex - 1) * 3 + 2));
                    } else if (mList.size() - pageIndex * 3 == 0) {
                        currentItems.add(mList.get((pageIndex - 1) * 3));
                        currentItems.add(mList.get((pageIndex - 1) * 3 + 1));
                        currentItems.add(mList.get((pageIndex - 1) * 3 + 2));
                        pageIndex = 0;
                    } else if ((pageIndex * 3 - mList.size()) == 1) {
                        currentItems.add(mList.get((pageIndex - 1) * 3));
                        currentItems.add(mList.get((pageIndex - 1) * 3 + 1));
                        currentItems.add(mList.get(0));
                        pageIndex = 0;
                    } else if ((pageIndex * 3 - mList.size()) == 2) {
                        currentItems.add(mList.get((pageIndex - 1) * 3));
                        currentItems.add(mList.get(0));
                        currentItems.add(mList.get(1));
                        pageIndex = 0;
                    } else {
                        // An overshoot larger than two adds nothing and only resets the counter,
                        // leaving the group empty for this render.
                        pageIndex = 0;
                    }
                    // Stores the page so later non-button renders of this type reuse it.
                    if (currentType == CompetType.LIKE) {
                        likeItems = currentItems;
                    } else {
                        competingItems = currentItems;
                    }
                } else {
                    currentItems = items;
                }
            } else {
                // Three or fewer items in a paged type are all shown without touching pageIndex or
                // the per-type cache.
                if (currentType != CompetType.FITTING) {
                    currentItems.addAll(mList);
                } else {
                    // currentItems was just created above, so this always runs; it keeps at most
                    // the first three accessories and caches them as fittingItems.
                    if (currentItems != null) {
                        currentItems.clear();
                        if (mList.size() > 3) {
                            currentItems.addAll(mList.subList(0, 3));
                        } else {
                            currentItems.addAll(mList);
                        }
                        fittingItems = currentItems;
                    }
                }
            }

            group.removeAllViews();
            // Fresh lists per render keep index i aligned with currentItems, which
            // refreshContrastStatus depends on.
            contrastTextViews = new ArrayList<>();
            contrastImageViews = new ArrayList<>();
            for (int i = 0; i < currentItems.size(); i++) {
                final SummaryRelateItem item = currentItems.get(i);
                View subWrapper = inflater.inflate(R.layout.summary_compet_view_item, this, false);
                // The card's index is stored as its tag and read back on click to report a 1-based
                // slot in tracking.
                subWrapper.setTag(i);
                LinearLayout.LayoutParams subWrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 with full width lets the cards share the group's space equally.
                subWrapperParams.weight = 1;
                subWrapper.setLayoutParams(subWrapperParams);
                final RelativeLayout contrastLayout = subWrapper.findViewById(R.id.summary_compet_item_contrast_layout);
                final TextView contrastText = subWrapper.findViewById(R.id.summary_compet_item_contrast_text);
                final ImageView contrastImg = subWrapper.findViewById(R.id.summary_compet_item_contrast_img);
                contrastTextViews.add(contrastText);
                contrastImageViews.add(contrastImg);
                ImageView productImg = subWrapper.findViewById(R.id.summary_compet_item_img);
                TextView productDesc = subWrapper.findViewById(R.id.summary_compet_item_name);
                TextView productTag = subWrapper.findViewById(R.id.summary_compet_item_tag);
                TextView productPrice = subWrapper.findViewById(R.id.summary_compet_item_price);
                TextView priceSymbol = subWrapper.findViewById(R.id.summary_compet_item_price_sym);
                RelativeLayout starContainer = subWrapper.findViewById(R.id.product_fitting_star_layout);
                RatingBar star = subWrapper.findViewById(R.id.product_fitting_star);
                TextView starScore = subWrapper.findViewById(R.id.product_fitting_star_score);

                productDesc.setText(item.getName());
                priceSymbol.setVisibility(VISIBLE);
                RelativeLayout mRlAlliance = subWrapper.findViewById(R.id.summary_ad);
                // The currency symbol is hidden when DigitUtils.isAllDigits rejects the price
                // text, which is still shown as given.
                if (!DigitUtils.isAllDigits(item.getPrice())) {
                    priceSymbol.setVisibility(GONE);
                }
                productPrice.setText(item.getPrice());
                if (currentType == CompetType.LIKE) {
                    productTag.setText(item.getSameResult());
                } else if (currentType == CompetType.COMEPTING) {
                    // Competing cards show the attention value after a fixed positive-rating
                    // label.
                    productTag.setText("好评率: " + item.getAttention());
                } else {
                    // Accessory cards swap the tag for a star row; the tag text is still set but
                    // hidden.
                    starContainer.setVisibility(VISIBLE);
                    productTag.setVisibility(GONE);
                    productTag.setText(item.getAttention());
                    float rate = 0;
                    try {
                        // A star value that cannot be parsed leaves the rating at 0 instead of
                        // failing the render.
                        rate = Float.parseFloat(item.getStar());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Halves the score for the rating bar, so a star value of "8.6" shows 4.3
                    // stars while the text keeps "8.6".
                    star.setRating(rate / 2);
                    starScore.setText(item.getStar());
                }
                // Only LIKE cards can show the shop link; other types always hide it.
                if (currentType == CompetType.LIKE) {
                    bindAdLayout(mRlAlliance, item);
                } else {
                    mRlAlliance.setVisibility(View.GONE);
                }
                // Images load only when photo display is enabled; otherwise the card keeps its
                // layout default. Load errors are swallowed so one bad image does not stop the
                // list.
                if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                    if (context != null) {
                        try {
                            Glide.with(context)
                                    .load(item.getPic())
                                    .placeholder(R.drawable.bplaceholder)
                                    .error(R.drawable.bplaceholder)
                                    .override(DensityUtil.dp2px(208f), DensityUtil.dp2px(156f))
                                    .dontAnimate()
                                    .into(productImg);
                        } catch (Exception e) {

                        }
                    }

                }
                contrastLayout.setVisibility(VISIBLE);
                bindItemActions(subWrapper, contrastLayout, contrastText, contrastImg, item);

                group.addView(subWrapper);
            }
        }
    }

    /**
     * Sets the card's initial compare state, then wires the compare toggle and the click-through
     * to product detail for one item.
     */
    private void bindItemActions(final View itemWrapper, final RelativeLayout contrastLayout, final TextView contrastText, final ImageView contrastImg, final SummaryRelateItem item) {
        if (ProductUrls.hasProductFav(context, item.getId())) {
            contrastImg.setVisibility(VISIBLE);
            contrastText.setText(context.getString(R.string.summary_compare));
        } else {
            contrastImg.setVisibility(GONE);
            contrastText.setText(context.getString(R.string.price_product_detail_series_item_no_comparison));

        }
        contrastLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMobclickAgent("duibi");
                long addFavProduct;
                boolean addSuccess = false;
                // Branches on the current stored state: a marked item goes through addFavProduct
                // and, on a positive result, is shown as not compared; an unmarked one goes
                // through countFavBySubcate and, on a positive result, is shown as compared.
                if (ProductUrls.hasProductFav(context, item.getId())) {
                    addFavProduct = ProductUrls.addFavProduct(context, item.getId(), item.getName(), item.getPic(), item.getSubcateId(), 1, System.currentTimeMillis() + "", item.getPrice());
                    addSuccess = true;
                } else {
                    addFavProduct = ProductUrls.countFavBySubcate(context, item.getId());
                }

                if (addFavProduct > 0) {
                    if (addSuccess) {
                        contrastText.setText(context.getString(R.string.price_product_detail_series_item_no_comparison));
                        contrastImg.setVisibility(GONE);
                    } else {
                        contrastText.setText(context.getString(R.string.summary_compare));
                        contrastImg.setVisibility(VISIBLE);
                    }
                } else if (addFavProduct == -2) {
                    Toast.makeText(context, context.getString(R.string.add_contrast_prompt), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.add_contrast_failed), Toast.LENGTH_SHORT).show();
                }
                // Posted after every tap, whatever the result, so other screens can refresh their
                // compare state.
                EventBus.getDefault().post(new CompareUpdate());
            }
        });

        itemWrapper.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setMobclickAgent("chanpin");
                // Only the product and subcategory ids of this bean are passed on to the launched
                // screen.
                ProductPlain bean = new ProductPlain();
                bean.setProID(item.getId());
                bean.setName(item.getName());
                bean.setPrice("");
                bean.setSeriesID("");
                bean.setSubcateID(item.getSubcateId());
                bean.setPic(item.getPic());
                // The page label tells the detail screen whether it was opened from a series page
                // or a single product page.
                String pn = isMoreProduct ? "产品系列详情" : "产品单品详情";
                ProductDetailNewActivity.launch(context, pn, bean.getProID(), bean.getSubcateID(), "");

                trackItemClick((int) itemWrapper.getTag(), item);
            }

        });
    }

    /**
     * Reports a card click with a location built from the tab type and a 1-based slot, so position
     * 0 on a LIKE tab gives "guesslike_local_1". All failures are swallowed, and the extra data
     * falls back to null if building it throws.
     */
    private void trackItemClick(int position, SummaryRelateItem item) {
        try {
            ZOLFromEvent current;
            if (currentType == CompetType.LIKE) {
                current = activity.buildSumEvent("guesslike");
                current.setLocation("guesslike_local_" + (position + 1));
            } else if (currentType == CompetType.COMEPTING) {
                current = activity.buildSumEvent("related");
                current.setLocation("related_local_" + (position + 1));
            } else {
                current = activity.buildSumEvent("accessory");
                current.setLocation("accessory_local_" + (position + 1));
            }
            JSONObject extra = null;
            try {
                // Adds the clicked product's ids to the activity's common parameters as the
                // destination of the event.
                extra = appendProductInfo(activity.commonParams(), item);
            } catch (Exception x) {
            }
            ZolEventReporter.sendFromToEventWithExtra(current, ProductDetailTracker.detailToEvent(), extra);
        } catch (Exception x) {
        }
    }

    //params:更多点击获取参数
    private void trackMoreClick() {
        try {
            ZOLFromEvent current = null;
            if (currentType == CompetType.LIKE) {
                current = activity.buildSumEvent("more_guesslike");
            } else if (currentType == CompetType.COMEPTING) {
                current = activity.buildSumEvent("related");
            } else {
                current = activity.buildSumEvent("more_accessory");
            }
            JSONObject extra = null;
            try {
                extra = activity.commonParams();
            } catch (Exception x) {
            }
            current.setEventType("pagefunction");
            ZolEventReporter.sendFromToEventWithExtra(current, null, extra);
        } catch (Exception x) {
        }

    }

    /**
     * Resets all three buttons, then marks the chosen one as selected by making it unclickable, so
     * tapping the active tab does nothing. With one relate there are no tabs to mark, so the
     * selection line is hidden.
     */
    private void setButtonStatus(TextView btn) {
        resetButtons();
        btn.setClickable(false);
        if (relates != null && relates.size() > 1) {
            btn.setTextSize(19);
            // Posted so the line is placed after layout, when the button's left and right edges
            // are known.
            btn.post(new Runnable() {
                @Override
                public void run() {
                    setSelectLinePosition(btn);
                }
            });
        } else {
            btn.setTextSize(15);
            selectLine.setVisibility(GONE);
        }
    }

    //友盟统计
    private void setMobclickAgent(String key) {
        // Picks the Umeng event group for the current tab type; the key passed in names the
        // action, for example "change" or "duibi".
        String type = null;
        if (currentType == CompetType.LIKE) {
            type = "chanpinku_chanpintuijian_cainixihuan";
        } else if (currentType == CompetType.COMEPTING) {
            type = "chanpinku_chanpintuijian_xiangguanjingpin";
        } else if (currentType == CompetType.FITTING) {
            type = "chanpinku_chanpintuijian_tuijianpeijian";
        }
        if (!TextUtils.isEmpty(type)) {
            MobclickAgent.onEvent(context, type, key);
        }
    }

    /**
     * Centres a 12 dp line under the button. With left 100 px, width 80 px and 12 dp equal to 36
     * px, the margin is 100 + 40 - 18 = 122 px. The cast requires the line's parent to be a
     * RelativeLayout.
     */
    private void setSelectLinePosition(TextView btn) {
        selectLine.setVisibility(VISIBLE);
        int left = btn.getLeft();
        int width = btn.getRight() - left;
        int newLeft = left + width / 2 - DensityUtils.dpToPx(12) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectLine.getLayoutParams();
        layoutParams.leftMargin = newLeft;
        selectLine.setLayoutParams(layoutParams);
    }

    /**
     * The only place currentType changes: it is picked by matching the tab's display name against
     * three fixed names. Any other name leaves the type as it was and sends no event.
     */
    private void setTag(String tabName) {
        String type = null;
        if ("猜你喜欢".equals(tabName)) {
            currentType = CompetType.LIKE;
            type = "cainixihuan";
        } else if ("相关产品".equals(tabName)) {
            currentType = CompetType.COMEPTING;
            type = "xiangguanjingpin";
        } else if ("推荐配件".equals(tabName)) {
            currentType = CompetType.FITTING;
            type = "tuijianpeijian";
        }
        if (!TextUtils.isEmpty(type)) {
            MobclickAgent.onEvent(context, "chanpinku_chanpintuijian", type);
        }
    }

    /**
     * Brings every tab back to the unselected look before one is selected again.
     */
    private void resetButtons() {
        likeButton.setClickable(true);
        likeButton.setTextSize(15);
        competingButton.setClickable(true);
        competingButton.setTextSize(15);
        fittingButton.setClickable(true);
        fittingButton.setTextSize(15);
    }

    /**
     * Shows the shop link on a card only when the item carries a ShopItem; its icon is loaded at
     * 16 dp and failures are ignored.
     */
    private void bindAdLayout(RelativeLayout mRlAlliance, final SummaryRelateItem model) {
        if (mRlAlliance != null) {
            final ShopItem shopItem = model.getShopItem();
            if (shopItem != null) {
                mRlAlliance.setVisibility(View.VISIBLE);
                ImageView ivAd = mRlAlliance.findViewById(R.id.ad_image);
                TextView tvAdPrice = mRlAlliance.findViewById(R.id.ad_info);
                try {
                    Glide.with(context)
                            .load(shopItem.getShopImage())
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .override(DensityUtil.dp2px(16f), DensityUtil.dp2px(16f))
                            .dontAnimate()
                            .into(ivAd);
                } catch (Exception e) {

                }

                // Shows the shop price after a yuan sign, so "1999" becomes "¥1999".
                tvAdPrice.setText(String.format("¥%s", shopItem.getPrice()));
                mRlAlliance.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the shop URL, logs a page view, then reports an e-business click
                        // whose labels depend on isMoreProduct.
                        WebViewUtils.openUrl(context, shopItem.getUrl());
                        UrlReporter.sendPv("app_android_chabaojia_product_recommendpro_bottom_jd");
                        if (isMoreProduct) {
                            //送京东点击事件
                            EBusinessEvent.sendEBusinessThread(v.getContext(), "产品系列详情页底部猜你喜欢商品", "产品系列详情", "京东", shopItem.getProdId());
                        } else {
                            EBusinessEvent.sendEBusinessThread(v.getContext(), "短视频帖子详情页查看TA提到商商品弹层内商品", "产品单品详情", "京东", shopItem.getProdId());
                        }
                    }
                });

            } else {
                mRlAlliance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 追加产品信息
     *
     * @param extra    点击事件中附加的参数
     * @param relateItem 当前产品信息
     */
    public JSONObject appendProductInfo(JSONObject extra, SummaryRelateItem relateItem) {
        // A null input gets a new object; otherwise the caller's object is modified in place and
        // returned. Errors from put are swallowed, so a partly filled object can come back.
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            extra.put("to_subcate_id", relateItem.getSubcateId());
            extra.put("to_pro_id", relateItem.getId());

        } catch (Exception e) {
        }
        return extra;
    }

    /**
     * Part of TrackableView; both show and hide are left empty here, so this view sends no
     * exposure events of its own.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
