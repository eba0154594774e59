package ui;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.WhoisConnect;

/**
 * Loads a native ad into the template view on the LAN hosts screen.
 */
public final class WhoisNativeAdCallback extends TemplateAdListener {

    public WhoisNativeAdCallback(WhoisConnect activity) {
        super(activity);
    }
}
