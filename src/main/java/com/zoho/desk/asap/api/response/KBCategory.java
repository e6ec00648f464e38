/*
 * Describes one knowledge base category and, through child, the categories under it, so a parsed
 * response forms a tree of any depth. parentCategoryId and rootCategoryId are plain ids alongside
 * that tree. Nothing here keeps those ids consistent with child or checks for cycles, and setters
 * store values unchanged.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class KBCategory {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * translatedName is separate from name, and getTranslatedName does not fall back to name when
     * it is null.
     */
    @SerializedName("translatedName")
    @Expose
    private String translatedName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("parentCategoryId")
    @Expose
    private String parentCategoryId;

    @SerializedName("rootCategoryId")
    @Expose
    private String rootCategoryId;

    @SerializedName("departmentId")
    @Expose
    private String departmentId;

    /**
     * articlesCount and sectionsCount are strings, while order is an int. Parse the counts before
     * arithmetic, since as text "10" sorts before "9", and expect null when a key is missing.
     */
    @SerializedName("articlesCount")
    @Expose
    private String articlesCount;

    @SerializedName("sectionsCount")
    @Expose
    private String sectionsCount;

    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;

    @SerializedName("locale")
    @Expose
    private String locale;

    /**
     * order reads as 0 when absent, so categories with and without an order value both sort as 0
     * in any sort that uses it.
     */
    @SerializedName("order")
    @Expose
    private int order;

    /**
     * child is null, not empty, for a category sent without the key; recursive walks must check
     * for null before iterating.
     */
    @SerializedName("child")
    @Expose
    private List<KBCategory> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(String articlesCount) {
        this.articlesCount = articlesCount;
    }

    public String getSectionsCount() {
        return sectionsCount;
    }

    public void setSectionsCount(String sectionsCount) {
        this.sectionsCount = sectionsCount;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<KBCategory> getChild() {
        return child;
    }

    public void setChild(List<KBCategory> child) {
        this.child = child;
    }
}
