/*
 * Wraps an existing w78 so it can be presented under another declaration. The index is shifted by
 * a fixed offset and the container reports the supplied declaration. c0 always answers true. Every
 * other query, including visitor dispatch, is forwarded to the wrapped instance, and the wrapper
 * keeps no state beyond its three final fields.
 */
package unnamed;

import java.util.List;

public final class InnerTypeParameterCopy implements w78 {
    public final w78 delegate;
    public final un1 container;
    public final int indexOffset;

    public InnerTypeParameterCopy(w78 original, jw0 declaration, int offset) {
        this.delegate = original;
        this.container = declaration;
        this.indexOffset = offset;
    }

    @Override
    public final int getIndex() {
        // Shifts the delegate's position: a delegate index of 1 with an offset of 2 gives 3.
        return this.delegate.getIndex() + this.indexOffset;
    }

    @Override
    public final w78 a() {
        return this.delegate.a();
    }

    @Override
    public final un1 g_3() {
        return this.container;
    }

    @Override
    public final un1 a_5() {
        // Answers from the delegate's a(), not from the container passed to the constructor.
        return this.delegate.a();
    }

    @Override
    public final ln getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final ej5 getName() {
        return this.delegate.getName();
    }

    @Override
    public final SharedHolder b() {
        return this.delegate.b();
    }

    @Override
    public final InlineClassType j() {
        return this.delegate.j();
    }

    @Override
    public final List getUpperBounds() {
        return this.delegate.getUpperBounds();
    }

    @Override
    public final w68 p() {
        return this.delegate.p();
    }

    @Override
    public final boolean w() {
        return this.delegate.w();
    }

    @Override
    public final wn7 X() {
        return this.delegate.X();
    }

    @Override
    public final cx8 F() {
        return this.delegate.F();
    }

    @Override
    public final boolean c0() {
        return true;
    }

    @Override
    public final Object w0(zw4 visitor, Object data) {
        // The visitor and data are handed on unchanged.
        return this.delegate.w0(visitor, data);
    }

    @Override
    public final String toString() {
        return this.delegate + "[inner-copy]";
    }
}
