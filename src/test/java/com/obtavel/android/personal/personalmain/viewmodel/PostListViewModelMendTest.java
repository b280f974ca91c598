/*
 * Drives the post list in PersonalSelectFragment against a TLS loopback server. The replacement
 * dispatcher answers only the first page, with one item and a totalPage of 3, and passes every
 * other request to the dispatcher the server started with, which serves a body that is not JSON.
 * The test then keeps scrolling to the last row and idling the main looper until that row's footer
 * shows the retry text. A load-more request whose reply cannot be parsed must therefore leave the
 * footer marked as failed.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.personal.personalmain.view.PersonalSelectFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostListViewModelMendTest {

    @Test
    public void aFailedLoadMoreMarksTheFooterFailed() throws Exception {
        LoopbackServer server = LoopbackServer.startAnsweringOverTls("not json", "open-api.example");
        // The original dispatcher is kept so the replacement can delegate every request except the
        // first page to it.
        final Dispatcher failing = server.server.getDispatcher();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The page=1 parameter matches only when followed by an ampersand or the space
                // before the HTTP version, so page=10 or page=12 fall through to the failing
                // dispatcher. DISCONNECT_AT_END closes the connection after this one reply.
                return request.getRequestLine().matches(".*&page=1[& ].*") ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_END)
                        .setBody("{\"data\":{\"list\":[{\"id\":7}],\"totalPage\":\"3\"}}") : failing.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // Peek is delegated too, so both dispatcher methods come from the same source.
                return failing.peek();
            }
        });
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PersonalSelectFragment tab = PersonalSelectFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
            String footer = null;
            // The test polls up to 50 times at 100 ms, about five seconds, because the replies
            // arrive on other threads. The loop ends as soon as the footer text matches.
            for (int i = 0; i < 50 && !"加载失败，点击重试".equals(footer); i++) {
                Thread.sleep(100);
                // Scrolling to the last adapter position and idling the looper lets the list lay
                // out and bind its final row before that row is read.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
                // The footer is read only when the last row is bound and is a plain TextView;
                // otherwise it stays null and polling continues.
                footer = last != null && last.itemView instanceof TextView ? ((TextView) last.itemView).getText().toString() : null;
            }

            assertEquals("加载失败，点击重试", footer);
        } finally {
            server.shutdown();
        }
    }
}
