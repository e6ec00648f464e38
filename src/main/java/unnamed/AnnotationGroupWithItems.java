package unnamed;

import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;

import java.util.List;

/** A POI category with its annotations, as the map's database queries load them. */
public final class AnnotationGroupWithItems {
    public final AnnotationGroup category;
    public final List items;

    public AnnotationGroupWithItems(AnnotationGroup category, List items) {
        this.category = category;
        this.items = items;
    }
}
