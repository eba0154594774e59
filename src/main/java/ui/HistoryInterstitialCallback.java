package ui;

import com.telrerix.refresh.lte3g.lte4g.opensignal.c_Histtory_connection;

import x3.a_2;

/**
 * Receives the history screen's interstitial. A loaded ad is kept in interstitialAd, so leaving
 * the screen shows it in place of starting pendingIntent; closing the ad then starts
 * pendingIntent. A failed load leaves interstitialAd null, so back goes straight to MainActivity.
 */
public final class HistoryInterstitialCallback extends a_2.LoadCallback {

    public final c_Histtory_connection historyActivity;

    public HistoryInterstitialCallback(c_Histtory_connection historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onAdLoaded(a_2 ad) {
        historyActivity.interstitialAd = ad;
        ad.setFullScreenCallback(new a_2.FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                // An interstitial is shown once, so the next back press navigates directly.
                historyActivity.interstitialAd = null;
                if (historyActivity.pendingIntent != null) {
                    historyActivity.startActivity(historyActivity.pendingIntent);
                }
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        historyActivity.interstitialAd = null;
    }
}
