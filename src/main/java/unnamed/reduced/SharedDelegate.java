// Reduced copy of unnamed/SharedDelegate.java (a multi-role holder, first commit), with only the members
// the built code reaches; the full class needs about 100 internals of other libraries not written. Goes
// when that file comes into the build.
package unnamed;

/** Holds one delegate; each user casts it to the type its role needs. */
public class SharedDelegate {
	public Object delegate;

	public SharedDelegate(Object delegate) {
		this.delegate = delegate;
	}
}
