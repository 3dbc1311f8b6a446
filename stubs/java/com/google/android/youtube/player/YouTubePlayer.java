// Stand-in for the YouTube Android Player API (not served here): the app only declares a field of
// this type and never calls it.
package com.google.android.youtube.player;

/**
 * The library's interface declares the player's playback and cueing methods, while this one
 * declares none.
 */
public interface YouTubePlayer {
}
