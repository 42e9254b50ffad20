/*
 * Context helpers for typed system-service getters, screen metrics, permission checks, app-private
 * file storage, WorkManager enqueueing, drawable-to-bitmap conversion, share and browser intents,
 * and click feedback. Most storage helpers build on the private parentDirectory getter, which
 * creates an nkenne_local folder under filesDir on access. deleteOfflineMedia and the
 * download-lesson branch of createTempFile sit directly under filesDir instead. The feedback
 * function keeps one file-level MediaPlayer, which each audio call replaces.
 */
package com.velvemex.nkenne.extension

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.velvemex.nkenne.R

import java.io.File
import java.util.UUID

fun Context.launch(intent: Intent) {
    startActivity(intent)
}

val Context.inputManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

private val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * The whole screen in dp, from the origin: width() and height() give its size.
 */
val Context.physicalScreenRectDp: Rect
    get() = resources.displayMetrics.let {
        // Pixels are divided by density and truncated, so a 1080 px wide screen at density 2.75
        // reports 392 dp, not 392.7.
        Rect(0, 0, (it.widthPixels / it.density).toInt(), (it.heightPixels / it.density).toInt())
    }

/**
 * Screen width and height in pixels.
 */
fun Context.getScreenWidthAndHeight(): Pair<Int, Int> =
    resources.displayMetrics.let { Pair(it.widthPixels, it.heightPixels) }

fun Context.getDrawableCompat(res: Int) = ContextCompat.getDrawable(this, res)

fun Context.getColorCompat(res: Int) = ContextCompat.getColor(this, res)

fun Context.backgroundTint(tint: Int) = ContextCompat.getColorStateList(this, tint)

fun Context.toast(text: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, length).show()
}

 /**
  * True only when every listed permission is granted; with no arguments, all() on an empty list
  * gives true.
  */
 fun Context.isHasPermission(vararg permissions: String) : Boolean {
    val permissionsListGranted = permissions.map {
        (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED)
    }
    return permissionsListGranted.all { it }
}

 /**
  * find returns the first true entry, so one granted permission is enough; no arguments, or none
  * granted, falls to false through the elvis.
  */
 fun Context.hasAnyPermission(vararg permissions: String) : Boolean {
    val permissionsListGranted = permissions.map {
        (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED)
    }
    return permissionsListGranted.find { it } ?: false
}

/**
 * Same rule as isHasPermission but takes an array; an empty array gives true.
 */
fun Context.isHasPermissionMultiple(permissionsList:Array<String>) : Boolean {
    val permissionsListGranted = permissionsList.map {
        (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED)
    }
    return permissionsListGranted.all { it }
}

/**
 * True only when both the GPS and the network providers are off.
 */
