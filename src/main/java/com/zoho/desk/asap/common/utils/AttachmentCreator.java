package com.zoho.desk.asap.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads Attachment fields strictly in the order they were written; any change to that order must
 * be mirrored here.
 */
public final class AttachmentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag;
        boolean secondFlag;
        parcel.getClass();
        String readString = parcel.readString();
        long readLong = parcel.readLong();
        String readString2 = parcel.readString();
        // The Attachment class loader is passed so the Bitmap and Uri entries can be resolved.
        ClassLoader classLoader = Attachment.class.getClassLoader();
        boolean thirdFlag = true;
        Bitmap bitmap = (Bitmap) parcel.readParcelable(classLoader);
        ClassLoader classLoader2 = Attachment.class.getClassLoader();
        Uri uri = (Uri) parcel.readParcelable(classLoader2);
        // Booleans travel as ints; any nonzero value reads as true.
        if (parcel.readInt() != 0) {
            firstFlag = true;
        } else {
            firstFlag = false;
        }
        String readString3 = parcel.readString();
        if (parcel.readInt() != 0) {
            secondFlag = true;
        } else {
            secondFlag = false;
        }
        String readString4 = parcel.readString();
        float readFloat = parcel.readFloat();
        if (parcel.readInt() == 0) {
            thirdFlag = false;
        }
        return new Attachment(readString, readLong, readString2, bitmap, uri, firstFlag, readString3, secondFlag, readString4, readFloat, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Attachment[size];
    }
}
