// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (the library is
// not served by any registry here). It answers unpaid: a purchase query finds nothing and a
// purchase flow ends with USER_CANCELED. Only a test's own call (handPurchaseForTest) hands it a
// purchase. Every answer is posted on the main looper, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = -1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    /** Products bought in a test; nothing else ever fills this. */
    private static final List<String> testPurchases = new ArrayList<>();

    /** For tests only: the store then holds a purchase of productId. */
    public static void handPurchaseForTest(String productId) {
        testPurchases.add(productId);
    }

    /** For tests only: forgets the purchases handed by tests. */
    public static void clearPurchasesForTest() {
        testPurchases.clear();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(Builder builder) {
        this.purchasesListener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Setup always reports OK here; the library can report an error code.
                listener.onBillingSetupFinished(ok());
            }
        });
    }

    /**
     * Does nothing in this stub; the library closes its service connection.
     */
    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.productType)) {
            for (String productId : testPurchases) {
                purchases.add(new Purchase(productId));
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(ok(), purchases);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            // Every requested product is found here, whatever its type.
            details.add(new ProductDetails(product.productId));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(ok(), details);
            }
        });
    }

    /** The flow ends at the purchases listener: bought only if a test handed that product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParams) {
            String productId = p.productDetails.getProductId();
            if (testPurchases.contains(productId)) {
                bought.add(new Purchase(productId));
            }
        }
        if (purchasesListener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (bought.isEmpty()) {
                        purchasesListener.onPurchasesUpdated(
                                new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase canceled."), null);
                    } else {
                        purchasesListener.onPurchasesUpdated(ok(), bought);
                    }
                }
            });
        }
        return ok();
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(this);
        }
    }
}
