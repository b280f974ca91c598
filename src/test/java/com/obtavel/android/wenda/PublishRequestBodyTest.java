/*
 * setUp swaps ApiClient's two static Retrofit fields, by reflection and before any page opens, for
 * one that records each request in sent and never reaches the network. tearDown sets both back to
 * null. Each test opens an editor through an ARouter route, a direct Intent or a zolxb link, types
 * into it and taps publish or save. body() then polls the recorded requests for the path and
 * parses the JSON body.
 */
package com.obtavel.android.wenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipOrderCreateOrEditV2Activity;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.ApiClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;

/**
 * Editors whose request takes a data object as its Retrofit @Body: the typed content goes out as a
 * JSON body. ApiClient's clients are swapped for one whose calls end here, answered with "{}".
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRequestBodyTest {
    /**
     * A copy-on-write list, because the interceptor may add from the thread that runs the call
     * while body() iterates on the test thread.
     */
    private final List<Request> sent = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        // The interceptor never calls chain.proceed; each request is kept and answered with a 200
        // whose body is "{}" with a JSON content type.
        OkHttpClient here = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        // Built with newBuilder from ApiClient.getGsonClient(), so the base URL and converters
        // stay and only the HTTP client changes; the same Retrofit goes into both fields.
        setClients(ApiClient.getGsonClient().newBuilder().client(here).build());
        DoubleUtils.isFastDoubleClick(View.NO_ID); // its last tap is static: an earlier test's may be on a publish id
    }

    @After
    public void tearDown() throws Exception {
        // Nulls both fields so the recording client is not left in static state for later tests.
        setClients(null);
    }

    /**
     * Writes one Retrofit into the static fields "client" and "gsonClient"; if either is renamed,
     * getDeclaredField throws NoSuchFieldException and setup fails.
     */
    private static void setClients(Retrofit retrofit) throws Exception {
        for (String name : new String[]{"client", "gsonClient"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, retrofit);
        }
    }

    /** The JSON body of the request to the path. */
    private JSONObject body(String path) throws Exception {
        // Up to 50 rounds of 100 ms, about 5 seconds, before giving up.
        for (int i = 0; i < 50; i++) {
            for (Request request : sent) {
                // Matching on the end of the encoded path ignores the base URL's prefix; the first
                // match in send order wins.
                if (request.url().encodedPath().endsWith(path)) {
                    assertEquals("POST", request.method());
                    // Retrofit's Gson converter sends @Body objects as "application/json;
                    // charset=UTF-8", so a form-encoded request would fail here.
                    assertEquals("application/json; charset=UTF-8", String.valueOf(request.body().contentType()));
                    Buffer buffer = new Buffer();
                    // The body is copied into an okio Buffer so it can be read back as UTF-8 text.
                    request.body().writeTo(buffer);
                    return new JSONObject(buffer.readUtf8());
                }
            }
            // The sleep lets background threads run, and idling the main looper runs anything
            // posted there, such as a step that sends the request.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message lists every request recorded, to show what was sent instead.
        throw new AssertionError("no request to " + path + " in " + sent);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles after setup so work posted during create runs before the test touches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aQuestionFromThePublishMenuGoesWithItsText() throws Exception {
        Bundle bundle = new Bundle();
        // Only sourcePage is given, so the question goes with just its typed text.
        bundle.putString("sourcePage", "首页底导航加号");
        ARouter.getInstance().build("/question/write").withBundle("bundle", bundle).navigation();
        // ARouter started the page on the application, so its Intent is popped from the
        // application's shadow.
        AskContentActivity page = open(AskContentActivity.class, shadowOf(app).getNextStartedActivity());
        page.binding.askContent.setText("这款手机的续航能撑一整天吗");
        page.binding.tvSubmit.performClick();

        assertEquals("这款手机的续航能撑一整天吗", body("create/question").getString("questionContent"));
    }

    @Test
    public void anAnswerGoesWithItsTextUnderItsQuestion() throws Exception {
        AskAnswerContentActivity page = open(AskAnswerContentActivity.class, new Intent(app, AskAnswerContentActivity.class)
                .putExtra("sourcePage", "问题详情").putExtra("question", "哪款手机续航好").putExtra("questionId", "9"));
        page.binding.askContent.setText("续航很好，一天一充足够用了");
        page.binding.tvPublish.performClick();

        JSONObject body = body("create/answer");
        assertEquals("续航很好，一天一充足够用了", body.getString("answerContent"));
        assertEquals("9", body.getString("questionId"));
    }

    @Test
    public void aDiscussionGoesWithItsText() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The same public.discuss link as the score case but without isGoScore, so publishing
        // needs no stars and the text is enough.
        new WebViewShouldUtil(from).handleUrl("zolxb://navigateTo?json={\"page\":\"public.discuss\",\"data\":"
                + "{\"sourcePage\":\"产品详情\",\"subId\":\"57\",\"subName\":\"手机\"}}");
        PostDiscussActivity page = open(PostDiscussActivity.class, shadowOf(from).getNextStartedActivityForResult().intent);
        page.binding.askContent.setText("优点：续航久，缺点：有点重");
        page.binding.publishButton.performClick();

        assertEquals("优点：续航久，缺点：有点重", body("create/discuss").getString("content"));
    }

    @Test
    public void savingAListKeepsItsTitleInTheDraft() throws Exception {
        // The list editor opens through its route with themeId as an int and paramData as a
        // string.
        ARouter.getInstance().build("/product/equipOrderCreate").withString("sourcePage", "主题选择页")
                .withInt("themeId", 2).withString("paramData", "数码装备").navigation();
        EquipOrderCreateOrEditV2Activity page = open(EquipOrderCreateOrEditV2Activity.class, shadowOf(app).getNextStartedActivity());
        ((EditText) page.findViewById(R.id.etOrderTitle)).setText("我的数码装备清单");
        page.findViewById(R.id.saveButton).performClick();

        // The save/draft body carries the list as a JSON string under equipInfo, so it is parsed a
        // second time; isDraft 1 marks the save as a draft.
        JSONObject draft = new JSONObject(body("save/draft").getString("equipInfo"));
        assertEquals("我的数码装备清单", draft.getString("contentTitle"));
        assertEquals(1, draft.getInt("isDraft"));
    }
}
