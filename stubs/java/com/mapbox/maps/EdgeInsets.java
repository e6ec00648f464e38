// Stand-in for com.mapbox.maps.EdgeInsets of the Mapbox Maps SDK, which Maven Central does not
// serve: the camera's padding in pixels (top, left, bottom, right).
package com.mapbox.maps;

public class EdgeInsets implements java.io.Serializable {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public EdgeInsets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public double getTop() {
        return top;
    }

    public double getLeft() {
        return left;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EdgeInsets)) return false;
        EdgeInsets e = (EdgeInsets) o;
        return top == e.top && left == e.left && bottom == e.bottom && right == e.right;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(top, left, bottom, right);
    }
}
