package com.obtavel.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.databinding.RoundTextBinding;
import com.obtavel.android.databinding.VideoTagBinding;
import com.obtavel.android.databinding.EditPriceBinding;
import com.obtavel.android.databinding.FloatVideoBinding2;
import com.obtavel.android.databinding.ProductSkuRecomBinding;
import com.obtavel.android.databinding.SpecialTopicArticleBinding;
import com.obtavel.android.databinding.LoadingBinding;
import com.obtavel.android.databinding.LookAroundBinding;
import com.obtavel.android.databinding.FocusViewPagerBinding;
import com.obtavel.android.databinding.TopicArticleBinding;
import com.obtavel.android.databinding.SimpleRelativeBinding;
import com.obtavel.android.databinding.LookAroundHeadBinding2;
import com.obtavel.android.databinding.SmallVideoItemBinding;
import com.obtavel.android.databinding.TopicItemBinding;
import com.obtavel.android.databinding.LogInGuideBinding;
import com.obtavel.android.databinding.ContentTagBinding;
import com.obtavel.android.databinding.TopicItemBinding2;
import com.obtavel.android.databinding.RecommendCommunityBinding;
import com.obtavel.android.databinding.WebArticleBinding;
import com.obtavel.android.databinding.JoinUsersBinding;
import com.obtavel.android.databinding.TopicRecommendItemBinding;
import com.obtavel.android.databinding.LoginGuideEditInfoBinding;
import com.obtavel.android.databinding.NormalArticleItemBinding;
import com.obtavel.android.databinding.TagItemBinding;
import com.obtavel.android.databinding.UnofficialTopicItemBinding;
import com.obtavel.android.databinding.LoginGuideRecommendBinding;
import com.obtavel.android.databinding.PersonalProductItemBinding;
import com.obtavel.android.databinding.AdItemBinding;
import com.obtavel.android.databinding.VideoArticleItemBinding2;
import com.obtavel.android.databinding.LoginNormalViewBinding;
import com.obtavel.android.databinding.PictureArticleItemBinding;
import com.obtavel.android.databinding.ReportItemBinding;
import com.obtavel.android.databinding.VoteArticleItemBinding2;
import com.obtavel.android.databinding.LoginTabBinding;
import com.obtavel.android.databinding.PictureBrowseItemBinding;
import com.obtavel.android.databinding.SingleVideoItemBinding;
import com.obtavel.android.databinding.WebArticleItemBinding2;
import com.obtavel.android.databinding.LookAroundCalendarItemBinding3;
import com.obtavel.android.databinding.ProductItemBinding3;
import com.obtavel.android.databinding.LiveItemBinding;
import com.obtavel.android.databinding.EditContentBinding;
import com.obtavel.android.databinding.VideoFloatBinding;
import com.obtavel.android.databinding.ProductInfoBinding2;
import com.obtavel.android.databinding.SmallVideoDetailBinding2;
import com.obtavel.android.databinding.TitleBarBinding2;
import com.obtavel.android.databinding.LookAroundEditBinding;
import com.obtavel.android.databinding.NameTagBinding;
import com.obtavel.android.databinding.SmallVideoItemBinding4;
import com.obtavel.android.databinding.TitleBarBinding3;
import com.obtavel.android.databinding.GoodsItemBinding2;

