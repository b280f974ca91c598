package com.obtavel.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.databinding.AccountLogInBinding;
import com.obtavel.android.databinding.ActiveAdBinding;
import com.obtavel.android.databinding.ActiveEnterBinding;
import com.obtavel.android.databinding.ActiveItemBinding;
import com.obtavel.android.databinding.ActivityChannelBinding;
import com.obtavel.android.databinding.ActivityCreateOrderBinding;
import com.obtavel.android.databinding.ActivityProductDetailBinding;
import com.obtavel.android.databinding.AdItemBinding;
import com.obtavel.android.databinding.AdLayoutBinding;
import com.obtavel.android.databinding.AlbumListBinding;
import com.obtavel.android.databinding.AlbumProductItemBindingImpl;
import com.obtavel.android.databinding.ArticleItemBinding10;
import com.obtavel.android.databinding.ArticleItemBinding11;
import com.obtavel.android.databinding.ArticleItemBinding12;
import com.obtavel.android.databinding.ArticleItemBinding2;
import com.obtavel.android.databinding.ArticleItemBinding3;
import com.obtavel.android.databinding.ArticleItemBinding4;
import com.obtavel.android.databinding.ArticleItemBinding5;
import com.obtavel.android.databinding.ArticleItemBinding6;
import com.obtavel.android.databinding.ArticleItemBinding7;
import com.obtavel.android.databinding.ArticleItemBinding8;
import com.obtavel.android.databinding.ArticleItemBinding9;
import com.obtavel.android.databinding.ArticleItemBinding;
import com.obtavel.android.databinding.ArticleListBinding;
import com.obtavel.android.databinding.ArticleMenuBinding;
import com.obtavel.android.databinding.AskArticleItemBinding2;
import com.obtavel.android.databinding.AssembleArticleBinding;
import com.obtavel.android.databinding.BannerBinding2;
import com.obtavel.android.databinding.BannerBinding3;
import com.obtavel.android.databinding.BannerBinding;
import com.obtavel.android.databinding.BannerBindingImpl;
import com.obtavel.android.databinding.BannerPagerBinding;
import com.obtavel.android.databinding.BrandInfoItemBinding;
import com.obtavel.android.databinding.CSGProductBinding;
import com.obtavel.android.databinding.CameraGalleryBinding;
import com.obtavel.android.databinding.CancelItemBinding;
import com.obtavel.android.databinding.CardItemBindingImpl;
import com.obtavel.android.databinding.CategorySearchBinding;
import com.obtavel.android.databinding.ChannelListBinding;
import com.obtavel.android.databinding.ChannelNameBinding;
import com.obtavel.android.databinding.ChannelRecyclerBinding;
import com.obtavel.android.databinding.PersonalCheckItemBindingImpl;
import com.obtavel.android.databinding.ChoiceTabsBinding;
import com.obtavel.android.databinding.ClassRecyclerBinding2;
import com.obtavel.android.databinding.ClassRecyclerBinding;
import com.obtavel.android.databinding.ClassifyItemBindingImpl;
import com.obtavel.android.databinding.ClassroomArticleBinding;
import com.obtavel.android.databinding.ClosePopupBinding;
import com.obtavel.android.databinding.CollectProductBinding;
import com.obtavel.android.databinding.CollectProductListBinding;
import com.obtavel.android.databinding.CommentFilterBinding;
import com.obtavel.android.databinding.CommentItemBinding2;
import com.obtavel.android.databinding.CommentItemBinding3;
import com.obtavel.android.databinding.CommentItemBinding;
import com.obtavel.android.databinding.CommunityBannerBinding;
import com.obtavel.android.databinding.CommunityBannerBindingImpl;
import com.obtavel.android.databinding.CommunityItemBinding5;
import com.obtavel.android.databinding.CommunityCommentItemBinding;
import com.obtavel.android.databinding.CommunityItemBinding2;
import com.obtavel.android.databinding.CommunityItemBinding3;
import com.obtavel.android.databinding.CommunityItemBinding4;
import com.obtavel.android.databinding.CommunityItemBinding;
import com.obtavel.android.databinding.CommunityItemBindingImpl;
import com.obtavel.android.databinding.CommunityListBinding2;
import com.obtavel.android.databinding.CommunityListBinding;
import com.obtavel.android.databinding.CommunitySearchBinding;
import com.obtavel.android.databinding.CommunityShareBinding;
import com.obtavel.android.databinding.CommunitySubjectItemBinding;
import com.obtavel.android.databinding.CommunityTagBinding;
import com.obtavel.android.databinding.ConfirmDialogBinding2;
import com.obtavel.android.databinding.ConfirmDialogBinding;
import com.obtavel.android.databinding.ConstraintLayoutBinding;
import com.obtavel.android.databinding.ContentCardBinding2;
import com.obtavel.android.databinding.ContentCardBinding;
import com.obtavel.android.databinding.ContentItemBinding2;
import com.obtavel.android.databinding.ContentItemBinding3;
import com.obtavel.android.databinding.ContentItemBinding4;
import com.obtavel.android.databinding.ContentItemBinding;
import com.obtavel.android.databinding.ContentTagBinding;
import com.obtavel.android.databinding.SearchFloatBinding;
import com.obtavel.android.databinding.CsgProductChannelBinding;
import com.obtavel.android.databinding.CsgProductHomeBinding;
import com.obtavel.android.databinding.CsgProductItemBinding;
import com.obtavel.android.databinding.CsgSearchBinding;
import com.obtavel.android.databinding.DataStatusBinding2;
import com.obtavel.android.databinding.DataStatusBinding;
import com.obtavel.android.databinding.DataStatusRecyclerBinding2;
import com.obtavel.android.databinding.DataStatusRecyclerBinding;
import com.obtavel.android.databinding.DialogButtonsBindingImpl;
import com.obtavel.android.databinding.DialogConfirmBinding;
import com.obtavel.android.databinding.DistinguishBinding;
import com.obtavel.android.databinding.EditContentBinding2;
import com.obtavel.android.databinding.EditContentBinding;
import com.obtavel.android.databinding.EditContentLayoutBinding2;
import com.obtavel.android.databinding.EditGoodPriceBinding2;
import com.obtavel.android.databinding.EditGoodPriceBinding4;
import com.obtavel.android.databinding.EditGoodPriceBinding5;
import com.obtavel.android.databinding.EditGoodPriceBinding;
import com.obtavel.android.databinding.EditGoodPriceDiscernBinding2;
import com.obtavel.android.databinding.EditGoodPriceFloatBinding2;
import com.obtavel.android.databinding.EditPriceBinding;
import com.obtavel.android.databinding.EditSubjectListBinding;
import com.obtavel.android.databinding.EditorSearchSubjectBinding;
import com.obtavel.android.databinding.FloatFragmentBinding;
import com.obtavel.android.databinding.FloatProductDetailBinding;
import com.obtavel.android.databinding.FloatVideoBinding2;
import com.obtavel.android.databinding.FloatVideoBinding3;
import com.obtavel.android.databinding.FloatVideoBinding4;
import com.obtavel.android.databinding.FloatVideoBinding5;
import com.obtavel.android.databinding.FloatVideoBinding;
import com.obtavel.android.databinding.FloatVideoLayoutBinding;
import com.obtavel.android.databinding.FloatViewBinding2;
import com.obtavel.android.databinding.FloatViewBinding;
import com.obtavel.android.databinding.FocusBannerBinding;
import com.obtavel.android.databinding.FocusPicBinding;
import com.obtavel.android.databinding.FocusViewPagerBinding;
import com.obtavel.android.databinding.FollowButtonBinding;
import com.obtavel.android.databinding.FollowHeaderBinding;
import com.obtavel.android.databinding.FollowItemBinding2;
import com.obtavel.android.databinding.FollowItemBinding;
import com.obtavel.android.databinding.FollowItemBindingImpl;
import com.obtavel.android.databinding.FollowRecyclerBinding;
import com.obtavel.android.databinding.FollowUserItemBinding;
import com.obtavel.android.databinding.FollowUserListBinding;
import com.obtavel.android.databinding.FrameLayoutBinding;
import com.obtavel.android.databinding.FrameRecyclerBinding;
import com.obtavel.android.databinding.FrameStatusRecyclerBinding;
import com.obtavel.android.databinding.GoodPriceBinding2;
import com.obtavel.android.databinding.GoodPriceBinding;
import com.obtavel.android.databinding.GoodPriceTitleBinding;
import com.obtavel.android.databinding.GoodStuffArticleItemBinding;
import com.obtavel.android.databinding.GoodStuffItemBinding;
import com.obtavel.android.databinding.GoodThingsSayBinding;
import com.obtavel.android.databinding.GoodThingsSayItemBinding;
import com.obtavel.android.databinding.GoodsInfoItemBinding;
import com.obtavel.android.databinding.GoodsItemBinding2;
import com.obtavel.android.databinding.GoodsItemBinding;
import com.obtavel.android.databinding.HeaderEditContentBinding;
import com.obtavel.android.databinding.HotSaleItemBinding2;
import com.obtavel.android.databinding.HotSaleItemBinding3;
import com.obtavel.android.databinding.HotSaleItemBinding;
import com.obtavel.android.databinding.HotSubjectItemBinding;
import com.obtavel.android.databinding.IconItemBinding;
import com.obtavel.android.databinding.IconNameMoreBinding;
import com.obtavel.android.databinding.ImageFrameBinding;
import com.obtavel.android.databinding.ImageItemBinding2;
import com.obtavel.android.databinding.ImageItemBinding;
import com.obtavel.android.databinding.ImageNameItemBinding;
import com.obtavel.android.databinding.ImagePagerBindingImpl;
import com.obtavel.android.databinding.InfoOkBinding;
import com.obtavel.android.databinding.ItemContentCardBinding;
import com.obtavel.android.databinding.ItemDeleteBinding;
import com.obtavel.android.databinding.ItemGoodsBinding;
import com.obtavel.android.databinding.JdadAdBinding;
import com.obtavel.android.databinding.JoinOrderItemBinding;
import com.obtavel.android.databinding.JoinUsersBinding;
import com.obtavel.android.databinding.ListContainerBinding;
import com.obtavel.android.databinding.LiveArticleBinding;
import com.obtavel.android.databinding.LiveArticleItemBinding2;
import com.obtavel.android.databinding.LiveItemBinding;
import com.obtavel.android.databinding.LoadingBinding;
import com.obtavel.android.databinding.LogInBindPhoneBinding;
import com.obtavel.android.databinding.LogInGuideBinding;
import com.obtavel.android.databinding.LoginGuideEditInfoBinding;
import com.obtavel.android.databinding.LoginGuideRecommendBinding;
import com.obtavel.android.databinding.LoginNormalViewBinding;
import com.obtavel.android.databinding.LoginTabBinding;
import com.obtavel.android.databinding.LongImagePreviewBinding;
import com.obtavel.android.databinding.LookAroundBinding2;
import com.obtavel.android.databinding.LookAroundBinding;
import com.obtavel.android.databinding.LookAroundCalendarItemBinding3;
import com.obtavel.android.databinding.LookAroundCalendarItemBinding;
import com.obtavel.android.databinding.LookAroundEditBinding;
import com.obtavel.android.databinding.LookAroundHeadBinding2;
import com.obtavel.android.databinding.LookAroundPictureDetailBinding2;
import com.obtavel.android.databinding.LookAroundPictureItemBinding2;
import com.obtavel.android.databinding.LookAroundZanBinding;
import com.obtavel.android.databinding.ManuDetailBinding2;
import com.obtavel.android.databinding.ManuInfoItemBinding;
import com.obtavel.android.databinding.ManuSubBinding;
import com.obtavel.android.databinding.ManuTabPagerBinding;
import com.obtavel.android.databinding.MenuBinding;
import com.obtavel.android.databinding.MessageItemBinding2;
import com.obtavel.android.databinding.MessageItemBindingImpl;
import com.obtavel.android.databinding.MessagePresetBinding;
import com.obtavel.android.databinding.MoreEntryBinding;
import com.obtavel.android.databinding.MoreLayoutBinding;
import com.obtavel.android.databinding.MultiSelectBinding;
import com.obtavel.android.databinding.MyBuyItemBinding2;
import com.obtavel.android.databinding.MyBuyItemBinding;
import com.obtavel.android.databinding.MyBuyListBinding;
import com.obtavel.android.databinding.MyFavoriteBinding;
import com.obtavel.android.databinding.NameTagBinding;
import com.obtavel.android.databinding.NewProductBinding;
import com.obtavel.android.databinding.NewestChannelBinding;
import com.obtavel.android.databinding.NewestChannelFragmentBinding;
import com.obtavel.android.databinding.NewsCardItemBinding;
import com.obtavel.android.databinding.NewsFragmentBinding;
import com.obtavel.android.databinding.NewsItemBinding;
import com.obtavel.android.databinding.NewsMainFragmentBinding2;
import com.obtavel.android.databinding.NewsQaBinding;
import com.obtavel.android.databinding.NewsRecyclerBinding;
import com.obtavel.android.databinding.NewsStatusBinding;
import com.obtavel.android.databinding.NewsTabBinding;
import com.obtavel.android.databinding.NoFollowBinding;
import com.obtavel.android.databinding.NoLoginBinding;
import com.obtavel.android.databinding.NormalArticleItemBinding;
import com.obtavel.android.databinding.NoticeMessageBinding;
import com.obtavel.android.databinding.OneKeyOfferBindingImpl;
import com.obtavel.android.databinding.OrderCreateBinding;
import com.obtavel.android.databinding.PagerHomeBinding;
import com.obtavel.android.databinding.PersonalContentItemBinding2;
import com.obtavel.android.databinding.PersonalContentItemBinding3;
import com.obtavel.android.databinding.PersonalContentItemBinding;
import com.obtavel.android.databinding.PersonalDrawerBinding;
import com.obtavel.android.databinding.PersonalHomeBinding;
import com.obtavel.android.databinding.PersonalHomeHeaderBinding2;
import com.obtavel.android.databinding.PersonalHomeHeaderBinding;
import com.obtavel.android.databinding.PersonalMainBinding;
import com.obtavel.android.databinding.PersonalMainButtonsBinding;
import com.obtavel.android.databinding.PersonalMainFragmentBinding;
import com.obtavel.android.databinding.PersonalMainListBinding;
import com.obtavel.android.databinding.PersonalMenuBinding;
import com.obtavel.android.databinding.PersonalProductItemBinding;
import com.obtavel.android.databinding.PersonalQaItemBinding2;
import com.obtavel.android.databinding.PersonalitySettingsBinding2;
import com.obtavel.android.databinding.PhoneDefaultBinding;
import com.obtavel.android.databinding.PhoneLoginBinding;
import com.obtavel.android.databinding.PictureArticleItemBinding;
import com.obtavel.android.databinding.PictureBrowseBinding;
import com.obtavel.android.databinding.PictureBrowseItemBinding;
import com.obtavel.android.databinding.PostDetailBinding;
import com.obtavel.android.databinding.PostItemBinding2;
import com.obtavel.android.databinding.PostItemBinding;
import com.obtavel.android.databinding.PriceChildItemBinding;
import com.obtavel.android.databinding.PriceCompareBinding;
import com.obtavel.android.databinding.PriceInputBinding;
import com.obtavel.android.databinding.PrivacyAgreementBindingImpl;
import com.obtavel.android.databinding.PrivacyDialogBinding2;
import com.obtavel.android.databinding.PrivacyDialogBinding;
import com.obtavel.android.databinding.PrivacyPolicyBinding;
import com.obtavel.android.databinding.ProductChannelBinding;
import com.obtavel.android.databinding.ProductChannelLayoutBinding;
import com.obtavel.android.databinding.ProductClassicTypeBinding;
import com.obtavel.android.databinding.ProductCompareItemBinding;
import com.obtavel.android.databinding.ProductDetailAddListBinding;
import com.obtavel.android.databinding.ProductDetailBinding;
import com.obtavel.android.databinding.ProductDetailTagBinding;
import com.obtavel.android.databinding.ProductFootBinding;
import com.obtavel.android.databinding.ProductGroupBinding;
import com.obtavel.android.databinding.ProductInfoBinding2;
import com.obtavel.android.databinding.ProductInfoBinding3;
import com.obtavel.android.databinding.ProductInfoBinding;
import com.obtavel.android.databinding.ProductItemBinding2;
import com.obtavel.android.databinding.ProductItemBinding3;
import com.obtavel.android.databinding.ProductItemBinding;
import com.obtavel.android.databinding.ProductParametersBinding;
import com.obtavel.android.databinding.ProductPriceDialogBindingImpl;
import com.obtavel.android.databinding.ProductPriceLayoutBinding;
import com.obtavel.android.databinding.ProductRateBinding;
import com.obtavel.android.databinding.ProductSelectItemBinding;
import com.obtavel.android.databinding.ProductSkuRecomBinding;
import com.obtavel.android.databinding.ProductSpuDialogBinding;
import com.obtavel.android.databinding.PtDetailFormBinding;
import com.obtavel.android.databinding.PublicMessageBinding;
import com.obtavel.android.databinding.PublicTryApplyBinding;
import com.obtavel.android.databinding.PublicTryBinding2;
import com.obtavel.android.databinding.PublicTryBinding3;
import com.obtavel.android.databinding.PublicTryBinding;
import com.obtavel.android.databinding.PublicTryDetailBinding;
import com.obtavel.android.databinding.PublicTryMessageBinding;
import com.obtavel.android.databinding.PublishPostBinding;
import com.obtavel.android.databinding.RankItemBinding2;
import com.obtavel.android.databinding.RankItemBinding;
import com.obtavel.android.databinding.RecommItemBinding;
import com.obtavel.android.databinding.RecommendCommunityBinding;
import com.obtavel.android.databinding.PersonalContentItemBindingImpl;
import com.obtavel.android.databinding.RecommendDataStatusBinding;
import com.obtavel.android.databinding.ShadowRecyclerBinding;
import com.obtavel.android.databinding.RecyclerBannerBinding2;
import com.obtavel.android.databinding.RecyclerBannerBinding;
import com.obtavel.android.databinding.RecyclerBinding2;
import com.obtavel.android.databinding.RecyclerBinding;
import com.obtavel.android.databinding.RecyclerListBinding;
import com.obtavel.android.databinding.RecyclerPageBinding;
import com.obtavel.android.databinding.RecyclerStatusBinding;
import com.obtavel.android.databinding.RecyclerTitleBinding;
import com.obtavel.android.databinding.RefreshListBinding;
import com.obtavel.android.databinding.RelatedProductItemBinding2;
import com.obtavel.android.databinding.RelatedProductItemBinding;
import com.obtavel.android.databinding.RelativeLayoutBinding;
import com.obtavel.android.databinding.RelativeStatusRecyclerBinding;
import com.obtavel.android.databinding.TopSearchBinding2;
import com.obtavel.android.databinding.ReplyBinding;
import com.obtavel.android.databinding.ReplyBinding2;
import com.obtavel.android.databinding.ReportBinding;
import com.obtavel.android.databinding.ReportItemBinding;
import com.obtavel.android.databinding.ResetPasswordBinding;
import com.obtavel.android.databinding.RoundLayoutBinding;
import com.obtavel.android.databinding.RoundLinearKnowBinding;
import com.obtavel.android.databinding.RoundTextBinding2;
import com.obtavel.android.databinding.RoundTextBinding;
import com.obtavel.android.databinding.RoundTextViewBinding;
import com.obtavel.android.databinding.SearchHotProductItemBinding2;
import com.obtavel.android.databinding.SearchLayoutBinding;
import com.obtavel.android.databinding.SearchResultBinding;
import com.obtavel.android.databinding.ShadowRecyclerBinding2;
import com.obtavel.android.databinding.ShareDialogBinding;
import com.obtavel.android.databinding.SharePosterBinding;
import com.obtavel.android.databinding.SimpleRelativeBinding;
import com.obtavel.android.databinding.SingleLinearBinding;
import com.obtavel.android.databinding.SingleVideoItemBinding;
import com.obtavel.android.databinding.SlidingTabBinding;
import com.obtavel.android.databinding.SmallVideoDetailBinding2;
import com.obtavel.android.databinding.SmallVideoItemBinding4;
import com.obtavel.android.databinding.SmallVideoItemBinding;
import com.obtavel.android.databinding.SmallVideoListBinding2;
import com.obtavel.android.databinding.SmallVideoListBinding;
import com.obtavel.android.databinding.SpecialTopicArticleBinding;
import com.obtavel.android.databinding.StatusRecyclerBinding;
import com.obtavel.android.databinding.SubListBinding;
import com.obtavel.android.databinding.SubListBindingImpl;
import com.obtavel.android.databinding.SubfragmentBinding;
import com.obtavel.android.databinding.SubjectItemBinding2;
import com.obtavel.android.databinding.SubjectItemBinding3;
import com.obtavel.android.databinding.SubjectItemBinding;
import com.obtavel.android.databinding.SubjectRightListBinding;
import com.obtavel.android.databinding.SubjectTitleBinding;
import com.obtavel.android.databinding.SubscribeContentBinding2;
import com.obtavel.android.databinding.SubscribeContentBinding3;
import com.obtavel.android.databinding.SubscribeContentBinding;
import com.obtavel.android.databinding.SubscribeContentItemBinding2;
import com.obtavel.android.databinding.SubscribeContentItemBinding;
import com.obtavel.android.databinding.SubscribeGoodsBinding;
import com.obtavel.android.databinding.SubscribeTagBinding;
import com.obtavel.android.databinding.SubscribeStateBinding;
import com.obtavel.android.databinding.SubscribeUserBinding;
import com.obtavel.android.databinding.RefreshListBinding2;
import com.obtavel.android.databinding.SubUserItemBinding;
import com.obtavel.android.databinding.TabLayoutViewPagerBinding;
import com.obtavel.android.databinding.TabRecyclerBinding;
import com.obtavel.android.databinding.TabsBinding;
import com.obtavel.android.databinding.TagItemBinding;
import com.obtavel.android.databinding.TagListLayoutBinding;
import com.obtavel.android.databinding.TaskItemBinding;
import com.obtavel.android.databinding.DialogConfirmBinding2;
import com.obtavel.android.databinding.TipItemBinding;
import com.obtavel.android.databinding.TipLayoutBinding;
import com.obtavel.android.databinding.DialogButtonsBinding;
import com.obtavel.android.databinding.TitleBarBinding2;
import com.obtavel.android.databinding.TitleBarBinding3;
import com.obtavel.android.databinding.TitleBarBinding;
import com.obtavel.android.databinding.TitleLineBinding;
import com.obtavel.android.databinding.MessageItemBinding;
import com.obtavel.android.databinding.MessageTextBinding;
import com.obtavel.android.databinding.ToolbarBinding;
import com.obtavel.android.databinding.TopSearchBinding;
import com.obtavel.android.databinding.TopSearchLayoutBinding;
import com.obtavel.android.databinding.TopicArticleBinding;
import com.obtavel.android.databinding.TopicBannerBinding;
import com.obtavel.android.databinding.TopicCategoryBinding;
import com.obtavel.android.databinding.TopicClassBinding;
import com.obtavel.android.databinding.TopicLiveTimeBinding;
import com.obtavel.android.databinding.TopicDetailLiveBinding;
import com.obtavel.android.databinding.TopicHeadBinding;
import com.obtavel.android.databinding.TopicItemBinding2;
import com.obtavel.android.databinding.TopicItemBinding;
import com.obtavel.android.databinding.TopicListBinding;
import com.obtavel.android.databinding.TopicDetailBinding;
import com.obtavel.android.databinding.TopicItemBinding3;
import com.obtavel.android.databinding.TopicRecommendItemBinding;
import com.obtavel.android.databinding.TopicSelectLayoutBinding;
import com.obtavel.android.databinding.TopicSubBinding;
import com.obtavel.android.databinding.TopicSubItemLayoutBindingImpl;
import com.obtavel.android.databinding.TryAdvanceShareBinding;
import com.obtavel.android.databinding.UnofficialTopicItemBinding;
import com.obtavel.android.databinding.UrlDialogBindingImpl;
import com.obtavel.android.databinding.AccountAssociationBinding;
import com.obtavel.android.databinding.UserAccountAssociationItemBinding;
import com.obtavel.android.databinding.KnowledgeStatsBinding;
import com.obtavel.android.databinding.AssociationBinding;
import com.obtavel.android.databinding.AssociationWxBinding;
import com.obtavel.android.databinding.AssociationWXEmpowerBinding;
import com.obtavel.android.databinding.UserCreatorBinding;
import com.obtavel.android.databinding.UserCreatorItemBinding;
import com.obtavel.android.databinding.UserInfoItemBinding;
import com.obtavel.android.databinding.UserProductCardBinding;
import com.obtavel.android.databinding.UsersGridBinding;
import com.obtavel.android.databinding.VideoArticleItemBinding2;
import com.obtavel.android.databinding.VideoArticleItemBinding;
import com.obtavel.android.databinding.VideoFloatBinding;
import com.obtavel.android.databinding.VideoPlayerItemBinding;
import com.obtavel.android.databinding.VideoPostItemBinding;
import com.obtavel.android.databinding.VideoTagBinding;
import com.obtavel.android.databinding.VoteArticleItemBinding2;
import com.obtavel.android.databinding.WantOrderBinding;
import com.obtavel.android.databinding.WebArticleBinding;
import com.obtavel.android.databinding.WebArticleItemBinding2;
import com.obtavel.android.databinding.WebContentBinding;
import com.obtavel.android.databinding.WebViewBinding;
import com.obtavel.android.databinding.PraiseNameItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this package. Layout resource ids are turned into a small internal index
 * through INTERNAL_LAYOUT_ID_LOOKUP, and the LAYOUT_* constants below are those indices.
 * LAYOUT_COUNT is one more than the largest index: 400 + 1 = 401. The lookup is created with the
 * same 401 as its initial capacity. A SparseIntArray grows past its initial capacity, so that
 * figure only avoids resizing and does not cap how many entries it can hold.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Internal layout indices, one per data-bound layout
  private static final int LAYOUT_COUNT = 401;
  /**
   * BINDING_VERSION is a separate constant and not part of the layout index sequence. It must not
   * be counted toward LAYOUT_COUNT or used as a layout index.
   */
  private static final int BINDING_VERSION = 3;
  /**
   * Indices start at 1, never 0. SparseIntArray.get returns 0 for a key it does not hold, so 0 has
   * to stay free to mean "this resource id is not a data-bound layout". Giving any layout index 0
   * would make it look the same as a failed lookup.
   */
  private static final int LAYOUT_1 = 1;
  private static final int LAYOUT_2 = 2;
  /**
   * The numbered names jump from 2 to 4; 3 is LAYOUT_ALBUMLOADINGLAYOUT, below. Indices do not have to be
   * contiguous, but each value must stay distinct. The lookup stores exactly one index per
   * resource id, and two layouts sharing an index could not be told apart once looked up.
   */
  private static final int LAYOUT_4 = 4;
  /**
   * An index is identified by its value, not its name. Renaming a constant changes nothing at
   * runtime. Changing its value silently moves every resource id that maps to it onto a different
   * index.
   */
  private static final int LAYOUT_DATASTATUS = 5;
  private static final int LAYOUT_RECYCLERBANNER = 6;
  private static final int LAYOUT_BANNER = 7;
  private static final int LAYOUT_IMAGEITEM = 8;
  private static final int LAYOUT_CLASSRECYCLER = 9;
  private static final int LAYOUT_SLIDINGTAB = 10;
  private static final int LAYOUT_SUBJECTTITLE = 11;
  private static final int LAYOUT_GOODPRICE = 12;
  private static final int LAYOUT_CATEGORYSEARCH = 13;
  private static final int LAYOUT_FOLLOWITEM = 14;
  private static final int LAYOUT_RELATEDPRODUCTITEM = 15;
  /**
   * From here on, each name only restates its own value. If a value is ever changed, the name has
   * to change with it, or the name will point readers to the wrong index.
   */
  private static final int LAYOUT_BANNERPAGER = 16;
  private static final int LAYOUT_TOPSEARCHLAYOUT = 17;
  private static final int LAYOUT_TOPICSELECTLAYOUT = 18;
  private static final int LAYOUT_PRODUCTPRICELAYOUT = 19;
  private static final int LAYOUT_PTDETAILFORM = 20;
  private static final int LAYOUT_FOLLOWHEADER = 21;
  private static final int LAYOUT_SEARCHFLOAT = 22;
  private static final int LAYOUT_CLASSRECYCLER2 = 23;
  private static final int LAYOUT_TOPSEARCH = 24;
  private static final int LAYOUT_GOODPRICETITLE = 25;
  private static final int LAYOUT_26 = 26;
  private static final int LAYOUT_27 = 27;
  private static final int LAYOUT_28 = 28;
  private static final int LAYOUT_29 = 29;
  private static final int LAYOUT_30 = 30;
  private static final int LAYOUT_31 = 31;
  private static final int LAYOUT_32 = 32;
  private static final int LAYOUT_33 = 33;
  private static final int LAYOUT_34 = 34;
  private static final int LAYOUT_35 = 35;
  private static final int LAYOUT_36 = 36;
  private static final int LAYOUT_37 = 37;
  private static final int LAYOUT_38 = 38;
  private static final int LAYOUT_39 = 39;
  private static final int LAYOUT_40 = 40;
  private static final int LAYOUT_41 = 41;
  private static final int LAYOUT_42 = 42;
  private static final int LAYOUT_43 = 43;
  private static final int LAYOUT_44 = 44;
  private static final int LAYOUT_45 = 45;
  private static final int LAYOUT_46 = 46;
  private static final int LAYOUT_47 = 47;
  private static final int LAYOUT_48 = 48;
  private static final int LAYOUT_49 = 49;
  private static final int LAYOUT_50 = 50;
  private static final int LAYOUT_51 = 51;
  private static final int LAYOUT_52 = 52;
  private static final int LAYOUT_53 = 53;
  private static final int LAYOUT_54 = 54;
  private static final int LAYOUT_55 = 55;
  private static final int LAYOUT_56 = 56;
  private static final int LAYOUT_57 = 57;
  private static final int LAYOUT_58 = 58;
  private static final int LAYOUT_59 = 59;
  private static final int LAYOUT_60 = 60;
  private static final int LAYOUT_61 = 61;
  private static final int LAYOUT_62 = 62;
  private static final int LAYOUT_63 = 63;
  private static final int LAYOUT_64 = 64;
  private static final int LAYOUT_65 = 65;
  private static final int LAYOUT_66 = 66;
  private static final int LAYOUT_67 = 67;
  private static final int LAYOUT_68 = 68;
  private static final int LAYOUT_69 = 69;
  private static final int LAYOUT_70 = 70;
  private static final int LAYOUT_71 = 71;
  private static final int LAYOUT_72 = 72;
  private static final int LAYOUT_73 = 73;
  private static final int LAYOUT_74 = 74;
  private static final int LAYOUT_75 = 75;
  private static final int LAYOUT_76 = 76;
  private static final int LAYOUT_77 = 77;
  private static final int LAYOUT_78 = 78;
  private static final int LAYOUT_79 = 79;
  private static final int LAYOUT_80 = 80;
  private static final int LAYOUT_81 = 81;
  private static final int LAYOUT_82 = 82;
  private static final int LAYOUT_83 = 83;
  private static final int LAYOUT_84 = 84;
  private static final int LAYOUT_85 = 85;
  private static final int LAYOUT_86 = 86;
  private static final int LAYOUT_87 = 87;
  private static final int LAYOUT_88 = 88;
  private static final int LAYOUT_89 = 89;
  private static final int LAYOUT_90 = 90;
  private static final int LAYOUT_91 = 91;
  private static final int LAYOUT_92 = 92;
  private static final int LAYOUT_93 = 93;
  private static final int LAYOUT_94 = 94;
  private static final int LAYOUT_95 = 95;
  private static final int LAYOUT_96 = 96;
  private static final int LAYOUT_97 = 97;
  private static final int LAYOUT_98 = 98;
  private static final int LAYOUT_99 = 99;
  private static final int LAYOUT_100 = 100;
  private static final int LAYOUT_101 = 101;
  private static final int LAYOUT_102 = 102;
  private static final int LAYOUT_103 = 103;
  private static final int LAYOUT_104 = 104;
  private static final int LAYOUT_105 = 105;
  private static final int LAYOUT_106 = 106;
  private static final int LAYOUT_107 = 107;
  private static final int LAYOUT_108 = 108;
  private static final int LAYOUT_109 = 109;
  private static final int LAYOUT_110 = 110;
  private static final int LAYOUT_111 = 111;
  private static final int LAYOUT_112 = 112;
  private static final int LAYOUT_113 = 113;
  private static final int LAYOUT_114 = 114;
  private static final int LAYOUT_115 = 115;
  private static final int LAYOUT_116 = 116;
  private static final int LAYOUT_117 = 117;
  private static final int LAYOUT_118 = 118;
  private static final int LAYOUT_119 = 119;
  private static final int LAYOUT_120 = 120;
  private static final int LAYOUT_121 = 121;
  private static final int LAYOUT_122 = 122;
  private static final int LAYOUT_123 = 123;
  private static final int LAYOUT_124 = 124;
  private static final int LAYOUT_125 = 125;
  private static final int LAYOUT_126 = 126;
  private static final int LAYOUT_127 = 127;
  private static final int LAYOUT_128 = 128;
  private static final int LAYOUT_129 = 129;
  private static final int LAYOUT_130 = 130;
  private static final int LAYOUT_131 = 131;
  private static final int LAYOUT_132 = 132;
  private static final int LAYOUT_133 = 133;
  private static final int LAYOUT_134 = 134;
  private static final int LAYOUT_135 = 135;
  private static final int LAYOUT_136 = 136;
  private static final int LAYOUT_137 = 137;
  private static final int LAYOUT_138 = 138;
  private static final int LAYOUT_139 = 139;
  private static final int LAYOUT_140 = 140;
  private static final int LAYOUT_141 = 141;
  private static final int LAYOUT_142 = 142;
  private static final int LAYOUT_143 = 143;
  private static final int LAYOUT_144 = 144;
  private static final int LAYOUT_145 = 145;
  private static final int LAYOUT_146 = 146;
  private static final int LAYOUT_147 = 147;
  private static final int LAYOUT_148 = 148;
  private static final int LAYOUT_149 = 149;
  private static final int LAYOUT_150 = 150;
  private static final int LAYOUT_151 = 151;
  private static final int LAYOUT_152 = 152;
  private static final int LAYOUT_153 = 153;
  private static final int LAYOUT_154 = 154;
  private static final int LAYOUT_155 = 155;
  private static final int LAYOUT_156 = 156;
  private static final int LAYOUT_157 = 157;
  private static final int LAYOUT_158 = 158;
  private static final int LAYOUT_159 = 159;
  private static final int LAYOUT_160 = 160;
  private static final int LAYOUT_161 = 161;
  private static final int LAYOUT_162 = 162;
  private static final int LAYOUT_163 = 163;
  private static final int LAYOUT_164 = 164;
  private static final int LAYOUT_165 = 165;
  private static final int LAYOUT_166 = 166;
  private static final int LAYOUT_167 = 167;
  private static final int LAYOUT_168 = 168;
  private static final int LAYOUT_169 = 169;
  private static final int LAYOUT_170 = 170;
  private static final int LAYOUT_171 = 171;
  private static final int LAYOUT_172 = 172;
  private static final int LAYOUT_173 = 173;
  private static final int LAYOUT_174 = 174;
  private static final int LAYOUT_175 = 175;
  private static final int LAYOUT_176 = 176;
  private static final int LAYOUT_177 = 177;
  private static final int LAYOUT_178 = 178;
  private static final int LAYOUT_179 = 179;
  private static final int LAYOUT_180 = 180;
  private static final int LAYOUT_181 = 181;
  private static final int LAYOUT_182 = 182;
  private static final int LAYOUT_183 = 183;
  private static final int LAYOUT_184 = 184;
  private static final int LAYOUT_185 = 185;
  private static final int LAYOUT_186 = 186;
  private static final int LAYOUT_187 = 187;
  private static final int LAYOUT_188 = 188;
  private static final int LAYOUT_189 = 189;
  private static final int LAYOUT_190 = 190;
  private static final int LAYOUT_191 = 191;
  private static final int LAYOUT_192 = 192;
  private static final int LAYOUT_193 = 193;
  private static final int LAYOUT_194 = 194;
  private static final int LAYOUT_195 = 195;
  private static final int LAYOUT_196 = 196;
  private static final int LAYOUT_197 = 197;
  private static final int LAYOUT_198 = 198;
  private static final int LAYOUT_199 = 199;
  private static final int LAYOUT_200 = 200;
  private static final int LAYOUT_201 = 201;
  private static final int LAYOUT_202 = 202;
  private static final int LAYOUT_203 = 203;
  private static final int LAYOUT_204 = 204;
  private static final int LAYOUT_205 = 205;
  private static final int LAYOUT_206 = 206;
  private static final int LAYOUT_207 = 207;
  private static final int LAYOUT_208 = 208;
  private static final int LAYOUT_209 = 209;
  private static final int LAYOUT_210 = 210;
  private static final int LAYOUT_211 = 211;
  private static final int LAYOUT_212 = 212;
  private static final int LAYOUT_213 = 213;
  private static final int LAYOUT_214 = 214;
  private static final int LAYOUT_215 = 215;
  private static final int LAYOUT_216 = 216;
  private static final int LAYOUT_217 = 217;
  private static final int LAYOUT_218 = 218;
  private static final int LAYOUT_219 = 219;
  private static final int LAYOUT_220 = 220;
  private static final int LAYOUT_221 = 221;
  private static final int LAYOUT_222 = 222;
  private static final int LAYOUT_223 = 223;
  private static final int LAYOUT_224 = 224;
  private static final int LAYOUT_225 = 225;
  private static final int LAYOUT_226 = 226;
  private static final int LAYOUT_227 = 227;
  private static final int LAYOUT_228 = 228;
  private static final int LAYOUT_229 = 229;
  private static final int LAYOUT_230 = 230;
  private static final int LAYOUT_231 = 231;
  private static final int LAYOUT_232 = 232;
  private static final int LAYOUT_233 = 233;
  private static final int LAYOUT_234 = 234;
  private static final int LAYOUT_235 = 235;
  private static final int LAYOUT_236 = 236;
  private static final int LAYOUT_237 = 237;
  private static final int LAYOUT_238 = 238;
  private static final int LAYOUT_239 = 239;
  private static final int LAYOUT_240 = 240;
  private static final int LAYOUT_241 = 241;
  private static final int LAYOUT_242 = 242;
  private static final int LAYOUT_243 = 243;
  private static final int LAYOUT_244 = 244;
  private static final int LAYOUT_245 = 245;
  private static final int LAYOUT_246 = 246;
  private static final int LAYOUT_247 = 247;
  private static final int LAYOUT_248 = 248;
  private static final int LAYOUT_249 = 249;
  private static final int LAYOUT_250 = 250;
  private static final int LAYOUT_251 = 251;
  private static final int LAYOUT_252 = 252;
  private static final int LAYOUT_253 = 253;
  private static final int LAYOUT_254 = 254;
  private static final int LAYOUT_255 = 255;
  private static final int LAYOUT_256 = 256;
  private static final int LAYOUT_257 = 257;
  private static final int LAYOUT_258 = 258;
  private static final int LAYOUT_259 = 259;
  private static final int LAYOUT_260 = 260;
  private static final int LAYOUT_261 = 261;
  private static final int LAYOUT_262 = 262;
  private static final int LAYOUT_263 = 263;
  private static final int LAYOUT_264 = 264;
  private static final int LAYOUT_265 = 265;
  private static final int LAYOUT_266 = 266;
  private static final int LAYOUT_267 = 267;
  private static final int LAYOUT_268 = 268;
  private static final int LAYOUT_269 = 269;
  private static final int LAYOUT_270 = 270;
  private static final int LAYOUT_271 = 271;
  private static final int LAYOUT_272 = 272;
  private static final int LAYOUT_273 = 273;
  private static final int LAYOUT_274 = 274;
  private static final int LAYOUT_275 = 275;
  private static final int LAYOUT_276 = 276;
  private static final int LAYOUT_277 = 277;
  private static final int LAYOUT_278 = 278;
  private static final int LAYOUT_279 = 279;
  private static final int LAYOUT_280 = 280;
  private static final int LAYOUT_281 = 281;
  private static final int LAYOUT_282 = 282;
  private static final int LAYOUT_283 = 283;
  private static final int LAYOUT_284 = 284;
  private static final int LAYOUT_285 = 285;
  private static final int LAYOUT_286 = 286;
  private static final int LAYOUT_287 = 287;
  private static final int LAYOUT_288 = 288;
  private static final int LAYOUT_289 = 289;
  private static final int LAYOUT_290 = 290;
  private static final int LAYOUT_291 = 291;
  private static final int LAYOUT_292 = 292;
  private static final int LAYOUT_293 = 293;
  private static final int LAYOUT_294 = 294;
  private static final int LAYOUT_295 = 295;
  private static final int LAYOUT_296 = 296;
  private static final int LAYOUT_297 = 297;
  private static final int LAYOUT_298 = 298;
  private static final int LAYOUT_299 = 299;
  private static final int LAYOUT_300 = 300;
  private static final int LAYOUT_301 = 301;
  private static final int LAYOUT_302 = 302;
  private static final int LAYOUT_303 = 303;
  private static final int LAYOUT_304 = 304;
  private static final int LAYOUT_305 = 305;
  private static final int LAYOUT_306 = 306;
  private static final int LAYOUT_307 = 307;
  private static final int LAYOUT_308 = 308;
  private static final int LAYOUT_309 = 309;
  private static final int LAYOUT_310 = 310;
  private static final int LAYOUT_311 = 311;
  private static final int LAYOUT_312 = 312;
  private static final int LAYOUT_313 = 313;
  private static final int LAYOUT_314 = 314;
  private static final int LAYOUT_315 = 315;
  private static final int LAYOUT_316 = 316;
  private static final int LAYOUT_317 = 317;
  private static final int LAYOUT_318 = 318;
  private static final int LAYOUT_319 = 319;
  private static final int LAYOUT_320 = 320;
  private static final int LAYOUT_321 = 321;
  private static final int LAYOUT_322 = 322;
  private static final int LAYOUT_323 = 323;
  private static final int LAYOUT_324 = 324;
  private static final int LAYOUT_325 = 325;
  private static final int LAYOUT_326 = 326;
  private static final int LAYOUT_327 = 327;
  private static final int LAYOUT_328 = 328;
  private static final int LAYOUT_329 = 329;
  private static final int LAYOUT_330 = 330;
  private static final int LAYOUT_331 = 331;
  private static final int LAYOUT_332 = 332;
  private static final int LAYOUT_333 = 333;
  private static final int LAYOUT_334 = 334;
  private static final int LAYOUT_335 = 335;
  private static final int LAYOUT_336 = 336;
  private static final int LAYOUT_337 = 337;
  private static final int LAYOUT_338 = 338;
  private static final int LAYOUT_339 = 339;
  private static final int LAYOUT_340 = 340;
  private static final int LAYOUT_341 = 341;
  private static final int LAYOUT_342 = 342;
  private static final int LAYOUT_343 = 343;
  private static final int LAYOUT_344 = 344;
  private static final int LAYOUT_345 = 345;
  private static final int LAYOUT_346 = 346;
  private static final int LAYOUT_347 = 347;
  private static final int LAYOUT_348 = 348;
  private static final int LAYOUT_349 = 349;
  private static final int LAYOUT_350 = 350;
  private static final int LAYOUT_351 = 351;
  private static final int LAYOUT_352 = 352;
  private static final int LAYOUT_353 = 353;
  private static final int LAYOUT_354 = 354;
  private static final int LAYOUT_355 = 355;
  private static final int LAYOUT_356 = 356;
  private static final int LAYOUT_357 = 357;
  private static final int LAYOUT_358 = 358;
  private static final int LAYOUT_359 = 359;
  private static final int LAYOUT_360 = 360;
  private static final int LAYOUT_361 = 361;
  private static final int LAYOUT_362 = 362;
  private static final int LAYOUT_363 = 363;
  private static final int LAYOUT_364 = 364;
  private static final int LAYOUT_365 = 365;
  private static final int LAYOUT_366 = 366;
  private static final int LAYOUT_367 = 367;
  private static final int LAYOUT_368 = 368;
  private static final int LAYOUT_369 = 369;
  private static final int LAYOUT_370 = 370;
  private static final int LAYOUT_371 = 371;
  private static final int LAYOUT_372 = 372;
  private static final int LAYOUT_373 = 373;
  private static final int LAYOUT_374 = 374;
  private static final int LAYOUT_375 = 375;
  private static final int LAYOUT_376 = 376;
  private static final int LAYOUT_377 = 377;
  private static final int LAYOUT_378 = 378;
  private static final int LAYOUT_379 = 379;
  private static final int LAYOUT_380 = 380;
  private static final int LAYOUT_381 = 381;
  private static final int LAYOUT_382 = 382;
  private static final int LAYOUT_383 = 383;
  private static final int LAYOUT_384 = 384;
  private static final int LAYOUT_385 = 385;
  private static final int LAYOUT_386 = 386;
  private static final int LAYOUT_387 = 387;
  private static final int LAYOUT_388 = 388;
  private static final int LAYOUT_389 = 389;
  private static final int LAYOUT_390 = 390;
  private static final int LAYOUT_391 = 391;
  private static final int LAYOUT_392 = 392;
  private static final int LAYOUT_393 = 393;
  private static final int LAYOUT_394 = 394;
  private static final int LAYOUT_395 = 395;
  private static final int LAYOUT_396 = 396;
  private static final int LAYOUT_397 = 397;
  private static final int LAYOUT_398 = 398;
  private static final int LAYOUT_399 = 399;
  /**
   * 400 is the highest index. Every index must stay below LAYOUT_COUNT (401), so an index added
   * above 400 means LAYOUT_COUNT has to rise with it to keep the count at highest index plus one.
   */
  private static final int LAYOUT_400 = 400;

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

  private static final int LAYOUT_GROUP_A = 384;

  private static final int LAYOUT_GROUP_B = 386;

  private static final int LAYOUT_GROUP_C = 388;

  private static final int LAYOUT_GROUP_D = 390;

    private static final int BINDING_GROUP_INDEX = 7;

  private static final int LAYOUT_ALBUMLOADINGLAYOUT = 3;

  private static final int LAYOUT_GROUP_4 = 4;

  private static final int LAYOUT_GROUP_5 = 5;

  private static final int LAYOUT_GROUP_6 = 6;

  private static final int LAYOUT_GROUP_7 = 7;

  private static final int LAYOUT_GROUP_8 = 8;

  private static final int LAYOUT_GROUP_9 = 9;

  // Maps layout resource ids to the internal layout indices above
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
    // This was the last of the 401 sorted entries. Its value, 401, equals both their number and the capacity
    // given to the field. Keeping these three equal keeps the table exactly presized with no gaps
    // in the numbering. After a change, the last value should still equal the entry count, which
    // confirms that no number was skipped or repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.zan_tip_dialog, 401);
    // message_main, the message screen's layout that MessageMainActivity inflates, takes the next
    // number; the lookup grows past its initial capacity of 401.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_main, 402);
    // The news, community and editor pages' layouts (1701 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_subject_layout, 1701);
    // The question editor's related-product card (1721 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_goods_detail_v5, 1721);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.ask_content_layout, 1722);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_test_run_text_layout, 1723);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_test_run_image_layout, 1724);
    // The answer page's layouts (1725 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.ask_answer_content_layout, 1725);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.edit_content_goods_detail_v7, 1726);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_price_info_layout, 1727);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.post_discuss_layout, 1728);
    // The equipment pages' layouts (1301 on), numbered apart from the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_equip_space, 1301);
    // The equipment search result page (1391).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_equip_order_search_result, 1391);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_square_main_view, 1392);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_search_layout, 1393);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_equip_search_use_list, 1394);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_equip_use_search_view, 1395);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_equip_lianxiangci_layout, 1396);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_all_cate_groy, 1397);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.equip_diy, 1361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.include_scene_position, 1362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_recommend_layout, 1363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_equip_order_create, 1364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_equip_order_layout, 1365);
    // The report and feedback pages' layouts (1801 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_feedback_problem_list_layout, 1801);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_report_layout, 1802);
    // The route book page's layout (1851).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.router_book, 1851);
    // The search pages' layouts (1401 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_history_layout, 1401);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_hot_layout, 1402);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_rank_layout_topic, 1403);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_visit_layout, 1404);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_recommend_layout, 1405);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_content_search_hot, 1406);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.associate_search_item, 1407);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_recommend_list_layout, 1408);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_visit_list_layout, 1409);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_rank_layout, 1410);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.search_hot_item_v2, 1411);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_search_history_layout_new, 1412);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_equip_search_hot, 1413);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_equip_search_layout, 1414);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_ask_search_result, 1415);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_ask_search, 1416);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.help_choose_other_answer, 1417);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_equip_select_theme, 1302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_user_sign_layout, 1303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_sign_calendar_day, 1304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.day_task_item, 1305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.include_list_empty_layout, 1306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_comment_publish, 1307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.comment_score_layout, 1308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_comment_append_publish, 1309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.price_tips, 1310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.pk_main_activity, 1201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.pk_header_layout, 1202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_product_pk_search, 1751);
    // The template list page's layouts (1951 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_template_list_page, 1951);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.template_list_title_bar, 1952);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_model_card_layout, 1953);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.play_phone_head_view, 1954);
    // The personal pages' layouts (1601 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_alipay_add_view, 1601);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_wallet_home, 1651);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_wallet_income_layout, 1652);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_wallet_income_list_layout, 1653);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_wallet_withdrawal_list_layout, 1654);
    // The game list's layouts (1901 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.game_main_list_layout, 1901);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.quick_filter_item, 1902);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.wallet_auth, 1655);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_simple_web, 1656);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.wallet_withdrawal_activity, 1657);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.personal_auth, 1658);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.message_active_layout, 1659);
    // The question pages' layouts (2001 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_choose_cate, 2001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_my_equip_layout, 2002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_help_choose_v2, 2003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.help_choose_fliter_item, 2004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_my_answer, 2005);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_invited_me_question_layout, 2006);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_recyclerview_list_footer_end_ask, 2007);
    // The new-product calendar's layouts (2101 on).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.activity_product_calendar_v2, 2101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.fragment_product_calendar_list_layout_v2, 2102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_product_calendar_list, 2103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.layout_calendar_sticky_title, 2104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_calendar_day_layout, 2105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_calendar_day_layout_none, 2106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_calendar_day_title_layout, 2107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.item_product_filter_layout, 2108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_list_filter_param_view_v2, 2109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtavel.android.R.layout.product_rlv_item_v3, 2110);
  }

  // Creates view bindings from a layout id and a tag.
    /**
     * Maps one layout id to the binding class built over that layout's root view, passing the
     * component unchanged to the binding's constructor. The binding class names do not follow from
     * the layout names. For example, id 22, choice_view_page_layout2, yields PersonalMenuBinding.
     * Renaming either a layout or a binding class therefore means editing its pairing in this
     * table.
     */
    private final ViewDataBinding createBinding1To50(DataBindingComponent component, View view,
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
                        return new CommunityItemBinding5(component, view);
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
                        return new SearchFloatBinding(component, view);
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

  /**
   * Chooses the binding class for an inflated layout from two keys: its layout id and the tag on its
   * root view. Both must agree, so a view tagged for one layout is never bound with another layout's
   * class.
   */
  /**
   * Returns a new binding for the view when layoutId is one of 51 to 100 and the tag matches that
   * id's literal exactly. It throws IllegalArgumentException when the id is known but the tag is
   * not. It returns null for any other id. The component argument is handed to the binding
   * constructor unchanged.
   */
  private final ViewDataBinding createBinding51To100(DataBindingComponent component, View view,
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

  /**
   * Maps internal layout ids to the ViewDataBinding subclass that goes with each layout tag. Every
   * id is paired with exactly one tag string and one binding class.
   */
  // Builds the binding for each layout id from 101 to 150, checking the layout tag before creating it.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component, View view,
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

  /**
   * Maps a layout's internal id and the root view's tag to the binding class generated for that
   * layout, failing loudly when the two disagree.
   */
  // Creates the binding for layout ids 151 to 200 after checking the view's tag.
  private final ViewDataBinding createBinding151To200(DataBindingComponent component, View view,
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

  /**
   * Maps a layout id plus the tag carried by the inflated root view to a binding class. The method
   * below covers only ids 201 to 250. Each id is paired with exactly one tag string and exactly one
   * binding class.
   */
  // Creates the binding for layout ids 201 to 250 after checking the view's tag.
  private final ViewDataBinding createBinding201To250(DataBindingComponent component, View view,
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

  /**
   * Maps a layout id plus the root view's tag to the matching binding class. Each id accepts exactly
   * one tag string, and the binding class paired with a layout is fixed by its case here. Renaming a
   * layout or swapping its binding means changing the case, the tag literal and the error text
   * together.
   */
    // Creates the binding for layout ids 251 to 300; returns null for any other id.
    private final ViewDataBinding createBinding251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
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
                    return new PersonalContentItemBindingImpl(component, view);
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
                    return new PersonalCheckItemBindingImpl(component, view);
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

  /**
   * Maps a layout id and the tag on the inflated root view to the matching ViewDataBinding subclass.
   * Binding class names do not follow layout names, so each id-to-class pairing lives only in the
   * switch below and must be edited here when a layout's binding changes.
   */
    // Creates the binding for layout ids 301 to 350 after checking the view's tag
    private final ViewDataBinding createBinding301To350(DataBindingComponent bindingComponent, View view, int id, Object tag) {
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

  // Maps layout ids and view tags to their generated binding classes.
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
        return new ShadowRecyclerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for recommend_subject_item_view1 is invalid. Received: " + tag);
    }
    case  354: {
      if ("layout/renews_top_layout_0".equals(tag)) {
        return new TopSearchBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for renews_top_layout is invalid. Received: " + tag);
    }
    case  355: {
      if ("layout/replay_view_bing_0".equals(tag)) {
        return new ReplyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for replay_view_bing is invalid. Received: " + tag);
    }
    case  356: {
      if ("layout/reset_password_activity_0".equals(tag)) {
        return new ResetPasswordBinding(component, view);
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
        return new SubscribeStateBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_top_layout is invalid. Received: " + tag);
    }
    case  375: {
      if ("layout/subscribe_user_fragment_0".equals(tag)) {
        return new RefreshListBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_user_fragment is invalid. Received: " + tag);
    }
    case  376: {
      if ("layout/subscribe_user_item_0".equals(tag)) {
        return new SubUserItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for subscribe_user_item is invalid. Received: " + tag);
    }
    case  377: {
      if ("layout/tip_dialog_layout_0".equals(tag)) {
        return new DialogConfirmBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for tip_dialog_layout is invalid. Received: " + tag);
    }
    case  378: {
      if ("layout/tip_network_type_dialog_0".equals(tag)) {
        return new DialogButtonsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for tip_network_type_dialog is invalid. Received: " + tag);
    }
    case  379: {
      if ("layout/toast_image_layout_0".equals(tag)) {
        return new MessageItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for toast_image_layout is invalid. Received: " + tag);
    }
    case  380: {
      if ("layout/toast_text_layout_0".equals(tag)) {
        return new MessageTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for toast_text_layout is invalid. Received: " + tag);
    }
    case  381: {
      if ("layout/topic_category_item_layout_0".equals(tag)) {
        return new TopicCategoryBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_category_item_layout is invalid. Received: " + tag);
    }
    case  382: {
      if ("layout/topic_detail_live_item_0".equals(tag)) {
        return new TopicLiveTimeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_detail_live_item is invalid. Received: " + tag);
    }
    case  383: {
      if ("layout/topic_detail_live_layout_0".equals(tag)) {
        return new TopicDetailLiveBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_detail_live_layout is invalid. Received: " + tag);
    }
    case  384: {
      if ("layout/topic_list_detail_layout_0".equals(tag)) {
        return new TopicDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_list_detail_layout is invalid. Received: " + tag);
    }
    case  385: {
      if ("layout/topic_list_header_layout_0".equals(tag)) {
        return new TopicItemBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for topic_list_header_layout is invalid. Received: " + tag);
    }
    case  386: {
      if ("layout/topic_sub_item_layout_0".equals(tag)) {
        return new TopicSubItemLayoutBindingImpl(component, view);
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
        return new UserAccountAssociationItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_association_item is invalid. Received: " + tag);
    }
    case  389: {
      if ("layout/user_creator_account_association_layout_0".equals(tag)) {
        return new AccountAssociationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_association_layout is invalid. Received: " + tag);
    }
    case  390: {
      if ("layout/user_creator_account_dialog_0".equals(tag)) {
        return new KnowledgeStatsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_account_dialog is invalid. Received: " + tag);
    }
    case  391: {
      if ("layout/user_creator_association_baidu_toutiao_0".equals(tag)) {
        return new AssociationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_association_baidu_toutiao is invalid. Received: " + tag);
    }
    case  392: {
      if ("layout/user_creator_association_wx_0".equals(tag)) {
        return new AssociationWxBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for user_creator_association_wx is invalid. Received: " + tag);
    }
    case  393: {
      if ("layout/user_creator_association_wx_empower_0".equals(tag)) {
        return new AssociationWXEmpowerBinding(component, view);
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
        return new PraiseNameItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for zan_tip_dialog is invalid. Received: " + tag);
    }
    case  402: {
      if ("layout/message_main_0".equals(tag)) {
        return new com.obtavel.android.databinding.MessageMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for message_main is invalid. Received: " + tag);
    }
    case  1701: {
      if ("layout/edit_subject_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.EditSubjectLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_subject_layout is invalid. Received: " + tag);
    }
    case  1721: {
      if ("layout/edit_content_goods_detail_v5_0".equals(tag)) {
        return new com.obtavel.android.databinding.GoodsDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_content_goods_detail_v5 is invalid. Received: " + tag);
    }
    case  1722: {
      if ("layout/ask_content_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.DiscussBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for ask_content_layout is invalid. Received: " + tag);
    }
    case  1723: {
      if ("layout/item_test_run_text_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemTestRunTextLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_test_run_text_layout is invalid. Received: " + tag);
    }
    case  1724: {
      if ("layout/item_test_run_image_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemTestRunImageLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_test_run_image_layout is invalid. Received: " + tag);
    }
    case  1725: {
      if ("layout/ask_answer_content_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.AskAnswerContentLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for ask_answer_content_layout is invalid. Received: " + tag);
    }
    case  1726: {
      if ("layout/edit_content_goods_detail_v7_0".equals(tag)) {
        return new com.obtavel.android.databinding.EditContentGoodsDetailV7Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_content_goods_detail_v7 is invalid. Received: " + tag);
    }
    case  1727: {
      if ("layout/product_price_info_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ProductPriceInfoLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for product_price_info_layout is invalid. Received: " + tag);
    }
    case  1728: {
      if ("layout/post_discuss_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.PostDiscussBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for post_discuss_layout is invalid. Received: " + tag);
    }
    case  1901: {
      if ("layout/game_main_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.GameMainListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for game_main_list_layout is invalid. Received: " + tag);
    }
    case  1902: {
      if ("layout/quick_filter_item_0".equals(tag)) {
        return new com.obtavel.android.databinding.QuickFilterItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for quick_filter_item is invalid. Received: " + tag);
    }
    case  1801: {
      if ("layout/activity_feedback_problem_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityFeedbackProblemListLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_feedback_problem_list_layout is invalid. Received: " + tag);
    }
    case  1802: {
      if ("layout/activity_report_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityReportLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_report_layout is invalid. Received: " + tag);
    }
    case  1851: {
      if ("layout/router_book_0".equals(tag)) {
        return new com.obtavel.android.databinding.RouterBookBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for router_book is invalid. Received: " + tag);
    }
    case  1301: {
      if ("layout/activity_equip_space_0".equals(tag)) {
        return new com.obtavel.android.databinding.EquipSpaceListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_equip_space is invalid. Received: " + tag);
    }
    case  1391: {
      if ("layout/activity_equip_order_search_result_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityEquipOrderSearchResultBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_equip_order_search_result is invalid. Received: " + tag);
    }
    case  1392: {
      if ("layout/activity_square_main_view_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityEquipMainBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_square_main_view is invalid. Received: " + tag);
    }
    case  1393: {
      if ("layout/item_product_search_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemProductSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_product_search_layout is invalid. Received: " + tag);
    }
    case  1394: {
      if ("layout/fragment_equip_search_use_list_0".equals(tag)) {
        return new com.obtavel.android.databinding.FragmentEquipSearchUseListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_equip_search_use_list is invalid. Received: " + tag);
    }
    case  1395: {
      if ("layout/activity_equip_use_search_view_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityEquipUseSearchViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_equip_use_search_view is invalid. Received: " + tag);
    }
    case  1396: {
      if ("layout/item_equip_lianxiangci_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemEquipLianxiangciLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_equip_lianxiangci_layout is invalid. Received: " + tag);
    }
    case  1401: {
      if ("layout/item_search_history_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchHistoryLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_history_layout is invalid. Received: " + tag);
    }
    case  1402: {
      if ("layout/item_search_hot_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchHotLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_hot_layout is invalid. Received: " + tag);
    }
    case  1403: {
      if ("layout/item_search_rank_layout_topic_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchRankLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_rank_layout_topic is invalid. Received: " + tag);
    }
    case  1404: {
      if ("layout/item_search_visit_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchVisitLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_visit_layout is invalid. Received: " + tag);
    }
    case  1405: {
      if ("layout/item_search_recommend_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchRecommendLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_recommend_layout is invalid. Received: " + tag);
    }
    case  1406: {
      if ("layout/item_content_search_hot_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemContentSearchHotBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_content_search_hot is invalid. Received: " + tag);
    }
    case  1407: {
      if ("layout/associate_search_item_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemAssocSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for associate_search_item is invalid. Received: " + tag);
    }
    case  1408: {
      if ("layout/item_search_recommend_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchRecommendListLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_recommend_list_layout is invalid. Received: " + tag);
    }
    case  1409: {
      if ("layout/item_search_visit_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchVisitListLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_visit_list_layout is invalid. Received: " + tag);
    }
    case  1410: {
      if ("layout/item_search_rank_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchRankLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_rank_layout is invalid. Received: " + tag);
    }
    case  1411: {
      if ("layout/search_hot_item_v2_0".equals(tag)) {
        return new com.obtavel.android.databinding.SearchHotItemV2Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for search_hot_item_v2 is invalid. Received: " + tag);
    }
    case  1412: {
      if ("layout/item_search_history_layout_new_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSearchHistoryLayoutNewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_history_layout_new is invalid. Received: " + tag);
    }
    case  1413: {
      if ("layout/item_equip_search_hot_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemEquipSearchHotBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_equip_search_hot is invalid. Received: " + tag);
    }
    case  1414: {
      if ("layout/item_equip_search_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemEquipSearchLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_equip_search_layout is invalid. Received: " + tag);
    }
    case  1415: {
      if ("layout/activity_ask_search_result_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityAskSearchResultBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_ask_search_result is invalid. Received: " + tag);
    }
    case  1416: {
      if ("layout/fragment_ask_search_0".equals(tag)) {
        return new com.obtavel.android.databinding.FragmentAskSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_ask_search is invalid. Received: " + tag);
    }
    case  1417: {
      if ("layout/help_choose_other_answer_0".equals(tag)) {
        return new com.obtavel.android.databinding.HelpChooseOtherAnswerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for help_choose_other_answer is invalid. Received: " + tag);
    }
    case  1302: {
      if ("layout/activity_equip_select_theme_0".equals(tag)) {
        return new com.obtavel.android.databinding.EquipThemeChoiceBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_equip_select_theme is invalid. Received: " + tag);
    }
    case  1303: {
      if ("layout/activity_user_sign_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityUserSignLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_user_sign_layout is invalid. Received: " + tag);
    }
    case  1304: {
      if ("layout/item_sign_calendar_day_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemSignCalendarDayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_sign_calendar_day is invalid. Received: " + tag);
    }
    case  1305: {
      if ("layout/day_task_item_0".equals(tag)) {
        return new com.obtavel.android.databinding.DayTaskItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for day_task_item is invalid. Received: " + tag);
    }
    case  1306: {
      if ("layout/include_list_empty_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.IncludeListEmptyLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_list_empty_layout is invalid. Received: " + tag);
    }
    case  1307: {
      if ("layout/activity_comment_publish_0".equals(tag)) {
        return new com.obtavel.android.databinding.CommentPublishBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_comment_publish is invalid. Received: " + tag);
    }
    case  1308: {
      if ("layout/comment_score_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.CommentScoreLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for comment_score_layout is invalid. Received: " + tag);
    }
    case  1309: {
      if ("layout/activity_comment_append_publish_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityCommentAppendPublishBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_comment_append_publish is invalid. Received: " + tag);
    }
    case  1310: {
      if ("layout/price_tips_0".equals(tag)) {
        return new com.obtavel.android.databinding.PriceTipsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for price_tips is invalid. Received: " + tag);
    }
    case  1201: {
      if ("layout/pk_main_activity_0".equals(tag)) {
        return new com.obtavel.android.databinding.PkMainActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for pk_main_activity is invalid. Received: " + tag);
    }
    case  1202: {
      if ("layout/pk_header_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.PkHeaderLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for pk_header_layout is invalid. Received: " + tag);
    }
    case  1751: {
      if ("layout/activity_product_pk_search_0".equals(tag)) {
        return new com.obtavel.android.databinding.ProductPkSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_product_pk_search is invalid. Received: " + tag);
    }
    case  1951: {
      if ("layout/activity_template_list_page_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityTemplateListPageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_template_list_page is invalid. Received: " + tag);
    }
    case  1952: {
      if ("layout/template_list_title_bar_0".equals(tag)) {
        return new com.obtavel.android.databinding.TemplateListTitleBarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for template_list_title_bar is invalid. Received: " + tag);
    }
    case  1953: {
      if ("layout/item_model_card_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemModelCardLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_model_card_layout is invalid. Received: " + tag);
    }
    case  1954: {
      if ("layout/play_phone_head_view_0".equals(tag)) {
        return new com.obtavel.android.databinding.PlayPhoneHeadViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for play_phone_head_view is invalid. Received: " + tag);
    }
    case  1601: {
      if ("layout/activity_alipay_add_view_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityAlipayAddViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_alipay_add_view is invalid. Received: " + tag);
    }
    case  1651: {
      if ("layout/activity_wallet_home_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityWalletHomeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_wallet_home is invalid. Received: " + tag);
    }
    case  1652: {
      if ("layout/fragment_wallet_income_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.FragmentWalletIncomeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_wallet_income_layout is invalid. Received: " + tag);
    }
    case  1653: {
      if ("layout/item_wallet_income_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemWalletIncomeListLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_wallet_income_list_layout is invalid. Received: " + tag);
    }
    case  1654: {
      if ("layout/item_wallet_withdrawal_list_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemWalletWithdrawalListLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_wallet_withdrawal_list_layout is invalid. Received: " + tag);
    }
    case  1655: {
      if ("layout/wallet_auth_0".equals(tag)) {
        return new com.obtavel.android.databinding.WalletAuthBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for wallet_auth is invalid. Received: " + tag);
    }
    case  1656: {
      if ("layout/activity_simple_web_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivitySimpleWebBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_simple_web is invalid. Received: " + tag);
    }
    case  1657: {
      if ("layout/wallet_withdrawal_activity_0".equals(tag)) {
        return new com.obtavel.android.databinding.WalletWithdrawalActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for wallet_withdrawal_activity is invalid. Received: " + tag);
    }
    case  1658: {
      if ("layout/personal_auth_0".equals(tag)) {
        return new com.obtavel.android.databinding.PersonalAuthBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for personal_auth is invalid. Received: " + tag);
    }
    case  1659: {
      if ("layout/message_active_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActiveMessageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for message_active_layout is invalid. Received: " + tag);
    }
    case  2001: {
      if ("layout/activity_choose_cate_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityChooseCateBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_choose_cate is invalid. Received: " + tag);
    }
    case  1397: {
      if ("layout/activity_all_cate_groy_0".equals(tag)) {
        return new com.obtavel.android.databinding.AllCateGroyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_all_cate_groy is invalid. Received: " + tag);
    }
    case  1363: {
      if ("layout/activity_recommend_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ChooseTopicBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_recommend_layout is invalid. Received: " + tag);
    }
    case  1364: {
      if ("layout/activity_equip_order_create_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityEquipOrderCreateBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_equip_order_create is invalid. Received: " + tag);
    }
    case  1365: {
      if ("layout/item_product_equip_order_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemProductEquipOrderLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_product_equip_order_layout is invalid. Received: " + tag);
    }
    case  1361: {
      if ("layout/equip_diy_0".equals(tag)) {
        return new com.obtavel.android.databinding.EquipDiyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for equip_diy is invalid. Received: " + tag);
    }
    case  1362: {
      if ("layout/include_scene_position_0".equals(tag)) {
        return new com.obtavel.android.databinding.IncludeScenePositionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for include_scene_position is invalid. Received: " + tag);
    }
    case  2002: {
      if ("layout/activity_my_equip_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.MyEquipLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_my_equip_layout is invalid. Received: " + tag);
    }
    case  2003: {
      if ("layout/activity_help_choose_v2_0".equals(tag)) {
        return new com.obtavel.android.databinding.HelpChooseActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_help_choose_v2 is invalid. Received: " + tag);
    }
    case  2004: {
      if ("layout/help_choose_fliter_item_0".equals(tag)) {
        return new com.obtavel.android.databinding.HelpChooseFilterItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for help_choose_fliter_item is invalid. Received: " + tag);
    }
    case  2005: {
      if ("layout/activity_my_answer_0".equals(tag)) {
        return new com.obtavel.android.databinding.MyAnswerActivityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_my_answer is invalid. Received: " + tag);
    }
    case  2006: {
      if ("layout/item_invited_me_question_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemInvitedMeQuestionLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_invited_me_question_layout is invalid. Received: " + tag);
    }
    case  2007: {
      if ("layout/layout_recyclerview_list_footer_end_ask_0".equals(tag)) {
        return new com.obtavel.android.databinding.LoadingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_recyclerview_list_footer_end_ask is invalid. Received: " + tag);
    }
    case  2101: {
      if ("layout/activity_product_calendar_v2_0".equals(tag)) {
        return new com.obtavel.android.databinding.ActivityProductCalendarV2Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_product_calendar_v2 is invalid. Received: " + tag);
    }
    case  2102: {
      if ("layout/fragment_product_calendar_list_layout_v2_0".equals(tag)) {
        return new com.obtavel.android.databinding.FragmentProductCalendarListLayoutV2Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_product_calendar_list_layout_v2 is invalid. Received: " + tag);
    }
    case  2103: {
      if ("layout/layout_product_calendar_list_0".equals(tag)) {
        return new com.obtavel.android.databinding.LayoutProductCalendarListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_product_calendar_list is invalid. Received: " + tag);
    }
    case  2104: {
      if ("layout/layout_calendar_sticky_title_0".equals(tag)) {
        return new com.obtavel.android.databinding.LayoutCalendarStickyTitleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_calendar_sticky_title is invalid. Received: " + tag);
    }
    case  2105: {
      if ("layout/item_calendar_day_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemCalendarDayLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_calendar_day_layout is invalid. Received: " + tag);
    }
    case  2106: {
      if ("layout/item_calendar_day_layout_none_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemCalendarDayLayoutNoneBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_calendar_day_layout_none is invalid. Received: " + tag);
    }
    case  2107: {
      if ("layout/item_calendar_day_title_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemCalendarDayTitleLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_calendar_day_title_layout is invalid. Received: " + tag);
    }
    case  2108: {
      if ("layout/item_product_filter_layout_0".equals(tag)) {
        return new com.obtavel.android.databinding.ItemProductFilterLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_product_filter_layout is invalid. Received: " + tag);
    }
    case  2109: {
      if ("layout/product_list_filter_param_view_v2_0".equals(tag)) {
        return new com.obtavel.android.databinding.ProductListFilterParamViewV2Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for product_list_filter_param_view_v2 is invalid. Received: " + tag);
    }
    case  2110: {
      if ("layout/product_rlv_item_v3_0".equals(tag)) {
        return new com.obtavel.android.databinding.ProductRlvItemV3Binding(component, view);
      }
      throw new IllegalArgumentException("The tag for product_rlv_item_v3 is invalid. Received: " + tag);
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
        // 401 on, and the numbered groups added later (1301 on, 1401 on).
        case 8:
        default: {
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
    Integer tmpVal = LayoutIdLookup.layoutIdsByKey.get(tag);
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
            layoutIdsByKey.put("layout/message_main_0", R.layout.message_main);
            layoutIdsByKey.put("layout/edit_subject_layout_0", R.layout.edit_subject_layout);
            layoutIdsByKey.put("layout/edit_content_goods_detail_v5_0", R.layout.edit_content_goods_detail_v5);
            layoutIdsByKey.put("layout/ask_content_layout_0", R.layout.ask_content_layout);
            layoutIdsByKey.put("layout/item_test_run_text_layout_0", R.layout.item_test_run_text_layout);
            layoutIdsByKey.put("layout/item_test_run_image_layout_0", R.layout.item_test_run_image_layout);
            layoutIdsByKey.put("layout/ask_answer_content_layout_0", R.layout.ask_answer_content_layout);
            layoutIdsByKey.put("layout/edit_content_goods_detail_v7_0", R.layout.edit_content_goods_detail_v7);
            layoutIdsByKey.put("layout/product_price_info_layout_0", R.layout.product_price_info_layout);
            layoutIdsByKey.put("layout/post_discuss_layout_0", R.layout.post_discuss_layout);
            layoutIdsByKey.put("layout/activity_equip_space_0", R.layout.activity_equip_space);
            layoutIdsByKey.put("layout/activity_equip_order_search_result_0", R.layout.activity_equip_order_search_result);
            layoutIdsByKey.put("layout/activity_square_main_view_0", R.layout.activity_square_main_view);
            layoutIdsByKey.put("layout/item_product_search_layout_0", R.layout.item_product_search_layout);
            layoutIdsByKey.put("layout/fragment_equip_search_use_list_0", R.layout.fragment_equip_search_use_list);
            layoutIdsByKey.put("layout/activity_equip_use_search_view_0", R.layout.activity_equip_use_search_view);
            layoutIdsByKey.put("layout/item_equip_lianxiangci_layout_0", R.layout.item_equip_lianxiangci_layout);
            layoutIdsByKey.put("layout/activity_feedback_problem_list_layout_0", R.layout.activity_feedback_problem_list_layout);
            layoutIdsByKey.put("layout/activity_report_layout_0", R.layout.activity_report_layout);
            layoutIdsByKey.put("layout/router_book_0", R.layout.router_book);
            layoutIdsByKey.put("layout/activity_alipay_add_view_0", R.layout.activity_alipay_add_view);
            layoutIdsByKey.put("layout/activity_wallet_home_0", R.layout.activity_wallet_home);
            layoutIdsByKey.put("layout/fragment_wallet_income_layout_0", R.layout.fragment_wallet_income_layout);
            layoutIdsByKey.put("layout/item_wallet_income_list_layout_0", R.layout.item_wallet_income_list_layout);
            layoutIdsByKey.put("layout/item_wallet_withdrawal_list_layout_0", R.layout.item_wallet_withdrawal_list_layout);
            layoutIdsByKey.put("layout/game_main_list_layout_0", R.layout.game_main_list_layout);
            layoutIdsByKey.put("layout/quick_filter_item_0", R.layout.quick_filter_item);
            layoutIdsByKey.put("layout/wallet_auth_0", R.layout.wallet_auth);
            layoutIdsByKey.put("layout/activity_simple_web_0", R.layout.activity_simple_web);
            layoutIdsByKey.put("layout/wallet_withdrawal_activity_0", R.layout.wallet_withdrawal_activity);
            layoutIdsByKey.put("layout/personal_auth_0", R.layout.personal_auth);
            layoutIdsByKey.put("layout/message_active_layout_0", R.layout.message_active_layout);
            layoutIdsByKey.put("layout/activity_choose_cate_0", R.layout.activity_choose_cate);
            layoutIdsByKey.put("layout/activity_my_equip_layout_0", R.layout.activity_my_equip_layout);
            layoutIdsByKey.put("layout/activity_help_choose_v2_0", R.layout.activity_help_choose_v2);
            layoutIdsByKey.put("layout/help_choose_fliter_item_0", R.layout.help_choose_fliter_item);
            layoutIdsByKey.put("layout/activity_my_answer_0", R.layout.activity_my_answer);
            layoutIdsByKey.put("layout/item_invited_me_question_layout_0", R.layout.item_invited_me_question_layout);
            layoutIdsByKey.put("layout/layout_recyclerview_list_footer_end_ask_0", R.layout.layout_recyclerview_list_footer_end_ask);
            layoutIdsByKey.put("layout/equip_diy_0", R.layout.equip_diy);
            layoutIdsByKey.put("layout/include_scene_position_0", R.layout.include_scene_position);
            layoutIdsByKey.put("layout/activity_recommend_layout_0", R.layout.activity_recommend_layout);
            layoutIdsByKey.put("layout/activity_equip_order_create_0", R.layout.activity_equip_order_create);
            layoutIdsByKey.put("layout/item_product_equip_order_layout_0", R.layout.item_product_equip_order_layout);
            layoutIdsByKey.put("layout/activity_product_calendar_v2_0", R.layout.activity_product_calendar_v2);
            layoutIdsByKey.put("layout/fragment_product_calendar_list_layout_v2_0", R.layout.fragment_product_calendar_list_layout_v2);
            layoutIdsByKey.put("layout/layout_product_calendar_list_0", R.layout.layout_product_calendar_list);
            layoutIdsByKey.put("layout/layout_calendar_sticky_title_0", R.layout.layout_calendar_sticky_title);
            layoutIdsByKey.put("layout/item_calendar_day_layout_0", R.layout.item_calendar_day_layout);
            layoutIdsByKey.put("layout/item_calendar_day_layout_none_0", R.layout.item_calendar_day_layout_none);
            layoutIdsByKey.put("layout/item_calendar_day_title_layout_0", R.layout.item_calendar_day_title_layout);
            layoutIdsByKey.put("layout/item_product_filter_layout_0", R.layout.item_product_filter_layout);
            layoutIdsByKey.put("layout/product_list_filter_param_view_v2_0", R.layout.product_list_filter_param_view_v2);
            layoutIdsByKey.put("layout/product_rlv_item_v3_0", R.layout.product_rlv_item_v3);
            layoutIdsByKey.put("layout/item_search_history_layout_0", R.layout.item_search_history_layout);
            layoutIdsByKey.put("layout/item_search_hot_layout_0", R.layout.item_search_hot_layout);
            layoutIdsByKey.put("layout/item_search_rank_layout_topic_0", R.layout.item_search_rank_layout_topic);
            layoutIdsByKey.put("layout/item_search_visit_layout_0", R.layout.item_search_visit_layout);
            layoutIdsByKey.put("layout/item_search_recommend_layout_0", R.layout.item_search_recommend_layout);
            layoutIdsByKey.put("layout/item_content_search_hot_0", R.layout.item_content_search_hot);
            layoutIdsByKey.put("layout/associate_search_item_0", R.layout.associate_search_item);
            layoutIdsByKey.put("layout/item_search_recommend_list_layout_0", R.layout.item_search_recommend_list_layout);
            layoutIdsByKey.put("layout/item_search_visit_list_layout_0", R.layout.item_search_visit_list_layout);
            layoutIdsByKey.put("layout/item_search_rank_layout_0", R.layout.item_search_rank_layout);
            layoutIdsByKey.put("layout/search_hot_item_v2_0", R.layout.search_hot_item_v2);
            layoutIdsByKey.put("layout/item_search_history_layout_new_0", R.layout.item_search_history_layout_new);
            layoutIdsByKey.put("layout/item_equip_search_hot_0", R.layout.item_equip_search_hot);
            layoutIdsByKey.put("layout/item_equip_search_layout_0", R.layout.item_equip_search_layout);
            layoutIdsByKey.put("layout/activity_ask_search_result_0", R.layout.activity_ask_search_result);
            layoutIdsByKey.put("layout/fragment_ask_search_0", R.layout.fragment_ask_search);
            layoutIdsByKey.put("layout/help_choose_other_answer_0", R.layout.help_choose_other_answer);
            layoutIdsByKey.put("layout/activity_equip_select_theme_0", R.layout.activity_equip_select_theme);
            layoutIdsByKey.put("layout/activity_user_sign_layout_0", R.layout.activity_user_sign_layout);
            layoutIdsByKey.put("layout/item_sign_calendar_day_0", R.layout.item_sign_calendar_day);
            layoutIdsByKey.put("layout/day_task_item_0", R.layout.day_task_item);
            layoutIdsByKey.put("layout/include_list_empty_layout_0", R.layout.include_list_empty_layout);
            layoutIdsByKey.put("layout/activity_comment_publish_0", R.layout.activity_comment_publish);
            layoutIdsByKey.put("layout/comment_score_layout_0", R.layout.comment_score_layout);
            layoutIdsByKey.put("layout/activity_comment_append_publish_0", R.layout.activity_comment_append_publish);
            layoutIdsByKey.put("layout/price_tips_0", R.layout.price_tips);
            layoutIdsByKey.put("layout/pk_main_activity_0", R.layout.pk_main_activity);
            layoutIdsByKey.put("layout/activity_product_pk_search_0", R.layout.activity_product_pk_search);
            layoutIdsByKey.put("layout/activity_template_list_page_0", R.layout.activity_template_list_page);
            layoutIdsByKey.put("layout/template_list_title_bar_0", R.layout.template_list_title_bar);
            layoutIdsByKey.put("layout/item_model_card_layout_0", R.layout.item_model_card_layout);
            layoutIdsByKey.put("layout/play_phone_head_view_0", R.layout.play_phone_head_view);
            layoutIdsByKey.put("layout/pk_header_layout_0", R.layout.pk_header_layout);

        }
    }

  /* Maps binding variable ids to their variable names. */
  private static class BindingVariables {
    /**
     * Capacity 77 equals the entry count, ids 0 through 76, so the array never grows. Adding a
     * variable means raising this along with the new put. A lookup of an id outside 0..76 gets
     * null from SparseArray.get.
     */
    static final SparseArray<String> variableNames = new SparseArray<String>(77);

    static {
      // Id 0 is "_all", the id data binding uses to mean every variable changed. It must stay 0.
      variableNames.put(0, "_all");
      // Ids are consecutive and names run in ASCII order, with capitals before lowercase, so
      // "topVm" precedes "topbarVm". Inserting a name shifts every later id, which must still
      // match the ids the layouts use. Ascending keys let each put append without shifting the
      // array.
      variableNames.put(1, "article");
      variableNames.put(2, "articleVm");
      variableNames.put(3, "ask");
      variableNames.put(4, "assemble");
      variableNames.put(5, "bbs");
      variableNames.put(6, "bean");
      variableNames.put(7, "channel");
      variableNames.put(8, "channelVm");
      variableNames.put(9, "classroom");
      variableNames.put(10, "collect");
      variableNames.put(11, "communityModel");
      variableNames.put(12, "dynamic");
      variableNames.put(13, "follow");
      variableNames.put(14, "followVm");
      variableNames.put(15, "goods");
      variableNames.put(16, "goodstuff");
      variableNames.put(17, "goodthing");
      variableNames.put(18, "hold");
      variableNames.put(19, "hotSale");
      variableNames.put(20, "hotSaleBean");
      variableNames.put(21, "hotVM");
      variableNames.put(22, "hpvm");
      variableNames.put(23, "hsVm");
      variableNames.put(24, "item");
      variableNames.put(25, "jdmodel");
      variableNames.put(26, "likeVm");
      variableNames.put(27, "list");
      variableNames.put(28, "listVm");
      variableNames.put(29, "live");
      variableNames.put(30, "lookAroundItem");
      variableNames.put(31, "mainVm");
      variableNames.put(32, "model");
      variableNames.put(33, "model0");
      variableNames.put(34, "model1");
      variableNames.put(35, "model2");
      variableNames.put(36, "model3");
      variableNames.put(37, "newestPageVm");
      variableNames.put(38, "opera");
      variableNames.put(39, "page");
      variableNames.put(40, "picture");
      variableNames.put(41, "pictureBrowse");
      variableNames.put(42, "position");
      variableNames.put(43, "product");
      variableNames.put(44, "qa");
      variableNames.put(45, "recomVm");
      variableNames.put(46, "recommendModel");
      variableNames.put(47, "singleVideo");
      variableNames.put(48, "smallVideoPagerVm");
      variableNames.put(49, "smallVideoTag");
      variableNames.put(50, "smallVideoVm");
      variableNames.put(51, "smallViideo");
      variableNames.put(52, "special");
      variableNames.put(53, "subUserVm");
      variableNames.put(54, "subVm");
      variableNames.put(55, "subscribeViewModel");
      variableNames.put(56, "topData");
      variableNames.put(57, "topVm");
      variableNames.put(58, "topbarVm");
      variableNames.put(59, "topic");
      variableNames.put(60, "topicCate");
      variableNames.put(61, "topicInfo");
      variableNames.put(62, "topicListViewModel");
      variableNames.put(63, "topicRecomm");
      variableNames.put(64, "topicSubData");
      variableNames.put(65, "topicSubVm");
      variableNames.put(66, "topicvm");
      variableNames.put(67, "tryItem");
      variableNames.put(68, "userDataModel");
      variableNames.put(69, "video");
      variableNames.put(70, "videoModel");
      variableNames.put(71, "videoPost");
      variableNames.put(72, "videoVm");
      variableNames.put(73, "vm");
      variableNames.put(74, "vote");
      variableNames.put(75, "web");
      variableNames.put(76, "zan");
    }
  }
}
