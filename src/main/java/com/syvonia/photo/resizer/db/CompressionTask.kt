/*
 * Room row for one image in a compression batch. workerId groups the batch, and the DAO uses
 * isCanceled and isCompleted to cancel, count and purge rows.
 */
package com.syvonia.photo.resizer.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CompressionTask(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val workerId: Long,
    val imagePath: String?,
    var originalImageSize: Long?,
    var compressImageSize: Long? = 0,
    var compressedPath: String? = "",
    val imageDisplayName: String?,
    val imageQuality: Int,
    val isCanceled: Boolean = false,
    val isReplaceOriginal: Boolean,
    var isCompleted: Boolean = false,
)
