/*
 * Maps a listed article into a WidgetArticles row, with field names matching that table's columns.
 */
package com.zoho.desk.asap.kb.entities;

/**
 * A row of the WidgetArticles table: an article one of the home's widgets shows, under the
 * widget's type.
 */
public class KBWidgetsArticleEntity {
    public String widgetType;
    public String solutionId;
    public String solutionTitle;
    public String summary;
    public String permaLink;
    public String localeId;
    public String categoryId;
    public int likeVotes;
    public int disLikeVotes;
    public String webUrl;

    /**
     * The widget type comes from the caller, not the article; of the detail fields only webUrl is
     * carried, while answer, tags and root category are left out.
     */
    public static KBWidgetsArticleEntity from(KBArticleEntity article, String widgetType) {
        KBWidgetsArticleEntity entity = new KBWidgetsArticleEntity();
        entity.widgetType = widgetType;
        entity.solutionId = article.getId();
        entity.solutionTitle = article.getTitle();
        entity.summary = article.getSummary();
        entity.permaLink = article.getPermalink();
        entity.localeId = article.getLocale();
        entity.categoryId = article.getCategoryId();
        entity.likeVotes = article.getLikeCount();
        entity.disLikeVotes = article.getDislikeCount();
        entity.webUrl = article.getWebUrl();
        return entity;
    }
}
