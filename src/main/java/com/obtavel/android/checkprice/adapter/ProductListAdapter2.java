/*
 * Renders a mixed product list in which every ProductPlain carries its own view type: plain
 * products, a recommendation grid, three ad layouts and a native ad with tracking URLs.
 * getItemViewType reads the type from the item, and onCreateViewHolder inflates the matching
 * layout and saves the parent's Context. onBindViewHolder then dispatches to one bind method per
 * type. The list is replaced wholesale by setProducts, resetProducts or refreshProducts, each of
 * which redraws every row. Picture loading in product and native ad rows follows
 * PhotoShowSettings, read on each bind, and label taps are posted on the default EventBus as
 * LableViewItem events.
 */
package com.obtavel.android.checkprice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.checkprice.model.LableViewItem;
import com.obtavel.android.checkprice.model.ProductAD;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.checkprice.utils.LiveStatusUtils;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.widget.LabelsView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes compared with ProductPlain.getType(). A code must have a case in
     * onCreateViewHolder to get a holder, since the default there returns null.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_RECOMMEND = 1;
    private static final int TYPE_RESERVED = 2;
    private static final int TYPE_AD_1 = 4;
    private static final int TYPE_AD_2 = 5;
    private static final int TYPE_AD_3 = 6;

    /**
     * Item type of native ad rows, which are bound to a title, one image, impression trackers and
     * a click handler.
     */
    public static final int TYPE_YOUDAO_AD = 1000;

    private List<ProductPlain> products;
    private Context context;

    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type decides the layout, so the view type at a position can change
        // whenever a different list is swapped in.
        ProductPlain productPlain = products.get(position);
        return productPlain.getType();
    }

    /**
     * 重置新数据
     */
    public void resetProducts(List<ProductPlain> products, int count) {
        // Swaps the list reference and redraws every row.
        this.products = products;
        super.notifyDataSetChanged();
    }

    /**
     * 刷新产品
     */
    public void refreshProducts(List<ProductPlain> products, int dataSize) {
        this.products = products;
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips the type dispatch and leaves the holder as it was.
        ProductPlain plain = products.get(position);
        if (plain == null) {
            return;
        }
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_RECOMMEND:
                bindRecommend(position, (RecommendViewHolder) holder);
                break;
            case TYPE_PRODUCT:
                bindProduct(position, (ProductViewHolder) holder);
                break;
            case TYPE_AD_1:
                bindAd1(position, (Ad1ViewHolder) holder);
                break;
            case TYPE_AD_2:
                bindAd2(position, (Ad2ViewHolder) holder);
                break;
            case TYPE_AD_3:
                bindAd3(position, (Ad3ViewHolder) holder);
                break;
            case TYPE_YOUDAO_AD:
                bindYoudaoAd(position, (YoudaoAdViewHolder) holder);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the bind methods, which use it for Glide and to open ad detail pages.
        context = parent.getContext();
        View view = null;
        switch (viewType) {
            case TYPE_RECOMMEND:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_recomment,
                        parent, false);
                return new RecommendViewHolder(view);
            case TYPE_PRODUCT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_item,
                        parent, false);
                return new ProductViewHolder(view);
            case TYPE_AD_1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_item_ad_1,
                        parent, false);
                return new Ad1ViewHolder(view);
            case TYPE_AD_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_item_ad_2,
                        parent, false);
                return new Ad2ViewHolder(view);
            case TYPE_AD_3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_item_ad_3,
                        parent, false);
                return new Ad3ViewHolder(view);
            case TYPE_YOUDAO_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youdao_native_ad_small_image_item,
                        parent, false);
                return new YoudaoAdViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * Has the same effect as resetProducts and refreshProducts: it swaps the list reference and
     * redraws every row.
     */
    public void setProducts(List<ProductPlain> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    class Ad1ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView number;

        public Ad1ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ad_1_image);
            title = (TextView) itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
        }
    }

    class Ad2ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;

        public Ad2ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.product_title);
            image = itemView.findViewById(R.id.ad2_image);
        }
    }

    class Ad3ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public Ad3ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.ad_3_image);
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        GridView recommendGrid;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            recommendGrid = itemView.findViewById(R.id.grid_view);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rankLayout;
        ImageView productImage;
        FrameLayout imageContainer;
        TextView productName;
        LabelsView labels;
        TextView price;
        RatingBar starRating;
        TextView commentFraction;
        TextView commentNum;
        TextView rankNumber;
        ImageView line;
        TextView publishInfo;
        TextView rmbSymbol;
        LinearLayout starLayout;
        public RelativeLayout liveLayout;
        public TextView liveingText;
        //右下角标签icon
        ImageView rightIcon;
        public TextView liveSubscribe;
        ImageView awardImage;

        /**
         * Looks up every child view once, so bindProduct reads fields instead of searching the
         * view tree on each bind.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.image_view);
            productImage = itemView.findViewById(R.id.product_image);
            awardImage = itemView.findViewById(R.id.product_award);
            productName = itemView.findViewById(R.id.product_name);
            labels = itemView.findViewById(R.id.labels);
            liveingText = itemView.findViewById(R.id.product_liveing);
            liveSubscribe=itemView.findViewById(R.id.live_subscribe);
            publishInfo = itemView.findViewById(R.id.product_publish_info);

            price = (TextView) itemView.findViewById(R.id.product_price);
            starLayout = itemView.findViewById(R.id.star_layout);
            starRating = itemView.findViewById(R.id.product_star);
            commentFraction = itemView.findViewById(R.id.product_comment_fraction);
            commentNum = itemView.findViewById(R.id.product_comment_num);
            rankLayout = itemView.findViewById(R.id.product_rank_number_layout);

            rankNumber = itemView.findViewById(R.id.product_rank_number);
            line = itemView.findViewById(R.id.line);
            rmbSymbol = itemView.findViewById(R.id.product_rmb_symbol);
            liveLayout = itemView.findViewById(R.id.product_main_list_live);
            rightIcon = itemView.findViewById(R.id.product_right_icon);
        }
    }

    /**
     * Fills a product row from the ProductPlain at position, in this order: award and corner
     * icons, labels or live status, picture, name, extra price text, price, rating, review count
     * and rank. Each optional view gets an explicit visibility on every path, because holders are
     * recycled between products.
     */
    private void bindProduct(final int position, final ProductViewHolder holder) {
        ProductPlain product = products.get(position);

        String avator = product.getAward();
        // The award image is shown only when there is an award URL and a context; if starting the
        // load throws, the image is hidden.
        if (!TextUtils.isEmpty(avator)) {
            if(context != null){
                holder.awardImage.setVisibility(View.VISIBLE);
                try{
                    Glide.with(context).load(avator).dontAnimate().addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue with its usual failure handling
                            // on the target; the listener only clears the view's background first.
                            holder.awardImage.setBackgroundDrawable(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.awardImage);
                }catch (Exception e){
                    holder.awardImage.setVisibility(View.GONE);
                }
            }else{
                holder.awardImage.setVisibility(View.GONE);
            }
        }else{
            holder.awardImage.setVisibility(View.GONE);
        }

        String e_xinpinIco = product.getRightBottomIcon();
        // Follows the same rules as the award image, applied to the bottom-right corner icon.
        if (!TextUtils.isEmpty(e_xinpinIco)) {
            if(context != null){
                holder.rightIcon.setVisibility(View.VISIBLE);
                try{
                    Glide.with(context).load(e_xinpinIco).dontAnimate().addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.rightIcon.setBackgroundDrawable(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.rightIcon);
                }catch (Exception e){
                    holder.rightIcon.setVisibility(View.GONE);
                }
            }else{
                holder.rightIcon.setVisibility(View.GONE);
            }
        }else{
            holder.rightIcon.setVisibility(View.GONE);
        }

        // Reset to the no-live state first, so a recycled holder that showed live status does not
        // keep it.
        holder.liveingText.setVisibility(View.GONE);
        holder.labels.setVisibility(View.VISIBLE);
        holder.liveLayout.setVisibility(View.GONE);
        if(product.getLiveInfo() != null){
            //正在直播
            holder.labels.setVisibility(View.GONE);
            holder.liveingText.setVisibility(View.VISIBLE);
            // Live products hide the labels and hand the whole holder and the live info to
            // LiveStatusUtils.
            LiveStatusUtils.bindLiveStatus(holder,product.getLiveInfo());
        }else{
            if (product.getParmas() != null && product.getParmas().size() > 0) {
                holder.labels.setSelectType(LabelsView.SelectType.NONE);
                // The listener is set on every bind and captures this bind's position, so each
                // posted LableViewItem pairs the row position at bind time with the tapped label's
                // index.
                holder.labels.setOnLabelClickListener(new LabelsView.LabelClickListener() {
                    @Override
                    public void onLabelClick(View label, String s, int labelIndex) {
                        EventBus.getDefault().post(new LableViewItem(position, labelIndex));
                    }
                });
                ArrayList<String> list = product.getParmas();
                holder.labels.setLabels(list);
            } else {
                // INVISIBLE keeps the label area's space in the row, unlike GONE.
                holder.labels.setBackgroundColor(Color.TRANSPARENT);
                holder.labels.setVisibility(View.INVISIBLE);
            }
        }
        //按图片显示设置决定是否加载产品图片
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            if (context != null) {
                try {
                    // Loaded at 230x170, with bplaceholder while loading and a separate empty
                    // image on error. Exceptions while starting the load are ignored, leaving
                    // whatever the view held.
                    Glide.with(context).load(product.getPic()).placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.price_evaluate_home_list_item_empty).override(230, 170).dontAnimate().into(holder.productImage);
                } catch (Exception e) {}
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }
        //产品名称逻辑，附加多款组合产品的款数
        if (product.isMoreProduct()) {
            // For a 3-character name with seriesProNum 5, the suffix " (5款)" is 5 characters, so
            // the size and colour spans below cover indices 3 to 8.
            String stopend = " (" + product.getSeriesProNum() + "款)";
            SpannableString spannable = new SpannableString(product.getName() + stopend);
            //指定位置sizeChanged，（0.76）倍于原字体大小
            spannable.setSpan(new RelativeSizeSpan(0.76f), product.getName().length(), spannable.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //指定位置改变颜色
            Resources resources = MAppliction.getInstance().getResources();
            @SuppressLint("ResourceType")
            int colorId = resources.getColor(com.obtavel.android.R.color.color_0888F5);
            spannable.setSpan(new ForegroundColorSpan(colorId), product.getName().length(), spannable.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.productName.setText(spannable);
        } else {
            //停产产品加“停产标签”
            if (product.getIsStop() != 0) {
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                // Three spaces are appended and the image span replaces only the third, at
                // name.length()+2. For the name "X1" the text is "X1   " and the icon covers index
                // 4 to 5, leaving two spaces as a gap.
                spannable.append(product.getName() + "   ");
                Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                spannable.setSpan(imageSpan, product.getName().length() + 2, product.getName().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.productName.setText(spannable);
            } else {
                holder.productName.setText(product.getName());
            }
        }

        // The extra price text is hidden for live products even when it is present.
        if (!TextUtils.isEmpty(product.getPriceMore()) && null == product.getLiveInfo()) {
            holder.publishInfo.setVisibility(View.VISIBLE);
            holder.publishInfo.setText(product.getPriceMore());
        } else {
            holder.publishInfo.setVisibility(View.GONE);
        }

        // Price views are written only for products without live info; for live rows this block
        // leaves them as they were.
        if(product.getLiveInfo() == null){
            holder.liveSubscribe.setVisibility(View.GONE);
            //组合产品的价格区间取低价
            String price = product.getPrice();
            if (product.isMoreProduct()) {
                // A range such as "1999-2999" is cut at the first hyphen and trimmed to "1999".
                if (!TextUtils.isEmpty(price) && price.contains("-")) {
                    int index = price.indexOf("-");
                    price = price.substring(0, index).trim();
                }
            }
            holder.rmbSymbol.setVisibility(View.VISIBLE);
            // Digit prices use text size 17 and other text uses size 15. Both sizes are set on
            // each bind because a recycled holder keeps the previous size.
            holder.price.setTextSize(17);
            if (DigitUtils.isAllDigits(price)) {
                //此处判断是否超过1w之后用合适的计量单位“万”
                double digit = 0;
                // digit stays 0 if parsing fails, which later hides the currency symbol for
                // multi-model products.
                try {
                    digit = Double.parseDouble(price);
                } catch (NumberFormatException e3) {

                }
                if (digit >= 10000) {
                    // Values from 10000 up are divided by 10000 and given the unit string. Because
                    // a double is concatenated, 25000 becomes "2.5" plus the unit and 10000
                    // becomes "1.0" plus the unit.
                    price = Double.parseDouble(price) / 10000 + MAppliction.getInstance().getResources().getString(R.string.price_wan);
                }
                //多款产品附加“起”字
                if (product.isMoreProduct()) {
                    SpannableStringBuilder s = new SpannableStringBuilder();
                    s.append(price);
                    // A positive price gets a space and the suffix string, and both spans cover
                    // just the final character, shrinking it to 0.65 and greying it. A zero price
                    // keeps the bare text and hides the currency symbol.
                    if (digit > 0) {
                        s.append(" " + MAppliction.getInstance().getResources().getString(R.string.price_qi));
                        s.setSpan(new RelativeSizeSpan(0.65f), s.length() - 1,
                                s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_999999)), s.length() - 1,
                                s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 处理灰色
                    } else {
                        holder.rmbSymbol.setVisibility(View.GONE);
                    }
                    holder.price.setText(s);
                } else {
                    holder.price.setText(price);
                }

            } else {
                holder.price.setTextSize(15);
                if (!TextUtils.isEmpty(price) && price.contains("-")) {
                    // Non-numeric price text shows the currency symbol only when it contains a
                    // hyphen, as a range does.
                    holder.rmbSymbol.setVisibility(View.VISIBLE);
                } else {
                    holder.rmbSymbol.setVisibility(View.GONE);
                }
                holder.price.setText(price);
            }
        }

        float star = product.getUserCommStar();
        // A score of 0 is shown as the no-score text rather than "0.0".
        if (star == 0) {
            holder.commentFraction.setText(R.string.price_product_list_nofraction);
        } else {
            //10分制
            holder.commentFraction.setText(star + "");
        }
        // The score is out of 10 and the rating bar takes half of it, so 8.6 becomes 4.3 stars.
        holder.starRating.setRating(star / 2);
        //“点评数”
        String comment = product.getReviewNum();
        // An empty count and the literal "0" both show the no-comments text.
        if (!TextUtils.isEmpty(comment) && !comment.equals("0")) {
            final String format = MAppliction.getInstance().getString(R.string.price_product_list_comment);
            holder.commentNum.setText(String.format(format, comment));

        } else {
            holder.commentNum.setText(R.string.price_product_list_nocomment);
        }

        String rankNum = product.getKouBeiRank();
        if (!TextUtils.isEmpty(rankNum)) {
            holder.rankLayout.setVisibility(View.VISIBLE);
            // A one-character rank gets the short badge and longer ranks get the wide one, so "7"
            // and "12" pick different backgrounds.
            if (rankNum.length() == 1) {
                holder.rankNumber.setBackgroundResource(R.drawable.product_ranking_list_icon_short);
            } else {
                holder.rankNumber.setBackgroundResource(R.drawable.product_ranking_list_icon);
            }
            holder.rankNumber.setText("No." + product.getKouBeiRank());
        } else {
            holder.rankLayout.setVisibility(View.GONE);
        }
    }

    private void bindRecommend(int position, final RecommendViewHolder holder) {
        ProductPlain product = products.get(position);
        // A new inner adapter is built on each bind from this product's recommendation list and
        // set on the grid.
        ProductRecommendAdapter adapter = new ProductRecommendAdapter(product.getProductRecomments());
        holder.recommendGrid.setAdapter(adapter);
    }

    private void bindAd1(int position, Ad1ViewHolder holder) {
        ProductAD ad = products.get(position).getProductAD();
        // An item without a ProductAD returns early, leaving the holder's previous title and
        // image.
        if (ad == null) {
            return;
        }
        holder.title.setText(ad.getTitle());
        // The count is followed by a fixed suffix; Glide exceptions below are ignored, as in the
        // other two ad binds.
        holder.number.setText(ad.getNumber() + "人说好");
        try {
            Glide.with(context).load(ad.getPic()).into(holder.image);
        } catch (Exception e) {
        }
    }

    private void bindAd2(int position, Ad2ViewHolder holder) {
        // Works like bindAd1 without the count line.
        ProductAD ad = products.get(position).getProductAD();
        if (ad == null) {
            return;
        }
        holder.title.setText(ad.getTitle());

        try {
            Glide.with(context).load(ad.getPic()).into(holder.image);
        } catch (Exception e) {
        }
    }

    private void bindAd3(int position, Ad3ViewHolder holder) {
        // Works like bindAd2, with the title and image ids of the third ad layout.
        ProductAD ad = products.get(position).getProductAD();
        if (ad == null) {
            return;
        }
        holder.title.setText(ad.getTitle());

        try {
            Glide.with(context).load(ad.getPic()).into(holder.image);
        } catch (Exception e) {
        }
    }

    class YoudaoAdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView mainImage;
        TextView adTitle;
        ViewGroup adContainer;

        public YoudaoAdViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.youdao_root_layout);
            mainImage = itemView.findViewById(R.id.youdao_native_ad_native_main_image);
            adTitle = itemView.findViewById(R.id.youdao_native_ad_title);
        }

    }

    class ExpressAdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;

        public ExpressAdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Binds a native ad row from the item's title, picture, tracker lists and detail URL.
     */
    private void bindYoudaoAd(int position, final YoudaoAdViewHolder holder) {
        final ProductPlain productAD = this.products.get(position);
        if(productAD == null){
            return;
        }

        String title = productAD.getTitle();
        if(StringUtils.isNotEmpty(title)){
            holder.adTitle.setText(title);
        }else {
            // An empty title is cleared explicitly, so a recycled holder does not show another
            // ad's title.
            holder.adTitle.setText("");
        }

        String mainImageUrl = productAD.getPic();
        if(StringUtils.isNotEmpty(mainImageUrl)){
            boolean photoShowEnabled = PhotoShowSettings.getInstance().isPhotoShowEnabled();
            if(photoShowEnabled){
                // Loaded as a bitmap, with a thumbnail at 0.1 of the full size shown first and
                // pdplaceholder for loading and errors.
                Glide.with(context)
                        .asBitmap()
                        .load(mainImageUrl)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .into(holder.mainImage);
            }else {
                // The same fallback image is used when pictures are off and when the URL is empty.
                holder.mainImage.setImageResource(R.drawable.no_wifi_img);
            }
        }else {
            holder.mainImage.setImageResource(R.drawable.no_wifi_img);
        }

        final List<String> impList = productAD.getImptrackers();
        if(impList != null && impList.size() > 0){
            // Impression URLs are requested on every bind of this row, so scrolling it off and
            // back reports again.
            UrlReporter.requestUrlBatch(impList);
        }

        final List<String> clickTrackers = productAD.getClktrackers();
        final String detailUrl = productAD.getDetailUrl();
        // The click handler captures this bind's trackers and URL. Click URLs are requested before
        // the detail page opens, and an empty detail URL skips opening.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickTrackers != null && clickTrackers.size() > 0){
                    UrlReporter.requestUrlBatch(clickTrackers);
                }

                if(StringUtils.isNotEmpty(detailUrl)){
                    WebViewUtils.openUrl(context, detailUrl);
                }
            }
        });

    }

}
