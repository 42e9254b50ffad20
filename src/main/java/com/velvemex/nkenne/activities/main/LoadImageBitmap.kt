/*
 * Loads a lesson image as a Bitmap through the view model's Picasso instance, with a flag drawable
 * set as the error image; any Throwable from the request yields null.
 */
package com.velvemex.nkenne.activities.main

import android.graphics.Bitmap
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.disposableBitmap

suspend fun loadImageBitmap(model: MainActivityViewModel, imageUrl: String?, lessonId: Long): Bitmap? {
    return try {
        model.picasso.load(imageUrl)
            .error(R.drawable.england_flag)
            .disposableBitmap("image_request_$lessonId")
    } catch (e: Throwable) {
        null
    }
}
