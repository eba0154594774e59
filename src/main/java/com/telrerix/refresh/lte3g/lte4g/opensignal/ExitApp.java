/*
 * Exit screen with two actions. One text view opens the app's store page with an ACTION_VIEW
 * intent, and the other closes the app with finishAffinity. The back key does the same as the
 * close action. It runs the same preference-gated native ad steps as the other screens, and hides
 * the template when "isRemoveAd" is set.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.p20;

import n3.e_2;

import common.ExitAppAdListener;

public class ExitApp extends e.d_2 {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        View textView = findViewById(R.id.textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The http link lets any browser or store app that handles the view intent open
                // the page.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.telrerix.refresh.lte3g.lte4g.opensignal");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });

        View textView1 = findViewById(R.id.textView4);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });

        final String DM_SHARE_PREFS = getString(R.string.app_name);
        SharedPreferences sharedPrefs = getSharedPreferences(DM_SHARE_PREFS, MODE_PRIVATE);
        // The default of 0 puts a device with no stored value on the ad path.
        int OpenPremium = sharedPrefs.getInt("Premium", 0);

        if (OpenPremium == 0) {

            if (!sharedPrefs.getBoolean("isRemoveAd", false)) {
                // Native ad
                MobileAds.a(this);
                n3.d_2.a_2 builderNative = new n3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");
                builderNative.b(new ExitAppAdListener(ExitApp.this));
                try {
                    builderNative.b.C3(new hm(4, false, -1, false, 1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    p20.h("Failed to specify native ad options", e);
                }
                n3.d_2 adLoaderNative = builderNative.a();
                e_2.a_2 builderAdrequest = new e_2.a_2();
                adLoaderNative.a(new e_2(builderAdrequest));
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the app the same way as the close action, rather than returning to an
        // earlier screen.
        finishAffinity();
    }
}
