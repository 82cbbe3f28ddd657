/*
 * Purchase-list handler that runs when billing reports response code 0 (OK) with a non-null list.
 * It walks every purchase and calls MainActivity.handlePurchase for each one whose first product
 * ID equals AppControllerZ.productId.
 */
package app.listeners;

import com.bratero.politicalframes.Ads.AppControllerZ;

import java.util.Iterator;

public final class PurchasesRestorer {
    public final com.bratero.politicalframes.MainActivity activity;

    public final void restorePurchases(com.android.billingclient.api.BillingResult billingResult,
                                       java.util.List<com.android.billingclient.api.Purchase> purchaseList) {
        com.bratero.politicalframes.MainActivity activity = this.activity;

        // Any other response code, or a null list, skips every purchase without reporting
        // anything.
        if (billingResult.getResponseCode() == 0 && purchaseList != null) {
            Iterator<com.android.billingclient.api.Purchase> it = purchaseList.iterator();

            while (it.hasNext()) {
                com.android.billingclient.api.Purchase purchase = it.next();
                purchase.getProducts();
                // The list from getProducts() is expected to be non-empty. An empty list throws
                // IndexOutOfBoundsException.
                if (purchase.getProducts().get(0) != null && purchase.getProducts().get(0).equals(AppControllerZ.productId)) {
                    // Only index 0 is compared, so a purchase listing the product ID at a later
                    // index is not handled. Matching purchases are handed over one at a time, in
                    // list order.
                    activity.handlePurchase(purchase);
                }
            }
        }
    }

    public PurchasesRestorer(com.bratero.politicalframes.MainActivity activity) {
        this.activity = activity;

    }

}
