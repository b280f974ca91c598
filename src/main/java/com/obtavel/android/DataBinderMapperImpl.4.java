package com.obtavel.android;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.obtavel.android.databinding.ClassRecyclerBinding;
import com.obtavel.android.databinding.SlidingTabBinding;
import com.obtavel.android.databinding.SubjectTitleBinding;
import com.obtavel.android.databinding.GoodPriceBinding;
import com.obtavel.android.databinding.BannerPagerBinding;
import com.obtavel.android.databinding.TopSearchLayoutBinding;
import com.obtavel.android.databinding.TopicSelectLayoutBinding;
import com.obtavel.android.databinding.ProductPriceLayoutBinding;
import com.obtavel.android.databinding.ClassRecyclerBinding2;
import com.obtavel.android.databinding.TopSearchBinding;
import com.obtavel.android.databinding.GoodPriceTitleBinding;
import com.obtavel.android.databinding.GoodPriceBinding2;
import com.obtavel.android.databinding.ClassifyItemBindingImpl;
import com.obtavel.android.databinding.SubListBindingImpl;
import com.obtavel.android.databinding.UrlDialogBindingImpl;
import com.obtavel.android.databinding.SubjectItemBinding;
import com.obtavel.android.databinding.ProductClassicTypeBinding;
import com.obtavel.android.databinding.GoodsInfoItemBinding;
import com.obtavel.android.databinding.EditGoodPriceDiscernBinding2;
import com.obtavel.android.databinding.CommunityItemBinding;
import com.obtavel.android.databinding.CsgSearchBinding;
import com.obtavel.android.databinding.DistinguishBinding;
import com.obtavel.android.databinding.TitleLineBinding;
import com.obtavel.android.databinding.EditSubjectListBinding;
import com.obtavel.android.databinding.CsgProductHomeBinding;
import com.obtavel.android.databinding.SubjectItemBinding2;
import com.obtavel.android.databinding.EditGoodPriceFloatBinding2;
import com.obtavel.android.databinding.SubjectRightListBinding;
import com.obtavel.android.databinding.SubListBinding;
import com.obtavel.android.databinding.FloatFragmentBinding;
import com.obtavel.android.databinding.EditGoodPriceBinding;
import com.obtavel.android.databinding.EditorSearchSubjectBinding;
import com.obtavel.android.databinding.ProductRateBinding;
import com.obtavel.android.databinding.EditGoodPriceBinding2;
import com.obtavel.android.databinding.ClosePopupBinding;
import com.obtavel.android.databinding.RecyclerBinding;
import com.obtavel.android.databinding.RankItemBinding2;
import com.obtavel.android.databinding.RelatedProductItemBinding2;
import com.obtavel.android.databinding.ListContainerBinding;
import com.obtavel.android.databinding.CSGProductBinding;
import com.obtavel.android.databinding.ProductChannelLayoutBinding;
import com.obtavel.android.databinding.EditContentLayoutBinding2;
import com.obtavel.android.databinding.PublishPostBinding;
import com.obtavel.android.databinding.ConfirmDialogBinding2;
import com.obtavel.android.databinding.ProductChannelBinding;
import com.obtavel.android.databinding.NewProductBinding;
import com.obtavel.android.databinding.EditContentBinding2;
import com.obtavel.android.databinding.EditGoodPriceBinding5;
import com.obtavel.android.databinding.EditGoodPriceBinding4;
import com.obtavel.android.databinding.MoreLayoutBinding;

