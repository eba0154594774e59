package app.wifi.ui;

import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Speedtest;

/**
 * Loads a native ad into the template view on the speed test screen.
 */
public final class AdLoadedListener extends TemplateAdListener {

    public AdLoadedListener(I_Speedtest activity) {
        super(activity);
    }
}
