/*
 * Click listener bound to one MainActivity. Any tap on the view it is set on calls
 * MainActivity.hideCoachView for that activity.
 */
package main;

import android.view.View;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * A tap on the coach view hides it for good.
 */
public final class CoachClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CoachClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.hideCoachView(activity);
    }
}
