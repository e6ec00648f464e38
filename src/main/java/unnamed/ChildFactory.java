/*
 * A one-argument function that builds a ChildItem from the owner's state, root and parent; the
 * argument is required non-null but otherwise unused.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ChildFactory extends Lambda implements Function1 {
    final ChildOwner owner;

    public ChildFactory(ChildOwner owner) {
        super(1);
        this.owner = owner;
    }

    public final ChildItem invoke(Argument argument) {
        // getClass() throws NullPointerException on a null argument.
        argument.getClass();

        ChildOwner owner = this.owner;
        ViewRoot root = owner.root;
        // The fourth argument is true only when the owner has a listener.
        return new ChildItem(
            owner.state,
            this.owner,
            root,
            owner.listener != null,
            owner.parent
        );
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((Argument) argument);
    }
}
