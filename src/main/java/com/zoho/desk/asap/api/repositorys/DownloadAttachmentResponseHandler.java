/*
 * Turns a downloaded attachment body into an InputStream for the download callback. Unlike the
 * sibling handlers, it holds the callback directly rather than the request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

import okhttp3.ResponseBody;

public final class DownloadAttachmentResponseHandler extends LocalDataCallback {
    public final ZDPortalCallback.DownloadAttachmentCallback downloadCallback;

    public DownloadAttachmentResponseHandler(ZDPortalCallback.DownloadAttachmentCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        downloadCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        ResponseBody response = (ResponseBody) localResponse;
        // Any exception while opening the stream, or thrown by onAttachmentDownloaded itself, is
        // reported as code 103 "Parse Exception". The stream is not closed here.
        try {
            downloadCallback.onAttachmentDownloaded(response.source().inputStream());
        } catch (Exception e) {
            downloadCallback.onException(new ZDPortalException(103,"Parse Exception"));
        }
    }

}
