package com.zoho.desk.asap.asap_community.entities;

/**
 * What every kind of stored topic (a published topic, a draft) has: its id.
 */
public abstract class TopicBaseEntity {

    public abstract String getId();
}
