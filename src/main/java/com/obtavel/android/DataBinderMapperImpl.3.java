package com.obtavel.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.databinding.AccountLogInBinding;
import com.obtavel.android.databinding.ActivityChannelBinding;
import com.obtavel.android.databinding.ActivityCreateOrderBinding;
import com.obtavel.android.databinding.ActivityProductDetailBinding;
import com.obtavel.android.databinding.AlbumProductItemBindingImpl;
import com.obtavel.android.databinding.BannerBinding;
import com.obtavel.android.databinding.BannerBinding2;
import com.obtavel.android.databinding.BannerBindingImpl;
import com.obtavel.android.databinding.CategorySearchBinding;
import com.obtavel.android.databinding.ChoiceTabsBinding;
import com.obtavel.android.databinding.CommunityBannerBinding;
import com.obtavel.android.databinding.CommunityBannerBindingImpl;
import com.obtavel.android.databinding.CommunityBannerItemBinding;
import com.obtavel.android.databinding.CommunityCommentItemBinding;
import com.obtavel.android.databinding.CommunityItemBinding4;
import com.obtavel.android.databinding.CommunityItemBindingImpl;
import com.obtavel.android.databinding.CommunitySearchBinding;
import com.obtavel.android.databinding.CsgFloatSearchViewBinding;
import com.obtavel.android.databinding.CsgProductItemBinding;
import com.obtavel.android.databinding.FloatVideoBinding5;
import com.obtavel.android.databinding.FocusBannerBinding;
import com.obtavel.android.databinding.FocusPicBinding;
import com.obtavel.android.databinding.FollowButtonBinding;
import com.obtavel.android.databinding.FollowHeaderBinding;
import com.obtavel.android.databinding.FollowItemBinding;
import com.obtavel.android.databinding.FollowRecyclerBinding;
import com.obtavel.android.databinding.HeaderEditContentBinding;
import com.obtavel.android.databinding.ImageFrameBinding;
import com.obtavel.android.databinding.ImageItemBinding;
import com.obtavel.android.databinding.MoreEntryBinding;
import com.obtavel.android.databinding.OneKeyOfferBindingImpl;
import com.obtavel.android.databinding.OrderCreateBinding;
import com.obtavel.android.databinding.PersonalMainFragmentBinding;
import com.obtavel.android.databinding.PersonalMenuBinding;
import com.obtavel.android.databinding.PriceInputBinding;
import com.obtavel.android.databinding.ProductPriceDialogBindingImpl;
import com.obtavel.android.databinding.PtDetailFormBinding;
import com.obtavel.android.databinding.RecyclerBannerBinding;
import com.obtavel.android.databinding.RecyclerListBinding;
import com.obtavel.android.databinding.RelatedProductItemBinding;
import com.obtavel.android.databinding.ReplyBinding2;
import com.obtavel.android.databinding.ReportBinding;
import com.obtavel.android.databinding.SearchLayoutBinding;
import com.obtavel.android.databinding.ShadowRecyclerBinding2;
import com.obtavel.android.databinding.TipItemBinding;
import com.obtavel.android.databinding.TitleBarBinding;
import com.obtavel.android.databinding.TopicHeadBinding;
import com.obtavel.android.databinding.UserProductCardBinding;
import com.obtavel.android.databinding.VideoPostItemBinding;
import com.obtavel.android.databinding.DataStatusBinding;

