package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.dw;

import templates.TemplateStyle;

/**
 * Stand-in for the native ad template view: a plain FrameLayout (layouts can inflate it) that
 * keeps the style and the native ad it is given. It draws neither.
 */
public class TemplateView extends FrameLayout {

    private TemplateStyle styles;
    private dw nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public TemplateStyle getStyles() {
        return styles;
    }

    public void setNativeAd(dw nativeAd) {
        this.nativeAd = nativeAd;
    }

    public dw getNativeAd() {
        return nativeAd;
    }
}
