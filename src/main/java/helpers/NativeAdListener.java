package helpers;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.MainActivity;

/**
 * Loads a native ad into the template view on the dashboard.
 */
public final class NativeAdListener extends TemplateAdListener {

    public NativeAdListener(MainActivity activity) {
        super(activity);
    }
}
