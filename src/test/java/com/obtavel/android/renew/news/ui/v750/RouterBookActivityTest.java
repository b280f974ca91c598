/*
 * Tests the route book screen opened through its ARouter path. On start it shows its title, a
 * right button and an empty-state message, and asks for fine location. It also shows a reason text
 * in location_tips, which is removed once the permission answer comes. A second test recreates the
 * screen and checks that it holds one fragment and one content view. It also checks that the old
 * instance is no longer registered on the default EventBus.
 */
package com.obtavel.android.renew.news.ui.v750;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RouterBookActivityTest {

    @Test
    public void theRouteBookAsksForTheLocationWithItsReasonShowingAndDropsTheReasonOnTheAnswer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/routeBook").navigation(from);
        RouterBookActivity book = Robolectric.buildActivity(RouterBookActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("自驾游", ((TextView) book.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, book.findViewById(R.id.right_button).getVisibility());
        assertEquals("这里暂无内容", ((TextView) book.findViewById(R.id.status_message)).getText().toString());
        // Robolectric records the permission request; the first permission asked for must be fine
        // location.
        String[] asked = shadowOf(book).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        TextView tips = (TextView) ((android.view.ViewGroup) book.findViewById(R.id.location_tips)).getChildAt(0);
        assertEquals("位置权限使用说明：\n用户自驾路书获取您位置以及搜索景点信息。", tips.getText().toString());

        // A denial is passed with request code 0, after which the tips container must have no
        // children.
        book.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, ((android.view.ViewGroup) book.findViewById(R.id.location_tips)).getChildCount());
    }

    @Test
    public void aRecreatedBookShowsOneContentAndTheOldOneLeavesTheBus() {
        ActivityController<RouterBookActivity> controller = Robolectric.buildActivity(RouterBookActivity.class).setup();
        RouterBookActivity old = controller.get();
        // recreate tears down the old instance and builds a new one from saved state. A restored
        // fragment plus a newly added one would show up here as two.
        RouterBookActivity book = controller.recreate().get();

        assertEquals(1, book.getSupportFragmentManager().getFragments().size());
        assertEquals(1, ((android.view.ViewGroup) book.findViewById(R.id.container)).getChildCount());
        assertFalse(EventBus.getDefault().isRegistered(old));
    }
}
