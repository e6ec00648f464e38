/*
 * A ViewHolderBase subclass adding no behaviour; the view goes straight to super.
 */
package unnamed;

import android.view.View;

public class SimpleViewHolder extends ViewHolderBase {

    public SimpleViewHolder(View parent) {
        super(parent);
    }
}
