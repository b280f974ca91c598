/*
 * Opens the intro-edit screen with an intro under "content", as the profile screen does. It checks
 * that ScreenLook reports no findings for the whole window. It then checks the title and save
 * texts, and that the title ends before the visible save text starts.
 */
package com.obtavel.android.personal.personalmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProfileJianjieActivityTest {

    @Test
    public void theTitleStandsLeftOfTheSaveTextInTheTitleBar() {
        // As MyProfileActivity's intro row opens it: launch(context, intro) puts the intro in "content".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProfileJianjieActivity.class)
                .putExtra("content", "爱好数码产品");
        MyProfileJianjieActivity activity = Robolectric.buildActivity(MyProfileJianjieActivity.class, intent).setup().get();

        assertEquals(List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));
        TextView title = activity.findViewById(R.id.title);
        TextView save = activity.findViewById(R.id.text_menu);
        assertEquals("修改简介", title.getText().toString());
        assertEquals("保存", save.getText().toString());
        // getLocationOnScreen fills each array with [x, y]. The title must end at or before the
        // save text's left edge. For example, a title at x 100 with width 200 ends at 300, so the
        // save text must start at 300 or later.
        int[] titleAt = new int[2], saveAt = new int[2];
        title.getLocationOnScreen(titleAt);
        save.getLocationOnScreen(saveAt);
        assertTrue(titleAt[0] + title.getWidth() <= saveAt[0] && save.getVisibility() == View.VISIBLE);
    }
}
