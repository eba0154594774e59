package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase: the purchase JSON, parsed.
 */
public final class Purchase {

    /** The purchase JSON ("productId", "purchaseState", "purchaseToken", "acknowledged", ...). */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
