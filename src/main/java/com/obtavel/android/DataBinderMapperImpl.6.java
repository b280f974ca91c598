package com.obtavel.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.databinding.ActiveItemBinding;
import com.obtavel.android.databinding.AdLayoutBinding;
import com.obtavel.android.databinding.AlbumListBinding;
import com.obtavel.android.databinding.ArticleItemBinding;
import com.obtavel.android.databinding.ArticleItemBinding10;
import com.obtavel.android.databinding.ArticleItemBinding11;
import com.obtavel.android.databinding.ArticleItemBinding12;
import com.obtavel.android.databinding.ArticleItemBinding2;
import com.obtavel.android.databinding.ArticleItemBinding3;
import com.obtavel.android.databinding.ArticleItemBinding4;
import com.obtavel.android.databinding.ArticleItemBinding5;
import com.obtavel.android.databinding.ArticleItemBinding7;
import com.obtavel.android.databinding.ArticleItemBinding9;
import com.obtavel.android.databinding.ArticleListBinding;
import com.obtavel.android.databinding.AskArticleItemBinding2;
import com.obtavel.android.databinding.AssembleArticleBinding;
import com.obtavel.android.databinding.BrandInfoItemBinding;
import com.obtavel.android.databinding.ChannelNameBinding;
import com.obtavel.android.databinding.ClassroomArticleBinding;
import com.obtavel.android.databinding.CollectProductBinding;
import com.obtavel.android.databinding.CommunityItemBinding3;
import com.obtavel.android.databinding.CommunityListBinding;
import com.obtavel.android.databinding.CommunitySubjectItemBinding;
import com.obtavel.android.databinding.GoodStuffArticleItemBinding;
import com.obtavel.android.databinding.GoodStuffItemBinding;
import com.obtavel.android.databinding.GoodThingsSayBinding;
import com.obtavel.android.databinding.GoodThingsSayItemBinding;
import com.obtavel.android.databinding.HotSaleItemBinding2;
import com.obtavel.android.databinding.HotSaleItemBinding3;
import com.obtavel.android.databinding.HotSubjectItemBinding;
import com.obtavel.android.databinding.IconItemBinding;
import com.obtavel.android.databinding.JdadAdBinding;
import com.obtavel.android.databinding.JoinOrderItemBinding;
import com.obtavel.android.databinding.LiveArticleBinding;
import com.obtavel.android.databinding.LiveArticleItemBinding2;
import com.obtavel.android.databinding.MenuBinding;
import com.obtavel.android.databinding.MyBuyItemBinding;
import com.obtavel.android.databinding.MyBuyItemBinding2;
import com.obtavel.android.databinding.NewestChannelBinding;
import com.obtavel.android.databinding.PictureBrowseBinding;
import com.obtavel.android.databinding.ProductInfoBinding;
import com.obtavel.android.databinding.RankItemBinding;
import com.obtavel.android.databinding.RecommItemBinding;
import com.obtavel.android.databinding.RelativeLayoutBinding;
import com.obtavel.android.databinding.RoundLayoutBinding;
import com.obtavel.android.databinding.SmallVideoListBinding;
import com.obtavel.android.databinding.SmallVideoListBinding2;
import com.obtavel.android.databinding.SubjectItemBinding3;
import com.obtavel.android.databinding.UserInfoItemBinding;
import com.obtavel.android.databinding.VideoArticleItemBinding;