// Creates view bindings from a layout id and a tag.
public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * The switch below tests literal ids, not these constants, so changing a constant's value does
     * not change which binding an id produces. Each constant holds the number in its own name; for
     * example, LAYOUT_ID_22 is 22.
     */
    private static final int LAYOUT_ID_16 = 16;

    private static final int LAYOUT_ID_18 = 18;

    private static final int LAYOUT_ID_20 = 20;

    private static final int LAYOUT_ID_22 = 22;

    private static final int LAYOUT_ID_24 = 24;

    private static final int LAYOUT_ID_26 = 26;

    private static final int LAYOUT_ID_54 = 54;

    private static final int LAYOUT_ID_56 = 56;

    private static final int LAYOUT_ID_58 = 58;

    private static final int LAYOUT_ID_60 = 60;

    private static final int LAYOUT_ID_62 = 62;

    private static final int LAYOUT_ID_64 = 64;

    private static final int LAYOUT_ID_66 = 66;

    private static final int LAYOUT_ID_68 = 68;

    private static final int LAYOUT_ID_70 = 70;

    private static final int LAYOUT_ID_72 = 72;

    private static final int LAYOUT_ID_74 = 74;

    private static final int LAYOUT_ID_76 = 76;

    private static final int LAYOUT_ID_78 = 78;

    private static final int LAYOUT_ID_106 = 106;

    private static final int LAYOUT_ID_108 = 108;

    private static final int LAYOUT_ID_110 = 110;

    private static final int LAYOUT_ID_112 = 112;

    private static final int LAYOUT_ID_114 = 114;

    private static final int LAYOUT_ID_116 = 116;

    private static final int LAYOUT_ID_118 = 118;

    private static final int LAYOUT_ID_120 = 120;

    private static final int LAYOUT_ID_122 = 122;

    private static final int LAYOUT_ID_124 = 124;

    private static final int LAYOUT_ID_126 = 126;

    private static final int LAYOUT_ID_128 = 128;

    private static final int LAYOUT_ID_130 = 130;

    private static final int LAYOUT_ID_158 = 158;

    private static final int LAYOUT_ID_160 = 160;

    private static final int LAYOUT_ID_162 = 162;

    private static final int LAYOUT_ID_164 = 164;

    private static final int LAYOUT_ID_166 = 166;

    private static final int LAYOUT_ID_168 = 168;

    private static final int LAYOUT_ID_170 = 170;

    private static final int LAYOUT_ID_172 = 172;

    private static final int LAYOUT_ID_174 = 174;

    private static final int LAYOUT_ID_176 = 176;

    private static final int LAYOUT_ID_178 = 178;

    /**
     * Maps one layout id to the binding class built over that layout's root view, passing the
     * component unchanged to the binding's constructor. The binding class names do not follow from
     * the layout names. For example, id 22, choice_view_page_layout2, yields PersonalMenuBinding.
     * Renaming either a layout or a binding class therefore means editing its pairing in this
     * table.
     */
    private final ViewDataBinding createBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // The cases are not in numeric order, but a switch picks the matching label wherever it
        // sits, so moving a case changes nothing. Every case ends in return or throw, which keeps
        // one case from running into the next; a new case has to end the same way. Java rejects a
        // repeated label at compile time, so each id maps to exactly one binding.
        switch(localizedLayoutId) {
                case 21:
                    // The literal is the receiver of equals, so a null tag yields false instead of
                    // a NullPointerException and falls through to the throw below. A tag that is
                    // not a String, or a String with a different prefix or a suffix other than
                    // "_0", also ends in that throw.
                    if ("layout/choice_view_page_layout_0".equals(tag)) {
                        return new ChoiceTabsBinding(component, view);
                    }
                    // The message names the expected layout and includes the received tag, which
                    // prints as "null" when the tag is null. A mismatch between the layout id and
                    // the view's tag can be traced from this message alone.
                    throw new IllegalArgumentException("The tag for choice_view_page_layout is invalid. Received: " + tag);
                case 22:
                    if ("layout/choice_view_page_layout2_0".equals(tag)) {
                        return new PersonalMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for choice_view_page_layout2 is invalid. Received: " + tag);
                case 23:
                    if ("layout/common_header_layout_0".equals(tag)) {
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_header_layout is invalid. Received: " + tag);
                case 24:
                    if ("layout/community_banner_item_0".equals(tag)) {
                        return new CommunityBannerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_banner_item is invalid. Received: " + tag);
                case 30:
                    if ("layout/community_hot_layout_0".equals(tag)) {
                        return new CommunityBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_hot_layout is invalid. Received: " + tag);
                case 31:
                    if ("layout/community_hot_subject_layout_0".equals(tag)) {
                        return new FollowRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_hot_subject_layout is invalid. Received: " + tag);
                // Id 18 is listed here, between 31 and 39, rather than between 17 and 19. Look it
                // up by its number, not by its position.
                case 18:
                    if ("layout/album_advance_share_fragment_0".equals(tag)) {
                        return new UserProductCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_advance_share_fragment is invalid. Received: " + tag);
                case 39:
                    if ("layout/csg_banner_item_0".equals(tag)) {
                        return new ImageFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_banner_item is invalid. Received: " + tag);
                case 40:
                    if ("layout/csg_banner_item_v2_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_banner_item_v2 is invalid. Received: " + tag);
                case 42:
                    if ("layout/csg_float_search_view_0".equals(tag)) {
                        return new CsgFloatSearchViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_float_search_view is invalid. Received: " + tag);
                case 43:
                    if ("layout/csg_float_search_view_v2_0".equals(tag)) {
                        return new ProductPriceDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_float_search_view_v2 is invalid. Received: " + tag);
                // Ids 46, 47 and 48 are the csg_product_banner layouts with no suffix, "_v2" and
                // "_v3", and each builds a different binding class. Their tags differ only by that
                // suffix, so a tag from one variant passed with another variant's id throws.
                case 46:
                    if ("layout/csg_product_banner_0".equals(tag)) {
                        return new BannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_banner is invalid. Received: " + tag);
                case 47:
                    if ("layout/csg_product_banner_v2_0".equals(tag)) {
                        return new BannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_banner_v2 is invalid. Received: " + tag);
                case 48:
                    if ("layout/csg_product_banner_v3_0".equals(tag)) {
                        return new BannerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_banner_v3 is invalid. Received: " + tag);
                case 1:
                    if ("layout/account_login_fragment_0".equals(tag)) {
                        return new AccountLogInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_login_fragment is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_community_list_new_0".equals(tag)) {
                        return new SearchLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_community_list_new is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_community_list_view_0".equals(tag)) {
                        return new CommunitySearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_community_list_view is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_community_search_view_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_community_search_view is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_create_list_layout_0".equals(tag)) {
                        return new OrderCreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_list_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_hot_sale_main_view_0".equals(tag)) {
                        return new TopicHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_sale_main_view is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_jianjie_view_0".equals(tag)) {
                        return new HeaderEditContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_jianjie_view is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_my_buy_phone_price_layout_0".equals(tag)) {
                        return new PriceInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_buy_phone_price_layout is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_my_favorites_layout_0".equals(tag)) {
                        return new ActivityCreateOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_favorites_layout is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_personal_follow_list_view_0".equals(tag)) {
                        return new PersonalMainFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_follow_list_view is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_product_detail_web_0".equals(tag)) {
                        return new ActivityProductDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_detail_web is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_public_test_detail_0".equals(tag)) {
                        return new ReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_public_test_detail is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_small_video_0".equals(tag)) {
                        return new FloatVideoBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_small_video is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_topic_list_layout_0".equals(tag)) {
                        return new DataStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_topic_list_layout is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_topic_list_new_0".equals(tag)) {
                        return new CategorySearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_topic_list_new is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_try_apply_0".equals(tag)) {
                        return new PtDetailFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_try_apply is invalid. Received: " + tag);
                case 17:
                    if ("layout/activity_video_post_layout_0".equals(tag)) {
                        return new VideoPostItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_post_layout is invalid. Received: " + tag);
                case 19:
                    if ("layout/album_advance_share_product_item_0".equals(tag)) {
                        return new AlbumProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_advance_share_product_item is invalid. Received: " + tag);
                case 20:
                    if ("layout/bottom_product_detail_option_layout_0".equals(tag)) {
                        return new OneKeyOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_product_detail_option_layout is invalid. Received: " + tag);
                case 25:
                    if ("layout/community_business_banner_item_0".equals(tag)) {
                        return new FocusPicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_business_banner_item is invalid. Received: " + tag);
                case 26:
                    if ("layout/community_business_banner_layout_0".equals(tag)) {
                        return new FocusBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_business_banner_layout is invalid. Received: " + tag);
                case 27:
                    if ("layout/community_focus_layout_0".equals(tag)) {
                        return new RecyclerBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_focus_layout is invalid. Received: " + tag);
                case 28:
                    if ("layout/community_follow_empty_layout_0".equals(tag)) {
                        return new FollowItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_follow_empty_layout is invalid. Received: " + tag);
                case 29:
                    if ("layout/community_follow_layout_0".equals(tag)) {
                        return new FollowHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_follow_layout is invalid. Received: " + tag);
                case 32:
                    if ("layout/community_manual_banner_item_0".equals(tag)) {
                        return new CommunityBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_manual_banner_item is invalid. Received: " + tag);
                case 33:
                    if ("layout/community_recomm_item_multi_0".equals(tag)) {
                        return new CommunityItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_recomm_item_multi is invalid. Received: " + tag);
                case 34:
                    if ("layout/community_recomm_item_text_0".equals(tag)) {
                        return new CommunityCommentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_recomm_item_text is invalid. Received: " + tag);
                case 35:
                    if ("layout/community_recomm_item_video_0".equals(tag)) {
                        return new CommunityItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_recomm_item_video is invalid. Received: " + tag);
                case 36:
                    if ("layout/community_recomm_title_layout_0".equals(tag)) {
                        return new FollowButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_recomm_title_layout is invalid. Received: " + tag);
                case 37:
                    if ("layout/community_reject_empty_view_0".equals(tag)) {
                        return new MoreEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_reject_empty_view is invalid. Received: " + tag);
                case 38:
                    if ("layout/community_reply_view_0".equals(tag)) {
                        return new ReplyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_reply_view is invalid. Received: " + tag);
                // Id 41 sits between 38 and 44 here because 39, 40, 42 and 43 are listed earlier.
                // Every id from 1 to 50 appears exactly once somewhere in this switch.
                case 41:
                    if ("layout/csg_edit_search_item_0".equals(tag)) {
                        return new RelatedProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_edit_search_item is invalid. Received: " + tag);
                case 44:
                    if ("layout/csg_new_product_item_0".equals(tag)) {
                        return new CsgProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_new_product_item is invalid. Received: " + tag);
                case 45:
                    if ("layout/csg_product_activity_channel_0".equals(tag)) {
                        return new ActivityChannelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_activity_channel is invalid. Received: " + tag);
                case 49:
                    if ("layout/csg_product_brand_layout_0".equals(tag)) {
                        return new ShadowRecyclerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_brand_layout is invalid. Received: " + tag);
                case 50:
                    if ("layout/csg_product_caendar_item_0".equals(tag)) {
                        return new TipItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for csg_product_caendar_item is invalid. Received: " + tag);
        }
        // Ids 1 through 50 all have a case, and every case returns or throws, so this null is
        // reached only for an id outside that range, such as 0 or 51. An unmapped id therefore
        // gives the caller null rather than an exception, while a mapped id with the wrong tag
        // always throws.
        return null;
    }
}
