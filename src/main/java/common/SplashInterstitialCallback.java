package common;

import com.telrerix.refresh.lte3g.lte4g.opensignal.Splash;

import x3.a_2;

/**
 * Receives the splash screen's interstitial. A loaded ad is kept in splash.interstitialAd, so the
 * end of the splash animation shows it in place of starting MainActivity; closing the ad then
 * starts splash.intentnext. A failed load leaves interstitialAd null, so MainActivity is started
 * directly.
 */
public final class SplashInterstitialCallback extends a_2.LoadCallback {

    public final Splash splash;

    public SplashInterstitialCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onAdLoaded(a_2 ad) {
        splash.interstitialAd = ad;
        ad.setFullScreenCallback(new a_2.FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                // The ad is shown once; intentnext is set just before it is shown.
                splash.interstitialAd = null;
                if (splash.intentnext != null) {
                    splash.startActivity(splash.intentnext);
                }
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        splash.interstitialAd = null;
    }
}
