/*
 * Carries one attachment between screens as a Parcelable. Five details are fixed when it is made,
 * and six upload fields are changed by the setters as the upload runs. writeToParcel flattens all
 * eleven fields in one fixed order, and the creator in CREATOR has to read them back in that same
 * order, so adding or moving a field means changing both sides together.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the user attaches to a ticket or a reply: its local id, size, name, preview and source,
 * and how its upload stands (progress, the server's id once uploaded, failed or too big).
 */
public class Attachment implements Parcelable {

    /**
     * Android finds this public static field by the exact name CREATOR to rebuild instances from a
     * parcel, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();

    private final String id;
    private final long size;
    private final String name;
    private final Bitmap thumbnail;
    private final Uri uri;
    /**
     * The upload state from here down stays mutable, so the same instance can be updated as the
     * upload moves on.
     */
    private boolean isUploaded;
    private String responseId;
    private boolean isUploadFailed;
    private String errorMsg;
    private float progress;
    private boolean isFileSizeExceeded;

    /**
     * Takes every field, so an instance can start in any upload state.
     * ZDPAttachmentUtil.toAttachment passes size > maxSize for both isUploadFailed and
     * isFileSizeExceeded, so a 6,000,000-byte file with a 5,000,000 limit starts out as failed and
     * too big.
     */
    public Attachment(String id, long size, String name, Bitmap thumbnail, Uri uri, boolean isUploaded, String responseId,
                      boolean isUploadFailed, String errorMsg, float progress, boolean isFileSizeExceeded) {
        this.id = id;
        this.size = size;
        this.name = name;
        this.thumbnail = thumbnail;
        this.uri = uri;
        this.isUploaded = isUploaded;
        this.responseId = responseId;
        this.isUploadFailed = isUploadFailed;
        this.errorMsg = errorMsg;
        this.progress = progress;
        this.isFileSizeExceeded = isFileSizeExceeded;
    }

    public String getId() {
        return id;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public boolean isUploadFailed() {
        return isUploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        isUploadFailed = uploadFailed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isFileSizeExceeded() {
        return isFileSizeExceeded;
    }

    public void setFileSizeExceeded(boolean fileSizeExceeded) {
        isFileSizeExceeded = fileSizeExceeded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order AttachmentCreator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeLong(size);
        parcel.writeString(name);
        // Bitmap and Uri are both Parcelable, and a null thumbnail or uri is written as a null
        // entry.
        parcel.writeParcelable(thumbnail, flags);
        parcel.writeParcelable(uri, flags);
        // Booleans travel as 1 or 0 ints, so the reading side has to turn a nonzero int back into
        // true.
        parcel.writeInt(isUploaded ? 1 : 0);
        parcel.writeString(responseId);
        parcel.writeInt(isUploadFailed ? 1 : 0);
        parcel.writeString(errorMsg);
        parcel.writeFloat(progress);
        parcel.writeInt(isFileSizeExceeded ? 1 : 0);
    }
}
