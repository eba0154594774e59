package helpers;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

import x3.a_2;

/**
 * Receives the dashboard's interstitial. A loaded ad is kept in MainActivity.interstitialAd, so
 * opening a screen shows it in place of starting MainActivity.pendingIntent; closing the ad then
 * starts pendingIntent. A failed load leaves interstitialAd null, so screens are started directly.
 */
public final class InterstitialLoadCallback extends a_2.LoadCallback {

    public final MainActivity mainActivity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAdLoaded(a_2 ad) {
        mainActivity.interstitialAd = ad;
        ad.setFullScreenCallback(new a_2.FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                // An interstitial is shown once, so later screens are started directly.
                mainActivity.interstitialAd = null;
                if (mainActivity.pendingIntent != null) {
                    mainActivity.startActivity(mainActivity.pendingIntent);
                }
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        mainActivity.interstitialAd = null;
    }
}
