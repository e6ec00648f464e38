/*
 * Prepares, but does not send, a multipart upload of a file. After super.run() it picks a MIME
 * type from the file's extension and wraps the file in a form-data multipart body. That body is
 * wrapped in a FileUploadRequestBody tied to uploadCallback, and the result is stored as a named
 * part in requestBody. The class is abstract and enqueues nothing itself.
 */
package com.zoho.desk.asap.api.repositorys;

import android.webkit.MimeTypeMap;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.FileUploadRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.ByteString;

public abstract class UploadAttachmentRequest extends APIRequest {
    public final File uploadFile;
    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    /**
     * Null until run() completes without a preset exception; it then holds one part named after
     * the file.
     */
    public MultipartBody.Part requestBody;

    public UploadAttachmentRequest(DeskBaseAPIRepository baseAPIRepository, HashMap<String, String> params, ZDPortalCallback.UploadAttachmentCallback viewCallback, File file) {
        super(baseAPIRepository, params, viewCallback);
        uploadFile = file;
        // The view callback also serves as the upload callback.
        uploadCallback = viewCallback;
    }

    @Override
    public void run() {
        super.run();
        if(this.exception != null) {
            return;
        }

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The extension is taken after the last dot and lowercased, so "Report.PDF" gives "pdf". A
        // name with no dot gives index 0, so the whole lowercased name is looked up as the
        // extension.
        int index = uploadFile.getName().lastIndexOf('.') + 1;
        String file_extension = uploadFile.getName().substring(index).toLowerCase();
        String dataType = "";
        if (file_extension != null) {
            // An unknown extension leaves dataType as the empty string.
            if (mimeTypeMap.getMimeTypeFromExtension(file_extension) != null) {
                dataType = mimeTypeMap.getMimeTypeFromExtension(file_extension);
            }
        }

        String partName = uploadFile.getName();
        // A random UUID string becomes the boundary of the inner multipart body.
        String boundary = UUID.randomUUID().toString();

        ByteString boundaryBytes = ByteString.encodeUtf8(boundary);
        MediaType mediaType = MultipartBody.MIXED;
        ArrayList parts = new ArrayList();


        MediaType type = MultipartBody.FORM;
        if (!type.type().equals("multipart")) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("multipart != " + type);
            return;
        }

        String value = uploadFile.getName();
        String contentType = dataType;
        try {
            // MediaType.get throws IllegalArgumentException on the empty string left by an unknown
            // extension, and the file body is then created with a null media type.
            mediaType = MediaType.get(contentType);
        } catch (IllegalArgumentException e) {
            mediaType = null;
        }
        RequestBody fileBody = RequestBody.create(mediaType, uploadFile);
        // The file name serves as both the form field name and the filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(value, value, fileBody);
        parts.add(filePart);
        if (!parts.isEmpty()) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(boundaryBytes.utf8()).setType(type);
            for (Object filePartItem : parts) multipartBuilder.addPart((MultipartBody.Part) filePartItem);
            MultipartBody multipartBody = multipartBuilder.build();
            // The inner multipart body is wrapped together with the file and uploadCallback, then
            // placed in an outer form-data part that is also named after the file, so the file
            // content sits two levels deep.
            FileUploadRequestBody body = new FileUploadRequestBody(uploadFile, multipartBody, uploadCallback);
            MultipartBody.Part part = MultipartBody.Part.createFormData(partName, partName, body);
            requestBody = part;

        } else {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }

    }
}
