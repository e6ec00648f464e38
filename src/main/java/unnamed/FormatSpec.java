/*
 * Describes one format conversion with its argument index and options, and hands a value, the
 * conversion and the options to an ArgumentVisitor. A static table holds a default-option spec for
 * every FormatChar at each argument index from 0 to 9.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpec extends InsetsAnimationCallback {
    public static final Map specsByConversion;
    public final FormatChar conversion;

    static {
        EnumMap map = new EnumMap<>(FormatChar.class);
        for (FormatChar next : FormatChar.values()) {
            // Slot i holds the spec for argument index i, so the table covers indexes 0 to 9 only.
            FormatSpec[] specs = new FormatSpec[10];
            for (int args = 0; args < 10; args++) {
                specs[args] = new FormatSpec(args, next, FormatOptions.DEFAULT);
            }
            ((AbstractMap) map).put((Object) next, (Object) specs);
        }
        specsByConversion = Collections.unmodifiableMap(map);
    }

    public FormatSpec(int index, FormatChar formatChar, FormatOptions options) {
        super(options, index);
        Checks.checkNotNull(formatChar, "format char");
        this.conversion = formatChar;
        // With non-default options the upper-case flag can change the conversion letter; for
        // example 'x' (0x78) masked with 0xffdf gives 'X' (0x58).
        if (!options.isDefault()) {
            int charValue = formatChar.getChar();
            // 65503 (0xffdf) clears the lower-case bit
            int conversionChar = options.isUpperCase() ? charValue & 65503 : charValue;
            StringBuilder sb = new StringBuilder("%");
            options.appendOptions(sb);
            sb.append((char) conversionChar);
            return;
        }
        formatChar.getDefaultFormat();
    }

    @Override
    public final void accept(ArgumentVisitor visitor, Object value) {
        // The options kept by the superclass are cast back to FormatOptions before they go to the
        // visitor.
        FormatOptions options = (FormatOptions) this.options;
        visitor.visit(value, this.conversion, options);
    }
}
