package com.syvonia.photo.resizer.ui.datamodels

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * This class uses to show all of images and thier detail into camera box
 */
class CameraImagesDetail(
    val path: String?,
    val displayName: String?,
    val bucketDisplayName: String?,
    val sizeInByte: Long?,
    val dateAdded: Long?,
    val height: Long?,
    val width: Long?,
    var isSelected: Boolean = false
) {

    /**
     * This function uses for return Date image in string
     */
    fun getDate(): String? {
        // dateAdded is taken as seconds and scaled to milliseconds for Date; a null value throws.
        val dateLong: Long = this.dateAdded!! * 1000
        // Uses the default locale and time zone.
        val format = SimpleDateFormat("dd MMM,yyyy")
        return format.format(Date(dateLong))
    }

    /**
     * This function uses for returning image size
     */
    fun getSize(): String? {
        val sizeInByte = this.sizeInByte ?: return "???"
        val KB: Long = 1024
        val MB = KB * KB
        val GB = MB * KB
        val TB = GB * KB
        val PB = TB * KB
        val EB = PB * KB
        // Values below 1024, including negatives, fall to the byte branch; 1536 gives "1.5 kb".
        return when (sizeInByte) {
            in KB until MB -> floatForm(sizeInByte.toDouble() / KB) + " kb"
            in MB until GB -> floatForm(sizeInByte.toDouble() / MB) + " mb"
            in GB until TB -> floatForm(sizeInByte.toDouble() / GB) + " gb"
            in TB until PB -> floatForm(sizeInByte.toDouble() / TB) + " tb"
            in PB until EB -> floatForm(sizeInByte.toDouble() / PB) + " pb"
            in (EB)..Long.MAX_VALUE -> floatForm(sizeInByte.toDouble() / EB) + " eb"
            else -> floatForm(sizeInByte.toDouble()) + " byte"
        }
    }

    /**
     * This function formats the value with at most two decimals
     */
    private fun floatForm(d: Double): String {
        // Trailing zeros are dropped, so 2048 bytes shows "2 kb".
        return DecimalFormat("#.##").format(d)
    }
}
