// Stand-in for the YouTube Android Player API's
// com.google.android.youtube.player.YouTubeInitializationResult. The stand-in player never fails
// to initialize, so no result is ever produced.
package com.google.android.youtube.player;

/**
 * Unlike the real enum, this one has no constants.
 */
public enum YouTubeInitializationResult {
}
