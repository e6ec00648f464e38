/*
 * Adapts four kinds of input to pb5 results. The kind field selects both how the input is wrapped
 * and what type the stored data object is cast to. b reports whether an input can be handled, and
 * only kind 1 filters.
 */
package unnamed;

import java.io.File;

public final class ModelLoaderAdapter implements qb5 {
    public final int kind;

    public final Object data;

    public ModelLoaderAdapter(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final pb5 a(Object obj, int i, int i2, gw5 options) {
        // Kinds 0 to 2 wrap the input in tp5: kind 0 needs a byte array, kind 1 takes any object
        // through its toString, and kind 2 needs a File. Any other kind takes an l63 and uses it
        // directly. A data object of the wrong type throws ClassCastException.
        switch (kind) {

            case 0:
                return new pb5(new tp5(obj), new x65((byte[]) obj, 1, (pf0) data));

            case 1:
                return new pb5(new tp5(obj), new x65(obj.toString(), (t70) data));

            case 2:
                File file = (File) obj;
                return new pb5(new tp5(file), new xl2(0, file, (yl2) data));

            default:
                l63 model = (l63) obj;
                return new pb5(model, new xr5((nr5) data, model));

        }
    }

    @Override
    public final boolean b(Object obj) {
        switch (kind) {

            case 0:
                return true;

            case 1:
                // A string such as data:image/png;base64,... passes this check, while a plain file
                // path does not.
                return obj.toString().startsWith("data:image");

            case 2:
                return true;

            default:
                return true;

        }
    }
}
