// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Told when the downstream format of a media period changes. */
public interface LoadEventListener {

    void onLoadEvent(int windowIndex, ItemMarker mediaPeriodId, LoadData mediaLoadData);
}
