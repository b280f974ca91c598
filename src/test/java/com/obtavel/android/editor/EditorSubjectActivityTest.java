/*
 * Exercises the topic editor screen opened with its route extras. The tests check the title's word
 * count and publish button, the failure message for a video upload, the product JSON built for
 * publishing, and the refusal of an empty title. The title field keeps a two-character prefix:
 * titleText holds the prefix plus the typed text, the count falls from 30 as text follows the
 * prefix, and publish turns on only when there is text past it.
 */
package com.obtavel.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.ui.EditorSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditorSubjectActivityTest {

    /** Opens "/csg/edit/subject" with the route's "bundle" extra, as its ARouter injector reads it. */
    private static EditorSubjectActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorSubjectActivity.class)
                .putExtra("sourcePage", "首页底导航加号");
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        EditorSubjectActivity activity = Robolectric.buildActivity(EditorSubjectActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void routedTopicShowsItsCommunityAndTheTitleCountsDown() {
        SubjectItem subject = new SubjectItem();
        subject.setName("Phones");
        subject.setId("7");
        subject.setCommunityId("12");
        Bundle bundle = new Bundle();
        bundle.putParcelable("subject", subject);

        EditorSubjectActivity activity = open(bundle);
        // The subject's communityId 12 becomes the subtitle, and the hint shows while no title has
        // been typed.
        assertEquals("12", activity.viewModel.subtitleText.getValue());
        assertEquals(View.VISIBLE, activity.binding.tvSubjectHint.getVisibility());

        activity.binding.etSubject.append("Camera");
        ShadowLooper.idleMainLooper();

        // Six typed characters take the count from 30 to 24, hide the hint and enable publish.
        assertEquals("24", activity.binding.tvWordCount.getText().toString());
        assertEquals(View.GONE, activity.binding.tvSubjectHint.getVisibility());
        assertTrue(activity.binding.tvPublish.isEnabled());
        // titleText keeps the two leading spaces ahead of the typed text.
        assertEquals("  Camera", activity.viewModel.titleText.getValue());
    }

    @Test
    public void erasingTheTitleBackToThePrefixTurnsPublishOffAndTheCountBackTo30() {
        EditorSubjectActivity activity = open(null);
        activity.binding.etSubject.append("Camera");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.binding.tvPublish.isEnabled());

        android.text.Editable title = activity.binding.etSubject.getText();
        // Deleting from index 2 to the end leaves only the prefix, so publish turns off and the
        // count goes back to 30.
        title.delete(2, title.length());
        ShadowLooper.idleMainLooper();

        assertFalse(activity.binding.tvPublish.isEnabled());
        assertEquals("30", activity.binding.tvWordCount.getText().toString());
    }

    @Test
    public void aVideoThatCannotBeUploadedFailsThePublishWithItsMessage() {
        EditorSubjectActivity activity = open(null);

        // The upload goes through the MediaUploader singleton, and the open screen must react to
        // it; the path does not exist, so the upload fails.
        com.obtavel.android.util.MediaUploader.getInstance().upload("/sdcard/missing.mp4", "missing.mp4", "");
        ShadowLooper.idleMainLooper();

        // The failure message reaches the view model's toast once the looper has idled.
        assertEquals("视频上传失败！", activity.viewModel.totastInfo.getValue());
    }

    @Test
    public void linkedProductsGoToTheJdOrCatalogueListInTheirOrder() throws Exception {
        EditorSubjectActivity activity = open(null);
        // The first product is built with an extra trailing 1 and is expected under jd with its
        // link. The second, built without it, is expected under zol with productId 1234.
        activity.viewModel.relatedProducts.add(new com.obtavel.android.editor.bean.RelatedProductInfo(
                "", "", "https://item.example/9", "99", "j9", "JD phone", "", "", "", "", 1));
        activity.viewModel.relatedProducts.add(new com.obtavel.android.editor.bean.RelatedProductInfo(
                "", "", "1234", "199", "55", "Phone", "", "66", "", ""));

        // buildProductJson returns a string, which is parsed here into a JSONObject.
        org.json.JSONObject json = new org.json.JSONObject(activity.viewModel.buildProductJson());

        org.json.JSONObject jd = json.getJSONArray("jd").getJSONObject(0);
        assertEquals("https://item.example/9", jd.getString("link"));
        // The sort numbers follow the order of relatedProducts across both lists, so the jd item
        // gets 1 and the zol item gets 2.
        assertEquals(1, jd.getInt("sort"));
        org.json.JSONObject catalogue = json.getJSONArray("zol").getJSONObject(0);
        assertEquals(1234, catalogue.getInt("productId"));
        assertEquals(2, catalogue.getInt("sort"));
    }

    @Test
    public void aTitleOfOnlyThePrefixCannotBePublished() {
        EditorSubjectActivity activity = open(null);
        // Publish is disabled before anything is typed.
        assertFalse(activity.binding.tvPublish.isEnabled());

        // titleText is emptied directly, without going through the field, so post itself has to
        // refuse it.
        activity.viewModel.titleText.setValue("");
        // Past the click throttle's interval.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // post is called directly with the publish view and must post the empty-title toast.
        activity.viewModel.post(activity.binding.tvPublish);
        ShadowLooper.idleMainLooper();

        assertEquals("标题不能为空", activity.viewModel.totastInfo.getValue());
    }
}
