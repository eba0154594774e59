package x1;

import com.android.billingclient.api.c_2;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated name x1.s_2).
 */
public interface s_2 {

    void a(c_2 billingResult);
}
