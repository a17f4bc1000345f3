/*
 * Room DAO for compression task rows. Apart from the queries keyed by row id and the startup
 * purge, every query filters by workerId, so one workerId groups a batch of images. Only the
 * completed count returns LiveData; every other method runs synchronously on the calling thread.
 */
package com.syvonia.photo.resizer.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CompressionTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: CompressionTask)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: List<CompressionTask>)

    @Delete
    fun delete(task: CompressionTask)

    @Query("DELETE FROM CompressionTask WHERE workerId =:workerId")
    fun deleteAll(workerId: Long)

    @Query("SELECT * FROM CompressionTask WHERE workerId =:workerId")
    fun getAllTask(workerId: Long): List<CompressionTask>

    @Query("SELECT isCanceled FROM CompressionTask WHERE id =:id")
    fun isCanceled(id: Int): Boolean

    /**
     * Room re-runs the query and emits a new count whenever the CompressionTask table changes, so
     * observers see progress as tasks are marked completed.
     */
    @Query("SELECT COUNT(*) FROM CompressionTask WHERE workerId =:workerId and isCompleted = 1")
    fun getCompletedTaskCount(workerId: Long): LiveData<Int>

    @Query("SELECT COUNT(*) FROM CompressionTask WHERE workerId =:workerId")
    fun getAllTaskCount(workerId: Long): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(task: CompressionTask)

    /**
     * Marks every row of the batch cancelled in one statement; a worker can then poll isCanceled
     * by row id.
     */
    @Query("UPDATE CompressionTask SET isCanceled = 1 WHERE workerId =:workerId")
    fun cancelCompressionTask(workerId: Long)

    @Query("DELETE FROM CompressionTask WHERE isCompleted = 1 OR isCanceled = 1")
    fun deleteCancelledOrCompletedRecords()

    @Query("SELECT compressedPath FROM CompressionTask WHERE workerId =:workerId")
    fun getCompressedPath(workerId: Long): List<String>

    /**
     * SQL SUM skips NULL values, so rows with no recorded size add nothing to the total.
     */
    @Query("SELECT SUM(compressImageSize) AS compressImageSize FROM CompressionTask WHERE workerId =:workerId")
    fun getCompressedImagesSize(workerId: Long): Long

    @Query("SELECT SUM(originalImageSize) AS originalImageSize FROM CompressionTask WHERE workerId =:workerId")
    fun getOriginalImagesSize(workerId: Long): Long
}
