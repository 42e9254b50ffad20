/*
 * Turns blocking or callback-based calls from XML parsing, OkHttp, Picasso, Glide, a video
 * compressor and Play Billing into suspend functions built on suspendCancellableCoroutine. Each
 * one resumes the caller once, with either the result or the caught exception. Two helpers write a
 * bitmap or a response body into the shared MediaStore gallery. On Android Q and later they use a
 * RELATIVE_PATH entry, and on older releases they register a file under external storage through
 * the DATA column. The resultOf and mapResult helpers turn thrown exceptions into Result values
 * while letting cancellation pass through, and tickerFlow is a cold flow that emits on a fixed
 * period.
 */
package com.velvemex.nkenne.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.RequestCreator
import java.io.File
import java.io.FileOutputStream
import java.io.StringReader
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.xml.parsers.DocumentBuilder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import org.w3c.dom.Document
import org.xml.sax.InputSource
import timber.log.Timber

/**
 * Wraps the in-memory string in an InputSource and parses it synchronously inside the suspend
 * block. The caller gets either the Document or the parser's exception, for example a SAXException
 * on malformed XML.
 */
suspend fun DocumentBuilder.parseRawString(rawString: String): Document =
    suspendCancellableCoroutine { continuation ->
        try {
            continuation.resume(parse(InputSource(StringReader(rawString))))
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

/**
 * OkHttp's string() reads the whole body and closes it, so a body can be read this way only once.
 * Any IO failure while reading is rethrown to the caller.
 */
suspend fun ResponseBody.rawString(): String = suspendCancellableCoroutine { continuation ->
    try {
        continuation.resume(string())
    } catch (e: Exception) {
        continuation.resumeWithException(e)
    }
}

/**
 * The first emission comes after initialDelay and then one follows every period. For example,
 * period 1s with the default delay emits at about 0s, 1s and 2s. The loop never ends by itself, so
 * collection stops only through cancellation or an operator such as take.
 */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> =
    flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

/**
 * Picasso's get() blocks the calling thread until the bitmap is decoded, and a load failure
 * reaches the caller as an exception.
 */
suspend fun RequestCreator.disposableBitmap(imageRequestTag: String): Bitmap =
    suspendCancellableCoroutine { continuation ->
        try {
            continuation.resume(get())
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
        this.tag(imageRequestTag)
    }

/**
 * Submits the Glide request with a listener attached and suspends until one of the listener's
 * callbacks fires.
 */
suspend fun RequestBuilder<Drawable>.disposableVideoDrawable(): Bitmap? =
    suspendCancellableCoroutine { continuation ->
        try {
            this.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load resumes with a new Exception carrying Glide's message, which
                    // is null if Glide gave no exception.
                    continuation.resumeWithException(Exception(e?.message))
                    // Returning false lets Glide go on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // The cast requires the decoded Drawable to be a BitmapDrawable; any other
                        // Drawable type throws ClassCastException here.
                        it as BitmapDrawable
                        Timber.e("Hell bitmap --> ${it}")
                        continuation.resume(it.bitmap)
                    } ?: continuation.resume(null)
                    // Returning true tells Glide the listener has handled the resource, so Glide
                    // does not deliver it to a target.
                    return true
                }
            }).submit()
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }


/**
 * Writes the bitmap as a JPEG at quality 100 into the shared pictures collection. A null imageName
 * becomes a random UUID followed by fileExtension, so ".jpg" gives a name like "<uuid>.jpg". A
 * non-null imageName is used exactly as given, with no extension appended.
 */
suspend fun Bitmap.saveImageIntoGallery(
    context: Context,
    imageName: String?,
    fileExtension: String
): Unit = suspendCancellableCoroutine { continuation ->
    val imageNameWithExtension = imageName ?: (UUID.randomUUID().toString() + fileExtension)
    try {
        // From Q on, the file is placed through MediaStore with a RELATIVE_PATH under Pictures,
        // and the provider chooses the real location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val image: Uri
            val projection = arrayOf(
                MediaStore.Images.ImageColumns.DISPLAY_NAME
            )
            val selection: String =
                MediaStore.Images.ImageColumns.DISPLAY_NAME + " = ? "
            val sortOrder: String =
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"

            val query =
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    arrayOf(imageNameWithExtension),
                    sortOrder
                )

            query?.let {
                it.close()
            }

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageNameWithExtension)
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/Nkenne/"
            )
            // insert returns null if the provider refuses the row. The !! then throws
            // NullPointerException, which the catch below passes to the caller.
            image = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
            // use closes the stream even if compress throws. If openOutputStream returns null, no
            // bytes are written and the call still resumes with Unit.
            context.contentResolver.openOutputStream(image)
                ?.use {
                    this.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
        } else {
            // Before Q, the JPEG is written straight into a folder at the root of external
            // storage, which is created on first use. The file is then registered with MediaStore
            // through its absolute path so the gallery can index it.
            val imagePath = File(Environment.getExternalStorageDirectory().toString() + "/Nkenne/")
            if (!imagePath.exists()) {
                imagePath.mkdirs()
            }
            val image = File(imagePath, imageNameWithExtension)
            val imageOutStream = FileOutputStream(image)
            this.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream)
            imageOutStream.close()

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageNameWithExtension)
            values.put(MediaStore.Images.ImageColumns.DATA, image.absolutePath)

            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        }
        continuation.resume(Unit)
    } catch (e: Exception) {
        continuation.resumeWithException(e)
    }
}

/**
 * Compresses this video into savedAtFile and suspends until the compressor's listener reports.
 * onSuccess resumes with a File for the reported path, while onFailure or a null path resumes with
 * an exception. The Configuration turns the library's minimum bitrate check off.
 */
