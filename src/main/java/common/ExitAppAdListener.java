package common;

import app.wifi.ui.TemplateAdListener;

import com.telrerix.refresh.lte3g.lte4g.opensignal.ExitApp;

/**
 * Loads a native ad into the template view on the exit screen.
 */
public final class ExitAppAdListener extends TemplateAdListener {

    public ExitAppAdListener(ExitApp activity) {
        super(activity);
    }
}
