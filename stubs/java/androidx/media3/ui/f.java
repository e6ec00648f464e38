// Stand-in for media3 ui's settings row under the decompiled name the code uses (androidx.media3.ui.f):
// k is the control view whose settings it lists.
package androidx.media3.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class f extends RecyclerView.ViewHolder {
    public final k k;

    public f(k k, View itemView) {
        super(itemView);
        this.k = k;
    }

    /** The row's position in its adapter (RecyclerView 1.1 calls it the adapter position). */
    public int getBindingAdapterPosition() {
        return getAdapterPosition();
    }
}
