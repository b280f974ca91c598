/*
 * Checks that a like sent through CommunityBean.ListBean.goZan, answered with errcode 0, completes
 * without throwing on an item parsed with no count, and leaves its isZan value at 0. A Volley
 * queue whose stack answers every request with that one body is handed in through useVolleyQueue.
 * Its finished-request listener raises a flag, which settle waits on before the assertions run.
 */
package com.obtavel.android.renew.news.model.newbean;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityBeanMendTest {

    @After
    public void restoreQueue() throws Exception {
        // Hands useVolleyQueue null after each test, so the stub queue set up in the test is not
        // left in place.
        useVolleyQueue(null);
    }

    @Test
    public void aLikeThatSucceedsOnAnItemWithoutACountDoesNotCrash() throws Exception {
        RequestQueue answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                // Every request gets status 200 with this body, whatever its URL.
                return new HttpResponse(200, Collections.emptyList(), "{\"errcode\":0}".getBytes(StandardCharsets.UTF_8));
            }
        }));
        AtomicBoolean delivered = new AtomicBoolean();
        // Volley calls finished-request listeners once a request is done, which is after its
        // response has been delivered. This makes the flag a signal that the like's answer has
        // been handled.
        answering.addRequestFinishedListener(request -> delivered.set(true));
        answering.start();
        useVolleyQueue(answering);
        // The JSON holds only a title and a content id, so no count field is set on the parsed
        // item.
        CommunityBean.ListBean item = DataParser.parseHotRecomm(JSON.parseArray(
                "[{\"title\":\"Phones\",\"contentId\":\"c1\"}]")).get(0).getList();

        item.goZan(new LottieAnimationView(RuntimeEnvironment.getApplication()));
        settle(delivered::get);
        assertTrue(delivered.get());
        assertEquals(0, item.getIsZan());
    }
}
