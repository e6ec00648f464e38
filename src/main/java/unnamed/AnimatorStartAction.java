/*
 * A zero-argument Kotlin lambda that, when invoked, posts a new AnimationController built from the
 * stored owner onto the stored animator, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AnimatorStartAction extends Lambda implements NoArgFunction {
    final PropertyEvaluator animator;
    final AnimatorOwner owner;

    public AnimatorStartAction(PropertyEvaluator animator, AnimatorOwner owner) {
        super(0);
        this.animator = animator;
        this.owner = owner;
    }

    public final void invoke_2() {
        animator.post(new AnimationController(owner));
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
