package ca.ixmevel.studfinder.free.billing;

/** Told when a billing step that has no other result ends, such as the helper's setup. */
public interface ConsumeFinishedListener {
    void onConsumeFinished(BillingResult result);
}
