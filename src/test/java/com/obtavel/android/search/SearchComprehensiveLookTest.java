/*
 * Renders the comprehensive search fragment against a LoopbackServer that answers one fixed JSON
 * body, then checks the layout. It waits until the shopping guide section is visible. It then
 * checks that the four result sections sit inside the scroll view in order, each below the one
 * before and each showing a word from the JSON. It also expects the data view to be hidden and
 * ScreenLook to report nothing. The server is shut down in finally, so a failed assertion still
 * stops it.
 */
package com.obtavel.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.search.ui.SearchComprehensiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchComprehensiveLookTest {

    // Volley reads the answer as Latin-1, so the words are ASCII.
    private static final String RESULTS = "{\"news\":{\"allNum\":\"1\",\"list\":[{\"id\":\"6001\",\"type\":\"0\",\"stitle\":\"Fold review\",\"sdate\":\"2026-12-14\",\"listStyle\":\"0\"}]},"
            + "\"correlative\":{\"allNum\":\"2\",\"list\":[{\"kword\":\"Fold X2\"},{\"kword\":\"Fold price\"}]},"
            + "\"ask\":{\"allNum\":\"5\",\"list\":[{\"askid\":\"8001\",\"title\":\"Is a fold worth it\",\"replyContent\":\"Depends\",\"replyCount\":\"3\",\"wdate\":\"2026-12-12\"}]},"
            + "\"daogou\":{\"allNum\":\"1\",\"list\":[{\"id\":\"9001\",\"type\":0,\"stitle\":\"Fold buying guide\",\"sdate\":\"2026-12-11\",\"listStyle\":0}]}}";

    @Test
    public void theResultsScrollViewHoldsItsSectionsOneUnderAnotherWithTheirWords() throws Exception {
        // Started before the fragment is added, so the fragment's request gets RESULTS as its
        // answer.
        LoopbackServer server = LoopbackServer.startAnswering(RESULTS);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SearchComprehensiveFragment.newInstance("折叠屏")).commitNow();
            View guide = host.findViewById(R.id.search_shopping_guide);
            // The guide section is last in the checked order, so its visibility is the condition
            // handed to settle.
            AnsweredScreens.settle(() -> guide.getVisibility() == View.VISIBLE);
            View decor = host.getWindow().getDecorView();
            // Findings are taken once the screen has settled and are only asserted empty after the
            // section checks.
            List<String> found = ScreenLook.findings(decor);

            ScrollView scroll = host.findViewById(R.id.scroll_view);
            int[] sections = {R.id.search_fresh_new, R.id.search_interlocution, R.id.search_relevant, R.id.search_shopping_guide};
            String[] words = {"Fold review", "Is a fold worth it", "Fold X2", "Fold buying guide"};
            // lastBottom starts at 0, so the first section only needs a top of at least 0. Each
            // later section must start at or below the previous bottom: a section spanning 0 to
            // 300 forces the next top to be 300 or more, so overlap or a swapped order fails.
            int lastBottom = 0;
            for (int i = 0; i < sections.length; i++) {
                View section = host.findViewById(sections[i]);
                assertTrue(isInside(section, scroll));
                Rect at = ScreenLook.onScreen(section);
                assertTrue(words[i] + " " + at, at.height() > 0 && at.top >= lastBottom);
                assertTrue(AnsweredScreens.texts(section).toString(), AnsweredScreens.texts(section).contains(words[i]));
                lastBottom = at.bottom;
            }
            // The data view must be gone once the results are shown.
            assertEquals(View.GONE, host.findViewById(R.id.data_view).getVisibility());
            assertEquals(List.of(), found);
        } finally {
            server.shutdown();
        }
    }

    /**
     * Walks up from view through each ancestor that is a View and returns true once one has parent
     * as its direct parent, so nesting at any depth counts. It returns false when it reaches a
     * parent that is not a View, which is the top of the tree.
     */
    private static boolean isInside(View view, ViewGroup parent) {
        for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() == parent) return true;
        }
        return false;
    }
}
