/*
 * Runs after an article vote. It updates the vote count shown by the article details binder, fires
 * a like or dislike event with the article permalink, and for a dislike may open the feedback
 * form. voteType 1 is reported as a like and every other value as a dislike, but only 0 can lead
 * to the form.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class VoteCountUpdater extends Lambda implements Function0 {
   public final ArticleDetailsBinder binder;
   public final int voteType;

   @Override
   public final Object invoke() {
      this.binder.updateVoteCountInUI(this.voteType);
      ArticleDetailsBinder articleBinder = this.binder;
      ZDPEvents.EventName eventName = this.voteType == 1 ? ZDPEvents.EventName.KB_ARTICLE_LIKE : ZDPEvents.EventName.KB_ARTICLE_DISLIKE;
      ZDPEvents.EventScreen eventScreen = ZDPEvents.EventScreen.ARTICLE_DETAIL;
      KBArticleBaseEntity article = articleBinder.articleData;
      // The permalink is null when the binder has no article data; the event source argument is
      // always null here.
      articleBinder.triggerAnEvent(eventName, eventScreen, null, article != null ? article.getPermalink() : null);
      // A dislike opens the feedback form unless it is turned off in preferences
      if (this.voteType == 0 && !Intrinsics.areEqual(this.binder.getPrefUtil().showFeedbackFormOnDislike(), ArticleFeedbackFormOnDislike.HIDE.getKey())) {
         ZPlatformOnNavigationHandler navHandler = this.binder.getNavHandler();
         if (navHandler != null) {
            // Navigates with the binder's bundle for the zpThumpsDown action, and is skipped when
            // no navigation handler is attached.
            navHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().add().passData(this.binder.getBundle("zpThumpsDown")).build());
         }
      }

      return Unit.INSTANCE;
   }

   public VoteCountUpdater(ArticleDetailsBinder binder, int voteType) {
      super(0);
      this.binder = binder;
      this.voteType = voteType;
   }
}
