/*
 * Shared helpers for feed parsers that handle both RSS items and Atom entries. A subclass first
 * cuts raw feed text into per-item chunks with getItemsWithFlag, can parse each chunk with the
 * inherited documentBuilder, and then reads title, link, date and author from the resulting
 * Element. Each extractor searches descendants by tag name and falls back through alternative
 * tags. Extractors return an empty string when no tag matches, so callers get text rather than
 * null for missing fields.
 */
package com.velvemex.nkenne.helper

import com.velvemex.nkenne.extension.removeUnicodeCharacterIfContains
import com.velvemex.nkenne.extension.toWords
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

abstract class BaseParsingHelper {
    /**
     * Created once per helper instance from a default factory, so a subclass reuses this one
     * builder for every chunk it parses.
     */
    protected val documentBuilder: DocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder()

    /**
     * Returns the raw chunks of each item or entry, plus true when they were cut on "<item" and
     * false otherwise. Split sizes are one more than the number of occurrences, so comparing them
     * compares the tag counts. When both counts are equal, including a feed with neither tag, the
     * result is an empty list and false.
     */
    protected fun getItemsWithFlag(feedTextData: String): Pair<List<String>, Boolean> {
        val itemCount = feedTextData.split(ITEM).size
        val entryCount = feedTextData.split(ENTRY).size
        return when {
            // Example: "<rss><item>a</item><item>b</item></rss>" gives 3 item parts against 1
            // entry part. It loses "<rss>" and "</rss>" and splits into "", ">a</item>" and
            // ">b</item>", so the first chunk is empty and each other chunk starts just after the
            // tag name.
            itemCount != 0 && itemCount > entryCount -> (
                feedTextData.removeRange(
                    feedTextData.substringBefore(ITEM).indices
                )
                    .substringBeforeLast(ITEM_CLOSE) + ITEM_CLOSE
            ).split(ITEM) to true

            // Atom entries get the same cutting when "<entry" occurs more often; the flag is
            // false.
            entryCount != 0 && entryCount > itemCount -> (
                feedTextData.removeRange(
                    feedTextData.substringBefore(ENTRY).indices
                )
                    .substringBeforeLast(ENTRY_CLOSE) + ENTRY_CLOSE
            ).split(ENTRY) to false

            else -> emptyList<String>() to false
        }
    }

    /**
     * Uses the first title element anywhere under the element, nested ones included, and passes
     * its text through removeUnicodeCharacterIfContains; the result is empty when there is no
     * title.
     */
    protected fun extractItemTitleName(documentElement: Element): String {
        var title = ""
        val titleElements = documentElement.getElementsByTagName(TITLE)
        if (titleElements.length > 0) {
            title = titleElements
                .item(0)
                .textContent
                .removeUnicodeCharacterIfContains()
        }
        return title
    }

    /**
     * Looks at no more than the first three link descendants and stops at the first usable one. A
     * link without attributes gives its text content. A link with attributes gives its href unless
     * its type is application/atom+xml, in which case the search moves to the next link. The
     * result is empty when none qualifies.
     */
    protected fun extractItemLink(documentElement: Element): String {
        var link = ""
        for (i in 0 until 3) {
            // item returns null past the last link, which ends the search early.
            val linkNode = documentElement.getElementsByTagName(LINK).item(i)
                ?: break

            if (!linkNode.hasAttributes()) {
                link = linkNode.textContent
                break
            } else {
                val nodeMap = linkNode.attributes
                if (nodeMap.getNamedItem(TYPE)?.textContent != ATOM_XML_TYPE) {
                    link = nodeMap.getNamedItem(H_REF).textContent
                    break
                }
            }
        }
        return link
    }

    /**
     * Prefers pubDate, then published, then updated, taking the text of the first match as written
     * in the feed, unparsed; the result is empty when none exists.
     */
    protected fun extractItemPublishedDate(documentElement: Element): String {
        return when {
            documentElement.getElementsByTagName(PUB_DATE).length != 0 -> documentElement.getElementsByTagName(
                PUB_DATE
            ).item(0).textContent

            documentElement.getElementsByTagName(PUBLISHED).length != 0 -> documentElement.getElementsByTagName(
                PUBLISHED
            ).item(0).textContent

            documentElement.getElementsByTagName(UPDATED).length != 0 -> documentElement.getElementsByTagName(
                UPDATED
            ).item(0).textContent

            else -> ""
        }
    }

