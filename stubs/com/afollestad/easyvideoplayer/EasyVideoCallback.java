/*
 * Stand-in for EasyVideoCallback of easyvideoplayer (com.afollestad.easyvideoplayer), which isn't
 * served to this build: what an EasyVideoPlayer tells its owner.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface EasyVideoCallback {

    void onPreparing(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onPrepared(EasyVideoPlayer player);

    void onStarted(EasyVideoPlayer player);

    void onCompletion(EasyVideoPlayer player);

    void onError(EasyVideoPlayer player, Exception e);

    void onPaused(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);
}