/**
 * Maps a layout's internal id and the root view's tag to the binding class generated for that
 * layout, failing loudly when the two disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_GROUP_4 = 4;

  // Creates the binding for layout ids 151 to 200 after checking the view's tag.
  private final ViewDataBinding getDataBinder2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next. A
    // case added without a return or throw would run the following case's tag check and fail with
    // the wrong layout's message.
    switch(internalId) {
      case 151:
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. It then reaches the throw, and the message reads "Received: null".
        // The match is exact and case-sensitive, and only the "_0" suffix is accepted. A view
        // tagged with the same layout name and any other suffix is rejected.
        if ("layout/include_activity_channel_layout_0".equals(tag)) {
          return new ActiveItemBinding(component, view);
        }
        // A tag mismatch means the view was not inflated from the layout this id names. Throwing
        // here stops a binding from being built over a view tree with a different shape. The
        // message drops the "layout/" prefix and "_0" suffix so it names the layout as it appears
        // in resources.
        throw new IllegalArgumentException("The tag for include_activity_channel_layout is invalid. Received: " + tag);
      case 152:
        if ("layout/item_ad_vertical_layout_0".equals(tag)) {
          // The binding class is chosen by the case, not derived from the layout name. Here
          // item_ad_vertical_layout yields RoundLayoutBinding, so renaming either side means
          // editing this case by hand.
          return new RoundLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_vertical_layout is invalid. Received: " + tag);
      case 153:
        if ("layout/item_apllied_user_0".equals(tag)) {
          return new UserInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apllied_user is invalid. Received: " + tag);
      case 154:
        if ("layout/item_ask_article_750_layout_0".equals(tag)) {
          return new AskArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_article_750_layout is invalid. Received: " + tag);
      case 155:
        if ("layout/item_assemble_article_750_layout_0".equals(tag)) {
          return new AssembleArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assemble_article_750_layout is invalid. Received: " + tag);
      case 156:
        if ("layout/item_bbs_article_750_layout_0".equals(tag)) {
          // Several ArticleItemBinding variants share one base name and differ only by number.
          // This one belongs to item_bbs_article_750_layout, and the numbers do not follow the
          // order of the ids.
          return new ArticleItemBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bbs_article_750_layout is invalid. Received: " + tag);
      case 157:
        if ("layout/item_channel_layout_0".equals(tag)) {
          return new ChannelNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_layout is invalid. Received: " + tag);
      case 158:
        if ("layout/item_classroom_article_750_layout_0".equals(tag)) {
          return new ClassroomArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classroom_article_750_layout is invalid. Received: " + tag);
      case 159:
        if ("layout/item_collect_product_list_layout_0".equals(tag)) {
          return new CollectProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_product_list_layout is invalid. Received: " + tag);
      case 160:
        if ("layout/item_community_hot_subject_layout_0".equals(tag)) {
          return new HotSubjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_hot_subject_layout is invalid. Received: " + tag);
      case 161:
        if ("layout/item_community_list_left_view_0".equals(tag)) {
          return new MenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_list_left_view is invalid. Received: " + tag);
      case 162:
        if ("layout/item_community_list_right_view_0".equals(tag)) {
          return new CommunityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_list_right_view is invalid. Received: " + tag);
      case 163:
        if ("layout/item_community_my_community_layout_0".equals(tag)) {
          return new CommunityItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_my_community_layout is invalid. Received: " + tag);
      case 164:
        if ("layout/item_community_people_view_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_people_view is invalid. Received: " + tag);
      case 165:
        if ("layout/item_community_right_item_layout_0".equals(tag)) {
          return new SubjectItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_right_item_layout is invalid. Received: " + tag);
      case 166:
        if ("layout/item_community_search_result_view_0".equals(tag)) {
          return new CommunitySubjectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_search_result_view is invalid. Received: " + tag);
      case 167:
        if ("layout/item_content_browse_waterfall_layout_0".equals(tag)) {
          return new ArticleItemBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_browse_waterfall_layout is invalid. Received: " + tag);
      case 168:
        if ("layout/item_content_live_article_layout_0".equals(tag)) {
          return new ArticleItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_live_article_layout is invalid. Received: " + tag);
      case 169:
        if ("layout/item_content_live_article_waterfall_layout_0".equals(tag)) {
          return new ArticleItemBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_live_article_waterfall_layout is invalid. Received: " + tag);
      case 170:
        if ("layout/item_content_normal_article_layout_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_normal_article_layout is invalid. Received: " + tag);
      case 171:
        if ("layout/item_content_normal_article_waterfall_layout_0".equals(tag)) {
          // ArticleItemBinding3 is built for the waterfall form of the normal-article layout. The
          // plain form at 170 uses ArticleItemBinding, so the two must not be swapped when editing
          // either case.
          return new ArticleItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_normal_article_waterfall_layout is invalid. Received: " + tag);
      case 172:
        if ("layout/item_content_small_video_layout_0".equals(tag)) {
          return new SmallVideoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_small_video_layout is invalid. Received: " + tag);
      case 173:
        if ("layout/item_content_small_video_waterfall_layout_0".equals(tag)) {
          return new ArticleItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_small_video_waterfall_layout is invalid. Received: " + tag);
      case 174:
        if ("layout/item_content_web_article_layout_0".equals(tag)) {
          return new ArticleItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_web_article_layout is invalid. Received: " + tag);
      case 175:
        if ("layout/item_csg_new_product_list_0".equals(tag)) {
          return new ProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_csg_new_product_list is invalid. Received: " + tag);
      case 176:
        if ("layout/item_csg_product_brand_layout_0".equals(tag)) {
          return new BrandInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_csg_product_brand_layout is invalid. Received: " + tag);
      case 177:
        if ("layout/item_csg_product_rank_0".equals(tag)) {
          return new RankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_csg_product_rank is invalid. Received: " + tag);
      case 178:
        if ("layout/item_editor_recomm_article_750_layout_0".equals(tag)) {
          return new RecommItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editor_recomm_article_750_layout is invalid. Received: " + tag);
      case 179:
        if ("layout/item_favorite_order_list_0".equals(tag)) {
          return new JoinOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_order_list is invalid. Received: " + tag);
      case 180:
        if ("layout/item_goodstuff_article_750_layout_0".equals(tag)) {
          return new GoodStuffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goodstuff_article_750_layout is invalid. Received: " + tag);
      case 181:
        if ("layout/item_goodthingsay_article_750_layout_0".equals(tag)) {
          return new GoodThingsSayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goodthingsay_article_750_layout is invalid. Received: " + tag);
      case 182:
        if ("layout/item_hot_sale_main_list_view_0".equals(tag)) {
          return new HotSaleItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_sale_main_list_view is invalid. Received: " + tag);
      case 183:
        if ("layout/item_jdad_layout_0".equals(tag)) {
          return new JdadAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jdad_layout is invalid. Received: " + tag);
      case 184:
        if ("layout/item_live_article_750_layout_0".equals(tag)) {
          return new LiveArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_article_750_layout is invalid. Received: " + tag);
      case 185:
        if ("layout/item_more_channel_layout_0".equals(tag)) {
          return new NewestChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_channel_layout is invalid. Received: " + tag);
      case 186:
        if ("layout/item_my_buy_phone_layout_0".equals(tag)) {
          return new MyBuyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_buy_phone_layout is invalid. Received: " + tag);
      case 187:
        if ("layout/item_my_phone_layout_0".equals(tag)) {
          return new MyBuyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_phone_layout is invalid. Received: " + tag);
      case 188:
        if ("layout/item_my_want_order_layout_0".equals(tag)) {
          // item_my_want_order_layout builds AlbumListBinding. The layout name and class name
          // share no words, so look this case up by its id or tag rather than by class name.
          return new AlbumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_want_order_layout is invalid. Received: " + tag);
      case 189:
        if ("layout/item_new_ad_layout_0".equals(tag)) {
          return new AdLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_ad_layout is invalid. Received: " + tag);
      case 190:
        if ("layout/item_new_dynamic_article_layout_0".equals(tag)) {
          return new ArticleItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_dynamic_article_layout is invalid. Received: " + tag);
      case 191:
        if ("layout/item_new_good_stuff_article_layout_0".equals(tag)) {
          return new GoodStuffArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_good_stuff_article_layout is invalid. Received: " + tag);
      case 192:
        if ("layout/item_new_good_thing_say_layout_0".equals(tag)) {
          return new GoodThingsSayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_good_thing_say_layout is invalid. Received: " + tag);
      case 193:
        if ("layout/item_new_hot_sale_layout_0".equals(tag)) {
          return new HotSaleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_hot_sale_layout is invalid. Received: " + tag);
      case 194:
        if ("layout/item_new_jd_ad_layout_0".equals(tag)) {
          // item_new_jd_ad_layout builds ArticleListBinding, not an ad binding. JdadAdBinding at
          // 183 belongs to the older item_jdad_layout.
          return new ArticleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_jd_ad_layout is invalid. Received: " + tag);
      case 195:
        if ("layout/item_new_live_article_layout_0".equals(tag)) {
          return new LiveArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_live_article_layout is invalid. Received: " + tag);
      case 196:
        if ("layout/item_new_normal_article_layout_0".equals(tag)) {
          return new ArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_normal_article_layout is invalid. Received: " + tag);
      case 197:
        if ("layout/item_new_null_layout_0".equals(tag)) {
          // RelativeLayoutBinding belongs to item_new_null_layout. It is still a real binding for
          // a tagged view, not a placeholder, and it passes the same tag check as every other
          // case.
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_null_layout is invalid. Received: " + tag);
      case 198:
        if ("layout/item_new_picture_article_layout_0".equals(tag)) {
          return new PictureBrowseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_picture_article_layout is invalid. Received: " + tag);
      case 199:
        if ("layout/item_new_small_video_layout_0".equals(tag)) {
          return new SmallVideoListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_small_video_layout is invalid. Received: " + tag);
      case 200:
        if ("layout/item_new_video_article_layout_0".equals(tag)) {
          return new VideoArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_video_article_layout is invalid. Received: " + tag);
    }
    // Ids outside 151 to 200 match no case and return null rather than throwing. The caller must
    // treat null as "not handled in this block", and it cannot tell this apart from a missing
    // mapping. Within the block, the ids run in alphabetical order of layout name, from
    // include_activity_channel_layout at 151 to item_new_video_article_layout at 200.
    return null;
  }

}
