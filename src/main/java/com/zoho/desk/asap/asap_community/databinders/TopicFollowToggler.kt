/*
 * Flips a topic's notify setting on a TopicDetailsBinder, flags the binder for refresh and logs
 * follow or unfollow.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

class TopicFollowToggler(private val binder: TopicDetailsBinder, private val entity: TopicEntity) : () -> Unit {
    override fun invoke() {
        // The new value is negated from the captured entity, not from topicData; if topicData is
        // null only the flag and event apply.
        binder.topicData?.notifyMe = !entity.notifyMe
        binder.needRefresh = true
        binder.triggerAnEvent(if(entity.isFollowing) ZDPEvents.EventName.COMMUNITY_TOPIC_FOLLOW else ZDPEvents.EventName.COMMUNITY_TOPIC_UNFOLLOW, ZDPEvents.EventScreen.TOPIC_DETAIL)
    }
}
