/*
 * Runs the app's init and then the job it enqueues, with LoopbackServer answering "0" to every
 * plain request. It checks the install report and the host lists the job sets. The shadow
 * scheduler keeps the enqueued work so the test can hand it to onHandleWork itself.
 */
package com.obtavel.android.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obtavel.android.MAppliction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopbackServer.WorkKeepingJobScheduler.class)
public class AppSetUpTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        StaleCaches.clearJobEnqueuers();
        // Started before each test so the system proxy properties send the app's requests to the
        // loopback server; shutdown clears those properties again.
        server = LoopbackServer.startAnswering("0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void initEnqueuesSetUpJobThatReportsTheInstallAndSetsTheBundledHostLists() throws Exception {
        MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
        // These static fields and the initialized flag outlive a single test, so they are cleared
        // first. Otherwise init could skip its work, and the asserts could read values left by an
        // earlier run.
        MAppliction.sExtraParams = null;
        MAppliction.sExtraHeaders = null;
        app.resetInitialized();
        app.init();

        // The system runs the job with the work init enqueued; the set-up reports the install.
        Intent work = LoopbackServer.WorkKeepingJobScheduler.lastWorkFor(InitializeJobIntentService.class);
        assertNotNull(work);
        // The job service must be declared with the BIND_JOB_SERVICE permission in the manifest.
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(
                new ComponentName(app, InitializeJobIntentService.class), 0).permission);
        // The job runs by hand on the test thread with the same intent that init enqueued.
        Robolectric.buildService(InitializeJobIntentService.class).create().get().onHandleWork(work);

        // The install is reported under the manifest's version code.
        assertNotNull(server.takeRequestLineContaining("install_stat.php?vs=8000&"));
        // No host list is cached yet, so the bundled one is read.
        assertEquals("https://open-api.example", MAppliction.sExtraParams.get("api"));
        assertEquals("https://open-api.example", MAppliction.sExtraHeaders.get("api"));
        // Matches the "0" body that the loopback server gave to every request.
        assertEquals("0", app.getSharedPreferences("Active_info", Context.MODE_PRIVATE)
                .getString("active_user_type", null));
    }
}
