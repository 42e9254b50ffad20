/*
 * Lets Room store a lesson's skill list as one JSON text column and read it back through
 * kotlinx.serialization.
 */
package com.velvemex.nkenne.room

import androidx.room.TypeConverter
import com.velvemex.nkenne.data.Skill
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object LessonSkillConverter {
    /**
     * Throws a serialization exception if the stored text is not a JSON array of Skill objects.
     */
    @TypeConverter
    fun fromLessonSkillSerialization(lessonSkillSerialization: String): List<Skill> =
        Json.decodeFromString(ListSerializer(Skill.serializer()), lessonSkillSerialization)


    @TypeConverter
    fun toLessonSkillSerialization(skills: List<Skill>): String {
        return Json.encodeToString(ListSerializer(Skill.serializer()), skills)
    }
}
