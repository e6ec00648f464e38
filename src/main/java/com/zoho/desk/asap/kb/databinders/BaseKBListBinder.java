/*
 * Shared base for knowledge-base list screens that tracks the locale the list was loaded in, the
 * article the user picked, and the search category derived from the configured search scope. The
 * singleton KBSettingsHolder.instance is created lazily wherever it is read, so any of these
 * methods may be the first to use it. initialize compares the remembered locale with the holder's
 * selected values and, on a change, empties the list and restarts paging. doPerform and getBundle
 * work together so that the language chooser action navigates with the menu data and the current
 * selection packed into the bundle.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder;
import com.zoho.desk.asap.common.utils.ZDPCommonConstants;
import com.zoho.desk.asap.kb.ZDPortalKB;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.utils.KBSettingsHolder;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import java.util.Objects;

public abstract class BaseKBListBinder extends ZDPortalListBinder {
   /**
    * Set by subclasses when an article is chosen; getBundle reads it for openArticleDetail and
    * leaves out the article fields when it is null.
    */
   private KBArticleEntity selectedArticle;
   private Context c;
   /**
    * Locale the current list data belongs to; it is seeded from the KB helper at construction and
    * replaced in initialize when the selected language differs.
    */
   private String latestLocale;

   public BaseKBListBinder(Context context) {
      super(context, ZDPCommonConstants.Companion.getKB_ID());
      String locale = LocalDataCallback.getKbHelper().getCurrentLocale(context);
      this.c = context;
      this.latestLocale = locale;
   }

   public final Context getC() {
      return this.c;
   }

   public final String getLatestLocale() {
      return this.latestLocale;
   }

   public final KBArticleEntity getSelectedArticle() {
      return this.selectedArticle;
   }

   public final void setC(Context c) {
      this.c = c;
   }

   public final void setLatestLocale(String latestLocale) {
      this.latestLocale = latestLocale;
   }

   public final void setSelectedArticle(KBArticleEntity selectedArticle) {
      this.selectedArticle = selectedArticle;
   }

   @Override
   public ArrayList<ZPlatformViewData> bindTopNavigation(ArrayList<ZPlatformViewData> topMenuList) {
      // The parent fills topMenuList first, then the settings holder adds its KB entries to the
      // same list, which is returned as the result.
      super.bindTopNavigation(topMenuList);
      if (KBSettingsHolder.instance == null) {
         KBSettingsHolder.instance = new KBSettingsHolder();
      }

      KBSettingsHolder.addTopNavigation(this.getContext(), topMenuList);
      return topMenuList;
   }

   @Override
   public void doPerform(String action, ZPlatformPatternData data) {
      // The language chooser is handled here and not passed to the parent; every other action
      // falls through to super.doPerform.
      if (action.equals("onLangChoserClick")) {
         ZPlatformOnNavigationHandler navHandler = this.getNavHandler();
         if (navHandler != null) {
            // Navigation is skipped when no handler is attached; the bundle comes from getBundle
            // with this same action, so it carries menuData and selectedValues.
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add().passData(this.getBundle(action)).build());
         }
      } else {
         super.doPerform(action, data);
      }
   }

   @Override
   public void initialize(Bundle bundle, Function0 onReset, Function1 onData, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navigationHandler) {
      Objects.requireNonNull(onReset); Objects.requireNonNull(onData); Objects.requireNonNull(uiHandler); Objects.requireNonNull(navigationHandler);
      // Runs before the locale check, so the reset below is the last write to the list and paging
      // state in this call.
      super.initialize(bundle, onReset, onData, uiHandler, navigationHandler);
      String currentLocale = this.latestLocale;
      KBSettingsHolder settings = KBSettingsHolder.instance;
      if (settings == null) {
         settings = new KBSettingsHolder();
         KBSettingsHolder.instance = settings;
      }

      // Reload the list from the start when the selected language changed
      if (!Intrinsics.areEqual(currentLocale, settings.getSelectedValues(this.getContext()))) {
         KBSettingsHolder currentSettings = KBSettingsHolder.instance;
         if (currentSettings == null) {
            currentSettings = new KBSettingsHolder();
            KBSettingsHolder.instance = currentSettings;
         }

         // The holder's selected values become the remembered locale, so a later initialize with
         // the same selection does not reset again.
         this.latestLocale = currentSettings.getSelectedValues(this.getContext());
         // Clearing the list and moving fromIdx back to 1 makes the next load start at the first
         // page. For example, a list loaded in en with fromIdx 51 returns to an empty list and
         // fromIdx 1 after the user picks de.
         this.getCurrentListData().clear();
         this.setFromIdx(1);
         this.setLocaleChanged(true);
      }

   }

   @Override
   public Bundle getBundle(String action) {
      // Starts from the parent's bundle and adds keys only for the two actions handled here; any
      // other action gets the parent bundle unchanged.
      Bundle bundle = super.getBundle(action);
      if (action.equals("openArticleDetail")) {
         bundle.putBoolean("isHideSideMenu", this.isHideSideMenu());
         KBArticleEntity article = this.selectedArticle;
         if (article != null) {
            bundle.putString("articleId", article.getId());
            // The screen title is passed on as the category name.
            bundle.putString("categoryName", this.getScreenTitle());
            bundle.putString("articleTitle", article.getTitle());
         }
      } else if (action.equals("onLangChoserClick")) {
         KBSettingsHolder settings = KBSettingsHolder.instance;
         if (settings == null) {
            settings = new KBSettingsHolder();
            KBSettingsHolder.instance = settings;
         }

         // Both the full menu data and the current selection are sent, so the receiving screen
         // gets the options and the active choice together.
         bundle.putString("menuData", settings.getMenuData(this.getContext()));
         KBSettingsHolder currentSettings = KBSettingsHolder.instance;
         if (currentSettings == null) {
            currentSettings = new KBSettingsHolder();
            KBSettingsHolder.instance = currentSettings;
         }

         bundle.putString("selectedValues", currentSettings.getSelectedValues(this.getContext()));
      }

      return bundle;
   }

   /**
    * Picks the category the KB search is limited to. GLOABAL scope clears it, CATEGORY uses
    * searchCategoryId and SECTION uses categoryId. A null id for the chosen scope leaves the
    * current search category as it was.
    */
   public final void setSearchCategory(String searchCategoryId, String categoryId) {
      KBSettingsHolder settings = KBSettingsHolder.instance;
      if (settings == null) {
         settings = new KBSettingsHolder();
         KBSettingsHolder.instance = settings;
      }

      Context context = this.getContext();
      ZDPortalKB.SearchScope scope = settings.searchScope;
      // Without a configured scope, fall back to the one stored in preferences
      if (scope == null) {
         // Preference strings other than category or section, including null, fall back to
         // GLOABAL.
         String savedScope = ZohoDeskPrefUtil.getInstance(context).getSearchScope();
         if (Intrinsics.areEqual(savedScope, "category")) {
            scope = ZDPortalKB.SearchScope.CATEGORY;
         } else if (Intrinsics.areEqual(savedScope, "section")) {
            scope = ZDPortalKB.SearchScope.SECTION;
         } else {
            scope = ZDPortalKB.SearchScope.GLOABAL;
         }
      }

      // scope is non-null after the fallback above, so the lookup always runs. For example,
      // SECTION with categoryId "c1" maps to case 3 and sets the search category to c1.
      switch(scope == null ? -1 : SearchScopeSwitchMap.$SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[scope.ordinal()]) {
      case 1:
         this.setCurrentKBSearchCategory((String)null);
         break;
      case 2:
         if (searchCategoryId != null) {
            this.setCurrentKBSearchCategory(searchCategoryId);
         }
         break;
      case 3:
         if (categoryId != null) {
            this.setCurrentKBSearchCategory(categoryId);
         }
      }

   }
}
