/*
 * Declares the category store: batch insert, lookup by id, listing by parent, and a per-category
 * updated mark. The two default lookups only call findById, so all three lookups return the same
 * thing for the same id.
 */
package com.zoho.desk.asap.asap_community.localdata;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.List;

public interface CommunityCategoryDao {

    void insertCategories(List<CommunityCategoryEntity> categories);

    CommunityCategoryEntity findById(String categoryId);

    default CommunityCategoryEntity getCategoryById(String categoryId) {
        return findById(categoryId);
    }

    default CommunityCategoryEntity getCategory(String categoryId) {
        return findById(categoryId);
    }

    /** The categories under the parent, or the root categories for a null parent. */
    List<CommunityCategoryEntity> getCategories(String parentCategoryId);

    void markCategoryUpdated(String categoryId, Boolean isUpdated);
}
