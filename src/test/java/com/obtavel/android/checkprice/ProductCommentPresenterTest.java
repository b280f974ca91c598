/*
 * Tests ProductCommentPresenter against hand-written fakes of the contract's model and view, with
 * no activity involved. The Model fake answers comment pages with a fixed string or an
 * IOException, and answers like requests with a fixed JSON reply while recording the request's
 * parameters. The View fake records whatever the presenter tells it. Each case builds a presenter,
 * attaches the fakes, calls loadComments or likeComment, and idles the main looper so results
 * delivered there reach the view before the assertions.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.checkprice.presenter2.ProductCommentPresenter;
import com.obtavel.android.product.contract.ProductCommentContract;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
public class ProductCommentPresenterTest {

    /** Answers every request with the given page or like reply, or with a failure when null. */
    static class Model implements ProductCommentContract.ProductCommentModel2 {
        /**
         * Null makes getCommentEntity fail with an IOException; otherwise the same text is
         * returned for every page and position.
         */
        String page;
        JSONObject likeReply;
        /**
         * The parameters of the latest getLike call, kept for the assertions.
         */
        JSONObject likeParams;

        @Override
        public Flowable<JSONObject> getLike(JSONObject params) {
            likeParams = params;
            // RxJava's Flowable.just rejects null, so likeReply must be set before any like is
            // requested.
            return Flowable.just(likeReply);
        }

        @Override
        public Flowable<String> getCommentEntity(int page, int position) {
            return this.page == null ? Flowable.<String>error(new IOException("offline")) : Flowable.just(this.page);
        }
    }

    /**
     * Starts at page index 1, the first page; the presenter reads it through getPageIndex. The
     * recording fields stay null until the presenter calls the matching method.
     */
    static class View implements ProductCommentContract.ProductCommentView {
        int pageIndex = 1;
        List<ProductCommentItem> shown;
        DataStatusView.Status state;
        LoadingFooter.State footer;
        boolean failed;
        /**
         * Boxed so that null means onLikeResult was never called; assertFalse on a null here would
         * throw instead of failing cleanly.
         */
        Boolean liked;

        public void showComments(List<ProductCommentItem> comments) { shown = comments; }
        public void onLikeResult(boolean isSuccess, int position) { liked = isSuccess; }
        public int getPosition() { return 0; }
        public int getPageIndex() { return pageIndex; }
        public void closeProgressDialog() { }
        public void showProgressDialog() { }
        public void showLoadState(DataStatusView.Status loadState) { state = loadState; }
        public void onRequestFailed() { failed = true; }
        public void onRequestEmpty() { }
        public void onRequestStart() { }
        public void onFooterStateChanged(LoadingFooter.State state) { footer = state; }
    }

    private static void load(Model model, View view) {
        ProductCommentPresenter presenter = new ProductCommentPresenter();
        presenter.attachView(view, model);
        presenter.loadComments();
        // Idling delivers results posted to the main thread to the fake view before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPageShowsItsCommentsOrTheEmptyOrFailureStateAndLaterPagesTheFooter() {
        Model model = new Model();
        View view = new View();
        // One comment as a JSON array; the view must receive it with its id parsed.
        model.page = "[{\"id\":\"7\",\"proId\":\"1234\",\"title\":\"Good phone\"}]";
        load(model, view);
        assertEquals(1, view.shown.size());
        assertEquals("7", view.shown.get(0).getId());

        model.page = "[]";
        view = new View();
        load(model, view);
        // An empty first page shows ASSEMBLE_NO_DATA, while an empty second page sets the footer
        // to TheEnd instead.
        assertEquals(DataStatusView.Status.ASSEMBLE_NO_DATA, view.state);
        view = new View();
        view.pageIndex = 2;
        load(model, view);
        assertEquals(LoadingFooter.State.TheEnd, view.footer);

        model.page = null;
        view = new View();
        load(model, view);
        // A failed first page calls onRequestFailed, but a failed page 3 leaves failed false and
        // reports NetWorkError through the footer.
        assertTrue(view.failed);
        view = new View();
        view.pageIndex = 3;
        load(model, view);
        assertFalse(view.failed);
        assertEquals(LoadingFooter.State.NetWorkError, view.footer);
    }

    @Test
    public void likeTogglesTheCommentAndSucceedsOnlyOnCodeZero() throws Exception {
        Model model = new Model();
        View view = new View();
        ProductCommentPresenter presenter = new ProductCommentPresenter();
        presenter.attachView(view, model);
        ProductCommentItem item = new ProductCommentItem();
        item.setId("7");
        item.setProId("1234");
        // With IsHaoShuo "1" the request's type is good and the long review id goes out as aid;
        // reply code "0" counts as success.
        item.setIsHaoShuo("1");
        item.setLongRevId("99");

        model.likeReply = new JSONObject("{\"code\":\"0\"}");
        presenter.likeComment(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("good", model.likeParams.getString("type"));
        assertEquals("99", model.likeParams.getString("aid"));
        assertTrue(view.liked);

        // With the item already liked and IsHaoShuo "0", the request's type is bad and has no aid
        // key, and reply code "1" is reported as not liked.
        item.setLike(true);
        item.setIsHaoShuo("0");
        model.likeReply = new JSONObject("{\"code\":\"1\"}");
        presenter.likeComment(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bad", model.likeParams.getString("type"));
        assertFalse(model.likeParams.has("aid"));
        assertFalse(view.liked);
    }

    @Test
    public void failedLikeIsReportedAsNotLiked() {
        // getLike fails here; the presenter must still call onLikeResult with false rather than
        // leave liked null.
        Model model = new Model() {
            @Override
            public Flowable<JSONObject> getLike(JSONObject params) {
                return Flowable.error(new IOException("offline"));
            }
        };
        View view = new View();
        ProductCommentPresenter presenter = new ProductCommentPresenter();
        presenter.attachView(view, model);
        ProductCommentItem item = new ProductCommentItem();
        item.setId("7");
        item.setProId("1234");

        presenter.likeComment(item, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.liked);
    }
}
