package unnamed;

/**
 * GeneratedDescriptor as the obfuscated files name it; k adds the next element.
 */
public final class f66 extends GeneratedDescriptor {
    public f66(String serialName, d43 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void k(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
