/*
 * Maps each SearchScope ordinal to the case numbers BaseKBListBinder.setSearchCategory switches
 * on: GLOABAL 1, CATEGORY 2, SECTION 3. Any other constant stays 0 and matches no case.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.ZDPortalKB;

// Case indices for switching on ZDPortalKB.SearchScope
public abstract class SearchScopeSwitchMap {
   public static final int[] $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope;

   static {
      int[] caseIndices = new int[ZDPortalKB.SearchScope.values().length];
      try {
         // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
         caseIndices[ZDPortalKB.SearchScope.GLOABAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         caseIndices[ZDPortalKB.SearchScope.CATEGORY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         caseIndices[ZDPortalKB.SearchScope.SECTION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope = caseIndices;
   }
}
