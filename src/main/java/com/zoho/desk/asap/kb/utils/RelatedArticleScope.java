package com.zoho.desk.asap.kb.utils;

/**
 * Where an article's related articles come from: its section, its root category, or nowhere (the
 * related articles are not shown).
 */
public enum RelatedArticleScope {
    SECTION, CATEGORY, HIDDEN
}
