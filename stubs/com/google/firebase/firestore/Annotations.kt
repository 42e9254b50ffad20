// Stand-in for com.google.firebase:firebase-firestore (not served): the mapping annotations the
// app's chat classes carry, read by CustomClassMapper.
package com.google.firebase.firestore

/** The getter, setter, field or class member is neither written nor read. */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD
)
annotation class Exclude

/** Document fields with no matching property are skipped when reading (always the case here). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties

/** The document field name used for this property instead of its own name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD
)
annotation class PropertyName(val value: String)

/** A null Date/Timestamp property is written as the time of the write. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
annotation class ServerTimestamp
