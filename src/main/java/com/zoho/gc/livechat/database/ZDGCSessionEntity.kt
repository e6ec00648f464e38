package com.zoho.gc.livechat.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Local database entity for storing chat session details.
 *
 * This entity represents a record in the `zd_gc_sessions` table.
 * It contains details of a chat session such as the session identifiers,
 * whether the session was initiated, and the type of the session.
 */
@Entity(tableName = "zd_gc_sessions")
class ZDGCSessionEntity @Keep constructor() {
    /**
     * The primary key allows at most one row per sessionId.
     */
    @PrimaryKey
    @SerializedName("sessionId")
    public var sessionId: String = ""

    /**
     * Stored as INTEGER 0 or 1; SerializedName keeps the JSON keys fixed even if fields are
     * renamed.
     */
    @SerializedName("isInitiated")
    public var isInitiated: Boolean = false

    @SerializedName("scopeId")
    public var scopeId: String = ""

    @SerializedName("appId")
    public var appId: String = ""

    @SerializedName("wmsId")
    public var wmsId: String = ""

    @SerializedName("type")
    public var type: String = ""
}
