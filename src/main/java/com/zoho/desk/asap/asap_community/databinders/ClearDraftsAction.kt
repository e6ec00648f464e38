/*
 * Acts on a TopicDraftsListBinder. With no drafts selected it shows a deletion toast, logs a
 * draft-delete event and shows no-data when totalCount is 0; otherwise it clears the selection and
 * list data and refreshes.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ClearDraftsAction(private val binder: TopicDraftsListBinder) : () -> Unit {
    override fun invoke() {
        if (binder.selectedDrafts.isEmpty()) {
            binder.uiHandler?.showToast(binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Toastmsg_topic_deleted))
            binder.triggerAnEvent(ZDPEvents.EventName.COMMUNITY_DRAFT_DELETE, ZDPEvents.EventScreen.TOPIC_EDITOR)
            if (binder.totalCount == 0) {
                binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.noData, true)
            }
        } else {
            binder.selectedDrafts.clear()
            binder.currentListData.clear()
            // Paging restarts at index 1, so the refresh reloads from the first page.
            binder.fromIdx = 1

            binder.uiHandler?.refresh()
        }
    }
}
