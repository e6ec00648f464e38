/*
 * Opens the tab holder activity's dashboard under the app's own Application class, with servers
 * from ServersUp. Each test sets the sign-in state first, because the dashboard shows a guest
 * child fragment without a token and a passport child once signed in. One test exercises the
 * dialog holder's dismiss listener in a plain activity. Client state held in statics is reset
 * where a test would otherwise leave it for the next one.
 */
package com.syvinor.fragments.worldwide.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.fragments.passport.UWPassportInfoFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.zoho.desk.asap.ZDPortalHomeTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.DashboardGuestFragment;
import unnamed.PassportClient;
import unnamed.PassportDashboardFragment;
import unnamed.TokenRecord;
import unnamed.UserEventRepository;

/** The tab holder's dashboard: the guest version and the passport card. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWDashboardFragmentTest extends ServersUp {
    /**
     * Blocks until the repository's event list has a value, because findEventByCode needs it
     * loaded. It saves and selects the Amsterdam event, then builds the tab holder so the
     * dashboard opens on that event. Finally it finds the dashboard by the title string used as
     * its fragment tag.
     */
    static UWDashboardFragment openDashboard() {
        UserEventRepository repository = UserEventRepository.instance;
        ZDPortalHomeTest.waitFor(() -> repository.allEvents.getValue() != null);
        UWAppEvent amsterdam = repository.findEventByCode("uw-amsterdam");
        ArrayList<UWAppEvent.Compact> selected = new ArrayList<>();
        selected.add(new UWAppEvent.Compact(amsterdam, true));
        UserEventRepository.Companion.saveSelectedEvents(selected);
        repository.selectEvent(null, amsterdam);
        UWTabHolderActivity activity = Robolectric.buildActivity(UWTabHolderActivity.class).setup().get();
        // Idling runs the fragment transactions posted while the activity was set up, so the
        // dashboard can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (UWDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.fragment_title_dashboard));
    }

    @Test
    public void aGuestSeesTheCurrentEventAndCanOpenTheLogin() {
        // No token: static state may carry one over from another test.
        PassportClient.me.tokenHolder = new TokenRecord(15, (byte) 0);
        UWDashboardFragment dashboard = openDashboard();

        // Without a token the dashboard's current child is the guest fragment.
        DashboardGuestFragment guest = (DashboardGuestFragment) dashboard.currentChildFragment;
        assertEquals("UW Amsterdam", guest.eventName.getText().toString());
        // Button index 1 is the one that opens the login dialog, which the holder adds under the
        // "dialog" tag.
        guest.guestButtons[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.getActivity().getSupportFragmentManager().findFragmentByTag("dialog") instanceof UWDialogFragmentHolder);
    }

    @Test
    public void theDialogHolderReportsItsDismissalOnlyWhenItCloses() {
        // The controller is kept so the activity's lifecycle can be driven later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        UWDialogFragmentHolder dialog = UWDialogFragmentHolder.newInstanceWithTheme(1, 2, R.layout.dialog_fragment_holder_custom, R.style.AppTheme_Dialog_LoginEnroll);
        // A one-element array works as a counter the lambda can change, since captured locals must
        // be effectively final.
        int[] dismissals = {0};
        dialog.dismissListener = () -> dismissals[0]++;
        dialog.show(controller.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();

        // The app goes to the background and comes back: the dialog is still open.
        controller.pause().stop().start().resume();
        assertEquals(0, dismissals[0]);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A single dismiss gives exactly one callback, and the pause, stop, start and resume
        // before it gave none.
        assertEquals(1, dismissals[0]);
    }

    @Test
    public void theSignedInUserSeesTheirPassportPointsAndLevel() {
        Map<String, String> fields = new HashMap<>();
        fields.put("email", "fan@example.org");
        fields.put("firstname", "Ann");
        fields.put("lastname", "Lee");
        // Points and level are put into the returned account map after sign-in; the assertions
        // below rely on the dashboard loading that same map.
        Map<String, Object> account = UserJourney.signIn(festival, fields, "t-2");
        account.put("points", 1250);
        account.put("points_level", "gold");

        UWDashboardFragment dashboard = openDashboard();

        PassportDashboardFragment passport = (PassportDashboardFragment) dashboard.currentChildFragment;
        // Loading is asynchronous, so the test waits for non-empty points text before asserting.
        ZDPortalHomeTest.waitFor(() -> passport.pointsTextView.getText().length() > 0);
        assertEquals("Ann Lee", passport.nameView.getText().toString());
        // 1250 is shown with a grouping separator, as "1,250".
        assertEquals("1,250", passport.pointsTextView.getText().toString());
        assertEquals("gold", passport.statusView.getText().toString());
    }

    @Test
    public void aTapOnThePassportCardUnfoldsItsHistoryAndItsInfoButtonOpensThePassportInfo() {
        Map<String, String> fields = new HashMap<>();
        fields.put("email", "card@example.org");
        UserJourney.signIn(festival, fields, "t-3");
        UWDashboardFragment dashboard = openDashboard();
        PassportDashboardFragment passport = (PassportDashboardFragment) dashboard.currentChildFragment;
        // The test waits for dataLoaded so that the tap acts on a filled card.
        ZDPortalHomeTest.waitFor(() -> passport.dataLoaded);

        passport.passportCard.performClick();
        // idleFor advances the main looper's clock by 300 ms, so work the tap posted with a delay
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertTrue(passport.passportCard.isSelected());
        passport.binding.dashboardPassportCard.passportInfoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info button replaces the passport fragment's own manager's current fragment rather
        // than the activity's.
        assertTrue(passport.manager.currentFragment instanceof UWPassportInfoFragment);
        // The loaded user is kept by the client: the next test starts on a fresh one.
        PassportClient.me.userObject = null;
    }
}
