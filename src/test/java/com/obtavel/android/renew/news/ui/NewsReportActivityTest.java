/*
 * Builds the report screen with the extras a comment report carries, then checks that the first
 * choice in its reason grid shows the first entry of the news_report_keys string array.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.RadioButton;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsReportActivityTest {

    @Test
    public void commentReportListsItsReasonsAsChoices() {
        // What ReportProtocol puts in for a comment under an article.
        Bundle bundle = new Bundle();
        bundle.putString("commId", "9");
        bundle.putString("docId", "8");
        bundle.putBoolean("isNewContent", false);
        bundle.putInt("reprotType", 0);

        NewsReportActivity report = Robolectric.buildActivity(NewsReportActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        GridView reasons = report.findViewById(R.id.report_type_grid_view);
        // The view at position 0 comes straight from the grid's adapter, so the check does not
        // depend on the grid being laid out. The adapter must hand back a RadioButton, or the cast
        // fails.
        RadioButton first = (RadioButton) reasons.getAdapter().getView(0, null, reasons);
        assertEquals(report.getResources().getStringArray(R.array.news_report_keys)[0], first.getText().toString());
    }
}
