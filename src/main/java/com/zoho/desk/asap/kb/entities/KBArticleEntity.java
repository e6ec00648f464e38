/*
 * Extends the article summary with its detail fields (answer, web URL, tags, root category), built
 * from an SDK KBArticle by from.
 */
package com.zoho.desk.asap.kb.entities;

import com.zoho.desk.asap.api.response.KBArticle;

import java.util.List;

/**
 * A knowledge base article with its content (the answer) and tags, once its details are read.
 */
public class KBArticleEntity extends KBArticleBaseEntity {
    private String answer;
    private String webUrl;
    private List<String> tags;
    private String rootCategoryId;

    public static KBArticleEntity from(KBArticle article) {
        KBArticleEntity entity = new KBArticleEntity();
        // Base fields first, then the detail fields; tags keeps the same list reference the
        // response returned.
        entity.fill(article);
        entity.answer = article.getAnswer();
        entity.webUrl = article.getWebUrl();
        entity.tags = article.getTags();
        entity.rootCategoryId = article.getRootCategoryId();
        return entity;
    }

    public String getAnswer() {
        return answer;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }
}
