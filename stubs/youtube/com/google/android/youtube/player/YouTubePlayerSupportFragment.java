// Stand-in for the YouTube Android Player API's
// com.google.android.youtube.player.YouTubePlayerSupportFragment, which needs the YouTube app. It
// plays nothing: its player keeps the id of the video it was asked to load or cue, and the
// fragment's view shows that id as text.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player player = new Player();

    public YouTubePlayerSupportFragment() {
    }

    /**
     * Always succeeds, at once, with this fragment's player.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Here wasRestored is always false; the real player passes true when it restores its
        // earlier state.
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player.textView = new TextView(inflater.getContext());
        player.showVideoId();
        return player.textView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.textView = null;
    }

    private static class Player implements YouTubePlayer {

        private TextView textView;
        private String videoId;
        private boolean fullscreen;
        private OnFullscreenListener onFullscreenListener;

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            onFullscreenListener = listener;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            showVideoId();
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            showVideoId();
        }

        /**
         * The listener hears only of a change.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (onFullscreenListener != null) {
                    onFullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        private void showVideoId() {
            if (textView != null) {
                textView.setText(videoId);
            }
        }
    }
}
