/*
 * Pairs a name, passed to ModelWrapper, with an enum value.
 */
package unnamed;

public final class EnumAttributeHolder extends ModelWrapper {
    public final Enum value;

    public EnumAttributeHolder(Name name, Enum value) {
        super(name);
        this.value = value;
    }
}
