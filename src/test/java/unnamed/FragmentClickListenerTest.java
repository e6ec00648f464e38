/*
 * Opens the events settings page as the root of a dialog holder on a plain activity. It then
 * clicks the first button in the dialog's right navigation bar and expects the dialog to be gone
 * from the fragment manager under its tag. The main looper is idled after showing and after the
 * click, so the pending fragment transactions actually run.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.R;
import com.syvinor.databinding.DialogFragmentHolderCustomBinding;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.providers.UWContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The events settings dialog's close button, as the tab holder's add-event button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentClickListenerTest {
    @Test
    public void theCloseButtonClosesTheEventsDialog() {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        AppContainer.instance = new AppContainer();
        // A theme value is in place before the dialog is built, since the page's arguments below
        // ask for the theme to be applied.
        AppContainer.instance.themeData.setValue(new UWTheme());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("uniqueId", 1);
        args.putBoolean("applyTheme", true);
        EventsSettingsFragment events = new EventsSettingsFragment();
        events.setArguments(args);
        DialogHolderFragment dialog = DialogHolderFragment.newInstance(DialogFragmentHolderCustomBinding.inflate(activity.getLayoutInflater()),
                com.syvinor.uwcore.R.style.Theme_UWCore_Fragment_Dialog);
        dialog.rootFragment = events;
        dialog.show(activity.getSupportFragmentManager(), "eventsDialog");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rightButtons = dialog.getView().findViewById(R.id.navigationRightBarButtons);
        // Guards the click below: with no buttons, getChildAt(0) would return null.
        assertTrue(rightButtons.getChildCount() > 0);
        rightButtons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup by tag shows the dismissal has been carried through, not only requested.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("eventsDialog"));
    }
}
