/*
 * Checks which page numbers the goods view model asks for as it loads. An OkHttp interceptor
 * records the page query parameter of each request and answers with one item and totalPage 5. A
 * Retrofit built on that client is put into ApiClient's static client field by reflection. The
 * loads UP, UP, REFRESH, UP must then ask for pages 2, 3, 1 and 2, so a refresh starts again from
 * page 1 and the next load-more goes on from there. Each load waits until the goods list has been
 * posted again before the next one starts.
 */
package com.obtavel.android.checkprice.vm;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.util.net.ApiClient;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CSGSubViewModelMendTest {

    @Test
    public void loadingMoreAfterARefreshAsksForTheSecondPage() throws Exception {
        List<String> pages = new CopyOnWriteArrayList<>();
        // No request reaches the network: the interceptor answers each one itself after noting its
        // page.
        OkHttpClient answering = new OkHttpClient.Builder().addInterceptor(chain -> {
            pages.add(chain.request().url().queryParameter("page"));
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body(ResponseBody.create("{\"errcode\":\"0\",\"data\":{\"list\":[{}],\"totalNumber\":50,\"totalPage\":5}}",
                            MediaType.get("application/json"))).build();
        }).build();
        // The field is static, so it is read and set with a null receiver.
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        // Built from ApiClient.getClient(), so the rest of that Retrofit's settings stay the same
        // and only the HTTP client changes.
        Retrofit retrofit = ApiClient.getClient().newBuilder().client(answering).build();
        client.set(null, retrofit);
        try {
            CSGSubViewModel model = new CSGSubViewModel();
            AtomicInteger shown = new AtomicInteger();
            // observeForever needs no lifecycle owner, so each posting of goodsList is counted.
            model.goodsList.observeForever(list -> shown.incrementAndGet());
            for (RefreshType type : new RefreshType[]{RefreshType.UP, RefreshType.UP, RefreshType.REFRESH, RefreshType.UP}) {
                // The count is read before each load so the wait can tell when that load's goods
                // have arrived.
                int before = shown.get();
                model.loadPage(type);
                // Each page's goods are shown before the next page is asked for.
                AnsweredScreens.settle(() -> shown.get() > before);
            }
            // A CopyOnWriteArrayList is used because the interceptor can add from a network thread
            // while the test thread reads.
            assertEquals(List.of("2", "3", "1", "2"), pages);
        } finally {
            // Set back to null in finally, so the recording client does not stay in the static
            // field after this test.
            client.set(null, null);
        }
    }
}
