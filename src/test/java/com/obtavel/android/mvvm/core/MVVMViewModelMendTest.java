/*
 * Checks that MVVMViewModel.request turns an error from the observable it is given into exactly
 * one fail call. That call must carry code "-1" and the original exception's message.
 */
package com.obtavel.android.mvvm.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVVMViewModelMendTest {

    @Test
    public void aFailedRequestHandsItsOwnErrorToFail() throws Exception {
        // The empty braces make an anonymous subclass, which is how the view model is created
        // here.
        MVVMViewModel<Void> viewModel = new MVVMViewModel<Void>() {
        };
        List<ApiException> failures = new ArrayList<>();

        viewModel.request(Observable.error(new SocketTimeoutException("timeout")), new DataCall<BaseResult>() {
            @Override
            public void success(BaseResult result) {
            }

            @Override
            public void fail(ApiException e) {
                failures.add(e);
            }
        });
        // Waits at most 50 rounds of 100 ms for the callback. Each round drains the main looper,
        // so a result posted to the main thread can arrive.
        for (int i = 0; i < 50 && failures.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one failure: fail must not run twice, and success adds nothing.
        assertEquals(1, failures.size());
        assertEquals("-1", failures.get(0).getCode());
        assertEquals("timeout", failures.get(0).getMessage());
    }
}
