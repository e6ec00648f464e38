/*
 * Details binder that acts as an entry screen. After the base initialize it signals creation,
 * forwards once to the screen named by asapScreenKey and sets the drawer lock. The
 * isResumedFromBackStack flag, set by resumeFromBackStack, keeps that forwarding from repeating,
 * and the resume also posts three resume results. onResultData passes ticketsWidgetRefresh results
 * on through the navigation handler.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import unnamed.BinderCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZDPortalDetailsNavigationBinder extends ZDPortalDetailsBinder {
   /**
    * Set only by resumeFromBackStack; once it is true, initialize skips the forward.
    */
   public boolean isResumedFromBackStack;

   // This screen provides no header data.
   @Override
   public final void getZPlatformHeaderData(Function1 success, Function1 failure) {
   }

   @Override
   public final void initialize(Bundle bundle, Function0 onScreenCreated, Function1 dataReady, ZPlatformOnDetailUIHandler onDetailsUIHandler, ZPlatformOnNavigationHandler navigationHandler) {
      super.initialize(bundle, onScreenCreated, dataReady, onDetailsUIHandler, navigationHandler);
      // onScreenCreated runs right after super and before any navigation starts.
      onScreenCreated.invoke();
      ZPlatformOnUIHandler uiHandler = this.getUiHandler();
      // Forward to the screen named in the arguments unless restored or resumed from the back stack.
      if ((uiHandler == null || uiHandler.getSavedInstanceState() == null) && bundle != null && !this.isResumedFromBackStack) {
         this.isResumedFromBackStack = false;
         String screenKey = bundle.getString("asapScreenKey");
         if (screenKey != null) {
            // The whole incoming bundle, asapScreenKey included, goes to passData; without that
            // key no navigation happens.
            navigationHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey(screenKey).passOn().passData(bundle).build());
         }
      }

      ZPlatformOnUIHandler drawerHandler = this.getUiHandler();
      if (drawerHandler != null) {
         // Lock the drawer when the side menu is disabled.
         drawerHandler.setDrawerLockMode(!this.getDeskCommonUtil().isSideMenuEnabled() ? 1 : 0);
      }

   }

   @Override
   public final void onResultData(String resultKey, Bundle data) {
      super.onResultData(resultKey, data);
      // Only this key is passed on, and only with non-null data; super has already handled every
      // result.
      if (resultKey.equals("ticketsWidgetRefresh") && data != null) {
         ZPlatformOnNavigationHandler navHandler = this.getNavHandler();
         if (navHandler != null) {
            navHandler.setResult(resultKey, data);
         }
      }

   }

   @Override
   public final void resumeFromBackStack() {
      // The flag is set before anything else, so a later initialize does not forward again.
      this.isResumedFromBackStack = true;
      super.resumeFromBackStack();
      ZPlatformOnNavigationHandler navHandler = this.getNavHandler();
      Bundle result;
      if (navHandler != null) {
         result = new Bundle();
         result.putBoolean("resumeFromBackStack", true);
         // The same resumeFromBackStack flag goes out under three keys in turn; each send re-reads
         // the handler and is skipped when it is null.
         navHandler.setResult("resumeFromBackStackLayout", result);
      }

      navHandler = this.getNavHandler();
      if (navHandler != null) {
         result = new Bundle();
         result.putBoolean("resumeFromBackStack", true);
         navHandler.setResult("resumeFromBackStackDepartment", result);
      }

      navHandler = this.getNavHandler();
      if (navHandler != null) {
         result = new Bundle();
         result.putBoolean("resumeFromBackStack", true);
         navHandler.setResult("regKeySubCategories", result);
      }

   }

   public ZDPortalDetailsNavigationBinder(Context context, String viewName, int viewType, BinderCallback binderCallback) {
      super(context, viewName, viewType, binderCallback);
   }
}
