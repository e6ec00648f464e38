package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabItemViewTest {

    @Test
    public void indicatorColourKeepsTheSelectedTintReadable() {
        TabItemView tab = new TabItemView(RuntimeEnvironment.getApplication());
        tab.setDefaultActiveTint(Color.RED);

        // A dark tint on a dark indicator is lightened.
        tab.setActiveTint(Color.BLACK);
        tab.setIndicatorColor(Color.rgb(10, 10, 60));
        assertNotEquals(Color.BLACK, tab.getActiveTint());

        // A dark tint on a light indicator stays as it is.
        tab.setActiveTint(Color.BLACK);
        tab.setIndicatorColor(Color.YELLOW);
        assertEquals(Color.BLACK, tab.getActiveTint());

        // On a light indicator a light tint goes back to the default one.
        tab.setActiveTint(Color.WHITE);
        tab.setIndicatorColor(Color.WHITE);
        assertEquals(Color.RED, tab.getActiveTint());
    }
}
