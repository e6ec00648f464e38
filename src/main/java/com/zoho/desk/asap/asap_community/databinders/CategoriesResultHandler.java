/*
 * Handles a category list result for the categories list binder, given the list and a
 * background-refresh flag. When no category id is set, exactly one category arrives and nothing
 * has been passed on yet, it selects that category and sends a bundle to the parent navigation so
 * the screen can go straight to its topics or subcategories. In every other case it rebuilds the
 * binder's current list, reports it through onResult and fetches sub lists. The binder's
 * passedOnToNext flag is the shared state that stops the pass-on from happening twice.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.os.Bundle;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class CategoriesResultHandler extends Lambda implements Function2 {
    public final CategoriesListBinder binder;
    public final Function1 onResult;

    public CategoriesResultHandler(CategoriesListBinder categoriesListBinder, Function1 function1) {
        super(2);
        this.binder = categoriesListBinder;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZPlatformOnNavigationHandler navHandler;
        List list = (List) obj;
        boolean isBgRefreshing = ((Boolean) obj2).booleanValue();
        // The single-category shortcut fires at most once per binder, because passedOnToNext is
        // set before navigating; a later result with one item takes the else branch.
        if (this.binder.getCategoryId() == null && list.size() == 1 && !this.binder.passedOnToNext) {
            binder.passedOnToNext = true;
            binder.selectedCategory = (CommunityCategoryEntity) (list.get(0));
            Bundle bundle = binder.getBundle("");
            navHandler = this.binder.getNavHandler();
            if (navHandler != null) {
                String screenId = "communityTopicCollapseListScreen";
                if (binder.selectedCategory != null) {
                    CommunityCategoryEntity communityCategoryEntity = binder.selectedCategory;
                    communityCategoryEntity.getClass();
                    // A category with one or more subforums goes to the subcategory screen, and
                    // zero subforums keeps the topic screen; for example, a count of 0 gives
                    // communityTopicCollapseListScreen.
                    if (communityCategoryEntity.getSubForumCount() >= 1) {
                        screenId = "communitySubCategoryCollapseListScreen";
                    }
                }
                bundle.putString("screenId", screenId);
                navHandler.setParentResult("communityPasson", bundle);
            }
        } else {
            navHandler = binder.getNavHandler();
            if(navHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBgRefreshing", isBgRefreshing);
                navHandler.setResult("isBgRefreshing", bundle);
            }
            // The previous items are saved as the old list before the current list is rebuilt, and
            // each new row is keyed by its category id.
            binder.getOldListData().clear();
            binder.getOldListData().addAll(this.binder.getCurrentListData());
            binder.getCurrentListData().clear();
            for(Object category : list) {
                binder.getCurrentListData().add(new ZPlatformContentPatternData(((CommunityCategoryEntity)category).getId(),(CommunityCategoryEntity)category, null, null));
            }

            binder.setListHasData(true);
            // The parent is told there was no pass-on, and the list is delivered to onResult, only
            // when no pass-on has happened.
            if(!binder.passedOnToNext){
                ZPlatformOnNavigationHandler navigationHandler = binder.getNavHandler();
                if(navigationHandler != null) {
                    Bundle passOnBundle = new Bundle();
                    passOnBundle.putBoolean("communityPasson", false);
                    navigationHandler.setParentResult("communityPasson", passOnBundle);
                }

                onResult.invoke(binder.getCurrentListData());
            }
            // The old list ends up holding the new items. For
            // example, 3 old and 4 new gives 4.
            binder.getOldListData().clear();
            binder.getOldListData().addAll(binder.getCurrentListData());
            binder.checkAndFetchSubList();
        }
        // Runs on both paths, so the toolbar progress follows isBgRefreshing even after a pass-on.
        binder.showHideToolbarProgress(isBgRefreshing);
        return Unit.INSTANCE;
    }
}
