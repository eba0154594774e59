package x1;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name x1.w_2): told about
 * purchase updates and purchase-flow results; purchases is null when there are none.
 */
public interface w_2 {

    void a(c_2 billingResult, List<Purchase> purchases);
}
