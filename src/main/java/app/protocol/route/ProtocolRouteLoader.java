/*
 * Fills the shared route table with a fixed set of 52 string keys, each bound to one class.
 * ProtocolRouter.loadRoutes passes the live map in, and ProtocolControlCenter.findRoute later
 * answers lookups by exact, case-sensitive key. So the strings written here are exactly what a
 * caller must pass to reach these classes. Keys mix dot-separated and slash-separated forms and
 * are stored without the router's "xq:" prefix, so a lookup of "xq:toast" misses unless the caller
 * strips the prefix first.
 */
package app.protocol.route;

import com.obtavel.android.message.PublicTryMessageStrategy;
import com.obtavel.android.message.SystemMessageStrategy;
import com.obtavel.android.personal.personalmain.PersonalEditInfoStrategy;
import com.obtavel.android.util.protocol.AppUpdateProtocol;
import com.obtavel.android.util.protocol.ArticleCommentProtocol;
import com.obtavel.android.util.protocol.ArticleProtocol;
import com.obtavel.android.util.protocol.BbsDetailProtocol;
import com.obtavel.android.util.protocol.CircleTopicDetailProtocol;
import com.obtavel.android.util.protocol.CircleTopicPublishProtocol;
import com.obtavel.android.util.protocol.CircleTopiclistProtocol;
import com.obtavel.android.util.protocol.CompareDetailProtocol;
import com.obtavel.android.util.protocol.CompareEditProtocol;
import com.obtavel.android.util.protocol.ComplainProtocol;
import com.obtavel.android.util.protocol.CopyContentProtocol;
import com.obtavel.android.util.protocol.CuanjiProtocol;
import com.obtavel.android.util.protocol.EditContentProtocol;
import com.obtavel.android.util.protocol.GalleryProtocol;
import com.obtavel.android.util.protocol.LinkProtocol;
import com.obtavel.android.util.protocol.LookAroundPictureDetailProtocol;
import com.obtavel.android.util.protocol.MediaHomeProtocol;
import com.obtavel.android.util.protocol.NewsTopicListProtocol;
import com.obtavel.android.util.protocol.PictureViewerProtocol;
import com.obtavel.android.util.protocol.ProductBrandListProtocol;
import com.obtavel.android.util.protocol.ProductDetailNewProtocol;
import com.obtavel.android.util.protocol.ProductDetailProtocol;
import com.obtavel.android.util.protocol.ProductListProtocol;
import com.obtavel.android.util.protocol.ProductPriceProtocol;
import com.obtavel.android.util.protocol.ProductReviewOldProtocol;
import com.obtavel.android.util.protocol.ProductReviewProtocol;
import com.obtavel.android.util.protocol.PublicTryDetailProtocol;
import com.obtavel.android.util.protocol.ReportProtocol;
import com.obtavel.android.util.protocol.SCCompareDetailProtocol;
import com.obtavel.android.util.protocol.ScCompareAskDetailProtocol;
import com.obtavel.android.util.protocol.ScCompareAskListProtocol;
import com.obtavel.android.util.protocol.ScCompareAskQuestionProtocol;
import com.obtavel.android.util.protocol.ScCompareMoreCompareProtocol;
import com.obtavel.android.util.protocol.SearchProtocol;
import com.obtavel.android.util.protocol.ToastProtocol;
import com.obtavel.android.util.protocol.UserCenterHomeProtocol;
import com.obtavel.android.util.protocol.UserCenterMobilebindProtocol;
import com.obtavel.android.util.protocol.VideoDetailProtocol;
import com.obtavel.android.webviewdetail.strategy.CommentReplyStrategy;
import com.obtavel.android.webviewdetail.strategy.ContentDetailStrategy;
import com.obtavel.android.webviewdetail.strategy.LinkWebUrlStrategy;
import com.obtavel.android.webviewdetail.strategy.LiveDetailStrategy;
import com.obtavel.android.webviewdetail.strategy.MainViewStrategy;
import com.obtavel.android.webviewdetail.strategy.PersonalMainStrategy;
import com.obtavel.android.webviewdetail.strategy.ProductCompareStrategy;
import com.obtavel.android.webviewdetail.strategy.ParameterRecoveryStrategy;
import com.obtavel.android.webviewdetail.strategy.ProductDetailStrategy;
import com.obtavel.android.webviewdetail.strategy.ShopOpenStrategy;
import com.obtavel.android.webviewdetail.strategy.SubjectDetailStrategy;

import java.util.Map;

public class ProtocolRouteLoader implements RouteLoader{

