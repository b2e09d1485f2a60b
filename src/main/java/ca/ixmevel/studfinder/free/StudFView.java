/*
 * Turns magnetometer readings into an on-screen indicator. onSensorChanged writes each reading's
 * three axes, cut to int, into 20-slot ring buffers. onDraw then recomputes the per-axis mode and
 * standard deviation, compares the current reading's average distance from the modes with
 * thresholds derived from the activity's sensitivity bar, and draws up to four circles, beeping at
 * the top level. startSensing and stopSensing bracket sensor delivery, and the view reads several
 * static fields of StudFActivity, so those must be set before it is built.
 */
package ca.ixmevel.studfinder.free;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

public class StudFView extends View implements SensorEventListener {

    //general stuff
    private Sensor magneticSensor = StudFActivity.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    /**
     * Ring buffers of the last 20 readings per axis; until 20 readings arrive, unfilled slots stay
     * 0 and still count toward mode and deviation.
     */
    private int[] xHistory = new int[20];
    private int[] yHistory = new int[20];
    private int[] zHistory = new int[20];
    /**
     * Latest reading as x, y, z, truncated toward zero by the int cast.
     */
    private int[] currentValues = new int[3];
    private int modeX = 0;
    private int modeY = 0;
    private int modeZ = 0;
    private int stdDevX = 0;
    private int stdDevY = 0;
    private int stdDevZ = 0;
    private int deltaX, deltaY, deltaZ; //distance of the current values from the modes
    private int historyIndex = 0; //keeps track of the sensor input array index
    private int avgStdDev, avgDelta;
    /**
     * Counts frames drawn at the highest level and drives the blink of the top circle; it is never
     * reset.
     */
    private int tick = 0;

    //drawing stuff
    private Paint titlePaint = new Paint();
    private Paint messagePaint;
    /**
     * Green marks steady readings, red the lit levels, and dark red the off phase of the top
     * circle's blink.
     */
    private Paint greenPaint, redPaint, darkRedPaint;



