/*
 * Models a block record from the server: the blocker and blocked ids plus the blocked user's
 * profile, with a derived image URL and creation date.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.extension.toDate
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BlockedUser(
  val blockerId: Long,
  val blockedId: Long,
  val blocked: Blocked,
  private val createdDate: String,
) {
 @Serializable
 data class Blocked(
   val fullName: String,
   val email: String,
   @SerialName("imagePath") private val mImagePath: String?,
 ) {
   // Relative image paths are resolved against the image host; blank paths become null
   @Transient
   val imagePath: String? =
     when {
       mImagePath.isNullOrBlank() || mImagePath.isBlank() -> null
       // Any value starting with http, https included, passes through unchanged; for example
       // avatar.png gets the host prefix.
       !mImagePath.startsWith("http") -> "https://api.media-host.example/images/$mImagePath"
       else -> mImagePath
     }
 }

  /**
   * Computed from createdDate through toDate on every read, not stored.
   */
  val date: Date?
    get() = createdDate.toDate()
}
