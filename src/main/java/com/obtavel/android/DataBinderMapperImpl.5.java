package com.obtavel.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.databinding.FloatVideoBinding;
import com.obtavel.android.databinding.NewestChannelFragmentBinding;
import com.obtavel.android.databinding.ChannelRecyclerBinding;
import com.obtavel.android.databinding.ArticleMenuBinding;
import com.obtavel.android.databinding.FloatVideoLayoutBinding;
import com.obtavel.android.databinding.TagListLayoutBinding;
import com.obtavel.android.databinding.DataStatusRecyclerBinding;
import com.obtavel.android.databinding.ToolbarBinding;
import com.obtavel.android.databinding.FloatViewBinding;
import com.obtavel.android.databinding.RefreshListBinding;
import com.obtavel.android.databinding.NewsRecyclerBinding;
import com.obtavel.android.databinding.FrameRecyclerBinding;
import com.obtavel.android.databinding.SubscribeContentBinding2;
import com.obtavel.android.databinding.NewsTabBinding;
import com.obtavel.android.databinding.DataStatusBinding2;
import com.obtavel.android.databinding.ProductItemBinding;
import com.obtavel.android.databinding.CollectProductListBinding;
import com.obtavel.android.databinding.NewsFragmentBinding;
import com.obtavel.android.databinding.StatusRecyclerBinding;
import com.obtavel.android.databinding.TabsBinding;
import com.obtavel.android.databinding.CommunityShareBinding;
import com.obtavel.android.databinding.NewsMainFragmentBinding2;
import com.obtavel.android.databinding.TryAdvanceShareBinding;
import com.obtavel.android.databinding.HotSaleItemBinding;
import com.obtavel.android.databinding.FrameStatusRecyclerBinding;
import com.obtavel.android.databinding.TabLayoutViewPagerBinding;
import com.obtavel.android.databinding.RelativeStatusRecyclerBinding;
import com.obtavel.android.databinding.RoundLinearKnowBinding;
import com.obtavel.android.databinding.MyBuyListBinding;
import com.obtavel.android.databinding.NewsStatusBinding;
import com.obtavel.android.databinding.SearchResultBinding;
import com.obtavel.android.databinding.ConstraintLayoutBinding;
import com.obtavel.android.databinding.ArticleItemBinding8;
import com.obtavel.android.databinding.SubfragmentBinding;
import com.obtavel.android.databinding.FloatViewBinding2;
import com.obtavel.android.databinding.MyFavoriteBinding;
import com.obtavel.android.databinding.PersonalMainListBinding;
import com.obtavel.android.databinding.SharePosterBinding;
import com.obtavel.android.databinding.FloatProductDetailBinding;
import com.obtavel.android.databinding.FrameLayoutBinding;
import com.obtavel.android.databinding.PersonalMainButtonsBinding;
import com.obtavel.android.databinding.DataStatusRecyclerBinding2;
import com.obtavel.android.databinding.FloatVideoBinding4;
import com.obtavel.android.databinding.ActiveEnterBinding;
import com.obtavel.android.databinding.RecyclerStatusBinding;
import com.obtavel.android.databinding.TopicSubBinding;
import com.obtavel.android.databinding.ProductInfoBinding3;
import com.obtavel.android.databinding.ActiveAdBinding;
import com.obtavel.android.databinding.RecyclerBinding2;
import com.obtavel.android.databinding.WantOrderBinding;

