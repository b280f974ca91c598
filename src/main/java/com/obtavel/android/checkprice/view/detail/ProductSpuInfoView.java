/*
 * A slide-up panel for picking a product variant by color and by extra option, showing the
 * matching picture, name, price and shop list. setSeriesData fills the header from the series and
 * wires both label groups; each tap goes through a ProductSpecSelector, which calls back
 * onColorLoaded, onExtraLoaded and onDataLoaded on this view. onDataLoaded leads to
 * refreshProduct, which rebuilds currentProduct and forwards it to the registered
 * ProductSpuListener. show and hide run a translate animation on the inner content guarded by the
 * animating flag, and the add-compare button acts only once currentProduct has an id.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ShopAdapter;
import com.obtavel.android.checkprice.model.CompareUpdate;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.utils.ProductSpecSelector;
import com.obtavel.android.checkprice.view.ProductSpuLableView;
import com.obtavel.android.listener.ProductSpuInfoListener;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
产品参数信息选择  选择sku
 */
public class ProductSpuInfoView extends FrameLayout implements ProductSpuInfoListener{
    private Context context;
    /**
     * Full-size overlay inflated in bindViews; a tap on it outside the content closes the panel.
     */
    private View rootView;
    private ImageView closeButton;
    private ImageView productImage;
    private TextView productName;
    private TextView productPrice;

    private RecyclerView shopList;
    private ShopAdapter shopAdapter;

    private LinearLayout colorLayout;
    private ProductSpuLableView colorLabel;

    private LinearLayout memoryLayout;
    private ProductSpuLableView memoryLabel;

    private TextView compareCount;

    private TextView addCompareButton;


    /**
     * Optional, and null-checked before each call; the shop adapter keeps the value present when
     * it is first created.
     */
    private ProductSpuListener listener;
    /**
     * Taken from the series in setSeriesData and copied onto every rebuilt product.
     */
    private String subcateId;
    private TextView colorTip;
    private TextView extraTip;

    /**
     * Replaced by toggle results and by the selector's load callbacks; label click positions index
     * into whichever list is current.
     */
    private List<ProductSpuInfo.ColorListBean> colorList;
    private List<ProductSpuInfo.ExtraListBean> extraList;
    /**
     * Created in setSeriesData before the label listeners that use it are attached.
     */
    private ProductSpecSelector dataHelper;


    /**
     * Latest data from onDataLoaded, the source of price, product id and shop list in
     * refreshProduct.
     */
    private ProductSpuInfo.DataListBean dataBean;
    private ProductSpuInfo.ColorListBean selectedColor;
    private ProductSpuInfo.ExtraListBean selectedExtra;

