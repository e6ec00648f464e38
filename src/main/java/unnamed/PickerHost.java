/*
 * Feeds a sectioned adapter from a picker's data source for one component: the row count comes
 * from getRowCount and each row's text from getRowTitle; with no picker or data source the column
 * is empty.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;

/**
 * Fills the rows of a picker column from the picker's data source: one row per title.
 */
public class PickerHost implements SectionedAdapter.HeaderBinder {
    public UWExtendedPickerView picker;
    public int component;

    @Override
    public void bindItemView(@NonNull SectionedAdapter.ChildViewHolder holder, @NonNull SectionedAdapter.ChildPosition position) {
        // The row view is used itself when it is a TextView, otherwise its text1 child is looked
        // up; if neither is a TextView the row is left unset.
        View view = holder.itemView instanceof TextView ? holder.itemView : holder.findViewById(android.R.id.text1);
        if (view instanceof TextView && picker != null && picker.dataSource != null) {
            ((TextView) view).setText(picker.dataSource.getRowTitle(picker, component, position.row));
        }
    }

    @Override
    public int getItemCount(@NonNull SectionedAdapter adapter, int section) {
        if (picker == null || picker.dataSource == null) {
            return 0;
        }
        return picker.dataSource.getRowCount(picker, component);
    }
}
