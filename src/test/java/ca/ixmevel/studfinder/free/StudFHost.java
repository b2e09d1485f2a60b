package ca.ixmevel.studfinder.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * The app's start here, where Robolectric is the host: the phone's part and no more. Gives the
 * SensorManager a magnetic field sensor, starts StudFActivity, holds Measure, hands the readings
 * (one "x y z" line each) of the file named by -Dreadings to the app's sensor listener, lets the
 * frames draw, saves the screen as target/screen.png and prints the title of a showing dialog.
 * Run it with: mvn -q test -Dtest=StudFHost -Dreadings=readings.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudFHost {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("readings", "readings.txt");
        List<String> readings;
        try {
            readings = Files.readAllLines(Paths.get(file));
        } catch (Exception e) {
            System.out.println("Cannot read the readings file " + file + ": " + e);
            return;
        }

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        StudFActivity activity = Robolectric.buildActivity(StudFActivity.class).setup().get();

        View measure = activity.findViewById(R.id.measure);
        long now = SystemClock.uptimeMillis();
        measure.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));

        for (String line : readings) {
            if (line.isBlank()) continue;
            String[] xyz = line.trim().split("\\s+");
            float[] values = {Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2])};
            SensorEvent event = SensorEventBuilder.newBuilder(magnetic, values).build();
            System.out.println("reading " + line.trim());
            shadowOf(sensors).sendSensorEventToListeners(event);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/screen.png");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog showing: " + shadowOf(dialog).getTitle());
        }
    }
}
