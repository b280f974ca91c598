/*
 * Robolectric tests for the help-choose screens. Links handled by WebViewShouldUtil open the home
 * and my-Q&A pages, while the equipment picker and the category picker are built directly. Each
 * screen is driven by setting its view-model LiveData values by hand and idling the main looper so
 * observers run. The tests then assert on tab counts, texts, visibilities and data-status states.
 * openByLink clears stored state first, so every link opens logged out; tab finds a hosted
 * fragment by type, and status reads a status view inside it.
 */
package com.obtavel.android.helpchoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obtavel.android.equip.mysave.bean.MyEquipmentBean;
import com.obtavel.android.helpchoose.bean.AskBeanInfo;
import com.obtavel.android.helpchoose.bean.GoodAnswerBean;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpChooseScreensTest {

    private static Intent openByLink(String page, String data) throws Exception {
        MmkvStore.clearAll(); // logged out, whatever an earlier test saved
        // A bare activity gives the link handler a context to start from and an application to
        // route through.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StaleCaches.pointARouterAt(from.getApplication());
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"" + page + "\",\"data\":" + data + "}");
        // Returns the intent the handler started from the bare activity, or null if it started
        // none.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The qa.hcHomePage link opens the help-choose home: with nothing loaded it shows its empty
     * state; the home's data then builds one tab per navigation entry, the reward tag of the first,
     * the guide text and, for a logged-out user, the ask prompt.
     */
    @Test
    public void theHelpChooseLinkOpensTheHomeThatBuildsItsTabsFromTheData() throws Exception {
        Intent intent = openByLink("qa.hcHomePage", "{\"sourcePage\":\"精选首页\"}");
        assertEquals(HelpChooseActivity.class.getName(), intent.getComponent().getClassName());
        HelpChooseActivity page = Robolectric.buildActivity(HelpChooseActivity.class, intent).setup().get();
        assertEquals(DataStatusView.Status.NO_DATA, page.binding.e.getCurrentStatus());
        assertEquals(View.GONE, page.binding.v.getVisibility());

        // Two navigation entries are supplied, and only the first has isYouJiang set to 1. A guide
        // description is also supplied; the expectations below follow from these values.
        page.viewModel.getAskInfo().setValue(new Gson().fromJson("{\"guideDesc\":\"选购拿不准，问问大家\","
                + "\"navigationList\":[{\"navigationId\":\"1\",\"navigationName\":\"手机\",\"isYouJiang\":1},"
                + "{\"navigationId\":\"2\",\"navigationName\":\"电脑\",\"isYouJiang\":0}]}", AskBeanInfo.class));
        // Idling the main looper lets observers and posted work react to the new value before the
        // assertions run.
        ShadowLooper.idleMainLooper();
        // One tab is expected per navigation entry, so two here, and the second tab's custom view
        // carries the second name, 电脑.
        assertEquals(2, page.binding.u.getTabCount());
        assertEquals("电脑", ((TextView) page.binding.u.getTabAt(1).getCustomView()
                .findViewById(com.obtavel.android.R.id.tv_item_text)).getText().toString());
        assertEquals(View.VISIBLE, page.binding.H.getVisibility());
        assertEquals(View.GONE, page.binding.e.getVisibility());
        assertEquals("选购拿不准，问问大家", page.binding.a.d.getText().toString());
        assertEquals(View.VISIBLE, page.binding.a.c.getVisibility());
        assertEquals(2, page.binding.G.getAdapter().getCount());
    }

    /**
     * The qa.mineQa link opens the user's questions and answers on the tab that pageType names, here
     * the questions the user was invited to answer, each with its answer button.
     */
    @Test
    public void theMineQaLinkOpensMyQuestionsAndAnswersOnTheGivenTab() throws Exception {
        // pageType 2 selects the third tab, index 2, which the assertions below check is titled
        // 邀请我的 and current.
        Intent intent = openByLink("qa.mineQa", "{\"sourcePage\":\"个人中心\",\"pageType\":2}");
        assertEquals(MyAnswerActivity.class.getName(), intent.getComponent().getClassName());
        MyAnswerActivity page = Robolectric.buildActivity(MyAnswerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("我的问答", ((TextView) page.findViewById(com.obtavel.android.R.id.title)).getText().toString());
        assertEquals(3, page.binding.c.getTabCount());
        assertEquals("邀请我的", page.binding.c.getTitleView(2).getText().toString());
        assertEquals(2, page.binding.c.getCurrentTab());

        // Using the fragment as the provider owner reaches the view model kept in that fragment's
        // own store.
        MyInviteFragment invites = tab(page, MyInviteFragment.class);
        new ViewModelProvider(invites).get(InviteMeQuestionViewModel.class).getQuestionListLive().setValue(new Gson().fromJson(
                "{\"list\":[{\"questionId\":\"5\",\"questionTitle\":\"哪款耳机降噪好\",\"buttonText\":\"写回答\"}],"
                        + "\"totalNumber\":1,\"totalPage\":1}", InviteMeQuestionList.class));
        RecyclerView list = invites.getView().findViewById(com.obtavel.android.R.id.recycler_view);
        // A RecyclerView creates no rows until it is measured and laid out, here at 1080×1920, so
        // getChildAt(0) only works after these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("哪款耳机降噪好", ((TextView) list.getChildAt(0).findViewById(com.obtavel.android.R.id.question_title))
                .getText().toString());
        assertEquals("写回答", ((TextView) list.getChildAt(0).findViewById(com.obtavel.android.R.id.answer_button))
                .getText().toString());
    }

    /** A tab whose request fails shows the error state; one whose list comes back empty the no-data state. */
    @Test
    public void myQaTabsShowTheErrorStateOnFailureAndTheNoDataStateOnAnEmptyList() throws Exception {
        // pageType 1 opens on the second tab, but the fragments of all three tabs are reached
        // below.
        Intent intent = openByLink("qa.mineQa", "{\"sourcePage\":\"个人中心\",\"pageType\":1}");
        MyAnswerActivity page = Robolectric.buildActivity(MyAnswerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        MyQuestionFragment questions = tab(page, MyQuestionFragment.class);
        // An empty GoodAnswerBean is a non-null reply with no list, which maps to the no-data
        // state.
        questions.model.getMyQuestions().setValue(new GoodAnswerBean());
        assertEquals(DataStatusView.Status.NO_DATA, status(questions, com.obtavel.android.R.id.data_status));
        MyAnswerFragment answers = tab(page, MyAnswerFragment.class);
        // Setting null is taken as a failed request, which gives the error state.
        answers.model.getMyAnswers().setValue(null);
        assertEquals(DataStatusView.Status.ERROR, status(answers, com.obtavel.android.R.id.data_status));
        MyInviteFragment invites = tab(page, MyInviteFragment.class);
        new ViewModelProvider(invites).get(InviteMeQuestionViewModel.class).getQuestionListLive().setValue(null);
        // The invite tab's status view uses the id data_status_view, unlike the data_status id of
        // the other two tabs.
        assertEquals(DataStatusView.Status.ERROR, status(invites, com.obtavel.android.R.id.data_status_view));
    }

    /**
     * Scans the fragments the support fragment manager currently holds and returns the first of
     * the given type. If no tab of that type has been created yet, the test fails with the type's
     * simple name.
     */
    private static <T extends Fragment> T tab(MyAnswerActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Reads the current state of the DataStatusView with the given id; the fragment must already
     * have a view.
     */
    private static DataStatusView.Status status(Fragment tab, int id) {
        return ((DataStatusView) tab.getView().findViewById(id)).getCurrentStatus();
    }

    /**
     * The equipment-list picker, opened as the answer editors open it, shows its two tabs; a list
     * of the first tab, once loaded, is returned to the editor as JSON under "result".
     */
    @Test
    public void theEquipPickerReturnsTheTappedListToTheEditor() {
        // The intent is built directly rather than from a link, and a bare activity supplies its
        // context.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), MyEquipActivity.class);
        // Setting comeForm to PostAnswer opens the picker the way the answer editors do, which the
        // title 选择要引用的装备清单 reflects.
        intent.putExtra("comeForm", "PostAnswer");
        MyEquipActivity page = Robolectric.buildActivity(MyEquipActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("选择要引用的装备清单", ((TextView) page.findViewById(com.obtavel.android.R.id.title)).getText().toString());
        assertEquals("我的收藏", page.binding.tabLayout.getTitleView(1).getText().toString());

        // The publish list fills the first tab; its one entry has equipId 77, which the result
        // check below looks for.
        page.viewModel.getPublishList().setValue(new Gson().fromJson(
                "{\"list\":[{\"equipId\":\"77\",\"contentTitle\":\"游戏主机\",\"themeName\":\"攒机\"}]}", MyEquipmentBean.class));
        ShadowLooper.idleMainLooper();
        // Child 0 of the view pager is taken as the first tab's page, which holds the list to lay
        // out.
        RecyclerView list = page.binding.viewPager.getChildAt(0).findViewById(com.obtavel.android.R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("游戏主机", ((TextView) row.findViewById(com.obtavel.android.R.id.equip_title)).getText().toString());
        // Tapping the row is expected to finish the picker with RESULT_OK and put the list's JSON,
        // containing equipId 77, under "result".
        row.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains("\"equipId\":\"77\""));
    }

    /** A category search whose reply carries no data shows the picker's empty view. */
    @Test
    public void aCategorySearchWithoutDataShowsTheEmptyView() {
        ChooseCateActivity page = Robolectric.buildActivity(ChooseCateActivity.class).setup().get();
        // A null search result is enough to show the empty view.
        page.viewModel.getSearchResult().setValue(null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.binding.emptyView.getVisibility());
    }
}
