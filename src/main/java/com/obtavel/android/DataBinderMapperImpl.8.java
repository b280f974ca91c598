package com.obtavel.android;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.obtavel.android.databinding.RoundTextViewBinding;
import com.obtavel.android.databinding.ChannelListBinding;
import com.obtavel.android.databinding.CommentItemBinding;
import com.obtavel.android.databinding.PersonalHomeBinding;
import com.obtavel.android.databinding.RoundTextBinding2;
import com.obtavel.android.databinding.CsgProductChannelBinding;
import com.obtavel.android.databinding.CommentItemBinding2;
import com.obtavel.android.databinding.MessageItemBinding2;
import com.obtavel.android.databinding.TopicBannerBinding;
import com.obtavel.android.databinding.DialogConfirmBinding;
import com.obtavel.android.databinding.LookAroundCalendarItemBinding;
import com.obtavel.android.databinding.TabRecyclerBinding;
import com.obtavel.android.databinding.TopicClassBinding;
import com.obtavel.android.databinding.IconNameMoreBinding;
import com.obtavel.android.databinding.LookAroundBinding2;
import com.obtavel.android.databinding.MessagePresetBinding;
import com.obtavel.android.databinding.ConfirmDialogBinding;
import com.obtavel.android.databinding.PersonalDrawerBinding;
import com.obtavel.android.databinding.LookAroundZanBinding;
import com.obtavel.android.databinding.PublicMessageBinding;
import com.obtavel.android.databinding.CancelItemBinding;
import com.obtavel.android.databinding.FollowItemBinding2;
import com.obtavel.android.databinding.LookAroundPictureDetailBinding2;
import com.obtavel.android.databinding.NoticeMessageBinding;
import com.obtavel.android.databinding.ShareDialogBinding;
import com.obtavel.android.databinding.GoodsItemBinding;
import com.obtavel.android.databinding.LookAroundPictureItemBinding2;
import com.obtavel.android.databinding.MessageItemBindingImpl;
import com.obtavel.android.databinding.DialogButtonsBindingImpl;
import com.obtavel.android.databinding.FollowItemBindingImpl;
import com.obtavel.android.databinding.InfoOkBinding;
import com.obtavel.android.databinding.PublicTryMessageBinding;
import com.obtavel.android.databinding.PersonalContentItemBinding;
import com.obtavel.android.databinding.PostItemBinding2;
import com.obtavel.android.databinding.ManuTabPagerBinding;
import com.obtavel.android.databinding.CameraGalleryBinding;
import com.obtavel.android.databinding.RecommendContentItemBinding;
import com.obtavel.android.databinding.CheckUnpassItemBinding;
import com.obtavel.android.databinding.ManuDetailBinding2;
import com.obtavel.android.databinding.LongImagePreviewBinding;
import com.obtavel.android.databinding.PersonalContentItemBinding2;
import com.obtavel.android.databinding.TopicListBinding;
import com.obtavel.android.databinding.ManuInfoItemBinding;
import com.obtavel.android.databinding.ItemDeleteBinding;
import com.obtavel.android.databinding.PersonalContentItemBinding3;
import com.obtavel.android.databinding.PersonalHomeHeaderBinding;
import com.obtavel.android.databinding.ManuSubBinding;
import com.obtavel.android.databinding.MultiSelectBinding;
import com.obtavel.android.databinding.CommentItemBinding3;
import com.obtavel.android.databinding.PersonalHomeHeaderBinding2;

