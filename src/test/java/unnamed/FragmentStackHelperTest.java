/*
 * Exercises the stack helper on a bare activity whose only view is a frame with a fixed id. A
 * primary page sits at the base without a back-stack entry. Each pushed page adds one entry and
 * sets the activity title. Popping restores the title and the current fragment of the page below.
 * The second test repeats a title on two stacked pages and checks that each pop still shows the
 * title of the page now on top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.syvinor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStackHelperTest {
    /**
     * Given to the container view in code, so the activity and the helper name the same view
     * without a layout resource.
     */
    static final int CONTAINER = 0x7f0f1234;

    public static class HostActivity extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the theme applies to everything the base activity
            // creates.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    /**
     * Every page shares the plain Fragment class, so the uniqueId argument is what tells two pages
     * apart.
     */
    static Fragment page(int uniqueId) {
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void pushedPageTakesTitleAndPopReturnsToPrimary() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentStackHelper helper = new FragmentStackHelper(activity, CONTAINER);
        Fragment primary = page(0);
        helper.setPrimaryFragment(primary, "Home");
        shadowOf(Looper.getMainLooper()).idle();

        helper.pushFragment(page(1), "Detail", null);
        assertEquals("Detail", activity.getTitle().toString());
        // The primary page adds no back-stack entry, so a single pushed page counts as exactly
        // one.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The same page (class and uniqueId) is not pushed twice.
        helper.pushFragment(page(1), "Again", null);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        assertTrue(helper.popLastFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Home", activity.getTitle().toString());
        // assertSame shows the pop returns to the very instance set as primary, not a recreated
        // one.
        assertSame(primary, helper.currentFragment);
    }

    @Test
    public void backFromAPageShowsTheTitleOfThePageBelowEvenWhenTitlesRepeat() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentStackHelper helper = new FragmentStackHelper(activity, CONTAINER);
        helper.setPrimaryFragment(page(0), "Events");
        shadowOf(Looper.getMainLooper()).idle();

        // As in the first launch: the page after the primary one has the primary's title.
        helper.pushFragment(page(1), "Events", null);
        helper.pushFragment(page(2), "Push", null);
        assertEquals("Push", activity.getTitle().toString());

        // Pops go one page at a time: first back to page 1, titled Events like the primary, then
        // to the primary itself.
        assertTrue(helper.popLastFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Events", activity.getTitle().toString());
        assertTrue(helper.popLastFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Events", activity.getTitle().toString());
    }
}
