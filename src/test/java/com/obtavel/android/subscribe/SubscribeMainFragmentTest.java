/*
 * Opens the main screen through its router path and walks to the news tab's follow page, with a
 * local TLS server answering requests with the FOCUS reply or a variant of it. Every test repeats
 * the same steps: build a caller, navigate, build MainActivity from the started Intent, and idle
 * the looper. It then finds the news fragment by tag, waits for its tabs, selects page 0, and
 * waits until the second article's title is shown. The tests go on to check the page's words and
 * findings, the focus request line, or the card's subscribe state after a later reply with no item
 * list. Each finally block destroys the activity and stops the server.
 */
package com.obtavel.android.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.FragmentNewsMainLayout750Binding;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.renew.news.ui.NewsMainFragment;
import com.obtavel.android.renew.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The news tab's 关注 page: its followed topics above the list, a topic card with its articles laid out apart. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeMainFragmentTest {

    /**
     * One followed topic sits under myFollow, and one topic card sits under data. The card's
     * classInfo has class_id 301 and total 12, and its list holds two articles. On screen the
     * total shows as 12条内容, and both stitle values must appear.
     */
    private static final String FOCUS = "{\"data\":{\"num\":\"2\",\"myFollow\":[{\"title\":\"手机话题\",\"tagId\":\"301\",\"type\":0}],"
            + "\"data\":[{\"classInfo\":{\"class_id\":\"301\",\"isOfficial\":\"1\",\"title\":\"手机话题\",\"total\":\"12\"},\"list\":["
            + "{\"type\":\"0\",\"id\":\"6001\",\"stitle\":\"话题文章一：旗舰对比\",\"author\":\"话题作者\",\"comment_num\":\"8\"},"
            + "{\"type\":\"0\",\"id\":\"6002\",\"stitle\":\"话题文章二：影像实测\",\"author\":\"作者二\",\"comment_num\":\"3\"}]}]}}";

    @Test
    public void theFollowPageShowsItsTopicsAndTheTopicCardsArticlesApart() throws Exception {
        // The server is given the API host name, so the app's HTTPS calls to that host are
        // answered locally with FOCUS.
        LoopbackServer answers = LoopbackServer.startAnsweringOverTls(FOCUS, "api.example");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The main screen is reached through the router path rather than built directly, so its
        // Intent carries whatever the router puts in.
        ARouter.getInstance().build("/main/view").navigation(from);
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity());
        try {
            MainActivity main = opened.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The news tab is looked up by NewsMainFragment.TAG in the activity's fragment
            // manager. Its view's data binding then gives access to the tab layout and the pager.
            Fragment newsTab = main.getSupportFragmentManager().findFragmentByTag(NewsMainFragment.TAG);
            FragmentNewsMainLayout750Binding news = DataBindingUtil.getBinding(newsTab.getView());
            // The pager is moved only once the tab layout has tabs, so page 0 exists to be
            // selected.
            settle(() -> news.tabLayout.getTabCount() > 0);
            // Passing false skips the scroll animation, so page 0 becomes current at once.
            news.contentPager.setCurrentItem(0, false);
            // The second article is the last item of the reply, so seeing its title means the
            // whole list has been bound onto the follow page.
            settle(() -> texts(followPage(newsTab)).contains("话题文章二：影像实测"));

            View page = followPage(newsTab);
            // 12条内容 is the card's total of 12 with its suffix. The topic title appears both in the
            // followed row and on the card.
            assertTrue(texts(page).containsAll(List.of("手机话题", "12条内容", "话题文章一：旗舰对比", "话题文章二：影像实测")));
            assertEquals(List.of(), ScreenLook.findings(page));
        } finally {
            // The main screen leaves the event bus, so a later test's screen gets its events alone.
            opened.pause().stop().destroy();
            answers.shutdown();
        }
    }

    @Test
    public void theFollowPageAsksForItsListOverHttps() throws Exception {
        LoopbackServer answers = LoopbackServer.startAnsweringOverTls(FOCUS, "api.example");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/view").navigation(from);
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity());
        try {
            MainActivity main = opened.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment newsTab = main.getSupportFragmentManager().findFragmentByTag(NewsMainFragment.TAG);
            FragmentNewsMainLayout750Binding news = DataBindingUtil.getBinding(newsTab.getView());
            settle(() -> news.tabLayout.getTabCount() > 0);
            news.contentPager.setCurrentItem(0, false);
            // Waiting for the article titles first means the focus request has been made and
            // answered before its line is taken from the server.
            settle(() -> texts(followPage(newsTab)).contains("话题文章二：影像实测"));
            // Asked inside a tunnel the line holds the path alone; a plain request through the proxy names the whole URL.
            assertTrue(answers.takeRequestLineContaining("Article/Focus/V1").startsWith("GET /Article/Focus/V1?"));
        } finally {
            opened.pause().stop().destroy();
            answers.shutdown();
        }
    }

    @Test
    public void aTopicSubscribedFromItsCardStaysSubscribedWhenALaterPageComesWithoutItems() throws Exception {
        // A session value is stored before the subscribe tap. It is removed in finally so it does
        // not carry into later tests.
        MmkvStore.putValue("Ssid", "s1");
        // The same topic card for a user who follows nothing yet, so its card offers 订阅.
        LoopbackServer answers = LoopbackServer.startAnsweringOverTls(FOCUS.replace("[{\"title\":\"手机话题\",\"tagId\":\"301\",\"type\":0}]", "[]"), "api.example");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/view").navigation(from);
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity());
        try {
            MainActivity main = opened.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment newsTab = main.getSupportFragmentManager().findFragmentByTag(NewsMainFragment.TAG);
            FragmentNewsMainLayout750Binding news = DataBindingUtil.getBinding(newsTab.getView());
            settle(() -> news.tabLayout.getTabCount() > 0);
            news.contentPager.setCurrentItem(0, false);
            settle(() -> texts(followPage(newsTab)).contains("话题文章二：影像实测"));
            View page = followPage(newsTab);
            // The card is taken as tv_look's parent, so tv_look and tv_subscribe are looked up
            // inside the same card. With one card in the reply, the first tv_look found belongs to
            // it.
            View card = (View) page.findViewById(R.id.tv_look).getParent();
            // Because myFollow is empty in this reply, the card must start out offering its
            // subscribe button.
            assertEquals(View.VISIBLE, card.findViewById(R.id.tv_subscribe).getVisibility());

            card.findViewById(R.id.tv_subscribe).performClick();
            // The next page's reply holds the followed entries but no item list, as the presenter hands it on.
            Map later = ModelParser.parseSubscribeList("{\"data\":{\"num\":\"2\",\"myFollow\":[]}}");
            // The parsed myFollow, mainList and num entries are handed to showMainData just as
            // they come out of the parser, so the fragment meets a page whose item list entry is
            // absent.
            followFragment(newsTab).showMainData((List) later.get("myFollow"), (List) later.get("mainList"), (String) later.get("num"));
            // A condition that never holds keeps settle going for the bound of 10. It is used only
            // to let pending main-thread work run before the checks.
            settle(() -> false, 10);

            // The articles still showing means the item-less reply did not clear the list that was
            // already bound.
            assertTrue(texts(page).contains("话题文章二：影像实测"));
            // The card is looked up again because rebinding after showMainData may have replaced
            // the card's views.
            card = (View) page.findViewById(R.id.tv_look).getParent();
            assertEquals(View.VISIBLE, card.findViewById(R.id.tv_look).getVisibility());
            // tv_look showing while tv_subscribe is gone means the card still counts as subscribed
            // after the later reply.
            assertEquals(View.GONE, card.findViewById(R.id.tv_subscribe).getVisibility());
        } finally {
            opened.pause().stop().destroy();
            answers.shutdown();
            MmkvStore.remove("Ssid");
        }
    }

    /**
     * Returns the first child of the news tab that is a SubscribeMainFragment with a created view.
     * If there is none, the test fails with "no follow page" instead of going on with a null.
     */
    private static SubscribeMainFragment followFragment(Fragment newsTab) {
        for (Fragment child : newsTab.getChildFragmentManager().getFragments()) {
            if (child instanceof SubscribeMainFragment && child.getView() != null) {
                return (SubscribeMainFragment) child;
            }
        }
        throw new AssertionError("no follow page");
    }

    /**
     * Uses the same search as followFragment, but falls back to the whole news tab view when no
     * follow page has a view yet. That lets settle conditions keep polling instead of throwing.
     */
    private static View followPage(Fragment newsTab) {
        for (Fragment child : newsTab.getChildFragmentManager().getFragments()) {
            if (child instanceof SubscribeMainFragment && child.getView() != null) {
                return child.getView();
            }
        }
        return newsTab.getView();
    }
}
