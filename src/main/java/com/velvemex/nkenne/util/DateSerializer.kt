package com.velvemex.nkenne.util

import com.velvemex.nkenne.extension.toDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Dates are written as ISO local date-time in UTC ("2024-03-01T09:30:00"), the form String.toDate
 * reads back (it also reads RFC 1123 and "yyyy-MM-dd HH:mm:ss").
 */
private fun Date.toIsoString(): String =
    DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.ofInstant(toInstant(), ZoneOffset.UTC))

object NonNullDateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.velvemex.nkenne.util.NonNullDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(value.toIsoString())

    override fun deserialize(decoder: Decoder): Date {
        val text = decoder.decodeString()
        return text.toDate() ?: throw SerializationException("Unparseable date: $text")
    }
}

/**
 * A missing date is written as null, and text that is not a date reads as null.
 */
@OptIn(ExperimentalSerializationApi::class)
object NullableDateSerializer : KSerializer<Date?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.velvemex.nkenne.util.NullableDate", PrimitiveKind.STRING).nullable

    override fun serialize(encoder: Encoder, value: Date?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value.toIsoString())
    }

    override fun deserialize(decoder: Decoder): Date? =
        if (decoder.decodeNotNullMark()) decoder.decodeString().toDate() else decoder.decodeNull()
}
