/*
 * Walks from the feedback list's button to the complaint form and checks the type picker. It
 * checks the form's title and prompt, and that the type field opens a picker dialog. Submitting
 * the dialog must write the chosen type into the field, close the dialog and enable the submit
 * button. The loopback server answers with non-JSON, so the test fills the view model's type list
 * by hand.
 */
package com.obtavel.android.renew.news.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void theComplaintFormFromTheFeedbackListOffersTheFeedbackTypesAndTakesThePickedOne() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            // Stores an Ssid in MmkvStore before any screen is built, so the screens start with a
            // session value present.
            MmkvStore.putValue("Ssid", "s1");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ARouter.getInstance().build("/personal/advice/and/feedback").navigation(from);
            FeedbackProblemListActivity list = Robolectric.buildActivity(FeedbackProblemListActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            list.binding.feedbackButton.performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());

            ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
            assertEquals("投诉建议", report.binding.handler.title.getText().toString());
            assertEquals("投诉建议类型", report.binding.errorMessage.getText().toString());
            // The feedback types as the type list request hands them on.
            report.viewModel.reportTypeList.setValue(new ArrayList<>(Arrays.asList(new ReportTypeListModel(3, "功能建议"))));
            report.binding.popListLayout.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            // Submitting without moving the picker takes its first entry, which here is the only
            // one.
            picker.findViewById(R.id.btn_submit).performClick();

            assertEquals("功能建议", report.binding.popListLayout.getText().toString());
            assertFalse(picker.isShowing());
            assertTrue(report.viewModel.submitButtonEnable.getValue());
        } finally {
            server.shutdown();
        }
    }
}
