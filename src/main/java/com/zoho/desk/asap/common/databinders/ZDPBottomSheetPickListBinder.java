/*
 * Holds the context and the handlers of a bottom-sheet picker, stored in initialize for subclasses
 * to use. Each state change marks the sheet as dragged and hands the new state to
 * SheetStateUpdateLambda. It also offers shared access to the common and preference utilities.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the portal's bottom-sheet pickers: keeps the sheet's handlers and the state the user
 * dragged it to, taken once the drag settles.
 */
public abstract class ZDPBottomSheetPickListBinder implements ZPlatformBottomSheetDataBridge {

    private final Context context;
    private ZPlatformOnBottomSheetUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;
    /**
     * Set to true on each state change and never reset here.
     */
    public boolean isSheetDragged;
    public int currentBottomSheetState;

    public ZDPBottomSheetPickListBinder(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(Bundle arguments, Function0 onSuccess, Function1 onFail, ZPlatformOnBottomSheetUIHandler bottomSheetUIHandler, ZPlatformOnNavigationHandler navigationHandler) {
        // Only the handlers are stored; onSuccess is not called here, so each subclass must call
        // it.
        this.uiHandler = bottomSheetUIHandler;
        this.navHandler = navigationHandler;
    }

    /** A state change while the user drags is taken once the drag has ended. */
    @Override
    public void onStateChanged(int newState) {
        // The flag is set before the lambda runs so that the lambda sees the drag.
        isSheetDragged = true;
        new SheetStateUpdateLambda(this, newState).invoke();
    }

    public final Context getContext() {
        return context;
    }

    public ZPlatformOnBottomSheetUIHandler getUiHandler() {
        return uiHandler;
    }

    public final ZPlatformOnNavigationHandler getNavHandler() {
        return navHandler;
    }

    public final DeskCommonUtil getDeskCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    public final ZohoDeskPrefUtil getPrefUtil() {
        // Each call gets the preference instance for the stored context.
        return ZohoDeskPrefUtil.getInstance(context);
    }
}
