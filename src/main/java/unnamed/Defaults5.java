/*
 * Holds a default value of zero, assigned in the static initializer.
 */
package unnamed;

public abstract class Defaults5
{
	public final static int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		int defaultValue = Defaults.DEFAULT_VALUE;
	}
}
