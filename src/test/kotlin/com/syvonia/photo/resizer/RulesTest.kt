/*
 * Tests the rules beneath the screens, mostly without UI. It covers how byte counts become size
 * labels, how a network's presets become title and image rows, and how compression task rows are
 * counted, cancelled and purged per worker id. It also covers how the decode sample size and the
 * 1280 long-side fit are chosen, how the quality dialog bands its seek bar, and how the
 * compression level and a missing source affect the output and the worker. Database checks go
 * through the application's compressionTaskDao, so rows inserted in one step are seen by the
 * repository and view model used in the next.
 */
package com.syvonia.photo.resizer

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.syvonia.photo.resizer.db.CompressionTask
import com.syvonia.photo.resizer.repositories.AppRepository
import com.syvonia.photo.resizer.ui.datamodels.CameraImagesDetail
import com.syvonia.photo.resizer.ui.datamodels.SelectImageType
import com.syvonia.photo.resizer.ui.dialogs.CompressionQualityDialog
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.utils.FileUtils
import com.syvonia.photo.resizer.utils.ImageCompression
import com.syvonia.photo.resizer.utils.getListOfImageInfo
import com.syvonia.photo.resizer.utils.toBitmap
import com.syvonia.photo.resizer.workmanager.compressionReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/** The rules under the screens: size labels, presets, task rows, image decoding and compression. */
class RulesTest : AppTest() {

    @Test
    fun sizesAreLabelledByTheirPowerOf1024() {
        // Each label uses the largest power of 1024 not above the value. So 1536 is 1.5 kb,
        // 1048576 is exactly 1 mb, 3 × 1073741824 is 3 gb, and 1023 stays in bytes.
        val sizes = listOf(1023.0, 1024.0, 1536.0, 1048576.0, 1073741824.0 * 3)
        assertEquals(listOf("1023 byte", "1 kb", "1.5 kb", "1 mb", "3 gb"), sizes.map { FileUtils.sizeOfFile(it) })
        assertEquals("???", FileUtils.sizeOfFile(null))
        // CameraImagesDetail.getSize must agree with FileUtils.sizeOfFile for the same byte
        // counts, and a null size gives the same "???" label.
        assertEquals(listOf("1023 byte", "1 kb", "1.5 kb", "1 mb", "3 gb"),
            sizes.map { CameraImagesDetail(null, null, null, it.toLong(), null, null, null).getSize() })
        assertEquals("???", CameraImagesDetail(null, null, null, null, null, null, null).getSize())
        // Output larger than the input saves nothing.
        assertEquals("0 byte", AppRepository().let {
            // The argument order matches the helper in the next test: the second argument is the
            // worker id, the fourth and fifth are the original and compressed sizes, and the last
            // is the completed flag. So here 1024 − 3072 would be −2048.
            app.compressionTaskDao.insert(CompressionTask(0, 3, "/a.jpg", 1024, 3072, "/b.jpg", "a.jpg", 0, false, false, true))
            it.getSavedSize(3)
        })
    }

    @Test
    fun eachCategoryOfANetworkStartsWithATitleRowCarryingItsFirstSize() {
        // Each category yields a title row, whose typeOfImage is that of the category's first
        // size, followed by one image row per size.
        val rows = BaseViewModel(AppRepository()).getSocialMediaSelectImageTypeModelList("Linkedin")
        assertEquals(listOf("T Linkedin Profile Image", "I Linkedin Profile Image", "I Linkedin Cover Image",
            "T Company Profile Image", "I Company Profile Image", "I Company Cover Image",
            "T Standard Linkedin Ad", "I Standard Linkedin Ad", "I Standard Linkedin Ad"),
            rows.map { "${if (it.imageType == SelectImageType.TITLE) "T" else "I"} ${it.imageInfo.typeOfImage}" })
        // An unknown network name yields no rows at all, not even a title.
        assertEquals(emptyList<Any>(), BaseViewModel(AppRepository()).getSocialMediaSelectImageTypeModelList("Unknown"))
        // Each size's crop ratio is its own width to height.
        assertEquals(emptyList<String>(), getListOfImageInfo()
            .filter { it.width * it.aspectRatioY != it.height * it.aspectRatioX }.map { it.typeOfImage })
    }

