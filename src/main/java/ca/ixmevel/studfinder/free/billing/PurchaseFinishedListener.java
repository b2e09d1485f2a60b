package ca.ixmevel.studfinder.free.billing;

public interface PurchaseFinishedListener {
    /** purchase is null when result is a failure. */
    void onIabPurchaseFinished(BillingResult result, Purchase purchase);
}
