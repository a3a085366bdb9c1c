package altenix.com.yhh.utils;

import android.media.MediaPlayer;

import java.io.IOException;

import altenix.com.yhh.callback.PalyListener;

/**
 * Plays one audio URL at a time for the goods details screens. The listener's finish() runs when
 * the audio ends or cannot be played.
 */
public class AudioUtils {
    private static AudioUtils instance;
    private MediaPlayer player;

    public static AudioUtils getInstance() {
        if (instance == null) {
            instance = new AudioUtils();
        }
        return instance;
    }

    /**
     * Stops whatever is playing, then prepares the URL and starts it once it is ready.
     */
    public void startPlay(String url, PalyListener listener) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> listener.finish());
        player.setOnErrorListener((mp, what, extra) -> {
            listener.finish();
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            listener.finish();
        }
    }

    /**
     * Stops playback and frees the player. Does nothing when nothing is playing.
     */
    public void stop() {
        destoy();
    }

    /**
     * Frees the player.
     */
    public void destoy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
