/*
 * Parcelable creator that rebuilds an Attachment from a Parcel by reading its eleven values in a
 * fixed sequence. newArray gives the framework typed Attachment arrays.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class AttachmentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean isUploaded;
        boolean isUploadFailed;
        // A null parcel throws NullPointerException here, before any read.
        parcel.getClass();
        // Parcel reads are positional. This sequence must match the order the values were written,
        // and moving one read misaligns every value after it.
        String id = parcel.readString();
        long size = parcel.readLong();
        String name = parcel.readString();
        // Attachment's class loader is used to unmarshal the Bitmap and Uri parcelables.
        ClassLoader classLoader = Attachment.class.getClassLoader();
        boolean isFileSizeExceeded = true;
        Bitmap thumbnail = (Bitmap) parcel.readParcelable(classLoader);
        Uri uri = (Uri) parcel.readParcelable(Attachment.class.getClassLoader());
        // Booleans travel as ints: any non-zero value means true, for example 1 gives true and 0
        // gives false.
        if (parcel.readInt() != 0) {
            isUploaded = true;
        } else {
            isUploaded = false;
        }
        String responseId = parcel.readString();
        if (parcel.readInt() != 0) {
            isUploadFailed = true;
        } else {
            isUploadFailed = false;
        }
        String errorMsg = parcel.readString();
        float progress = parcel.readFloat();
        // isFileSizeExceeded starts true and is cleared only when its int is 0.
        if (parcel.readInt() == 0) {
            isFileSizeExceeded = false;
        }
        return new Attachment(id, size, name, thumbnail, uri, isUploaded, responseId, isUploadFailed, errorMsg, progress, isFileSizeExceeded);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Attachment[size];
    }
}
