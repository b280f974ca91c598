/*
 * Robolectric test of the login guide's profile step. With an avatar set, a tap on next must stop
 * when the avatar upload fails and must send no profile request. The view model's request
 * interface is replaced by a reflective proxy that records the name of each method called and
 * answers with errcode 0. Any call that reaches the API therefore shows up in the list.
 */
package com.obtavel.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.vm.LogInGuideEditInfoViewModel;
import com.obtavel.android.login.vm.LogInGuideViewModel;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.core.Flowable;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide's profile step (avatar, sex, birthday) and its "next" button. */
@RunWith(RobolectricTestRunner.class)
public class GuideEditInfoUploadTest {

    @Test
    public void anAvatarThatFailsToUploadStopsTheProfileRequest() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LogInGuideEditInfoViewModel viewModel = new LogInGuideEditInfoViewModel();
        List<String> requests = new ArrayList<>();
        // iRequest is a private field declared on MVVMViewModel, so it is replaced by reflection
        // before the click.
        Field request = MVVMViewModel.class.getDeclaredField("iRequest");
        request.setAccessible(true);
        request.set(viewModel, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LoginApi.class},
                (proxy, method, args) -> {
                    requests.add(method.getName());
                    return Flowable.just("{\"errcode\":0}");
                }));
        LocalMedia avatar = new LocalMedia();
        // The avatar path points to a new empty temp file, and the upload is expected to fail with
        // 图片上传失败.
        avatar.setPath(File.createTempFile("avatar", ".jpg").getPath());
        avatar.setMimeType("image/jpeg");
        // The avatar is set on the LogInGuideViewModel scoped to the host activity.
        new ViewModelProvider(host, new ViewModelProvider.NewInstanceFactory()).get(LogInGuideViewModel.class).avatar.setValue(avatar);
        View next = new View(host);
        // A plain view carrying the id next is what onClick receives as the next button.
        next.setId(R.id.next);

        viewModel.onClick(next);
        // The upload runs asynchronously, so the loop polls up to ten seconds for a toast text
        // while idling the main looper.
        for (int i = 0; i < 100 && viewModel.totastInfo.getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("图片上传失败", viewModel.totastInfo.getValue());
        // A further 300 ms wait and idle give any late request time to be made before checking
        // that none was.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.isEmpty());
    }
}