    @Override
    public void load(Map<String, Class> routes) {
        // No key repeats within this method, so the order of puts does not affect the final table.
        // Iterating the ConcurrentHashMap will not follow this listing either.
        routes.put("message.system", SystemMessageStrategy.class);
        routes.put("message.public.try", PublicTryMessageStrategy.class);
        routes.put("personal.edit.info", PersonalEditInfoStrategy.class);
        routes.put("appStore.open", AppUpdateProtocol.class);
        routes.put("article.comment", ArticleCommentProtocol.class);
        // "article" and "article.comment" are separate entries: because lookup is exact,
        // "article.comment" never falls back to the shorter "article" key.
        routes.put("article", ArticleProtocol.class);
        routes.put("bbs.detail", BbsDetailProtocol.class);
        routes.put("circle.topic.detail", CircleTopicDetailProtocol.class);
        routes.put("circle.topic.list", CircleTopiclistProtocol.class);
        routes.put("circle.topic.publish", CircleTopicPublishProtocol.class);
        // Slash keys such as compare/detail are literal strings; a lookup of compare.detail would
        // return null.
        routes.put("compare/detail", CompareDetailProtocol.class);
        routes.put("compare/edit", CompareEditProtocol.class);
        routes.put("complain", ComplainProtocol.class);
        routes.put("copy", CopyContentProtocol.class);
        routes.put("cuanji", CuanjiProtocol.class);
        routes.put("edit.content.detail", EditContentProtocol.class);
        routes.put("gallery", GalleryProtocol.class);
        // "link" is distinct from "link.webUrl" below, and each resolves to its own class.
        routes.put("link", LinkProtocol.class);
        routes.put("lookaround.picture.detail", LookAroundPictureDetailProtocol.class);
        routes.put("media.home", MediaHomeProtocol.class);
        routes.put("news.topic.list", NewsTopicListProtocol.class);
        routes.put("pictureviewer", PictureViewerProtocol.class);
        routes.put("product.newDetail", ProductDetailNewProtocol.class);
        // Three product keys coexist: "product" here, "product.newDetail" above and
        // "product.detail" at the end. Each is bound to a different class, so the caller's exact
        // string decides which one is returned.
        routes.put("product", ProductDetailProtocol.class);
        routes.put("product.list", ProductListProtocol.class);
        routes.put("product.price", ProductPriceProtocol.class);
        // "product/review" and "product.review" differ only in their separator yet resolve to
        // different classes.
        routes.put("product/review", ProductReviewOldProtocol.class);
        routes.put("product.review", ProductReviewProtocol.class);
        routes.put("public.try.detail", PublicTryDetailProtocol.class);
        routes.put("report", ReportProtocol.class);
        // The sc_compare/ keys use camel-case suffixes; since matching is case-sensitive,
        // sc_compare/askdetail would not resolve.
        routes.put("sc_compare/askDetail", ScCompareAskDetailProtocol.class);
        routes.put("sc_compare/askList", ScCompareAskListProtocol.class);
        routes.put("sc_compare/askQuestion", ScCompareAskQuestionProtocol.class);
        routes.put("sc_compare/detail", SCCompareDetailProtocol.class);
        routes.put("sc_compare/moreCompare", ScCompareMoreCompareProtocol.class);
        routes.put("search", SearchProtocol.class);
        routes.put("toast", ToastProtocol.class);
        // The userCenter prefix is case-sensitive as well; usercenter.home would miss.
        routes.put("userCenter.home", UserCenterHomeProtocol.class);
        routes.put("userCenter.mobilebind", UserCenterMobilebindProtocol.class);
        routes.put("video.detail", VideoDetailProtocol.class);

        // These entries share the same map as those above, so a new key here must not reuse any
        // earlier string or it would replace that binding.
        routes.put("comment.reply.detail", CommentReplyStrategy.class);
        routes.put("community.subject.detail", SubjectDetailStrategy.class);
        routes.put("content.detail", ContentDetailStrategy.class);
        routes.put("shop.open", ShopOpenStrategy.class);
        routes.put("link.webUrl", LinkWebUrlStrategy.class);
        routes.put("live.detail", LiveDetailStrategy.class);
        routes.put("main.view", MainViewStrategy.class);
        routes.put("personal.main", PersonalMainStrategy.class);
        routes.put("pk.selectDetail", ProductCompareStrategy.class);
        routes.put("parameter.recovery", ParameterRecoveryStrategy.class);

        // "product.detail" binds ProductDetailStrategy, while the shorter "product" key above
        // binds ProductDetailProtocol.
        routes.put("product.detail", ProductDetailStrategy.class);
        routes.put("product.brandList", ProductBrandListProtocol.class);
    }

}
