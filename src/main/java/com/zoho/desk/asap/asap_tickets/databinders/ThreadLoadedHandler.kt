/*
 * Runs when a ticket thread has been loaded into the reply form. It copies the thread's content
 * into the typed text, and when eventType is 1 it also loads the thread's attachments. Next it
 * refreshes the attachment count badge in the top navigation bar. It then hands the view list held
 * by threadRef to triggerSuccess together with the onLoaded callback.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import unnamed.ObjectHolder

internal class ThreadLoadedHandler(private val binder: TicketReplyBinder,private val threadRef: ObjectHolder<*>,private val onLoaded: ((Any?) -> Unit)?): (TicketThreadEntity)->Unit {
        override fun invoke(thread: TicketThreadEntity) {

            // The content chosen depends on eventType, so eventType must be set before this
            // handler runs.
            binder.typedContent = binder.getThreadContentToLoad(thread, binder.eventType)

            if(binder.eventType == 1){
                thread.attachments?.also {
                    // mTicketId must be non-null at this point or this throws.
                    binder.setAttachments(it,binder.mTicketId!!,binder.mThreadId,4)
                }
            }

            binder.attachmentCountView?.also { attachmentCountView ->
                attachmentCountView.hide = binder.uploadedAttachment.size <= 0
                attachmentCountView.setData(
                    binder.uploadedAttachment.size.toString())
                binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar,attachmentCountView)
            }


            // threadRef must hold an ArrayList of view data, since the element is cast to that
            // type unchecked.
            binder.triggerSuccess(threadRef.element as ArrayList<ZPlatformViewData>, onLoaded)
        }
    }
