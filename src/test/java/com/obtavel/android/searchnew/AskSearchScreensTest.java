/*
 * Drives the question-search screens. The tests cover routing by ARouter path to
 * AskSearchActivity, filling its home list from view-model data, opening results with a keyword,
 * and paging the answers. Tests that open the results start a LoopbackServer answering a non-JSON
 * body, so requests bring no usable data. They then push data straight into the view models'
 * LiveData and read the bound rows after forcing layout. The paging test replaces the view model's
 * request object by reflection to record which page each load asks for.
 */
package com.obtavel.android.searchnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.db.bean.SearchHistoryBean;
import com.obtavel.android.helpchoose.bean.GoodAnswerBean;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.searchnew.bean.WendaGuessInfo;
import com.obtavel.android.searchnew.ui.AskSearchActivity;
import com.obtavel.android.searchnew.ui.AskSearchFragment;
import com.obtavel.android.searchnew.ui.AskSearchResultActivity;
import com.obtavel.android.searchnew.ui.EquipRecommendWord;
import com.obtavel.android.searchnew.ui.EquipSearchListData;
import com.obtavel.android.searchnew.ui.SearchApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskSearchScreensTest {

    /**
     * A RecyclerView creates no rows until it is measured and laid out. The fixed 1080 by 5000 box
     * gives room for the rows the tests then fetch, since findViewByPosition returns null for a
     * row that was not laid out.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
    }

    @Test
    public void theQuestionSearchRouteShowsTheKeywordItsHistoryAndGuessWords() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", "相机");
        // Under Robolectric the started intent is recorded, so the next line reads it back to
        // confirm the path maps to AskSearchActivity.
        ARouter.getInstance().build("/wenda/result").with(bundle).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AskSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent carries the bundle, so the new page must show the searchKey value in
        // its edit box.
        AskSearchActivity page = Robolectric.buildActivity(AskSearchActivity.class, intent).setup().get();
        assertEquals("相机", page.binding.searchEdit.binding.etSearch.getText().toString());

        // Setting the LiveData directly skips the network. The history entry and the guess word
        // give the two rows counted below.
        page.viewModel.getWendaSearchListResult().setValue(new EquipSearchListData(
                new ArrayList<>(Collections.singletonList(new SearchHistoryBean("镜头"))),
                new ArrayList<>(Collections.singletonList(new EquipRecommendWord("", "微单推荐")))));
        RecyclerView home = page.binding.filterManuText;
        layOut(home);
        assertEquals(2, home.getAdapter().getItemCount());
        // Row 1 holds the guess words in its own nested list, which needs a separate layout pass
        // before its first row can be read.
        RecyclerView hot = home.getLayoutManager().findViewByPosition(1).findViewById(R.id.hot_list);
        layOut(hot);
        assertEquals("微单推荐", ((TextView) hot.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_hot_title)).getText().toString());
    }

    @Test
    public void searchingAQuestionOpensItsResultsWithTheKeywordAndShowsTheFoundAnswers() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            AskSearchActivity search = Robolectric.buildActivity(AskSearchActivity.class).setup().get();
            // doSearch with a guess word starts the result screen, which must show the same
            // keyword in its key container.
            search.doSearch(new WendaGuessInfo("", "相机"));
            Intent intent = shadowOf(search).getNextStartedActivity();
            assertEquals(AskSearchResultActivity.class.getName(), intent.getComponent().getClassName());

            AskSearchResultActivity result = Robolectric.buildActivity(AskSearchResultActivity.class, intent).setup().get();
            assertEquals("相机", ((TextView) result.binding.searchKeyContainer.getChildAt(0)
                    .findViewById(R.id.keyword_text)).getText().toString());
            AskSearchFragment answers = (AskSearchFragment) result.getSupportFragmentManager()
                    .findFragmentById(R.id.ll_ask_container);
            View status = answers.getView().findViewById(R.id.data_status_view);
            // Polls for up to 100 rounds of 100 ms, about 10 seconds. Each round runs queued
            // main-looper work, so the failed request's callback can hide the status view.
            for (int i = 0; i < 100 && status.getVisibility() != View.GONE; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The search cannot reach the server: the loading view goes and no answer is listed.
            assertEquals(View.GONE, status.getVisibility());
            RecyclerView list = answers.getView().findViewById(R.id.recycler_view);
            // After the failed request the adapter holds exactly one item, and this count is
            // pinned by the test.
            assertEquals(1, list.getAdapter().getItemCount());

            QusitionBean found = new QusitionBean();
            found.setQuestionTitle("相机怎么选");
            found.setAnswerContent("先看传感器");
            GoodAnswerBean page = new GoodAnswerBean();
            page.setList(new ArrayList<>(Collections.singletonList(found)));
            // Pushing a page into getGoodAnswers replaces a successful response, so the first row
            // must then show its title and content.
            answers.getFragViewModel().getGoodAnswers().setValue(page);
            layOut(list);
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("相机怎么选", ((TextView) row.findViewById(R.id.question_title)).getText().toString());
            assertEquals("先看传感器", ((TextView) row.findViewById(R.id.answer_content)).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aLaterPageThatFailsIsAskedForAgainOnTheNextLoadMore() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Opens the result screen directly with the keyWord extra, without going through the
            // search screen.
            Intent intent = new Intent(from, AskSearchResultActivity.class).putExtra("keyWord", new WendaGuessInfo("", "相机"));
            AskSearchResultActivity result = Robolectric.buildActivity(AskSearchResultActivity.class, intent).setup().get();
            AskSearchFragment answers = (AskSearchFragment) result.getSupportFragmentManager()
                    .findFragmentById(R.id.ll_ask_container);
            View status = answers.getView().findViewById(R.id.data_status_view);
            // Waits for the first load to finish failing before the request object is replaced, so
            // that load is not recorded by the proxy.
            AnsweredScreens.settle(() -> status.getVisibility() == View.GONE);

            // Every later page asked for fails, as when the network drops.
            List<Object> pagesAsked = new ArrayList<>();
            // iRequest is private in MVVMViewModel, so it is set by reflection. The proxy
            // implements SearchApi and handles every call on it: it records the second argument,
            // which the final assertion treats as the page number, and returns a failing
            // Observable.
            Field request = MVVMViewModel.class.getDeclaredField("iRequest");
            request.setAccessible(true);
            request.set(answers.getFragViewModel(), Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SearchApi.class},
                    (proxy, method, args) -> {
                        pagesAsked.add(args[1]);
                        return Observable.error(new IOException("offline"));
                    }));
            int[] failures = {0};
            // Counts each value posted to getRequestFailed; observeForever needs no lifecycle
            // owner.
            answers.getFragViewModel().getRequestFailed().observeForever(failed -> failures[0]++);

            QusitionBean found = new QusitionBean();
            found.setQuestionTitle("相机怎么选");
            GoodAnswerBean first = new GoodAnswerBean();
            first.setList(new ArrayList<>(Collections.singletonList(found)));
            // With page 1 in place, the next load more asks for page 2.
            answers.getFragViewModel().getGoodAnswers().setValue(first);
            RefreshLayout refresh = answers.getView().findViewById(R.id.refresh_layout);
            int before = failures[0];
            answers.onLoadMore(refresh);
            // Waits until the first load-more failure is reported, so the second call starts only
            // after it.
            AnsweredScreens.settle(() -> failures[0] > before);
            answers.onLoadMore(refresh);
            // Both calls asked for page 2: a failed page does not move the page counter on, so the
            // next load more asks for it again instead of skipping to page 3.
            assertEquals(Arrays.asList(2, 2), pagesAsked);
        } finally {
            server.shutdown();
        }
    }
}
