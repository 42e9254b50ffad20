/*
 * Loads the image file at imagePath through Picasso, scales it to a requested width and publishes
 * the bitmap as a flow for the preview screen. downloadBitmap launches in viewModelScope, raises
 * the progress flag, runs the load on dispatcher inside safeApiCall, then lowers the flag.
 * getSentBitmap reads the latest value directly and stays null until a load succeeds.
 */
package com.velvemex.nkenne.fragments.imagePreview

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.disposableBitmap
import com.velvemex.nkenne.util.BaseViewModel
import com.velvemex.nkenne.util.safeApiCall
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewFragmentViewModel(
    private val picasso: Picasso,
    private val imagePath: String
) : BaseViewModel() {

    private val _bitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val bitmap: Flow<Bitmap?> = _bitmap

    fun getSentBitmap(): Bitmap? = _bitmap.value

    private companion object{
        private const val IMAGE_REQUEST_TAG = "picasso_image_request_tag"
    }

    fun downloadBitmap(screenWidth: Int){

        val transform = object : Transformation {
            override fun transform(source: Bitmap?): Bitmap {
                // A null source yields a 1x1 placeholder, so the non-null return type still holds.
                if (source == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)

                val desiredWidth = screenWidth
                val aspectRatio: Double = source.height.toDouble() / source.width.toDouble()
                // Height keeps the source's aspect ratio: for a 2000x1000 source and screenWidth
                // 1080, the ratio is 0.5 and the target height is 540.
                val targetHeight = (desiredWidth * aspectRatio).toInt()
                val result = Bitmap.createScaledBitmap(source, desiredWidth, targetHeight, true)

                // Recycling frees the unscaled pixels, but must be skipped when the result is the
                // source itself.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle()
                }
                return result

            }
            override fun key(): String {
                return "transformation" + "desired_width"
            }
        }

        val imageFile = File(imagePath)

        viewModelScope.launch {
            _showHideProgressBar.emit(true)
            val task = withContext(dispatcher){
                safeApiCall {
                    val result = picasso.load(imageFile)
                        .transform(transform)
                        .disposableBitmap(IMAGE_REQUEST_TAG)
                    Result.Success(result!!)
                }
            }
            // The flag is lowered whether the load succeeded or not.
            _showHideProgressBar.emit(false)
            // Any non-success result leaves the previous bitmap in place.
            if(task is Result.Success){
                _bitmap.emit(task.data)
            }
        }
    }
}
