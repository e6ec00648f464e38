/*
 * Marker interface that extends Provider2 without adding any members.
 */
package unnamed;

public interface ObservableHolder extends Provider2 {

}
