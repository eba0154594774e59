package x1;

import com.android.billingclient.api.d_2;

import java.util.List;

/**
 * Stand-in for Play Billing's product-details listener (obfuscated name x1.g_2): gets the product
 * details found, an empty list when there are none.
 */
public interface g_2 {

    void a(List<d_2> productDetails);
}