    public StudFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStrokeWidth(2);
        titlePaint.setTextSize(38.0f);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        messagePaint = new Paint();
        messagePaint.setColor(Color.BLACK);
        messagePaint.setStrokeWidth(2);
        messagePaint.setTextSize(20.0f);
        messagePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);

        redPaint = new Paint();
        redPaint.setColor(Color.RED);

        darkRedPaint = new Paint();
        darkRedPaint.setColor(Color.rgb(150,0,0));

        // If loading the clip throws, beepPlayer stays null and playBeep's catch absorbs the
        // resulting exception.
        try {
            beepPlayer = MediaPlayer.create(context, R.raw.beep);
        } catch (Exception err) {
        }
    }

    public static int mode(final int input[]) { //most frequent value, 0 for an empty array
        int modeAnswer = 0, modeLength = 0;
        if ( input.length != 0 ) {
            // For each position, counts all equal entries, which is n² comparisons (400 for the
            // 20-slot buffers).
            for (int i=0;i<input.length;i++) {
                int temporaryLength = 0;
                for (int j=0;j<input.length;j++) {
                    if (input[j]==input[i]) temporaryLength ++;
                }
                // Only a strictly larger count replaces the answer, so ties go to the value seen
                // first, e.g. {5,3,5,3} gives 5.
                if ( temporaryLength > modeLength ) {
                    modeAnswer = input [i];
                    modeLength = temporaryLength;
                }
            }
        }
        return modeAnswer;
    }

    /**
     * Integer mean that truncates toward zero, e.g. {-3,-4} gives -7/2 = -3; an empty array gives
     * 0.
     */
    public static int mean(int[] m) {
        int sum = 0;
        int mean = 0;
        if (m.length != 0) {
            for (int i = 0; i < m.length; i++) {
                sum += m[i];
            }
            mean = sum / m.length;
        }
        return mean;
    }

    /**
     * Sample deviation (divides by n-1) in integer arithmetic: truncated mean, integer division,
     * truncated root. Example {0,0,0,4}: mean 1, squares 1+1+1+9 = 12, 12/3 = 4, root 2. Fewer
     * than two values give 0.
     */
    public static int stdDev(int[] s) {
        int standardDeviation = 0;
        int mean = 0, sum = 0;
        if (s.length > 1) {
            mean = mean(s);
            for (int i = 0; i < s.length; i++) {
                sum += (s[i]-mean) * (s[i]-mean);
            }
            standardDeviation = (int)Math.sqrt(sum/(s.length-1));
        }
        return standardDeviation;
    }

    /**
     * Maps bar progress 0..9 to threshold 10..1 (10 minus progress), so higher progress lets a
     * smaller delta light the circles; any other value gives 5.
     */
    public int toThreshold(int progressValue) {
        int threshold;
        switch (progressValue) {
            case 0:
                threshold = 10;
                break;
            case 1:
                threshold = 9;
                break;
            case 2:
                threshold = 8;
                break;
            case 3:
                threshold = 7;
                break;
            case 4:
                threshold = 6;
                break;
            case 5:
                threshold = 5;
                break;
            case 6:
                threshold = 4;
                break;
            case 7:
                threshold = 3;
                break;
            case 8:
                threshold = 2;
                break;
            case 9:
                threshold = 1;
                break;
            default:
                threshold = 5;
        }
        return threshold;
    }

    /**
     * Registered without a Handler, so events arrive on the main thread, the same thread as
     * onDraw. Each call also rechecks the dialog condition, so repeated calls with an unchanged
     * launchCount can show it again.
     */
    public void startSensing() {
        // Registers only for the magnetic field sensor held in magneticSensor, at UI rate.
        StudFActivity.sensorManager.registerListener( this, magneticSensor, SensorManager.SENSOR_DELAY_UI );

        //show the rating dialog whenever the counter is a multiple of 7, until it has been answered
        if ((StudFActivity.launchCount % 7 == 0) && (StudFActivity.promptAnswered == false)) {
            // launchCount 0 also passes, since 0 % 7 is 0. The negative button only dismisses; the
            // neutral and positive buttons open a page and set promptAnswered.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
            builder.setTitle(R.string.rate_title);
            builder.setMessage(R.string.rate_text);
            builder.setNegativeButton(R.string.rate_maybe_later, new DismissClickListener(this));
            builder.setNeutralButton(R.string.rate_support, new AppPageOpenListener(this));
            builder.setPositiveButton(R.string.rate_us, new PlayStoreOpenListener(this));
            builder.show();
        }
    }

    /**
     * Buffers and tick keep their values, so a later startSensing begins with the old readings
     * still in the buffers.
     */
    public void stopSensing() {
        StudFActivity.sensorManager.unregisterListener(this);
    }

    private MediaPlayer beepPlayer;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a failed create in the constructor.
        if (beepPlayer != null) {
            beepPlayer.release();
        }
    }

    public void playBeep() {
        try {
            beepPlayer.start();
        } catch (Exception err) {
        }
    }

    /**
     * Runs once per frame from onDraw, so the quadratic mode runs three times per frame. Each
     * delta is the absolute gap between the axis mode and the latest value, e.g. mode 40 and
     * current 52 give 12.
     */
    public void updateStats() {
        modeX = mode(xHistory);
        modeY = mode(yHistory);
        modeZ = mode(zHistory);

        stdDevX = stdDev(xHistory);
        stdDevY = stdDev(yHistory);
        stdDevZ = stdDev(zHistory);


        deltaX = Math.abs(modeX - currentValues[0]);
        deltaY = Math.abs(modeY - currentValues[1]);
        deltaZ = Math.abs(modeZ - currentValues[2]);

        // Integer averages truncate, e.g. deltas 12, 3 and 2 give 17/3 = 5.
        avgStdDev = (stdDevX + stdDevY + stdDevZ) / 3;
        avgDelta = (deltaX + deltaY + deltaZ) / 3;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are ignored.
        return;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int threshold;
        float low, mid, high;

        updateStats();

        if (StudFActivity.measuring) {
            //get the values for delta measures that will be used as thresholds for different response levels
            threshold = toThreshold(StudFActivity.sensitivityBar.getProgress());
            // Example: progress 7 gives threshold 3, so low 3, mid 4.5 and high 6; avgDelta 5
            // lights two red circles and avgDelta 7 lights all three.
            low = 1.0f * threshold;
            mid = 1.5f * threshold;
            high = 2.0f * threshold;

            // Steady means below half the threshold; for threshold 3 that is under 1.5, so only
            // avgStdDev 0 or 1 qualifies.
            if (avgStdDev < (threshold * 0.5f)) { //readings are steady
                canvas.drawCircle(getWidth() / 2, Math.round(0.232 * getHeight()), 10, greenPaint);
            }

            // The levels are nested, so each higher level also draws the lower circles; they stack
            // upward at 0.201, 0.169 and 0.136 of the height, above the green circle at 0.232.
            if (avgDelta > low) {
                canvas.drawCircle(getWidth() / 2, Math.round(0.201 * getHeight()), 10, redPaint);
                if (avgDelta > mid) {
                    canvas.drawCircle(getWidth() / 2, Math.round(0.169 * getHeight()), 10, redPaint);
                    if (avgDelta > high) {
                        // In each 30-tick cycle, ticks 0..15 (16 frames) draw bright red and may
                        // beep, and ticks 16..29 (14 frames) draw dark red, which makes the circle
                        // blink.
                        if (tick % 30 <= 15) {
                            canvas.drawCircle(getWidth() / 2, Math.round(0.136 * getHeight()), 10, redPaint);
                            tick++;
                            // A beep is attempted on every bright frame, not once per blink.
                            if (StudFActivity.soundToggle.isChecked()) {
                                playBeep();
                            }
                        } else {
                            canvas.drawCircle(getWidth() / 2, Math.round(0.136 * getHeight()), 10, darkRedPaint);
                            tick++;
                        }
                    }
                }
            }
        }

        // Schedules another draw after every frame, so the view redraws continuously and stats and
        // tick advance even without new sensor events.
        invalidate();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //update magnetic field history arrays

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The wrap happens before the write, so after a 20th reading the index rests at 20
            // until the next event resets it and overwrites the oldest slot.
            if (historyIndex >= 20) {
                historyIndex = 0;
            }

            // Casting truncates microtesla readings toward zero, e.g. 41.9 becomes 41 and -41.9
            // becomes -41.
            currentValues[0] = (int) event.values[0];
            currentValues[1] = (int) event.values[1];
            currentValues[2] = (int) event.values[2];
            xHistory[historyIndex] = currentValues[0];
            yHistory[historyIndex] = currentValues[1];
            zHistory[historyIndex] = currentValues[2];
            historyIndex++;
        }



    }

}
