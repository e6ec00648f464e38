/*
 * Font source that holds a family and a font-file reference; its two getters return them
 * unchanged, and the family is exposed as its FamilyBase supertype.
 */
package unnamed;

public final class FontWrapper extends FontSource {

    public final FontFamilyRef family;

    public final FontFileRef fontFile;

    public FontWrapper(FontFamilyRef family, FontFileRef fontFile) {
        super();

        this.family = family;
        this.fontFile = fontFile;
    }

    @Override
    public final FontFileRef getFontFile() {
        return fontFile;
    }

    @Override
    public final FamilyBase getFamily() {
        return family;
    }
}
