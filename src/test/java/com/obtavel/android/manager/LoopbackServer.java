package com.obtavel.android.manager;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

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
    private static final SSLSocketFactory JVM_TLS = HttpsURLConnection.getDefaultSSLSocketFactory();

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
        loopback.listen();
        return loopback;
    }

    /**
     * The same body over TLS as well: tunnels are taken and answered as the given host, whose certificate,
     * made here, this JVM's https trusts until shutdown; a plain request gets the body on a connection of its own.
     */
    public static LoopbackServer startAnsweringOverTls(final String body, String host) throws Exception {
        File store = File.createTempFile("loopback", ".p12");
        store.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=" + host,
                "-ext", "SAN=dns:" + host, "-keystore", store.getPath(), "-storepass", "changeit").start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        LoopbackServer loopback = new LoopbackServer();
        loopback.server.useHttps(tls.getSocketFactory(), true);
        loopback.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? peek()
                        : new MockResponse().setBody(body).setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        loopback.listen();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return loopback;
    }

    private void listen() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String port = String.valueOf(server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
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
        HttpsURLConnection.setDefaultSSLSocketFactory(JVM_TLS);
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
