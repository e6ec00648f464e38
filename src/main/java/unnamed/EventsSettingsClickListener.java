package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The events settings' bar buttons: 0 back (pops the dialog's child screen), 1 close (the dialog). */
public final class EventsSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final EventsSettingsFragment fragment;

    public EventsSettingsClickListener(EventsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            if (fragment.getParentFragment() != null) {
                fragment.getParentFragment().getChildFragmentManager().popBackStack();
            }
            return;
        }
        if (fragment.getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) fragment.getParentFragment()).dismiss();
        }
    }
}
