/*
 * Defines an annotationGroups Room row that is also a kotlinx-serialization type with its own
 * serializer.
 */
package com.syvinor.uwcore.ktx.database.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.KSerializer
import unnamed.AnnotationGroupSerializer

@Entity(tableName = "annotationGroups")
@Keep
@Serializable
data class AnnotationGroup(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @Transient
    var id: Int = 0,

    @ColumnInfo(name = "value")
    val value: String,

    @ColumnInfo(name = "sort")
    val sort: Int,

    @ColumnInfo(name = "label")
    val label: String
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        fun serializer(): KSerializer<AnnotationGroup> = AnnotationGroupSerializer as KSerializer<AnnotationGroup>
    }
}
