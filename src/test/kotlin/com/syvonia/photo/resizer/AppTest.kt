package com.syvonia.photo.resizer

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.ImageColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import com.syvonia.photo.resizer.managers.AdsManager
import com.syvonia.photo.resizer.managers.InAppBillingManager
import com.syvonia.photo.resizer.managers.OpenAdManager
import com.syvonia.photo.resizer.utils.IntentHelper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

/**
 * Base of the tests: Robolectric creates the Application of the manifest for each test; this does
 * the host's part around it, as a phone would: the library-initialising providers, WorkManager
 * (its worker executor queued, so a test runs the work when it chooses), the architecture
 * components' executors, and the device's media
 * store, answered by [MediaStoreProvider].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: AppCompressionAlgo get() = ApplicationProvider.getApplicationContext()
    val work = QueuedExecutor()

    /** App singletons outlive the Application of the previous test: each starts anew. */
    fun resetManagers() {
        for (type in listOf(AdsManager::class.java, OpenAdManager::class.java, InAppBillingManager::class.java)) {
            type.getDeclaredField("manager").apply { isAccessible = true }.set(null, null)
        }
        // FileProvider keeps each authority's folders, and each test has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Before
    fun startHost() {
        resetManagers()
        // Room's LiveData refreshes on the architecture components' IO threads: run them in turn.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        IntentHelper.cameraImagesDetail.clear()
        MediaStoreProvider.images.clear()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(work).build(),
            WorkManagerTaskExecutor { it.run() }, true))
        idle()
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A real JPEG of one colour, listed in the media store. */
    fun photo(name: String, width: Int = 400, height: Int = 300, color: Int = Color.RED): File {
        val file = File(app.getExternalFilesDir(null), name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        MediaStoreProvider.images.add(file)
        return file
    }

    /** The texts of the TextViews in a view tree, in layout order. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun Toolbar.pressNavigation() = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }.performClick()

    fun decode(path: String): Bitmap = BitmapFactory.decodeFile(path) ?: throw AssertionError("not an image: $path")

    class QueuedExecutor : Executor {
        private val queue = ArrayDeque<Runnable>()
        override fun execute(command: Runnable) {
            queue.add(command)
        }

        /** Runs the queued work; WorkManager starts a worker from the main thread first. */
        fun runAll() {
            shadowOf(Looper.getMainLooper()).idle()
            while (queue.isNotEmpty()) queue.removeFirst().run()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

/** The phone's media store: its images are the files the test wrote. */
class MediaStoreProvider : ContentProvider() {
    companion object {
        val images = mutableListOf<File>()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = arrayOf(ImageColumns._ID, ImageColumns.DATA, ImageColumns.DISPLAY_NAME, ImageColumns.BUCKET_DISPLAY_NAME,
            ImageColumns.SIZE, ImageColumns.WIDTH, ImageColumns.HEIGHT, ImageColumns.DATE_ADDED)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toLongOrNull()
        images.forEachIndexed { index, file ->
            if (id == null || id == index.toLong()) {
                cursor.addRow(arrayOf<Any>(index, file.path, file.name, "Camera", file.length(), 0, 0, file.lastModified() / 1000))
            }
        }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
