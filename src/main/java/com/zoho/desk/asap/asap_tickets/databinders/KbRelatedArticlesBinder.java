/*
 * Related-articles binder that searches knowledge-base solutions for a query and reacts to
 * search-box text changes. fetchRelatedArticles sends a global search request, and results come
 * back through the callback dispatcher it passes along, not through a return value. onTextChange
 * records the text and either launches a search coroutine or clears the list. It then always
 * reports the changed text to the navigation handler.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import unnamed.BackgroundDispatcher;
import unnamed.ContextUtils;
import unnamed.CoroutineBuildersKt;
import kotlin.jvm.functions.Function1;
import unnamed.MainDispatcher;
import kotlin.jvm.functions.Function0;
import unnamed.StringUtils;

public final class KbRelatedArticlesBinder extends RelatedArticlesBaseBinder {

    @Override
    public final void fetchRelatedArticles(String query, Function1 onSuccess, Function1 onFailure) {
        onSuccess.getClass();
        onFailure.getClass();
        // Null or blank queries return at once, and neither callback is invoked.
        if (query == null || StringUtils.isBlank(query)) {
            return;
        }
        // The side menu is hidden only once a real search is about to be sent.
        setHideSideMenu(true);
        HashMap<String, String> params = new HashMap<>();
        // Requests the first page of at most 5 results from the solutions module, in the
        // knowledge-base locale from DeskCommonUtil.
        params.put("from", "1");
        params.put("limit", "5");
        params.put("searchModule", "SOLUTIONS");
        params.put("searchStr", query);
        String kBLocaleToSend = DeskCommonUtil.getInstance().getKBLocaleToSend(getContext());
        kBLocaleToSend.getClass();
        params.put("locale", kBLocaleToSend);
        // The failure callback, the query, this binder and the success callback all go to the
        // dispatcher passed to globalSearch.
        DeskBaseAPIRepository.getInstance(getContext()).globalSearch(new com.zoho.desk.asap.asap_community.repositorys.PortalCallbackDispatcher(onFailure, query, this, onSuccess), params);
    }

    @Override
    public final void onTextChange(String optionId, String viewKey, String text) {
        optionId.getClass();
        viewKey.getClass();
        setSearchString(text);
        String searchText = null;
        if (text != null && !StringUtils.isBlank(text)) {
            searchText = text;
        }
        // Each non-blank change starts its own coroutine in a scope built from the background
        // dispatcher and a new Job. Earlier launches are not cancelled here.
        if (searchText != null) {
            CoroutineDispatcher dispatcher = MainDispatcher.INSTANCE;
            // Run the search in a background scope
            CoroutineBuildersKt.launch(ContextUtils.scopeOf(BackgroundDispatcher.INSTANCE.plus(JobKt.Job(null))), null, null, (scope, continuation) -> new DelayedSearchCoroutine(this, text).run((kotlin.coroutines.Continuation) continuation), 3);
        } else {
            // For blank or null text, the old and current list data and the UI are cleared instead
            // of searching.
            getOldListData().clear();
            getCurrentListData().clear();
            ZPlatformOnListUIHandler uiHandler = getUiHandler();
            if (uiHandler != null) {
                uiHandler.clearData();
            }
        }
        // The result is posted for every change, including blank text, with the raw text under
        // changedTxt.
        ZPlatformOnNavigationHandler navHandler = getNavHandler();
        if (navHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("changedTxt", text);
            navHandler.setResult("navigateToKBArticle", bundle);
        }
    }

    @Override
    public final ZPlatformDiffUtil getDiffUtil() {
        return new com.zoho.desk.asap.api.repositorys.ListDiffUtil(this, 4);
    }

    public KbRelatedArticlesBinder(Context context, Function0 function0, Function0 function02, int i, DefaultConstructorMarker constructorMarker) {
        super(context, function0, function02, i, constructorMarker);
    }
}
