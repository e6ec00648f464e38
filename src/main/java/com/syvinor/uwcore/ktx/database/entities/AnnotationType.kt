/*
 * Defines an annotationTypes Room row that is also serializable, pairing a value with a label.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.KSerializer
import unnamed.AnnotationTypeSerializer

/**
 * As with AnnotationGroup, id stays out of serialization and defaults to 0, so Room generates it
 * on insert.
 */
@Entity(tableName = "annotationTypes")
@Keep
@Serializable
data class AnnotationType(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @Transient
    var id: Int = 0,

    @ColumnInfo(name = "value")
    val value: String,

    @ColumnInfo(name = "label")
    val label: String
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        fun serializer(): KSerializer<AnnotationType> = AnnotationTypeSerializer as KSerializer<AnnotationType>
    }
}
