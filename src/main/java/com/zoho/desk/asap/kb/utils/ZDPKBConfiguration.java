package com.zoho.desk.asap.kb.utils;

/**
 * The knowledge base settings the app may give: where related articles come from.
 */
public class ZDPKBConfiguration {

    private final RelatedArticleScope relatedArticlePreference;

    public ZDPKBConfiguration(RelatedArticleScope relatedArticlePreference) {
        this.relatedArticlePreference = relatedArticlePreference;
    }

    public RelatedArticleScope getRelatedArticlePreference() {
        return relatedArticlePreference;
    }
}
