/*
 * Routes the results of portal API calls back into ticket and attachment screens by implementing
 * several ZDPortalCallback interfaces in one class. Each instance holds a target, an integer mode
 * and a payload. Whichever callback fires casts target and payload to the handler types it
 * expects, and the contact and error callbacks also use mode to pick the handler that receives the
 * result. Null or empty results from contact, contacts and attachment downloads become a
 * ZDPortalException with code 104, passed to the error handler of the same pairing. The secondary
 * constructor builds a WafKeyConfig as payload with mode 0 and a Context target, which getWafKey
 * and saveWafKey depend on.
 */
package com.zoho.desk.asap.api.util

import android.content.Context

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.localdata.LocalDataCallback
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPContacts
import com.zoho.desk.asap.api.response.ASAPImageCaptcha
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.AttachmentsLoadedHandler
import com.zoho.desk.asap.asap_tickets.databinders.ClearListDataOnError
import com.zoho.desk.asap.asap_tickets.databinders.ContactSelectionHandler
import com.zoho.desk.asap.asap_tickets.databinders.ContactUpdateCallback
import com.zoho.desk.asap.asap_tickets.databinders.ContactsFilterHandler
import com.zoho.desk.asap.asap_tickets.databinders.CreateContactOnError
import com.zoho.desk.asap.asap_tickets.databinders.DetailsFailureCallback
import com.zoho.desk.asap.asap_tickets.databinders.LeaveGroupOnErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.NoOpExceptionHandler
import com.zoho.desk.asap.asap_tickets.databinders.SecondaryContactsUpdater
import com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsErrorHandler
import com.zoho.desk.asap.asap_tickets.databinders.TicketResolutionCallback
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.ZDPCommonUtil

import java.io.File

import unnamed.WafKeyConfig
import unnamed.WafKeyException
import unnamed.WafKeyManager
import unnamed.WafResponse

/**
 * target and payload are untyped, so whoever creates an instance must pair them with the callback
 * and mode in use. For example, mode 1 needs an AddEditTicketBinder target and a () -> Unit
 * payload, while the upload callbacks need a ZDPortalEditListBinder target and an Attachment
 * payload. A wrong pairing fails with ClassCastException only when the callback fires.
 */
