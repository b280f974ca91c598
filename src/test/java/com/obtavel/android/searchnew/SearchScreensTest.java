/*
 * Covers the content and product search screens, the search result page and the topic rank card
 * adapter. Each screen test opens an activity with the extras its launcher passes. It then sets
 * view-model LiveData directly instead of waiting on the network and reads the bound text after
 * forcing a layout. The helpers repeat the measure-then-layout step because RecyclerView rows
 * exist only once laid out. The rank adapter test creates and binds holders by hand, with no
 * RecyclerView around them.
 */
package com.obtavel.android.searchnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.db.bean.SearchHistoryBean;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.search.view.SearchResultFragment;
import com.obtavel.android.searchnew.bean.SearchKeyBean;
import com.obtavel.android.searchnew.ui.ContentSearchActivity;
import com.obtavel.android.searchnew.ui.ContentRankGroup;
import com.obtavel.android.searchnew.ui.ContentRankInfo;
import com.obtavel.android.searchnew.ui.ContentSearchResult;
import com.obtavel.android.searchnew.ui.GuessContent;
import com.obtavel.android.searchnew.ui.GuessWord;
import com.obtavel.android.searchnew.ui.ProductSearchActivityV2;
import com.obtavel.android.searchnew.ui.ProductSearchListData;
import com.obtavel.android.searchnew.ui.RankGroup;
import com.obtavel.android.searchnew.ui.SearchContentTopicRankAdapter;
import com.obtavel.android.databinding.SearchTopicRankItemBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import android.widget.FrameLayout;
import com.obtavel.android.searchnew.ui.SearchResultActivity;
import com.obtavel.android.searchnew.ui.SuggestContentWordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import searchroute.SearchIntentKeys;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /** Opens a search page with the extras that SearchContentProtocol hands "/search/content". */
    private static <T extends android.app.Activity> T open(Class<T> page, String keyword) {
        // Only the class and the keyword vary; the source page is the same for every screen opened
        // this way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("searchKey", keyword)
                .putExtra("sourcePage", "首页");
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // Runs the work posted during setup, so the screen's first state is in place before the
        // test reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A list as the answer's JSON parser gives it. */
    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list that cannot grow
        // or shrink.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String textOf(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // findViewByPosition returns null for a row that was not laid out, so a row below the
        // 5000-pixel height fails here with a NullPointerException.
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void contentSearchShowsTheKeywordAndTheSectionsOfItsHomePage() {
        ContentSearchActivity page = open(ContentSearchActivity.class, "手机");
        assertEquals("手机", page.binding.searchEdit.binding.etSearch.getText().toString());

        // The history entry and the guess word fill the two home rows. The last two parts are
        // null, and the page is expected to show without them.
        page.viewModel.getContentSearchListResult().setValue(new ContentSearchResult("",
                list(new SearchHistoryBean("相机")),
                list(new GuessContent("", "", "折叠屏")), null, null));

        // Delivering the result must hide the loading view.
        assertEquals(View.GONE, page.binding.deviceLoading.getVisibility());
        RecyclerView home = page.binding.filterManuText;
        assertEquals(2, home.getAdapter().getItemCount());
        // The guess words sit in a nested list inside row 1, which findHot reaches.
        assertEquals("折叠屏", textOf((RecyclerView) findHot(home), 0, R.id.tv_hot_title));
    }

    /**
     * Row 1 of the home list has to be laid out before findViewByPosition returns it, hence the
     * layout pass before the lookup.
     */
    private static View findHot(RecyclerView home) {
        home.measure(0, 0);
        home.layout(0, 0, 1080, 5000);
        return home.getLayoutManager().findViewByPosition(1).findViewById(R.id.hot_list);
    }

    @Test
    public void typingShowsTheSuggestionsWithTheMoreRowUnderTheLast() {
        ContentSearchActivity page = open(ContentSearchActivity.class, "");
        page.binding.searchEdit.binding.etSearch.setText("华为");
        // Typing alone makes the suggestion list visible, before any suggestion has arrived.
        assertEquals(View.VISIBLE, page.binding.filterManuTextImage.getVisibility());

        SuggestContentWordInfo word = new SuggestContentWordInfo("华为", "Mate", "华为", null, "", "",
                new ArrayList<>());
        // The null entry is dropped, so the two entries give one row: the count below is 1, not 2.
        page.viewModel.getContentSuggestResult().setValue(Arrays.asList(word, null));

        RecyclerView suggestions = page.binding.filterManuTextImage;
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("华为", textOf(suggestions, 0, R.id.tv_more_key));

        // Clearing the text hides the list and empties its adapter, so old suggestions do not show
        // on the next typing.
        page.binding.searchEdit.binding.etSearch.setText("");
        assertEquals(View.GONE, page.binding.filterManuTextImage.getVisibility());
        assertEquals(0, suggestions.getAdapter().getItemCount());
    }

    @Test
    public void searchingNothingWithNoDefaultWordClosesTheContentSearch() {
        ContentSearchActivity page = open(ContentSearchActivity.class, "");
        // A blank text with an empty default word leaves nothing to search, so the page must
        // close.
        page.onSearch(page.binding.searchEdit.binding.etSearch, " ", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void productSearchListsHistoryHotWordsAndRankings() {
        ProductSearchActivityV2 page = open(ProductSearchActivityV2.class, "");
        // The rank group's item list is empty; only the group title is checked.
        RankGroup rank = new RankGroup("1", "手机热销榜", "", new ArrayList<>());
        page.viewModel.getProductSearchListResult().setValue(new ProductSearchListData(
                list(new SearchHistoryBean("iPhone")),
                list(new GuessWord(0, "平板")),
                list(rank)));

        RecyclerView home = page.binding.filterManuText;
        // Three rows, one for each non-empty part: history, hot words and rankings.
        assertEquals(3, home.getAdapter().getItemCount());
        home.measure(0, 0);
        home.layout(0, 0, 1080, 5000);
        RecyclerView ranks = home.getLayoutManager().findViewByPosition(2).findViewById(R.id.rank_list);
        assertEquals("手机热销榜", textOf(ranks, 0, R.id.title_view));
    }

    /** Opens the result page with the "bundle" that SearchIntentKeys.start hands it. */
    private static SearchResultActivity openResultPage() {
        Bundle extras = new Bundle();
        extras.putInt(SearchIntentKeys.FROM_TYPE, 2);
        extras.putString("sourcePage", "产品搜索首页");
        // The keyword travels inside a SearchKeyBean under SEARCH_KEY, and the whole bundle goes
        // in the "bundle" extra.
        extras.putParcelable(SearchIntentKeys.SEARCH_KEY, new SearchKeyBean("小米", "", "", SearchKeyBean.TYPE_ADD));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("bundle", extras);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultPageShowsTheSearchedKeywordOnTheSearchResultPage() {
        SearchResultActivity page = openResultPage();

        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.search_result_layout);
        assertTrue(shown instanceof SearchResultFragment);
        assertNotNull(shown.getArguments());
        // The page must pass the bean's keyword and the source page on to its fragment as the
        // keyWord and sourcePage arguments.
        assertEquals("小米", shown.getArguments().getString("keyWord"));
        assertEquals("产品搜索首页", shown.getArguments().getString("sourcePage"));
    }

    @Test
    public void resultPageWhileItLoadsShowsTheLoadingWordOnItsStatusView() {
        SearchResultActivity page = openResultPage();
        // The looper is run with no answer given to the page, so it must still be in its loading
        // state.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(), ScreenLook.findings(page.getWindow().getDecorView()));
        View loading = page.findViewById(R.id.loading_layout);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // A positive height checks that the loading view is really laid out, not only marked
        // visible.
        assertTrue(loading.getHeight() > 0);
    }

    @Test
    public void rankCardsSpaceOnlyTheFirstAndLastAndNumberTheirRowsFromOne() {
        // The same info object is listed twice, so the first group has two rows.
        ContentRankInfo info = new ContentRankInfo("", "评测", 3, "3", 5, "5", "");
        SearchContentTopicRankAdapter adapter = new SearchContentTopicRankAdapter();
        adapter.setData(Arrays.asList(new ContentRankGroup("A", Arrays.asList(info, info), ""),
                new ContentRankGroup("B", new ArrayList<>(), ""), new ContentRankGroup("C", new ArrayList<>(), "")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Header and footer visibility for each card: only the first card shows a header and only
        // the last shows a footer, so the middle card B shows neither.
        int[][] expected = {{View.VISIBLE, View.GONE}, {View.GONE, View.GONE}, {View.GONE, View.VISIBLE}};
        for (int i = 0; i < 3; i++) {
            // Each position gets a fresh holder created under a plain FrameLayout parent.
            BindingViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            // Runs any work posted by the bind before the visibilities are read.
            ShadowLooper.idleMainLooper();
            SearchTopicRankItemBinding card = (SearchTopicRankItemBinding) holder.getBinding();
            assertEquals(expected[i][0], card.headerView.getVisibility());
            assertEquals(expected[i][1], card.footerView.getVisibility());
            if (i == 0) {
                assertEquals(2, card.itemContainer.getChildCount());
                // The second row's index reads "2", so rows are numbered from one, not zero.
                assertEquals("2", ((TextView) card.itemContainer.getChildAt(1).findViewById(R.id.tv_index)).getText().toString());
            } else {
                assertEquals(0, card.itemContainer.getChildCount());
            }
        }
    }
}