    /**
     * Tries three sources in turn while the name is still blank: the first dc:creator text, the
     * text of the first child node of the first author element, then a child named name under that
     * author. A blank result gives an empty string. Otherwise the raw name is cut down by the
     * first matching rule below.
     */
    protected fun extractItemAuthorName(element: Element): String {
        var name = ""

        if (element.getElementsByTagName(CREATOR).length > 0) {
            name = element.getElementsByTagName(CREATOR).item(0)?.textContent.orEmpty()
        }

        if (name.isEmpty() || name.isBlank()) {
            if (element.getElementsByTagName(AUTHOR).length > 0) {
                name = element.getElementsByTagName(AUTHOR).item(0)?.firstChild?.textContent.orEmpty()
            }
        }

        if (name.isEmpty() || name.isBlank()) {
            // some feeds have a nested name tag
            val parentNode = element.getElementsByTagName(AUTHOR).item(0)?.childNodes
                ?: return ""
            val nodeListSize = parentNode.length
            // The range includes nodeListSize itself; item returns null for that index, which the
            // safe call turns into a non-match.
            for (nodeIndex in 0..nodeListSize) {
                if (parentNode.item(nodeIndex)?.nodeName == NAME) {
                    name = parentNode.item(nodeIndex)?.textContent.orEmpty()
                    break
                }
            }
        }

        if (name.isEmpty() || name.isBlank()) return ""

        val words = name.toWords()

        // with the word "of" the name is the words before it,
        // or the words after it when it comes first
        val specificSubstringIndex = words.indexOfFirst { it.lowercase() == "of" }

        // The parenthesis rule searches the words from toWords(false) for the first one starting
        // with "(".
        val wordsKeepingSymbols = name.toWords(false)
        val parenthesisInd = wordsKeepingSymbols.indexOfFirst { it.startsWith('(') }

        if (specificSubstringIndex != -1) {
            name = if (specificSubstringIndex == 0) words.subList(1, words.size)
                .joinToString(" ")
            else words.subList(0, specificSubstringIndex).joinToString(" ")

        } else if (parenthesisInd != -1) {
            // Keeps the words from that parenthesised word to the end, joined by single spaces,
            // and strips one leading "(" and one trailing ")".
            name = wordsKeepingSymbols
                .subList(parenthesisInd, wordsKeepingSymbols.size)
                .joinToString(" ")
                .removePrefix("(")
                .removeSuffix(")")

        } else if (name.isNotEmpty() && !name.contains("edited by")) {
            // Keeps the text before the first comma, or the whole name when there is none; for
            // example, "A Writer, Staff" becomes "A Writer".
            name = name.split(",")[0]

        } else if (words.isNotEmpty()) {
            // Keeps the text before the first "and" or "&", with one leading and one trailing
            // space removed.
            name = name.split("and", "&")[0].removePrefix(" ").removeSuffix(" ")

        } else if (name.contains("edited by")) {
            // Keeps the text after the last "edited by", with one space removed from each side.
            name = name.substringAfterLast("edited by").removePrefix(" ").removeSuffix(" ")

        } else {
            // deal with array of strings
            try {
                // Treats the name as a JSON array of strings and keeps its first element; any
                // failure, including an empty array, is swallowed and leaves the name unchanged.
                name = Json.decodeFromString(ListSerializer(String.serializer()), name)[0]
            } catch (e: Exception) {
            }
        }
        // Every rule's result passes through removeUnicodeCharacterIfContains before it is
        // returned.
        return name.removeUnicodeCharacterIfContains()
    }

    /**
     * ITEM is the one constant visible to subclasses; the others are private to this class.
     */
    protected companion object {
        const val ITEM = "<item"
        private const val ENTRY = "<entry"
        private const val ITEM_CLOSE = "</item>"
        private const val ENTRY_CLOSE = "</entry>"
        private const val TITLE = "title"
        private const val PUB_DATE = "pubDate"
        private const val CREATOR = "dc:creator"
        private const val UPDATED = "updated"
        private const val PUBLISHED = "published"
        private const val LINK = "link"
        private const val AUTHOR = "author"
        private const val H_REF = "href"
        private const val TYPE = "type"
        private const val NAME = "name"

        /**
         * extractItemLink skips links whose type attribute equals this value.
         */
        private const val ATOM_XML_TYPE = "application/atom+xml"
    }
}
