/*
 * State node carrying two content transforms, set through public fields.
 */
package unnamed;

public final class ContentState extends StateNode {
    public GestureContentTransform gestureContentTransform;
    public UtContentTransform utContentTransform;
}
