package unnamed;

import android.view.View;

/**
 * One listener class serves two buttons: type 0 goes back in the host's stack, and every other
 * value closes the parent dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final EventsSettingsFragment fragment;

    public FragmentClickListener(EventsSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        final EventsSettingsFragment eventsSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                eventsSettingsFragment.getParentFragmentManager().popBackStack();
                return;
            default:
                // Does nothing unless the parent fragment is a DialogFragment.
                androidx.fragment.app.Fragment parentFragment = eventsSettingsFragment.getParentFragment();
                if (parentFragment instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) parentFragment).dismiss();
                }
                return;
        }
    }
}
