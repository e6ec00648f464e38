/*
 * Handles the guest dashboard's buttons by kind. Kinds 0 and 1 open the web screen on fixed pages,
 * 2 pushes the passport events screen onto a fragment stack helper, and any other kind shows a
 * login-or-enroll dialog holder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.fragments.passport.UWPassportUpdatesFragment;
import com.syvinor.fragments.worldwide.dialogs.UWEnrollDialogFragment;
import com.syvinor.fragments.worldwide.dialogs.UWLoginDialogFragment;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;

/**
 * The guest dashboard's buttons: 0 passport benefits, 1 passport qualify (web pages), 2 passport
 * events, 3 enroll, 4 login (dialogs).
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 3 means enroll, and every value above 2 other than 3, not
     * only 4, means login.
     */
    public final int kind;
    public final DashboardGuestFragment fragment;

    public ButtonClickListener(DashboardGuestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(fragment.getActivity(), UWWebViewActivity.class);
                // The web screen gets its page through the "url" extra.
                intent.putExtra("url", "https://rewards.example/earn/");
                fragment.startActivity(intent, null);
                return;
            }
            case 1: {
                Intent intent = new Intent(fragment.getActivity(), UWWebViewActivity.class);
                intent.putExtra("url", "https://rewards.example/benefits/");
                fragment.startActivity(intent, null);
                return;
            }
            case 2: {
                // Without a stack helper nothing is pushed.
                FragmentStackHelper manager = fragment.manager;
                // When the fragment has no helper of its own, a UWBaseFragment parent's helper is
                // used; only one level up is checked.
                if (manager == null && fragment.getParentFragment() instanceof com.syvinor.uwcore.base.fragments.UWBaseFragment) {
                    manager = ((com.syvinor.uwcore.base.fragments.UWBaseFragment) fragment.getParentFragment()).manager;
                }
                if (manager == null) {
                    return;
                }
                Fragment next = UWPassportUpdatesFragment.newInstance(1);
                // The pushed screen's title comes from resources, so it follows the app's locale.
                manager.pushFragment(next, fragment.getString(R.string.fragment_title_passport_events), null);
                return;
            }
            default: {
                // A detached fragment has no activity, and so no fragment manager to show the
                // holder on; the tap then does nothing.
                if (fragment.getActivity() == null) {
                    return;
                }
                UWDialogFragmentHolder holder = UWDialogFragmentHolder.newInstanceWithTheme(
                        1, 2, R.layout.dialog_fragment_holder_custom, R.style.AppTheme_Dialog_LoginEnroll);
                // Login and enroll both show under the "dialog" tag.
                holder.initialFragment = kind == 3 ? UWEnrollDialogFragment.newInstance(1) : UWLoginDialogFragment.newInstance(1);
                // The holder is added to the activity's fragment manager, not to a child manager
                // of the dashboard fragment.
                holder.show(fragment.getActivity().getSupportFragmentManager(), "dialog");
            }
        }
    }
}
