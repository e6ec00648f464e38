// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader under its short name (the
// API is not served by Maven Central); b_2 is the listener type a loader reports to.
package d.f.a.g.a;

public interface g_2 {
    interface b_2 {
    }
}
