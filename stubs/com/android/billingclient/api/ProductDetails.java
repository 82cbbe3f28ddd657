// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails: a product the store
// sells, known here by its id only.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
