/*
 * Posts the app's compression notifications, all through one channel created when the helper is
 * built. The same notification id is meant to be reused: progress updates replace one another, and
 * a final notification or a cancel can take the progress notification's place.
 */
package com.syvonia.photo.resizer.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.syvonia.photo.resizer.R

/**
 * Used both when the channel is created and by every builder, so the two must stay the same
 * string.
 */
private const val CHANNEL_ID = "compression"

/**
 * Posts the compression notifications on a channel of their own; a later notification under the
 * same id replaces the earlier one.
 */
class NotificationHelper(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    init {
        // Channels exist only from Android O; below that no channel is created and the builder's
        // channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Compression", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    private fun builder(title: String, content: String) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(content)

    fun createProgressNotification(
        contentTitle: String,
        contentText: String,
        notificationId: Int,
        maxProgress: Int,
        currentProgress: Int,
        isIndeterminate: Boolean
    ) {
        // Reusing notificationId updates the progress in place, setOnlyAlertOnce keeps each update
        // silent, and setOngoing keeps the user from swiping it away until it is replaced or
        // cancelled.
        manager.notify(
            notificationId, builder(contentTitle, contentText)
                .setProgress(maxProgress, currentProgress, isIndeterminate)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build()
        )
    }

    fun createNotification(title: String, content: String, id: Int) {
        // With auto-cancel, tapping the finished notification removes it.
        manager.notify(id, builder(title, content).setAutoCancel(true).build())
    }

    fun cancelNotification(id: Int) {
        manager.cancel(id)
    }
}
