/*
 * Exercises the creator-account association flow. agreeFor selects an account item in
 * UserCreatorAccountAssociationViewModel, fires the agreement event and returns the intent that
 * the event started; each test then builds the started screen from that intent. Account type 3
 * must lead to AssociationBTActivity with the name carried over and submit disabled, and type 2 to
 * AssociationWXActivity, whose button enables once a name is typed. The empower step must open
 * through its ARouter path, and two layout tests check that screens stack their views below the
 * title bar.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.network.event.AgreementEvent;
import com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AssociationScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The shadow of this application records started activities, and agreeFor and the route
        // test read them back from it.
        app = RuntimeEnvironment.getApplication();
        // This runs before each test, so every navigation call uses a router pointed at the test
        // application.
        StaleCaches.pointARouterAt(app);
    }

    /** The association list opens the next step once the agreement is accepted for its selected account. */
    private Intent agreeFor(int type, String name) {
        // Only the type and name are set; every other field of the item keeps its default.
        UserCreatorAccountAssociationItem item = new UserCreatorAccountAssociationItem();
        item.setAccountType(type);
        item.setAccountName(name);
        UserCreatorAccountAssociationViewModel list = new UserCreatorAccountAssociationViewModel();
        list.selectedItem.setValue(item);
        // The event is built with default fields, so the screen that opens can depend only on
        // selectedItem.
        list.agreement(new AgreementEvent());
        // getNextStartedActivity removes the oldest recorded start, so it returns null when the
        // agreement started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aBaiduAccountOpensTheLinkFormWithItsNameAndSubmitOff() {
        // Type 3 with the name my-toutiao; the same name must reappear in the form's account
        // field.
        Intent intent = agreeFor(3, "my-toutiao");
        assertEquals(AssociationBTActivity.class.getName(), intent.getComponent().getClassName());
        AssociationBTActivity activity = Robolectric.buildActivity(AssociationBTActivity.class, intent).setup().get();
        // Idling runs any work the screen posted during setup before the fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("my-toutiao", activity.binding.accountEdit.getText().toString());
        assertEquals(Integer.valueOf(3), activity.viewModel.accountType.getValue());
        // Submit starts disabled even though the account field is already filled.
        assertFalse(activity.binding.submitText.isEnabled());
    }

    @Test
    public void aWeChatAccountOpensTheBindFormWhoseButtonWaitsForAName() {
        // The empty name means the button must start disabled, and only the typed text can enable
        // it.
        Intent intent = agreeFor(2, "");
        assertEquals(AssociationWXActivity.class.getName(), intent.getComponent().getClassName());
        AssociationWXActivity activity = Robolectric.buildActivity(AssociationWXActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.binding.wxHint.isEnabled());
        // Typed text must reach the view model's accountName, and that value then enables wxHint.
        activity.binding.wxAccountInput.setText("obtavel");
        ShadowLooper.idleMainLooper();
        assertEquals("obtavel", activity.viewModel.accountName.getValue());
        assertTrue(activity.binding.wxHint.isEnabled());
    }

    @Test
    public void theEmpowerStepOpensByItsRouteWithNoCodeYet() {
        // The route is opened with no extras, so there is no code, yet the screen must show its
        // subtitle and stay open.
        ARouter.getInstance().build("/user/creator/account/association/wxempower").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AssociationWXEmpowerActivity.class.getName(), intent.getComponent().getClassName());
        AssociationWXEmpowerActivity activity = Robolectric.buildActivity(AssociationWXEmpowerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("账号关联", activity.binding.headerLayout.subtitleText.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theEmpowerStepShowsItsContentBelowTheTitleBar() {
        // The screen is built with no intent, because the layout check does not depend on extras.
        AssociationWXEmpowerActivity activity = Robolectric.buildActivity(AssociationWXEmpowerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup root = (ViewGroup) activity.binding.getRoot();
        View titleBar = activity.binding.headerLayout.getRoot();
        // A positive bottom shows that layout ran and gave the title bar a height.
        assertTrue(titleBar.getBottom() > 0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Every sibling of the title bar must start at or below its bottom, so none is drawn
            // under it.
            assertTrue(child == titleBar || child.getTop() >= titleBar.getBottom());
        }
    }

    @Test
    public void theWeChatFormPutsItsViewsOneUnderAnother() {
        // Window coordinates are compared because the title bar and the form sit in different
        // parents.
        AssociationWXActivity activity = Robolectric.buildActivity(AssociationWXActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View titleBar = activity.binding.titleBar.getRoot();
        ViewGroup form = (ViewGroup) activity.binding.wxAccountInput.getParent();
        int[] at = new int[2];
        titleBar.getLocationInWindow(at);
        // The first child must start at or below the title bar's lower edge in the window.
        int bottom = at[1] + titleBar.getHeight();
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            child.getLocationInWindow(at);
            assertTrue(child.getHeight() > 0 && at[1] >= bottom);
            // bottom moves to each child's lower edge, so every child needs a height and must
            // start below the one before it. For example, a first child of height 40 placed at 100
            // forces the next child to start at 140 or lower.
            bottom = at[1] + child.getHeight();
        }
    }
}
