/*
 * SerialDescriptor that delegates its kind, element names, element descriptors, annotations and
 * flags to the wrapped b77. It adds the kClass to the name and to equality. Equality requires an
 * equal original and a kClass matched by ut3.i. The hash combines the derived name with the kClass
 * hash.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Дескриптор, связывающий исходный дескриптор с KClass.
public final class ContextDescriptor implements SerialDescriptor {

	public final b77 original;

	public final p74 kClass;

	public final String name;

	public ContextDescriptor(b77 original, p74 kClass) {
		this.original = original;
		this.kClass = kClass;
		// Example: original.a "Item" and kClass.d() "Box" give "Item<Box>".
		this.name = original.a + "<" + kClass.d() + ">";
	}

	@Override
	public final String a() {
		return name;
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final ag1 d() {
		return original.b;
	}

	@Override
	public final int e(String name) {
		return original.e(name);
	}

	@Override
	public final boolean equals(Object other) {
		ContextDescriptor contextDescriptor = other instanceof ContextDescriptor ? (ContextDescriptor)other : null;
		return contextDescriptor != null &&
				original.equals(contextDescriptor.original) &&
				ut3.i(contextDescriptor.kClass, kClass);
	}

	@Override
	public final int f() {
		return original.c;
	}

	@Override
	public final String g(int index) {
		// Index accessors read the original's arrays directly, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		return original.f[index];
	}

	@Override
	public final List getAnnotations() {
		return original.d;
	}

	@Override
	public final List h(int index) {
		return original.h[index];
	}

	@Override
	public final int hashCode() {
		// Both parts depend on kClass, since the name already includes kClass.d().
		int kClassHash = kClass.hashCode();
		return name.hashCode() + kClassHash * 31;
	}

	@Override
	public final SerialDescriptor i(int index) {
		return original.g[index];
	}

	@Override
	public final boolean isInline() {
		return false;
	}

	@Override
	public final boolean j(int index) {
		return original.i[index];
	}

	@Override
	public final String toString() {
		return "ContextDescriptor(kClass: " + kClass + ", original: " + original + ")";
	}
}
