package x1;

import com.android.billingclient.api.c_2;

/**
 * Stand-in for Play Billing's BillingClientStateListener (obfuscated name x1.b_2): told how
 * setting up the connection ended.
 */
public interface b_2 {

    void a(c_2 billingResult);
}
