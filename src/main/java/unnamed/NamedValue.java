package unnamed;

/**
 * A single named property value.
 */
public final class NamedValue
{
	/**
	 * The property name
	 */
	public final String name;
	/**
	 * The property value
	 */
	public final PropertyValue value;

	/**
	 * @param name  The property name
	 * @param value The property value
	 * @param owner Not retained
	 */
	public NamedValue(String name, PropertyValue value, PropertyOwner owner) {
		// Both values are stored as given, with no null check.
		this.name = name;
		this.value = value;
	}
}
