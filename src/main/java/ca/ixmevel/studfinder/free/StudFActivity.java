/*
 * Runs the stud finder screen. onCreate counts launches in shared preferences, puts the controls
 * in static fields that StudFView and the listeners read, sets up billing and then requests an ad.
 * The billing helper answers inside startSetup, so whether ads were removed is settled before
 * loadNextAd runs. onResume either shows a ready ad and leaves sensing to its close, or starts
 * sensing at once; onPause stops sensing and saves promptAnswered. Each listener is built with
 * this activity, and the package-level methods below let it change the screen.
 */
package ca.ixmevel.studfinder.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import ca.ixmevel.studfinder.free.billing.BillingHelper;
import ca.ixmevel.studfinder.free.billing.Purchase;
import ca.ixmevel.studfinder.free.billing.QueryInventoryFinishedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StudFActivity extends Activity {
    private static final String TAG = "StudFinder";
    private static final String PREFERENCES = "studfinder";
    /** Sent with the ad removal purchase; a purchase that doesn't bring it back is refused. */
    static final String DEVELOPER_PAYLOAD = "ca.ixmevel.studfinder.free:hide_ads";

    //read by StudFView and the listeners
    static SensorManager sensorManager;
    static int launchCount; //earlier launches: 0 on the first
    static boolean promptAnswered;
    static boolean measuring = false;
    static ToggleButton measureButton;
    static SeekBar sensitivityBar;
    static ToggleButton soundToggle;

    /**
     * Disposed and set to null in onDestroy, so listeners that run after that find no helper.
     */
    BillingHelper billingHelper;
    QueryInventoryFinishedListener inventoryListener;
    /**
     * Set by the billing listeners; once true, loadNextAd requests nothing and onResume skips the
     * ad.
     */
    boolean adsRemoved = false;
    InterstitialAd interstitial;

    private StudFView studFView;
    private View removeAdsButton, controls, waitIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        // Read before the increment, so the static holds earlier launches: the first launch reads
        // 0 and stores 1, the eighth reads 7.
        launchCount = preferences.getInt("launchCount", 0);
        // Only saved back in onPause, so an answer given in a dialog persists once the screen is
        // paused.
        promptAnswered = preferences.getBoolean("promptAnswered", false);
        preferences.edit().putInt("launchCount", launchCount + 1).apply();

        //StudFView looks up its sensor when the layout inflates it
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        setContentView(R.layout.main);
        studFView = findViewById(R.id.stud_view);
        measureButton = findViewById(R.id.measure);
        measureButton.setOnTouchListener(new ButtonTouchListener(this));
        sensitivityBar = findViewById(R.id.sensitivity);
        soundToggle = findViewById(R.id.sound);
        controls = findViewById(R.id.controls);
        waitIndicator = findViewById(R.id.wait);
        removeAdsButton = findViewById(R.id.remove_ads);
        // The wait screen goes on before the purchase starts because the helper calls the purchase
        // listener before launchPurchaseFlow returns; the tests check that it ends off again.
        removeAdsButton.setOnClickListener(v -> {
            setWaitScreen(true);
            billingHelper.launchPurchaseFlow("hide_ads", new PurchaseListener(this), DEVELOPER_PAYLOAD);
        });
        findViewById(R.id.help).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.help_title)
                .setMessage(R.string.help_text)
                .setNeutralButton(R.string.website, new WebsiteOpenListener(this))
                .setPositiveButton(android.R.string.ok, null)
                .show());

        //find out whether ads were removed before any is requested
        inventoryListener = new InventoryQueryListener(this);
        // inventoryListener is created first because setup finishes inside startSetup, and a
        // successful setup goes on to the inventory query in that same call.
        billingHelper = new BillingHelper();
        billingHelper.startSetup(new SetupFinishedListener(this));

        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new AdClosedListener(this));
        // With hide_ads owned, adsRemoved is already true here, so no ad is loaded and onResume
        // goes straight to sensing.
        loadNextAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!adsRemoved && interstitial.isLoaded()) {
            interstitial.show(); //sensing starts once the ad is closed
        } else {
            resumeAfterAd();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on every pause and started again through onResume, so the sensor is only
        // listened to while the screen is in front.
        studFView.stopSensing();
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean("promptAnswered", promptAnswered).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a helper that is already gone; after dispose the helper calls no
        // listener.
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

    void loadNextAd() {
        if (!adsRemoved) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    void resumeAfterAd() {
        studFView.startSensing();
    }

    boolean verifyPurchase(Purchase purchase) {
        // A null payload fails too, since equals returns false for null; the tests refuse a
        // purchase whose payload is "forged".
        return DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    void updateUi() {
        removeAdsButton.setVisibility(adsRemoved ? View.GONE : View.VISIBLE);
    }

    void setWaitScreen(boolean set) {
        // Exactly one of the controls and the wait indicator is visible at a time.
        controls.setVisibility(set ? View.GONE : View.VISIBLE);
        waitIndicator.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    void complain(String message) {
        // The alert carries an "Error: " prefix, so a purchase failure reads "Error: Error
        // purchasing...".
        Log.e(TAG, "**** StudFinder Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }
}
