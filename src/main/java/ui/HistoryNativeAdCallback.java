package ui;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.c_Histtory_connection;

/**
 * Loads a native ad into the template view on the speed history screen.
 */
public final class HistoryNativeAdCallback extends TemplateAdListener {

    public HistoryNativeAdCallback(c_Histtory_connection activity) {
        super(activity);
    }
}
