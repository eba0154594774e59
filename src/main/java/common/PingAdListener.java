package common;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.N_Pingcmd;

/**
 * Loads a native ad into the template view on the ping screen.
 */
public final class PingAdListener extends TemplateAdListener {

    public PingAdListener(N_Pingcmd activity) {
        super(activity);
    }
}
