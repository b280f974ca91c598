/*
 * Checks that the personal tab and the favourites screen place their lists inside refresh layouts.
 * The first test opens MainActivity through MainViewStrategy with the personal target and feeds a
 * home bean parsed by PersonalHomePresenter to the page's private view model. It then scrolls to
 * the tab row, pages the choice pager, and expects the category, comment and offer fragments to
 * have views. The second test moves the favourites pager and checks that each fragment's
 * srlRefresh layout holds a RecyclerView directly. Both fail if the SmartRefreshLayout
 * empty-content text appears anywhere in the tree.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.favorites.MyFavoritesActivity;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.personal.personalmain.network.PersonalHomePresenter;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment2;
import com.obtavel.android.personal.personalmain.view.PersonalCommentFragment;
import com.obtavel.android.personal.personalmain.view.PersonalOfferFragment;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHomeViewModel;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.webviewdetail.strategy.MainViewStrategy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabPageTest {

    /**
     * This is the text SmartRefreshLayout shows for an empty content view; finding it means a
     * refresh layout got no content.
     */
    private static final String EMPTY_CONTENT = "The content view in SmartRefreshLayout is empty";

    @Test
    public void myPageScrollsToItsTabRowInTheMainScreenAndItsRefreshLayoutHoldsTheList() throws Exception {
        // A stored user id and session make the personal tab open for a signed-in user.
        MmkvStore.putValue("userid", "u1001");
        UserInfoStore.saveSession("tok");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new MainViewStrategy().execute(from, new JSONObject("{\"targetFragment\":\"PERSONAL_KEY\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalMainFragment page = (PersonalMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PersonalMainFragment.TAG);

        // The center's answer, as the presenter parses it and hands it to the page.
        Field field = PersonalMainFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        // The JSON is parsed by the presenter's own method, and the data entry of the result is
        // the home bean passed to showHome.
        PersonalHomeBaseBeanNew home = (PersonalHomeBaseBeanNew) PersonalHomePresenter.parseHomeData(
                "{\"data\":{\"userId\":\"u1001\",\"nickName\":\"测试用户甲\"}}",
                PersonalPageType.PERSONAL_MY_HOME, "").get("data");
        ((PersonalHomeViewModel) field.get(page)).showHome(home);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Scrolling to position 1 brings up the tab row. Measure and layout at the list's current
        // size apply the scroll without waiting for a real frame.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ViewPager pager = page.getView().findViewById(R.id.vg_choice_pager);
        // The pager is moved to index 2 so that its later tab pages get created.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // 作品, 评论 and 好价爆料 pages open in the main screen.
        assertNotNull(shown(main.getSupportFragmentManager().getFragments(), PersonalCategoryFragment2.class));
        assertNotNull(shown(main.getSupportFragmentManager().getFragments(), PersonalCommentFragment.class));
        assertNotNull(shown(main.getSupportFragmentManager().getFragments(), PersonalOfferFragment.class));
        // Two parents up from the list must be the smart refresh layout, so the list sits inside
        // it with one wrapper between them.
        assertTrue(list.getParent().getParent() == page.getView().findViewById(R.id.smart_refresh_layout));
        assertFalse(shows(page.getView(), EMPTY_CONTENT));
    }

    @Test
    public void favoriteListsSitInTheirRefreshLayouts() {
        MyFavoritesActivity favorites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findPager returns the first ViewPager found depth-first under the decor view.
        ViewPager pager = findPager(favorites.getWindow().getDecorView());
        // Selecting index 1 keeps the pages on both sides of it alive, so three fragments can have
        // views.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        List<View> lists = new ArrayList<>();
        for (Fragment f : favorites.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view are collected; each one's srlRefresh lookup is then cast
            // and searched.
            if (f.getView() != null) lists.add(f.getView().findViewById(R.id.srlRefresh));
        }
        // Three lists are expected, one for each page kept around index 1.
        assertEquals(3, lists.size());
        for (View refresh : lists) {
            assertFalse(shows(refresh, EMPTY_CONTENT));
            boolean holdsList = false;
            for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
                // Only direct children count, so a RecyclerView nested deeper does not set
                // holdsList.
                holdsList |= ((ViewGroup) refresh).getChildAt(i) instanceof RecyclerView;
            }
            assertTrue(holdsList);
        }
    }

    /**
     * This matches the exact class, not subclasses, and only a fragment whose view exists; it
     * returns null when none matches.
     */
    private static Fragment shown(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type == f.getClass() && f.getView() != null) return f;
        }
        return null;
    }

    /**
     * The search is depth-first and returns true as soon as any TextView in the tree, v itself
     * included, contains the text.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first ViewPager met depth-first, v included, or null when there is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
