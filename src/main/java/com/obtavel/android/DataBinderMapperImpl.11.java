package com.obtavel.android;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * In the code shown, this subclass of the androidx DataBinderMapper holds only the lookup table
 * below. The table sits in a holder class, so its 401 strings are built only when it is first
 * needed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
    private static class LayoutIdLookup {

        /**
         * Capacity 401 equals the number of puts below, but HashMap rounds it up to a power of
         * two, 512. With the default load factor of 0.75, a 512-slot table holds at most 384
         * entries before it grows. The 385th put therefore rehashes every entry once into a
         * 1024-slot table, during class setup. No put runs after this block. The argument is only
         * a sizing hint: lookups return the same results whatever it is, so adding or removing
         * layouts needs no change to it. The final modifier fixes only the reference, and the
         * map's contents stay mutable. The field has no access modifier, but its enclosing nested
         * class is private, so only code inside DataBinderMapperImpl can reach it. Keys are
         * matched with String.equals, so a key must equal the tag text exactly, including case and
         * the trailing "_0". get returns null for every other key, including null, because no null
         * key is put.
         */
        static final HashMap<String, Integer> layoutIdsByKey = new HashMap<String, Integer>(401);

        static {
            // This block runs once, the first time LayoutIdLookup is used, not when
            // DataBinderMapperImpl itself loads. The JVM makes other threads wait until it
            // finishes, so a reader sees all 401 entries and never a partly filled map. If any
            // statement here throws, the class is marked as failed. Every later use of
            // LayoutIdLookup then throws NoClassDefFoundError instead of running the block again.
            // Every line follows one rule: the key is "layout/", then the name used after R.layout
            // on the same line, then "_0". The order of the puts has no effect on lookups; the
            // entries are listed by name only for reading. A repeated key would replace the
            // earlier value without any error, because put overwrites.
            layoutIdsByKey.put("layout/account_login_fragment_0", R.layout.account_login_fragment);
            layoutIdsByKey.put("layout/activity_community_list_new_0", R.layout.activity_community_list_new);
            layoutIdsByKey.put("layout/activity_community_list_view_0", R.layout.activity_community_list_view);
            layoutIdsByKey.put("layout/activity_community_search_view_0", R.layout.activity_community_search_view);
            layoutIdsByKey.put("layout/activity_create_list_layout_0", R.layout.activity_create_list_layout);
            layoutIdsByKey.put("layout/activity_hot_sale_main_view_0", R.layout.activity_hot_sale_main_view);
            layoutIdsByKey.put("layout/activity_jianjie_view_0", R.layout.activity_jianjie_view);
            layoutIdsByKey.put("layout/activity_my_buy_phone_price_layout_0", R.layout.activity_my_buy_phone_price_layout);
            layoutIdsByKey.put("layout/activity_my_favorites_layout_0", R.layout.activity_my_favorites_layout);
            layoutIdsByKey.put("layout/activity_personal_follow_list_view_0", R.layout.activity_personal_follow_list_view);
            layoutIdsByKey.put("layout/activity_product_detail_web_0", R.layout.activity_product_detail_web);
            layoutIdsByKey.put("layout/activity_public_test_detail_0", R.layout.activity_public_test_detail);
            layoutIdsByKey.put("layout/activity_small_video_0", R.layout.activity_small_video);
            layoutIdsByKey.put("layout/activity_topic_list_layout_0", R.layout.activity_topic_list_layout);
            layoutIdsByKey.put("layout/activity_topic_list_new_0", R.layout.activity_topic_list_new);
            layoutIdsByKey.put("layout/activity_try_apply_0", R.layout.activity_try_apply);
            layoutIdsByKey.put("layout/activity_video_post_layout_0", R.layout.activity_video_post_layout);
            layoutIdsByKey.put("layout/album_advance_share_fragment_0", R.layout.album_advance_share_fragment);
            layoutIdsByKey.put("layout/album_advance_share_product_item_0", R.layout.album_advance_share_product_item);
            layoutIdsByKey.put("layout/bottom_product_detail_option_layout_0", R.layout.bottom_product_detail_option_layout);
            layoutIdsByKey.put("layout/choice_view_page_layout_0", R.layout.choice_view_page_layout);
            // A name that ends in a digit still gets the suffix. choice_view_page_layout2 becomes
            // "layout/choice_view_page_layout2_0", not "layout/choice_view_page_layout_2_0".
            layoutIdsByKey.put("layout/choice_view_page_layout2_0", R.layout.choice_view_page_layout2);
            layoutIdsByKey.put("layout/common_header_layout_0", R.layout.common_header_layout);
            layoutIdsByKey.put("layout/community_banner_item_0", R.layout.community_banner_item);
            layoutIdsByKey.put("layout/community_business_banner_item_0", R.layout.community_business_banner_item);
            layoutIdsByKey.put("layout/community_business_banner_layout_0", R.layout.community_business_banner_layout);
            layoutIdsByKey.put("layout/community_focus_layout_0", R.layout.community_focus_layout);
            layoutIdsByKey.put("layout/community_follow_empty_layout_0", R.layout.community_follow_empty_layout);
            layoutIdsByKey.put("layout/community_follow_layout_0", R.layout.community_follow_layout);
            layoutIdsByKey.put("layout/community_hot_layout_0", R.layout.community_hot_layout);
            layoutIdsByKey.put("layout/community_hot_subject_layout_0", R.layout.community_hot_subject_layout);
            layoutIdsByKey.put("layout/community_manual_banner_item_0", R.layout.community_manual_banner_item);
            layoutIdsByKey.put("layout/community_recomm_item_multi_0", R.layout.community_recomm_item_multi);
            layoutIdsByKey.put("layout/community_recomm_item_text_0", R.layout.community_recomm_item_text);
            layoutIdsByKey.put("layout/community_recomm_item_video_0", R.layout.community_recomm_item_video);
            layoutIdsByKey.put("layout/community_recomm_title_layout_0", R.layout.community_recomm_title_layout);
            layoutIdsByKey.put("layout/community_reject_empty_view_0", R.layout.community_reject_empty_view);
            layoutIdsByKey.put("layout/community_reply_view_0", R.layout.community_reply_view);
            layoutIdsByKey.put("layout/csg_banner_item_0", R.layout.csg_banner_item);
            layoutIdsByKey.put("layout/csg_banner_item_v2_0", R.layout.csg_banner_item_v2);
            layoutIdsByKey.put("layout/csg_edit_search_item_0", R.layout.csg_edit_search_item);
            layoutIdsByKey.put("layout/csg_float_search_view_0", R.layout.csg_float_search_view);
            layoutIdsByKey.put("layout/csg_float_search_view_v2_0", R.layout.csg_float_search_view_v2);
            layoutIdsByKey.put("layout/csg_new_product_item_0", R.layout.csg_new_product_item);
            layoutIdsByKey.put("layout/csg_product_activity_channel_0", R.layout.csg_product_activity_channel);
            layoutIdsByKey.put("layout/csg_product_banner_0", R.layout.csg_product_banner);
            layoutIdsByKey.put("layout/csg_product_banner_v2_0", R.layout.csg_product_banner_v2);
            layoutIdsByKey.put("layout/csg_product_banner_v3_0", R.layout.csg_product_banner_v3);
            layoutIdsByKey.put("layout/csg_product_brand_layout_0", R.layout.csg_product_brand_layout);
            // The key repeats the resource name letter for letter: "csg_product_caendar_item".
            // Keys are matched exactly, so renaming only the layout or only the key breaks the
            // match.
            layoutIdsByKey.put("layout/csg_product_caendar_item_0", R.layout.csg_product_caendar_item);
            layoutIdsByKey.put("layout/csg_product_caendar_more_0", R.layout.csg_product_caendar_more);
            layoutIdsByKey.put("layout/csg_product_channel_fragment_0", R.layout.csg_product_channel_fragment);
            layoutIdsByKey.put("layout/csg_product_class_root_0", R.layout.csg_product_class_root);
            layoutIdsByKey.put("layout/csg_product_class_root_v2_0", R.layout.csg_product_class_root_v2);
            layoutIdsByKey.put("layout/csg_product_class_root_v2_banner_0", R.layout.csg_product_class_root_v2_banner);
            layoutIdsByKey.put("layout/csg_product_classify_0", R.layout.csg_product_classify);
            layoutIdsByKey.put("layout/csg_product_classify_v2_0", R.layout.csg_product_classify_v2);
            layoutIdsByKey.put("layout/csg_product_fragment_0", R.layout.csg_product_fragment);
            layoutIdsByKey.put("layout/csg_product_fragment_v2_0", R.layout.csg_product_fragment_v2);
            layoutIdsByKey.put("layout/csg_product_list_0", R.layout.csg_product_list);
            layoutIdsByKey.put("layout/csg_product_list_more_0", R.layout.csg_product_list_more);
            layoutIdsByKey.put("layout/csg_product_list_ranklayout_0", R.layout.csg_product_list_ranklayout);
            layoutIdsByKey.put("layout/csg_product_module_0", R.layout.csg_product_module);
            layoutIdsByKey.put("layout/csg_product_module_v2_0", R.layout.csg_product_module_v2);
            layoutIdsByKey.put("layout/csg_product_new_0", R.layout.csg_product_new);
            layoutIdsByKey.put("layout/csg_product_recomment_0", R.layout.csg_product_recomment);
            layoutIdsByKey.put("layout/csg_search_top_layout_0", R.layout.csg_search_top_layout);
            layoutIdsByKey.put("layout/csg_search_top_layout_new_0", R.layout.csg_search_top_layout_new);
            layoutIdsByKey.put("layout/csg_sub_fragment_0", R.layout.csg_sub_fragment);
            layoutIdsByKey.put("layout/csg_sub_list_item_0", R.layout.csg_sub_list_item);
            layoutIdsByKey.put("layout/distinguish_view_layout_0", R.layout.distinguish_view_layout);
            layoutIdsByKey.put("layout/edit_content_community_view_0", R.layout.edit_content_community_view);
            layoutIdsByKey.put("layout/edit_content_float_subject_0", R.layout.edit_content_float_subject);
            layoutIdsByKey.put("layout/edit_content_goods_detail_0", R.layout.edit_content_goods_detail);
            layoutIdsByKey.put("layout/edit_content_goods_detail_v2_0", R.layout.edit_content_goods_detail_v2);
            layoutIdsByKey.put("layout/edit_content_layout_0", R.layout.edit_content_layout);
            // This layout name already ends in "_2", so its key ends in "_2_0". Only the last "_0"
            // is the added suffix. Cutting the key at the first underscore followed by a digit
            // would give "edit_content_layout" and miss this entry.
            layoutIdsByKey.put("layout/edit_content_layout_2_0", R.layout.edit_content_layout_2);
            layoutIdsByKey.put("layout/edit_content_post_succesful_0", R.layout.edit_content_post_succesful);
            layoutIdsByKey.put("layout/edit_content_topic_item_0", R.layout.edit_content_topic_item);
            layoutIdsByKey.put("layout/edit_content_topic_view_0", R.layout.edit_content_topic_view);
            layoutIdsByKey.put("layout/edit_good_price_add_pic_0", R.layout.edit_good_price_add_pic);
            layoutIdsByKey.put("layout/edit_good_price_dialog_0", R.layout.edit_good_price_dialog);
            layoutIdsByKey.put("layout/edit_good_price_discern_0", R.layout.edit_good_price_discern);
            layoutIdsByKey.put("layout/edit_good_price_discern_item_0", R.layout.edit_good_price_discern_item);
            layoutIdsByKey.put("layout/edit_good_price_float_0", R.layout.edit_good_price_float);
            layoutIdsByKey.put("layout/edit_good_price_goods_number_0", R.layout.edit_good_price_goods_number);
            layoutIdsByKey.put("layout/edit_good_price_goods_price_0", R.layout.edit_good_price_goods_price);
            layoutIdsByKey.put("layout/edit_good_price_info_0", R.layout.edit_good_price_info);
            layoutIdsByKey.put("layout/edit_good_price_layout_0", R.layout.edit_good_price_layout);
            layoutIdsByKey.put("layout/edit_good_price_mould_dialog_0", R.layout.edit_good_price_mould_dialog);
            layoutIdsByKey.put("layout/edit_good_price_post_succesful_0", R.layout.edit_good_price_post_succesful);
            layoutIdsByKey.put("layout/edit_good_price_recomment_info_0", R.layout.edit_good_price_recomment_info);
            layoutIdsByKey.put("layout/edit_good_price_relate_product_0", R.layout.edit_good_price_relate_product);
            layoutIdsByKey.put("layout/edit_good_price_sale_info_0", R.layout.edit_good_price_sale_info);
            layoutIdsByKey.put("layout/edit_subject_item_0", R.layout.edit_subject_item);
            layoutIdsByKey.put("layout/edit_subject_left_item_0", R.layout.edit_subject_left_item);
            layoutIdsByKey.put("layout/edit_subject_list_fragment_0", R.layout.edit_subject_list_fragment);
            layoutIdsByKey.put("layout/edit_subject_right_fragment_0", R.layout.edit_subject_right_fragment);
            layoutIdsByKey.put("layout/editor_search_subject_fragment_0", R.layout.editor_search_subject_fragment);
            layoutIdsByKey.put("layout/float_base_title_0", R.layout.float_base_title);
            layoutIdsByKey.put("layout/float_base_view_0", R.layout.float_base_view);
            layoutIdsByKey.put("layout/float_product_detail_header_layout_0", R.layout.float_product_detail_header_layout);
            layoutIdsByKey.put("layout/float_product_detail_view_0", R.layout.float_product_detail_view);
            layoutIdsByKey.put("layout/float_product_list_item_0", R.layout.float_product_list_item);
            layoutIdsByKey.put("layout/float_product_list_view_0", R.layout.float_product_list_view);
            layoutIdsByKey.put("layout/float_video_comment_detail_view_0", R.layout.float_video_comment_detail_view);
            layoutIdsByKey.put("layout/float_video_comment_view_0", R.layout.float_video_comment_view);
            layoutIdsByKey.put("layout/follow_pinglun_zan_view_0", R.layout.follow_pinglun_zan_view);
            layoutIdsByKey.put("layout/fragment_collect_product_list_layout_0", R.layout.fragment_collect_product_list_layout);
            layoutIdsByKey.put("layout/fragment_community_advance_layout_0", R.layout.fragment_community_advance_layout);
            layoutIdsByKey.put("layout/fragment_community_layout_0", R.layout.fragment_community_layout);
            layoutIdsByKey.put("layout/fragment_favorite_buy_layout_0", R.layout.fragment_favorite_buy_layout);
            layoutIdsByKey.put("layout/fragment_favorite_document_layout_0", R.layout.fragment_favorite_document_layout);
            layoutIdsByKey.put("layout/fragment_favorite_product_layout_0", R.layout.fragment_favorite_product_layout);
            layoutIdsByKey.put("layout/fragment_favorite_product_list_layout_0", R.layout.fragment_favorite_product_list_layout);
            layoutIdsByKey.put("layout/fragment_homepage_recomm_0", R.layout.fragment_homepage_recomm);
            layoutIdsByKey.put("layout/fragment_homepage_recomm_new_0", R.layout.fragment_homepage_recomm_new);
            layoutIdsByKey.put("layout/fragment_main_newest_article_0", R.layout.fragment_main_newest_article);
            layoutIdsByKey.put("layout/fragment_main_small_video_0", R.layout.fragment_main_small_video);
            layoutIdsByKey.put("layout/fragment_newest_article_0", R.layout.fragment_newest_article);
            // These four keys differ only in their trailing parts: "_750_0", "_750_2_0",
            // "_750_3_0" and "_750_new_0". A wrong digit in one of them can still hit an existing
            // key and map a tag to the wrong layout without any error.
            layoutIdsByKey.put("layout/fragment_news_main_layout_750_0", R.layout.fragment_news_main_layout_750);
            layoutIdsByKey.put("layout/fragment_news_main_layout_750_2_0", R.layout.fragment_news_main_layout_750_2);
            layoutIdsByKey.put("layout/fragment_news_main_layout_750_3_0", R.layout.fragment_news_main_layout_750_3);
            layoutIdsByKey.put("layout/fragment_news_main_layout_750_new_0", R.layout.fragment_news_main_layout_750_new);
            layoutIdsByKey.put("layout/fragment_personal_article_0", R.layout.fragment_personal_article);
            layoutIdsByKey.put("layout/fragment_personal_article_item_0", R.layout.fragment_personal_article_item);
            layoutIdsByKey.put("layout/fragment_personal_collect_content_view_0", R.layout.fragment_personal_collect_content_view);
            layoutIdsByKey.put("layout/fragment_personal_collect_main_view_0", R.layout.fragment_personal_collect_main_view);
            layoutIdsByKey.put("layout/fragment_personal_collect_product_view_0", R.layout.fragment_personal_collect_product_view);
            layoutIdsByKey.put("layout/fragment_personal_commentlist_view_0", R.layout.fragment_personal_commentlist_view);
            layoutIdsByKey.put("layout/fragment_personal_haojialist_view_0", R.layout.fragment_personal_haojialist_view);
            layoutIdsByKey.put("layout/fragment_personal_likelist_view_0", R.layout.fragment_personal_likelist_view);
            layoutIdsByKey.put("layout/fragment_personal_small_video_0", R.layout.fragment_personal_small_video);
            layoutIdsByKey.put("layout/fragment_personal_sublist_view_0", R.layout.fragment_personal_sublist_view);
            layoutIdsByKey.put("layout/fragment_personal_zuopinlist_view_0", R.layout.fragment_personal_zuopinlist_view);
            layoutIdsByKey.put("layout/fragment_public_try_advance_layout_0", R.layout.fragment_public_try_advance_layout);
            layoutIdsByKey.put("layout/fragment_recommend_layout_0", R.layout.fragment_recommend_layout);
            layoutIdsByKey.put("layout/fragment_search_view_0", R.layout.fragment_search_view);
            layoutIdsByKey.put("layout/fragment_small_video_0", R.layout.fragment_small_video);
            layoutIdsByKey.put("layout/fragment_subject_advance_layout_0", R.layout.fragment_subject_advance_layout);
            layoutIdsByKey.put("layout/fragment_subscribe_layout_0", R.layout.fragment_subscribe_layout);
            layoutIdsByKey.put("layout/fragment_topic_sub_layout_0", R.layout.fragment_topic_sub_layout);
            layoutIdsByKey.put("layout/fragment_want_order_list_layout_0", R.layout.fragment_want_order_list_layout);
            layoutIdsByKey.put("layout/header_layout_binding_0", R.layout.header_layout_binding);
            layoutIdsByKey.put("layout/header_layout_new_0", R.layout.header_layout_new);
            layoutIdsByKey.put("layout/hot_sale_list_fragment_0", R.layout.hot_sale_list_fragment);
            layoutIdsByKey.put("layout/hot_sale_list_item_0", R.layout.hot_sale_list_item);
            layoutIdsByKey.put("layout/hot_sale_list_layout_0", R.layout.hot_sale_list_layout);
            layoutIdsByKey.put("layout/hot_sale_main_top_view_0", R.layout.hot_sale_main_top_view);
            layoutIdsByKey.put("layout/hot_tip_dialog_0", R.layout.hot_tip_dialog);
            layoutIdsByKey.put("layout/include_activity_channel_layout_0", R.layout.include_activity_channel_layout);
            layoutIdsByKey.put("layout/item_ad_vertical_layout_0", R.layout.item_ad_vertical_layout);
            layoutIdsByKey.put("layout/item_apllied_user_0", R.layout.item_apllied_user);
            layoutIdsByKey.put("layout/item_ask_article_750_layout_0", R.layout.item_ask_article_750_layout);
            layoutIdsByKey.put("layout/item_assemble_article_750_layout_0", R.layout.item_assemble_article_750_layout);
            layoutIdsByKey.put("layout/item_bbs_article_750_layout_0", R.layout.item_bbs_article_750_layout);
            layoutIdsByKey.put("layout/item_channel_layout_0", R.layout.item_channel_layout);
            layoutIdsByKey.put("layout/item_classroom_article_750_layout_0", R.layout.item_classroom_article_750_layout);
            layoutIdsByKey.put("layout/item_collect_product_list_layout_0", R.layout.item_collect_product_list_layout);
            layoutIdsByKey.put("layout/item_community_hot_subject_layout_0", R.layout.item_community_hot_subject_layout);
            layoutIdsByKey.put("layout/item_community_list_left_view_0", R.layout.item_community_list_left_view);
            layoutIdsByKey.put("layout/item_community_list_right_view_0", R.layout.item_community_list_right_view);
            layoutIdsByKey.put("layout/item_community_my_community_layout_0", R.layout.item_community_my_community_layout);
            layoutIdsByKey.put("layout/item_community_people_view_0", R.layout.item_community_people_view);
            layoutIdsByKey.put("layout/item_community_right_item_layout_0", R.layout.item_community_right_item_layout);
            layoutIdsByKey.put("layout/item_community_search_result_view_0", R.layout.item_community_search_result_view);
            layoutIdsByKey.put("layout/item_content_browse_waterfall_layout_0", R.layout.item_content_browse_waterfall_layout);
            layoutIdsByKey.put("layout/item_content_live_article_layout_0", R.layout.item_content_live_article_layout);
            layoutIdsByKey.put("layout/item_content_live_article_waterfall_layout_0", R.layout.item_content_live_article_waterfall_layout);
            layoutIdsByKey.put("layout/item_content_normal_article_layout_0", R.layout.item_content_normal_article_layout);
            layoutIdsByKey.put("layout/item_content_normal_article_waterfall_layout_0", R.layout.item_content_normal_article_waterfall_layout);
            layoutIdsByKey.put("layout/item_content_small_video_layout_0", R.layout.item_content_small_video_layout);
            layoutIdsByKey.put("layout/item_content_small_video_waterfall_layout_0", R.layout.item_content_small_video_waterfall_layout);
            layoutIdsByKey.put("layout/item_content_web_article_layout_0", R.layout.item_content_web_article_layout);
            layoutIdsByKey.put("layout/item_csg_new_product_list_0", R.layout.item_csg_new_product_list);
            layoutIdsByKey.put("layout/item_csg_product_brand_layout_0", R.layout.item_csg_product_brand_layout);
            layoutIdsByKey.put("layout/item_csg_product_rank_0", R.layout.item_csg_product_rank);
            layoutIdsByKey.put("layout/item_editor_recomm_article_750_layout_0", R.layout.item_editor_recomm_article_750_layout);
            layoutIdsByKey.put("layout/item_favorite_order_list_0", R.layout.item_favorite_order_list);
            layoutIdsByKey.put("layout/item_goodstuff_article_750_layout_0", R.layout.item_goodstuff_article_750_layout);
            layoutIdsByKey.put("layout/item_goodthingsay_article_750_layout_0", R.layout.item_goodthingsay_article_750_layout);
            layoutIdsByKey.put("layout/item_hot_sale_main_list_view_0", R.layout.item_hot_sale_main_list_view);
            layoutIdsByKey.put("layout/item_jdad_layout_0", R.layout.item_jdad_layout);
            layoutIdsByKey.put("layout/item_live_article_750_layout_0", R.layout.item_live_article_750_layout);
            layoutIdsByKey.put("layout/item_more_channel_layout_0", R.layout.item_more_channel_layout);
            layoutIdsByKey.put("layout/item_my_buy_phone_layout_0", R.layout.item_my_buy_phone_layout);
            layoutIdsByKey.put("layout/item_my_phone_layout_0", R.layout.item_my_phone_layout);
            layoutIdsByKey.put("layout/item_my_want_order_layout_0", R.layout.item_my_want_order_layout);
            layoutIdsByKey.put("layout/item_new_ad_layout_0", R.layout.item_new_ad_layout);
            layoutIdsByKey.put("layout/item_new_dynamic_article_layout_0", R.layout.item_new_dynamic_article_layout);
            layoutIdsByKey.put("layout/item_new_good_stuff_article_layout_0", R.layout.item_new_good_stuff_article_layout);
            layoutIdsByKey.put("layout/item_new_good_thing_say_layout_0", R.layout.item_new_good_thing_say_layout);
            layoutIdsByKey.put("layout/item_new_hot_sale_layout_0", R.layout.item_new_hot_sale_layout);
            layoutIdsByKey.put("layout/item_new_jd_ad_layout_0", R.layout.item_new_jd_ad_layout);
            layoutIdsByKey.put("layout/item_new_live_article_layout_0", R.layout.item_new_live_article_layout);
            layoutIdsByKey.put("layout/item_new_normal_article_layout_0", R.layout.item_new_normal_article_layout);
            // The word "null" is only part of the layout name here. The key is an ordinary
            // non-null string.
            layoutIdsByKey.put("layout/item_new_null_layout_0", R.layout.item_new_null_layout);
            layoutIdsByKey.put("layout/item_new_picture_article_layout_0", R.layout.item_new_picture_article_layout);
            layoutIdsByKey.put("layout/item_new_small_video_layout_0", R.layout.item_new_small_video_layout);
            layoutIdsByKey.put("layout/item_new_video_article_layout_0", R.layout.item_new_video_article_layout);
            layoutIdsByKey.put("layout/item_new_web_article_layout_0", R.layout.item_new_web_article_layout);
            layoutIdsByKey.put("layout/item_normal_article_750_layout_0", R.layout.item_normal_article_750_layout);
            layoutIdsByKey.put("layout/item_personal_collect_product_view_0", R.layout.item_personal_collect_product_view);
            layoutIdsByKey.put("layout/item_picture_article_750_layout_0", R.layout.item_picture_article_750_layout);
            layoutIdsByKey.put("layout/item_picture_browse_750_layout_0", R.layout.item_picture_browse_750_layout);
            layoutIdsByKey.put("layout/item_product_article_750_layout_0", R.layout.item_product_article_750_layout);
            layoutIdsByKey.put("layout/item_product_new_list_0", R.layout.item_product_new_list);
            layoutIdsByKey.put("layout/item_product_shop_tag_0", R.layout.item_product_shop_tag);
            layoutIdsByKey.put("layout/item_product_shop_zuidijia_0", R.layout.item_product_shop_zuidijia);
            layoutIdsByKey.put("layout/item_product_sku_recom_view_0", R.layout.item_product_sku_recom_view);
            layoutIdsByKey.put("layout/item_recomm_header_750_layout_0", R.layout.item_recomm_header_750_layout);
            layoutIdsByKey.put("layout/item_recomm_small_video_760_layout_0", R.layout.item_recomm_small_video_760_layout);
            layoutIdsByKey.put("layout/item_recommend_discuss_view_0", R.layout.item_recommend_discuss_view);
            layoutIdsByKey.put("layout/item_recommend_people_view_0", R.layout.item_recommend_people_view);
            layoutIdsByKey.put("layout/item_recommend_tag_view_0", R.layout.item_recommend_tag_view);
            layoutIdsByKey.put("layout/item_renew_jd_ad_layout_0", R.layout.item_renew_jd_ad_layout);
            layoutIdsByKey.put("layout/item_report_0", R.layout.item_report);
            layoutIdsByKey.put("layout/item_single_video_article_750_layout_0", R.layout.item_single_video_article_750_layout);
            layoutIdsByKey.put("layout/item_small_video_760_layout_0", R.layout.item_small_video_760_layout);
            layoutIdsByKey.put("layout/item_small_video_detail_0", R.layout.item_small_video_detail);
            layoutIdsByKey.put("layout/item_small_video_jihe_layout_0", R.layout.item_small_video_jihe_layout);
            layoutIdsByKey.put("layout/item_small_video_tag_layout_0", R.layout.item_small_video_tag_layout);
            layoutIdsByKey.put("layout/item_special_topic_750_layout_0", R.layout.item_special_topic_750_layout);
            layoutIdsByKey.put("layout/item_topic_article_750_layout_0", R.layout.item_topic_article_750_layout);
            layoutIdsByKey.put("layout/item_topic_list_layout_0", R.layout.item_topic_list_layout);
            layoutIdsByKey.put("layout/item_topic_list_layout_v2_0", R.layout.item_topic_list_layout_v2);
            layoutIdsByKey.put("layout/item_topic_recomm_article_750_layout_0", R.layout.item_topic_recomm_article_750_layout);
            layoutIdsByKey.put("layout/item_unofficical_topic_750_layout_0", R.layout.item_unofficical_topic_750_layout);
            layoutIdsByKey.put("layout/item_video_article_750_layout_0", R.layout.item_video_article_750_layout);
            layoutIdsByKey.put("layout/item_vote_article_750_layout_0", R.layout.item_vote_article_750_layout);
            layoutIdsByKey.put("layout/item_web_750_layout_0", R.layout.item_web_750_layout);
            layoutIdsByKey.put("layout/layout_edit_add_product_0", R.layout.layout_edit_add_product);
            layoutIdsByKey.put("layout/layout_header_view_0", R.layout.layout_header_view);
            layoutIdsByKey.put("layout/layout_header_view_v2_0", R.layout.layout_header_view_v2);
            layoutIdsByKey.put("layout/layout_my_phone_price_input_0", R.layout.layout_my_phone_price_input);
            layoutIdsByKey.put("layout/layout_recyclerview_list_footer_end_v2_0", R.layout.layout_recyclerview_list_footer_end_v2);
            layoutIdsByKey.put("layout/login_cust_view_0", R.layout.login_cust_view);
            layoutIdsByKey.put("layout/login_guide_activity_0", R.layout.login_guide_activity);
            layoutIdsByKey.put("layout/login_guide_community_item_0", R.layout.login_guide_community_item);
            layoutIdsByKey.put("layout/login_guide_edit_info_fragment_0", R.layout.login_guide_edit_info_fragment);
            layoutIdsByKey.put("layout/login_guide_recomment_community_0", R.layout.login_guide_recomment_community);
            layoutIdsByKey.put("layout/login_normal_layout_0", R.layout.login_normal_layout);
            layoutIdsByKey.put("layout/login_select_view_0", R.layout.login_select_view);
            layoutIdsByKey.put("layout/look_around_caendar_item_0", R.layout.look_around_caendar_item);
            layoutIdsByKey.put("layout/look_around_comment_0", R.layout.look_around_comment);
            layoutIdsByKey.put("layout/look_around_edit_activity_0", R.layout.look_around_edit_activity);
            layoutIdsByKey.put("layout/look_around_float_product_item_0", R.layout.look_around_float_product_item);
            layoutIdsByKey.put("layout/look_around_float_product_list_0", R.layout.look_around_float_product_list);
            layoutIdsByKey.put("layout/look_around_fragment_0", R.layout.look_around_fragment);
            layoutIdsByKey.put("layout/look_around_head_0", R.layout.look_around_head);
            layoutIdsByKey.put("layout/look_around_head_calendar_0", R.layout.look_around_head_calendar);
            layoutIdsByKey.put("layout/look_around_head_model_0", R.layout.look_around_head_model);
            layoutIdsByKey.put("layout/look_around_item_0", R.layout.look_around_item);
            layoutIdsByKey.put("layout/look_around_picture_detail_layout_0", R.layout.look_around_picture_detail_layout);
            layoutIdsByKey.put("layout/look_around_picture_item_0", R.layout.look_around_picture_item);
            layoutIdsByKey.put("layout/look_around_search_dialog_0", R.layout.look_around_search_dialog);
            layoutIdsByKey.put("layout/manu_class_view_0", R.layout.manu_class_view);
            layoutIdsByKey.put("layout/manu_detail_layout_0", R.layout.manu_detail_layout);
            layoutIdsByKey.put("layout/manu_info_view_0", R.layout.manu_info_view);
            layoutIdsByKey.put("layout/manu_sub_fragment_0", R.layout.manu_sub_fragment);
            layoutIdsByKey.put("layout/manu_tab_flex_item_0", R.layout.manu_tab_flex_item);
            layoutIdsByKey.put("layout/manu_tab_item_0", R.layout.manu_tab_item);
            layoutIdsByKey.put("layout/message_chat_item_0", R.layout.message_chat_item);
            layoutIdsByKey.put("layout/message_main_fragment_0", R.layout.message_main_fragment);
            layoutIdsByKey.put("layout/message_main_title_0", R.layout.message_main_title);
            layoutIdsByKey.put("layout/message_notice_item_0", R.layout.message_notice_item);
            layoutIdsByKey.put("layout/message_notice_layout_0", R.layout.message_notice_layout);
            layoutIdsByKey.put("layout/message_public_try_item_0", R.layout.message_public_try_item);
            layoutIdsByKey.put("layout/message_public_try_layout_0", R.layout.message_public_try_layout);
            layoutIdsByKey.put("layout/multi_media_activity_0", R.layout.multi_media_activity);
            layoutIdsByKey.put("layout/multi_media_preview_0", R.layout.multi_media_preview);
            layoutIdsByKey.put("layout/multi_media_small_gallery_item_0", R.layout.multi_media_small_gallery_item);
            layoutIdsByKey.put("layout/multi_select_preview_0", R.layout.multi_select_preview);
            layoutIdsByKey.put("layout/newest_channel_view_0", R.layout.newest_channel_view);
            layoutIdsByKey.put("layout/news_best_choice_fragment_0", R.layout.news_best_choice_fragment);
            layoutIdsByKey.put("layout/news_topic_list_0", R.layout.news_topic_list);
            layoutIdsByKey.put("layout/news_topic_list_banner_0", R.layout.news_topic_list_banner);
            layoutIdsByKey.put("layout/no_receive_dialog_0", R.layout.no_receive_dialog);
            layoutIdsByKey.put("layout/operation_dialog_layout_0", R.layout.operation_dialog_layout);
            layoutIdsByKey.put("layout/other_login_layout_0", R.layout.other_login_layout);
            layoutIdsByKey.put("layout/personal_cancel_follow_dialog_0", R.layout.personal_cancel_follow_dialog);
            layoutIdsByKey.put("layout/personal_collect_content_item_live_0", R.layout.personal_collect_content_item_live);
            layoutIdsByKey.put("layout/personal_collect_content_item_multi_0", R.layout.personal_collect_content_item_multi);
            layoutIdsByKey.put("layout/personal_collect_content_item_text_0", R.layout.personal_collect_content_item_text);
            layoutIdsByKey.put("layout/personal_collect_content_item_video_0", R.layout.personal_collect_content_item_video);
            layoutIdsByKey.put("layout/personal_comment_goods_item_0", R.layout.personal_comment_goods_item);
            layoutIdsByKey.put("layout/personal_comment_item_0", R.layout.personal_comment_item);
            layoutIdsByKey.put("layout/personal_comment_video_item_0", R.layout.personal_comment_video_item);
            layoutIdsByKey.put("layout/personal_delete_dialog_0", R.layout.personal_delete_dialog);
            layoutIdsByKey.put("layout/personal_drawer_item_0", R.layout.personal_drawer_item);
            layoutIdsByKey.put("layout/personal_drawer_view_0", R.layout.personal_drawer_view);
            layoutIdsByKey.put("layout/personal_follow_item_0", R.layout.personal_follow_item);
            layoutIdsByKey.put("layout/personal_haojia_item_0", R.layout.personal_haojia_item);
            layoutIdsByKey.put("layout/personal_home_item_like_0", R.layout.personal_home_item_like);
            layoutIdsByKey.put("layout/personal_home_item_text_0", R.layout.personal_home_item_text);
            layoutIdsByKey.put("layout/personal_home_item_text2_0", R.layout.personal_home_item_text2);
            layoutIdsByKey.put("layout/personal_like_view_0", R.layout.personal_like_view);
            layoutIdsByKey.put("layout/personal_main_home_top_view_0", R.layout.personal_main_home_top_view);
            layoutIdsByKey.put("layout/personal_main_home_top_view1_0", R.layout.personal_main_home_top_view1);
            layoutIdsByKey.put("layout/personal_main_home_top_view2_0", R.layout.personal_main_home_top_view2);
            layoutIdsByKey.put("layout/personal_main_home_view_0", R.layout.personal_main_home_view);
            layoutIdsByKey.put("layout/personal_qa_item_0", R.layout.personal_qa_item);
            layoutIdsByKey.put("layout/personal_qa_layout_0", R.layout.personal_qa_layout);
            layoutIdsByKey.put("layout/personal_shequ_item_0", R.layout.personal_shequ_item);
            layoutIdsByKey.put("layout/personal_zuopin_item_multi_0", R.layout.personal_zuopin_item_multi);
            layoutIdsByKey.put("layout/personal_zuopin_item_text_0", R.layout.personal_zuopin_item_text);
            layoutIdsByKey.put("layout/personal_zuopin_item_video_0", R.layout.personal_zuopin_item_video);
            layoutIdsByKey.put("layout/personality_settings_0", R.layout.personality_settings);
            layoutIdsByKey.put("layout/phone_bind_login_fragment_0", R.layout.phone_bind_login_fragment);
            layoutIdsByKey.put("layout/phone_number_default_0", R.layout.phone_number_default);
            layoutIdsByKey.put("layout/phone_number_login_fragment_0", R.layout.phone_number_login_fragment);
            layoutIdsByKey.put("layout/post_dialog_0", R.layout.post_dialog);
            layoutIdsByKey.put("layout/product_compare_history_listview_0", R.layout.product_compare_history_listview);
            layoutIdsByKey.put("layout/product_compare_hot_brand_item_0", R.layout.product_compare_hot_brand_item);
            layoutIdsByKey.put("layout/product_compare_item_view_0", R.layout.product_compare_item_view);
            layoutIdsByKey.put("layout/product_compare_main_view_0", R.layout.product_compare_main_view);
            layoutIdsByKey.put("layout/product_detail_add_list_view_0", R.layout.product_detail_add_list_view);
            layoutIdsByKey.put("layout/product_detail_boot_view_0", R.layout.product_detail_boot_view);
            layoutIdsByKey.put("layout/product_detail_float_view_0", R.layout.product_detail_float_view);
            layoutIdsByKey.put("layout/product_detail_focus_view_0", R.layout.product_detail_focus_view);
            layoutIdsByKey.put("layout/product_detail_info_0", R.layout.product_detail_info);
            layoutIdsByKey.put("layout/product_detail_param_0", R.layout.product_detail_param);
            layoutIdsByKey.put("layout/product_detail_sku_lable_item_view_0", R.layout.product_detail_sku_lable_item_view);
            layoutIdsByKey.put("layout/product_detail_sku_recom_view_0", R.layout.product_detail_sku_recom_view);
            layoutIdsByKey.put("layout/product_detail_sku_view_0", R.layout.product_detail_sku_view);
            layoutIdsByKey.put("layout/product_detail_spu_item_0", R.layout.product_detail_spu_item);
            layoutIdsByKey.put("layout/product_hot_view_filter_0", R.layout.product_hot_view_filter);
            layoutIdsByKey.put("layout/product_main_list_fragment_new_view_0", R.layout.product_main_list_fragment_new_view);
            layoutIdsByKey.put("layout/ptest_rules_0", R.layout.ptest_rules);
            layoutIdsByKey.put("layout/public_try_activity_0", R.layout.public_try_activity);
            layoutIdsByKey.put("layout/public_try_apply_activity_0", R.layout.public_try_apply_activity);
            layoutIdsByKey.put("layout/public_try_comment_0", R.layout.public_try_comment);
            layoutIdsByKey.put("layout/public_try_detail_layout_0", R.layout.public_try_detail_layout);
            layoutIdsByKey.put("layout/public_try_focus_layout_0", R.layout.public_try_focus_layout);
            layoutIdsByKey.put("layout/public_try_fragment_layout_0", R.layout.public_try_fragment_layout);
            layoutIdsByKey.put("layout/public_try_intro_0", R.layout.public_try_intro);
            layoutIdsByKey.put("layout/public_try_list_item_0", R.layout.public_try_list_item);
            layoutIdsByKey.put("layout/public_try_task_item_0", R.layout.public_try_task_item);
            layoutIdsByKey.put("layout/public_try_task_layout_0", R.layout.public_try_task_layout);
            layoutIdsByKey.put("layout/recommend_banner_item_0", R.layout.recommend_banner_item);
            layoutIdsByKey.put("layout/recommend_fragment_new_0", R.layout.recommend_fragment_new);
            layoutIdsByKey.put("layout/recommend_item_ad_0", R.layout.recommend_item_ad);
            layoutIdsByKey.put("layout/recommend_item_banner_0", R.layout.recommend_item_banner);
            layoutIdsByKey.put("layout/recommend_item_list_live_0", R.layout.recommend_item_list_live);
            layoutIdsByKey.put("layout/recommend_item_list_subject_0", R.layout.recommend_item_list_subject);
            layoutIdsByKey.put("layout/recommend_item_list_text_0", R.layout.recommend_item_list_text);
            layoutIdsByKey.put("layout/recommend_item_live_0", R.layout.recommend_item_live);
            layoutIdsByKey.put("layout/recommend_item_multi_0", R.layout.recommend_item_multi);
            layoutIdsByKey.put("layout/recommend_item_subject_0", R.layout.recommend_item_subject);
            layoutIdsByKey.put("layout/recommend_item_text_0", R.layout.recommend_item_text);
            layoutIdsByKey.put("layout/recommend_item_video_0", R.layout.recommend_item_video);
            layoutIdsByKey.put("layout/recommend_subject_item_view_0", R.layout.recommend_subject_item_view);
            layoutIdsByKey.put("layout/recommend_subject_item_view1_0", R.layout.recommend_subject_item_view1);
            layoutIdsByKey.put("layout/renews_top_layout_0", R.layout.renews_top_layout);
            layoutIdsByKey.put("layout/replay_view_bing_0", R.layout.replay_view_bing);
            layoutIdsByKey.put("layout/reset_password_activity_0", R.layout.reset_password_activity);
            layoutIdsByKey.put("layout/search_hot_product_adapter_item_0", R.layout.search_hot_product_adapter_item);
            layoutIdsByKey.put("layout/search_hot_product_adapter_product_item_0", R.layout.search_hot_product_adapter_product_item);
            layoutIdsByKey.put("layout/small_video_control_layout_0", R.layout.small_video_control_layout);
            layoutIdsByKey.put("layout/subscribe_follow_layout_0", R.layout.subscribe_follow_layout);
            layoutIdsByKey.put("layout/subscribe_item_discuss_view_0", R.layout.subscribe_item_discuss_view);
            layoutIdsByKey.put("layout/subscribe_item_follow_user_layout_0", R.layout.subscribe_item_follow_user_layout);
            layoutIdsByKey.put("layout/subscribe_item_goods_0", R.layout.subscribe_item_goods);
            layoutIdsByKey.put("layout/subscribe_item_goods_item_0", R.layout.subscribe_item_goods_item);
            layoutIdsByKey.put("layout/subscribe_item_live_0", R.layout.subscribe_item_live);
            layoutIdsByKey.put("layout/subscribe_item_multi_0", R.layout.subscribe_item_multi);
            layoutIdsByKey.put("layout/subscribe_item_people_view_0", R.layout.subscribe_item_people_view);
            layoutIdsByKey.put("layout/subscribe_item_text_0", R.layout.subscribe_item_text);
            layoutIdsByKey.put("layout/subscribe_item_video_0", R.layout.subscribe_item_video);
            layoutIdsByKey.put("layout/subscribe_ji_xuan_she_qu_layout_0", R.layout.subscribe_ji_xuan_she_qu_layout);
            layoutIdsByKey.put("layout/subscribe_nofollow_layout_0", R.layout.subscribe_nofollow_layout);
            layoutIdsByKey.put("layout/subscribe_nofollow_shequ_item_0", R.layout.subscribe_nofollow_shequ_item);
            layoutIdsByKey.put("layout/subscribe_nologin_layout_0", R.layout.subscribe_nologin_layout);
            layoutIdsByKey.put("layout/subscribe_top_layout_0", R.layout.subscribe_top_layout);
            layoutIdsByKey.put("layout/subscribe_user_fragment_0", R.layout.subscribe_user_fragment);
            layoutIdsByKey.put("layout/subscribe_user_item_0", R.layout.subscribe_user_item);
            layoutIdsByKey.put("layout/tip_dialog_layout_0", R.layout.tip_dialog_layout);
            layoutIdsByKey.put("layout/tip_network_type_dialog_0", R.layout.tip_network_type_dialog);
            layoutIdsByKey.put("layout/toast_image_layout_0", R.layout.toast_image_layout);
            layoutIdsByKey.put("layout/toast_text_layout_0", R.layout.toast_text_layout);
            layoutIdsByKey.put("layout/topic_category_item_layout_0", R.layout.topic_category_item_layout);
            layoutIdsByKey.put("layout/topic_detail_live_item_0", R.layout.topic_detail_live_item);
            layoutIdsByKey.put("layout/topic_detail_live_layout_0", R.layout.topic_detail_live_layout);
            layoutIdsByKey.put("layout/topic_list_detail_layout_0", R.layout.topic_list_detail_layout);
            layoutIdsByKey.put("layout/topic_list_header_layout_0", R.layout.topic_list_header_layout);
            layoutIdsByKey.put("layout/topic_sub_item_layout_0", R.layout.topic_sub_item_layout);
            layoutIdsByKey.put("layout/try_users_layout_0", R.layout.try_users_layout);
            layoutIdsByKey.put("layout/user_creator_account_association_item_0", R.layout.user_creator_account_association_item);
            layoutIdsByKey.put("layout/user_creator_account_association_layout_0", R.layout.user_creator_account_association_layout);
            layoutIdsByKey.put("layout/user_creator_account_dialog_0", R.layout.user_creator_account_dialog);
            layoutIdsByKey.put("layout/user_creator_association_baidu_toutiao_0", R.layout.user_creator_association_baidu_toutiao);
            layoutIdsByKey.put("layout/user_creator_association_wx_0", R.layout.user_creator_association_wx);
            layoutIdsByKey.put("layout/user_creator_association_wx_empower_0", R.layout.user_creator_association_wx_empower);
            layoutIdsByKey.put("layout/user_creator_layout_0", R.layout.user_creator_layout);
            layoutIdsByKey.put("layout/user_creator_number_0", R.layout.user_creator_number);
            layoutIdsByKey.put("layout/user_privacy_cancel_dialog_0", R.layout.user_privacy_cancel_dialog);
            layoutIdsByKey.put("layout/user_privacy_dialog_0", R.layout.user_privacy_dialog);
            layoutIdsByKey.put("layout/user_privacy_first_dialog_0", R.layout.user_privacy_first_dialog);
            layoutIdsByKey.put("layout/user_privacy_update_dialog_0", R.layout.user_privacy_update_dialog);
            // Shortest example of the key rule: "layout/web_view_0" maps to R.layout.web_view. The
            // "layout/" prefix and the "_0" suffix are the same for every entry.
            layoutIdsByKey.put("layout/web_view_0", R.layout.web_view);
            layoutIdsByKey.put("layout/zan_tip_dialog_0", R.layout.zan_tip_dialog);

        }
    }

}
