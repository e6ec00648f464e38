/*
 * Maps SearchScope ordinals to case numbers: CATEGORY to 1 and SECTION to 2. Every other scope
 * stays 0.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.ZDPortalKB;

// Case indices for switching on the category and section search scopes
public abstract class SearchScopeCategorySwitchMap {
   public static final int[] $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope;

   static {
      int[] caseIndices = new int[ZDPortalKB.SearchScope.values().length];
      try {
         caseIndices[ZDPortalKB.SearchScope.CATEGORY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         caseIndices[ZDPortalKB.SearchScope.SECTION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope = caseIndices;
   }
}
