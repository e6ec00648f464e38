package com.zoho.desk.asap.api.repositorys;

import android.webkit.MimeTypeMap;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.util.FileUploadRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import unnamed.bs6;
import unnamed.dg5;
import unnamed.eg5;
import unnamed.i62;
import unnamed.mi0;
import unnamed.n2a;
import unnamed.ne9;
import unnamed.qd1;
import unnamed.qm6;
import unnamed.wi0;
import unnamed.z65;

/**
 * Builds the multipart part for uploadFile. Subclasses send requestBody, which stays null if run
 * returns early.
 */
public abstract class UploadAttachmentRequest extends APIRequest {
    public final File uploadFile;
    public final ZDPortalCallback.UploadAttachmentCallback uploadCallback;

    public dg5 requestBody;

    public UploadAttachmentRequest(DeskBaseAPIRepository baseAPIRepository, HashMap<String, String> params, ZDPortalCallback.UploadAttachmentCallback viewCallback, File file) {
        super(baseAPIRepository, params, viewCallback);
        uploadFile = file;
        uploadCallback = viewCallback;
    }

    @Override
    public void run() {
        super.run();
        if(this.exception != null) {
            return;
        }

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
        // index becomes 0 and the whole name is used: "photo.JPG" gives "jpg" and "README" gives
        // "readme".
        int index = uploadFile.getName().lastIndexOf('.') + 1;
        String file_extension = uploadFile.getName().substring(index).toLowerCase();
        // An extension with no known MIME type leaves the content type empty.
        String dataType = "";
        if (file_extension != null) {
            if (mimeTypeMap.getMimeTypeFromExtension(file_extension) != null) {
                dataType = mimeTypeMap.getMimeTypeFromExtension(file_extension);
            }
        }

        String partName = uploadFile.getName();
        // A random UUID is the boundary, so each upload gets a different one.
        String boundary = UUID.randomUUID().toString();

        wi0 boundaryBytes = mi0.c(boundary);
        z65 mediaType = eg5.e;
        ArrayList parts = new ArrayList();


        z65 type = eg5.f;
        if (!type.b.equals("multipart")) {
            qm6.h(type, "multipart != ");
            return;
        }

        String value = uploadFile.getName();
        String contentType = dataType;
        try {
            // An empty or unparsable content type falls back to a null media type.
            mediaType = qd1.H(contentType);
        } catch (IllegalArgumentException e) {
            mediaType = null;
        }
        bs6 fileBody = bs6.create(mediaType, uploadFile);
        dg5 filePart = n2a.y(value, fileBody);
        parts.add(filePart);
        if (!parts.isEmpty()) {
            eg5 multipartBody = new eg5(boundaryBytes, type, ne9.j(parts));
            FileUploadRequestBody body = new FileUploadRequestBody(uploadFile, multipartBody, uploadCallback);
            // The part is named after the file, and it wraps the multipart body with the file and
            // uploadCallback.
            dg5 part = n2a.y(partName, body);
            requestBody = part;

        } else {
            i62.q("Multipart body must have at least one part.");
        }

    }
}
