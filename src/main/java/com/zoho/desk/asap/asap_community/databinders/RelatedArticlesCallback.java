package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.common.utils.ZDPEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when an article related to the topic is opened: a reading of the topic under way pauses,
 * and the article's opening is told.
 */
public final class RelatedArticlesCallback extends Lambda implements Function0 {
    public final TopicDetailsBinder binder;

    public RelatedArticlesCallback(TopicDetailsBinder binder) {
        super(0);
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        if (binder.getTextToSpeechIsPlaying()) {
            new TopicSpeechToggler(binder).invoke();
        }
        binder.triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_CLICK, ZDPEvents.EventScreen.TOPIC_DETAIL, ZDPEvents.EventSource.RELATED_ARTICLES, null);
        return Unit.INSTANCE;
    }
}
