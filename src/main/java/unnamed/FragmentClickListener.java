package unnamed;

import android.view.View;

/**
 * One listener class serves two buttons: type 0 closes the host navigator, and every other value
 * goes to the parent fragment.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final EventsSettingsFragment fragment;

    public FragmentClickListener(EventsSettingsFragment eventsSettingsFragment, int i) {
        this.type = i;
        this.fragment = eventsSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        final EventsSettingsFragment eventsSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                eventsSettingsFragment.host.navigator.close();
                return;
            default:
                // Does nothing unless the parent fragment is an instance of i.
                androidx.fragment.app.Fragment parentFragment = eventsSettingsFragment.getParentFragment();
                if (parentFragment instanceof androidx.fragment.app.i) {
                    ((androidx.fragment.app.i) parentFragment).A();
                }
                return;
        }
    }
}
