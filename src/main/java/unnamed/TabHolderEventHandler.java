/*
 * Observes two kinds of LiveData for the tab holder activity, chosen by kind. Kind 0 receives a
 * UWTheme and restyles the activity's views; any other kind receives the current UWAppEvent. For
 * an event, it applies the app status and may set up the desk portal SDK from the event's
 * settings, styling it with the current theme. It then stores the event in AppContainer and runs
 * an update check. Exceptions from restyling and from SDK setup are swallowed, so those steps
 * never throw out of onChanged.
 */
package unnamed;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWEventAppStatus;
import com.syvinor.uwcore.ktx.objects.UWTheme;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class TabHolderEventHandler implements Observer {

    public final int kind;
    public final UWTabHolderActivity activity;

    public TabHolderEventHandler(UWTabHolderActivity tabHolderActivity, int kind) {
        this.kind = kind;
        this.activity = tabHolderActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        final UWTabHolderActivity activity = this.activity;
        switch (kind) {
            case 0:
                UWTheme theme = (UWTheme) obj;
                int i = UWTabHolderActivity.DEFAULT_TAB_ID;
                Objects.toString(theme);
                try {
                    // Any exception while restyling is ignored, and the views keep their previous
                    // look.
                    activity.applyThemeToViews(theme);
                } catch (Exception ignored) { }

                return;
            default:
                UWAppEvent curEvent = (UWAppEvent) obj;
                int i2 = UWTabHolderActivity.DEFAULT_TAB_ID;
                // A null event falls back to the Offseason status, and nothing else runs.
                if (curEvent == null) {
                    activity.applyEventAppStatus(UWEventAppStatus.Offseason);
                } else {
                    UWEventAppStatus status = curEvent.getAppData().getStatus();
                    activity.applyEventAppStatus(status);
                    UWAppEvent.ZohoDesk zohodesk = curEvent.getZohoDesk();
                    // Setup runs only when an organization id is present; an empty id skips it.
                    if (zohodesk != null && !zohodesk.getOrganizationId().isEmpty()) {
                        try {
                            // The SDK instance is stored before parsing, so it stays assigned even
                            // if a later step fails.
                            activity.deskPortalSdk = ZohoDeskPortalSDK.getInstance(activity);
                            // A non-numeric id throws NumberFormatException, and an unknown
                            // data-center name makes valueOf throw IllegalArgumentException. Both
                            // are RuntimeExceptions caught below, so the rest of setup and the
                            // theming are skipped.
                            long longValue = Long.parseLong(zohodesk.getOrganizationId());
                            ZohoDeskPortalSDK.DataCenter dataCenter = ZohoDeskPortalSDK.DataCenter.valueOf(zohodesk.getDataCenter());
                            activity.deskPortalSdk.initDesk(longValue, zohodesk.getApplicationId(), dataCenter);
                            // Touches the shared container so it is initialised before its state is read
                            AppContainer appContainer = AppContainer.instance;
                            UWTheme uiTheme = AppContainer.getInstance().themeData.getValue();
                            // Uses the live theme value, or the container's default theme when the
                            // LiveData holds null.
                            UWTabHolderActivity.applyZohoTheme(uiTheme == null ? AppContainer.getInstance().defaultTheme : uiTheme);
                        } catch (RuntimeException ignored) { }
                    }
                    AppContainer appContainer = AppContainer.instance;
                    // The event is stored whether or not desk setup succeeded.
                    AppContainerEvents.setEvent(AppContainer.getInstance(), curEvent);
                    // The event's content is updated once a day, or when the app version changed.
                    UWTabHolderActivity.checkAppUpdate(false);
                }
                return;
        }
    }
}
