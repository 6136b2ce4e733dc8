/*
 * Each touch event goes first to a scale detector and then to a gesture detector, and both forward
 * to one listener. Both detectors are built in the constructor and keep the same listener field,
 * so the listener must be set before the first touch, because every callback calls it directly. A
 * pinch stops drags from counting as rotation. The return values decide whether the view keeps
 * getting the rest of a gesture.
 */
package studio.gallatec.kudanar.helper.gestures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns touches on the AR view into node gestures: a pinch scales, a horizontal drag rotates and a
 * single tap resets.
 */
public class ScaleRotateARNodeGestures implements View.OnTouchListener {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ScaleRotateARNodeGesturesListener listener;

    public ScaleRotateARNodeGestures(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor compares the current finger span with the previous one, so 1.1 means
                // the fingers are 10% further apart.
                return listener.onScaleAR(detector.getScaleFactor());
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true lets onTouch claim ACTION_DOWN. Without that, the view would not
                // get the move and up events that scrolls and taps need.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is in progress, so two moving fingers only
                // scale. distanceX is the old x minus the new x, so a leftward drag gives a
                // positive value.
                return !scaleDetector.isInProgress() && listener.onRotateAR(distanceX);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener.onClickAR();
            }
        });
    }

    public void setScaleRotateARNodeGesturesListener(ScaleRotateARNodeGesturesListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector is called on its own line so that it sees every event. Inside the ||
        // it would be skipped whenever the gesture detector handled the event.
        boolean scaled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || scaled;
    }
}
