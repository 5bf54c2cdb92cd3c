// Stand-in for the ads SDK's interstitial load callback: d(ad) on load, b(error) on failure.
package z3;

public abstract class b {
    public void d(Object ad) {}

    public void b(n3.g_2 error) {}
}
