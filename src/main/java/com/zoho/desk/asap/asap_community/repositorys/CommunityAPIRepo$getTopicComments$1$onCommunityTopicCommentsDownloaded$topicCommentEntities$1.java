package com.zoho.desk.asap.asap_community.repositorys;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;

import java.util.List;

/**
 * Gson's type for a topic's replies as entities.
 */
public final class CommunityAPIRepo$getTopicComments$1$onCommunityTopicCommentsDownloaded$topicCommentEntities$1 extends TypeToken<List<CommunityTopicCommentEntity>> {
}
