/*
 * Builds a list of Podcast objects from raw feed text. The first component of getItemsWithFlag
 * supplies the item chunks. Each chunk is turned back into an item element, parsed into a DOM, and
 * read field by field with the extractors below. An item is dropped if it fails to parse or lacks
 * an id, title, link, published date or play URL. Each private extractor reads only the first
 * matching tag and returns a default string when that tag is missing.
 */
package com.velvemex.nkenne.helper

import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.parseRawString
import com.velvemex.nkenne.extension.removeUnicodeCharacterIfContains
import com.velvemex.nkenne.extension.toDate
import java.util.Date
import org.w3c.dom.Element

class PodcastParserHelper : BaseParsingHelper() {

    suspend fun getNkennePodcasts(feedTextData: String): List<Podcast> {
        // Destructuring keeps only the first component of the result, which is the list of raw
        // item chunks.
        val (podcastItems) = getItemsWithFlag(feedTextData)
        return if (podcastItems.isEmpty()) emptyList()
        else {
            val podcasts = arrayListOf<Podcast>()
            podcastItems.forEach {
                if (it.isEmptyAndBlank()) return@forEach
                // The chunk is prefixed with "<item" so that it parses as one item element.
                // runCatching turns a parse exception into null, so a malformed chunk skips just
                // that item instead of failing the whole list.
                val doc = runCatching { documentBuilder.parseRawString("<item\n$it") }.getOrNull()
                val doc_element = doc?.documentElement ?: return@forEach
                val podcastId = extractItemId(doc_element)
                // Each return@forEach skips only the current item; the loop goes on with the rest.
                if (podcastId.isEmptyAndBlank()) return@forEach
                val podcastName = extractItemTitleName(doc_element)
                if (podcastName.isEmptyAndBlank()) return@forEach
                val podcastDescription = extractItemDescription(doc_element)
                val podcastImage = extractItemLink(doc_element)
                if (podcastImage.isEmptyAndBlank()) return@forEach
                val publishedDate = extractItemPublishedDate(doc_element)
                if (publishedDate.isEmptyAndBlank()) return@forEach
                val date = extractItemAuthorName(doc_element)
                val playUrl = extractItemPlayUrl(doc_element)
                if (playUrl.isEmptyAndBlank()) return@forEach
                val playDuration = extractItemPlayDuration(doc_element)
                // If toDate gives null, the date falls back to the current time minus a fixed
                // offset, so every kept podcast has a date.
                val podcastDate =
                    if (publishedDate.isEmptyAndBlank()) Date(System.currentTimeMillis() - 24*60*60)
                    else publishedDate.toDate() ?: Date(System.currentTimeMillis() - 24*60*60)
                val podcast = Podcast(
                    title = podcastName,
                    description = podcastDescription,
                    link = podcastImage,
                    author = date,
                    podcastUrl = playUrl,
                    duration = playDuration,
                    id = podcastId,
                    publishedDate = podcastDate
                )
                podcasts.add(podcast)
            }
            podcasts
        }
    }

    /**
     * Description is optional. It gives "" when no description tag exists, and otherwise the first
     * tag's text with removeUnicodeCharacterIfContains applied.
     */
    private fun extractItemDescription(documentElement: Element): String {
        val descItems = documentElement.getElementsByTagName(DESCRIPTION)
        val description = if (descItems.length > 0) {
            val descItem = descItems.item(0)
            descItem.textContent.removeUnicodeCharacterIfContains()
        } else {
            ""
        }
        return description
    }

    /**
     * The guid text becomes the podcast id. An empty result makes the caller reject the item.
     */
    private fun extractItemId(documentElement: Element): String {
        val guidItems = documentElement.getElementsByTagName(GUID)
        return if (guidItems.length > 0) {
            val guidItem = guidItems.item(0)
            guidItem.textContent.removeUnicodeCharacterIfContains()
        } else {
            ""
        }
    }

    /**
     * Reads the url attribute of the first enclosure. It gives "" when there is no enclosure or no
     * url attribute, and the caller then skips the item.
     */
    private fun extractItemPlayUrl(documentElement: Element): String {
        val itunesItems = documentElement.getElementsByTagName(ENCLOSURE)
        if (itunesItems.length == 0) return ""
        val itunesItem = itunesItems.item(0)
        val attributes = itunesItem.attributes
        if (attributes.getNamedItem("url") == null) {
            return ""
        }
        return attributes.getNamedItem("url").nodeValue ?: ""
    }

    private fun extractItemPlayDuration(documentElement: Element): String {
        val itunesItems = documentElement.getElementsByTagName(DURATION)
        // A missing duration tag yields "00:00" rather than an empty string.
        if (itunesItems.length == 0) return "00:00"
        return itunesItems.item(0).textContent ?: "00:))"
    }

    /**
     * getElementsByTagName matches the qualified name literally, so "itunes:duration" only matches
     * tags written with that exact prefix.
     */
    companion object {
        private const val GUID = "guid"
        private const val DESCRIPTION = "description"
        private const val DURATION = "itunes:duration"
        private const val ENCLOSURE = "enclosure"
    }

}
