// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayer,
// which needs the YouTube app. Only the calls the app makes.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * Empty here, unlike the real Provider, which declares initialize.
     */
    interface Provider {
    }

    enum PlayerStyle {
        DEFAULT
    }
}