/**
 * Chooses the binding class for an inflated layout from two keys: its layout id and the tag on its
 * root view. Both must agree, so a view tagged for one layout is never bound with another layout's
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ID_180 = 180;

  private static final int LAYOUT_ID_232 = 232;

  private static final int LAYOUT_ID_284 = 284;

  private static final int LAYOUT_ID_336 = 336;

  private static final int LAYOUT_ID_182 = 182;

  private static final int LAYOUT_ID_234 = 234;

  private static final int LAYOUT_ID_286 = 286;

  private static final int LAYOUT_ID_338 = 338;

  private static final int LAYOUT_ID_210 = 210;

  private static final int LAYOUT_ID_262 = 262;

  private static final int LAYOUT_ID_314 = 314;

  private static final int LAYOUT_ID_366 = 366;

  private static final int LAYOUT_ID_212 = 212;

  private static final int LAYOUT_ID_264 = 264;

  private static final int LAYOUT_ID_316 = 316;

  private static final int LAYOUT_ID_368 = 368;

  private static final int LAYOUT_ID_214 = 214;

  private static final int LAYOUT_ID_266 = 266;

  private static final int LAYOUT_ID_318 = 318;

  private static final int LAYOUT_ID_370 = 370;

  private static final int LAYOUT_ID_216 = 216;

  private static final int LAYOUT_ID_268 = 268;

  private static final int LAYOUT_ID_320 = 320;

  private static final int LAYOUT_ID_372 = 372;

  private static final int LAYOUT_ID_218 = 218;

  private static final int LAYOUT_ID_270 = 270;

  private static final int LAYOUT_ID_322 = 322;

  private static final int LAYOUT_ID_374 = 374;

  private static final int LAYOUT_ID_220 = 220;

  private static final int LAYOUT_ID_272 = 272;

  private static final int LAYOUT_ID_324 = 324;

  private static final int LAYOUT_ID_376 = 376;

  private static final int LAYOUT_ID_222 = 222;

  private static final int LAYOUT_ID_274 = 274;

  private static final int LAYOUT_ID_326 = 326;

  private static final int LAYOUT_ID_378 = 378;

  private static final int LAYOUT_ID_224 = 224;

  private static final int LAYOUT_ID_276 = 276;

  private static final int LAYOUT_ID_328 = 328;

  private static final int LAYOUT_ID_380 = 380;

  private static final int LAYOUT_ID_226 = 226;

  private static final int LAYOUT_ID_278 = 278;

  private static final int LAYOUT_ID_330 = 330;

  private static final int LAYOUT_ID_382 = 382;

  private static final int LAYOUT_ID_228 = 228;

  private static final int LAYOUT_ID_280 = 280;

  private static final int LAYOUT_ID_332 = 332;

  private static final int LAYOUT_ID_230 = 230;

  private static final int LAYOUT_ID_282 = 282;

  private static final int LAYOUT_ID_334 = 334;

  /**
   * Returns a new binding for the view when layoutId is one of 51 to 100 and the tag matches that
   * id's literal exactly. It throws IllegalArgumentException when the id is known but the tag is
   * not. It returns null for any other id. The component argument is handed to the binding
   * constructor unchanged.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case stands alone and returns or throws, so there is no fall-through. The order of the
    // cases does not matter, and new ids can go anywhere in the switch.
    switch(layoutId) {
        // Every case compares in the form literal.equals(tag) rather than tag.equals(literal). A
        // null or non-String tag therefore gives false and leads to the IllegalArgumentException
        // below, not a NullPointerException.
        case  51:{
          // The match is exact and case-sensitive, with no trimming. For example,
          // "layout/csg_product_caendar_more_0 " with a trailing space, or the same text in upper
          // case, is rejected.
          if ("layout/csg_product_caendar_more_0".equals(tag)) {
            return new MoreLayoutBinding(component, view);
          }
          // The message repeats the received tag, which may be null. This lets a failure show
          // which tag actually reached this id.
          throw new IllegalArgumentException("The tag for csg_product_caendar_more is invalid. Received: " + tag);
        }
        case  52:{
          if ("layout/csg_product_channel_fragment_0".equals(tag)) {
            return new ProductChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_channel_fragment is invalid. Received: " + tag);
        }
        case  53:{
          if ("layout/csg_product_class_root_0".equals(tag)) {
            return new ClassRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_class_root is invalid. Received: " + tag);
        }
        // The v2 layouts are separate ids with separate tags. A view tagged
        // "layout/csg_product_class_root_0" arriving under id 54 throws here. It does not fall
        // back to ClassRecyclerBinding.
        case  54:{
          if ("layout/csg_product_class_root_v2_0".equals(tag)) {
            return new ClassRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_class_root_v2 is invalid. Received: " + tag);
        }
        case  55:{
          if ("layout/csg_product_class_root_v2_banner_0".equals(tag)) {
            return new BannerPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_class_root_v2_banner is invalid. Received: " + tag);
        }
        // Names ending in Impl are distinct classes from their counterparts. Here id 56 builds
        // ClassifyItemBindingImpl. Likewise id 60 builds SubListBinding, while id 69 builds
        // SubListBindingImpl, and the two are not interchangeable.
        case  56:{
          if ("layout/csg_product_classify_0".equals(tag)) {
            return new ClassifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_classify is invalid. Received: " + tag);
        }
        case  57:{
          if ("layout/csg_product_classify_v2_0".equals(tag)) {
            return new ProductClassicTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_classify_v2 is invalid. Received: " + tag);
        }
        case  58:{
          if ("layout/csg_product_fragment_0".equals(tag)) {
            return new CsgSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_fragment is invalid. Received: " + tag);
        }
        case  59:{
          if ("layout/csg_product_fragment_v2_0".equals(tag)) {
            return new CsgProductHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_fragment_v2 is invalid. Received: " + tag);
        }
        // The tag for id 60 is "layout/csg_product_list_0". Id 61 adds "_more" before the "_0",
        // and neither tag matches the other's id.
        case  60:{
          if ("layout/csg_product_list_0".equals(tag)) {
            return new SubListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_list is invalid. Received: " + tag);
        }
        case  61:{
          if ("layout/csg_product_list_more_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_list_more is invalid. Received: " + tag);
        }
        case  62:{
          if ("layout/csg_product_list_ranklayout_0".equals(tag)) {
            return new RankItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_list_ranklayout is invalid. Received: " + tag);
        }
        case  63:{
          if ("layout/csg_product_module_0".equals(tag)) {
            return new CSGProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_module is invalid. Received: " + tag);
        }
        case  64:{
          if ("layout/csg_product_module_v2_0".equals(tag)) {
            return new ProductChannelLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_module_v2 is invalid. Received: " + tag);
        }
        // Id 65 maps csg_product_new to NewProductBinding. As with the other ids, only the exact
        // tag "layout/csg_product_new_0" is accepted.
        case  65:{
          if ("layout/csg_product_new_0".equals(tag)) {
            return new NewProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_new is invalid. Received: " + tag);
        }
        case  66:{
          if ("layout/csg_product_recomment_0".equals(tag)) {
            return new SlidingTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_product_recomment is invalid. Received: " + tag);
        }
        case  67:{
          if ("layout/csg_search_top_layout_0".equals(tag)) {
            return new TopSearchLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_search_top_layout is invalid. Received: " + tag);
        }
        case  68:{
          if ("layout/csg_search_top_layout_new_0".equals(tag)) {
            return new TopSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_search_top_layout_new is invalid. Received: " + tag);
        }
        // SubListBindingImpl belongs to csg_sub_fragment only. The similarly named SubListBinding
        // belongs to csg_product_list at id 60.
        case  69:{
          if ("layout/csg_sub_fragment_0".equals(tag)) {
            return new SubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_sub_fragment is invalid. Received: " + tag);
        }
        case  70:{
          if ("layout/csg_sub_list_item_0".equals(tag)) {
            return new GoodsInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for csg_sub_list_item is invalid. Received: " + tag);
        }
        case  71:{
          if ("layout/distinguish_view_layout_0".equals(tag)) {
            return new DistinguishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for distinguish_view_layout is invalid. Received: " + tag);
        }
        case  72:{
          if ("layout/edit_content_community_view_0".equals(tag)) {
            return new SubjectItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_community_view is invalid. Received: " + tag);
        }
        case  73:{
          if ("layout/edit_content_float_subject_0".equals(tag)) {
            return new FloatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_float_subject is invalid. Received: " + tag);
        }
        case  74:{
          if ("layout/edit_content_goods_detail_0".equals(tag)) {
            return new ProductRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_goods_detail is invalid. Received: " + tag);
        }
        case  75:{
          if ("layout/edit_content_goods_detail_v2_0".equals(tag)) {
            return new RelatedProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_goods_detail_v2 is invalid. Received: " + tag);
        }
        case  76:{
          if ("layout/edit_content_layout_0".equals(tag)) {
            return new EditContentLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_layout is invalid. Received: " + tag);
        }
        case  77:{
          if ("layout/edit_content_layout_2_0".equals(tag)) {
            return new PublishPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_layout_2 is invalid. Received: " + tag);
        }
        // The "succesful" spelling is matched as written. The tag on the view must use the same
        // spelling.
        case  78:{
          if ("layout/edit_content_post_succesful_0".equals(tag)) {
            return new EditContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_post_succesful is invalid. Received: " + tag);
        }
        case  79:{
          if ("layout/edit_content_topic_item_0".equals(tag)) {
            return new SubjectTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_topic_item is invalid. Received: " + tag);
        }
        case  80:{
          if ("layout/edit_content_topic_view_0".equals(tag)) {
            return new TopicSelectLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_content_topic_view is invalid. Received: " + tag);
        }
        case  81:{
          if ("layout/edit_good_price_add_pic_0".equals(tag)) {
            return new GoodPriceTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_add_pic is invalid. Received: " + tag);
        }
        case  82:{
          if ("layout/edit_good_price_dialog_0".equals(tag)) {
            return new UrlDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_dialog is invalid. Received: " + tag);
        }
        case  83:{
          if ("layout/edit_good_price_discern_0".equals(tag)) {
            return new EditGoodPriceDiscernBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_discern is invalid. Received: " + tag);
        }
        case  84:{
          if ("layout/edit_good_price_discern_item_0".equals(tag)) {
            return new TitleLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_discern_item is invalid. Received: " + tag);
        }
        case  85:{
          if ("layout/edit_good_price_float_0".equals(tag)) {
            return new EditGoodPriceFloatBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_float is invalid. Received: " + tag);
        }
        // This is the only case that passes the view inside a one-element View array instead of as
        // a single View. EditGoodPriceBinding is constructed from that array form, so changing it
        // to pass view directly alters which constructor is called.
        case  86:{
          if ("layout/edit_good_price_goods_number_0".equals(tag)) {
            // The array holds exactly the one view received. The trailing comma inside the braces
            // adds no element.
            return new EditGoodPriceBinding(component, new View[]{view,});
          }
          throw new IllegalArgumentException("The tag for edit_good_price_goods_number is invalid. Received: " + tag);
        }
        case  87:{
          if ("layout/edit_good_price_goods_price_0".equals(tag)) {
            return new EditGoodPriceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_goods_price is invalid. Received: " + tag);
        }
        case  88:{
          if ("layout/edit_good_price_info_0".equals(tag)) {
            return new ListContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_info is invalid. Received: " + tag);
        }
        case  89:{
          if ("layout/edit_good_price_layout_0".equals(tag)) {
            return new EditGoodPriceBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_layout is invalid. Received: " + tag);
        }
        case  90:{
          if ("layout/edit_good_price_mould_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_mould_dialog is invalid. Received: " + tag);
        }
        // The "post_succesful" spelling is part of the tag literal. Any correction must change the
        // literal and the tag on the inflated view together, or every view with this id will
        // throw.
        case  91:{
          if ("layout/edit_good_price_post_succesful_0".equals(tag)) {
            return new EditGoodPriceBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_post_succesful is invalid. Received: " + tag);
        }
        case  92:{
          if ("layout/edit_good_price_recomment_info_0".equals(tag)) {
            return new GoodPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_recomment_info is invalid. Received: " + tag);
        }
        case  93:{
          if ("layout/edit_good_price_relate_product_0".equals(tag)) {
            return new ProductPriceLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_relate_product is invalid. Received: " + tag);
        }
        case  94:{
          if ("layout/edit_good_price_sale_info_0".equals(tag)) {
            return new GoodPriceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_sale_info is invalid. Received: " + tag);
        }
        case  95:{
          if ("layout/edit_subject_item_0".equals(tag)) {
            return new SubjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_subject_item is invalid. Received: " + tag);
        }
        case  96:{
          if ("layout/edit_subject_left_item_0".equals(tag)) {
            return new CommunityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_subject_left_item is invalid. Received: " + tag);
        }
        case  97:{
          if ("layout/edit_subject_list_fragment_0".equals(tag)) {
            return new EditSubjectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_subject_list_fragment is invalid. Received: " + tag);
        }
        case  98:{
          if ("layout/edit_subject_right_fragment_0".equals(tag)) {
            return new SubjectRightListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_subject_right_fragment is invalid. Received: " + tag);
        }
        case  99:{
          if ("layout/editor_search_subject_fragment_0".equals(tag)) {
            return new EditorSearchSubjectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_search_subject_fragment is invalid. Received: " + tag);
        }
        // Id 100 is the highest id handled. Anything above it, and anything below 51, reaches the
        // null return after the switch.
        case  100:{
          if ("layout/float_base_title_0".equals(tag)) {
            return new ClosePopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for float_base_title is invalid. Received: " + tag);
        }
    }
    // Reached only for a layoutId outside 51 to 100. A null result here means the id is not known,
    // as distinct from a known id with a wrong tag, which throws. Callers must check for null
    // before using the binding.
    return null;
  }

}
