/*
 * Runs with a fetched category and records the category's id on the categories binder. It then
 * either fetches that category's child categories or, when the category has no sections, passes
 * the section count and id to checkAndPassOn. The callbacks and the flag are passed unchanged to
 * checkAndFetchCategories.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.response.KBCategory;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoryFetchHandler extends Lambda implements Function1 {
   public final CategoriesListBinder binder;
   public final Function1 onCategoriesFetched;
   public final Function1 onSubListFetched;
   public final boolean fetchSubCategories;

   @Override
   public final Object invoke(Object value) {
      KBCategory category = (KBCategory)value;
      this.binder.categoryId = category.getId();
      // A null count throws NullPointerException and a non-numeric one throws
      // NumberFormatException; in either case categoryId is already stored on the binder.
      String sectionsCount = Objects.requireNonNull(category.getSectionsCount());
      int sectionCount = Integer.parseInt(sectionsCount);
      CategoriesListBinder listBinder = this.binder;
      // For example, "3" fetches child categories, while "0" or a negative count goes to
      // checkAndPassOn.
      if (sectionCount > 0) {
         listBinder.checkAndFetchCategories(this.onCategoriesFetched, this.onSubListFetched, this.fetchSubCategories);
      } else {
         String currentSectionsCount = Objects.requireNonNull(category.getSectionsCount());
         int currentSectionCount = Integer.parseInt(currentSectionsCount);
         String categoryId = Objects.requireNonNull(category.getId());
         listBinder.checkAndPassOn(currentSectionCount, categoryId);
      }

      return Unit.INSTANCE;
   }

   public CategoryFetchHandler(CategoriesListBinder binder, Function1 onCategoriesFetched, Function1 onSubListFetched, boolean fetchSubCategories) {
      super(1);
      this.binder = binder;
      this.onCategoriesFetched = onCategoriesFetched;
      this.onSubListFetched = onSubListFetched;
      this.fetchSubCategories = fetchSubCategories;
   }
}
