package unnamed;

import java.util.List;

/** The pointers of one input event. */
public final class PointerEventFrame {
    public final List<PointerSample> items;

    public PointerEventFrame(List<PointerSample> items) {
        this.items = items;
    }
}
