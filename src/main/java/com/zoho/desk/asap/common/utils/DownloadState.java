/*
 * The four states a download moves through: not started, in progress, done or failed.
 */
package com.zoho.desk.asap.common.utils;

public enum DownloadState {
    DOWNLOAD_NOT_STARTED,
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOAD_FAILED,
}
