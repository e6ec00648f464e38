/*
 * After a reply or comment is saved, shows the success toast, returns the entity as the form
 * result and logs an event picked from two binder fields.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.common.utils.ZDPEvents

class ReplySuccessHandler(private val binder: TopicReplyBinder) : (CommunityTopicCommentEntity) -> Unit {
    override fun invoke(it: CommunityTopicCommentEntity) {
        // When mReplyId is set, the entity's commentId is replaced with mCommentId before the
        // result bundle is built.
        if (binder.mReplyId != null) {
            it.commentId = binder.mCommentId
        }
        binder.uiHandler?.showToast(binder.successToastMsg)
        binder.setResultAndFinishForm(binder.getResultBundle(it))

        // conversationType 0 gives reply events and 1 comment events; eventType 0 means add and 1
        // edit, and any other pair falls to comment edit.
        val eventToTrigger = if (binder.conversationType == 0 && binder.eventType == 0) {
            ZDPEvents.EventName.COMMUNITY_REPLY_ADD
        } else if (binder.conversationType == 0 && binder.eventType == 1) {
            ZDPEvents.EventName.COMMUNITY_REPLY_EDIT
        } else if (binder.conversationType == 1 && binder.eventType == 0) {
            ZDPEvents.EventName.COMMUNITY_COMMENT_ADD
        } else {
            ZDPEvents.EventName.COMMUNITY_COMMENT_EDIT
        }

        binder.triggerAnEvent(eventToTrigger, ZDPEvents.EventScreen.TOPIC_COMMENTS)
    }
}
