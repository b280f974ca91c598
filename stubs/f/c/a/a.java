// Stand-in for the Shanyan one-key login SDK (here under its short names f.c.a), which the registry
// does not serve: one-key sign-in is never available here, so init, prefetch and the sign-in page
// each answer with a failure code and the caller falls back to its other sign-in ways.
package f.c.a;

import android.content.Context;

import f.c.a.g.d_2;
import f.c.a.g.e_2;
import f.c.a.g.g_2;
import f.c.a.g.h_2;
import f.c.a.h.c;

public class a {
    /** Any code but the SDK's success codes (1022 for init and prefetch, 1000 for the page). */
    static final int UNAVAILABLE = 1023;
    static final String UNAVAILABLE_MESSAGE = "one-key login is not available";
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    /** Debug logging switch. */
    public void o(boolean enabled) {
    }

    /** Init. */
    public void g(Context context, String appId, e_2 listener) {
        listener.a(UNAVAILABLE, UNAVAILABLE_MESSAGE);
    }

    /** Prefetches the phone number. */
    public void e(d_2 listener) {
        listener.a(UNAVAILABLE, UNAVAILABLE_MESSAGE);
    }

    /** Sets the look of the sign-in page. */
    public void l(c config) {
    }

    /** Sets the listener for actions on the sign-in page. */
    public void k(f.c.a.g.a listener) {
    }

    /** Opens the sign-in page: it does not open, so the sign-in listener is never called. */
    public void h(boolean autoFinish, h_2 openListener, g_2 loginListener) {
        openListener.a(UNAVAILABLE, UNAVAILABLE_MESSAGE);
    }

    /** Closes the sign-in page. */
    public void a() {
    }

    /** Drops the listeners. */
    public void i() {
    }
}
