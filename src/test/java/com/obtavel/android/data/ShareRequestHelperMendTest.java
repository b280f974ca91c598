/*
 * Checks that parsing a compare-share JSON object that sets tempNumber but carries no template
 * data still gives the normal share, with its wapUrl as the URL, and leaves the advance model
 * null.
 */
package com.obtavel.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareRequestHelperMendTest {

    @Test
    public void compareShareWithATemplateNumberButNoTemplatesKeepsTheNormalShare() throws Exception {
        // The normal_share block gives only wapUrl, and tempNumber is "1" with no template entries
        // anywhere in the object.
        JSONObject json = new JSONObject("{\"normal_share\":{\"wapUrl\":\"https://m.portal.example/pk/9001.html\"},\"tempNumber\":\"1\"}");

        ShareConstructor share = ShareRequestHelper.parseCompareShareConstructor(json);

        assertEquals("https://m.portal.example/pk/9001.html", ((NormalShareModel) share.getNormalModel()).getUrl());
        assertNull(share.getAdvanceModel());
    }
}
