package com.obtavel.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.databinding.ProductCompareItemBinding;
import com.obtavel.android.databinding.RecyclerTitleBinding;
import com.obtavel.android.databinding.FloatVideoBinding3;
import com.obtavel.android.databinding.PersonalMainBinding;
import com.obtavel.android.databinding.PriceChildItemBinding;
import com.obtavel.android.databinding.CommentFilterBinding;
import com.obtavel.android.databinding.ImageItemBinding2;
import com.obtavel.android.databinding.PersonalQaItemBinding2;
import com.obtavel.android.databinding.ProductSelectItemBinding;
import com.obtavel.android.databinding.RecyclerPageBinding;
import com.obtavel.android.databinding.RecommendDataStatusBinding;
import com.obtavel.android.databinding.NewsQaBinding;
import com.obtavel.android.databinding.PriceCompareBinding;
import com.obtavel.android.databinding.WebViewBinding;
import com.obtavel.android.databinding.ContentItemBinding;
import com.obtavel.android.databinding.CommunityItemBinding2;
import com.obtavel.android.databinding.ProductDetailAddListBinding;
import com.obtavel.android.databinding.PublicTryBinding;
import com.obtavel.android.databinding.RecyclerBannerBinding2;
import com.obtavel.android.databinding.ArticleItemBinding6;
import com.obtavel.android.databinding.ProductFootBinding;
import com.obtavel.android.databinding.PublicTryApplyBinding;
import com.obtavel.android.databinding.ContentItemBinding2;
import com.obtavel.android.databinding.PostItemBinding;
import com.obtavel.android.databinding.ProductDetailTagBinding;
import com.obtavel.android.databinding.PostDetailBinding;
import com.obtavel.android.databinding.NewsCardItemBinding;
import com.obtavel.android.databinding.CardItemBindingImpl;
import com.obtavel.android.databinding.ImagePagerBindingImpl;
import com.obtavel.android.databinding.PublicTryDetailBinding;
import com.obtavel.android.databinding.ContentItemBinding3;
import com.obtavel.android.databinding.PersonalitySettingsBinding2;
import com.obtavel.android.databinding.ProductItemBinding2;
import com.obtavel.android.databinding.BannerBinding3;
import com.obtavel.android.databinding.ContentItemBinding4;
import com.obtavel.android.databinding.LogInBindPhoneBinding;
import com.obtavel.android.databinding.ProductParametersBinding;
import com.obtavel.android.databinding.PublicTryBinding2;
import com.obtavel.android.databinding.ContentCardBinding;
import com.obtavel.android.databinding.PhoneDefaultBinding;
import com.obtavel.android.databinding.ImageNameItemBinding;
import com.obtavel.android.databinding.SingleLinearBinding;
import com.obtavel.android.databinding.PagerHomeBinding;
import com.obtavel.android.databinding.PhoneLoginBinding;
import com.obtavel.android.databinding.ProductDetailBinding;
import com.obtavel.android.databinding.PublicTryBinding3;
import com.obtavel.android.databinding.ContentCardBinding2;
import com.obtavel.android.databinding.TipLayoutBinding;
import com.obtavel.android.databinding.ProductSpuDialogBinding;
import com.obtavel.android.databinding.TaskItemBinding;

