/*
 * Builds MovieFullScreenActivity with a movie URL extra and checks that it hosts a MovieFragment
 * tagged with the fragment's class name. It then reads the service intents the application
 * recorded, in order: a play command whose serializable "data" is a PlayRequest with the same URL,
 * a pause after the pause step, and a stop after stop and destroy. Each getNextStartedService call
 * takes the next intent from that queue, so the checks must follow the order the commands were
 * sent.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

import media.playback.PlayRequest;
import media.playback.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The full-screen movie sends play, then pause and stop, to the playback service. */
@RunWith(RobolectricTestRunner.class)
public class MovieFullScreenActivityTest {

    @Test
    public void movieCommandsReachThePlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        // The URL is only compared; commands are checked here, not playback.
        String url = "http://127.0.0.1:18080/movie/index.m3u8";
        Intent intent = new Intent(app, MovieFullScreenActivity.class).putExtra("extra_movie_url", url);
        ActivityController<MovieFullScreenActivity> controller =
                Robolectric.buildActivity(MovieFullScreenActivity.class, intent).setup();
        MovieFullScreenActivity activity = controller.get();
        assertTrue(activity.fragmentManager.findFragmentByTag(MovieFragment.class.getName()) instanceof MovieFragment);

        // Started services are recorded on the application's shadow in order, and the first one
        // comes from setup.
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), play.getComponent().getClassName());
        assertEquals("play", play.getStringExtra("command"));
        // The URL survives unchanged inside the serializable PlayRequest.
        assertEquals(url, ((PlayRequest) play.getSerializableExtra("data")).url);

        controller.pause();
        assertEquals("pause", shadowOf(app).getNextStartedService().getStringExtra("command"));
        // Stop and destroy run together before one read, so either step may be the one that sends
        // the stop.
        controller.stop().destroy();
        assertEquals("stop", shadowOf(app).getNextStartedService().getStringExtra("command"));
    }
}
