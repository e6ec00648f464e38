/*
 * Posts a reader's feedback for one article and locale. run merges the options through
 * APIRequest.run, then enqueues articleFeedback with an inline LocalDataCallback that reports to
 * feedbackCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

import java.util.HashMap;

/**
 * Sends a reader's feedback on a knowledge base article in the given locale.
 */
public final class ArticleFeedbackRequest extends APIRequest {

    public final String articleId;
    public final String locale;
    /**
     * Sent as given in the request body; nothing here checks which fields it holds.
     */
    public final JsonObject feedback;
    public final ZDPortalCallback.ArticleFeedbackCallback feedbackCallback;

    public ArticleFeedbackRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleFeedbackCallback viewCallback, String articleId, String locale, JsonObject feedback, ZDPortalCallback.ArticleFeedbackCallback feedbackCallback) {
        super(repository, params, viewCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.feedback = feedback;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // The inline callback's success ignores the returned object, so the caller learns only
        // that the feedback was posted.
        DeskBaseAPIRepository.networkInterface.articleFeedback(articleId, locale, feedback, optionsMap, appendUrl).enqueue(new LocalDataCallback() {
            @Override
            public void onSuccess(Object object) {
                feedbackCallback.onFeedbackPosted();
            }

            @Override
            public void onError(ZDPortalException exception) {
                // Failures of the call go to feedbackCallback; viewCallback only receives an
                // exception that was set before run.
                feedbackCallback.onException(exception);
            }
        });
    }
}
