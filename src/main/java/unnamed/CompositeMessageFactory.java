/*
 * Message factory that delegates to an array of factories, always using the first one in array
 * order that supports the given class.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final boolean isSupported(Class clazz) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSerializer getSerializer(Class clazz) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return factory.getSerializer(clazz);
            }
        }
        // Reached only when no factory supports clazz, which includes an empty array; the failure
        // message names the class.
        IllegalStateHelper.fail("No factory is available for message type: ".concat(clazz.getName()));
        return null;
    }
}
