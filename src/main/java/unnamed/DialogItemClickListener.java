/*
 * Item-click adapter: passes the clicked position and the he's field b to the
 * DialogInterface.OnClickListener held in the ee's field o, then calls dismiss on b unless the
 * ee's field q is true. A null listener in o throws NullPointerException on click.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	public final ee builder;

	public final he dialogHolder;

	public DialogItemClickListener(ee builder, he dialogHolder) {
		this.builder = builder;
		this.dialogHolder = dialogHolder;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		var builder = this.builder;
		DialogInterface.OnClickListener listener = builder.o;
		var dialogHolder = this.dialogHolder;
		listener.onClick(dialogHolder.b, position);
		if (!builder.q) {
			dialogHolder.b.dismiss();
		}
	}
}
