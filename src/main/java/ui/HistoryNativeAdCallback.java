package ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dw;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.c_Histtory_connection;

import nativeads.NativeAdLoader;
import templates.TemplateStyle;

/**
 * Loads a native ad into the template view on the history screen.
 */
public final class HistoryNativeAdCallback implements NativeAdLoader.OnLoadedListener {

    public final c_Histtory_connection historyActivity;

    public HistoryNativeAdCallback(c_Histtory_connection historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onNativeAdLoaded(dw nativeAd) {
        // This runs when the ad finishes loading. my_template must be in the history screen's
        // current layout, because the view is looked up only now.
        TemplateStyle styles = new TemplateStyle();
        styles.background = new ColorDrawable(Color.parseColor("#f1f1f1"));
        TemplateView template = (TemplateView) historyActivity.findViewById(R.id.my_template);
        // Styles are applied before the ad, so the ad is drawn with the #f1f1f1 background.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
