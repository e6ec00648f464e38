/*
 * Holds one shared EntryMetadata built from STRING and MESSAGE wire kinds and a PayloadMessage
 * default instance.
 */
package unnamed;

public abstract class FieldDescriptors {

    public static final EntryMetadata descriptors = new EntryMetadata(
            WireKind.STRING,
            WireKind.MESSAGE,
            PayloadMessage.defaultInstance()
    );
}
