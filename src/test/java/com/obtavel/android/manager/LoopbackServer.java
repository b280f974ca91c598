package com.obtavel.android.manager;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * A MockWebServer on 127.0.0.1 that the system proxy settings point at, so that every request the
 * app makes to its own hosts lands here: plain requests get the body given, tunnels are refused.
 */
public class LoopbackServer {
    public final MockWebServer server = new MockWebServer();

    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    public static LoopbackServer startAnswering(final String body) throws IOException {
        LoopbackServer loopback = new LoopbackServer();
        MockWebServer server = loopback.server;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? new MockResponse().setResponseCode(403)
                        : new MockResponse().setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String port = String.valueOf(server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return loopback;
    }

    /** The request line of the first request whose line holds the given text, or null. */
    public String takeRequestLineContaining(String text) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)) != null) {
            if (request.getRequestLine().contains(text)) {
                return request.getRequestLine();
            }
        }
        return null;
    }

    public void shutdown() throws IOException {
        for (String key : PROXY_KEYS) {
            System.clearProperty(key);
        }
        server.shutdown();
    }

    /** JobScheduler that also keeps the work it is handed, which the system would pass to the job. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        private static final List<JobInfo> jobs = new ArrayList<>();
        private static final List<JobWorkItem> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            jobs.add(job);
            work.add(item);
            return super.enqueue(job, item);
        }

        /** The intent of the last work enqueued for the given job service, or null. */
        public static Intent lastWorkFor(Class<?> service) {
            for (int i = jobs.size() - 1; i >= 0; i--) {
                if (jobs.get(i).getService().getClassName().equals(service.getName())) {
                    return work.get(i).getIntent();
                }
            }
            return null;
        }
    }
}
