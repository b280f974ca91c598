/*
 * Follows one statistics event from the reporter to its job service and then onto the network.
 * Sending queues work, and the test reads that queued Intent back from the shadowed scheduler. It
 * checks the event inside it and the bind permission declared for the service. It then runs the
 * work on a built service so that a request reaches the local server. Enqueuers are cleared and a
 * server is started before each test, and that server is shut down after it.
 */
package com.obtavel.android.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Intent;

import com.obtavel.android.manager.LoopbackServer;

import com.obtavel.android.manager.StaleCaches;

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
public class EventServiceTest {
    /**
     * Started fresh in setUp and shut down in tearDown, so each test sees only its own requests.
     */
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared before each test, so the enqueue below is recorded by the shadowed scheduler
        // this run uses.
        StaleCaches.clearJobEnqueuers();
        server = LoopbackServer.startAnswering("");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sentEventReachesTheEventJobWhichReportsItToTheStatsHost() throws Exception {
        ZOLFromEvent event = PresetEvents.homepageEntryFromEvent("home");
        ZolEventReporter.sendFromEvent(event);

        Intent work = LoopbackServer.WorkKeepingJobScheduler.lastWorkFor(ZOLEventJobIntentService.class);
        assertNotNull(work);
        // Equality with the object that was sent shows the event crossed the Intent as the
        // zolFromEvent parcelable.
        assertEquals(event, work.getParcelableExtra("zolFromEvent"));
        // The service must be declared with BIND_JOB_SERVICE. The work Intent found above is not
        // enough by itself to show the service can be bound as a job.
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, RuntimeEnvironment.getApplication().getPackageManager()
                .getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), ZOLEventJobIntentService.class), 0).permission);

        // onHandleWork is called directly on a created service instead of being run by the
        // scheduler, so the report starts within this call.
        Robolectric.buildService(ZOLEventJobIntentService.class).create().get().onHandleWork(work);
        assertNotNull(server.takeRequestLineContaining("stats.example"));
    }
}