/**
 * Maps internal layout ids to the ViewDataBinding subclass that goes with each layout tag. Every
 * id is paired with exactly one tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int BINDING_VERSION = 3;

  private static final int LAYOUT_GROUP_A = 384;

  private static final int LAYOUT_GROUP_B = 386;

  private static final int LAYOUT_GROUP_C = 388;

  private static final int LAYOUT_GROUP_D = 390;

  // Builds the binding for each layout id from 101 to 150, checking the layout tag before creating it.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next. A
    // new case must end the same way, or an unmatched tag would drop into the following case's tag
    // check and could build the wrong binding.
    switch(internalId) {
      case  101: {
        // The literal sits on the left of equals, so a null tag fails the match and reaches the
        // IllegalArgumentException below rather than a NullPointerException. The match is exact:
        // both the "layout/" prefix and the "_0" suffix must be present.
        if ("layout/float_base_view_0".equals(tag)) {
          return new FloatViewBinding2(component, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, and appends
        // the received tag as is, which prints "null" when no tag was set.
        throw new IllegalArgumentException("The tag for float_base_view is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/float_product_detail_header_layout_0".equals(tag)) {
          return new FloatProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_product_detail_header_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/float_product_detail_view_0".equals(tag)) {
          // Binding class names do not follow the layout names. float_product_detail_view builds
          // FloatVideoBinding4, and float_product_list_view (id 105) builds FloatVideoBinding.
          // Find the right case by tag string, not by class name.
          return new FloatVideoBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for float_product_detail_view is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/float_product_list_item_0".equals(tag)) {
          return new ProductInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for float_product_list_item is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/float_product_list_view_0".equals(tag)) {
          // Changing a layout's name means updating the tag string and the message text of its
          // case together. The id and the binding class stay as they are.
          return new FloatVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_product_list_view is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/float_video_comment_detail_view_0".equals(tag)) {
          return new FloatVideoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_video_comment_detail_view is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/float_video_comment_view_0".equals(tag)) {
          return new FloatViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for float_video_comment_view is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/follow_pinglun_zan_view_0".equals(tag)) {
          return new SubscribeContentBinding2(component, view);
        }
        // Four layouts share the fragment_news_main_layout_750 stem, and each has its own id and
        // binding class. The tag must match its id exactly. A view tagged
        // "layout/fragment_news_main_layout_750_2_0" passed with id 121 throws here, even though
        // that tag is valid for id 122.
        throw new IllegalArgumentException("The tag for follow_pinglun_zan_view is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_collect_product_list_layout_0".equals(tag)) {
          return new CollectProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_product_list_layout is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_community_advance_layout_0".equals(tag)) {
          return new CommunityShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_advance_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_community_layout_0".equals(tag)) {
          return new FrameStatusRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_layout is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_favorite_buy_layout_0".equals(tag)) {
          return new MyBuyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_buy_layout is invalid. Received: " + tag);
      }
      // hot_sale_list_item builds ProductItemBinding, while hot_sale_main_top_view (id 149) builds
      // HotSaleItemBinding. The "Item" in a class name does not tell which layout it serves.
      case  113: {
        if ("layout/fragment_favorite_document_layout_0".equals(tag)) {
          return new ConstraintLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_document_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_favorite_product_layout_0".equals(tag)) {
          return new MyFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_product_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_favorite_product_list_layout_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_product_list_layout is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_homepage_recomm_0".equals(tag)) {
          return new ActiveEnterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_recomm is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_homepage_recomm_new_0".equals(tag)) {
          return new ActiveAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_recomm_new is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_main_newest_article_0".equals(tag)) {
          return new NewestChannelFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_newest_article is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_main_small_video_0".equals(tag)) {
          return new TagListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_small_video is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_newest_article_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newest_article is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_news_main_layout_750_0".equals(tag)) {
          return new NewsMainFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_main_layout_750 is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_news_main_layout_750_2_0".equals(tag)) {
          return new NewsTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_main_layout_750_2 is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_news_main_layout_750_3_0".equals(tag)) {
          return new NewsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_main_layout_750_3 is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_news_main_layout_750_new_0".equals(tag)) {
          return new TabLayoutViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_main_layout_750_new is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_personal_article_0".equals(tag)) {
          return new NewsStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_article is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_personal_article_item_0".equals(tag)) {
          return new ArticleItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_article_item is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_personal_collect_content_view_0".equals(tag)) {
          return new PersonalMainListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_collect_content_view is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_personal_collect_main_view_0".equals(tag)) {
          return new PersonalMainButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_collect_main_view is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_personal_collect_product_view_0".equals(tag)) {
          return new RecyclerStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_collect_product_view is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_personal_commentlist_view_0".equals(tag)) {
          return new RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_commentlist_view is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_personal_haojialist_view_0".equals(tag)) {
          return new ChannelRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_haojialist_view is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_personal_likelist_view_0".equals(tag)) {
          return new DataStatusRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_likelist_view is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_personal_small_video_0".equals(tag)) {
          return new NewsRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_small_video is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_personal_sublist_view_0".equals(tag)) {
          return new DataStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_sublist_view is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_personal_zuopinlist_view_0".equals(tag)) {
          return new StatusRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_zuopinlist_view is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_public_try_advance_layout_0".equals(tag)) {
          return new TryAdvanceShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_try_advance_layout is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_recommend_layout_0".equals(tag)) {
          return new RelativeStatusRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_layout is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_search_view_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_view is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_small_video_0".equals(tag)) {
          return new SubfragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_small_video is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_subject_advance_layout_0".equals(tag)) {
          return new SharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subject_advance_layout is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_subscribe_layout_0".equals(tag)) {
          return new DataStatusRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_layout is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_topic_sub_layout_0".equals(tag)) {
          return new TopicSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_sub_layout is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_want_order_list_layout_0".equals(tag)) {
          return new WantOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_want_order_list_layout is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/header_layout_binding_0".equals(tag)) {
          return new ArticleMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_binding is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/header_layout_new_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_layout_new is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/hot_sale_list_fragment_0".equals(tag)) {
          return new FrameRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sale_list_fragment is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/hot_sale_list_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sale_list_item is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/hot_sale_list_layout_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sale_list_layout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/hot_sale_main_top_view_0".equals(tag)) {
          return new HotSaleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_sale_main_top_view is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/hot_tip_dialog_0".equals(tag)) {
          return new RoundLinearKnowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_tip_dialog is invalid. Received: " + tag);
      }
    }
    // Only ids 101 to 150 are handled here, and any other id returns null instead of throwing. A
    // known id with a wrong tag always throws instead. Keep these two outcomes apart when adding
    // cases.
    return null;
  }
}
