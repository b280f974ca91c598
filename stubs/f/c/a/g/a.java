// Stand-in for the Shanyan one-key login SDK (here under its short names f.c.a), which the registry
// does not serve: the listener for actions on the sign-in page.
package f.c.a.g;

public interface a {
    void a(int type, int code, String message);
}
