// Stand-in for the ads SDK's AdListener under its short name (no ad service here): a banner's events,
// each doing nothing unless overridden; j is onAdLoaded, f onAdFailedToLoad, g onAdImpression,
// e onAdClosed, n onAdOpened, L onAdClicked.
package n3;

public abstract class a_2 {
    public void j() {}

    public void f(g_2 error) {}

    public void g() {}

    public void e() {}

    public void n() {}

    public void L() {}
}
