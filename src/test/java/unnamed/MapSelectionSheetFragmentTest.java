/*
 * Shows a map selection sheet with one option and a listener that overrides nothing, through a
 * plain activity's fragment manager. It then checks that the dialog is up with the dimmed
 * bottom-sheet theme, that the binding's ComposeView is both the fragment's view and part of the
 * dialog window, and that the content block points back at the sheet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.syvinor.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map selection sheet opens as a dimmed bottom sheet whose ComposeView holds the sheet's content. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectionSheetFragmentTest {
    @Test
    public void theSheetOpensWithItsContentOnItsComposeView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<String> options = new ArrayList<>();
        options.add("Festival grounds");
        MapSelectionSheetFragment sheet = new MapSelectionSheetFragment(options, new MapSelectionListener() { });
        sheet.show(activity.getSupportFragmentManager(), "mapSelection");
        // show() only commits the dialog fragment; idling the main looper runs that transaction,
        // so the dialog and its view exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sheet.getDialog().isShowing());
        assertEquals(R.style.AppTheme_Dialog_BottomSheet_Dimmed, sheet.getTheme());
        ComposeView root = sheet.binding.getRoot();
        assertSame(root, sheet.getView());
        // The ComposeView sits inside the dialog's window rather than the activity's, so its root
        // view is the dialog's decor view.
        assertSame(sheet.getDialog().getWindow().getDecorView(), root.getRootView());
        i41 content = (i41) root.content;
        assertSame(sheet, ((MapSelectionSheetContent) content.block).fragment);
    }
}
