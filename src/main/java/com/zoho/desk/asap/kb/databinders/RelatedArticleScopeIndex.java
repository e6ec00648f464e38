/*
 * Holds a table, built once at class load, from RelatedArticleScope ordinals to case numbers:
 * SECTION gives 1, CATEGORY gives 2, and any other scope gives 0.
 */
package com.zoho.desk.asap.kb.databinders;

import com.zoho.desk.asap.kb.utils.RelatedArticleScope;

// Maps RelatedArticleScope ordinals to switch case labels
public abstract class RelatedArticleScopeIndex {
    public static final int[] SCOPE_SWITCH_MAP;

    static {
        int[] map = new int[RelatedArticleScope.values().length];
        // A constant missing at runtime leaves its slot at 0.
        try {
            map[RelatedArticleScope.SECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[RelatedArticleScope.CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        SCOPE_SWITCH_MAP = map;
    }
}
