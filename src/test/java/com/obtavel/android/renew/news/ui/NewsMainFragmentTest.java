/*
 * Drives the news tab of the main screen end to end. openNewsTab replaces both network paths, the
 * Volley queue and the Retrofit client stored in ApiClient, with stubs that answer by URL
 * substring. It then opens MainActivity through its ARouter route and returns the data binding of
 * the fragment found by NewsMainFragment.TAG. Each test passes a map from URL marker to body and
 * waits with settle until tabs or feed texts appear. dropAnsweringClients must run after each
 * test, because the static fields openNewsTab sets would otherwise carry the stubs into later
 * tests.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.databinding.FragmentNewsMainLayout750Binding;
import com.obtavel.android.renew.news.ui.v750.fragments.RecommendFragment;
import com.obtavel.android.renew.news.ui.v750.fragments.SubcateFragment;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.util.net.ApiClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The 社区 tab of the main screen: its channel tabs, the feed of the chosen channel, the search banner. */
@RunWith(RobolectricTestRunner.class)
public class NewsMainFragmentTest {

    /**
     * A channel list answer with three entries. The tests expect one tab per entry, with the
     * second titled from its name and the third holding a channel page.
     */
    private static final String THREE_CHANNELS = "{\"errcode\":\"0\",\"data\":[{\"id\":\"9991\",\"name\":\"关注\",\"channel\":\"subscribe\"},"
            + "{\"id\":\"9992\",\"name\":\"推荐\",\"channel\":\"recom\"},{\"id\":\"57\",\"name\":\"手机频道\",\"channel\":\"phone\"}]}";

    /**
     * Kept so that dropAnsweringClients can stop the queue's threads.
     */
    private RequestQueue answering;
    private Fragment newsTab;

    @After
    public void dropAnsweringClients() throws Exception {
        // This check is needed because a test can fail before openNewsTab creates the queue,
        // leaving the field null.
        if (answering != null) {
            answering.stop();
        }
        useVolleyQueue(null);
        // These static fields are reached by reflection. openNewsTab set both to the stub
        // Retrofit, and they are nulled here.
        field(ApiClient.class, "gsonClient").set(null, null);
        field(ApiClient.class, "client").set(null, null);
    }

    @Test
    public void theRecommendChannelListsItsFeedInTheTab() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("csg.index.channel.list", THREE_CHANNELS);
        // The data value is itself a JSON string that holds the list, so its inner quotes are
        // escaped twice.
        answers.put("csg.index.recommend.list", "{\"errcode\":\"0\",\"data\":\"{\\\"list\\\":[{\\\"cardType\\\":1,\\\"contentId\\\":1001,"
                + "\\\"contentTitle\\\":\\\"新款手机评测\\\",\\\"nickName\\\":\\\"作者1\\\",\\\"contentStyle\\\":1}]}\"}");
        FragmentNewsMainLayout750Binding news = openNewsTab(answers);

