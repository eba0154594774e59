package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.d4_2;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams (obfuscated name e_2): the products to ask
 * details for.
 */
public final class e_2 {

    public final d4_2<b_2> a;

    public e_2(a_2 builder) {
        a = builder.a;
    }

    /**
     * Builder: the product list.
     */
    public static final class a_2 {

        public d4_2<b_2> a;
    }

    /**
     * One product: id and type.
     */
    public static final class b_2 {

        /** Product id. */
        public final String a;
        /** Product type ("inapp", "subs", ...). */
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        /**
         * Builder: product id and type.
         */
        public static final class a_2 {

            public String a;
            public String b;
        }
    }
}
