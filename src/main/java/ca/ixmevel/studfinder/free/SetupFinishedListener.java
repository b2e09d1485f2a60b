/*
 * On a successful billing result, and only while the activity still holds a billing helper, starts
 * an asynchronous inventory query whose answer goes to the activity's inventoryListener;
 * unsuccessful results are dropped without a message.
 */
package ca.ixmevel.studfinder.free;

import ca.ixmevel.studfinder.free.billing.ConsumeFinishedListener;
import ca.ixmevel.studfinder.free.billing.BillingResult;

class SetupFinishedListener implements ConsumeFinishedListener {
    final StudFActivity activity;

    SetupFinishedListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public void onConsumeFinished(BillingResult result) {
        // on success, query the inventory if the billing helper is still there
        if (result.isSuccess() && activity.billingHelper != null) {
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        }

    }
}
