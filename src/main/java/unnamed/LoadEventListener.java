package unnamed;

/** Told when the downstream format of a media period changes. */
public interface LoadEventListener {

    void onLoadEvent(int windowIndex, ItemMarker mediaPeriodId, LoadData mediaLoadData);
}
