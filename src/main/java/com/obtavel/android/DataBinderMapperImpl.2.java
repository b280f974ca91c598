package com.obtavel.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// Builds the lookup table that maps layout resource IDs to integer keys.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 401 equals the number of put calls below. The key and value arrays therefore
   * start with room for every entry and do not need to grow while the static block fills them. If
   * a layout is added or removed and this number is left alone, the table still works, because
   * SparseIntArray grows as needed. It will either reallocate during class loading or keep unused
   * slots.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(401);

  static {
    // This block runs once, when the JVM initializes the class. Class initialization finishes
    // before any other code can read the field, so every reader sees all 401 entries. Nothing in
    // this file writes to the table after this block. Numbering starts at 1 because
    // SparseIntArray.get(key) returns 0 for a missing key, which leaves 0 to mean "layout not in
    // this table". Keep every value above zero so a real entry is never mistaken for a miss.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.account_login_fragment, 1);
    // Entries are listed in layout-name order and numbered consecutively, so each value is the
    // position of its name in this list. For example, account_login_fragment is 1 and
    // zan_tip_dialog is 401. Inserting a new name in its sorted place moves every later entry up
    // by one. Any code that compares against these numbers has to change along with them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_community_list_new, 2);
    // The keys are R.layout constants, and each layout has its own constant. SparseIntArray keeps
    // its keys sorted and finds them by binary search. A put whose key is larger than every stored
    // key appends at the end; any other put shifts the later entries to make room. If the same key
    // is put twice, only the second value remains, and the table then holds fewer entries than its
    // highest value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_community_list_view, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_community_search_view, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_create_list_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_hot_sale_main_view, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_jianjie_view, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_my_buy_phone_price_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_my_favorites_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_personal_follow_list_view, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_product_detail_web, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_public_test_detail, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_small_video, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_topic_list_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_topic_list_new, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_try_apply, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_video_post_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.album_advance_share_fragment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.album_advance_share_product_item, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.bottom_product_detail_option_layout, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.choice_view_page_layout, 21);
    // A suffixed name sorts directly after its base name, so choice_view_page_layout is 21 and
    // choice_view_page_layout2 is 22. The two are separate layout resources with separate keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.choice_view_page_layout2, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.common_header_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_banner_item, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_business_banner_item, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_business_banner_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_focus_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_follow_empty_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_follow_layout, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_hot_layout, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_hot_subject_layout, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_manual_banner_item, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_recomm_item_multi, 33);
    // csg_product_banner, _v2 and _v3 (46, 47, 48) are three separate resources. The table records
    // no link between variants, so each variant needs its own entry, and removing one does not
    // affect the others' keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_recomm_item_text, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_recomm_item_video, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_recomm_title_layout, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_reject_empty_view, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.community_reply_view, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_banner_item, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_banner_item_v2, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_edit_search_item, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_float_search_view, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_float_search_view_v2, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_new_product_item, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_activity_channel, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_banner, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_banner_v2, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_banner_v3, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_brand_layout, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_caendar_item, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_caendar_more, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_channel_fragment, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_class_root, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_class_root_v2, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_class_root_v2_banner, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_classify, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_classify_v2, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_fragment, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_fragment_v2, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_list_more, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_list_ranklayout, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_module, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_module_v2, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_new, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_product_recomment, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_search_top_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_search_top_layout_new, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_sub_fragment, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.csg_sub_list_item, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.distinguish_view_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_community_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_float_subject, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_goods_detail, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_goods_detail_v2, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_layout_2, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_post_succesful, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_topic_item, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_topic_view, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_add_pic, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_dialog, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_discern, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_discern_item, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_float, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_goods_number, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_goods_price, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_info, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_layout, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_mould_dialog, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_post_succesful, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_recomment_info, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_relate_product, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_good_price_sale_info, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_subject_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_subject_left_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_subject_list_fragment, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_subject_right_fragment, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.editor_search_subject_fragment, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_base_title, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_base_view, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_product_detail_header_layout, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_product_detail_view, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_product_list_item, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_product_list_view, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_video_comment_detail_view, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.float_video_comment_view, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.follow_pinglun_zan_view, 108);
    // Name order compares character by character, which keeps _750 (121), _750_2 (122), _750_3
    // (123) and _750_new (124) next to each other. A new variant of this layout would be numbered
    // by where its suffix sorts among these four.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_collect_product_list_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_community_advance_layout, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_community_layout, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_favorite_buy_layout, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_favorite_document_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_favorite_product_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_favorite_product_list_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_homepage_recomm, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_homepage_recomm_new, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_main_newest_article, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_main_small_video, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_newest_article, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_news_main_layout_750, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_news_main_layout_750_2, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_news_main_layout_750_3, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_news_main_layout_750_new, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_article, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_article_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_collect_content_view, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_collect_main_view, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_collect_product_view, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_commentlist_view, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_haojialist_view, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_likelist_view, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_small_video, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_sublist_view, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_personal_zuopinlist_view, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_public_try_advance_layout, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_recommend_layout, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_search_view, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_small_video, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_subject_advance_layout, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_subscribe_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_topic_sub_layout, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_want_order_list_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.header_layout_binding, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.header_layout_new, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.hot_sale_list_fragment, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.hot_sale_list_item, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.hot_sale_list_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.hot_sale_main_top_view, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.hot_tip_dialog, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.include_activity_channel_layout, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_ad_vertical_layout, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_apllied_user, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_ask_article_750_layout, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_assemble_article_750_layout, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_bbs_article_750_layout, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_channel_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_classroom_article_750_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_collect_product_list_layout, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_hot_subject_layout, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_list_left_view, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_list_right_view, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_my_community_layout, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_people_view, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_right_item_layout, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_community_search_result_view, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_browse_waterfall_layout, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_live_article_layout, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_live_article_waterfall_layout, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_normal_article_layout, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_normal_article_waterfall_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_small_video_layout, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_small_video_waterfall_layout, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_web_article_layout, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_csg_new_product_list, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_csg_product_brand_layout, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_csg_product_rank, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_editor_recomm_article_750_layout, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_favorite_order_list, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_goodstuff_article_750_layout, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_goodthingsay_article_750_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_hot_sale_main_list_view, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_jdad_layout, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_live_article_750_layout, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_more_channel_layout, 185);
    // item_new_* entries (189 to 201) come before item_normal_article_750_layout (202) because
    // "new" sorts before "normal". Sorting is by the whole name, not by any prefix group, so a new
    // layout must be placed by its full name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_my_buy_phone_layout, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_my_phone_layout, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_my_want_order_layout, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_ad_layout, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_dynamic_article_layout, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_good_stuff_article_layout, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_good_thing_say_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_hot_sale_layout, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_jd_ad_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_live_article_layout, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_normal_article_layout, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_null_layout, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_picture_article_layout, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_small_video_layout, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_video_article_layout, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_new_web_article_layout, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_normal_article_750_layout, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_personal_collect_product_view, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_picture_article_750_layout, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_picture_browse_750_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_article_750_layout, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_new_list, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_shop_tag, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_shop_zuidijia, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_sku_recom_view, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_recomm_header_750_layout, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_recomm_small_video_760_layout, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_recommend_discuss_view, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_recommend_people_view, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_recommend_tag_view, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_renew_jd_ad_layout, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_report, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_single_video_article_750_layout, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_small_video_760_layout, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_small_video_detail, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_small_video_jihe_layout, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_small_video_tag_layout, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_special_topic_750_layout, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_topic_article_750_layout, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_topic_list_layout, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_topic_list_layout_v2, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_topic_recomm_article_750_layout, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_unofficical_topic_750_layout, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_video_article_750_layout, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_vote_article_750_layout, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_web_750_layout, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_edit_add_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_header_view, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_header_view_v2, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_my_phone_price_input, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_recyclerview_list_footer_end_v2, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_cust_view, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_guide_activity, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_guide_community_item, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_guide_edit_info_fragment, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_guide_recomment_community, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_normal_layout, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.login_select_view, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_caendar_item, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_comment, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_edit_activity, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_float_product_item, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_float_product_list, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_fragment, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_head, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_head_calendar, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_head_model, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_item, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_picture_detail_layout, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_picture_item, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.look_around_search_dialog, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_class_view, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_detail_layout, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_info_view, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_sub_fragment, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_tab_flex_item, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.manu_tab_item, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_chat_item, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_main_fragment, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_main_title, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_notice_item, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_notice_layout, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_public_try_item, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_public_try_layout, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.multi_media_activity, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.multi_media_preview, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.multi_media_small_gallery_item, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.multi_select_preview, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.newest_channel_view, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.news_best_choice_fragment, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.news_topic_list, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.news_topic_list_banner, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.no_receive_dialog, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.operation_dialog_layout, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.other_login_layout, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_cancel_follow_dialog, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_collect_content_item_live, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_collect_content_item_multi, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_collect_content_item_text, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_collect_content_item_video, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_comment_goods_item, 286);
    // The same ordering places personal_main_home_top_view, top_view1 and top_view2 (298 to 300)
    // before personal_main_home_view (301), because "top_view" sorts before "view".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_comment_item, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_comment_video_item, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_delete_dialog, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_drawer_item, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_drawer_view, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_follow_item, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_haojia_item, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_home_item_like, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_home_item_text, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_home_item_text2, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_like_view, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_main_home_top_view, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_main_home_top_view1, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_main_home_top_view2, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_main_home_view, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_qa_item, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_qa_layout, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_shequ_item, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_zuopin_item_multi, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_zuopin_item_text, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_zuopin_item_video, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personality_settings, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.phone_bind_login_fragment, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.phone_number_default, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.phone_number_login_fragment, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.post_dialog, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_compare_history_listview, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_compare_hot_brand_item, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_compare_item_view, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_compare_main_view, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_add_list_view, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_boot_view, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_float_view, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_focus_view, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_info, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_param, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_sku_lable_item_view, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_sku_recom_view, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_sku_view, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_detail_spu_item, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_hot_view_filter, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_main_list_fragment_new_view, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.ptest_rules, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_activity, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_apply_activity, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_comment, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_detail_layout, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_focus_layout, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_fragment_layout, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_intro, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_list_item, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_task_item, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.public_try_task_layout, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_banner_item, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_fragment_new, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_ad, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_banner, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_list_live, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_list_subject, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_list_text, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_live, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_multi, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_subject, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_text, 350);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_item_video, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_subject_item_view, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.recommend_subject_item_view1, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.renews_top_layout, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.replay_view_bing, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.reset_password_activity, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.search_hot_product_adapter_item, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.search_hot_product_adapter_product_item, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.small_video_control_layout, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_follow_layout, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_discuss_view, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_follow_user_layout, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_goods, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_goods_item, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_live, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_multi, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_people_view, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_text, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_item_video, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_ji_xuan_she_qu_layout, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_nofollow_layout, 371);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_nofollow_shequ_item, 372);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_nologin_layout, 373);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_top_layout, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_user_fragment, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.subscribe_user_item, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.tip_dialog_layout, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.tip_network_type_dialog, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.toast_image_layout, 379);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.toast_text_layout, 380);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_category_item_layout, 381);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_detail_live_item, 382);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_detail_live_layout, 383);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_list_detail_layout, 384);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_list_header_layout, 385);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.topic_sub_item_layout, 386);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.try_users_layout, 387);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_account_association_item, 388);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_account_association_layout, 389);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_account_dialog, 390);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_association_baidu_toutiao, 391);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_association_wx, 392);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_association_wx_empower, 393);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_layout, 394);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_creator_number, 395);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_privacy_cancel_dialog, 396);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_privacy_dialog, 397);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_privacy_first_dialog, 398);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.user_privacy_update_dialog, 399);
    // web_view comes before zan_tip_dialog because names are compared from the first character.
    // Anything added after this point takes the next number, 402 or higher, and pushes the count
    // past the capacity set on the field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.web_view, 400);
    // This is the last entry. Its value, 401, equals both the number of entries and the capacity
    // given to the field. Keeping these three equal keeps the table exactly presized with no gaps
    // in the numbering. After a change, the last value should still equal the entry count, which
    // confirms that no number was skipped or repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.zan_tip_dialog, 401);
  }

}
