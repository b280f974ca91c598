/*
 * Feeds ProductListPresenter an HTML body through onSuccess and checks that a reply that is not
 * JSON turns the view's loading state off and its error state on.
 */
package com.obtavel.android.checkprice.presenter2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtavel.android.listener.FilterListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListPresenterMendTest {

    /**
     * Records only the loading and error states; the filter callbacks do nothing because the test
     * reads no filter output.
     */
    static class View implements FilterListView {
        boolean loading;
        boolean error;

        public void showLoading() { loading = true; }
        public void hideLoading() { loading = false; }
        public void showError() { error = true; }
        public void showFilterTitle(String title) { }
        public void showFilterCount(int count) { }
        public void showFilterItems(ArrayList items) { }
    }

    @Test
    public void aReplyThatIsNotJsonShowsTheErrorState() {
        View view = new View();
        // Loading starts on, so a false value afterwards shows that hideLoading ran.
        view.loading = true;
        new ProductListPresenter(view).onSuccess("<html>busy</html>");
        assertFalse(view.loading);
        assertTrue(view.error);
    }
}
