/*
 * Stand-in for YouTubePlayer of the YouTube Android Player API (com.google.android.youtube.player),
 * a local jar that isn't served to this build: only the members the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Loads the video with this id and plays it.
     */
    void loadVideo(String videoId);

    /**
     * What gives out players: the player fragment.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
