/*
 * Holds one serializable entry pairing a letter with a word and its translation, and builds
 * display text for it. The audio path joins a base read from the nkenne.mediaUrl system property
 * (or a fixed host when that property is unset) with the endpoint deserialized from
 * translationAudio. The word spannable styles the leading part of the word.
 */
package com.velvemex.nkenne.data

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SoundTable (
    val letter: String,
    val word: String,
    val translation: String,
    val translationWord: String,
    @SerialName("translationAudio")
    val translationAudioEndPoint: String,
    val id: Long,
    val languageId: Long
){
    val translationAudioPath : String get() = (System.getProperty("nkenne.mediaUrl") ?: "https://api.sounds-app.example/") + translationAudioEndPoint

    fun getWordSpannable(characterColor: Int) : SpannedString{
        val spannableStringBuilder = SpannableStringBuilder()
        // Takes as many leading characters of word as letter has, so word must be at least that
        // long or substring throws; e.g. letter "Ch" and word "Chair" give a bold, colored "Ch"
        // followed by plain "air".
        val firstWord = word.substring(0, letter.length)
        val colorSpan = ForegroundColorSpan(characterColor)
        val start = spannableStringBuilder.length
        //Set bold
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = spannableStringBuilder.length
        spannableStringBuilder.append(firstWord)
        spannableStringBuilder.setSpan(boldSpan, boldStart, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //Set normal
        val subword = word.substring(letter.length)
        spannableStringBuilder.append(subword)

        return SpannedString(spannableStringBuilder)
    }

}