/**
 * Maps a layout id plus the root view's tag to the matching binding class. Each id accepts exactly
 * one tag string, and the binding class paired with a layout is fixed by its case here. Renaming a
 * layout or swapping its binding means changing the case, the tag literal and the error text
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_COUNT = 6;

    // Creates the binding for layout ids 251 to 300; returns null for any other id.
    private final ViewDataBinding createBinding4(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Ids are matched by exact value, one case per layout, in alphabetical order of layout
        // name, from look_around_head_calendar at 251 to personal_main_home_top_view2 at 300. Each
        // case body has its own braces, and every path inside a case either returns or throws, so
        // no case falls through to the next.
        switch(localizedLayoutId) {
            case 251: {
                // The literal is the receiver of equals, so a null tag reaches the throw below
                // instead of causing a NullPointerException. For example, id 251 with a null tag
                // fails with "Received: null". The match is exact and case-sensitive. Only the
                // "layout/" prefix and the "_0" suffix are accepted, so a tag for the same layout
                // name with any other folder prefix or suffix number is rejected.
                if ("layout/look_around_head_calendar_0".equals(tag)) {
                    return new LookAroundCalendarItemBinding(component, view);
                }
                // A known id with the wrong tag throws rather than returning null. This keeps a
                // mismatch between the view and its id distinct from an id this method does not
                // handle, which returns null at the end. The message names the layout without the
                // folder prefix and the suffix.
                throw new IllegalArgumentException("The tag for look_around_head_calendar is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/look_around_head_model_0".equals(tag)) {
                    return new LookAroundBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for look_around_head_model is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/look_around_item_0".equals(tag)) {
                    return new LookAroundZanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for look_around_item is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/look_around_picture_detail_layout_0".equals(tag)) {
                    return new LookAroundPictureDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for look_around_picture_detail_layout is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/look_around_picture_item_0".equals(tag)) {
                    return new LookAroundPictureItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for look_around_picture_item is invalid. Received: " + tag);
            }
            // Binding class names here do not follow the layout name: look_around_search_dialog
            // yields an InfoOkBinding. A caller must cast the result to the class listed in the
            // case, not to one inferred from the layout name.
            case 256: {
                if ("layout/look_around_search_dialog_0".equals(tag)) {
                    return new InfoOkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for look_around_search_dialog is invalid. Received: " + tag);
            }
            case 257: {
                if ("layout/manu_class_view_0".equals(tag)) {
                    return new ManuTabPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_class_view is invalid. Received: " + tag);
            }
            case 258: {
                if ("layout/manu_detail_layout_0".equals(tag)) {
                    return new ManuDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_detail_layout is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/manu_info_view_0".equals(tag)) {
                    return new ManuInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_info_view is invalid. Received: " + tag);
            }
            case 260: {
                if ("layout/manu_sub_fragment_0".equals(tag)) {
                    return new ManuSubBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_sub_fragment is invalid. Received: " + tag);
            }
            case 261: {
                if ("layout/manu_tab_flex_item_0".equals(tag)) {
                    return new RoundTextViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_tab_flex_item is invalid. Received: " + tag);
            }
            case 262: {
                if ("layout/manu_tab_item_0".equals(tag)) {
                    return new RoundTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for manu_tab_item is invalid. Received: " + tag);
            }
            case 263: {
                if ("layout/message_chat_item_0".equals(tag)) {
                    return new MessageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for message_chat_item is invalid. Received: " + tag);
            }
            case 264: {
                if ("layout/message_main_fragment_0".equals(tag)) {
                    return new TabRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_main_fragment is invalid. Received: " + tag);
            }
            case 265: {
                if ("layout/message_main_title_0".equals(tag)) {
                    return new MessagePresetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_main_title is invalid. Received: " + tag);
            }
            case 266: {
                if ("layout/message_notice_item_0".equals(tag)) {
                    return new PublicMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_notice_item is invalid. Received: " + tag);
            }
            case 267: {
                if ("layout/message_notice_layout_0".equals(tag)) {
                    return new NoticeMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_notice_layout is invalid. Received: " + tag);
            }
            case 268: {
                if ("layout/message_public_try_item_0".equals(tag)) {
                    return new MessageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_public_try_item is invalid. Received: " + tag);
            }
            case 269: {
                if ("layout/message_public_try_layout_0".equals(tag)) {
                    return new PublicTryMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_public_try_layout is invalid. Received: " + tag);
            }
            case 270: {
                if ("layout/multi_media_activity_0".equals(tag)) {
                    return new CameraGalleryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_media_activity is invalid. Received: " + tag);
            }
            case 271: {
                if ("layout/multi_media_preview_0".equals(tag)) {
                    return new LongImagePreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_media_preview is invalid. Received: " + tag);
            }
            case 272: {
                if ("layout/multi_media_small_gallery_item_0".equals(tag)) {
                    return new ItemDeleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_media_small_gallery_item is invalid. Received: " + tag);
            }
            case 273: {
                if ("layout/multi_select_preview_0".equals(tag)) {
                    return new MultiSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_select_preview is invalid. Received: " + tag);
            }
            case 274: {
                if ("layout/newest_channel_view_0".equals(tag)) {
                    return new ChannelListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for newest_channel_view is invalid. Received: " + tag);
            }
            case 275: {
                if ("layout/news_best_choice_fragment_0".equals(tag)) {
                    return new CsgProductChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for news_best_choice_fragment is invalid. Received: " + tag);
            }
            case 276: {
                // Exact matching keeps layouts whose names share a prefix apart.
                // "layout/news_topic_list_0" matches only id 276 and is rejected by id 277, which
                // needs the news_topic_list_banner tag.
                if ("layout/news_topic_list_0".equals(tag)) {
                    return new TopicClassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for news_topic_list is invalid. Received: " + tag);
            }
            case 277: {
                if ("layout/news_topic_list_banner_0".equals(tag)) {
                    return new TopicBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for news_topic_list_banner is invalid. Received: " + tag);
            }
            case 278: {
                if ("layout/no_receive_dialog_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for no_receive_dialog is invalid. Received: " + tag);
            }
            case 279: {
                if ("layout/operation_dialog_layout_0".equals(tag)) {
                    return new CancelItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for operation_dialog_layout is invalid. Received: " + tag);
            }
            case 280: {
                if ("layout/other_login_layout_0".equals(tag)) {
                    return new ShareDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for other_login_layout is invalid. Received: " + tag);
            }
            case 281: {
                if ("layout/personal_cancel_follow_dialog_0".equals(tag)) {
                    return new DialogButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_cancel_follow_dialog is invalid. Received: " + tag);
            }
            case 282: {
                if ("layout/personal_collect_content_item_live_0".equals(tag)) {
                    return new PersonalContentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_collect_content_item_live is invalid. Received: " + tag);
            }
            case 283: {
                if ("layout/personal_collect_content_item_multi_0".equals(tag)) {
                    return new RecommendContentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_collect_content_item_multi is invalid. Received: " + tag);
            }
            case 284: {
                if ("layout/personal_collect_content_item_text_0".equals(tag)) {
                    return new PersonalContentItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_collect_content_item_text is invalid. Received: " + tag);
            }
            case 285: {
                if ("layout/personal_collect_content_item_video_0".equals(tag)) {
                    return new PersonalContentItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_collect_content_item_video is invalid. Received: " + tag);
            }
            case 286: {
                if ("layout/personal_comment_goods_item_0".equals(tag)) {
                    return new CommentItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_comment_goods_item is invalid. Received: " + tag);
            }
            case 287: {
                if ("layout/personal_comment_item_0".equals(tag)) {
                    return new CommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_comment_item is invalid. Received: " + tag);
            }
            case 288: {
                if ("layout/personal_comment_video_item_0".equals(tag)) {
                    return new CommentItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_comment_video_item is invalid. Received: " + tag);
            }
            case 289: {
                if ("layout/personal_delete_dialog_0".equals(tag)) {
                    return new DialogConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_delete_dialog is invalid. Received: " + tag);
            }
            case 290: {
                if ("layout/personal_drawer_item_0".equals(tag)) {
                    return new IconNameMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_drawer_item is invalid. Received: " + tag);
            }
            case 291: {
                if ("layout/personal_drawer_view_0".equals(tag)) {
                    return new PersonalDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_drawer_view is invalid. Received: " + tag);
            }
            case 292: {
                if ("layout/personal_follow_item_0".equals(tag)) {
                    return new FollowItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_follow_item is invalid. Received: " + tag);
            }
            case 293: {
                if ("layout/personal_haojia_item_0".equals(tag)) {
                    return new GoodsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_haojia_item is invalid. Received: " + tag);
            }
            case 294: {
                if ("layout/personal_home_item_like_0".equals(tag)) {
                    return new FollowItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_home_item_like is invalid. Received: " + tag);
            }
            case 295: {
                if ("layout/personal_home_item_text_0".equals(tag)) {
                    return new CheckUnpassItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_home_item_text is invalid. Received: " + tag);
            }
            case 296: {
                // personal_home_item_text2 differs from personal_home_item_text (id 295) only by
                // the digit before "_0". The two ids take different tags and produce different
                // binding classes, so one tag never satisfies both.
                if ("layout/personal_home_item_text2_0".equals(tag)) {
                    return new PostItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_home_item_text2 is invalid. Received: " + tag);
            }
            case 297: {
                if ("layout/personal_like_view_0".equals(tag)) {
                    return new TopicListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_like_view is invalid. Received: " + tag);
            }
            case 298: {
                // personal_main_home_top_view, top_view1 and top_view2 at 298 to 300 each need
                // their own exact tag. A view tagged for one of them passed with a neighbouring id
                // throws instead of being bound to the wrong class.
                if ("layout/personal_main_home_top_view_0".equals(tag)) {
                    return new PersonalHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_main_home_top_view is invalid. Received: " + tag);
            }
            case 299: {
                if ("layout/personal_main_home_top_view1_0".equals(tag)) {
                    return new PersonalHomeHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_main_home_top_view1 is invalid. Received: " + tag);
            }
            case 300: {
                // This is the highest id this method handles; 301 and above skip every case.
                if ("layout/personal_main_home_top_view2_0".equals(tag)) {
                    return new PersonalHomeHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for personal_main_home_top_view2 is invalid. Received: " + tag);
            }
        }
        return null;
    }

}
