package app.wifi.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dw;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import nativeads.NativeAdLoader;
import templates.TemplateStyle;

/**
 * Loads a native ad into the template view of the screen it was made for, as the chart screen's
 * listener does.
 */
public class TemplateAdListener implements NativeAdLoader.OnLoadedListener {

    public final Activity activity;

    public TemplateAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(dw nativeAd) {
        // my_template must be in the screen's current layout, because the view is looked up only
        // now. Styles are applied before the ad, so the ad is drawn with the #f1f1f1 background.
        TemplateStyle styles = new TemplateStyle();
        styles.background = new ColorDrawable(Color.parseColor("#f1f1f1"));
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
