/*
 * A two-argument lambda capturing an array of Ruler. Given a q36 and any Number, it converts the
 * number to float and returns CertificateCleaner.f called with true, the rulers and that value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RulerEvaluator extends Lambda implements Function2 {
    final Ruler[] $rulers;

    public RulerEvaluator(Ruler[] rulers) {
        super(2);
        this.$rulers = rulers;
    }

    @Override
    public Object invoke(Object chart, Object value) {
        return invoke((q36) chart, ((Number) value).floatValue());
    }

    public final Float invoke(q36 chart, float value) {
        return CertificateCleaner.f(chart, true, this.$rulers, value);
    }
}
