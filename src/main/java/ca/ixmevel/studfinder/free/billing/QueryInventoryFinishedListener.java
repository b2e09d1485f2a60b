/*
 * Receives the billing result and inventory after an inventory query.
 */
package ca.ixmevel.studfinder.free.billing;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