class PortalCallbackDispatcher(private val target: Any?, private val mode: Int,
                               private val payload: Any?) :
    ZDPortalCallback.ASAPContactCallback, ZDPortalCallback.ASAPContactsCallback,
    ZDPortalCallback.ImageCaptchaCallback, ZDPortalCallback.AttachmentsCallback,
    ZDPortalCallback.TicketResolutionCallback, ZDPortalCallback.UploadAttachmentCallback {

    /**
     * The tags are built from orgId, so each organisation gets its own. With orgId 42, the config
     * gets "asap.42.publickeyTag", "asap.42.privatekeyTag", "asap.42.serverPublickeyTag" and
     * params {orgId="42"}.
     */
    constructor(context: Context?, orgId: Long, wafKey: String?) : this(
        context, 0, kotlin.run {
            val publicKeyTag = "asap." + orgId + ".publickeyTag"
            val privateKeyTag = "asap." + orgId + ".privatekeyTag"
            val serverPublicKeyTag = "asap." + orgId + ".serverPublickeyTag"
            val params = hashMapOf(Pair("orgId", orgId.toString()))


            val config = WafKeyConfig()
            config.privateKeyTag = privateKeyTag
            config.publicKeyTag = publicKeyTag
            config.wafKey = wafKey
            config.serverPublicKeyTag = serverPublicKeyTag
            config.params = params
            config
        }
    )

    companion object {
        private var instance: PortalCallbackDispatcher? = null
    }

    /**
     * Reads the stored "wafKey" property from the core database, using target as the Context. When
     * that value is null or empty, it initialises WafKeyManager with the payload WafKeyConfig, so
     * this needs an instance made by the secondary constructor. The value returned is always the
     * one read before initialising.
     */
    fun getWafKey(): String? {
        val key: String?
        val context = target as Context

        key = LocalDataCallback.getCoreDatabase(context).portalDataHandler.getPropValue("wafKey")

        if (key == null || key.isEmpty()) {
            // A WafKeyException from initialisation is dropped, so the caller still gets the null
            // or empty key and no error.
            try {
                WafKeyManager.initialize(context, payload as WafKeyConfig)
                instance = null
            } catch (ignored: WafKeyException) {
            }
        }
        return key
    }

    /**
     * Stores the response's "waf-encryption-id" as the "wafKey" property that getWafKey reads. A
     * missing or blank id returns before anything is written, so any earlier stored value stays.
     */
    fun saveWafKey(res: WafResponse) {
        val id = res.toJson()?.optString("waf-encryption-id")
        if (id == null || id.isBlank()) return
        val prop = com.zoho.desk.asap.api.localdata.PropEntity()
        prop.propName = "wafKey"
        prop.propValue = res.toJson()?.optString("waf-encryption-id")
        LocalDataCallback.getCoreDatabase(target as Context).portalDataHandler.insertProperties(arrayListOf(prop))
    }

    /**
     * The progress fraction is stored on the payload Attachment, and the binder is then told to
     * refresh that attachment.
     */
    override fun attachProgress(progress: Float) {
        val binder = target as ZDPortalEditListBinder
        val attachment = payload as Attachment
        attachment.setProgress(progress)
        binder.setProgress(attachment, null, true)
    }

    /**
     * Finishes a successful upload. A null response, or one without an id, skips the bookkeeping
     * but still runs the file cleanup and the count update below.
     */
    override fun onAttachmentUploaded(response: ASAPAttachmentUploadResponse?) {
        val attachment = payload as Attachment
        val binder = target as ZDPortalEditListBinder
        response?.let {
            if (response.id != null) {
                // If the binder no longer tracks this attachment id, the server copy is deleted
                // using the returned id. Otherwise the tracked entry is marked uploaded and given
                // the server id.
                if(binder.uploadedAttachment[attachment.id] == null){
                    binder.deleteAttachments(it.id!!)
                } else {
                    binder.uploadedAttachment[attachment.id] = attachment.also { a ->
                        a.setUploaded(true)
                        a.setResponseId(it.id!!)
                    }
                }
            }
        }
        // Remove the local copy of the uploaded file
        val deskFileHandler = binder.deskFileHandler
        // The local copy sits at filesDir/zoho_desk_asap_attachments/<attachment name>, and
        // nothing is deleted when that directory is absent.
        val attachmentsDir = File(deskFileHandler.context.filesDir, "zoho_desk_asap_attachments")
        if (attachmentsDir.exists()) {
            File(attachmentsDir, attachment.name).delete()
        }
        // pendingCount is lowered once here and once in the upload-failure branch of onException,
        // so each upload that ends through either path reduces it by one.
        binder.pendingCount--
        attachment.setUploaded(true)
        binder.setProgress(attachment, null, true)
    }

    /**
     * An empty attachment list is reported as error 104 through the target handler rather than the
     * payload, so this callback needs both set.
     */
    override fun onAttachmentsDownloaded(response: ASAPAttachmentsList) {
        if (response.data.isEmpty()) {
            (target as LeaveGroupOnErrorHandler).invoke(ZDPortalException(104, "No data"))
        } else {
            (payload as AttachmentsLoadedHandler).invoke(response.data)
        }
    }

    override fun onContactDownloaded(contact: ASAPContact?) {
        // Mode 2 sends the contact to a selection handler, and any other mode sends it to an
        // update callback. A null contact becomes error 104 on the matching payload handler.
        when (mode) {
            2 -> {
                contact?.let { (target as ContactSelectionHandler).invoke(it) }
                    ?: (payload as NoOpExceptionHandler).invoke(ZDPortalException(104, "No data"))
            }
            else -> {
                contact?.let { (target as ContactUpdateCallback).invoke(it) }
                    ?: (payload as CreateContactOnError).invoke(ZDPortalException(104, "No data"))
            }
        }
    }

    override fun onContactsDownloaded(contacts: ASAPContacts?) {
        // Mode 4 feeds the secondary-contacts updater, and any other mode feeds the filter
        // handler. A null response, null data or an empty list all count as no data and go to the
        // payload's error handler.
        when (mode) {
            4 -> {
                contacts?.data?.takeIf { it.isNotEmpty() }?.let {
                    (target as SecondaryContactsUpdater).invoke(it)
                } ?: run { (payload as DetailsFailureCallback).invoke(ZDPortalException(104, "No data")) }
            }
            else -> {
                contacts?.data?.takeIf { it.isNotEmpty() }?.let {
                    (target as ContactsFilterHandler).invoke(it)
                } ?: run { (payload as ClearListDataOnError).invoke(ZDPortalException(104, "No data")) }
            }
        }
    }

    override fun onException(e: ZDPortalException?) {
        // Mode picks who receives the error. Modes 2, 3, 4 and 7 pass it to the payload, 5 and 6
        // pass it to the target, and 1 passes it to the ticket binder. Every other value,
        // including 0, takes the attachment-upload failure path.
        when (mode) {
            2 -> {
                (payload as NoOpExceptionHandler).invoke(e)
            }
            3 -> {
                (payload as CreateContactOnError).invoke(e)
            }
            4 -> {
                (payload as DetailsFailureCallback).invoke(e)
            }
            5 -> {
                (target as LeaveGroupOnErrorHandler).invoke(e!!)
            }
            6 -> {
                (target as TicketDetailsErrorHandler).invoke(e)
            }
            7 -> {
                (payload as ClearListDataOnError).invoke(e)
            }
            // The error is kept on the binder. A toast then shows the network error text if
            // ZDPCommonUtil finds one, or else the general server error string. The payload lambda
            // runs last.
            1 -> {
                val binder = target as AddEditTicketBinder
                binder.exception = e
                val msg = ZDPCommonUtil.getInstance(binder.context)
                    .checkForNetworkErrorMessage(e)
                binder.uiHandler?.showToast(
                    msg ?: binder.deskCommonUtil
                        .getString(binder.context, R.string.DeskPortal_Errormsg_server_error_general)
                )
                (payload as () -> Unit).invoke()
            }
            else -> {
                // After the error toast, the upload stops counting as pending and is dropped from
                // uploadedAttachment. A later success callback for the same attachment would
                // therefore take the server-delete branch in onAttachmentUploaded.
                val binder = target as ZDPortalEditListBinder
                binder.handleErrorToast(e)
                binder.pendingCount--
                binder.uploadedAttachment.remove((payload as Attachment).id)
                // Remove the local copy of the file that failed to upload
                val deskFileHandler = binder.deskFileHandler
                val attachmentsDir = File(deskFileHandler.context.filesDir, "zoho_desk_asap_attachments")
                if (attachmentsDir.exists()) {
                    File(attachmentsDir, (payload as Attachment).name).delete()
                }
                binder.updateAttachmentCount()
                // The earlier casts smart-cast payload to Attachment, so here it is marked failed
                // and passed to setProgress with the error message.
                payload.also {
                    it.setUploadFailed(true)
                    binder.setProgress(it, e?.errorMsg)
                }
            }
        }
    }

    /**
     * Stores the captcha on the ticket binder, then runs the payload lambda. This uses the same
     * target and payload pairing as mode 1 in onException.
     */
    override fun onImageCaptchaDownloaded(captcha: ASAPImageCaptcha) {
        (target as AddEditTicketBinder).setImageCaptcha(captcha)
        (payload as () -> Unit).invoke()
    }

    /**
     * The resolution goes straight to the payload callback, null included. Unlike the contact
     * paths, no error 104 mapping is done here.
     */
    override fun onResolutionDownloaded(resolution: TicketResolution?) {
        (payload as TicketResolutionCallback).invoke(resolution)
    }
}
