/*
 * Shows a product's parameters as a horizontal strip of name/value cards, or a placeholder text
 * when the list is null, inside a FrameLayout holding one data-bound layout. setData stores the
 * host activity and hands the list to showItems, which switches between the text and the scroll
 * area and calls setHorizontalScrollView to rebuild the cards plus a trailing "more" card. Every
 * card, the "more" card and the placeholder text send taps to onParamClick, which asks the host to
 * open the full parameter page and then reports a statistics event.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.databinding.ProductDetailParamBinding;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.stat.product.ProductDetailEvents;

import java.util.List;

/*
产品参数
 */
public class ProductParamView extends FrameLayout{
    /**
     * Inflated once in init; showItems removes it and adds it back, so the same view tree is
     * reused on every refresh.
     */
    private ProductDetailParamBinding binding ;
    private Context context;
    /**
     * Set only by setData; while it is null, onParamClick ignores taps.
     */
    private ProductDetailHost host;
    /**
     * Last list given to showItems, kept so refresh can rebuild from it.
     */
    private List<ProductDetailsItem> items;
    private LayoutInflater inflater;
    public ProductParamView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProductParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void showItems(List<ProductDetailsItem> items) {



        this.items = items;

        // Removing every child and re-adding the binding root at the end leaves exactly one child,
        // whichever branch runs.
        removeAllViews();

        // Only null selects the placeholder; an empty list takes the else branch and yields a
        // strip holding just the "more" card.
        if(items == null){//没参数
            //没数据
            binding.nameText.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }else{//填充数据
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.GONE);
            setHorizontalScrollView(items);
        }
        addView(binding.getRoot());

    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root gets its layout params from the addView call
        // below.
        binding = ProductDetailParamBinding.inflate(inflater) ;
        binding.executePendingBindings();

        addView(binding.getRoot());

        // The placeholder text is clickable too, so the parameter page can be opened even when no
        // list was shown.
        binding.nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onParamClick();
            }
        });


    }
    private void onParamClick() {
        // Both the host and its price helper must exist, otherwise the tap does nothing.
        if(host != null && host.getPriceUtils() != null){

            // The host's selected product, when set, takes precedence over getProductPlain().
            ProductPlain productPlain = (host!=null?(host.getSelectedProduct()!=null?host.getSelectedProduct():host.getProductPlain()):null);

            // True only with no selected product and isFavorite() true, which opens the page in
            // compare mode and sends the series event below; any selected product gives false and
            // the product event.
            boolean showCompare= (host==null?false:(host.getSelectedProduct()!=null?false:host.isFavorite()));
            host.getPriceUtils().openParamDetail(productPlain,
                    showCompare);

            // Any exception from reporting, including one from a null productPlain, is swallowed,
            // so the page already opened above is unaffected.
            try{
                if(!showCompare){
                    ProductDetailEvents.reportProductDetailFunction(
                            context,
                            productPlain.getProID(),
                            "参数");
                }else{
                    ProductDetailEvents.reportSeriesDetail(
                            context,
                            productPlain.getSeriesID(),
                            "参数"
                    );
                }
            }catch (Exception e){
            }
        }
    }
    /*
    参数区横滑部分
     */
    private void setHorizontalScrollView(List<ProductDetailsItem> items) {


        // Clearing first makes each call replace the strip rather than add to it.
        binding.paramContainer.removeAllViews();

        if(items != null){

            //有图还是无图
            boolean  hasImg = false ;

            for(int i=0;i < items.size();i++){

                ProductDetailsItem item = items.get(i);

                View root = null;
                ImageView image = null;

                // Only the first item decides the layout for all cards: a non-empty picture
                // selects the image layout, an empty one or a null first item the no-image layout.
                // Example: pictures "a", "", "b" give three image cards, only the first and third
                // loading a picture.
                if(i==0){
                    if(item!= null ){
                        String pic = item.getPic();
                        if(!TextUtils.isEmpty(pic)){
                            hasImg = true ;
                        }else{
                            hasImg = false ;
                        }

                    }
                }
                //有图
                if(hasImg){
                    root = inflater.inflate(R.layout.product_detail_param_item,null);
                    image = root.findViewById(R.id.param_icon);

                }else {
                    root = inflater.inflate(R.layout.product_detail_param_no_image_item, null);
                }
                TextView title = root.findViewById(R.id.param_title);
                TextView text = root.findViewById(R.id.param_desc);

                title.setText(item.getName());
                text.setText(item.getValue());


                // image is non-null only with the image layout, so a later item's picture is
                // ignored when the first item had none.
                if(!TextUtils.isEmpty( item.getPic())&& image!=null){
                    try{
                        // Loaded at a fixed 36 by 36 pixel size; if Glide throws, the icon is
                        // hidden instead.
                        Glide.with(context)
                                .load(item.getPic())
                                .override(36,36)
                                .into(image);
                        image.setVisibility(VISIBLE);
                    }catch (Exception e ){
                        image.setVisibility(View.GONE);
                    }
                }

                root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onParamClick();
                    }
                });
                binding.paramContainer.addView(root);
            }

            {
                // The "more" card is appended after the items in every case, even for an empty
                // list.
                View root = inflater.inflate(R.layout.product_detail_param_more, null);
                root.setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onParamClick();
                    }
                } );
                binding.paramContainer.addView(root);
                // Layout params exist only after addView because the card was inflated with a null
                // parent; the cast relies on paramContainer producing LinearLayout params.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) root.getLayoutParams();

                lp.height = LayoutParams.WRAP_CONTENT ;
                lp.width = LayoutParams.WRAP_CONTENT ;
                lp.gravity = Gravity.CENTER_VERTICAL;

                root.setLayoutParams(lp);
            }


        }
    }
    public void setData(List<ProductDetailsItem> details, AppCompatActivity activity) {

        // The activity must implement ProductDetailHost, or this cast throws ClassCastException.
        host = (ProductDetailHost) activity ;
        showItems(details);
    }

    /**
     * Null or empty lists are ignored. Because the strip is cleared first, these items replace the
     * shown cards, and since items is not updated, a later refresh shows the list from setData
     * again.
     */
    public void appendItems(List<ProductDetailsItem> details){
        if(details != null && details.size() > 0 ){

            binding.scrollView.setVisibility(VISIBLE);
            setHorizontalScrollView(details);
        }

    }

    /**
     * Goes through the same null check as setData, so a view never given data shows the
     * placeholder.
     */
    public void refresh() {
        showItems(items);
    }
}
