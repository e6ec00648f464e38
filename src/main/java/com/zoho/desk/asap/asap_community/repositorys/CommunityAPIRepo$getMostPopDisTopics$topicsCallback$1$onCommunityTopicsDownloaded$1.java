package com.zoho.desk.asap.asap_community.repositorys;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.List;

/**
 * Gson's type for downloaded topics as entities.
 */
public final class CommunityAPIRepo$getMostPopDisTopics$topicsCallback$1$onCommunityTopicsDownloaded$1 extends TypeToken<List<TopicEntity>> {
}
