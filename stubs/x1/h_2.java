package x1;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener (obfuscated name x1.h_2): the answer to a
 * purchases query.
 */
public interface h_2 {

    void a(c_2 billingResult, List<Purchase> purchases);
}
