/*
 * Supplies related articles for one topic. The base related-articles binder drives the screen, and
 * this subclass answers its fetch by asking the community repository for the articles linked to
 * the stored topic id. Before each request it hides the side menu and sets the last article
 * pattern name.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;

import kotlin.jvm.functions.Function1;

public final class TopicRelatedArticlesBinder extends RelatedArticlesBaseBinder {
    public final Context appContext;
    public final String topicId;
    public final CommunityAPIRepo communityRepo;


    public TopicRelatedArticlesBinder(Context appContext, String topicId, RelatedArticlesCallback relatedArticlesCallback, RelatedArticlesShower shower) {
        super(appContext, relatedArticlesCallback, shower);
        appContext.getClass();
        this.appContext=appContext;
        this.topicId = topicId;
        // The repository is looked up with the base class's getContext(), while requests pass the
        // stored appContext.
        communityRepo=CommunityAPIRepo.Companion.getInstance(getContext());
    }

    @Override
    public final void fetchRelatedArticles(String prefillArticle, Function1 onResult, Function1 onFailure) {
        onResult.getClass();
        onFailure.getClass();
        setHideSideMenu(true);
        setLastArticlePattern("lastArticlePattern");
        communityRepo.getRelatedArticlesByTopicID(appContext,topicId, onResult, onFailure);
    }

}
