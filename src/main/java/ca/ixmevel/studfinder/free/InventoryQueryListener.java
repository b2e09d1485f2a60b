/*
 * Handles the result of an asynchronous inventory query. It stops at once if the activity's
 * billing helper has been cleared, and reports a failed result through complain. Otherwise it sets
 * adsRemoved from whether a "hide_ads" purchase exists and passes verifyPurchase, refreshes the UI
 * and clears the wait screen.
 */
package ca.ixmevel.studfinder.free;

import ca.ixmevel.studfinder.free.billing.QueryInventoryFinishedListener;
import ca.ixmevel.studfinder.free.billing.BillingResult;
import ca.ixmevel.studfinder.free.billing.Inventory;
import ca.ixmevel.studfinder.free.billing.Purchase;

class InventoryQueryListener implements QueryInventoryFinishedListener {
    final StudFActivity activity;

    InventoryQueryListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {

        // Is the billing helper gone? If so, quit.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: " + result);
            return;
        }

        // Check for ad removal purchase.
        Purchase removeAdPurchase = inventory.getPurchase("hide_ads");
        // A missing purchase and one that fails verification both leave ads on; the && keeps
        // verifyPurchase from being called with null.
        activity.adsRemoved = (removeAdPurchase != null && activity.verifyPurchase(removeAdPurchase));
        activity.updateUi();

        activity.setWaitScreen(false);
    }
}
