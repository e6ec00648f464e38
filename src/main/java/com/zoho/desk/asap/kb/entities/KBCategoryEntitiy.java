/*
 * Turns the SDK's category response into the flat entity the category lists bind and act on.
 */
package com.zoho.desk.asap.kb.entities;

import com.zoho.desk.asap.api.response.KBCategory;

/**
 * A knowledge base category as the lists keep it.
 */
public class KBCategoryEntitiy {
    private String id;
    private String name;
    private String description;
    private String parentCategoryId;
    private String rootCategId;
    /**
     * Counts are kept as strings; CategoriesListBinder parses sectionsCount to choose between a
     * category list and an article list.
     */
    private String articlesCount;
    private String sectionsCount;
    private String logoUrl;
    private String locale;

    public static KBCategoryEntitiy from(KBCategory category) {
        KBCategoryEntitiy entity = new KBCategoryEntitiy();
        entity.id = category.getId();
        // The translated name is used when present, else the plain name.
        entity.name = category.getTranslatedName() != null ? category.getTranslatedName() : category.getName();
        entity.description = category.getDescription();
        entity.parentCategoryId = category.getParentCategoryId();
        entity.rootCategId = category.getRootCategoryId();
        entity.articlesCount = category.getArticlesCount();
        // When the portal gives no section count, the number of child categories is used: a null
        // count with 4 children gives "4", and no child list gives "0".
        entity.sectionsCount = category.getSectionsCount() != null ? category.getSectionsCount()
                : String.valueOf(category.getChild() != null ? category.getChild().size() : 0);
        entity.logoUrl = category.getLogoUrl();
        entity.locale = category.getLocale();
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getRootCategId() {
        return rootCategId;
    }

    public String getArticlesCount() {
        return articlesCount;
    }

    public String getSectionsCount() {
        return sectionsCount;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLocale() {
        return locale;
    }
}
