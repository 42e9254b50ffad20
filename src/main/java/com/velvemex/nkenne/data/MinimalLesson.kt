/*
 * Holds a serializable lesson summary and builds a full image URL from its relative feature image
 * path on each read.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
data class MinimalLesson(
    val id: Long,

    val title : String,

    val featureImagePath : String?,

    val levelNo : Int,

    val lessenNo: Long ) {

    val featuredImage: String?
        get() = if (featureImagePath!= null) "https://api.lessons.example/images/" + featureImagePath else null


}
