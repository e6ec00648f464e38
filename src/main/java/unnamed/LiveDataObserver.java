package unnamed;

import android.content.res.ColorStateList;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.syvinor.uwcore.ui.buttons.UWButton;

/**
 * The guest dashboard's observers: 0 theme changes (avatar and button tint), 1 the current event
 * (name, date, "venue, city" and country).
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final DashboardGuestFragment fragment;

    public LiveDataObserver(DashboardGuestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            UWTheme theme = (UWTheme) value;
            if (theme == null) {
                return;
            }
            if (theme.getAvatar() != null) {
                fragment.dashBoardAvatar.setImageDrawable(theme.getAvatar());
            }
            // The buttons are retinted on every change, so a theme change reaches them.
            for (UWButton button : fragment.guestButtons) {
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(theme.getPrimaryColor()));
            }
            return;
        }
        UWAppEvent event = (UWAppEvent) value;
        if (event == null) {
            return;
        }
        DashboardObserver.showEvent(event, fragment.eventName, fragment.eventDate, fragment.eventLocation, fragment.eventCountry);
    }
}
