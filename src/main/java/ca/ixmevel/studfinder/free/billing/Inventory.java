package ca.ixmevel.studfinder.free.billing;

import java.util.HashMap;
import java.util.Map;

/** What the user owns, by SKU. */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    /** The purchase of sku, or null where the user doesn't own it. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
