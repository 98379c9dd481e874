package ads;

import com.quasavel.modmcpemaster.adskoss.AppOpenAds;

public final class AppOpenAdListener extends e.e.b.c.a.l_2 {
    public final AppOpenAds ads;

    public AppOpenAdListener(AppOpenAds appOpenAds) {
        this.ads = appOpenAds;
    }

    /**
     * Sets the shared static flag while the app-open ad is on screen, so other code can see that
     * an ad is showing.
     */
    @Override // e.e.b.c.a.l_2
    public void c() {
        AppOpenAds.isShowing = true;
    }

    /**
     * On dismissal the spent ad is dropped and the flag is cleared before the next ad is
     * preloaded, so one is ready for the next app open.
     */
    @Override // e.e.b.c.a.l_2
    public void a() {
        AppOpenAds appOpenAds = this.ads;
        appOpenAds.appOpenAd = null;
        AppOpenAds.isShowing = false;
        appOpenAds.loadAppOpenAd();
    }

    @Override // e.e.b.c.a.l_2
    public void b(e.e.b.c.a.a adError) {
    }
}
