/*
 * Hosts each editor float panel as the content view of a plain AppCompatActivity built by page,
 * shows it, and checks what it displays. The search panel's title depends on the selected count in
 * a CommonLinkIdentifyViewModel scoped to the hosting activity, and its loading view must clear
 * once a loopback server has answered a search. The link panel enables recognition only once text
 * is typed and resets on clear. The benchmark tip panel lays out one row per step and one list
 * item per app.
 */
package com.obtavel.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.R;
import com.obtavel.android.editor.view.LinkIdentifyFloatView;
import com.obtavel.android.editor.view.SearchProductFloatView;
import com.obtavel.android.editor.view.TestRunTipFloatView;
import com.obtavel.android.wenda.request.SoftCrop;
import com.obtavel.android.wenda.request.TestRunTipInfo;
import com.obtavel.android.editor.vm.CommonLinkIdentifyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The editors' product search and link panels, shown on a page as the ask editor shows them. */
@RunWith(RobolectricTestRunner.class)
public class EditorFloatPanelsTest {

    /**
     * A bare activity set up through resume, so a panel can be attached and shown without any
     * editor screen.
     */
    private static AppCompatActivity page() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void searchPanelAsksForAProductOrForAModelOnceProductsArePicked() {
        AppCompatActivity activity = page();
        SearchProductFloatView panel = new SearchProductFloatView(activity);
        activity.setContentView(panel);

        // Idling lets the work that show posts run before the title and hint are read.
        panel.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("添加商品", ((TextView) panel.findViewById(R.id.title_text)).getText().toString());
        assertEquals("请输入商品品牌+型号", ((EditText) panel.findViewById(R.id.search_input)).getHint().toString());

        // A second activity has its own view model store, so the count of 2 set here does not
        // reach the first panel.
        AppCompatActivity second = page();
        // With two products picked, the panel shown in this activity must switch its title to the
        // model wording.
        new ViewModelProvider(second, new ViewModelProvider.NewInstanceFactory())
                .get(CommonLinkIdentifyViewModel.class).getSelectedCount().setValue(2);
        SearchProductFloatView modelPanel = new SearchProductFloatView(second);
        second.setContentView(modelPanel);
        modelPanel.show(second);
        ShadowLooper.idleMainLooper();
        assertEquals("添加机型", ((TextView) modelPanel.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void searchPanelHidesItsLoadingOnceTheSearchIsAnswered() throws Exception {
        // The loopback server is started to answer with a body that is not JSON, so the search
        // gets a reply that cannot be parsed.
        com.obtavel.android.manager.LoopbackServer server =
                com.obtavel.android.manager.LoopbackServer.startAnswering("not json");
        try {
            AppCompatActivity activity = page();
            SearchProductFloatView panel = new SearchProductFloatView(activity);
            activity.setContentView(panel);
            panel.show(activity);
            ShadowLooper.idleMainLooper();

            ((EditText) panel.findViewById(R.id.search_input)).setText("phone");
            ShadowLooper.idleMainLooper();
            // Typing the query above starts the search against the loopback server.
            View loading = panel.findViewById(R.id.loading_view);
            // The reply arrives off the main thread. The loop polls up to 100 times at 100 ms,
            // idling the main looper each time so the panel can react.
            for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // Even an unparsable answer must hide the loading view, and exactly one request must
            // have reached the server.
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(1, server.server.getRequestCount());
        } finally {
            // Shutting the server down in finally frees it even when an assertion fails.
            server.shutdown();
        }
    }

    @Test
    public void linkPanelRecognisesOnlyWhenALinkIsTypedAndClearingStartsOver() {
        AppCompatActivity activity = page();
        LinkIdentifyFloatView panel = new LinkIdentifyFloatView(activity);
        activity.setContentView(panel);

        panel.show(activity);
        ShadowLooper.idleMainLooper();
        TextView identify = panel.findViewById(R.id.identify_button);
        EditText input = panel.findViewById(R.id.link_input);
        // With the input empty, the identify button starts out disabled.
        assertFalse(identify.isEnabled());

        input.setText("https://item.example/1.html");
        ShadowLooper.idleMainLooper();
        assertTrue(identify.isEnabled());

        // Clear empties the input, disables identify again and hides the result layout.
        panel.findViewById(R.id.clear_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", input.getText().toString());
        assertFalse(identify.isEnabled());
        assertEquals(View.GONE, panel.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void benchmarkTipListsItsStepsAndTheBenchmarkApps() {
        AppCompatActivity activity = page();
        TestRunTipFloatView panel = new TestRunTipFloatView(activity);
        activity.setContentView(panel);
        // Two steps and two benchmark apps, each app given a name, an empty second field and a
        // link.
        TestRunTipInfo info = new TestRunTipInfo(Arrays.asList("打开跑分软件", "截取结果页"), new ArrayList<>(Arrays.asList(
                new SoftCrop("安兔兔", "", "https://m.example/antutu"), new SoftCrop("3DMark", "", "https://m.example/3dmark"))));

        panel.show(activity, info);
        ShadowLooper.idleMainLooper();

        LinearLayout steps = panel.findViewById(R.id.desc_layout);
        // There is one child view per step, in order, so the second child shows the second step.
        assertEquals(2, steps.getChildCount());
        assertEquals("截取结果页", ((TextView) steps.getChildAt(1)).getText().toString());
        androidx.recyclerview.widget.RecyclerView apps = panel.findViewById(R.id.recycler_view);
        // The recycler view's adapter holds one item per app.
        assertEquals(2, apps.getAdapter().getItemCount());
    }
}
