/*
 * Drives compression end to end on the host that AppTest sets up. Screens are built with
 * Robolectric, and the WorkManager work they enqueue waits in the queued executor until a test
 * calls work.runAll. Results are read back from the compression task table, the output folder, the
 * notification manager and the next started screen. Most tests follow one order: write photos into
 * the fake media store, press through the screens, run the queued work, then press Done on the
 * progress dialog. The detail helper builds a selection entry directly from a written file, for
 * the tests that skip the picker.
 */
package com.syvonia.photo.resizer

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.syvonia.photo.resizer.db.CompressionTask
import com.syvonia.photo.resizer.repositories.AppRepository
import com.syvonia.photo.resizer.ui.activities.CompressPhotoActivity
import com.syvonia.photo.resizer.ui.activities.CompressPhotoDetailActivity
import com.syvonia.photo.resizer.ui.activities.CompressPhotoSelectionActivity
import com.syvonia.photo.resizer.ui.activities.FolderActivity
import com.syvonia.photo.resizer.ui.activities.MainActivity
import com.syvonia.photo.resizer.ui.activities.SelectPictureActivity
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.utils.IntentHelper
import com.syvonia.photo.resizer.utils.folder
import com.syvonia.photo.resizer.workmanager.compressionReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class CompressionTest : AppTest() {

    /**
     * The dialog must already be added under this tag. A missing fragment makes the cast throw,
     * and requireView throws if the dialog's view is not created yet, so callers idle the looper
     * first.
     */
    private fun FragmentActivity.dialogView(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /**
     * Fills the entry as the fake media store's row for the file would: path, name, the Camera
     * bucket and byte length, with the remaining three values zero.
     */
    private fun detail(file: File) = CameraImagesDetail(file.path, file.name, "Camera", file.length(), 0, 0, 0)

    /** Runs the queued work, then shows the progress dialog's Done and presses it. */
    private fun finishAndPressDone(activity: FragmentActivity): Intent {
        // The worker runs first, and then idling delivers its row updates to the dialog; only then
        // is Done expected to be visible.
        work.runAll()
        idle()
        val done = activity.dialogView("CompressionProgressDialog").findViewById<View>(R.id.btn_done_compression_progress_dialog)
        assertEquals(View.VISIBLE, done.visibility)
        done.performClick()
        // nextStartedActivity hands back the most recent start, and the caller checks which screen
        // it is.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun freeUpSpaceCompressesTheTickedPicturesAtTheChosenLevel() {
        photo("a.jpg")
        photo("b.jpg", color = Color.BLUE)
        val activity = Robolectric.buildActivity(SelectPictureActivity::class.java).setup().get()
        // Both written photos are listed, because the fake media store answers with every file
        // that photo() added.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_select_picture).adapter!!.itemCount)
        val done = activity.findViewById<View>(R.id.tv_done_select_picture)
        done.performClick()
        // With nothing ticked, Done gives only this toast and no quality dialog.
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast())

        activity.findViewById<CheckBox>(R.id.cb_select_all_select_picture_activity).isChecked = true
        done.performClick()
        idle()
        val quality = activity.dialogView("compressionQualityDialog")
        // Setting the bar to 60 both updates the level label and becomes the quality stored on
        // each task row.
        quality.findViewById<SeekBar>(R.id.seek_bar_compression_rate_dialog_compression_quality).progress = 60
        assertEquals("Medium", quality.findViewById<TextView>(R.id.tv_quality_level_dialog_compress_complete).text)
        quality.findViewById<View>(R.id.btn_start_compression_dialog_image_quality).performClick()
        idle()

        // The worker id groups this run's rows: one row per ticked photo, each with quality 60.
        val workerId = activity.viewModel.workerId
        assertEquals(listOf(60, 60), app.compressionTaskDao.getAllTask(workerId).map { it.imageQuality })
        val result = finishAndPressDone(activity)
        assertEquals(CompressPhotoDetailActivity::class.java.name, result.component!!.className)
        // The detail screen receives the same worker id under keyWorkerId, so it can load this
        // run's rows.
        assertEquals(workerId, result.getLongExtra("keyWorkerId", -1))
        // The quality dialog's box is ticked: each photo is replaced by its compressed form.
        val tasks = app.compressionTaskDao.getAllTask(workerId)
        // The compressed path equals the original path, so the sizes are compared against the
        // originals' files as they are after the run.
        assertTrue(tasks.all { it.isCompleted && it.compressedPath == it.imagePath })
        assertEquals(tasks.map { it.compressImageSize }, tasks.map { File(it.imagePath!!).length() })
    }

    @Test
    fun compressPhotoTakesPhotosFromTheSelectionScreenAndTheRateFromTheSeekBar() {
        photo("a.jpg")
        photo("b.jpg")
        val activity = Robolectric.buildActivity(CompressPhotoActivity::class.java).setup().get()
        // Adding photos starts the selection screen for a result. That screen is then built from
        // the same intent, so it sees whatever the request put in it.
        activity.findViewById<View>(R.id.iv_add_photo_compress_photo_activity).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val selection = Robolectric.buildActivity(CompressPhotoSelectionActivity::class.java, request.intent).setup().get()
        val done = selection.findViewById<View>(R.id.tv_done_compress_photo_selection)
        done.performClick()
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast())
        selection.findViewById<CheckBox>(R.id.cb_select_all_compress_photo_selection_activity).isChecked = true
        done.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)

        // The result carries no data, yet the screen then lists both picked photos.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_compress_photo_activity)
        assertEquals(2, list.adapter!!.itemCount)
        // Removing the first row leaves one photo. The later check of a single task row shows that
        // removed photos are not compressed.
        list.getChildAt(0).findViewById<View>(R.id.iv_remove_image_item_compress_photo_activity).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // The rate label follows the bar, and that same 40 is stored as the remaining photo's
        // quality.
        activity.findViewById<SeekBar>(R.id.seek_bar_compression_rate_compression_photo_activity).progress = 40
        assertEquals("Compression rate: 40%", activity.findViewById<TextView>(R.id.tv_compression_rate).text)

        activity.findViewById<View>(R.id.tv_start_compression_photo_activity).performClick()
        idle()
        val tasks = app.compressionTaskDao.getAllTask(activity.viewModel.workerId)
        assertEquals(listOf(40), tasks.map { it.imageQuality })
        assertEquals(CompressPhotoDetailActivity::class.java.name, finishAndPressDone(activity).component!!.className)
    }

    @Test
    fun workerWritesEachImageAsADecodableJpegInTheFolderAndNotifies() {
        val viewModel = BaseViewModel(AppRepository())
        // The view model is used directly, without a screen, at quality 50. With the second
        // argument false, the outputs land in the folder rather than over the originals, as the
        // checks below show.
        viewModel.insertListForCompression(listOf(detail(photo("a.jpg", 2000, 1500)), detail(photo("b.jpg", 300, 400))), false, 50)
        WorkManager.getInstance(app).enqueue(compressionReq(viewModel.workerId))
        // Enqueuing only queues the worker on the test executor; nothing runs until runAll.
        work.runAll()

        val tasks = app.compressionTaskDao.getAllTask(viewModel.workerId)
        assertEquals(listOf(true, true), tasks.map { it.isCompleted })
        // The 2000 by 1500 photo comes out at 1280 by 960, keeping its 4:3 shape at a factor of
        // 0.64, while the 300 by 400 photo keeps its size.
        assertEquals(listOf(1280 to 960, 300 to 400), tasks.map { decode(it.compressedPath!!).let { b -> b.width to b.height } })
        for (task in tasks) {
            assertEquals(folder, File(task.compressedPath!!).parentFile)
            assertEquals(File(task.compressedPath!!).length(), task.compressImageSize)
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Only the completion notification is left, so any progress notification the worker posted
        // is gone by the end.
        assertEquals(listOf("Compression complete"), notifications.map { it.extras.getString("android.title") })
    }

    @Test
    fun cancelMarksTheRowsAndTheWorkerStopsBeforeTheNextImage() {
        // The screen takes its photos from this shared list, which the base setup clears before
        // each test.
        IntentHelper.cameraImagesDetail.addAll(listOf(detail(photo("a.jpg")), detail(photo("b.jpg"))))
        val activity = Robolectric.buildActivity(CompressPhotoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_start_compression_photo_activity).performClick()
        idle()
        // Cancel is pressed before runAll, so the worker starts only after both rows are marked
        // canceled. It then compresses nothing and writes no file.
        activity.dialogView("CompressionProgressDialog").findViewById<View>(R.id.btn_cancel_compression_progress_dialog).performClick()
        work.runAll()

        val tasks = app.compressionTaskDao.getAllTask(activity.viewModel.workerId)
        assertEquals(listOf(true, true), tasks.map { it.isCanceled })
        assertFalse(tasks.any { it.isCompleted })
        assertFalse(folder.exists() && folder.list()!!.isNotEmpty())
    }

    @Test
    fun resultShowsTheRunAndItsSavedSizeAndLeavesForHome() {
        // Two rows under worker id 7, each with 5000 and 3000 as its two sizes. That saves 2 ×
        // 2000 = 4000 bytes, and 4000 / 1024 ≈ 3.906, shown as 3.91 kb.
        app.compressionTaskDao.insert((1..2).map {
            CompressionTask(0, 7, "/p$it.jpg", 5000, 3000, "/c$it.jpg", "p$it.jpg", 50, false, false, true)
        })
        val activity = Robolectric.buildActivity(CompressPhotoDetailActivity::class.java,
            Intent(app, CompressPhotoDetailActivity::class.java).putExtra("keyWorkerId", 7L)).setup().get()
        assertEquals("You saved 3.91 kb of space", activity.findViewById<TextView>(R.id.tv_result).text)
        assertEquals(listOf("p1.jpg", "p2.jpg"), activity.findViewById<RecyclerView>(R.id.rv_compress_photo_detail).texts())
        activity.findViewById<View>(R.id.tv_done_compress_photo_detail_activity).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The flags are compared exactly, so adding any other flag to the home intent breaks this.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)

        val withoutId = Robolectric.buildActivity(CompressPhotoDetailActivity::class.java).setup().get()
        // Without a worker id, the screen goes straight back to home.
        assertEquals(MainActivity::class.java.name, shadowOf(withoutId).nextStartedActivity.component!!.className)
    }

    @Test
    fun folderListsTheCompressedImagesOrItsEmptyState() {
        // Idling after setup lets the folder listing load before the views are checked.
        fun open() = Robolectric.buildActivity(FolderActivity::class.java).setup().get().also { idle() }
        // Views that are not visible are not searched.
        fun emptyStateShown(activity: Activity) = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, "No compressed photos yet", View.FIND_VIEWS_WITH_TEXT)
        }.isNotEmpty()
        val empty = open()
        assertTrue(emptyStateShown(empty))
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rv_folder_activity).visibility)

        // The folder may not exist yet. photo() writes into the external files directory, so only
        // these copies count as compressed images.
        folder.mkdirs()
        photo("a.jpg").copyTo(File(folder, "a.jpg"))
        photo("b.jpg").copyTo(File(folder, "b.jpg"))
        val listing = open()
        assertFalse(emptyStateShown(listing))
        val rows = listing.findViewById<RecyclerView>(R.id.rv_folder_activity)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(0).performClick()
        // A row press starts a chooser; the view intent sits inside it under EXTRA_INTENT.
        val view = shadowOf(listing).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Which file is listed first is not fixed, so either name is accepted.
        assertTrue(view.data!!.lastPathSegment in listOf("a.jpg", "b.jpg"))
    }
}
