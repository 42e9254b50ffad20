package com.velvemex.nkenne.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Describes a snackbar's text as a string resource or plain string, with an optional icon and
 * duration.
 */
data class SnackbarMessage(
    val longDuration: Boolean = false,
    @StringRes val contentRes: Int? = null,
    val content:String?=null,
    @DrawableRes val icon: Int? = null
)