    @Test
    fun taskRowsAreCountedSummedCancelledAndPurgedPerWorker() {
        val dao = app.compressionTaskDao
        // Only the worker id, original size, compressed size and completed flag vary between rows;
        // every other column is fixed.
        fun task(worker: Long, size: Long?, compressed: Long, completed: Boolean) =
            CompressionTask(0, worker, "/a.jpg", size, compressed, "", "a.jpg", 50, false, false, completed)
        // Worker 1 gets a finished row and an unfinished row with no original size, and worker 2
        // gets one finished row that must stay out of worker 1's totals.
        dao.insert(listOf(task(1, 5000, 3000, true), task(1, null, 0, false), task(2, 700, 600, true)))
        var completed = -1
        // The completed count arrives through an observer, so it is captured with observeForever;
        // the starting value of −1 would show that no value came.
        dao.getCompletedTaskCount(1).observeForever { completed = it }
        assertEquals(listOf(2, 1), listOf(dao.getAllTaskCount(1), completed))
        // The original sum is 5000 because the null size adds nothing, and worker 9, which has no
        // rows, sums to 0 rather than null.
        assertEquals(listOf(5000L, 3000L, 0L), listOf(dao.getOriginalImagesSize(1), dao.getCompressedImagesSize(1), dao.getOriginalImagesSize(9)))

        dao.cancelCompressionTask(1)
        // Cancelling is per worker: both of worker 1's rows become cancelled, while worker 2's row
        // does not.
        assertEquals(listOf(true, true, false), (dao.getAllTask(1) + dao.getAllTask(2)).map { dao.isCanceled(it.id) })
        dao.insert(task(3, 1, 1, false))
        // The purge removes worker 1's rows because they are cancelled and worker 2's row because
        // it is completed. Worker 3's row is neither, so it stays.
        dao.deleteCancelledOrCompletedRecords()
        assertEquals(listOf(0, 0, 1), listOf(dao.getAllTaskCount(1), dao.getAllTaskCount(2), dao.getAllTaskCount(3)))
    }

    @Test
    fun sampleSizeIsThePowerOfTwoThatKeepsTheDecodeAtLeastTheRequestedSize() {
        // The sample size is the largest power of two that keeps both decoded sides at or above
        // the requested ones.
        fun sample(width: Int, height: Int, reqWidth: Int, reqHeight: Int) = ImageCompression.calculateInSampleSize(
            BitmapFactory.Options().apply { outWidth = width; outHeight = height }, reqWidth, reqHeight)
        // 1000/2 = 500 is under 600, so the result is 1. 4000/2 = 2000 and 3000/2 = 1500 still
        // cover 1280 by 960, but 4000/4 = 1000 does not, so the result is 2. 8000/8 = 1000 and
        // 6000/8 = 750 meet 1000 by 750 exactly, so the result is 8.
        assertEquals(listOf(1, 1, 2, 8), listOf(sample(1280, 960, 1280, 960), sample(1000, 1000, 600, 600),
            sample(4000, 3000, 1280, 960), sample(8000, 6000, 1000, 750)))
    }

