/*
 * Robolectric tests for the look-around editor, each opened the way the media picker opens it:
 * through the "/look/around/edit" route with the picked media in a bundle. openWith routes from a
 * bare activity, builds the started intent and idles the main looper so the editor's initial
 * observers have run. The tests then check the media and flag loaded from the route and how back
 * behaves with and without a draft. They also check how product icons and the action text follow
 * the product list.
 */
package com.obtavel.android.lookAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.lookAround.bean.LookAroundProductItem;
import com.obtavel.android.lookAround.ui.LookAroundEditInfoActivity;
import com.obtavel.android.lookAround.vm.LookAroundEditViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LookAroundEditInfoActivityTest {

    /** Opens "/look/around/edit" through ARouter with the picked media, as the picker hands them on. */
    private LookAroundEditInfoActivity openWith(ArrayList<LocalMedia> media) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The media list is nested under extra_result_media inside a bundle that is attached under
        // the key "bundle".
        bundle.putParcelableArrayList("extra_result_media", media);
        ARouter.getInstance().build("/look/around/edit").withBundle("bundle", bundle).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the route resolves to any other activity.
        assertEquals(LookAroundEditInfoActivity.class.getName(), intent.getComponent().getClassName());
        LookAroundEditInfoActivity activity =
                Robolectric.buildActivity(LookAroundEditInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void routeOpensTheEditorWithThePickedImages() {
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia("/sdcard/a.jpg", "image/jpeg"));
        media.add(new LocalMedia("/sdcard/b.jpg", "image/jpeg"));

        LookAroundEditInfoActivity activity = openWith(media);

        // Two picked images give two media entries, set MEDIA_FLAG, and leave the action text at
        // 宝贝 with no count.
        assertEquals(2, activity.getMediaList().size());
        assertTrue(activity.viewModel.hasFlag(LookAroundEditViewModel.MEDIA_FLAG));
        assertEquals("宝贝", activity.viewModel.actionText.getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithADraftAsksBeforeLeavingAndAnEmptyPageCloses() {
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia("/sdcard/a.jpg", "image/jpeg"));
        LookAroundEditInfoActivity withDraft = openWith(media);
        // With one image in the draft, tapping the toolbar subtitle must raise a showing dialog
        // and must not finish the editor.
        withDraft.binding.toolbarLayout.subtitleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(withDraft.isFinishing());

        // No media makes an empty page, which back closes at once.
        LookAroundEditInfoActivity empty = openWith(new ArrayList<>());
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
    }

    /** Two picked products show two thumbnails; after one is removed only one shows. */
    @Test
    public void removingTheSecondProductHidesItsThumbnail() {
        LookAroundEditInfoActivity activity = openWith(new ArrayList<>());
        ArrayList<LookAroundProductItem> products = new ArrayList<>();
        products.add(new LookAroundProductItem());
        products.add(new LookAroundProductItem());
        // With two products set, backIcon must be visible.
        activity.viewModel.productItems.setValue(products);
        assertEquals(View.VISIBLE, activity.binding.backIcon.getVisibility());

        // The removal is modelled by setting a new list that holds only the first product.
        products = new ArrayList<>(products.subList(0, 1));
        activity.viewModel.productItems.setValue(products);

        assertEquals(View.VISIBLE, activity.binding.clearIcon.getVisibility());
        assertEquals(View.GONE, activity.binding.backIcon.getVisibility());
        // The action text carries the product count in parentheses, 宝贝(1) for one product.
        assertEquals("宝贝(1)", activity.viewModel.actionText.getValue());
    }
}
