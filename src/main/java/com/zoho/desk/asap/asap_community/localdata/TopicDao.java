/*
 * Declares the stored-topic operations: batch insert, lookup by id, listing by category, a
 * full-row update and deletion by id.
 */
package com.zoho.desk.asap.asap_community.localdata;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.List;

public interface TopicDao {

    void insertTopics(List<TopicEntity> topics);

    TopicEntity findById(String topicId);

    List<TopicEntity> getTopics(String categoryId);

    void update(TopicEntity topic);

    void deleteTopic(String topicId);
}
