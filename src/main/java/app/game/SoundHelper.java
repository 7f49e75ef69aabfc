package app.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The game's one sound helper: one song at a time from the assets, and short tones over it.
 */
public class SoundHelper {

    // tones by kind: 0 tile or confirm, 1 cancel, 2 coins
    public static final String[] tones = {"tone_tile.mp3", "tone_cancel.mp3", "tone_coin.mp3"};

    public static MediaPlayer music;

    // plays a song, stopping the one before it
    public static void playMusic(Context context, String asset) {
        stopMusic();
        music = play(context, asset);
    }

    public static void stopMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }

    // plays the tone of a kind; each tone frees its player when it ends
    public static void playTone(Context context, int kind) {
        MediaPlayer tone = play(context, tones[kind]);
        if (tone != null) {
            tone.setOnCompletionListener(MediaPlayer::release);
        }
    }

    public static MediaPlayer play(Context context, String asset) {
        try (AssetFileDescriptor afd = context.getAssets().openFd(asset)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            player.start();
            return player;
        } catch (IOException e) {
            Log.e("SoundHelper", "Cannot play " + asset, e);
            return null;
        }
    }
}
