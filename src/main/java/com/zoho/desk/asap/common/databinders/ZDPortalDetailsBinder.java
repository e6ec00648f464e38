/*
 * Base for detail screens, built on TextToSpeechImpl. initialize stores the UI and navigation
 * handlers and any title from the arguments, and bindTopNavigation puts that title on the top bar.
 * doPerform handles only the back action. The class also offers helpers for failure callbacks and
 * events. signInFirst opens the sign-in page for a user who is not signed in and retries the
 * action through doPerform after sign-in succeeds.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.TextToSpeechImpl;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import unnamed.BinderCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the portal's detail screens: keeps the screen's handlers and title and answers the
 * back action.
 */
public abstract class ZDPortalDetailsBinder extends TextToSpeechImpl implements ZPlatformDetailDataBridge {

    private final String moduleId;
    private ZPlatformOnDetailUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;
    private String screenTitle;
    /**
     * Only stored and read here.
     */
    private boolean localeChanged;

    public ZDPortalDetailsBinder(Context context, String moduleId) {
        super(context);
        this.moduleId = moduleId;
    }

    /** A screen of the view name; its type and callback are not kept. */
    public ZDPortalDetailsBinder(Context context, String viewName, int viewType, BinderCallback binderCallback) {
        // The view name becomes the module id.
        this(context, viewName);
    }

    @Override
    public void initialize(Bundle bundle, Function0 onSuccess, Function1 onFail, ZPlatformOnDetailUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
        // onSuccess is not called here, so each subclass must report success itself.
        this.uiHandler = uiHandler;
        this.navHandler = navigationHandler;
        // The title is changed only when the arguments carry one, so a title set earlier through
        // setScreenTitle is otherwise kept.
        if (bundle != null && bundle.getString("screenTitle") != null) {
            screenTitle = bundle.getString("screenTitle");
        }
    }

    @Override
    public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            // When there is no title, the title view keeps what it had.
            if (item.getKey().equals("zpScreenTitle") && screenTitle != null) {
                item.setData(screenTitle, null);
            }
        }
        return items;
    }

    @Override
    public void doPerform(String action, ZPlatformPatternData data) {
        // Any action other than "zpBack", or one with no navigation handler, does nothing here.
        if (action.equals("zpBack") && navHandler != null) {
            navHandler.onBackPressed();
        }
    }

    /** The arguments the next screen gets for the action. */
    public Bundle getBundle(String action) {
        // An empty bundle; subclasses add the arguments their actions need.
        return new Bundle();
    }

    public void invokeOnFail(Function1 onFail, ZDPortalException exception) {
        // A null onFail is skipped, and the exception is dropped.
        if (onFail != null) {
            onFail.invoke(exception);
        }
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen, ZDPEvents.EventSource source, String id) {
        ZDPEvents.trigger(name, screen, source, id);
    }

    public void triggerAnEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen) {
        // The source and id are sent as null.
        triggerAnEvent(name, screen, null, null);
    }

    public final String getModuleId() {
        return moduleId;
    }

    public final ZPlatformOnDetailUIHandler getUiHandler() {
        return uiHandler;
    }

    public final ZPlatformOnNavigationHandler getNavHandler() {
        return navHandler;
    }

    public final String getScreenTitle() {
        return screenTitle;
    }

    public final void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public final boolean isLocaleChanged() {
        return localeChanged;
    }

    public final void setLocaleChanged(boolean localeChanged) {
        this.localeChanged = localeChanged;
    }

    public final DeskCommonUtil getDeskCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    public final DeskCommonUtil getZdpCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    public final ZohoDeskPrefUtil getPrefUtil() {
        return ZohoDeskPrefUtil.getInstance(getContext());
    }

    /**
     * For an action the portal takes from a signed-in user only: without one, opens its sign-in page
     * and performs the action once the user is signed in (onError gets a failed sign-in). True when
     * the sign-in page was opened.
     */
    protected final boolean signInFirst(String action, ZPlatformPatternData data, Function1<ZDPortalException, ?> onError) {
        ZohoDeskAPIImpl deskApi = ZohoDeskAPIImpl.getInstance(getContext());
        // Either a portal sign-in recorded in preferences or an IAM login lets the action go
        // ahead, and false is returned.
        if (getPrefUtil().isUserSignedIn() || deskApi.isIAMLoggedIn()) {
            return false;
        }
        deskApi.presentLoginScreen(getContext(), new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                // The same action and data are performed again. A doPerform that calls signInFirst
                // again proceeds only if one of the sign-in checks now passes.
                doPerform(action, data);
            }

            @Override
            public void onException(ZDPortalException exception) {
                onError.invoke(exception);
            }
        });
        // True tells the caller to stop, because the action runs later from the callback.
        return true;
    }
}