suspend fun File.getCompressedFile(
    context: Context,
    savedAtFile: File
): File = suspendCancellableCoroutine {
    val uri = Uri.fromFile(this)
    VideoCompressor.start(
        context = context,
        uris = listOf<Uri>(uri),
        saveAt = savedAtFile.path,
        listener = object : CompressionListener {
            override fun onCancelled(index: Int) {

            }

            override fun onFailure(index: Int, failureMessage: String) {
                Timber.e("Failure Message --> $failureMessage")
                it.resumeWithException(Exception(failureMessage))
            }

            override fun onProgress(index: Int, percent: Float) {

            }

            override fun onStart(index: Int) {

            }

            override fun onSuccess(index: Int, size: Long, path: String?) {
                // A null path counts as a failure even though the compressor reported success.
                if (path == null) it.resumeWithException(Exception("Error occurred while video compression"))
                else it.resume(File(path))
            }

        },
        configureWith = Configuration(isMinBitrateCheckEnabled = false)
    )
}


/**
 * Copies the response body into a new MediaStore video row and completes only after every byte has
 * been written.
 */
suspend fun ResponseBody.insertVideoIntoGallery(
    context: Context,
    videoName: String?,
    mimeType: String?
): Unit = suspendCancellableCoroutine { continuation ->
    try {
        // A null videoName becomes a random UUID plus ".mp4"; a given name is used unchanged.
        val videoNameWithExtension = videoName ?: (UUID.randomUUID().toString() + ".mp4")
        val values = ContentValues()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // relative_path is only available from API 29 on
            values.put(
                MediaStore.Video.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_MOVIES}/Nkenne/"
            )
        } else {
            // Before Q, only the DATA column points at a path in the app folder, which is created
            // if absent. The bytes themselves still go through the provider's output stream opened
            // on the inserted row.
            val videoFile = File(
                Environment.getExternalStorageDirectory().toString() + "/Nkenne/"
            )
            if (!videoFile.exists()) {
                videoFile.mkdirs()
            }
            val videoCache = File(videoFile, videoNameWithExtension)

            values.put(
                MediaStore.Video.Media.DATA,
                videoCache.absolutePath
            )
        }
        values.put(MediaStore.Video.Media.TITLE, videoNameWithExtension)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoNameWithExtension)
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
        // DATE_ADDED is stored here in seconds, while DATE_TAKEN below is given in milliseconds.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        //only needed for android 10 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            // IS_PENDING set to 1 keeps the row hidden from other apps while its bytes are being
            // written; it is reset to 0 after the copy.
            values.put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.insert(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    values
                )
            } else {
                context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
        // A null uri means the provider created no row, and the caller then resumes with an
        // exception.
        uri?.let {
            val out = context.contentResolver.openOutputStream(it)
            // The buffer is 8 × 1024 × 1024 = 8,388,608 bytes per read.
            val buf = ByteArray(8 * 1024 * 1024)
            var len: Int

            this.byteStream().use { input ->
                out?.use { output ->
                    while ((input.read(buf).also { len = it }) != -1) {
                        output.write(buf, 0, len)
                    }
                }
            }
            // The values are cleared so the update changes only IS_PENDING and does not rewrite
            // the other columns.
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values,
                    null,
                    null
                )
            }
            continuation.resume(Unit)
        } ?: continuation.resumeWithException(Exception("Could not create the gallery entry"))
    } catch (e: Exception) {
        continuation.resumeWithException(e)
    }
}

/**
 * Wraps the block's value, or any Exception it throws, in a Result. CancellationException is
 * rethrown so that coroutine cancellation still propagates. Throwables that are not Exceptions,
 * such as Errors, are not caught.
 */
inline fun <R> resultOf(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

/**
 * Same as resultOf above, but the receiver is passed to block as its this.
 */
inline fun <T, R> T.resultOf(block: T.() -> R): Result<R> {
    return try {
        Result.success(block(this))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

/**
 * On success, transform runs inside resultOf, so a transform that throws yields a failure. On
 * failure, the original exception is carried over into Result<R>. A successful Result holding null
 * does not enter the first branch and reaches the IllegalStateException throw.
 */
inline fun <R, T> Result<T>.mapResult(transform: (T) -> R): Result<R> {
    getOrNull()?.let {
        return resultOf {
            transform(it)
        }
    }
    return Result.failure(
        exceptionOrNull() ?: throw IllegalStateException("Unreachable state")
    )
}

/**
 * Resumes with true only when the query returns OK and at least one purchase is both PURCHASED and
 * acknowledged. A non-OK code, an empty list, or only pending or unacknowledged purchases all give
 * false, and this call never resumes with an exception.
 */
suspend fun BillingClient.queryPurchasesSync(queryPurchases: QueryPurchasesParams) = suspendCancellableCoroutine<Boolean>{
    queryPurchasesAsync(queryPurchases){ billingResult, purchaseList ->
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchaseList.isNotEmpty()){
            val purchase: Purchase? = purchaseList.firstOrNull {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged
            }
            it.resume(purchase != null)
        } else it.resume(false)
    }
}

/**
 * Resumes with the product list only when the response is OK and the list is non-empty. Otherwise
 * it resumes with null, so an error code and an empty result look the same to the caller.
 */
suspend fun BillingClient.queryProductDetailsSync(queryParams: QueryProductDetailsParams) = suspendCancellableCoroutine<List<ProductDetails>?>{
    queryProductDetailsAsync(queryParams){ billingResult, productDetailsList  ->
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            productDetailsList.isNotEmpty()){
            it.resume(productDetailsList)
        }
        else it.resume(null)
    }
}
