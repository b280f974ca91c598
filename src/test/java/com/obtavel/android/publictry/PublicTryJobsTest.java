/*
 * Robolectric tests for the public-trial screens, run against a LoopbackServer that answers every
 * request with a body that is not JSON. settle gives background work time to finish, and texts
 * gathers the visible strings of a view tree. The tests cover four cases. A parsed page fed into
 * the list fragment must show its title, value, limit and applicant count. The apply form must
 * refuse an empty submission without sending a request, then send once four fields are filled. A
 * recycled report row must show only its new report. The info form must close on cancel.
 */
package com.obtavel.android.publictry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.publictry.api.PublicTryParser;
import com.obtavel.android.publictry.ptdetail.ApplyTryActivity;
import com.obtavel.android.publictry.ptdetail.adapter.ReportAdapter;
import com.obtavel.android.publictry.ptdetail.model.ReportModel;
import com.obtavel.android.publictry.ui.PublicTryApplyActivity;
import com.obtavel.android.publictry.ui.PublicTryFragment;
import com.obtavel.android.publictry.ui.PublicTryListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicTryJobsTest {
    /**
     * A new server is started for each test in setUp and shut down in tearDown, along with the
     * stored Ssid.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Every request gets the body "not json", so any screen that parses a reply takes its
        // failure path rather than showing server data.
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        MmkvStore.remove("Ssid");
        server.shutdown();
    }

    /**
     * Ten rounds, each sleeping 50 ms for background threads and then advancing the main looper by
     * 50 ms. That is about half a second of both real time and looper time, so delayed posts
     * within that span also run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /**
     * Walks the tree depth-first and adds the text of each TextView whose text is not empty.
     * EditText and Button extend TextView, so their texts are gathered too.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void trialListShowsTheTextsOfItsRows() throws Exception {
        PublicTryListActivity list = Robolectric.buildActivity(PublicTryListActivity.class).setup().get();
        // Settling first lets the fragment's own load against the loopback server fail and finish,
        // so it cannot overwrite the list set below.
        settle();
        // a page as PublicTryModel.loadData hands it on
        PublicTryFragment fragment = (PublicTryFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The "list" entry of the parsed map is set straight into listData, which is the same step
        // a finished load performs.
        fragment.getFragViewModel().listData.setValue((List) PublicTryParser.parseTryList("{\"status\":\"0\",\"data\":{\"list\":["
                + "{\"id\":\"888\",\"title\":\"新款相机免费试用\",\"iconNew\":\"http://localhost/t1.png\",\"applyNumber\":\"1200\",\"price\":\"5999\",\"number\":\"5\"}]}}").get("list"));
        settle();

        List<String> shown = new ArrayList<>();
        texts(list.findViewById(R.id.recycler_view), shown);
        // The row formats its fields: a price of "5999" is expected as "价值 ¥5999" and a number of
        // "5" as "限量 5 份", while applyNumber "1200" appears unchanged.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("新款相机免费试用", "价值 ¥5999", "限量 5 份", "1200")));
    }

    @Test
    public void applicationChecksItsFieldsThenSendsIt() throws Exception {
        // An Ssid is stored before the form is built, as the form is expected to be opened by a
        // logged-in user.
        MmkvStore.putValue("Ssid", "s1");
        // PublicTryDetailViewModel.goApply: the try id under "bundle"
        Bundle bundle = new Bundle();
        bundle.putString("ID", "888");
        ApplyTryActivity form = Robolectric.buildActivity(ApplyTryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyTryActivity.class).putExtra("bundle", bundle)).setup().get();
        settle();

        // With every field still empty, confirming must raise the first field's toast and stop
        // before any request is made.
        form.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入QQ号", ShadowToast.getTextOfLatestToast());
        // takeRequestLineContaining returns null when the server has received no matching request
        // line, which shows the empty form sent nothing.
        assertNull(server.takeRequestLineContaining("trial.example"));

        // The form's fields are taken as the direct EditText children of the layout's root, in
        // layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof EditText) fields.add((EditText) root.getChildAt(i));
        String[] typed = {"张三", "13800138000", "123456", "想试用"};
        // The four values fill the first four fields in order; a layout with fewer than four such
        // children would make fields.get throw.
        for (int i = 0; i < typed.length; i++) fields.get(i).setText(typed[i]);
        form.findViewById(R.id.bt_confirm).performClick();
        // After the fields are filled, the same click must produce a request line that names the
        // trial host.
        assertNotNull(server.takeRequestLineContaining("CONNECT m.trial.example"));

        form.findViewById(R.id.back).performClick();
        // The back view finishes the form with no confirmation step.
        assertTrue(form.isFinishing());
    }

    /** The detail's report list hands a row back for another report: it shows that report. */
    @Test
    public void aReusedReportRowShowsItsNewReport() {
        List<ReportModel> reports = new ArrayList<>();
        for (String title : new String[]{"开箱初体验", "一个月长测"}) {
            ReportModel report = new ReportModel();
            report.title = title;
            reports.add(report);
        }
        ReportAdapter adapter = new ReportAdapter();
        // Two reports, one title each, in the order "开箱初体验" then "一个月长测".
        adapter.addItems(reports);
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // The row built for position 0 is passed back as the convert view for position 1, just as
        // a list recycles a row that scrolls away.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        List<String> shown = new ArrayList<>();
        texts(row, shown);
        // The recycled row must show the second title and nothing left over from the first.
        assertTrue(shown.toString(), shown.contains("一个月长测") && !shown.contains("开箱初体验"));
    }

    @Test
    public void infoFormClosesOnCancel() throws Exception {
        // TaskFloatViewModel's "perfect" action
        Bundle bundle = new Bundle();
        bundle.putString("ID", "55");
        // The intent has no component of its own; buildActivity fills in PublicTryApplyActivity.
        Activity form = Robolectric.buildActivity(PublicTryApplyActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        settle();

        // The cancel button finishes the form directly.
        form.findViewById(R.id.bt_cancel).performClick();
        assertTrue(form.isFinishing());
    }
}
