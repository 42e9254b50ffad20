/*
 * Models the reply to adding a post reaction, with a nullable status and message and a required
 * reactions payload, and encodes itself to a JSON string when toSerialize is called.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

@Serializable
data class AddPostReactionResponse(
    val status: Boolean?,
    val message: String?,
    val data: GetAllPostResponse.PostList.PostModel.Reactions
):ObjectSerialization {
    override fun toSerialize(): String {
        val format: StringFormat = Json
        // The serializer is resolved from the default Json module by the reified type, and is
        // typed as KSerializer<Any?> so that it can encode this.
        val serializer: KSerializer<Any?> = format.serializersModule.serializer(typeOf<AddPostReactionResponse>())
        return format.encodeToString(serializer, this)
    }
}
