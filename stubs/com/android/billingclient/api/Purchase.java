// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase. The stand-in makes one only
// for a product that a test handed it (BillingClient.handPurchaseForTest).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final int PURCHASED = 1;

    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        // Always PURCHASED here; never pending.
        return PURCHASED;
    }
}
