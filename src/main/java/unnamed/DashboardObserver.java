package unnamed;

import android.view.View;
import android.widget.TextView;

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

    /** Shows the event in the passport dashboard's header and makes the passport visible. */
    public static void showEvent(PassportDashboardFragment fragment, UWAppEvent event) {
        if (event == null || fragment.eventNameView == null) {
            return;
        }
        showEvent(event, fragment.eventNameView, fragment.eventDateView, fragment.eventLocationView, fragment.eventCountryView);
        fragment.passportContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Event name, date label, "venue, city" and country of the event's first location. With no
     * date, or below with no country, the views keep the text they had.
     */
    public static void showEvent(UWAppEvent event, TextView name, TextView date, TextView place, TextView country) {
        name.setText(event.getTitle());
        if (event.getDate().getLabel() != null) {
            date.setText(event.getDate().getLabel());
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
            place.setText(locationName);
            if (!location.getCountry().equals("")) {
                country.setText(location.getCountry());
            }
        }
    }
}
