/*
 * Holds a ChildrenInfo and a PackageInfo returned together as one result.
 */
package unnamed;

public final class ResultPair {
    public final ChildrenInfo first;
    public final PackageInfo second;

    public ResultPair(ChildrenInfo childrenInfo, PackageInfo packageInfo) {
        this.first = childrenInfo;
        this.second = packageInfo;
    }
}
