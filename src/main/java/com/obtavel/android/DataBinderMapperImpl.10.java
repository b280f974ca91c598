package com.obtavel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.databinding.CommunityListBinding2;
import com.obtavel.android.databinding.CommunityTagBinding;
import com.obtavel.android.databinding.EditGoodPriceBinding;
import com.obtavel.android.databinding.FollowUserItemBinding;
import com.obtavel.android.databinding.FollowUserListBinding;
import com.obtavel.android.databinding.ItemContentCardBinding;
import com.obtavel.android.databinding.ItemGoodsBinding;
import com.obtavel.android.databinding.NewsItemBinding;
import com.obtavel.android.databinding.NoFollowBinding;
import com.obtavel.android.databinding.NoLoginBinding;
import com.obtavel.android.databinding.PrivacyAgreementBindingImpl;
import com.obtavel.android.databinding.PrivacyDialogBinding;
import com.obtavel.android.databinding.PrivacyDialogBinding2;
import com.obtavel.android.databinding.PrivacyPolicyBinding;
import com.obtavel.android.databinding.ProductGroupBinding;
import com.obtavel.android.databinding.RecommendSubjectItemView1Binding;
import com.obtavel.android.databinding.RenewsTopBinding;
import com.obtavel.android.databinding.ReplayViewBingBinding;
import com.obtavel.android.databinding.ResetPasswordActivityBinding;
import com.obtavel.android.databinding.SearchHotProductItemBinding2;
import com.obtavel.android.databinding.SubscribeContentBinding;
import com.obtavel.android.databinding.SubscribeContentBinding3;
import com.obtavel.android.databinding.SubscribeContentItemBinding;
import com.obtavel.android.databinding.SubscribeContentItemBinding2;
import com.obtavel.android.databinding.SubscribeGoodsBinding;
import com.obtavel.android.databinding.SubscribeTagBinding;
import com.obtavel.android.databinding.SubscribeTopLayoutBinding;
import com.obtavel.android.databinding.SubscribeUserBinding;
import com.obtavel.android.databinding.SubscribeUserFragmentBinding;
import com.obtavel.android.databinding.SubscribeUserItemBinding;
import com.obtavel.android.databinding.TipDialogBinding;
import com.obtavel.android.databinding.TipNetworkTypeDialogBinding;
import com.obtavel.android.databinding.ToastImageLayoutBinding;
import com.obtavel.android.databinding.ToastTextBinding;
import com.obtavel.android.databinding.TopicCategoryItemLayoutBinding;
import com.obtavel.android.databinding.TopicDetailLiveItemBinding;
import com.obtavel.android.databinding.TopicDetailLiveLayoutBinding;
import com.obtavel.android.databinding.TopicListDetailLayoutBinding;
import com.obtavel.android.databinding.TopicListHeaderLayoutBinding;
import com.obtavel.android.databinding.TopicSubItemLayoutBinding;
import com.obtavel.android.databinding.UserCreatorAccountAssociationBinding;
import com.obtavel.android.databinding.UserCreatorAccountAssociationItemBinding;
import com.obtavel.android.databinding.UserCreatorAccountDialogBinding;
import com.obtavel.android.databinding.UserCreatorAssociationBaiduToutiaoBinding;
import com.obtavel.android.databinding.UserCreatorAssociationWxBinding;
import com.obtavel.android.databinding.UserCreatorAssociationWxEmpowerBinding;
import com.obtavel.android.databinding.UserCreatorBinding;
import com.obtavel.android.databinding.UserCreatorItemBinding;
import com.obtavel.android.databinding.UsersGridBinding;
import com.obtavel.android.databinding.VideoPlayerItemBinding;
import com.obtavel.android.databinding.WebContentBinding;
import com.obtavel.android.databinding.ZanTipDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout ids and view tags to their generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ALBUMLOADINGLAYOUT = 3;

  private static final int LAYOUT_GROUP_4 = 4;

  private static final int LAYOUT_GROUP_5 = 5;

  private static final int LAYOUT_GROUP_6 = 6;

  private static final int LAYOUT_GROUP_7 = 7;

  private static final int LAYOUT_GROUP_8 = 8;

  private static final int LAYOUT_GROUP_9 = 9;

  private static final int LAYOUT_ID_328 = 328;

  /**
   * Maps framework layout ids to this mapper's own ids 1 to 401. SparseIntArray.get returns 0 for
   * a missing key, so 0 means "not a layout of this mapper", which is why callers test for a value
   * above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(401);

  /**
   * Builds the binding for local ids 351 to 400. The view's tag must be "layout/<name>_0" for the
   * id's layout, or an IllegalArgumentException names the layout and the tag received. Returns
   * null only for an id outside this block.
   */
  private final ViewDataBinding createBinding351To400(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Several bindings here have class names that differ from their layout names (for example, 351
    // yields ItemContentCardBinding). The pairing in each case is what callers get, so a case must
    // not be moved without its class.
    switch(layoutId) {
    case  351: {
      if ("layout/recommend_item_video_0".equals(tag)) {
        return new ItemContentCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for recommend_item_video is invalid. Received: " + tag);
    }
    case  352: {
      if ("layout/recommend_subject_item_view_0".equals(tag)) {
        return new NewsItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for recommend_subject_item_view is invalid. Received: " + tag);
    }
    case  353: {
      if ("layout/recommend_subject_item_view1_0".equals(tag)) {
        return new RecommendSubjectItemView1Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for recommend_subject_item_view1 is invalid. Received: " + tag);
    }
    case  354: {
      if ("layout/renews_top_layout_0".equals(tag)) {
        return new RenewsTopBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for renews_top_layout is invalid. Received: " + tag);
    }
    case  355: {
      if ("layout/replay_view_bing_0".equals(tag)) {
        return new ReplayViewBingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for replay_view_bing is invalid. Received: " + tag);
    }
    case  356: {
      if ("layout/reset_password_activity_0".equals(tag)) {
        return new ResetPasswordActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
    }
    case  357: {
      if ("layout/search_hot_product_adapter_item_0".equals(tag)) {
        return new ProductGroupBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for search_hot_product_adapter_item is invalid. Received: " + tag);
    }
    case  358: {
      if ("layout/search_hot_product_adapter_product_item_0".equals(tag)) {
        return new SearchHotProductItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for search_hot_product_adapter_product_item is invalid. Received: " + tag);
    }
    case  359: {
      if ("layout/small_video_control_layout_0".equals(tag)) {
        return new VideoPlayerItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for small_video_control_layout is invalid. Received: " + tag);
    }
    case  360: {
      if ("layout/subscribe_follow_layout_0".equals(tag)) {
        return new FollowUserListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_follow_layout is invalid. Received: " + tag);
    }
    case  361: {
      if ("layout/subscribe_item_discuss_view_0".equals(tag)) {
        return new SubscribeTagBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_discuss_view is invalid. Received: " + tag);
    }
    case  362: {
      if ("layout/subscribe_item_follow_user_layout_0".equals(tag)) {
        return new FollowUserItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_follow_user_layout is invalid. Received: " + tag);
    }
    case  363: {
      if ("layout/subscribe_item_goods_0".equals(tag)) {
        return new SubscribeGoodsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_goods is invalid. Received: " + tag);
    }
    case  364: {
      if ("layout/subscribe_item_goods_item_0".equals(tag)) {
        return new ItemGoodsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_goods_item is invalid. Received: " + tag);
    }
    case  365: {
      if ("layout/subscribe_item_live_0".equals(tag)) {
        return new SubscribeContentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_live is invalid. Received: " + tag);
    }
    case  366: {
      if ("layout/subscribe_item_multi_0".equals(tag)) {
        return new SubscribeContentItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_multi is invalid. Received: " + tag);
    }
    case  367: {
      if ("layout/subscribe_item_people_view_0".equals(tag)) {
        return new SubscribeUserBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_people_view is invalid. Received: " + tag);
    }
    case  368: {
      if ("layout/subscribe_item_text_0".equals(tag)) {
        return new SubscribeContentBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_text is invalid. Received: " + tag);
    }
    case  369: {
      if ("layout/subscribe_item_video_0".equals(tag)) {
        return new SubscribeContentItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_item_video is invalid. Received: " + tag);
    }
    case  370: {
      if ("layout/subscribe_ji_xuan_she_qu_layout_0".equals(tag)) {
        return new CommunityTagBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_ji_xuan_she_qu_layout is invalid. Received: " + tag);
    }
    case  371: {
      if ("layout/subscribe_nofollow_layout_0".equals(tag)) {
        return new NoFollowBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_nofollow_layout is invalid. Received: " + tag);
    }
    case  372: {
      if ("layout/subscribe_nofollow_shequ_item_0".equals(tag)) {
        return new CommunityListBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_nofollow_shequ_item is invalid. Received: " + tag);
    }
    case  373: {
      if ("layout/subscribe_nologin_layout_0".equals(tag)) {
        return new NoLoginBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_nologin_layout is invalid. Received: " + tag);
    }
    case  374: {
      if ("layout/subscribe_top_layout_0".equals(tag)) {
        return new SubscribeTopLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_top_layout is invalid. Received: " + tag);
    }
    case  375: {
      if ("layout/subscribe_user_fragment_0".equals(tag)) {
        return new SubscribeUserFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_user_fragment is invalid. Received: " + tag);
    }
    case  376: {
      if ("layout/subscribe_user_item_0".equals(tag)) {
        return new SubscribeUserItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_user_item is invalid. Received: " + tag);
    }
    case  377: {
      if ("layout/tip_dialog_layout_0".equals(tag)) {
        return new TipDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for tip_dialog_layout is invalid. Received: " + tag);
    }
    case  378: {
      if ("layout/tip_network_type_dialog_0".equals(tag)) {
        return new TipNetworkTypeDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for tip_network_type_dialog is invalid. Received: " + tag);
    }
    case  379: {
      if ("layout/toast_image_layout_0".equals(tag)) {
        return new ToastImageLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for toast_image_layout is invalid. Received: " + tag);
    }
    case  380: {
      if ("layout/toast_text_layout_0".equals(tag)) {
        return new ToastTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for toast_text_layout is invalid. Received: " + tag);
    }
    case  381: {
      if ("layout/topic_category_item_layout_0".equals(tag)) {
        return new TopicCategoryItemLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_category_item_layout is invalid. Received: " + tag);
    }
    case  382: {
      if ("layout/topic_detail_live_item_0".equals(tag)) {
        return new TopicDetailLiveItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_detail_live_item is invalid. Received: " + tag);
    }
    case  383: {
      if ("layout/topic_detail_live_layout_0".equals(tag)) {
        return new TopicDetailLiveLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_detail_live_layout is invalid. Received: " + tag);
    }
    case  384: {
      if ("layout/topic_list_detail_layout_0".equals(tag)) {
        return new TopicListDetailLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_list_detail_layout is invalid. Received: " + tag);
    }
    case  385: {
      if ("layout/topic_list_header_layout_0".equals(tag)) {
        return new TopicListHeaderLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_list_header_layout is invalid. Received: " + tag);
    }
    case  386: {
      if ("layout/topic_sub_item_layout_0".equals(tag)) {
        return new TopicSubItemLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_sub_item_layout is invalid. Received: " + tag);
    }
    case  387: {
      if ("layout/try_users_layout_0".equals(tag)) {
        return new UsersGridBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for try_users_layout is invalid. Received: " + tag);
    }
    case  388: {
      if ("layout/user_creator_account_association_item_0".equals(tag)) {
        return new UserCreatorAccountAssociationItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_association_item is invalid. Received: " + tag);
    }
    case  389: {
      if ("layout/user_creator_account_association_layout_0".equals(tag)) {
        return new UserCreatorAccountAssociationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_association_layout is invalid. Received: " + tag);
    }
    case  390: {
      if ("layout/user_creator_account_dialog_0".equals(tag)) {
        return new UserCreatorAccountDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_dialog is invalid. Received: " + tag);
    }
    case  391: {
      if ("layout/user_creator_association_baidu_toutiao_0".equals(tag)) {
        return new UserCreatorAssociationBaiduToutiaoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_association_baidu_toutiao is invalid. Received: " + tag);
    }
    case  392: {
      if ("layout/user_creator_association_wx_0".equals(tag)) {
        return new UserCreatorAssociationWxBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_association_wx is invalid. Received: " + tag);
    }
    case  393: {
      if ("layout/user_creator_association_wx_empower_0".equals(tag)) {
        return new UserCreatorAssociationWxEmpowerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_association_wx_empower is invalid. Received: " + tag);
    }
    case  394: {
      if ("layout/user_creator_layout_0".equals(tag)) {
        return new UserCreatorBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_layout is invalid. Received: " + tag);
    }
    case  395: {
      if ("layout/user_creator_number_0".equals(tag)) {
        return new UserCreatorItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_number is invalid. Received: " + tag);
    }
    case  396: {
      if ("layout/user_privacy_cancel_dialog_0".equals(tag)) {
        return new PrivacyDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_privacy_cancel_dialog is invalid. Received: " + tag);
    }
    case  397: {
      if ("layout/user_privacy_dialog_0".equals(tag)) {
        return new PrivacyPolicyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_privacy_dialog is invalid. Received: " + tag);
    }
    case  398: {
      if ("layout/user_privacy_first_dialog_0".equals(tag)) {
        return new PrivacyDialogBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for user_privacy_first_dialog is invalid. Received: " + tag);
    }
    case  399: {
      if ("layout/user_privacy_update_dialog_0".equals(tag)) {
        return new PrivacyAgreementBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for user_privacy_update_dialog is invalid. Received: " + tag);
    }
    case  400: {
      if ("layout/web_view_0".equals(tag)) {
        return new WebContentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
    }
    }
    // Reached only when layoutId is not in 351..400. The dispatcher in getDataBinder never sends
    // such an id here.
    return null;
  }

  /**
   * The last block holds a single id, 401, because the local ids stop there. It follows the same
   * tag rule as the other blocks.
   */
  private final ViewDataBinding createBinding401(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
    case  401: {
      if ("layout/zan_tip_dialog_0".equals(tag)) {
        return new ZanTipDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for zan_tip_dialog is invalid. Received: " + tag);
    }
    }
    return null;
  }

  /**
   * The capacity of 4 matches the four mappers added below. Add one here if another module's
   * mapper is listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.obtavel.android.video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no fallback for an unknown id.
    String tmpVal = BindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns null when the layout id is not in this mapper's table. The null check on the tag comes
   * before any dispatch, so a view without a tag fails with "view must have a tag" rather than a
   * tag-mismatch error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A zero result means the id is unknown, so the whole method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each factory method handles a block of 50 layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBinding201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding251To300(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBinding301To350(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBinding351To400(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return createBinding401(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for a quotient above 8, which cannot occur while local ids stop at 401.
    return null;
  }

  /**
   * Resolves a "layout/<name>_0" style tag to a layout id. Both a null tag and an unknown tag give
   * 0, the same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is boxed, so it is checked for null before unboxing. Unboxing a missing entry
    // would throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload is for layouts whose binding spans several root views. It returns null on a null
   * or empty array, before views[0] is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other roots are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local id 86 is the only multi-root layout here. Every other known id drops out of the
      // switch and returns null, so a single-root layout passed to this overload gives null, not
      // an error.
      switch(localizedLayoutId) {
        case  86: {
          if ("layout/edit_good_price_goods_number_0".equals(tag)) {
            return new EditGoodPriceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for edit_good_price_goods_number is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Java initializes this nested class on first use, so the map of tags to layout ids is built
   * only when getLayoutId first reads it.
   */
  private static class LayoutIdLookup {

    /**
     * The initial capacity of 401 matches the count of local layout ids.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(401);
  }
}
