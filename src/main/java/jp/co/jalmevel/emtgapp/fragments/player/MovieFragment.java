/*
 * Full-screen video fragment that reads a URL and a modal flag from its arguments and shows the
 * toolbar only when modal. It drives playback by sending "play", "pause" and "stop" commands with
 * one shared PlayRequest from onResume, onPause and onDestroy. An empty URL makes it leave at
 * once, through the activity's back press when modal or finishFragment otherwise. The three @State
 * fields are saved by Icepick in onSaveInstanceState and restored in onCreateView. The player
 * zooms in landscape and fits in portrait.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.list.BaseFragment;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import app.databinding.FragmentMovieFullScreenBinding;
import app.databinding.ViewMovieFragmentToolBarBinding;

import icepick.Icepick;
import icepick.State;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

import app.camera.TakeButtonClickListener;

import navigation.BackHandler;

import app.logging.AppLogger;

import media.playback.PlayRequest;

import app.task.RunnableTask;

public class MovieFragment extends BaseFragment
        implements BackHandler {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Restored by Icepick in onCreateView after the arguments are read, so saved values overwrite
     * the ones taken from the arguments.
     */
    @State
    public long mPlayPosition = 0;
    @State
    public boolean mIsModal = true;
    @State
    public String mUrl = null;

    public FragmentMovieFullScreenBinding binding;

    /**
     * One PlayRequest is reused for every command, so the url set in onCreateView names the
     * playback for play, pause and stop alike.
     */
    public PlayRequest playbackState = new PlayRequest();
    /**
     * Set only when onCreateView finds no URL, and cleared again in onStart.
     */
    public boolean urlMissing = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppLogger.INSTANCE.log("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Checks the resources' current orientation rather than newConfig; landscape zooms the
        // video to fill the view, any other orientation fits the whole frame.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMovieFullScreenBinding.inflate(inflater, container, false);

        MovieToolBar toolBar = binding.toolBar;
        ViewMovieFragmentToolBarBinding toolBarBinding = toolBar.getViewMovieToolBar();

        // Args
        if (getArguments() != null) {
            // Missing keys give an empty URL and a modal screen; with no arguments at all the
            // field defaults (null URL, modal) stay.
            mUrl = getArguments().getString("load_url", "");
            mIsModal = getArguments().getBoolean("is_modal", true);
        }

        // Toolbar
        if ((mIsModal)) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
        }

        // VideoPlayer
        if (TextUtils.isEmpty(mUrl)) {
            urlMissing = true;
            if (mIsModal) {
                getActivity().onBackPressed();
            } else {
                finishFragment();
            }
        } else {
            if (savedInstanceState != null) {
                Icepick.restoreInstanceState(this, savedInstanceState);
            }

            // Only landscape is set here; in portrait the player keeps whatever resize mode the
            // layout gives it until onConfigurationChanged runs.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }

            playbackState.url = mUrl;
        }

        toolBarBinding.closeButton.setOnClickListener(new TakeButtonClickListener(this, 3));

        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.INSTANCE.log("onStart");
        // Cleared on every start, so onBackPressed returns true once the fragment has started.
        urlMissing = false;
    }

    @Override
    public void onResume() {
        AppLogger.INSTANCE.log("onResume");
        super.onResume();
        // Sent on every resume, the first one included, so playback restarts after each pause.
        application.sendCommand("play", playbackState);

        // Run now if the application is ready, otherwise leave it pending
        EMTGApplication app = application;
        RunnableTask task = new RunnableTask(this, 12);
        if (app.notificationService != null) {
            task.run();
        } else {
            app.pendingTask = task;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.INSTANCE.log("onPause");
        application.sendCommand("pause", playbackState);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.INSTANCE.log("onStop");
    }

    @Override
    public void onDestroy() {
        AppLogger.INSTANCE.log("onDestroy");
        super.onDestroy();
        // Sent after super.onDestroy, with the same PlayRequest that play and pause used.
        application.sendCommand("stop", playbackState);
    }

    @Override
    public boolean onBackPressed() {
        if (!urlMissing) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.INSTANCE.log("onSaveInstanceState");
        // Writes position, modal flag and URL into outState so a recreated fragment gets them back
        // in onCreateView.
        Icepick.saveInstanceState(this, outState);
    }

}
