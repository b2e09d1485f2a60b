/*
 * Stand-in for Google Play's in-app billing service, which is not here. It answers unpaid: the user
 * owns no SKU, and a purchase is not paid. Only a test's own call (own, payNext) changes that.
 */
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

public final class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static final Map<String, String> owned = new HashMap<>();
    private static boolean payNext;

    private BillingService() {
    }

    /** For tests: the user owns sku, bought with this developer payload. */
    public static void own(String sku, String developerPayload) {
        owned.put(sku, developerPayload);
    }

    /** For tests: the next purchase is paid. */
    public static void payNext() {
        payNext = true;
    }

    /** For tests: back to unpaid. */
    public static void reset() {
        owned.clear();
        payNext = false;
    }

    /** The SKUs that the user owns, each with the developer payload it was bought with. */
    public static Map<String, String> getPurchases() {
        return new HashMap<>(owned);
    }

    /** Buys sku: RESULT_OK once paid, and the user then owns it; else RESULT_USER_CANCELED. */
    public static int buy(String sku, String developerPayload) {
        if (!payNext) {
            return RESULT_USER_CANCELED;
        }
        payNext = false;
        owned.put(sku, developerPayload);
        return RESULT_OK;
    }
}
