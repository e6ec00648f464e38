// Stand-in for Jetpack Compose runtime's ComposableLambdaImpl (short-named i41 in the files; see the
// ComposeView stand-in for why Compose is not in this build): a composable lambda's key, whether
// it is tracked, and its body, which invoking runs.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class i41 implements Function2 {
    public final int key;
    public final boolean tracked;
    public final Function2 block;

    public i41(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
