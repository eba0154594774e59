package n3;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Mobile Ads SDK's banner view (obfuscated name n3.g_2). There is no ad server
 * here: a load never delivers an ad, so the view stays empty and its listener is never called;
 * pause, resume and destroy do nothing.
 */
public class g_2 extends View {

    private f_2 adSize;
    private String adUnitId;
    private c_2 adListener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Requests a banner. Nothing serves one. */
    public void b(e_2 request) {
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
