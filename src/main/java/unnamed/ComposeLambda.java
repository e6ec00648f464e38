package unnamed;

import kotlin.jvm.functions.Function2;

/** A composable lambda (the compiler's wrapper): its group key and the content it runs. */
public final class ComposeLambda implements Function2 {
    public final int key;
    public final boolean tracked;
    public final Function2 block;

    public ComposeLambda(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
