/*
 * Handles a saved topic for an AddEditTopicBinder. It shows a toast chosen from draft or topic,
 * add or update messages, updates stored drafts and keeps the returned topic. It then either hands
 * the result back to earlier binders or opens the new topic's detail screen, and finally logs a
 * topic-editor event for whichever path ran.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

class TopicSaveSuccessHandler(private val binder: AddEditTopicBinder) : (CommunityTopic) -> Unit {
    override fun invoke(topicData: CommunityTopic) {
        binder.uiHandler?.showToast(binder.getToastMessage(R.string.DeskPortal_Toastmsg_draft_added_success, R.string.DeskPortal_Toastmsg_topic_added_success, com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_draft_update_success, R.string.DeskPortal_Toastmsg_topic_update_success))
        binder.communityRepository.updateDrafts(topicData, binder.isDraft, binder.isSaveAsDraft())
        binder.topicDataAfterSumission = topicData
        // Editing a published topic, or saving as a draft, returns the result to earlier binders;
        // otherwise, when topicData is null or a draft is being published, the detail view opens
        // instead.
        val eventToTrigger: ZDPEvents.EventName = if ((binder.topicData != null && !binder.isDraft) || binder.isSaveAsDraft()) {
            binder.checkAndSetResultToPrevBinders(topicData)
            if (binder.isSaveAsDraft()) {
                ZDPEvents.EventName.COMMUNITY_DRAFT_ADD
            } else {
                ZDPEvents.EventName.COMMUNITY_TOPIC_EDIT
            }
        } else {
            // Marks that the detail view was started from here before navigation begins.
            binder.isTopicViewStarted = true
            binder.navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().passOn().add()
                    .setRequestKey("topicView")
                    .setNavigationKey("communityTopicDetailViewScreen").passData(
                        binder.getBundle("topicView").apply {
                            putString("topicData", binder.gson.toJson(topicData))
                            putString("communityTopicId", topicData.id)
                            putBoolean("isHideSideMenu", true)
                        }
                    ).build()
            )

            ZDPEvents.EventName.COMMUNITY_TOPIC_ADD
        }
        binder.triggerAnEvent(eventToTrigger, ZDPEvents.EventScreen.TOPIC_EDITOR)
    }
}
