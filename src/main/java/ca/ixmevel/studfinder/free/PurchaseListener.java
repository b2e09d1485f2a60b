/*
 * Handles the end of a purchase flow. Nothing happens once the activity's billing helper is
 * cleared. A failed result, or a purchase that fails verifyPurchase, is reported through complain
 * and the wait screen is cleared. A verified "hide_ads" purchase thanks the user, sets adsRemoved,
 * refreshes the UI and clears the wait screen.
 */
package ca.ixmevel.studfinder.free;

import ca.ixmevel.studfinder.free.billing.PurchaseFinishedListener;
import ca.ixmevel.studfinder.free.billing.BillingResult;
import ca.ixmevel.studfinder.free.billing.Purchase;

class PurchaseListener implements PurchaseFinishedListener {
    final StudFActivity activity;

    PurchaseListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public void onIabPurchaseFinished(BillingResult result, Purchase purchase) {

        // if the billing helper is gone, quit.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);
            activity.setWaitScreen(false);
            return;
        }
        if (!activity.verifyPurchase(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            activity.setWaitScreen(false);
            return;
        }


        // Verified purchases of any other SKU fall through here with no change.
        if (purchase.getSku().equals("hide_ads")) {
            // bought the ad removal upgrade!

            activity.alert("Thank you for upgrading! You shall not see any more ads!");
            activity.adsRemoved = true;
            activity.updateUi();
            activity.setWaitScreen(false);


        }
    }
}