/**
 * Maps a layout id plus the tag carried by the inflated root view to a binding class. The method
 * below covers only ids 201 to 250. Each id is paired with exactly one tag string and exactly one
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GROUP_5 = 5;

  // Creates the binding for layout ids 201 to 250 after checking the view's tag.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // An id matched here never reaches the null return at the end.
    switch(localizedLayoutId) {
      case  201: {
        // equals is called on the literal, so a null tag just fails the match and lands on the
        // throw instead of raising a NullPointerException. The message then reads "Received:
        // null". The match is exact and case-sensitive, so the tag must equal the literal
        // character for character, including the "layout/" prefix and the "_0" suffix.
        if ("layout/item_new_web_article_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.WebArticleBinding(component, view);
        }
        // A wrong tag is a hard error rather than a null return. This way a view inflated from
        // some other layout never silently gets the binding class meant for this id.
        throw new IllegalArgumentException("The tag for item_new_web_article_layout is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_normal_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.NormalArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_article_750_layout is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_personal_collect_product_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.PersonalProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_collect_product_view is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/item_picture_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.PictureArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_article_750_layout is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/item_picture_browse_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.PictureBrowseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_browse_750_layout is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/item_product_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_article_750_layout is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/item_product_new_list_0".equals(tag)) {
          return new com.obtavel.android.databinding.ProductInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_new_list is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/item_product_shop_tag_0".equals(tag)) {
          return new com.obtavel.android.databinding.NameTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_shop_tag is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/item_product_shop_zuidijia_0".equals(tag)) {
          // Binding class names here do not follow the layout names; this case pairs
          // item_product_shop_zuidijia with RoundTextBinding. When changing a pairing, find the
          // case by its tag string, not by a guessed class name.
          return new com.obtavel.android.databinding.RoundTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_shop_zuidijia is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_product_sku_recom_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.ProductSkuRecomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_sku_recom_view is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_recomm_header_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.FocusViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recomm_header_750_layout is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_recomm_small_video_760_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.SmallVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recomm_small_video_760_layout is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_recommend_discuss_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.ContentTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_discuss_view is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/item_recommend_people_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.JoinUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_people_view is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_recommend_tag_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_tag_view is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/item_renew_jd_ad_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.AdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_renew_jd_ad_layout is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_report_0".equals(tag)) {
          return new com.obtavel.android.databinding.ReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_single_video_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.SingleVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_video_article_750_layout is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_small_video_760_layout_0".equals(tag)) {
          // Two similarly named layouts map to different classes: item_small_video_760_layout gets
          // LiveItemBinding here, while item_recomm_small_video_760_layout at 212 gets
          // SmallVideoItemBinding. Keep the two cases apart when editing either one.
          return new com.obtavel.android.databinding.LiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_760_layout is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_small_video_detail_0".equals(tag)) {
          return new com.obtavel.android.databinding.SmallVideoDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_detail is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_small_video_jihe_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.SmallVideoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_jihe_layout is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/item_small_video_tag_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.VideoTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_tag_layout is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/item_special_topic_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.SpecialTopicArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_topic_750_layout is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_topic_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.TopicArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_article_750_layout is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_topic_list_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.TopicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_list_layout is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_topic_list_layout_v2_0".equals(tag)) {
          // Swapping 225 and 226 would still type-check, since both return ViewDataBinding. Each
          // layout would then receive the other's binding class, so the plain and v2 topic list
          // layouts must keep their own pairing.
          return new com.obtavel.android.databinding.TopicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_list_layout_v2 is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_topic_recomm_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.TopicRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_recomm_article_750_layout is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/item_unofficical_topic_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.UnofficialTopicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unofficical_topic_750_layout is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/item_video_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.VideoArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_article_750_layout is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/item_vote_article_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.VoteArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_article_750_layout is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/item_web_750_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.WebArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_750_layout is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/layout_edit_add_product_0".equals(tag)) {
          return new com.obtavel.android.databinding.EditContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_add_product is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/layout_header_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.TitleBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_view is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/layout_header_view_v2_0".equals(tag)) {
          // layout_header_view and its v2 variant use TitleBarBinding2 and TitleBarBinding3
          // respectively. The numeric suffixes of the class names do not line up with the v2 in
          // the layout name, so check both literals before moving either case.
          return new com.obtavel.android.databinding.TitleBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_view_v2 is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/layout_my_phone_price_input_0".equals(tag)) {
          return new com.obtavel.android.databinding.EditPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_phone_price_input is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/layout_recyclerview_list_footer_end_v2_0".equals(tag)) {
          return new com.obtavel.android.databinding.LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview_list_footer_end_v2 is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/login_cust_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.SimpleRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_cust_view is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/login_guide_activity_0".equals(tag)) {
          return new com.obtavel.android.databinding.LogInGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_guide_activity is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/login_guide_community_item_0".equals(tag)) {
          return new com.obtavel.android.databinding.RecommendCommunityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_guide_community_item is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/login_guide_edit_info_fragment_0".equals(tag)) {
          return new com.obtavel.android.databinding.LoginGuideEditInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_guide_edit_info_fragment is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/login_guide_recomment_community_0".equals(tag)) {
          return new com.obtavel.android.databinding.LoginGuideRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_guide_recomment_community is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/login_normal_layout_0".equals(tag)) {
          return new com.obtavel.android.databinding.LoginNormalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_normal_layout is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/login_select_view_0".equals(tag)) {
          return new com.obtavel.android.databinding.LoginTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_select_view is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/look_around_caendar_item_0".equals(tag)) {
          return new com.obtavel.android.databinding.LookAroundCalendarItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_caendar_item is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/look_around_comment_0".equals(tag)) {
          return new com.obtavel.android.databinding.VideoFloatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_comment is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/look_around_edit_activity_0".equals(tag)) {
          return new com.obtavel.android.databinding.LookAroundEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_edit_activity is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/look_around_float_product_item_0".equals(tag)) {
          return new com.obtavel.android.databinding.GoodsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_float_product_item is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/look_around_float_product_list_0".equals(tag)) {
          // Both FloatVideoBinding2 here and VideoFloatBinding at 245 serve look_around layouts,
          // despite their near-identical names. The tag string is the only thing that tells them
          // apart.
          return new com.obtavel.android.databinding.FloatVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_float_product_list is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/look_around_fragment_0".equals(tag)) {
          return new com.obtavel.android.databinding.LookAroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_fragment is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/look_around_head_0".equals(tag)) {
          return new com.obtavel.android.databinding.LookAroundHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for look_around_head is invalid. Received: " + tag);
      }
    }
    // Ids outside 201 to 250 fall out of the switch and give null rather than an exception.
    // Callers must treat null as "not handled here" and check for it before use. Only a known id
    // with a wrong tag throws.
    return null;
  }

}
