/*
 * Walks a guest through UserJourney's fresh install, launch, guest button and first-launch screen
 * to reach the tab holder. From the dashboard it opens the login dialog and switches it to the
 * restore form, then asks a reset for an account added to the festival server. It checks that the
 * server recorded the request and the confirmation text shows. It then closes the dialog, opens
 * the enroll form from the other guest button and checks which field holds focus.
 */
package com.syvinor.fragments.worldwide.dialogs;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UserJourney;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import unnamed.DashboardGuestFragment;

/** The login's dialog forms, as a guest opens them from the dashboard: "Forgot password?" asks a reset; the enroll form opens. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class UWRestoreDialogFragmentTest extends ServersUp {
    @Test
    public void aGuestAsksAPasswordResetFromTheLoginDialog() throws Exception {
        Map<String, Object> account = new HashMap<>();
        account.put("email", "guest@example.org");
        account.put("password", "secret");
        // The account must exist on the server before the reset is asked for it.
        festival.addAccount(account);
        UserJourney.freshInstall();
        // Launching after the fresh install shows the login screen, whose guest button skips
        // sign-in.
        UserJourney.launch().findViewById(R.id.login_button_guest).performClick();
        // The opened first-launch activity is passed to UserJourney.firstLaunch, which returns the
        // tab holder it leads to.
        UWTabHolderActivity tabs = UserJourney.firstLaunch(UserJourney.open(UWFirstLaunchActivity.class), 0);

        UWDashboardFragment dashboard = (UWDashboardFragment) tabs.getSupportFragmentManager()
                .findFragmentByTag(tabs.getString(R.string.fragment_title_dashboard));
        ((DashboardGuestFragment) dashboard.currentChildFragment).guestButtons[1].performClick();
        settle(0);
        UWDialogFragmentHolder dialog = (UWDialogFragmentHolder) tabs.getSupportFragmentManager().findFragmentByTag("dialog");
        // The restore button belongs to the login form inside the holder; clicking it swaps the
        // holder's current fragment.
        dialog.currentFragment.getView().findViewById(R.id.login_button_restore).performClick();
        settle(500);

        // The same holder now carries the restore form as its current fragment.
        UWRestoreDialogFragment restore = (UWRestoreDialogFragment) dialog.currentFragment;
        restore.mEmailTextField.setText("guest@example.org");
        restore.mRestoreButton.performClick();
        settle(500);
        // The first recorded reset request carries the typed email.
        assertEquals("guest@example.org", festival.resetRequests.get(0));
        assertEquals(View.VISIBLE, restore.mRestoreTextView.getVisibility());

        // "Create account": the enroll form opens with its first field focused.
        dialog.dismiss();
        // Dismissing first leaves only the new holder under the "dialog" tag when it is looked up
        // again below.
        settle(0);
        ((DashboardGuestFragment) dashboard.currentChildFragment).guestButtons[0].performClick();
        settle(500);
        dialog = (UWDialogFragmentHolder) tabs.getSupportFragmentManager().findFragmentByTag("dialog");
        UWEnrollDialogFragment enroll = (UWEnrollDialogFragment) dialog.currentFragment;
        // assertSame checks that the focused field is the first name field object itself.
        assertSame(enroll.mFirstNameTextField, enroll.focusedTextField);
    }
}
