/*
 * Turns audio-focus changes into calls on its PlaybackService. Any kind of gain asks for focus
 * again, and playback resumes if that is granted. Any kind of loss, ducking included, pauses. Each
 * decision reads the service's currentItem and isPlaying at the moment the event arrives.
 */
package media.playback;

import android.media.AudioManager;

import java.util.Objects;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlaybackService service;

    public AudioFocusListener(PlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PlaybackService service = this.service;
        // A listener built with a null service throws NullPointerException on its first focus
        // event, not when it is constructed.
        Objects.requireNonNull(service);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_NONE:
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                break;
            default:
                String.valueOf(focusChange);
                break;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                // With no item loaded, a gain does nothing, so focus that comes back after
                // stopPlayback starts nothing.
                if (service.currentItem != null) {
                    service.requestAudioFocus();
                    break;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // An idle or ended player does not count as playing, so it is left alone.
                if (service.isPlaying()) service.pause();
                break;
            default:
                break;
        }
    }
}
