package common;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.ChangeDNS;

/**
 * Loads a native ad into the template view on the Change DNS screen.
 */
public final class ChangeDnsAdListener extends TemplateAdListener {

    public ChangeDnsAdListener(ChangeDNS activity) {
        super(activity);
    }
}
