package ca.ixmevel.studfinder.free.billing;

import com.android.vending.billing.BillingService;

import java.util.Map;

/**
 * Talks to Google Play's billing service for the app. The service answers at once, so each listener
 * is called before the method returns. Once disposed, the helper calls no listener.
 */
public class BillingHelper {
    private boolean disposed;

    public void startSetup(ConsumeFinishedListener listener) {
        if (disposed) return;
        listener.onConsumeFinished(new BillingResult(BillingService.RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        if (disposed) return;
        Inventory inventory = new Inventory();
        for (Map.Entry<String, String> owned : BillingService.getPurchases().entrySet()) {
            inventory.addPurchase(new Purchase(owned.getKey(), owned.getValue()));
        }
        listener.onQueryInventoryFinished(new BillingResult(BillingService.RESULT_OK, "Inventory refresh successful."), inventory);
    }

    /** Buys sku, sending developerPayload along; the purchase that comes back carries it. */
    public void launchPurchaseFlow(String sku, PurchaseFinishedListener listener, String developerPayload) {
        if (disposed) return;
        int response = BillingService.buy(sku, developerPayload);
        if (response != BillingService.RESULT_OK) {
            listener.onIabPurchaseFinished(new BillingResult(response, "Purchase not paid."), null);
            return;
        }
        listener.onIabPurchaseFinished(new BillingResult(response, "Purchase successful."), new Purchase(sku, developerPayload));
    }

    public void dispose() {
        disposed = true;
    }
}
