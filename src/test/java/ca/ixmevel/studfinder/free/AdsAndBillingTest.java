/*
 * Robolectric tests that launch StudFActivity and check how ads and the ad removal purchase
 * behave. BillingService here answers unpaid, with nothing owned and no purchase paid, until a
 * test calls own or payNext. An @After reset clears that static state so it cannot carry into the
 * next test. The interstitial loads at once and closes as soon as it is shown, so a whole launch,
 * ad included, completes inside launch().
 */
package ca.ixmevel.studfinder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import ca.ixmevel.studfinder.free.billing.BillingResult;
import ca.ixmevel.studfinder.free.billing.Purchase;

import com.android.vending.billing.BillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {
    /**
     * The application's SensorManager is the same one the activity gets, so the magnetic sensor
     * added here is the one StudFView finds.
     */
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private int adsClosed;

    @Before
    public void phone() {
        // Added before any launch, because StudFView looks up its sensor when the layout is
        // inflated.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    @After
    public void unpaid() {
        BillingService.reset();
    }

    /** Launches the app, counting the ads that are shown and closed. */
    private StudFActivity launch() {
        // The counting listener goes in after create, which already asked for an ad, and before
        // resume, which shows that ad; super.a() keeps the activity's own close handling.
        ActivityController<StudFActivity> controller = Robolectric.buildActivity(StudFActivity.class).create();
        StudFActivity activity = controller.get();
        activity.interstitial.setAdListener(new AdClosedListener(activity) {
            @Override
            public void a() {
                adsClosed++;
                super.a();
            }
        });
        controller.start().resume().visible();
        return activity;
    }

    private boolean sensing(StudFActivity activity) {
        // Sensing means the view itself is registered as a sensor listener.
        return shadowOf(sensors).hasListener(activity.findViewById(R.id.stud_view));
    }

    private static int visibility(StudFActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String alertText() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null when the latest dialog has been dismissed, so a test can tell an alert that is
        // still showing from an old one.
        return alert.isShowing() ? shadowOf(alert).getMessage().toString() : null;
    }

    @Test
    public void launchWithAdsShowsTheReadyAdThenRequestsTheNextAndSenses() {
        StudFActivity activity = launch();
        // The one ready ad was shown and closed, and closing it requested the next ad and started
        // sensing.
        assertEquals(1, adsClosed);
        assertTrue(activity.interstitial.isLoaded());
        assertTrue(sensing(activity));
        assertFalse(activity.adsRemoved);
        assertEquals(View.VISIBLE, visibility(activity, R.id.remove_ads));
    }

    @Test
    public void launchWithHideAdsOwnedShowsNoAdAndStillSenses() {
        // Owned before launch, so the inventory query during onCreate finds it.
        BillingService.own("hide_ads", StudFActivity.DEVELOPER_PAYLOAD);
        StudFActivity activity = launch();
        assertTrue(activity.adsRemoved);
        assertEquals(View.GONE, visibility(activity, R.id.remove_ads));
        assertEquals(0, adsClosed);
        assertFalse(activity.interstitial.isLoaded());
        assertTrue(sensing(activity));
    }

    @Test
    public void ownedPurchaseWithAnotherPayloadKeepsAds() {
        // The payload differs from DEVELOPER_PAYLOAD, so verification fails and the ad is still
        // shown once.
        BillingService.own("hide_ads", "someone else's");
        StudFActivity activity = launch();
        assertFalse(activity.adsRemoved);
        assertEquals(1, adsClosed);
    }

    @Test
    public void removeAdsUnpaidEndsInTheErrorAlertWithTheWaitScreenOff() {
        StudFActivity activity = launch();
        // payNext was not called, so buy returns RESULT_USER_CANCELED and the purchase listener
        // gets a failure with no purchase.
        activity.findViewById(R.id.remove_ads).performClick();
        assertTrue(alertText().startsWith("Error: Error purchasing: BillingResult"));
        assertFalse(activity.adsRemoved);
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        assertEquals(View.GONE, visibility(activity, R.id.wait));
    }

    @Test
    public void removeAdsPaidThanksAndRemovesAds() {
        StudFActivity activity = launch();
        // Only the next buy is paid; buy then records hide_ads as owned.
        BillingService.payNext();
        activity.findViewById(R.id.remove_ads).performClick();
        assertEquals("Thank you for upgrading! You shall not see any more ads!", alertText());
        assertTrue(activity.adsRemoved);
        assertEquals(View.GONE, visibility(activity, R.id.remove_ads));
        assertEquals(View.VISIBLE, visibility(activity, R.id.controls));
        assertEquals(View.GONE, visibility(activity, R.id.wait));
    }

    @Test
    public void purchaseWithAnotherPayloadIsRefused() {
        StudFActivity activity = launch();
        // The listener is called directly rather than through the button, so the wait screen is
        // turned on by hand to show that the refusal turns it off.
        activity.setWaitScreen(true);
        new PurchaseListener(activity).onIabPurchaseFinished(new BillingResult(BillingService.RESULT_OK, "ok"), new Purchase("hide_ads", "forged"));
        assertEquals("Error: Error purchasing. Authenticity verification failed.", alertText());
        assertFalse(activity.adsRemoved);
        assertEquals(View.GONE, visibility(activity, R.id.wait));
    }

    @Test
    public void failedSetupQueriesNothing() {
        StudFActivity activity = launch();
        // Owned only after launch, so the launch itself left the ads on; a failed setup (response
        // 3) must not query the inventory, and an OK setup then finds the purchase.
        BillingService.own("hide_ads", StudFActivity.DEVELOPER_PAYLOAD);
        new SetupFinishedListener(activity).onConsumeFinished(new BillingResult(3, "Billing unavailable"));
        assertFalse(activity.adsRemoved);
        new SetupFinishedListener(activity).onConsumeFinished(new BillingResult(BillingService.RESULT_OK, "ok"));
        assertTrue(activity.adsRemoved);
    }

    @Test
    public void disposedHelperLeavesTheScreenAsItWas() {
        ActivityController<StudFActivity> controller = Robolectric.buildActivity(StudFActivity.class).setup();
        StudFActivity activity = controller.get();
        // Captured before destroy, so a new alert from a listener would show up as a different
        // latest dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.setWaitScreen(true);
        // Destroy disposes the helper; the failures sent afterwards must change neither the
        // dialogs nor the wait screen.
        controller.pause().stop().destroy();
        BillingResult failure = new BillingResult(6, "Error");
        new PurchaseListener(activity).onIabPurchaseFinished(failure, null);
        new InventoryQueryListener(activity).onQueryInventoryFinished(failure, null);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, visibility(activity, R.id.wait));
    }
}
