/*
 * Robolectric tests of the stud finder screen: its views, the Measure button, the readings that
 * reach StudFView, the beep, the sensitivity bar, the rating dialog and the view's statistics.
 * Readings go straight to the registered listeners through the shadow SensorManager. frame() calls
 * onDraw on a Canvas that records only the colours of circles, so what a frame shows is read as a
 * list of dot colours. Dialog buttons are pressed and the main looper is then idled so their
 * handlers run.
 */
package ca.ixmevel.studfinder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudFActivityTest {
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    /**
     * Kept in a field so that readings can be sent from it and registration with it can be
     * checked.
     */
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void phone() {
        shadowOf(sensors).addSensor(magnetic);
        // Every media source reports a 100 ms length and no preparation delay, so the beep player
        // can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Collects each created player; the beep test takes the first one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private StudFActivity launch() {
        return Robolectric.buildActivity(StudFActivity.class).setup().get();
    }

    private static void touch(View view, int action) {
        // Arguments are down time 0, event time 0, the action, x 1, y 1 and no meta state; the
        // listener reads only the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private void read(int... xyz) {
        // Readings come in groups of three; a length that isn't a multiple of three throws on the
        // last group.
        for (int i = 0; i < xyz.length; i += 3) {
            float[] values = {xyz[i], xyz[i + 1], xyz[i + 2]};
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, values).build());
        }
    }

    /** Twenty steady readings, then one that is off by delta on each axis. */
    private void readSpike(int delta) {
        // Twenty equal readings make the baseline, so the last reading stands out by delta on each
        // axis.
        for (int i = 0; i < 20; i++) read(10, 10, 10);
        read(10 + delta, 10 + delta, 10 + delta);
    }

    /** The colours of the dots that one frame of the view draws. */
    private static List<Integer> frame(StudFView view) {
        List<Integer> dots = new ArrayList<>();
        // Only drawCircle is overridden; anything else onDraw draws is ignored by the list.
        view.onDraw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots.add(paint.getColor());
            }
        });
        return dots;
    }

    private static StudFView view(StudFActivity activity) {
        return activity.findViewById(R.id.stud_view);
    }

    /** Presses a button of the showing dialog; the dialog hands the press on through the main looper. */
    private static void press(int button) {
        shownDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void launchedScreenHoldsItsViews() {
        StudFActivity activity = launch();
        for (int id : new int[] {R.id.stud_view, R.id.measure, R.id.sensitivity, R.id.sound, R.id.help, R.id.remove_ads}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // A max of 9 gives ten positions, 0 to 9, each mapped to a threshold by toThreshold.
        assertEquals(9, StudFActivity.sensitivityBar.getMax());
        assertTrue(shadowOf(sensors).hasListener(view(activity), magnetic));
    }

    @Test
    public void holdingMeasureSwitchesMeasuringOnAndOff() {
        launch();
        // Measuring follows the press: down turns it on, up turns it off, and a cancel turns it
        // off too.
        touch(StudFActivity.measureButton, MotionEvent.ACTION_DOWN);
        assertTrue(StudFActivity.measuring);
        assertTrue(StudFActivity.measureButton.isChecked());
        touch(StudFActivity.measureButton, MotionEvent.ACTION_UP);
        assertFalse(StudFActivity.measuring);
        assertFalse(StudFActivity.measureButton.isChecked());
        touch(StudFActivity.measureButton, MotionEvent.ACTION_DOWN);
        touch(StudFActivity.measureButton, MotionEvent.ACTION_CANCEL);
        assertFalse(StudFActivity.measuring);
        assertFalse(StudFActivity.measureButton.isChecked());
    }

    @Test
    public void readingsWhileMeasuringLightTheDotsAndTheTopLevelBeepsWithSoundOn() {
        ActivityController<StudFActivity> screen = Robolectric.buildActivity(StudFActivity.class).setup();
        StudFView view = view(screen.get());
        read(10, 10, 10);
        assertEquals(List.of(), frame(view)); // Measure not held
        touch(StudFActivity.measureButton, MotionEvent.ACTION_DOWN);
        // Twenty equal readings give no deviation, which draws a single green dot.
        for (int i = 0; i < 20; i++) read(10, 10, 10);
        assertEquals(List.of(Color.GREEN), frame(view)); // steady

        // A jump of 20 on each axis gives three red dots; sound is switched off first so that
        // drawing this frame plays nothing.
        read(30, 30, 30);
        StudFActivity.soundToggle.setChecked(false);
        assertEquals(List.of(Color.RED, Color.RED, Color.RED), frame(view));
        MediaPlayer beep = players.get(0);
        assertFalse(beep.isPlaying());
        StudFActivity.soundToggle.setChecked(true);
        // The beep starts when a frame is drawn with sound on, not when the reading arrives.
        frame(view);
        assertTrue(beep.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState()); // released with the screen
    }

    @Test
    public void sensitivityBarMovesTheThreshold() {
        StudFView view = view(launch());
        touch(StudFActivity.measureButton, MotionEvent.ACTION_DOWN);
        // A jump of 6 falls below threshold 10, above 5 and above 1, so the red dots go from none
        // to one to three as the threshold drops.
        readSpike(6);
        StudFActivity.sensitivityBar.setProgress(0); // threshold 10
        assertEquals(List.of(Color.GREEN), frame(view));
        StudFActivity.sensitivityBar.setProgress(5); // threshold 5
        assertEquals(List.of(Color.GREEN, Color.RED), frame(view));
        StudFActivity.sensitivityBar.setProgress(9); // threshold 1
        assertEquals(3, frame(view).stream().filter(color -> color == Color.RED).count());
    }

    @Test
    public void ratingDialogShowsOnTheFirstAndEighthLaunchOnly() {
        List<Integer> shownAt = new ArrayList<>();
        // Preferences persist across the eight launches, so launchCount runs 0 to 7, and a dialog
        // counts as shown when the shown-dialog list grows.
        for (int launch = 0; launch < 8; launch++) {
            int before = ShadowDialog.getShownDialogs().size();
            Robolectric.buildActivity(StudFActivity.class).setup().pause().stop().destroy();
            if (ShadowDialog.getShownDialogs().size() > before) shownAt.add(launch);
        }
        assertEquals(List.of(0, 7), shownAt);
    }

    @Test
    public void answeredRatingDialogStaysAnsweredAcrossRelaunches() {
        ActivityController<StudFActivity> first = Robolectric.buildActivity(StudFActivity.class).setup();
        // The first launch, with launchCount 0, shows the rating dialog, and the positive button
        // answers it.
        press(DialogInterface.BUTTON_POSITIVE);
        first.pause().stop().destroy(); // the opened page hides the app
        RuntimeEnvironment.getApplication().getSharedPreferences("studfinder", Context.MODE_PRIVATE)
                .edit().putInt("launchCount", 7).commit();
        // Clearing the static leaves only the saved preference to keep the dialog hidden.
        StudFActivity.promptAnswered = false; // a new process
        launch();
        assertNull(shownDialog());
    }

    @Test
    public void eachRatingButtonLeadsToItsPageOrToNothing() {
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        String[] pages = {null, "http://developer.example/studfinder-free/", "https://play.google.com/store/apps/details?id=com.example.studfinder"};
        for (int i = 0; i < buttons.length; i++) {
            StudFActivity activity = launch();
            press(buttons[i]);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (pages[i] == null) {
                assertNull(opened);
            } else {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(pages[i], opened.getDataString());
            }
            // The negative button opens nothing and leaves the prompt unanswered; the other two
            // open a page and mark it answered.
            assertEquals(pages[i] != null, StudFActivity.promptAnswered);
            // Clearing the preferences makes each round a first launch again, with launchCount 0
            // and promptAnswered false, so the dialog shows every time.
            RuntimeEnvironment.getApplication().getSharedPreferences("studfinder", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    @Test
    public void helpWebsiteButtonOpensTheWebsite() {
        StudFActivity activity = launch();
        activity.findViewById(R.id.help).performClick();
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://developer.example/studfinder/", opened.getDataString());
    }

    @Test
    public void viewRulesAtTheirEdges() {
        assertEquals(0, StudFView.mode(new int[0]));
        // 3 and 5 appear twice each, and the tie gives 3.
        assertEquals(3, StudFView.mode(new int[] {3, 5, 5, 3}));
        assertEquals(0, StudFView.mean(new int[0]));
        // 5 / 3 truncates to 1 in int arithmetic.
        assertEquals(1, StudFView.mean(new int[] {1, 2, 2}));
        assertEquals(0, StudFView.stdDev(new int[] {9}));
        // The mean is 2 and the deviations are −2, 0 and 2, which gives 2.
        assertEquals(2, StudFView.stdDev(new int[] {0, 2, 4}));
        StudFView view = view(launch());
        assertEquals(10, view.toThreshold(0));
        assertEquals(1, view.toThreshold(9));
        // 10 is past the bar's max of 9 and maps to 5.
        assertEquals(5, view.toThreshold(10));
    }
}
