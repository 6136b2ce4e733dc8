/*
 * Routes one click to a fragment action chosen by kind: close the movie page, move the schedule
 * forward one month, reload a web page or step it back. shiftMonth is shared with
 * SwitchCameraClickListener, which calls it for the backward move.
 */
package app.camera;

import android.view.View;

import java.util.Calendar;

import app.schedule.ui.ScheduleFragment;
import app.webfragment.BaseWebFragment;
import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

/**
 * kind fixes the owner: 3 movie close button, 4 schedule next month, 6 web page retry, 7 web page
 * back.
 */
public final class TakeButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public TakeButtonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                MovieFragment fragment = (MovieFragment) owner;
                // Same rule as a movie opened without a URL: a modal one leaves through the
                // activity's back handling.
                if (fragment.mIsModal) {
                    fragment.getActivity().onBackPressed();
                } else {
                    fragment.finishFragment();
                }
                return;
            }
            case 4:
                shiftMonth((ScheduleFragment) owner, 1);
                return;
            case 6:
                ((BaseWebFragment) owner).reload();
                return;
            // Kind 7 and any other unlisted kind land here; when the web view has no history, the
            // click does nothing.
            default: {
                BaseWebFragment fragment = (BaseWebFragment) owner;
                if (fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                }
            }
        }
    }

    /** Moves the schedule page by months and loads it again. */
    static void shiftMonth(ScheduleFragment fragment, int months) {
        // All three calendars move by the same amount, so their spacing holds. Calendar.add
        // carries into the year, so December shifted by 1 becomes January of the next year.
        fragment.currentMonth.add(Calendar.MONTH, months);
        fragment.previousMonth.add(Calendar.MONTH, months);
        fragment.nextMonth.add(Calendar.MONTH, months);
        // Runs after all three moves, so the reload sees the new months.
        fragment.refresh();
    }
}
