package app.wifi.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dw;
import com.telrerix.refresh.lte3g.lte4g.opensignal.R;
import com.telrerix.refresh.lte3g.lte4g.opensignal.internetspeedtest.I_Internetchecker;

import nativeads.NativeAdLoader;
import templates.TemplateStyle;

/**
 * Loads a native ad into the template view once the ad is loaded.
 */
public final class InternetCheckerNativeAdListener implements NativeAdLoader.OnLoadedListener {

    public final I_Internetchecker internetChecker;

    public InternetCheckerNativeAdListener(I_Internetchecker internetChecker) {
        this.internetChecker = internetChecker;
    }

    @Override
    public final void onNativeAdLoaded(dw nativeAd) {
        // This runs when the ad finishes loading. my_template must be in the internet checker's
        // current layout, because the view is looked up only now.
        TemplateStyle styles = new TemplateStyle();
        styles.background = new ColorDrawable(Color.parseColor("#f1f1f1"));
        TemplateView template = internetChecker.findViewById(R.id.my_template);
        // Styles are applied before the ad, so the ad is drawn with the #f1f1f1 background.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
