/*
 * Runs with a page of categories plus loading and has-more flags, and first sets the search
 * category. It skips the list when a lone top-level category can be opened directly. Otherwise it
 * appends the page to the binder's list data, advances paging and passes the new rows to onResult.
 * State shared with CategoriesListBinder includes categoryId, selectedCategory, fromIdx, the
 * current list data and isLoadMoreAvailable.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoryListLoadHandler extends Lambda implements ErrorHandlerFunction {
   public final CategoriesListBinder binder;
   public final Function1 onResult;

   @Override
   public final Object invoke(Object categories, Object loading, Object more) {
      List categoryList = (List)categories;
      boolean isLoading = (Boolean)loading;
      boolean hasMore = (Boolean)more;
      BaseKBListBinder listBinder = this.binder;
      // Reads the first element without a size check, so an empty page throws
      // IndexOutOfBoundsException. When the root id is null, the binder's own categoryId is used
      // for both search arguments.
      String rootCategId = ((KBCategoryEntitiy)categoryList.get(0)).getRootCategId();
      if (rootCategId == null) {
         rootCategId = this.binder.categoryId;
      }

      listBinder.setSearchCategory(rootCategId, this.binder.categoryId);
      // A single top-level category may be opened directly instead of being listed
      if (categoryList.size() == 1 && this.binder.categoryId == null) {
         CategoriesListBinder categoriesBinder = this.binder;
         String sectionsCount = Objects.requireNonNull(((KBCategoryEntitiy)categoryList.get(0)).getSectionsCount());
         int sectionCount = Integer.parseInt(sectionsCount);
         String categoryId = Objects.requireNonNull(((KBCategoryEntitiy)categoryList.get(0)).getId());
         // When checkAndPassOn accepts, the category is remembered and onResult gets an empty
         // list; list data and paging are left untouched.
         if (categoriesBinder.checkAndPassOn(sectionCount, categoryId)) {
            this.binder.selectedCategory = (KBCategoryEntitiy)categoryList.get(0);
            this.onResult.invoke(new ArrayList());
            return Unit.INSTANCE;
         }
      }

      this.binder.showHideToolbarProgress(isLoading);
      List result = new ArrayList();
      // fromIdx 1 marks the first page, so rows from an earlier load are dropped before the new
      // ones are appended.
      if (this.binder.getFromIdx() == 1) {
         this.binder.getCurrentListData().clear();
      }

      for (KBCategoryEntitiy category : (List<KBCategoryEntitiy>)categoryList) {
         result.add(new ZPlatformContentPatternData(Objects.requireNonNull(category.getId()), category, null, null));
      }

      // The offset moves only once loading has finished and more pages exist. For example, fromIdx
      // steps from 1 to 51, then to 101.
      if (!isLoading && hasMore) {
         CategoriesListBinder categoriesBinder = this.binder;
         categoriesBinder.setFromIdx(categoriesBinder.getFromIdx() + 50);
      }

      this.binder.isLoadMoreAvailable = hasMore;
      this.binder.getCurrentListData().addAll(result);
      this.binder.setListHasData(true);
      this.onResult.invoke(result);
      ZPlatformOnListUIHandler uiHandler = this.binder.getUiHandler();
      if (uiHandler != null) {
         uiHandler.enableLoadMore(hasMore);
      }

      // Sub-lists are fetched only for a delivery made after loading has finished.
      if (!isLoading) {
         this.binder.checkAndFetchSubList();
      }

      return Unit.INSTANCE;
   }

   public CategoryListLoadHandler(CategoriesListBinder binder, Function1 onResult) {
      super(3);
      this.binder = binder;
      this.onResult = onResult;
   }
}
