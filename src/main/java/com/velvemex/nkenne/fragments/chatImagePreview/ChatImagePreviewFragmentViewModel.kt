/*
 * Loads the chat image at imageUrl through Picasso, scales it to the screen width and publishes it
 * through the bitmap flow. saveBitmapToGallery later reads that flow's current value to write a
 * JPEG into the gallery, so downloadBitmap has to succeed before a save can do anything but report
 * an error. Failures and a finished save are sent as one-shot events: a value is emitted, then
 * reset to null after a short delay. Progress bar and dialog visibility go through flows inherited
 * from the base view model.
 */
package com.velvemex.nkenne.fragments.chatImagePreview

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.disposableBitmap
import com.velvemex.nkenne.extension.saveImageIntoGallery
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ChatImagePreviewFragmentViewModel(
    private val imageUrl: String,
    private val application: Application,
    private val picasso: Picasso
) : BaseApplicationViewModel(application) {

    companion object {
        /** The tag passed to the picasso request */
        private const val IMAGE_REQUEST_TAG = "picasso_image_request_tag"
    }

    private val _bitmap = MutableStateFlow<Bitmap?>(null)
    /**
     * Exposed as a read-only Flow so only this view model can emit, and it stays null until a
     * download succeeds.
     */
    val bitmap get() = _bitmap as Flow<Bitmap?>

    private val _imageDownloadError = MutableStateFlow<String?>(null)
    val imageDownloadError get() = _imageDownloadError as Flow<String?>

    private val _imageSaved = MutableStateFlow<Unit?>(null)
    val imageSaved get() = _imageSaved as Flow<Unit?>

    private val _exportImageUri = MutableStateFlow<Uri?>(null)
    val exportImageUri get() = _exportImageUri as Flow<Uri?>

    fun downloadBitmap(screenWidth: Int) {
        // Scales the image to the screen width, keeping its aspect ratio
        val transformation = object : Transformation {
            // Height follows the source's aspect ratio: a 1000x500 source with screenWidth 1080
            // gives a ratio of 0.5 and a 1080x540 result.
            override fun transform(source: Bitmap): Bitmap {
                val ratio: Double = (source.height.toDouble() / source.width.toDouble())
                val result = Bitmap.createScaledBitmap(
                    source,
                    screenWidth,
                    (screenWidth * ratio).toInt(),
                    true
                )
                // Picasso expects the input to be recycled when a different bitmap is returned.
                // When createScaledBitmap hands back the same object, it must stay alive.
                if (result != source) source.recycle()
                return result
            }

            override fun key(): String = "transformation desiredWidth"
        }
        viewModelScope.launch {
            _showHideProgressBar.emit(true)
            // The Picasso request runs on the IO dispatcher, and a null result is treated as a
            // failed load.
            val result = withContext(Dispatchers.IO) {
                val creator = picasso
                    .load(imageUrl)
                    .transform(transformation)
                creator.disposableBitmap(IMAGE_REQUEST_TAG)
            }
            if (result != null) {
                _showHideProgressBar.emit(false)
                _bitmap.emit(result)
            } else {
                _showHideProgressBar.emit(false)
                _imageDownloadError.emit(application.getString(R.string.unable_to_preview_image))
                // Resetting to null lets the same message be emitted again later, since a
                // StateFlow ignores a value equal to its current one.
                customDelay(100L)
                _imageDownloadError.emit(null)
            }
        }
    }

    fun saveBitmapToGallery(imageName: String) = viewModelScope.launch {
        // Holds the last downloaded bitmap, which is null if downloadBitmap has not completed or
        // has failed.
        val bitmap = _bitmap.value
        if (bitmap == null) {
            _imageDownloadError.emit(application.getString(R.string.unable_to_export_image))
            customDelay(100L)
            _imageDownloadError.emit(null)
        } else {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.saving_image))
            try {
                withContext(Dispatchers.Default) {
                    bitmap.saveImageIntoGallery(
                        application, "$imageName.jpg",
                        ".jpg"
                    )
                }
                _imageSaved.emit(Unit)
                customDelay(100L)
                _imageSaved.emit(null)
            } catch (e: Exception) {
                _imageDownloadError.emit(application.getString(R.string.unable_to_export_image))
                customDelay(100L)
                _imageDownloadError.emit(null)
            } finally {
                // Runs after both success and failure, so the saving dialog is dismissed either
                // way.
                _showHideProgressDialog.emit(null)
            }
        }
    }

}
