/*
 * Robolectric tests that drive the normal login screen, by phone code and by account password,
 * against a canned network. answerLogins puts a Retrofit built on an answering OkHttp client into
 * ApiClient's private static gsonClient and client fields. The @After method clears both fields so
 * later tests do not inherit the client. The tests wait on AnsweredScreens.settle, check layout
 * with ScreenLook and screen positions, fill the visible EditTexts under login_view, tap privacy
 * and log in, and read the success toast.
 */
package com.obtavel.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obtavel.android.R;
import com.obtavel.android.login.ui.LogInNormalActivity;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.util.net.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class LogInNormalActivityTest {

    /**
     * The successful login reply has errcode 0, a token, a user id and user info; its errmsg 登录成功
     * is the toast text both tests expect.
     */
    private static final String LOGIN_OK = "{\"errcode\":0,\"errmsg\":\"登录成功\",\"data\":{\"loginToken\":\"tok-1\","
            + "\"userId\":\"u1001\",\"register\":false,\"userInfo\":{\"userId\":\"u1001\",\"nickName\":\"测试用户\"}}}";

    @After
    public void dropAnsweringClient() throws Exception {
        // Both fields are static, so set is given a null target object; leaving them set would
        // carry the canned client into later tests.
        field("gsonClient").set(null, null);
        field("client").set(null, null);
    }

    @Test
    public void thePhonePageShowsItsFieldsApartInOrderAndLogsInByCode() throws Exception {
        answerLogins();
        LogInNormalActivity activity = Robolectric.buildActivity(LogInNormalActivity.class).setup().get();
        // The fields appear after setup, so the test waits until exactly two visible EditTexts are
        // found.
        AnsweredScreens.settle(() -> edits(activity).size() == 2);
        View decor = activity.getWindow().getDecorView();
        assertEquals(List.of(), ScreenLook.findings(decor));

        List<EditText> fields = edits(activity);
        View back = activity.findViewById(R.id.iv_back), getCode = activity.findViewById(R.id.get_code);
        View privacy = activity.findViewById(R.id.privacy), logIn = activity.findViewById(R.id.rtv_log_in);
        // Screen coordinates check the vertical order: back, then phone field, then code field,
        // then privacy, then the log-in button. The get-code view shares the code field's top and
        // sits to its right.
        assertTrue(bottom(back) <= top(fields.get(0)));
        assertTrue(bottom(fields.get(0)) <= top(fields.get(1)));
        assertEquals(top(fields.get(1)), top(getCode));
        assertTrue(right(fields.get(1)) <= left(getCode));
        assertTrue(bottom(fields.get(1)) <= top(privacy));
        assertTrue(bottom(privacy) <= top(logIn));

        fields.get(0).setText("13800138000");
        fields.get(1).setText("123456");
        // In both tests the privacy view is tapped before the log-in button.
        privacy.performClick();
        logIn.performClick();
        // The screen finishing marks the login as done, and only then is the toast read.
        AnsweredScreens.settle(activity::isFinishing);
        assertEquals("登录成功", toastText());
    }

    @Test
    public void theAccountPageShowsItsFieldsApartAndLogsInByPassword() throws Exception {
        answerLogins();
        LogInNormalActivity activity = Robolectric.buildActivity(LogInNormalActivity.class).setup().get();
        // The account option appears after setup; tapping it switches to password login, whose
        // forget_password view is awaited before the layout check.
        AnsweredScreens.settle(() -> activity.findViewById(R.id.account_login) != null);
        activity.findViewById(R.id.account_login).performClick();
        AnsweredScreens.settle(() -> activity.findViewById(R.id.forget_password) != null);
        assertEquals(List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));

        List<EditText> fields = edits(activity);
        fields.get(0).setText("13800138000");
        fields.get(1).setText("secret1");
        activity.findViewById(R.id.privacy).performClick();
        activity.findViewById(R.id.rtv_log_in).performClick();
        AnsweredScreens.settle(activity::isFinishing);
        assertEquals("登录成功", toastText());
    }

    /** The app's Retrofit client answers the code and password logins with a successful login. */
    private static void answerLogins() throws Exception {
        // Only URLs containing one of the two login method names get 200 with LOGIN_OK. Every
        // other request gets 404 with {}, so no call leaves the process.
        OkHttpClient answering = new OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            boolean login = url.contains("csg.user.mobilelogin.login") || url.contains("csg.user.accountlogin.login");
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(login ? 200 : 404).message("")
                    .body(ResponseBody.create(login ? LOGIN_OK : "{}", MediaType.get("application/json"))).build();
        }).build();
        // newBuilder keeps the existing Retrofit settings, such as base URL and converters, and
        // swaps only the HTTP client.
        Retrofit retrofit = ApiClient.getGsonClient().newBuilder().client(answering).build();
        field("gsonClient").set(null, retrofit);
        field("client").set(null, retrofit);
    }

    /**
     * For a toast with a custom view, the texts found in that view are joined and trimmed;
     * otherwise the plain toast text is returned.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return String.join("", AnsweredScreens.texts(toast.getView())).trim();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<EditText> edits(LogInNormalActivity activity) {
        List<EditText> found = new ArrayList<>();
        collect(activity.findViewById(R.id.login_view), found);
        return found;
    }

    /**
     * Depth-first walk that collects visible EditTexts in child order. A hidden EditText is
     * skipped, but a hidden group is still entered.
     */
    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Returns the view's screen position as [x, y]; the helpers below add the view's height or
     * width to get its bottom or right edge.
     */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    private static int top(View view) {
        return at(view)[1];
    }

    private static int bottom(View view) {
        return at(view)[1] + view.getHeight();
    }

    private static int left(View view) {
        return at(view)[0];
    }

    private static int right(View view) {
        return at(view)[0] + view.getWidth();
    }

    /**
     * Looks up a declared field of ApiClient by name and makes it accessible so private statics
     * can be set.
     */
    private static Field field(String name) throws Exception {
        Field field = ApiClient.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
