// Stand-in for com.google.firebase:firebase-firestore (not served): a small reflective mapper
// between the app's classes and document data (Maps), shared with the Realtime Database stand-in.
// Properties are found from public getters/setters and fields; @PropertyName renames, @Exclude
// skips, and a null @ServerTimestamp property is written as FieldValue.serverTimestamp().
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.AnnotatedElement
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

internal object CustomClassMapper {

    private class Property(val name: String) {
        var getter: Method? = null
        var setter: Method? = null
        var field: Field? = null

        private fun members() = listOfNotNull<AnnotatedElement>(getter, setter, field)

        val excluded get() = members().any { it.isAnnotationPresent(Exclude::class.java) }
        val serverTimestamp get() = members().any { it.isAnnotationPresent(ServerTimestamp::class.java) }
        val serializedName
            get() = members().firstNotNullOfOrNull { it.getAnnotation(PropertyName::class.java)?.value } ?: name
    }

    private val cache = HashMap<Class<*>, Collection<Property>>()

    private fun properties(type: Class<*>): Collection<Property> = synchronized(cache) {
        cache.getOrPut(type) {
            val props = LinkedHashMap<String, Property>()
            var c: Class<*>? = type
            while (c != null && c != Any::class.java) {
                for (f in c.declaredFields) {
                    if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                    props.getOrPut(f.name) { Property(f.name) }.apply { if (field == null) field = f }
                }
                c = c.superclass
            }
            for (m in type.methods) {
                if (Modifier.isStatic(m.modifiers) || m.declaringClass == Any::class.java || m.isBridge) continue
                val n = m.name
                when {
                    m.parameterCount == 0 && n.length > 3 && n.startsWith("get") && m.returnType != Void.TYPE ->
                        props.getOrPut(decapitalize(n.substring(3))) { Property(decapitalize(n.substring(3))) }.getter = m
                    m.parameterCount == 0 && n.length > 2 && n.startsWith("is") &&
                        (m.returnType == java.lang.Boolean.TYPE || m.returnType == java.lang.Boolean::class.java) ->
                        props.getOrPut(decapitalize(n.substring(2))) { Property(decapitalize(n.substring(2))) }.getter = m
                    m.parameterCount == 1 && n.length > 3 && n.startsWith("set") ->
                        props.getOrPut(decapitalize(n.substring(3))) { Property(decapitalize(n.substring(3))) }.setter = m
                }
            }
            props.values
        }
    }

    private fun decapitalize(s: String) = s.replaceFirstChar { it.lowercaseChar() }

    /** A value as it is stored: numbers as Long/Double, dates as Timestamp, objects as Maps. */
    fun serialize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> value
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Number -> value.toDouble()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to serialize(v) }
        is Collection<*> -> value.map { serialize(it) }
        is Array<*> -> value.map { serialize(it) }
        else -> serializeObject(value)
    }

    /** The fields of a document (or database node) written from [value], a Map or an object. */
    @Suppress("UNCHECKED_CAST")
    fun serializeFields(value: Any): Map<String, Any?> =
        serialize(value) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid data: ${value.javaClass.name} is not a Map or an object")

    private fun serializeObject(value: Any): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        for (p in properties(value.javaClass)) {
            if (p.excluded) continue
            val raw = when {
                p.getter != null -> p.getter!!.invoke(value)
                p.field != null && Modifier.isPublic(p.field!!.modifiers) -> p.field!!.get(value)
                else -> continue
            }
            result[p.serializedName] =
                if (raw == null && p.serverTimestamp) FieldValue.serverTimestamp() else serialize(raw)
        }
        return result
    }

    /** An instance of [type] made with its no-argument constructor and filled from [data]. */
    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val instance = try {
            type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        val byName = properties(type).filter { !it.excluded }.associateBy { it.serializedName }
        for ((key, value) in data) {
            val p = byName[key] ?: continue
            val setter = p.setter
            val field = p.field
            if (setter != null) {
                val converted = convert(value, setter.genericParameterTypes[0])
                if (converted != null || !setter.parameterTypes[0].isPrimitive) setter.invoke(instance, converted)
            } else if (field != null) {
                val converted = convert(value, field.genericType)
                field.isAccessible = true
                // With no setter, the field is set even when it is private, so a Kotlin val
                // property is filled; Firestore's mapper sets only public fields and leaves such a
                // property unset.
                if (converted != null || !field.type.isPrimitive) field.set(instance, converted)
            }
        }
        return instance
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val target: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return convert(value, type.upperBounds[0])
            else -> return value
        }
        return when {
            target == Any::class.java -> value
            // Any value becomes its toString() here, so 42L gives "42"; Firestore's mapper throws
            // when a value that is not a String is read into a String.
            target == String::class.java -> value as? String ?: value.toString()
            target == java.lang.Long.TYPE || target == java.lang.Long::class.java -> (value as Number).toLong()
            // toInt() wraps a Long outside the 32-bit range, so 4294967297 gives 1; Firestore's
            // mapper throws for such a value.
            target == Integer.TYPE || target == Integer::class.java -> (value as Number).toInt()
            target == java.lang.Double.TYPE || target == java.lang.Double::class.java -> (value as Number).toDouble()
            target == java.lang.Float.TYPE || target == java.lang.Float::class.java -> (value as Number).toFloat()
            target == java.lang.Boolean.TYPE || target == java.lang.Boolean::class.java -> value as Boolean
            target == Date::class.java -> if (value is Timestamp) value.toDate() else value as Date
            target == Timestamp::class.java -> if (value is Date) Timestamp(value) else value as Timestamp
            target.isEnum -> target.enumConstants.first { (it as Enum<*>).name == value.toString() }
            Collection::class.java.isAssignableFrom(target) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                val list = (value as Collection<*>).map { convert(it, element) }
                // A Set property is filled here; Firestore's mapper reads only Lists into
                // collections.
                if (Set::class.java.isAssignableFrom(target)) list.toSet() else list
            }
            Map::class.java.isAssignableFrom(target) -> {
                val valueType = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                (value as Map<*, *>).entries.associate { (k, v) -> k.toString() to convert(v, valueType) }
            }
            target.isInstance(value) -> value
            value is Map<*, *> -> toObject(value.entries.associate { (k, v) -> k.toString() to v }, target)
            else -> throw RuntimeException("Could not deserialize object. Can't convert ${value.javaClass.name} to ${target.name}")
        }
    }
}
