/*
 * Holds the summary fields every article entity shares, copied from the SDK's KBArticle response
 * by fill.
 */
package com.zoho.desk.asap.kb.entities;

import com.zoho.desk.asap.api.response.KBArticle;

/**
 * What every knowledge base article carries: its id, title, permalink, locale and votes.
 */
public class KBArticleBaseEntity {
    private String id;
    private String title;
    private String summary;
    private String permalink;
    private String locale;
    private String categoryId;
    /**
     * Vote counts as the portal reported them when the entity was filled.
     */
    private int likeCount;
    private int dislikeCount;

    /**
     * Copies every field from the response; subclasses call this first and then copy their own
     * fields, as KBArticleEntity.from does.
     */
    public void fill(KBArticle article) {
        id = article.getId();
        title = article.getTitle();
        summary = article.getSummary();
        permalink = article.getPermalink();
        locale = article.getLocale();
        categoryId = article.getCategoryId();
        likeCount = article.getLikeCount();
        dislikeCount = article.getDislikeCount();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getLocale() {
        return locale;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * The vote counts are the only fields with setters, so they can change after fill without
     * rebuilding the entity.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }
}
