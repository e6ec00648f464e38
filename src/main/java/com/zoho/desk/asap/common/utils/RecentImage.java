/*
 * Pairs an attachment with a selection flag. equals and hashCode both use the attachment and the
 * flag, so two wrappers of one attachment differ when only one is selected.
 */
package com.zoho.desk.asap.common.utils;

public final class RecentImage {

    public final Attachment attachment;
    /**
     * Mutable and part of hashCode, so changing it while the object sits in a hash-based set or
     * map breaks lookup.
     */
    public boolean isSelected;

    public RecentImage(Attachment attachment,boolean isSelected) {
        this.attachment = attachment;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecentImage)) return false;

        RecentImage that = (RecentImage) obj;
        // attachment must be non-null, or this throws a NullPointerException.
        return this.attachment.equals(that.attachment) && this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        int result = attachment.hashCode();
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecentImage(attachment=" + attachment + ", isSelected=" + isSelected + ")";
    }

}
