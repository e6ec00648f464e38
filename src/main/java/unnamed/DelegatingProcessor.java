/*
 * Keeps a CompatHelper as its delegate on an AppContext created with the value 18.
 */
package unnamed;

public final class DelegatingProcessor extends AppContext {
    public final CompatHelper delegate;

    public DelegatingProcessor(CompatHelper compatHelper) {
        super(18);
        this.delegate = compatHelper;
    }
}
