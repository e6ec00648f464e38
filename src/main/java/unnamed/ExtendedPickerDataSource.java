package unnamed;

import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;

/**
 * Supplies the rows of a UWExtendedPickerView: how many rows a column has and the text of each.
 */
public interface ExtendedPickerDataSource {
    int getRowCount(UWExtendedPickerView picker, int component);

    String getRowTitle(UWExtendedPickerView picker, int component, int row);
}
