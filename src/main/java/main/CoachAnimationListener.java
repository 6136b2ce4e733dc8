/*
 * Animator listener that makes the coach view visible as soon as its animation starts, so the
 * fade-in runs on a view that is already shown.
 */
package main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Shows the coach view when its fade-in starts.
 */
public final class CoachAnimationListener extends AnimatorListenerAdapter {
    public final ViewGroup coachView;

    public CoachAnimationListener(MainActivity activity, ViewGroup coachView) {
        this.coachView = coachView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the start is handled. The end and cancel callbacks keep the adapter's empty
        // behaviour, so the view stays visible after the animation.
        coachView.setVisibility(View.VISIBLE);
    }
}
