package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's shared results (obfuscated name f_2). Codes: 0 OK, -1 service
 * disconnected, -2 feature not supported, -3 service timeout, 3 billing unavailable, 5 developer
 * error.
 */
public final class f_2 {

    /** Acknowledging is not supported. */
    public static final c_2 b = result(-2, "Client does not support acknowledging purchases.");
    /** Billing is unavailable on this device. */
    public static final c_2 c = result(3, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final c_2 d = result(5, "Client is already in the process of connecting to billing service.");
    /** Invalid product type. */
    public static final c_2 e = result(5, "Invalid product type.");
    /** Extra params for the buy intent are not supported. */
    public static final c_2 f = result(-2, "Client does not support extra params.");
    /** Invalid purchase token. */
    public static final c_2 g = result(5, "Invalid purchase token.");
    /** The connection is already valid. */
    public static final c_2 i = result(0, "");
    /** The client is not connected to the billing service. */
    public static final c_2 j = result(-1, "Service not connected.");
    /** The request timed out. */
    public static final c_2 k = result(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final c_2 l = result(-2, "Client does not support subscriptions.");
    /** Multi-item purchases are not supported. */
    public static final c_2 m = result(-2, "Client does not support multi-item purchases.");
    /** Offer tokens are not supported. */
    public static final c_2 n = result(-2, "Client does not support offer_id_token.");
    /** Product details are not supported. */
    public static final c_2 o = result(-2, "Client does not support ProductDetails.");

    private f_2() {
    }

    private static c_2 result(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
