/*
 * Carries a skill decoded from JSON, where the "iconPath" key fills a private file name that the
 * public iconPath getter prefixes into a full image URL. The same three fields travel through an
 * Android Parcel, and toSerialize re-encodes the object as JSON.
 */
package com.velvemex.nkenne.data

import android.os.Parcel
import android.os.Parcelable
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class Skill(val name:String, @SerialName("iconPath") private val tempIconPath:String, val id: Long):ObjectSerialization,
    Parcelable {
    /**
     * Has no backing field, so serialization skips it.
     */
    val iconPath: String
        get() {
            return "https://api.sample-host.example/images/skills/$tempIconPath"
        }

    override fun toSerialize():String{
        return Json.encodeToString(this)
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Skill> = object : Parcelable.Creator<Skill> {
            override fun createFromParcel(parcel: Parcel): Skill {
                // Reads fields in the exact order writeToParcel writes them; a null string read
                // throws.
                return Skill(parcel.readString()!!, parcel.readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<Skill?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tempIconPath)
        dest.writeLong(id)

    }

}
