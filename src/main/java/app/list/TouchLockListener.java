/*
 * Consumes every touch on the list while its fragment is refreshing, because returning true from
 * onTouch stops the event there.
 */
package app.list;

import android.view.MotionEvent;
import android.view.View;

public final class TouchLockListener implements View.OnTouchListener {

    public final RecyclerFragment owner;

    public TouchLockListener(final RecyclerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return owner.refreshing;
    }

}
