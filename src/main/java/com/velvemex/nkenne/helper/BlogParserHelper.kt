/*
 * Turns raw RSS or Atom feed text into a list of Blog objects. The inherited getItemsWithFlag
 * splits the feed into fragments and reports whether they are item or entry fragments. Each
 * fragment gets its opening tag prepended, is parsed with the inherited documentBuilder, and
 * passes a chain of checks on title, link, date and author before a Blog is built. The featured
 * image comes from the first media:content url attribute, or else from the first img tag's
 * data-image attribute inside content:encoded, with relative URLs resolved against websiteUrl.
 */
package com.velvemex.nkenne.helper

import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.parseRawString
import com.velvemex.nkenne.extension.toDate
import org.w3c.dom.Element

class BlogParserHelper : BaseParsingHelper() {

    private companion object {

        private const val ITEM = "<item"

        private const val ENTRY = "<entry"

        private const val HTTP = "http"

        private const val ENCODED = "content:encoded"

        private const val MEDIA_CONTENT = "media:content"
    }

    /**
     * Returns an empty list when no fragments are found. An item is dropped silently when it fails
     * to parse, or has a blank title, a blank link, a youtube.com link, a blank date or a blank
     * author, so the result can be shorter than the fragment list.
     */
    suspend fun getNkenneBlogs(feedTextData: String, websiteUrl: String): List<Blog> {
        val items = getItemsWithFlag(feedTextData)
        val foundItems: List<String> = items.first
        val isItemFeed: Boolean = items.second

        if (foundItems.isNotEmpty()) {
            val listOfBlogs = mutableListOf<Blog>()

            foundItems.forEach { rawText ->
                if (!rawText.isEmptyAndBlank()) {
                    // unparsable items are skipped
                    val document = runCatching {
                        // The isItemFeed flag from getItemsWithFlag picks the opening tag, so
                        // every fragment is rebuilt with the same tag type.
                        if (isItemFeed) {
                            documentBuilder.parseRawString("$ITEM\n$rawText")
                        } else {
                            documentBuilder.parseRawString("$ENTRY\n$rawText")
                        }
                    }.getOrNull()

                    val element: Element? = document?.documentElement

                    element?.let {
                        val title = extractItemTitleName(element)
                        if (!title.isEmptyAndBlank()) {

                            val postLink = extractItemLink(element)
                            if (!postLink.isEmptyAndBlank()) {
                                if (!postLink.contains("youtube.com")) {

                                    val modifiedPostLink =
                                        if (postLink.startsWith(HTTP)) {
                                            postLink
                                        } else {
                                            "$websiteUrl$postLink"
                                        }

                                    val datePublished =
                                        extractItemPublishedDate(documentElement = element)

                                    if (!datePublished.isEmptyAndBlank()) {
                                        // A trailing period is stripped so that an author like
                                        // "Staff." still matches "by Staff" in the title.
                                        val author =
                                            extractItemAuthorName(element).removeSuffix(".")

                                        if (author.isNotBlank()) {

                                            val actualTitle = if (author.isNotEmptyAndBlank()) {
                                                // Cuts a trailing author credit from the title. For
                                                // "Igbo tips by Staff" with author "Staff", the cut
                                                // runs from the index of "Staff" to the end, giving
                                                // "Igbo tips by ", and removing the suffix " by "
                                                // leaves "Igbo tips".
                                                if (title.contains("by $author")) {
                                                    val word: String = author

                                                    title.removeRange(
                                                        title.indexOf(
                                                            word,
                                                            0,
                                                            false
                                                        ), title.length
                                                    ).removeSuffix(" by ")

                                                } else {
                                                    title
                                                }
                                            } else {
                                                title
                                            }

                                            val extractedFeaturedImage =
                                                extractArticleFeaturedImage(
                                                    element,
                                                    websiteUrl
                                                )

                                            // The date string is converted with toDate only after
                                            // the blank check above.
                                            listOfBlogs.add(
                                                Blog(
                                                    title = actualTitle,
                                                    authorName = author,
                                                    publishedDate = datePublished.toDate(),
                                                    link = modifiedPostLink,
                                                    featuredImage = extractedFeaturedImage
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
           return listOfBlogs
        } else {
            return listOf()
        }
    }


    private fun extractArticleFeaturedImage(element: Element, websiteUrl: String): String {

        // Returns the data-image value from the first "<img" occurrence onward, or "" when there
        // is no img tag or the attribute is missing.
        val extractImageFromTag: (String) -> String = { rawContent ->
            val imgTag = "<img"
            val imgTagIndex = rawContent.indexOf(string = imgTag, ignoreCase = false)
            if (imgTagIndex == -1) {
                ""
            } else {

                val rawTag = rawContent.substring(startIndex = imgTagIndex)
                val dataImage = "data-image=\""
                rawTag.substringAfter(
                    delimiter = dataImage, missingDelimiterValue = ""
                ).substringBefore(
                    delimiter = "\"", missingDelimiterValue = ""
                )
            }
        }

        // Only the first media:content element is read, and only its url attribute counts.
        var finalImageUrl = if (element.getElementsByTagName(MEDIA_CONTENT).length > 0) {
            //media content exists
            val mediaItem = element.getElementsByTagName(MEDIA_CONTENT).item(0)
            val url = mediaItem?.attributes?.getNamedItem("url")
            url?.textContent.orEmpty()
        } else {
            ""
        }

        if (finalImageUrl.isNotEmptyAndBlank()) {
            // Accepts the URL right away only when it is absolute and passes the other filters.
            // Relative or protocol-relative values fall through so they can be fixed below.
            if (!isUrlContainsInvalidCharacter(
                    finalImageUrl, websiteUrl
                )
            ) {
                return finalImageUrl
            }
        }
        //no usable image in the media content
        if (element.getElementsByTagName(ENCODED).length > 0) {
            val encodedItem = element.getElementsByTagName(ENCODED).item(0)
            val encodedString = encodedItem?.textContent.orEmpty()

            // Overwrites the media URL only when content:encoded exists. Otherwise a rejected
            // media URL carries on to the cleanup checks at the end.
            finalImageUrl = extractImageFromTag(encodedString)
        }

        if (finalImageUrl.isNotEmptyAndBlank()) {
            if (!isUrlContainsInvalidCharacter(
                    finalImageUrl,
                    websiteUrl
                )
            ) {
                return finalImageUrl
            }
        }

        // From here on, the candidate has failed isUrlContainsInvalidCharacter. Bad candidates are
        // rejected, and relative ones are rewritten into absolute URLs.
        if (finalImageUrl.isEmptyAndBlank()) {
            return ""
        }

        if (finalImageUrl.contains("emoji") || finalImageUrl.endsWith(".m4a")) {
            return ""
        } else if (finalImageUrl == websiteUrl) {
            return ""
        } else if (finalImageUrl.length > 1000) {
            return ""
        } else if (!finalImageUrl.startsWith(HTTP)) {
            if (finalImageUrl.startsWith("//")) {
                return "https:$finalImageUrl"
            }
            // A path such as "/img/a.jpg" is prefixed with websiteUrl, with no slash added.
            return "$websiteUrl$finalImageUrl"
        } else {
            return finalImageUrl
        }
    }

    /**
     * Returns true for URLs containing "emoji", equal to the site URL, longer than 1000
     * characters, not starting with "http", starting with "//", or ending in ".m4a". A true result
     * sends the caller on to the next source or to the cleanup branch.
     */
    private fun isUrlContainsInvalidCharacter(finalImageUrl: String, websiteUrl: String): Boolean {
        return (finalImageUrl.contains("emoji")) || (finalImageUrl == websiteUrl) || (finalImageUrl.length > 1000) || (!finalImageUrl.startsWith(
            HTTP
        )) || (finalImageUrl.startsWith("//") || (finalImageUrl.endsWith(".m4a")))
    }
}
