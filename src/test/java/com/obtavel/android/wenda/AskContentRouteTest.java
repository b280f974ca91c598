/*
 * Drives the ask page through its route under Robolectric, with no real activity stack. ARouter
 * builds /question/write with a nested Bundle, and the Intent that navigation() started is taken
 * from the application's shadow. That Intent builds AskContentActivity, whose binding is checked
 * for the title and the preselected category. A tap on the category row then starts
 * ChooseCateActivity, which is built from the Intent the page started and checked for its search
 * hint.
 */
package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.helpchoose.ChooseCateActivity;
import com.obtavel.android.manager.StaleCaches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AskContentRouteTest {

    /**
     * Opens /question/write as the ask protocol does (its fields in one Bundle under "bundle"), and
     * from the page the category chooser, whose search bar asks for a category.
     */
    @Test
    public void theAskPageShowsItsTitleAndPreselectedCategoryAndOpensTheCategoryChooser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs with the same Application whose shadow is read below, before the first ARouter
        // call.
        StaleCaches.pointARouterAt(app);
        Bundle bundle = new Bundle();
        bundle.putString("subId", "57");
        bundle.putString("subName", "手机");
        bundle.putString("navigationTitle", "我要提问");
        bundle.putString("sourcePage", "问答首页");
        // The four fields travel nested under the single key "bundle", not as flat extras; the
        // title and category asserts below depend on the page reading them from there.
        ARouter.getInstance().build("/question/write").withBundle("bundle", bundle).navigation();
        // getNextStartedActivity pops the Intent that navigation() started on the application, so
        // the route's target is checked before the page is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AskContentActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs create through resume; idling the main looper then runs work posted during
        // startup before the views are read.
        AskContentActivity activity = Robolectric.buildActivity(AskContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("我要提问", activity.binding.tvTitle.getText().toString());
        // With subId 57 and subName given, the row showing the chosen category is expected visible
        // and carrying that name.
        assertEquals(View.VISIBLE, activity.binding.selectedCateLayout.getVisibility());
        assertEquals("手机", activity.binding.tvSubName.getText().toString());

        // The tap starts the chooser from the activity itself, so its Intent is read from the
        // activity's shadow, not the application's.
        activity.binding.selectedCateLayout.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCateActivity.class.getName(), choose.getComponent().getClassName());
        ChooseCateActivity chooser = Robolectric.buildActivity(ChooseCateActivity.class, choose).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入你想选购的产品分类", chooser.binding.searchView.binding.etSearch.getHint().toString());
    }
}
