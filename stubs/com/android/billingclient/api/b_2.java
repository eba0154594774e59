package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.d4_2;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams (obfuscated name b_2): what to buy and how.
 */
public final class b_2 {

    /** True when extra params (a product package name) are sent. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    /** Subscription update params. */
    public b_3 d;
    /** The products to buy. */
    public d4_2<a_2> e;
    /** Older-style product details to buy. */
    public ArrayList<SkuDetails> f;
    /** Offer personalized by the developer. */
    public boolean g;

    /**
     * One product to buy: its details and the offer token.
     */
    public static final class a_2 {

        public final d_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        /**
         * Builder: details and offer token.
         */
        public static final class a_3 {

            public d_2 a;
            public String b;
        }
    }

    /**
     * Subscription update params: old purchase token, original external transaction id, proration
     * mode and replacement mode (0 = none).
     */
    public static final class b_3 {

        public String a;
        public String b;
        public int c;
        public int d;
    }
}
