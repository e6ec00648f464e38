/*
 * Declares no members beyond those inherited from SubscriberApi.
 */
package unnamed;

public interface ExtendedSubscriberApi extends SubscriberApi {
}
