// Stand-in for the Shanyan one-key login SDK (here under its short names f.c.a), which the registry
// does not serve: the answer to the one-key sign-in.
package f.c.a.g;

public interface g_2 {
    void a(int code, String result);
}