/**
 * Maps a layout id and the tag on the inflated root view to the matching ViewDataBinding subclass.
 * Binding class names do not follow layout names, so each id-to-class pairing lives only in the
 * switch below and must be edited here when a layout's binding changes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int BINDING_GROUP_INDEX = 7;

    // Creates the binding for layout ids 301 to 350 after checking the view's tag
    private final ViewDataBinding createBinding5(DataBindingComponent bindingComponent, View view, int id, Object tag) {
        // Every case ends in either a return or a throw, so control never falls through into the
        // next case's tag check. A new case must keep that shape. Without the throw, a mismatched
        // tag would be tested against the following layout and fail with that layout's name in the
        // message. The ids covered run from 301 through 350 inclusive, fifty consecutive values.
        switch (id) {
            // Each case pairs one id with one tag string and one binding constructor. The id, the
            // tag and the class must be changed together, or the view will be rejected or bound to
            // the wrong class.
            case 301:
                // The literal is on the left, so a null tag does not raise a NullPointerException
                // here. It fails the match and reaches the throw. Only the exact string is
                // accepted: "layout/personal_main_home_view" without the "_0" suffix, or with
                // another suffix, is rejected even though it names the same layout.
                if ("layout/personal_main_home_view_0".equals(tag)) {
                    // bindingComponent and view are passed to the constructor as given; nothing in
                    // this method checks either of them.
                    return new PersonalMainBinding(bindingComponent, view);
                }
                // IllegalArgumentException is unchecked, so it propagates out through whatever
                // caller asked for the binding. The message names the layout without the "layout/"
                // prefix and "_0" suffix, then appends the received tag by string concatenation,
                // which prints "null" for a null tag.
                throw new IllegalArgumentException("The tag for personal_main_home_view is invalid. Received: " + tag);
            case 302:
                if ("layout/personal_qa_item_0".equals(tag)) {
                    return new PersonalQaItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_qa_item is invalid. Received: " + tag);
            case 303:
                if ("layout/personal_qa_layout_0".equals(tag)) {
                    // The binding class does not follow the layout name here: personal_qa_layout
                    // yields NewsQaBinding. Code that casts the result must cast to the class
                    // listed in this case, not one inferred from the layout name.
                    return new NewsQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_qa_layout is invalid. Received: " + tag);
            case 304:
                if ("layout/personal_shequ_item_0".equals(tag)) {
                    return new CommunityItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_shequ_item is invalid. Received: " + tag);
            case 305:
                if ("layout/personal_zuopin_item_multi_0".equals(tag)) {
                    return new ArticleItemBinding6(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_zuopin_item_multi is invalid. Received: " + tag);
            case 306:
                if ("layout/personal_zuopin_item_text_0".equals(tag)) {
                    return new PostItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_zuopin_item_text is invalid. Received: " + tag);
            case 307:
                if ("layout/personal_zuopin_item_video_0".equals(tag)) {
                    // This case builds CardItemBindingImpl directly, as case 320 does with
                    // ImagePagerBindingImpl; the other cases construct classes without the Impl
                    // suffix.
                    return new CardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personal_zuopin_item_video is invalid. Received: " + tag);
            case 308:
                if ("layout/personality_settings_0".equals(tag)) {
                    return new PersonalitySettingsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for personality_settings is invalid. Received: " + tag);
            case 309:
                if ("layout/phone_bind_login_fragment_0".equals(tag)) {
                    return new LogInBindPhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for phone_bind_login_fragment is invalid. Received: " + tag);
            case 310:
                if ("layout/phone_number_default_0".equals(tag)) {
                    return new PhoneDefaultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for phone_number_default is invalid. Received: " + tag);
            case 311:
                if ("layout/phone_number_login_fragment_0".equals(tag)) {
                    return new PhoneLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for phone_number_login_fragment is invalid. Received: " + tag);
            case 312:
                if ("layout/post_dialog_0".equals(tag)) {
                    // post_dialog maps to TipLayoutBinding, so a search by layout name will not
                    // find this class.
                    return new TipLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for post_dialog is invalid. Received: " + tag);
            case 313:
                if ("layout/product_compare_history_listview_0".equals(tag)) {
                    return new ProductCompareItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_compare_history_listview is invalid. Received: " + tag);
            case 314:
                if ("layout/product_compare_hot_brand_item_0".equals(tag)) {
                    return new PriceChildItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_compare_hot_brand_item is invalid. Received: " + tag);
            case 315:
                if ("layout/product_compare_item_view_0".equals(tag)) {
                    return new ProductSelectItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_compare_item_view is invalid. Received: " + tag);
            case 316:
                if ("layout/product_compare_main_view_0".equals(tag)) {
                    return new PriceCompareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_compare_main_view is invalid. Received: " + tag);
            case 317:
                if ("layout/product_detail_add_list_view_0".equals(tag)) {
                    return new ProductDetailAddListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_add_list_view is invalid. Received: " + tag);
            case 318:
                if ("layout/product_detail_boot_view_0".equals(tag)) {
                    return new ProductFootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_boot_view is invalid. Received: " + tag);
            case 319:
                if ("layout/product_detail_float_view_0".equals(tag)) {
                    return new ProductDetailTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_float_view is invalid. Received: " + tag);
            case 320:
                if ("layout/product_detail_focus_view_0".equals(tag)) {
                    return new ImagePagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_focus_view is invalid. Received: " + tag);
            case 321:
                if ("layout/product_detail_info_0".equals(tag)) {
                    return new ProductItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_info is invalid. Received: " + tag);
            case 322:
                if ("layout/product_detail_param_0".equals(tag)) {
                    return new ProductParametersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_param is invalid. Received: " + tag);
            case 323:
                if ("layout/product_detail_sku_lable_item_view_0".equals(tag)) {
                    return new ImageNameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_sku_lable_item_view is invalid. Received: " + tag);
            case 324:
                if ("layout/product_detail_sku_recom_view_0".equals(tag)) {
                    return new ProductDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_sku_recom_view is invalid. Received: " + tag);
            case 325:
                if ("layout/product_detail_sku_view_0".equals(tag)) {
                    return new ProductSpuDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_sku_view is invalid. Received: " + tag);
            case 326:
                if ("layout/product_detail_spu_item_0".equals(tag)) {
                    return new RecyclerTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_detail_spu_item is invalid. Received: " + tag);
            case 327:
                if ("layout/product_hot_view_filter_0".equals(tag)) {
                    return new CommentFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_hot_view_filter is invalid. Received: " + tag);
            case 328:
                if ("layout/product_main_list_fragment_new_view_0".equals(tag)) {
                    return new RecyclerPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_main_list_fragment_new_view is invalid. Received: " + tag);
            case 329:
                if ("layout/ptest_rules_0".equals(tag)) {
                    return new WebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ptest_rules is invalid. Received: " + tag);
            case 330:
                if ("layout/public_try_activity_0".equals(tag)) {
                    return new PublicTryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_activity is invalid. Received: " + tag);
            case 331:
                if ("layout/public_try_apply_activity_0".equals(tag)) {
                    return new PublicTryApplyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_apply_activity is invalid. Received: " + tag);
            case 332:
                if ("layout/public_try_comment_0".equals(tag)) {
                    return new PostDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_comment is invalid. Received: " + tag);
            case 333:
                if ("layout/public_try_detail_layout_0".equals(tag)) {
                    return new PublicTryDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_detail_layout is invalid. Received: " + tag);
            case 334:
                if ("layout/public_try_focus_layout_0".equals(tag)) {
                    return new BannerBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_focus_layout is invalid. Received: " + tag);
            case 335:
                if ("layout/public_try_fragment_layout_0".equals(tag)) {
                    return new PublicTryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_fragment_layout is invalid. Received: " + tag);
            case 336:
                if ("layout/public_try_intro_0".equals(tag)) {
                    return new SingleLinearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_intro is invalid. Received: " + tag);
            case 337:
                if ("layout/public_try_list_item_0".equals(tag)) {
                    return new PublicTryBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_list_item is invalid. Received: " + tag);
            case 338:
                if ("layout/public_try_task_item_0".equals(tag)) {
                    return new TaskItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_task_item is invalid. Received: " + tag);
            case 339:
                if ("layout/public_try_task_layout_0".equals(tag)) {
                    return new FloatVideoBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_try_task_layout is invalid. Received: " + tag);
            case 340:
                if ("layout/recommend_banner_item_0".equals(tag)) {
                    return new ImageItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_banner_item is invalid. Received: " + tag);
            case 341:
                if ("layout/recommend_fragment_new_0".equals(tag)) {
                    return new RecommendDataStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_fragment_new is invalid. Received: " + tag);
            case 342:
                if ("layout/recommend_item_ad_0".equals(tag)) {
                    return new ContentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_ad is invalid. Received: " + tag);
            case 343:
                if ("layout/recommend_item_banner_0".equals(tag)) {
                    return new RecyclerBannerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_banner is invalid. Received: " + tag);
            case 344:
                if ("layout/recommend_item_list_live_0".equals(tag)) {
                    return new ContentItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_list_live is invalid. Received: " + tag);
            case 345:
                if ("layout/recommend_item_list_subject_0".equals(tag)) {
                    return new NewsCardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_list_subject is invalid. Received: " + tag);
            case 346:
                if ("layout/recommend_item_list_text_0".equals(tag)) {
                    return new ContentItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_list_text is invalid. Received: " + tag);
            case 347:
                if ("layout/recommend_item_live_0".equals(tag)) {
                    return new ContentItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_live is invalid. Received: " + tag);
            case 348:
                if ("layout/recommend_item_multi_0".equals(tag)) {
                    return new ContentCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_multi is invalid. Received: " + tag);
            case 349:
                if ("layout/recommend_item_subject_0".equals(tag)) {
                    return new PagerHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_subject is invalid. Received: " + tag);
            case 350:
                // Cases 309 to 311 cover the phone login layouts, each with its own binding class;
                // the tag strings differ only in their middle part, so a typo here still compiles
                // and only fails when the view is bound.
                if ("layout/recommend_item_text_0".equals(tag)) {
                    // From here on the ids follow the layout names in alphabetical order, as they
                    // do above. A new layout inserted into that order would shift the ids after
                    // it, so the case numbers cannot be assumed stable across layout additions.
                    return new ContentCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item_text is invalid. Received: " + tag);
            // Ids outside 301 to 350 return null instead of throwing, so a caller must check for
            // null before using the result. Only an id inside the range combined with a wrong tag
            // throws.
            default:
                return null;
        }
    }

}
