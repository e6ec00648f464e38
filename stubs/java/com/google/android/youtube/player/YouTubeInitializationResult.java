// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which Maven Central does not serve.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_DISABLED
}
