package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails (obfuscated name d_2), read from the product's JSON.
 */
public final class d_2 {

    /** The product JSON. */
    public final JSONObject b;
    /** Product id ("productId"). */
    public final String c;
    /** Product type ("type": "inapp", "subs"). */
    public final String d;
    /** Details token ("skuDetailsToken"), "" when absent. */
    public final String f;
    /** Serialized doc id ("serializedDocid"), "" when absent. */
    public final String g;
    private final a_2 offer;

    public d_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONObject offerJson = b.optJSONObject("oneTimePurchaseOfferDetails");
        offer = offerJson == null ? null : new a_2(offerJson);
    }

    /** The one-time purchase offer, or null when the product has none. */
    public a_2 a() {
        return offer;
    }

    /**
     * A one-time purchase offer.
     */
    public static final class a_2 {

        /** Offer token ("offerIdToken"). */
        public final String a;

        a_2(JSONObject json) {
            a = json.optString("offerIdToken");
        }
    }
}
