/*
 * Ignores the incoming UI state type and reports a generic ZDPortalException with the message
 * Server exception through the TopicDetailsBinder's invokeOnFail and the stored callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ServerErrorHandler(private val binder: TopicDetailsBinder, private val failCallback: (ZDPortalException) -> Unit) : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit {
    override fun invoke(stateType: ZPlatformUIProtoConstants.ZPUIStateType) {
        binder.invokeOnFail(failCallback, ZDPortalException("Server exception"))
    }
}
