package com.zoho.desk.asap.common.utils;

/**
 * The ids of the portal's modules (the sections the home lists) and of shared screens.
 */
public class ZDPCommonConstants {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getKB_ID() {
            return "kb";
        }

        public String getTICKETS_ID() {
            return "tickets";
        }

        public String getCOMMUNITY_ID() {
            return "community";
        }

        public String getATTACHMENTS_ID() {
            return "attachments";
        }
    }
}
