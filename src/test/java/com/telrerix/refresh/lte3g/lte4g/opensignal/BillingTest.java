/*
 * Runs a real MainActivity under Robolectric and feeds the billing listeners results built by
 * hand. c_2 carries only the response code, and each Purchase is built from JSON with productId,
 * purchaseState and an unacknowledged token. The tests check four things: only an OK result for a
 * purchased remove_ads saves the flag; the saved flag hides the ad icon and template on the next
 * start; the icon buys only after product details arrive; and how query and acknowledge answers
 * write the flag.
 */
package com.telrerix.refresh.lte3g.lte4g.opensignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.google.android.ads.nativetemplates.TemplateView;

import helpers.AcknowledgeListener;
import helpers.PurchasesQueryListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import purchase.ProductDetailsHandler;
import purchase.PurchaseUpdateHandler;

/** Buying "remove_ads" from MainActivity while the billing stand-in answers "unpaid". */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private MainActivity main;
    private SharedPreferences prefs;

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work MainActivity posted to the main looper during setup, so the assertions see
        // the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the same private file, named by app_name, that AppPreferences writes.
        prefs = main.getSharedPreferences(main.getString(R.string.app_name), 0);
        return main;
    }

    private static c_2 result(int code) {
        c_2 result = new c_2();
        result.a = code;
        return result;
    }

    private static List<Purchase> removeAds(int state) throws Exception {
        return List.of(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"tok\",\"acknowledged\":false}"));
    }

    @Test
    public void purchasedRemoveAdsHidesTheAdsOnTheNextStart() throws Exception {
        start();
        // Each test starts with empty preferences, so the key stays absent until a handler writes
        // it.
        assertFalse(prefs.contains("isRemoveAd"));
        View icon = main.findViewById(R.id.imageView812);
        TemplateView template = main.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // An infinite repeat count shows that the pulsing animation is running on the ad icon.
        assertEquals(Animation.INFINITE, icon.getAnimation().getRepeatCount());
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNull(template.getNativeAd());

        PurchaseUpdateHandler handler = new PurchaseUpdateHandler(main);
        handler.a(result(1), removeAds(0)); // cancelled
        handler.a(result(6), removeAds(0)); // error
        handler.a(result(0), removeAds(2)); // pending
        // None of the three calls writes the key, not even false: non-zero codes return early and
        // a pending state fails isPurchasedRemoveAds.
        assertFalse(prefs.contains("isRemoveAd"));
        handler.a(result(0), removeAds(0));
        assertTrue(prefs.getBoolean("isRemoveAd", false));

        // Builds a new MainActivity, which reads the saved flag while it sets up.
        start();
        assertEquals(View.GONE, main.findViewById(R.id.imageView812).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_template).getVisibility());
        assertTrue(prefs.getBoolean("isRemoveAd", false));
    }

    @Test
    public void adIconBuysOnlyWhenProductDetailsCame() throws Exception {
        View icon = start().findViewById(R.id.imageView812);
        icon.performClick();
        assertEquals("Purchase is not available now", ShadowToast.getTextOfLatestToast());

        // The test runs on the main looper, so ProductDetailsHandler fills productList right away,
        // and the size can be checked without idling.
        new ProductDetailsHandler(main).a(List.of(new d_2("{\"productId\":\"remove_ads\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"offerIdToken\":\"offer\"}}")));
        assertEquals(1, main.productList.size());
        ShadowToast.reset();
        icon.performClick();
        // With details present, the click shows no toast, starts no activity and saves no flag;
        // only a purchase update sets it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(prefs.contains("isRemoveAd"));
    }

    @Test
    public void queryAndAcknowledgeAnswersSetTheFlag() throws Exception {
        PurchasesQueryListener query = new PurchasesQueryListener(start());
        query.a(result(0), removeAds(0));
        assertTrue(prefs.getBoolean("isRemoveAd", false));
        // An OK answer with no purchases writes false, so the key exists and the default of true
        // is not returned.
        query.a(result(0), List.of());
        assertTrue(prefs.contains("isRemoveAd"));
        assertFalse(prefs.getBoolean("isRemoveAd", true));

        AcknowledgeListener ack = new AcknowledgeListener(main);
        // A non-OK acknowledge result changes nothing, so the flag stays false.
        ack.a(result(-1));
        assertFalse(prefs.getBoolean("isRemoveAd", true));
        ack.a(result(0));
        assertTrue(prefs.getBoolean("isRemoveAd", false));
    }
}
