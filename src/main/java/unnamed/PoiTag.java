package unnamed;

/** Tag of a POI category button: its position in the pager and its category group. */
public final class PoiTag {
    public final int index;
    public final AnnotationGroupWithItems group;

    public PoiTag(int index, AnnotationGroupWithItems group) {
        this.index = index;
        this.group = group;
    }
}
