/*
 * Builds a button, a seek bar and a time label in code, and drives them from one MediaPlayer held
 * in static fields, so all instances share one player and one owner. A tap on the owning view
 * pauses or resumes that player. A tap on any other view releases the player, resets its former
 * owner and prepares a new one from this view's file. While a view owns the player, a main-thread
 * handler reposts a runnable that copies the position into the seek bar and label.
 */
package com.fenlelix.chat.chatkit.commons.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenlelix.chat.R;

import java.io.File;
import java.util.Locale;

/**
 * Plays a voice note inside its chat bubble: a play/pause button, a seek bar and the time. One note
 * plays at a time in the whole app: starting one stops the other, and {@link #stopPlaying()} stops
 * whichever plays (the chat screen calls it when it closes).
 */
public class VoicePlayerView extends LinearLayout {

    private static final String TAG = "VoicePlayerView";
    private static final long PROGRESS_PERIOD = 200L;

    /** The view whose note plays (or is paused), with its player; main thread only. */
    private static VoicePlayerView active;
    /**
     * Set and cleared together with active in togglePlay and stopPlaying, so it is non-null only
     * while some view owns it.
     */
    private static MediaPlayer player;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AppCompatImageView playButton;
    private final SeekBar seekBar;
    private final AppCompatTextView timeView;
    private String path;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Reposts only while this view still owns the player; once stopPlaying clears active,
            // the next run ends the loop. It also keeps running while paused, showing the frozen
            // position.
            if (active == VoicePlayerView.this && player != null) {
                try {
                    seekBar.setProgress(player.getCurrentPosition());
                    timeView.setText(formatTime(player.getCurrentPosition()));
                } catch (IllegalStateException e) {
                    return;
                }
                handler.postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(36);

        playButton = new AppCompatImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setColorFilter(ContextCompat.getColor(context, R.color.textColor2));
        addView(playButton, new LayoutParams(size, size));

        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar take all the space left between the 36 dp
        // button and the time label.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        timeView = new AppCompatTextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        timeView.setTextColor(ContextCompat.getColor(context, R.color.textColor2));
        timeView.setText(formatTime(0));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        playButton.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Only the user's drags on the owning view seek. The seek bar's max is the
                // duration in ms, so its value is a position in ms.
                if (fromUser && active == VoicePlayerView.this && player != null) {
                    player.seekTo(value);
                    timeView.setText(formatTime(value));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        setAudio(null);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The local file of the note (null or a missing file: nothing to play). */
    public void setAudio(@Nullable String path) {
        // Rebinding the same path keeps a playing note going, so refreshing a row does not cut it;
        // a different path stops it.
        boolean same = path != null && path.equals(this.path);
        if (!same && active == this) stopPlaying();
        this.path = path;
        // A path to a missing file is still stored, but the button and seek bar are disabled and
        // dimmed to 40%, so a tap does nothing.
        boolean playable = path != null && new File(path).exists();
        playButton.setEnabled(playable);
        playButton.setAlpha(playable ? 1f : 0.4f);
        seekBar.setEnabled(playable);
        // A view that does not own the player resets to the play icon and 0:00, which clears what
        // a recycled view showed for its last note.
        if (active != this) showStopped();
    }

    public boolean isPlaying() {
        return active == this && player != null && player.isPlaying();
    }

    private void togglePlay() {
        if (path == null) return;
        if (active == this && player != null) {
            if (player.isPlaying()) {
                player.pause();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                player.start();
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                handler.post(progress);
            }
            return;
        }
        // Releases any other view's player and resets that view before this one prepares its own.
        stopPlaying();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() runs synchronously on the calling thread. On any failure the error is
            // logged, the new player is released and no view is the owner.
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + path, e);
            mediaPlayer.release();
            return;
        }
        // The statics are set only after prepare succeeds, so a file that cannot be played never
        // becomes the owner.
        player = mediaPlayer;
        active = this;
        // At the end of the note the player is released and this view is reset, so the next tap
        // prepares from the start.
        mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
        seekBar.setMax(mediaPlayer.getDuration());
        mediaPlayer.start();
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        handler.post(progress);
    }

    /** Stops and releases the note that plays, if any. */
    public static void stopPlaying() {
        // Both statics are read and cleared before stopping, so the progress loop and any callback
        // running during stop see no owner.
        VoicePlayerView view = active;
        MediaPlayer mediaPlayer = player;
        active = null;
        player = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // Not started yet: release is enough.
            }
            mediaPlayer.release();
        }
        if (view != null) view.showStopped();
    }

    private void showStopped() {
        handler.removeCallbacks(progress);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        seekBar.setProgress(0);
        timeView.setText(formatTime(0));
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row scrolled off or removed stops its own note and leaves other views' playback alone.
        if (active == this) stopPlaying();
        super.onDetachedFromWindow();
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        // Example: 75500 ms gives 75 s and "1:15"; Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
