package unnamed;

/**
 * GeneratedDescriptor under the name some readable files give it.
 */
public class DescriptorBuilder extends GeneratedDescriptor {
    public DescriptorBuilder(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
