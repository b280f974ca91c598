/*
 * Runs ApiRequester.request for SignApi inside runBlocking, with a stub call in place of the
 * network, and checks how each outcome maps onto ConvertResult: a non-zero errcode becomes
 * ResponseFail, zero becomes ResponseSuccess, an ordinary exception becomes ResponseError, and a
 * CancellationException is rethrown.
 */
package com.obtavel.android.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtavel.android.business.sign.SignApi;
import com.obtavel.android.util.nettools.ApiRequester;
import com.obtavel.android.util.nettools.ConvertResult;
import com.obtavel.android.util.nettools.MHttpResponse;

import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

/** The answers the sign-in page's requests rest on: a server refusal and a failed request. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    /**
     * Bridges Java to the suspend call: the stub gets two SignApi arguments and a continuation and
     * returns its response or throws without suspending, so runBlocking finishes on the test
     * thread.
     */
    private static ConvertResult<?> request(Function3<SignApi, SignApi, kotlin.coroutines.Continuation<? super MHttpResponse<Object>>, Object> call)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiRequester.INSTANCE.request(SignApi.class, call, continuation));
    }

    @Test
    public void aNonZeroErrcodeIsAFailWithTheServersCodeAndMessage() throws Exception {
        // Any non-zero code such as 40001 must come back as a fail that carries the server's code
        // and message unchanged.
        ConvertResult<?> result = request((api, same, continuation) -> new MHttpResponse<Object>(40001, "已签到", null, 0, 0));
        assertTrue(result instanceof ConvertResult.ResponseFail);
        assertEquals(40001, ((ConvertResult.ResponseFail) result).getCode());
        assertEquals("已签到", ((ConvertResult.ResponseFail) result).getMsg());
    }

    @Test
    public void aRequestThatThrowsIsAnError() throws Exception {
        ConvertResult<?> result = request((api, same, continuation) -> {
            throw new IllegalStateException("no route");
        });
        assertTrue(result instanceof ConvertResult.ResponseError);
        // With no server code to report, a thrown exception is given code -1.
        assertEquals(-1, ((ConvertResult.ResponseError) result).getCode());
    }

    /**
     * Kotlin's CancellationException is this same java.util.concurrent class, so request must let
     * it through instead of turning it into an error result.
     */
    @Test(expected = CancellationException.class)
    public void aCancelledRequestStopsTheCallerInsteadOfAnsweringAnError() throws Exception {
        request((api, same, continuation) -> {
            throw new CancellationException("page closed");
        });
    }

    @Test
    public void errcodeZeroIsASuccessCarryingTheData() throws Exception {
        ConvertResult<?> result = request((api, same, continuation) -> new MHttpResponse<Object>(0, "", "data", 0, 0));
        assertEquals("data", ((ConvertResult.ResponseSuccess<?>) result).getData());
    }
}
