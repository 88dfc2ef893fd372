// Stand-in for Play's billing service, bound by the tests and the start command: it answers unpaid (nothing owned, no purchase), unless a test calls setOwned(true).
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class BillingServiceStandIn extends Service {

    private static boolean owned;

    /** Only for a test: makes premium_account owned, or not. */
    public static void setOwned(boolean owned) {
        BillingServiceStandIn.owned = owned;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                // No BUY_INTENT: billing unavailable (3), or the item is already owned (7).
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", owned ? 7 : 3);
                return bundle;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                ArrayList<String> skus = new ArrayList<>();
                ArrayList<String> purchases = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                if (owned) {
                    skus.add("premium_account");
                    purchases.add("{\"productId\":\"premium_account\",\"purchaseToken\":\"premium_account\"}");
                    signatures.add("");
                }
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 0);
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return bundle;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                // 0 consumed, 8 not owned
                if (!owned) {
                    return 8;
                }
                owned = false;
                return 0;
            }
        };
    }
}
