// Stand-in for the Shanyan one-key login SDK (here under its short names f.c.a), which the registry
// does not serve: the answer to the number prefetch.
package f.c.a.g;

public interface d_2 {
    void a(int code, String result);
}
