package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (obfuscated name c_2): a response code (0 = OK) and a
 * debug message.
 */
public final class c_2 {

    /** Response code: 0 OK, anything else a failure. */
    public int a;
    /** Debug message. */
    public String b;

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
