// Stand-in for the Shanyan one-key login SDK (here under its short names f.c.a), which the registry
// does not serve: the look of the sign-in page, which never opens here, so its builder keeps none of
// the settings.
package f.c.a.h;

import android.graphics.drawable.Drawable;
import android.view.View;

public class c {
    public static class b {
        public b E2(Drawable closeImage) { return this; }
        public b C2(int v) { return this; }
        public b y2(int v) { return this; }
        public b A2(int v) { return this; }
        public b F2(String text) { return this; }
        public b r2(boolean v) { return this; }
        public b M2(int v) { return this; }
        public b Q2(int v) { return this; }
        public b O2(boolean v) { return this; }
        public b I1(View view, boolean a, boolean b, View.OnClickListener listener) { return this; }
        public b H3(boolean v) { return this; }
        public b p2(int v) { return this; }
        public b k2(int v) { return this; }
        public b h2(Drawable d) { return this; }
        public b a2(Drawable d) { return this; }
        public b R3(Drawable d) { return this; }
        public b Z1(int a, int b) { return this; }
        public b T3(int a, int b) { return this; }
        public b n3(int v) { return this; }
        public b v3(int v) { return this; }
        public b l3(boolean v) { return this; }
        public b M1(int a, int b) { return this; }
        public b N1(String name, String url) { return this; }
        public b s3(String a, String b, String c, String d, String e) { return this; }
        public b W2(boolean v) { return this; }
        public b o3(boolean v) { return this; }
        public b m3(int v) { return this; }
        public b p3(boolean v) { return this; }
        public b U2(String text) { return this; }

        public c K1() {
            return new c();
        }
    }
}
