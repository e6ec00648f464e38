/*
 * Describes an error class for a given name. The constructor passes fixed settings to ov0, builds
 * one gv0 bound to this class, gives it an fe2 over an error scope, and hands that scope and the
 * gv0 to O. Both substitution methods return this instance unchanged, while i builds a new error
 * scope on each call.
 */
package unnamed;

public final class ErrorClassDescriptor extends ov0 {
    public ErrorClassDescriptor(ej5 name) {
        super(ErrorClassifiers.b, name, ValueProvider2.OPEN, uv0.CLASS, ea2.INSTANCE, zt4.e);
        gv0 classDescriptor = new gv0(this, null, l82.c, true, ItemBuilder.DECLARATION, SharedHolder.shared);
        classDescriptor.p1(ea2.INSTANCE, iy1.d);
        // The scope is labelled with the gv0's name text and gets an empty last argument; i passes
        // the substitutor's text in that position instead.
        de2 errorScope = ErrorClassifiers.b(
                ee2.SCOPE_FOR_ERROR_CLASS,
                classDescriptor.getName().a, "");
        classDescriptor.g = new fe2(
                ErrorClassifiers.d(ErrorMessageKind.ERROR_CLASS),
                errorScope,
                ErrorMessageKind.ERROR_CLASS,
                ea2.INSTANCE,
                false);
        O(
                errorScope,
                q35.W(classDescriptor),
                classDescriptor);
    }

    @Override
    public final n75 i(r88 typeSubstitutor, Argument kotlinType) {
        return ErrorClassifiers.b(
                ee2.SCOPE_FOR_ERROR_CLASS,
                getName().a, typeSubstitutor.toString()
        );
    }

    @Override
    public final wn1 c(v88 substitutor) {
        // getClass only enforces a non-null substitutor, throwing NullPointerException for null;
        // it then returns this.
        substitutor.getClass();
        return this;
    }

    @Override
    public final lv0 substituteClass(v88 substitutor) {
        substitutor.getClass();
        return this;
    }

    @Override
    public final String toString() {
        // Prints the name through its b method rather than in Object's default form.
        return getName().b();
    }
}
