package app.listeners;

import com.bratero.politicalframes.Ads.AppControllerZ;

import java.util.Iterator;

public final class PurchasesRestorer {
    public final com.bratero.politicalframes.MainActivity activity;

    /**
     * Calls handlePurchase only for purchases whose first product equals AppControllerZ.productId.
     * Response code 0 means the query succeeded. A null list, or any other code, does nothing.
     */
    public final void restorePurchases(billing.BillingResponse billingResult,
                                       java.util.List<com.android.billingclient.api.Purchase> purchaseList) {
        com.bratero.politicalframes.MainActivity activity = this.activity;

        if (billingResult.responseCode == 0 && purchaseList != null) {
            Iterator<com.android.billingclient.api.Purchase> it = purchaseList.iterator();

            while (it.hasNext()) {
                com.android.billingclient.api.Purchase purchase = it.next();
                purchase.a();
                // The list from a() is expected to be non-empty. An empty list throws
                // IndexOutOfBoundsException.
                if (purchase.a().get(0) != null && purchase.a().get(0).equals(AppControllerZ.productId)) {
                    activity.handlePurchase(purchase);
                }
            }
        }
    }

    public PurchasesRestorer(com.bratero.politicalframes.MainActivity activity) {
        this.activity = activity;

    }

}