        // Waits until the pager shows the feed text before the tabs and the page are checked.
        settle(() -> texts(news.contentPager).contains("新款手机评测"));
        assertEquals(3, news.tabLayout.getTabCount());
        assertEquals("推荐", news.tabLayout.getTitleView(1).getText().toString());
        Fragment page = null;
        // The loop keeps the last RecommendFragment among the tab's child fragments. If there is
        // none, page stays null and the next assertion throws.
        for (Fragment child : newsTab.getChildFragmentManager().getFragments()) {
            page = child instanceof RecommendFragment ? child : page;
        }
        // The page's view must sit directly in the content pager, showing that it is the pager's
        // page and not a detached fragment.
        assertEquals(news.contentPager, page.getView().getParent());
        assertTrue(texts(page.getView()).contains("新款手机评测"));
    }

    @Test
    public void aChannelListsItsArticlesOnItsPage() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("csg.index.channel.list", THREE_CHANNELS);
        answers.put("DocList/List/V1", "{\"data\":{\"pageCount\":1,\"list\":["
                + "{\"type\":\"0\",\"id\":\"5001\",\"stitle\":\"频道文章甲：手机新品\",\"author\":\"频道作者甲\",\"sdate\":\"2026-12-14\"},"
                + "{\"type\":\"0\",\"id\":\"5002\",\"stitle\":\"频道文章乙：续航实测\",\"author\":\"频道作者乙\",\"sdate\":\"2026-12-13\"}]}}");
        FragmentNewsMainLayout750Binding news = openNewsTab(answers);
        settle(() -> news.tabLayout.getTabCount() == 3);

        // Index 2 is the third channel in THREE_CHANNELS. Its article list comes from the DocList
        // answer.
        news.contentPager.setCurrentItem(2);
        // channelPage falls back to the whole tab view until a SubcateFragment has a view, so the
        // wait condition can be read before the page exists.
        settle(() -> texts(channelPage()).contains("频道文章乙：续航实测"));
        assertEquals(2, news.contentPager.getCurrentItem());
        assertTrue(texts(channelPage()).containsAll(List.of("频道文章甲：手机新品", "频道文章乙：续航实测")));
    }

    /** The view of the channel page (a SubcateFragment) that the tab holds; the tab itself until it is built. */
    private View channelPage() {
        for (Fragment child : newsTab.getChildFragmentManager().getFragments()) {
            if (child instanceof SubcateFragment && child.getView() != null) {
                return child.getView();
            }
        }
        return newsTab.getView();
    }

    @Test
    public void withTheChannelListUnansweredTheDefaultChannelsShow() throws Exception {
        // An empty map makes every request answer 404, so the channel list never arrives.
        FragmentNewsMainLayout750Binding news = openNewsTab(new HashMap<>());

        settle(() -> news.tabLayout.getTabCount() > 0);
        // Without a channel answer the tab holds two tabs, and index 1 is the page selected first.
        assertEquals(2, news.tabLayout.getTabCount());
        assertEquals("关注", news.tabLayout.getTitleView(0).getText().toString());
        assertEquals("推荐", news.tabLayout.getTitleView(1).getText().toString());
        assertEquals(1, news.contentPager.getCurrentItem());
    }

    @Test
    public void tappingTheHotWordBannerOpensTheSearchWithIt() throws Exception {
        FragmentNewsMainLayout750Binding news = openNewsTab(new HashMap<>());
        // Waits until the banner has child views, that is, until its words have been put in.
        settle(() -> news.topBar.textBanner.getChildCount() > 0);

        news.topBar.textBanner.performClick();
        // The root's context is the MainActivity, whose shadow records the search intent.
        Activity main = (Activity) news.getRoot().getContext();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("潮科技 趣生活", search.getStringExtra(SearchMainActivity.KEY_DEFAULT_KEYWORD));
        // Opening the search screen with the recorded intent checks that the keyword arrives as
        // the hint of the search field.
        SearchMainActivity screen = Robolectric.buildActivity(SearchMainActivity.class, search).setup().get();
        assertEquals("潮科技 趣生活", ((TextView) screen.findViewById(com.obtavel.android.R.id.auto_tv_search_content)).getHint().toString());
    }

    /**
     * Opens the main screen by its route, as the program does, with its requests (Volley's queue and the
     * Retrofit client) answered by the first URL part that they hold, others 404.
     */
    private FragmentNewsMainLayout750Binding openNewsTab(Map<String, String> answers) throws Exception {
        // Each call builds a new queue, and the answering field keeps it for dropAnsweringClients.
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                String body = answer(answers, request.getUrl());
                // Unanswered URLs get 404 with an empty JSON object, so parsers receive valid JSON
                // rather than an empty body.
                return new HttpResponse(body == null ? 404 : 200, Collections.emptyList(),
                        (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.start();
        useVolleyQueue(answering);
        // This interceptor never calls proceed, so no Retrofit request leaves the process. It
        // builds each response itself from the same answer map.
        OkHttpClient answeringClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            String body = answer(answers, chain.request().url().toString());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(body == null ? 404 : 200).message("")
                    .body(ResponseBody.create(body == null ? "{}" : body, MediaType.get("application/json"))).build();
        }).build();
        // Retrofit's newBuilder copies the existing Gson client, keeping its base URL and
        // converters, and only the HTTP client is swapped.
        Retrofit retrofit = ApiClient.getGsonClient().newBuilder().client(answeringClient).build();
        field(ApiClient.class, "gsonClient").set(null, retrofit);
        field(ApiClient.class, "client").set(null, retrofit);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter starts MainActivity from the plain activity, and its shadow holds the started
        // intent. Robolectric then builds the activity from that intent, so the screen gets
        // exactly what the route produces.
        ARouter.getInstance().build("/main/view").navigation(from);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs the pending main-looper tasks so that fragment transactions commit before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        newsTab = main.getSupportFragmentManager().findFragmentByTag(NewsMainFragment.TAG);
        assertNotNull(newsTab);
        // DataBindingUtil.getBinding returns the binding tied to a root inflated through data
        // binding, or null otherwise.
        return DataBindingUtil.getBinding(newsTab.getView());
    }

    private static String answer(Map<String, String> answers, String url) {
        // The first key contained in the URL wins. If two keys match one URL, which one answers
        // depends on HashMap iteration order.
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            if (url.contains(answer.getKey())) {
                return answer.getValue();
            }
        }
        return null;
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds private fields of this class only, not inherited ones. Because
        // the fields are static, set is then called with a null target.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
