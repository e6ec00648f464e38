/*
 * A one-argument function that casts its argument to AccessibilityEvent. It asks the parent of
 * this$0.d to send that event on behalf of this$0.d and returns the parent's answer as a Boolean.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.accessibility.AccessibilityEvent;
import kotlin.jvm.functions.Function1;

public final class SendAccessibilityEventLambda extends Lambda implements Function1 {
    final lh this$0;

    public SendAccessibilityEventLambda(lh owner) {
        super(1);
        this.this$0 = owner;
    }

    @Override
    public Object invoke(Object event) {
        // A non-AccessibilityEvent argument throws ClassCastException at this cast.
        return this.invoke(((AccessibilityEvent)event));
    }

    public final Boolean invoke(AccessibilityEvent event) {
        return Boolean.valueOf(this.this$0.d.getParent().requestSendAccessibilityEvent(this.this$0.d, event));
    }
}
