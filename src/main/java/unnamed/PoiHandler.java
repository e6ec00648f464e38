package unnamed;

/** What a POI row's clicks act for: the POI list fragment the row belongs to. */
public final class PoiHandler {
    public final PoiListFragment fragment;

    public PoiHandler(PoiListFragment fragment) {
        this.fragment = fragment;
    }
}
