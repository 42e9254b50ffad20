/*
 * Holds one blog entry's fields and encodes itself to a JSON string for the ObjectSerialization
 * contract.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.util.NullableDateSerializer
import com.velvemex.nkenne.util.ObjectSerialization
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Blog(

    val title: String,
    val authorName: String,
    @Serializable(with = NullableDateSerializer::class)
    val publishedDate: Date?,
    val link: String,
    val featuredImage: String
) : ObjectSerialization
{
    // Relies on the generated serializer(), which hands publishedDate to NullableDateSerializer.
    override fun toSerialize(): String = Json.encodeToString(serializer(),this)

}
