package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWTheme;

/**
 * The dashboard's observers. For UWDashboardFragment: 0 location updates (the redeem button is
 * usable again), 1 theme changes (the verify banner is checked again). For
 * PassportDashboardFragment: 0 location updates, 1 the current event (header texts), 2 theme
 * changes (avatar).
 */
public final class DashboardObserver implements Observer {
    public final int kind;
    public final Object owner;

    public DashboardObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (owner instanceof UWDashboardFragment) {
            UWDashboardFragment fragment = (UWDashboardFragment) owner;
            if (kind == 0) {
                if (fragment.manualRedeemButton != null && !fragment.isRequestingLocation) {
                    fragment.manualRedeemButton.setEnabled(true);
                }
            } else {
                fragment.updateVerifyBanner();
            }
            return;
        }
        PassportDashboardFragment fragment = (PassportDashboardFragment) owner;
        switch (kind) {
            case 1:
                showEvent(fragment, (UWAppEvent) value);
                return;
            case 2:
                UWTheme theme = (UWTheme) value;
                if (theme != null && theme.getAvatar() != null && fragment.avatarImage != null) {
                    fragment.avatarImage.setImageDrawable(theme.getAvatar());
                }
                return;
            default:
        }
    }

    /** Event name, date label, "venue, city" and country of the event's first location. */
    public static void showEvent(PassportDashboardFragment fragment, UWAppEvent event) {
        if (event == null || fragment.eventNameView == null) {
            return;
        }
        fragment.eventNameView.setText(event.getTitle());
        if (event.getDate().getLabel() != null) {
            fragment.eventDateView.setText(event.getDate().getLabel());
        }
        if (!event.getLocations().isEmpty()) {
            UWAppEvent.Location location = event.getLocations().get(0);
            String locationName = "";
            if (!location.getVenue().equals("")) {
                locationName = locationName + location.getVenue();
            }
            if (!location.getCity().equals("")) {
                locationName = locationName + String.format(", %s", location.getCity());
            }
            fragment.eventLocationView.setText(locationName);
            if (!location.getCountry().equals("")) {
                fragment.eventCountryView.setText(location.getCountry());
            }
        }
        fragment.passportContainer.setVisibility(View.VISIBLE);
    }
}
