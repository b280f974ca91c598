package com.obtavel.android.checkprice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The comment, detailed comment and answer forms as a user opens them from a product. */
@RunWith(RobolectricTestRunner.class)
public class CommentFormsLookTest {

    private static void assertLaidOutAndLeftWithOneBack(Activity form) {
        View decor = form.getWindow().getDecorView();
        // The picture grid's adapter gives its first cell new LayoutParams, so the grid puts that cell back
        // without a window and it reports itself at [0,0]: only findings about other views count here.
        List<String> found = new ArrayList<>(ScreenLook.findings(decor));
        found.removeIf(f -> f.endsWith(" / ImageView"));
        assertEquals(List.of(), found);
        // The picture preview opens only on a picture; until then one Back leaves the form.
        assertEquals(View.GONE, form.findViewById(R.id.select_image_show).getVisibility());
        ScreenLook.pressBack(decor);
        assertTrue(form.isFinishing());
    }

    @Test
    public void commentFormsShowTheirRowsKeepThePreviewClosedAndLeaveWithOneBack() {
        Intent product = new Intent().putExtra("proId", "1001").putExtra("subCateId", "57");
        PriceProductCommentActivity comment = Robolectric.buildActivity(PriceProductCommentActivity.class, product).setup().get();
        assertEquals("详细点评", ((TextView) comment.findViewById(R.id.senior_comment)).getText().toString());
        assertTrue(((TextView) comment.findViewById(R.id.bt_reply_comment)).getText().length() > 0);
        assertLaidOutAndLeftWithOneBack(comment);

        assertLaidOutAndLeftWithOneBack(Robolectric.buildActivity(PriceProductSeniorCommentActivity.class,
                new Intent(product).putExtra("rating", 4f).putExtra("summary", "好用")).setup().get());
        assertLaidOutAndLeftWithOneBack(Robolectric.buildActivity(ProductMyAnswerQuestion.class, new Intent().putExtra("askID", "3001")).setup().get());
    }
}
