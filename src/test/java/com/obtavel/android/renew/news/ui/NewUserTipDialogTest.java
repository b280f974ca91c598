package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewUserTipDialogTest {

    @Test
    public void clipboardTokenOfAProductOpensTheTipAsTheProductPrompt() {
        Intent intent = new Intent().putExtra("scheme", "zolapp%3A%2F%2Fproduct.detail%3FproId%3D1");

        NewUserTipDialog dialog = Robolectric.buildActivity(NewUserTipDialog.class, intent).setup().get();

        assertEquals("检测到【产品】口令，是否立即打开查看？",
                ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }
}
