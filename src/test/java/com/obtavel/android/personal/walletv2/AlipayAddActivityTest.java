/*
 * Robolectric tests of AlipayAddActivity reached through its route. openThroughTheRoute points
 * ARouter at the application and calls AlipayConstants.openAlipayActivity with a name and a masked
 * id number. It captures the intent that was started and builds the activity from it. The tests
 * then check the shown fields, the clear button and the phone-number check on commit.
 */
package com.obtavel.android.personal.walletv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.obtavel.android.manager.StaleCaches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlipayAddActivityTest {

    private static AlipayAddActivity openThroughTheRoute() throws Exception {
        // ARouter must be pointed at the application first, so the route's navigation shows up as
        // a started activity on the application's shadow.
        StaleCaches.pointARouterAt(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        bundle.putString(AlipayConstants.ALIPAY_NAME, "张三");
        bundle.putString(AlipayConstants.ALIPAY_ID_NUMBER, "1101**********1234");
        AlipayConstants.openAlipayActivity(bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AlipayAddActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent carries the bundle's name and id extras into the
        // activity.
        return Robolectric.buildActivity(AlipayAddActivity.class, intent).setup().get();
    }

    @Test
    public void theAddAccountRouteShowsTheNameAndIdItIsGiven() throws Exception {
        AlipayAddActivity activity = openThroughTheRoute();
        assertEquals("张三", activity.binding.nameText.getText().toString());
        assertEquals("1101**********1234", activity.binding.idNumberText.getText().toString());
        // Nothing typed yet: no clear button.
        activity.binding.alipayNumberEdit.setText("a@b.com");
        // The main looper is idled so that updates posted in response to the typed text are
        // applied before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.deleteButton.getVisibility());
        // Clicking clear must hide the button again.
        activity.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.deleteButton.getVisibility());
    }

    @Test
    public void aPhoneNumberThatIsNotElevenDigitsIsRefused() throws Exception {
        AlipayAddActivity activity = openThroughTheRoute();
        activity.binding.alipayNumberEdit.setText("a@b.com");
        // Ten digits, one short of the eleven the commit check requires.
        activity.binding.phoneEdit.setText("1380000000");
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.commitButton.performClick();
        // Commit must refuse with this toast rather than submit.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }
}
