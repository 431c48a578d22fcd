/*
 * Plays the workout player's audio cues. The tick, tock and end-signal effects are loaded once
 * into a SoundPool by loadSounds, which the members injector calls after the assets field is set.
 * Spoken clips are asset files whose paths come from formatted string resources, and they play
 * through two MediaPlayers. Most cues first check the matching AudioSettings flag. playFile wraps
 * each clip in a transient audio-focus request tracked per player, so focus is given back on
 * completion, on failure or before the next clip on that player.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.pro.informa.R;
import mobidapt.android.common.util.ArrayUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayer {

    /**
     * Static, so the shuffled order and the position are shared by every AudioPlayer in the
     * process.
     */
    private static int[] motivationIndices = new int[]{1,2,3,4,5,6,7,8,9,10,11};
    /**
     * Starts at the last position, so the very first playRandomMotivation steps to length, resets
     * to 0 and shuffles before playing.
     */
    private static int motivationIndex = motivationIndices.length-1;

    AudioSettings settings;

    AssetManager assets;

    ResourceProvider stringProvider;

    /**
     * Countdown clips and voice clips use separate players, so a new countdown does not reset a
     * cheer or motivation still playing, while a new clip on the same player cuts off the previous
     * one.
     */
    private MediaPlayer countdownPlayer = new MediaPlayer();

    private MediaPlayer voicePlayer = new MediaPlayer();

    /**
     * Holds at most one focus listener per player, so that exact listener can later be passed to
     * abandonAudioFocus.
     */
    private final Map<MediaPlayer, AudioManager.OnAudioFocusChangeListener> pendingFocus = new HashMap<>();

    public SoundPool soundPool;
    private int tickSoundId;
    private int tockSoundId;
    private int endSignalSoundId;
    /**
     * Starts false, so the first playTickTock plays the tock sound.
     */
    private boolean tickNext;

    public AudioPlayer() {
        countdownPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    }

    public void loadSounds() {
        AppLogger.logDebug("ensureAudioLoaded: loading audio...");

        // If one load throws, the loads after it are skipped and their ids stay 0.
        try {
            tickSoundId = loadSound("audio/clock_tick.ogg");
            tockSoundId = loadSound("audio/clock_tock.ogg");
            endSignalSoundId = loadSound("audio/end_signal.ogg");
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Loads one asset into the SoundPool and closes its descriptor afterwards.
     */
    private int loadSound(String assetPath) throws IOException {
        AssetFileDescriptor fd = assets.openFd(assetPath);
        int soundId = soundPool.load(fd, 1);
        fd.close();
        return soundId;
    }

    public void playCountdownNumber(long number) {
        AppLogger.logDebug("playCountdownNumber: " + (isCountdownEnabled() ? number + "" : " (muted)"));
        // Only 1 to 5 are spoken: for example, 3 formats the number asset path with 3, while 6 or
        // 0 plays nothing.
        if (isCountdownEnabled() && number > 0) {

            if (number >= 1 && number <= 5) {
                playFile(countdownPlayer, stringProvider.getFormattedString(R.string.assetpath_audio_number, number));
            }
        }
    }

    public void playEndOfRestPeriodWarning() {
        AppLogger.logDebug("playEndOfRestPeriodWarning: " + (isProgressEnabled() ? "ding!" : "(muted)"));
        if (isProgressEnabled()) {
            soundPool.play(endSignalSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void playEndOfSetWarning() {
        AppLogger.logDebug("playEndOfSetWarning: " + (isProgressEnabled() ? "ding!" : "(muted)"));
        if (isProgressEnabled()) {
            soundPool.play(endSignalSoundId, 1, 1, 0, 0, 1);
        }
    }

    public void playEndOfWorkoutCheer() {
        AppLogger.logDebug("playEndOfWorkoutCheer: " + (isMotivationEnabled() ? "yeah!" : "(muted)"));

        if (isMotivationEnabled()) {
            playFile(voicePlayer, stringProvider.getString(R.string.assetpath_audio_cheer));
        }
    }

    public void playGetReady() {
        AppLogger.logDebug("playGetReady: " + (isProgressEnabled() ? "get ready!" : "(muted)"));
        if (isProgressEnabled()) {
            playFile(countdownPlayer, stringProvider.getString(R.string.assetpath_audio_get_ready));
        }
    }

    public void playRandomMotivation() {
        // Example with 11 entries: after a shuffle at index 0, the next ten calls use positions 1
        // to 10, and the twelfth call reaches 11, resets to 0 and shuffles again.
        motivationIndex++;
        if (motivationIndex==motivationIndices.length) {
            AppLogger.logDebug("playRandomMotivation: reshuffle");
            motivationIndex = 0;
            ArrayUtils.shuffle(motivationIndices);
        }

        String audioFile = stringProvider.getFormattedString(R.string.assetpath_audio_motivation, motivationIndices[motivationIndex]);
        AppLogger.logDebug("playRandomMotivation: audioFile=" + audioFile);
        playFile(voicePlayer, audioFile);
    }

    public void playSetsRepsCountdown(int timeLeft) {
        String audioFile = stringProvider.getFormattedString(R.string.assetpath_audio_reps, timeLeft);
        AppLogger.logDebug("playSetsRepsCountdown: audioFile=" + audioFile);
        playFile(countdownPlayer, audioFile);
    }

    public void playTickTock() {
        AppLogger.logDebug("playTickTock: " + (isProgressEnabled() ? (tickNext ? "tick" : "tock") : " (muted)"));
        if (isProgressEnabled()) {
            soundPool.play((tickNext ? tickSoundId : tockSoundId), 1, 1, 0, 0, 1);
        }
        // Toggled even when muted, so the tick and tock alternation keeps pace with the calls.
        tickNext = !tickNext;
    }

    public void playTimerCountdown(int counter) {
        String audioFile = stringProvider.getFormattedString(R.string.assetpath_audio_time, counter);
        AppLogger.logDebug("playTimerCountdown: audioFile=" + audioFile);
        playFile(countdownPlayer, audioFile);
    }

    private boolean isCountdownEnabled() {
        return settings.isCountdownEnabled();
    }

    private boolean isProgressEnabled() {
        return settings.isProgressEnabled();
    }

    private boolean isMotivationEnabled() {
        return settings.isMotivationEnabled();
    }

    private void playFile(MediaPlayer player, String fileName) {
        final AudioManager audioManager = (AudioManager) BaseApplication.app.getSystemService(Context.AUDIO_SERVICE);
        // Any focus still held for this player is given up first; otherwise put below would
        // replace its listener and that request could no longer be abandoned.
        abandonPendingFocus(audioManager, player);
        player.reset();
        try {
            final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {}
            };
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            // The listener is recorded even when the request is denied, so the next playFile or an
            // IOException still clears it.
            pendingFocus.put(player, focusListener);
            AppLogger.logDebug("playFile: focus granted? " + (result==1 ? "YES" : "NO"));

            AssetFileDescriptor afd = assets.openFd(fileName);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

            // release the audio focus once playback has finished
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        abandonPendingFocus(audioManager, mediaPlayer);
                    }
                });
            }

            // The descriptor is closed once setDataSource has taken it; prepare blocks until the
            // clip is ready, then start begins playback.
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            // For a missing or unreadable asset, the focus taken above is released and the error
            // is only logged.
            abandonPendingFocus(audioManager, player);
            AppLogger.logException(e);
        }
    }

    private void abandonPendingFocus(AudioManager audioManager, MediaPlayer player) {
        // Removes and abandons in one step, so a second call for the same player does nothing.
        AudioManager.OnAudioFocusChangeListener pending = pendingFocus.remove(player);
        if (pending != null) {
            audioManager.abandonAudioFocus(pending);
        }
    }

}
