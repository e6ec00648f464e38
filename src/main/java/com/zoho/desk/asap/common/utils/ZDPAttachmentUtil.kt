package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.Toast
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.common.R
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Downloads the portal's attachments into the attachments folder (where getAttachmentPath finds
 * them) and makes the files the camera writes to. An attachment's type says what it belongs to:
 * a ticket (attachId the ticket's id) or a ticket's thread (attachId2 the thread's id).
 */
class ZDPAttachmentUtil(val context: Context) {

    val deskFileHandler = AttachmentFileHelper(context)

    fun isDownloaded(data: ZDPortalAttachmentData): Boolean =
        File(deskFileHandler.getAttachmentPath(data.attachment.id, data.attachment.name)).exists()

    /**
     * The file at the uri as an attachment to upload: its name and size as the content provider
     * (or the file) tells them; one above maxSize is marked too big and failed.
     */
    fun toAttachment(uri: Uri, maxSize: Long): Attachment {
        var name = uri.lastPathSegment
        var size = 0L
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0 && cursor.getString(nameIndex) != null) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                }
            }
        } catch (e: RuntimeException) {
            // a file uri has no columns: its name and size come from the file
        }
        if (uri.scheme == "file" && uri.path != null) size = File(uri.path!!).length()
        return Attachment(UUID.randomUUID().toString(), size, name, null, uri, false, null, size > maxSize, null, 0f, size > maxSize)
    }

    /** A new empty image file for the camera to write. */
    fun createTempImage(): File {
        val directory = File(deskFileHandler.attachmentsDirectory)
        directory.mkdirs()
        return File.createTempFile("IMG_", ".jpg", directory)
    }

    fun showToastForDownload(exception: ZDPortalException?) {
        val message = DeskCommonUtil.getInstance().checkForNetworkErrorMessage(exception)
            ?: DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Toastmsg_download_failed)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Downloads the attachment's file; onSuccess runs on the main thread once it is saved, onError
     * with the failure (told in a toast too when showToast).
     */
    fun downloadAttachment(data: ZDPortalAttachmentData, showToast: Boolean, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        val errorCallback = DownloadErrorCallback(showToast, this, onError)
        val threadId = if (data.type == THREAD_ATTACHMENT) data.attachId2 else null
        ZDPortalTicketsAPI.downloadAttachment(object : ZDPortalCallback.DownloadAttachmentCallback {
            override fun onAttachmentDownloaded(inputStream: InputStream) {
                deskFileHandler.saveStreamToFile(AttachmentFileHelper.joinWithUnderscore(data.attachment.id, data.attachment.name), inputStream)
                Handler(Looper.getMainLooper()).post { onSuccess(data) }
            }

            override fun onException(exception: ZDPortalException?) {
                errorCallback.invoke(exception)
            }
        }, data.attachId, threadId, data.attachment.id, null)
    }

    /**
     * Downloads each attachment; onDownloaded runs once all are saved, onFailure once, on the
     * first failure (told in a toast).
     */
    fun downloadAll(attachments: List<ZDPortalAttachmentData>, onDownloaded: () -> Unit, onFailure: () -> Unit) {
        val shouldNotify = Ref.BooleanRef().apply { element = true }
        val failureCallback = DownloadFailureCallback(shouldNotify, this, onFailure)
        var pending = attachments.size
        attachments.forEach { data ->
            downloadAttachment(data, false, {
                pending--
                if (pending == 0 && shouldNotify.element) onDownloaded()
            }, { failureCallback.invoke(it) })
        }
    }

    companion object {
        const val ARTICLE_ATTACHMENT = 1
        const val TICKET_ATTACHMENT = 2
        const val THREAD_ATTACHMENT = 4

        /** The file provider's authority, after the app's package name. */
        val FILE_AUTHORITY = ".zdpfileprovider"
    }
}
