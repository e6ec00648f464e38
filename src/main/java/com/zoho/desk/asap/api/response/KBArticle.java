/*
 * Represents one knowledge base article parsed from JSON, with its text, category links, web
 * addresses, times, counts and tags. Accessors store and return values unchanged. A missing key
 * leaves the strings, tags and category null and the counts at 0.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class KBArticle {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("summary")
    @Expose
    private String summary;

    /**
     * summary and answer are separate strings and this class never derives one from the other, so
     * either can be null while the other is set.
     */
    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * categoryId, rootCategoryId and the nested category object are set independently. Changing
     * one does not update the others, so they can disagree after a setter call.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("rootCategoryId")
    @Expose
    private String rootCategoryId;

    /**
     * locale is a raw string, not a Locale object.
     */
    @SerializedName("locale")
    @Expose
    private String locale;

    /**
     * permalink and webUrl are stored separately and are not checked or built from each other
     * here.
     */
    @SerializedName("permalink")
    @Expose
    private String permalink;

    @SerializedName("webUrl")
    @Expose
    private String webUrl;

    /**
     * Times stay the text received; this class keeps no parsed form, so parse them before
     * comparing them as times.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;

    /**
     * likeCount, dislikeCount and viewCount are ints, unlike the string counts of community
     * topics. Absent keys read as 0, so a real 0 cannot be told apart from "not sent".
     */
    @SerializedName("likeCount")
    @Expose
    private int likeCount;

    @SerializedName("dislikeCount")
    @Expose
    private int dislikeCount;

    @SerializedName("viewCount")
    @Expose
    private int viewCount;

    /**
     * setTags and setCategory keep the given objects by reference and the getters return them as
     * is, so a change made through a getter's result changes this article.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags;

    @SerializedName("category")
    @Expose
    private KBCategory category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public KBCategory getCategory() {
        return category;
    }

    public void setCategory(KBCategory category) {
        this.category = category;
    }
}