fun Context.isLocationProviderNotEnabled() : Boolean {
    return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Recomputed on every access: the folder is made only one level under filesDir, and a failed mkdir
 * goes unreported.
 */
private val Context.parentDirectory: File
    get() {
        val file = File(filesDir, "nkenne_local")
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

/**
 * Reading parentDirectory creates nkenne_local as a side effect; a missing subfolder, a null
 * listFiles result or any exception all give an empty list.
 */
fun Context.getDirectoryFiles(directoryName: String): List<File> {
    return try {
        val file = File(parentDirectory, directoryName)
        if (file.exists()) file.listFiles()?.filterNotNull() ?: emptyList() else emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Removes the whole nkenne_local tree; failures are swallowed, and the next parentDirectory access
 * recreates the empty root.
 */
fun Context.deleteCache() {
    runCatching {
        parentDirectory.deleteRecursively()
    }
}

/**
 * Resolves the name directly under filesDir, not under nkenne_local, matching the download-lesson
 * branch of createTempFile.
 */
fun Context.deleteOfflineMedia(directoryName: String) {
    runCatching {
        val sampleDir = File(filesDir, directoryName)
        if (sampleDir.exists()) {
            sampleDir.deleteRecursively()
        }
    }
}

/**
 * An existing folder is reused; mkdir makes only the last level, and its result is ignored.
 */
fun Context.createDirectory(directoryName: String) : File {
    val file = File(parentDirectory, directoryName)
    if (!file.exists()) {
        file.mkdir()
    }
    return file
}

/**
 * Only builds the path; the file itself is not created. With isForDownloadLesson the folder is
 * under filesDir, so deleteOfflineMedia clears it; otherwise it is under nkenne_local and
 * deleteCache clears it.
 */
fun Context.createTempFile(fileName: String, directoryName: String, isForDownloadLesson: Boolean = false): File {
    return if (isForDownloadLesson) {
        val file = File(filesDir, directoryName)
        if (!file.exists()) {
            file.mkdir()
        }
        File(file, fileName)
    } else {
        val file = createDirectory(directoryName)
        File(file, fileName)
    }
}

inline val Context.workManager: WorkManager
    get() = WorkManager.getInstance(applicationContext)

inline val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * The block configures the builder before build(); the returned id lets callers look the work up
 * in WorkManager.
 */
inline fun <reified W : ListenableWorker> Context.enqueueWorker(block: OneTimeWorkRequest.Builder.() -> Unit): UUID {
    val request = OneTimeWorkRequestBuilder<W>()
        .apply(block)
        .build()
    workManager.enqueue(request)
    return request.id
}

/**
 * BitmapDrawables return their own bitmap; others are copied through constantState, mutated so
 * shared state stays untouched, and drawn onto a new ARGB_8888 bitmap at intrinsic size. A missing
 * resource or no constant state gives null.
 */
fun Context.bitmapDrawable(resource: Int): Bitmap? {
    val bitmapResult = getDrawableCompat(resource) ?: return null
    return if (bitmapResult is BitmapDrawable) {
        bitmapResult.bitmap
    } else {
        val drawable = bitmapResult.constantState?.newDrawable()?.mutate()
        drawable?.let {
            Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        }
    }
}

/**
 * The path is only embedded in the shared text, not attached as a stream.
 */
fun Context.shareTextIntent(imagePath: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT, "Check out this media available on Nkenne: $imagePath"
        )
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = "text/plain"
    }
    ContextCompat.startActivity(this, sendIntent, null)
}

/**
 * Passing title replaces the whole message, so the link appears only if the caller includes it.
 */
fun Context.shareApp(
    shortLink: String,
    title: String = "Check out this Nkenne App: $shortLink",
) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, title)
        type = "text/plain"
    }

    ContextCompat.startActivity(this, sendIntent, null)
}

fun Context.mimeType(uri: Uri): String? {
    return when {
        ContentResolver.SCHEME_CONTENT == uri.scheme -> {
            applicationContext.contentResolver.getType(uri)
        }
        else -> {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
                )
        }
    }
}

/**
 * Any exception is shown as a toast with its message, or as an empty toast when the message is
 * null.
 */
fun Context.openInBrowser(url: String) {
    try {
        val uri = Uri.parse(url)

        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(resources.getColor(R.color.color_primary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, uri)
    } catch (e: Exception) {
        toast(e.message ?: "")
    }
}

/**
 * Shared by every call in the process; it holds the last player created for a feedback sound.
 */
private var mediaPlayer: MediaPlayer? = null

/**
 * Vibration and audio are independent; vibration lasts 40 ms, using a one-shot effect from API 26
 * and the older millisecond call below it.
 */
fun Context.triggerCustomHapticFeedback(
    isAudio: Boolean = false,
    isVibrate: Boolean = true,
    audioFileId: Int = R.raw.feedback_click,
) {
    if (isVibrate) {
        // Vibrate the system
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(40)
        }
    }

    if (isAudio) {

        // The previous player is released first, so rapid taps cut off the earlier sound instead
        // of stacking players.
        if (mediaPlayer != null) {
            mediaPlayer?.pause()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer()
        val afd = resources.openRawResourceFd(audioFileId)
        mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        // Playback starts from the prepared listener, so this call returns before the sound is
        // ready.
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener { player -> player.start() }
    }
}
