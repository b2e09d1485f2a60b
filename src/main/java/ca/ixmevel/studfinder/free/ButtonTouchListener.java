package ca.ixmevel.studfinder.free;

import android.view.MotionEvent;
import android.view.View;

/**
 * Measuring stays on only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL. Other actions leave
 * it unchanged.
 */
class ButtonTouchListener implements View.OnTouchListener {
    final StudFActivity activity;

    ButtonTouchListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//measure only while the button is held down
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
//turn measuring on
                    StudFActivity.measureButton.setChecked(true);
                    // StudFView.onDraw reads this flag on every frame.
                    StudFActivity.measuring = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On release or cancel, measuring is switched off first, then the button is
                    // unchecked and unpressed.
                    StudFActivity.measuring = false;
                    StudFActivity.measureButton.setChecked(false);
                    StudFActivity.measureButton.setPressed(false);

                }

       return false; //the touch event is not consumed here
    }
}
