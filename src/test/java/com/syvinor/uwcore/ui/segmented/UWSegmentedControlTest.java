/*
 * Builds a segmented control from an XML items resource and checks its behaviour. Both tests get a
 * new control from control(), which wraps the application in AppTheme so theme attributes the
 * control reads can resolve. The first test checks that there is one child per item, that the
 * first child starts selected and that a click moves both the index and the selected flags. The
 * second checks that a title item's text colors follow the selected state.
 */
package com.syvinor.uwcore.ui.segmented;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.syvinor.uwcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UWSegmentedControlTest {

    private UWSegmentedControl<View> control() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemsResource, "@xml/uw_segmented_gender")
                .build();
        return new UWSegmentedControl<>(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs);
    }

    @Test
    public void itemsFromXmlAndClickMovesSelection() {
        UWSegmentedControl<View> control = control();
        // The resource gives three items, one child view each.
        assertEquals(3, control.getChildCount());
        View first = control.getChildAt(0);
        View second = control.getChildAt(1);
        assertTrue(first.isSelected());

        // Clicking the second child must set the index to 1, select that child and clear the first
        // child's selected flag.
        second.performClick();

        assertEquals(1, control.getSelectedIndex());
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
    }

    @Test
    public void titleItemsShowSelectedTextColorOnlyWhenSelected() {
        UWSegmentedControl<View> control = control();
        TextView item = (TextView) control.getChildAt(0);
        ColorStateList colors = item.getTextColors();

        // A state set holding state_selected picks the selected entry of the list; the empty state
        // set picks the default entry, which must be tintColor. The 0 fallback is returned only if
        // no entry matches.
        assertEquals(control.selectedTextColor, colors.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(control.tintColor, colors.getColorForState(new int[0], 0));
    }
}