    @Test
    fun theQualityDialogBandsItsLevelIntoLowMediumAndHigh() {
        var chosen = -1
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CompressionQualityDialog()
        // The listener keeps the quality passed on start, so the value can be checked after the
        // button press.
        dialog.setListener(object : CompressionQualityDialog.CompressionQualityDialogListener {
            override fun onStartCompressionClicked(replaceOldOnes: Boolean, compressionQuality: Int) {
                chosen = compressionQuality
            }
        })
        dialog.show(activity.supportFragmentManager, "quality")
        idle()
        val view = dialog.requireView()
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar_compression_rate_dialog_compression_quality)
        // The label follows the progress alone: 0 to 50 is Low, 51 to 75 is Medium and 76 to 100
        // is High. Each band edge is tested on both sides.
        val labels = listOf(0, 50, 51, 75, 76, 100).map {
            seekBar.progress = it
            view.findViewById<TextView>(R.id.tv_quality_level_dialog_compress_complete).text.toString()
        }
        assertEquals(listOf("Low", "Low", "Medium", "Medium", "High", "High"), labels)
        // The seek bar was left at 100 by the last step above, so the start button must pass 100
        // on.
        view.findViewById<View>(R.id.btn_start_compression_dialog_image_quality).performClick()
        assertEquals(100, chosen)
    }

    @Test
    fun toBitmapFitsTheLongSideInto1280AndTurnsByTheExifOrientation() {
        fun size(file: File) = file.path.toBitmap(app)!!.let { it.width to it.height }
        // The long side is scaled to 1280 and the short side in proportion. 2000 to 1280 is a
        // factor of 0.64, so 1500 becomes 960, and a square 1600 becomes 1280 on both sides.
        assertEquals(960 to 1280, size(photo("tall.jpg", 1500, 2000)))
        assertEquals(1280 to 960, size(photo("wide.jpg", 2000, 1500)))
        assertEquals(1280 to 1280, size(photo("square.jpg", 1600, 1600)))
        // A photo already within 1280 keeps its size and is not enlarged.
        assertEquals(640 to 480, size(photo("small.jpg", 640, 480)))
        val turned = photo("turned.jpg", 400, 300)
        ExifInterface(turned.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        assertEquals(300 to 400, "file://${turned.path}".toBitmap(app)!!.let { it.width to it.height })
        // A path to a file that does not exist gives null.
        assertNull(File(app.filesDir, "gone.jpg").path.toBitmap(app))
        // A WebP whose size is readable and whose image data is damaged.
        val webp = java.io.ByteArrayOutputStream().also { turned.path.toBitmap(app)!!.compress(android.graphics.Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it) }.toByteArray()
        // Bytes up to 13 past the VP8L tag are kept, and the rest are replaced by zeros at the
        // same total length; toBitmap must return null for the result.
        val data = String(webp, Charsets.ISO_8859_1).indexOf("VP8L") + 13
        val damaged = File(app.filesDir, "damaged.webp").apply { writeBytes(webp.copyOf(data) + ByteArray(webp.size - data)) }
        assertNull(damaged.path.toBitmap(app))
    }

    @Test
    fun aHigherCompressionLevelWritesASmallerJpegAndAMissingPhotoFailsTheWork() {
        val source = photo("noise.jpg", 300, 300)
        // Each pixel is derived from its index, and the or with -0x1000000 sets the alpha byte so
        // every pixel is opaque. The source is then saved at JPEG quality 100.
        val bitmap = android.graphics.Bitmap.createBitmap(IntArray(300 * 300) { (it * 2654435761L).toInt() or -0x1000000 }, 300, 300,
            android.graphics.Bitmap.Config.ARGB_8888)
        source.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, it) }
        val compression = ImageCompression(app)
        // The level is the task's eighth argument. compressAndSaveFolder returns the written path,
        // whose file length is compared, and level 90 must give fewer bytes than level 10.
        fun level(level: Int) = File(compression.compressAndSaveFolder(
            CompressionTask(0, 1, source.path, 0, 0, "", "noise.jpg", level, false, false, false))).length()
        assertTrue(level(90) < level(10))

        val viewModel = BaseViewModel(AppRepository())
        // Queues one row, under the view model's workerId, for a file that does not exist.
        viewModel.insertListForCompression(listOf(CameraImagesDetail(File(app.filesDir, "gone.jpg").path, "gone.jpg",
            null, 0, 0, 0, 0)), false, 50)
        // The request is built for that same workerId and run to the end. The work ends FAILED,
        // and the single row stays not completed.
        val request = compressionReq(viewModel.workerId)
        WorkManager.getInstance(app).enqueue(request)
        work.runAll()
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(request.id).get().state)
        assertFalse(app.compressionTaskDao.getAllTask(viewModel.workerId).single().isCompleted)
    }
}
