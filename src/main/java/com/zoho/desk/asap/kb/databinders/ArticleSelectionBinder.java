/*
 * Base binder for article lists that holds the article locale and a KB repository taken from the
 * shared instance for the context. On every action it records the tapped article, if any, as the
 * selected one. On the show-more action it also starts navigation with the bundle built for that
 * screen. Retrying defers to the parent and then refreshes the list UI.
 */
package com.zoho.desk.asap.kb.databinders;

import android.content.Context;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

public abstract class ArticleSelectionBinder extends BaseKBListBinder {
    /**
     * Filled from KBAPIRepo.Companion.getInstance in the constructor and replaceable through the
     * setter.
     */
    private KBAPIRepo kbRepository;
    private String articleLocale;


    public ArticleSelectionBinder(Context context, String articleLocale) {
        super(context);
        this.articleLocale = articleLocale;
        this.kbRepository = KBAPIRepo.Companion.getInstance(context);
    }

    public final String getArticleLocale() {
        return this.articleLocale;
    }

    public final void setArticleLocale(String articleLocale) {
        this.articleLocale = articleLocale;
    }

    public final KBAPIRepo getKbRepository() {
        return this.kbRepository;
    }

    public final void setKbRepository(KBAPIRepo kBAPIRepo) {
        this.kbRepository = kBAPIRepo;
    }

    @Override
    public void doPerform(String screen, ZPlatformPatternData zPlatformPatternData) {
        super.doPerform(screen, zPlatformPatternData);
        // Pattern data that is not content data, or whose data is not a KBArticleEntity, sets the
        // selected article to null.
        ZPlatformContentPatternData contentData = zPlatformPatternData instanceof ZPlatformContentPatternData ? (ZPlatformContentPatternData) zPlatformPatternData : null;
        Object data = contentData != null ? contentData.getData() : null;
        setSelectedArticle(data instanceof KBArticleEntity ? (KBArticleEntity) data : null);
        if (screen.equals("zpShowMoreActionClicked")) {
            ZPlatformOnNavigationHandler navHandler = getNavHandler();
            if (navHandler != null) {
                navHandler.startNavigation(new ZPlatformNavigationData.Builder().add().passData(getBundle(screen)).build());
            }
        }
    }

    @Override
    public void retryAction() {
        super.retryAction();
        // The refresh runs after the parent's retry logic.
        ZPlatformOnListUIHandler zPlatformOnListUIHandler = getUiHandler();
        if (zPlatformOnListUIHandler != null) {
            zPlatformOnListUIHandler.refresh();
        }
    }
}