    /**
     * Null before the first data load and after resetSelection; the add-compare button refuses to
     * act unless it has a non-empty product id.
     */
    private ProductPlain currentProduct ;
    private RelativeLayout contentLayout;
    /**
     * 500dp converted to pixels in init, the distance the content slides.
     */
    private int animOffset;
    /**
     * Set while a slide runs so overlapping show or hide calls are dropped until onAnimationEnd
     * clears it.
     */
    private boolean animating = false ;
    public ProductSpuInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProductSpuInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductSpuInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductSpuInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    //设置监听
    private void bindListeners() {
        closeButton.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        })  ;

        rootView.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        })  ;

        // The empty listener consumes taps inside the content so they do not reach rootView, whose
        // listener would hide the panel.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        compareCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCompareClick();
                }
            }
        });

        addCompareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen product id a toast asks for a version and nothing is posted or
                // reported.
                if(currentProduct == null || TextUtils.isEmpty(currentProduct.getProID())){
                    try{
                        ToastUtils.showLongToastText(context,"请选择版本");
                    }catch (Exception e ){}
                    return ;
                }

                // Posted on the default EventBus before the listener is told, so subscribers see
                // it first.
                EventBus.getDefault().post(new CompareUpdate());

                if(listener!=null){
                    listener.onAddCompare();
                }
            }
        });


    }

    //显示选择结构 头部
    private void showProductHeader(String pic, String price, String name) {
        // Exceptions from Glide are swallowed; the placeholder drawable covers both loading and
        // error.
        try{
            Glide.with(context)
                    .asBitmap()
                    .load(pic)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(productImage);
        }catch (Exception e){}

        productName.setText(name);

        // The price is inserted into the rmb_symbol format string taken from application
        // resources.
        productPrice.setText(String.format(
                MAppliction.getInstance().getResources().getString(R.string.rmb_symbol),price));
    }

    /**
     * A fresh ProductPlain is built each time, so anything not set here stays at its default:
     * picture from the selected color, price and id from dataBean, name from the selected extra. A
     * missing color or extra leaves that field unset while the header still updates.
     */
    private void refreshProduct(boolean isUserInput) {

        currentProduct = new ProductPlain();

        if(selectedColor!= null){
            currentProduct.setPic(selectedColor.getBigPic()) ;
        }

        List<SummaryB2CItem> shoplist= null;
        if(dataBean != null){
            shoplist = dataBean.getB2cInfo() ;
            currentProduct.setPrice(dataBean.getPrice());
            currentProduct.setProID(dataBean.getProId());
            currentProduct.setSubcateID(subcateId);
        }

        if(selectedExtra != null ){
            currentProduct.setName(selectedExtra.getTitle());
        }

        showProductHeader(currentProduct.getPic(),
                currentProduct.getPrice(),
                currentProduct.getName());

        setShopListInfo(shoplist);

        if(listener != null){
            listener.onProductChanged(currentProduct,
                    selectedColor,selectedExtra,
                    shoplist,
                    isUserInput);
        }
    }

    private void setShopListInfo(List<SummaryB2CItem> shoplist) {

        // A null or empty shop list hides the list view.
        if(shoplist!= null && shoplist.size() > 0){
            shopList.setVisibility(VISIBLE);
            setShopAdapter(shoplist);
        }else{
            shopList.setVisibility(GONE);
        }
    }

    private void setShopAdapter(List<SummaryB2CItem> shoplist) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shopList.getLayoutParams();
        // Height fits n rows of 20dp with 10dp gaps: 3 shops give 3*20 + 2*10 = 80dp. The cast
        // assumes shopList sits in a LinearLayout.
        lp.height = DensityUtils.dpToPx(
                shoplist.size() * 20 + (shoplist.size() -1 ) * 10);
        shopList.setLayoutParams(lp);
        shopList.setLayoutManager(new LinearLayoutManager(context));

        // Built once, then reused through setItems.
        if(shopAdapter == null){
            shopAdapter = new ShopAdapter(shoplist, listener) ;

            shopList.setAdapter(shopAdapter);
        }else{
            shopAdapter.setItems(shoplist);
        }
    }

    /**
     * Clears the product and extra but not selectedColor, which the color path clears itself; the
     * compare button goes back to its no-selection text before onReset fires.
     */
    private void resetSelection() {
        currentProduct = null;
        selectedExtra = null;

        updateCompareButton(false);

        if(listener != null){
            listener.onReset();
        }
    }
    //绑定view 初始化
    private void bindViews() {

        // Passing this as parent gives correct layout params without attaching; the view is added
        // explicitly at the end.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_spu_info,this,false) ;

        contentLayout = rootView.findViewById(R.id.root_boot_frame);

        closeButton = rootView.findViewById(R.id.product_detail_spu_view_close);

        productImage = rootView.findViewById(R.id.product_image) ;
        productName = rootView.findViewById(R.id.product_name) ;

        productPrice = rootView.findViewById(R.id.product_price) ;
        shopList = rootView.findViewById(R.id.product_shop_list) ;
        colorLayout = rootView.findViewById(R.id.color_layout) ;
        colorLabel = rootView.findViewById(R.id.color_lable) ;
        memoryLayout = rootView.findViewById(R.id.memory_layout) ;
        memoryLabel = rootView.findViewById(R.id.memory_lable) ;
        compareCount = rootView.findViewById(R.id.compare_number);
        addCompareButton = rootView.findViewById(R.id.add_compare);
        colorTip = rootView.findViewById(R.id.color_tip);
        extraTip = rootView.findViewById(R.id.extra_tip);

        addView(rootView);

    }

    private void init(Context context) {
        this.context = context;

        bindViews();

        bindListeners();

        animOffset= DensityUtils.dpToPx(500);
    }


    public void setSeriesData(boolean isCompare, SeriesItem seriesInfo, ProductSpuInfo productSpuInfo) {

        // The header is filled before the null check, so a null productSpuInfo still shows series
        // picture, price and name but wires neither label group. isCompare picks the price range
        // over the single price.
        subcateId = seriesInfo.getSubcateId();

        showProductHeader(seriesInfo.getPic(),
                isCompare? seriesInfo.getPriceRange() : seriesInfo.getPrice(),
                seriesInfo.getName());

        if(productSpuInfo == null)return;


        this.colorList = productSpuInfo.getColorList();
        this.extraList = productSpuInfo.getExtraList();

        // Passing this as listener routes the selector's results to onDataLoaded, onColorLoaded
        // and onExtraLoaded.
        dataHelper = new ProductSpecSelector(productSpuInfo, this);

        if(colorList == null || colorList.size() == 0){
            colorLayout.setVisibility(GONE);
        }else{
            colorLayout.setVisibility(VISIBLE);

            colorLabel.setOnLabelClickListener(new ProductSpuLableView.OnLabelClickListener() {
                @Override
                public void onLabelClick(View view, String label, int position) {


                    // Positions outside the current list are ignored. The toggle returns the list
                    // to use from then on, so colorList is reassigned before its check state is
                    // read.
                    if(colorList != null && colorList.size() > position
                            && colorList.get(position) != null){

                        //设置选中  相关颜色 和版本联动
                        colorList = dataHelper.toggleColorCheck(colorList,position);

                        //未选中
                        if(!colorList.get(position).isCheck()){
                            // Unchecking shows the tip, asks the selector to select by no color,
                            // clears selectedColor and resets the selection.
                            colorTip.setVisibility(VISIBLE);

                            dataHelper.selectByColor(null,null,false);
                            selectedColor =null;

                            resetSelection();
                        }else{
                            //选中
                            colorTip.setVisibility(GONE);

                            ProductSpuInfo.ColorListBean colorBean = colorList.get(position);// 选中当前颜色

                            String colorId = colorBean.getColorId();//选中颜色id

                            selectedColor = colorBean;

                            String extraId = selectedExtra == null ? null : selectedExtra.getExtraId() ;

                            // Checking tells the listener first, then asks the selector for
                            // matching data with the current extra id, or null if none.
                            if(listener != null){
                                //颜色选择
                                listener.onColorSelected(selectedColor, position);
                            }
                            //选中联动
                            dataHelper.selectByColor(colorId, extraId,false);
                        }

                    }
                }

                // Unlike a click, this never toggles: it always selects the position and passes
                // true as the last flag of selectByColor where a click passes false.
                @Override
                public void onLabelChecked(int position) {
                    if(colorList != null && colorList.size() > position
                            && colorList.get(position) != null){

                        colorTip.setVisibility(GONE);

                        ProductSpuInfo.ColorListBean colorBean = colorList.get(position);// 选中当前颜色

                        selectedColor = colorBean;

                        String extraId = selectedExtra == null ? null : selectedExtra.getExtraId() ;

                        if(listener != null){
                            listener.onColorSelected(selectedColor, position);
                        }

                        dataHelper.selectByColor(selectedColor.getColorId(), extraId,true);
                    }
                }
            });

            colorLabel.setLabels(colorList);
        }

        if(extraList == null || extraList.size() == 0){
            memoryLayout.setVisibility(GONE);
        }else{
            memoryLayout.setVisibility(VISIBLE);

            memoryLabel.setOnLabelClickListener( new ProductSpuLableView.OnLabelClickListener() {
                @Override
                public void onLabelClick(View view, String label, int position) {

                    // Same toggle flow as the color group, except that on checking the selector
                    // runs before the listener is told, and on unchecking selectedExtra is cleared
                    // by resetSelection.
                    if(extraList != null && extraList.size() > position
                            && extraList.get(position) != null){

                        //设置选中  相关颜色 和版本联动
                        extraList = dataHelper.toggleExtraCheck(extraList,position);

                        //未选中
                        if(!extraList.get(position).isCheck()){
                            extraTip.setVisibility(VISIBLE);

                            dataHelper.selectByExtra(null,null,false);

                            resetSelection();
                        }else{
                            //选中
                            extraTip.setVisibility(GONE);

                            ProductSpuInfo.ExtraListBean bean = extraList.get(position);

                            String exxtraId = bean.getExtraId();

                            selectedExtra = bean;

                            String colorId = (selectedColor == null) ? null : selectedColor.getColorId() ;

                            //选中联动
                            dataHelper.selectByExtra(exxtraId, colorId,false);

                            if(listener != null){
                                listener.onExtraSelected(selectedExtra, position);
                            }

                        }

                    }
                }

                // Mirrors the color onLabelChecked: no toggle, and true as the last flag of
                // selectByExtra.
                @Override
                public void onLabelChecked(int position) {
                    if(extraList != null && extraList.size() > position
                            && extraList.get(position) != null){

                        extraTip.setVisibility(GONE);

                        ProductSpuInfo.ExtraListBean bean = extraList.get(position);

                        selectedExtra = bean;

                        String colorId = (selectedColor == null) ? null : selectedColor.getColorId() ;

                        dataHelper.selectByExtra(selectedExtra.getExtraId(), colorId,true);

                        if(listener != null){
                            listener.onExtraSelected(selectedExtra, position);
                        }
                    }
                }
            });

            memoryLabel.setLabels(extraList);
        }

    }

    //弹出
    public void slideContent(boolean show) {
        // Showing is skipped while the content is already visible; hiding has no such check and is
        // limited only by the animating guard.
        if(show && contentLayout.getVisibility() == VISIBLE){
            return ;
        }

        if(animating){
            return ;
        }

        animating = true;

        // Show slides up from animOffset below to its place, hide the reverse; fillAfter holds the
        // end position until clearAnimations runs.
        TranslateAnimation ta = new TranslateAnimation(0, 0,
                show ? animOffset:0,
                show ? 0: animOffset) ;

        ta.setDuration(300);
        ta.setFillAfter(true);

        contentLayout.startAnimation(ta);

        ta.setAnimationListener( new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a hide reports onHidden and hides this view and the overlay; both
                // directions then clear animations and release the guard.
                if(!show ){
                    if(listener!= null){
                        listener.onHidden();
                    }
                    setVisibility(GONE);

                    rootView.setVisibility(GONE);
                }

                clearAnimations();

                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Content visibility is switched right after the animation is started, not when it ends.
        if(!show){
            contentLayout.setVisibility(GONE);
        }else{
            contentLayout.setVisibility(VISIBLE);

        }


    }


    /**
     * onShown fires and the overlay becomes visible before slideContent, so the listener is told
     * even when the slide returns early.
     */
    public void show(){
        setVisibility(VISIBLE);
        if(listener!=null){
            listener.onShown();
        }
        rootView.setVisibility(VISIBLE);

        slideContent(true);
    }

    public void setCompareCount(String compareCount) {
        this.compareCount.setText(compareCount);
    }

    /**
     * false shows the summary_compare text and true the no-comparison text; resetSelection always
     * passes false.
     */
    public void updateCompareButton(boolean hasSelection) {
        if(!hasSelection){
            addCompareButton.setText(
                    MAppliction.getInstance().getResources().getString(R.string.summary_compare));
        }else{
            addCompareButton.setText(
                    MAppliction.getInstance().getResources().getString(R.string.price_product_detail_series_item_no_comparison));
        }
    }
    //初始选中联动
    @Override
    public void onDataLoaded(ProductSpuInfo.DataListBean dataBean, boolean isUserInput) {

        // Called by the selector; the stored data feeds refreshProduct, which hands isUserInput on
        // to onProductChanged.
        this.dataBean = dataBean;

        refreshProduct(isUserInput);
    }

    @Override
    public void onExtraLoaded(List<ProductSpuInfo.ExtraListBean> extraList) {
        // List and labels are replaced together so later click positions match the labels shown.
        this.extraList = extraList;

        memoryLabel.replaceLabels(extraList);

    }

    @Override
    public void onColorLoaded(List<ProductSpuInfo.ColorListBean> colorList) {
        this.colorList = colorList ;

        colorLabel.replaceLabels(colorList);
    }
    //设置监听
    public void setProductSpuListener( ProductSpuListener productSpuListener){
        listener = productSpuListener ;
    }

    /**
     * Callbacks raised by this panel; the shop adapter is given the same instance.
     */
    public interface ProductSpuListener{

        void onColorSelected(ProductSpuInfo.ColorListBean colorBean, int position) ;
        void onExtraSelected(ProductSpuInfo.ExtraListBean extraBean, int position) ;
        void onProductChanged(ProductPlain productPlain,//选择信息
                              ProductSpuInfo.ColorListBean colorBean,
                              ProductSpuInfo.ExtraListBean extraBean,
                              List<SummaryB2CItem> shopItems,
                              boolean isUserInput);

        void onCompareClick();
        void onAddCompare();

        void onHidden();
        void onShown();

        void onReset();

        void onProductLoaded(ProductPlain productPlain);

        void onShopClicked(SummaryB2CItem data, int position);
    }

    public void clearAnimations(){
        // Exceptions while clearing are swallowed.
        try{
            rootView.clearAnimation();
            contentLayout.clearAnimation();
        }catch (Exception e){
        }
    }

    public void hide() {

        // Also reached from the close button and overlay taps.
        slideContent(false);
    }
}
