package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.api.response.ASAPAttachment;

/**
 * An attachment the portal holds, with what its download needs: the ids of what it belongs to
 * (attachId, attachId2), its kind (type, see ZDPAttachmentUtil) and its row's position.
 */
public class ZDPortalAttachmentData {
    private ASAPAttachment attachment;
    private String attachId;
    private String attachId2;
    private int type;
    private int attachPos;

    public ASAPAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(ASAPAttachment attachment) {
        this.attachment = attachment;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getAttachId2() {
        return attachId2;
    }

    public void setAttachId2(String attachId2) {
        this.attachId2 = attachId2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAttachPos() {
        return attachPos;
    }

    public void setAttachPos(int attachPos) {
        this.attachPos = attachPos;
    }
}
