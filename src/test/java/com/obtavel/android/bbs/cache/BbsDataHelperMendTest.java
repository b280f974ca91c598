/*
 * Checks that drafts saved under the same board and reply ids stay separate per user, with the
 * current user switched through the userid value in MmkvStore between calls.
 */
package com.obtavel.android.bbs.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obtavel.android.login.stat.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BbsDataHelperMendTest {

    @Test
    public void deletingADraftKeepsAnotherUsersDraftForTheSameReply() {
        Context context = RuntimeEnvironment.getApplication();
        MmkvStore.putValue("userid", "u1001");
        BbsDataHelper.savePost(context, "回复标题", "第一位用户的草稿", "20", "9001", "");
        MmkvStore.putValue("userid", "u1002");
        BbsDataHelper.savePost(context, "回复标题", "第二位用户的草稿", "20", "9001", "");

        // the second user sends or drops their draft
        BbsDataHelper.deletePost(context, "20", "9001");

        MmkvStore.putValue("userid", "u1001");
        // After the second user's delete, switching back to the first user must still find that
        // user's own draft, not nothing and not the other user's text.
        assertEquals("第一位用户的草稿", BbsDataHelper.getLocalPost(context, "20", "9001").getContent());
    }
}
