/*
 * Creates PlaybackService through Robolectric for each test and drives it with the command intents
 * the app sends. After each command the main looper is idled, so posted player work runs before
 * the assertions. Play starts playback, posts notification 1234 and becomes EMTGApplication's
 * notificationService; pause can be repeated, and stop clears the current item. The movie request
 * is shared and reset in setUp, so a test may change its url before sending.
 */
package media.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import jp.co.jalmevel.emtgapp.EMTGApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The playback service plays, pauses and stops as the movie screen commands, and an ended item rests. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private PlaybackService service;
    private final PlayRequest movie = new PlayRequest();

    @Before
    public void setUp() {
        service = Robolectric.buildService(PlaybackService.class).create().get();
        movie.url = "https://movies.example/live/Index.M3U8?t=1";
    }

    /** The intent EMTGApplication.sendCommand starts the service with. */
    private void send(String command) {
        Intent intent = new Intent(service, PlaybackService.class).putExtra("command", command).putExtra("data", movie);
        // onStartCommand is called directly with start id 1 rather than through startService, and
        // the idle lets the work it posts run.
        service.onStartCommand(intent, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPauseStopAsMovieFragmentSendsThem() {
        send("play");
        assertTrue(service.isPlaying());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(1234));
        assertEquals(service, ((EMTGApplication) service.getApplication()).notificationService);

        send("pause");
        assertFalse(service.isPlaying());
        // A second pause keeps the player paused, and a later play resumes it.
        send("pause");
        assertFalse(service.isPlaying());
        send("play");
        assertTrue(service.isPlaying());

        send("stop");
        assertNull(service.currentItem);
        // After stop there is no current item, and the player reports playback state 1.
        assertEquals(1, service.player.getPlaybackState());
    }

    @Test
    public void playWithNeitherIdNorUrlKeepsLaterPlaysWorking() {
        movie.url = null;
        // Two plays with neither id nor url still return normally, and the current id reads as an
        // empty string.
        send("play");
        send("play");
        assertEquals("", service.getCurrentId());
    }

    @Test
    public void endedItemIsLeftPausedAtTheStart() {
        send("play");
        // Advancing the main looper's clock by 4 seconds lets the item play to its end; the player
        // is then left in state 3, not set to play, at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(3, service.player.getPlaybackState());
        assertFalse(service.player.getPlayWhenReady());
        assertEquals(0L, service.player.getCurrentPosition());
    }
}
