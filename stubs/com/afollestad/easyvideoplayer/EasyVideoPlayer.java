/*
 * Stand-in for EasyVideoPlayer (com.afollestad.easyvideoplayer), which isn't served to this build:
 * only the members the app calls. A plain black view that decodes no video: it keeps its source
 * and callback, reports a source as prepared right after it is set (starting it then when auto
 * play is on), and reports start and pause as they are asked for. It never reaches the end of a
 * video, so it reports no completion.
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class EasyVideoPlayer extends FrameLayout {

    /**
     * Only onPreparing, onPrepared, onStarted and onPaused are ever called here; the library's
     * player also reports buffering through onBuffering and failures through onError, which this
     * stub never does.
     */
    @Nullable
    private EasyVideoCallback callback;
    @Nullable
    private Uri source;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (callback != null) callback.onPrepared(EasyVideoPlayer.this);
            if (autoPlay) start();
        }
    };

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setCallback(@Nullable EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Drops the source before, then prepares this one.
     */
    public void setSource(Uri source) {
        removeCallbacks(prepare);
        this.source = source;
        prepared = false;
        playing = false;
        if (callback != null) callback.onPreparing(this);
        post(prepare);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starts once a source is prepared; before that, nothing happens.
     */
    public void start() {
        if (!prepared) return;
        playing = true;
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        if (callback != null) callback.onPaused(this);
    }

    /**
     * Lets go of the source; nothing is reported any more until a new source is set.
     */
    public void release() {
        removeCallbacks(prepare);
        source = null;
        prepared = false;
        playing = false;
    }
}
