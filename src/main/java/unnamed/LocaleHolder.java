/*
 * Wraps a Locale so that equality, hashing and text all use its BCP 47 language tag; two locales
 * with the same tag compare equal and hash alike.
 */
package unnamed;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and other types are rejected before the identity shortcut.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleHolder)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return Equality.areEqual(this.locale.toLanguageTag(), ((LocaleHolder) obj).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
