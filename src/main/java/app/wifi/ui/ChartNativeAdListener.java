/*
 * Callback for the native ad loader on the chart screen. When an ad arrives, it gives the screen's
 * my_template view a light grey background style and hands it the ad to display.
 */
package app.wifi.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dw;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Chartsignal;

import nativeads.NativeAdLoader;
import templates.TemplateStyle;

/**
 * Loads a native ad into the template view on the chart/signal screen.
 */
public final class ChartNativeAdListener implements NativeAdLoader.OnLoadedListener {

    public final I_Chartsignal chartActivity;

    public ChartNativeAdListener(I_Chartsignal chartActivity) {
        this.chartActivity = chartActivity;
    }

    @Override
    public final void onNativeAdLoaded(dw nativeAd) {
        TemplateStyle styles = new TemplateStyle();
        styles.background = new ColorDrawable(Color.parseColor("#f1f1f1"));
        // The view is looked up on every callback, so the chart activity's current layout must
        // contain my_template.
        TemplateView template = chartActivity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
