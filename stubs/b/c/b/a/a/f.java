package b.c.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the older Mobile Ads SDK's banner view (obfuscated name b.c.b.a.a.f). There is no
 * ad server here: a load never delivers an ad, so the view stays empty and its listener is never
 * called; pause, resume and destroy do nothing.
 */
public class f extends View {

    private e adSize;
    private String adUnitId;
    private b_2 adListener;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Requests a banner. Nothing serves one. */
    public void a(d_2 request) {
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void b() {
    }

    /** Resumes the banner. */
    public void c() {
    }
}
