/*
 * Wraps Firestore access for chat boxes, messages, a force-update check and a discount popup
 * document, behind one lazily created shared instance. Suspend methods switch to the IO
 * dispatcher, but only some await their Firestore task; others return the Task or start the write
 * without waiting, so callers must await or add listeners themselves. Chat boxes are matched to
 * users through their "ids" array, and messages point back to their chat box through
 * "chat_box_id".
 */
package com.velvemex.nkenne.helper

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.data.DiscountPopupDetails
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.fragments.chatDetail.Message
import com.velvemex.nkenne.fragments.main.chat.ChatBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirestoreDatabaseHelper private constructor() {

    private val dispatcher = Dispatchers.IO
    /**
     * Settings are applied in this initializer, before the collection fields below touch the
     * instance; Firestore rejects settings changes once an instance is in use.
     */
    private val firestoreDatabase =Firebase.firestore.apply {
        val settings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
        setFirestoreSettings(settings)
    }

    private val chatBoxesReference = firestoreDatabase.collection(CHAT_BOXES)
    private val messageReference = firestoreDatabase.collection(MESSAGES)
    private val versionReference = firestoreDatabase.collection(VERSIONS)
    private val discountReference = firestoreDatabase.collection(DISCOUNT)

    /**
     * Writes the whole chat box under its own id, replacing any existing document; the task is not
     * awaited, so this returns before the write finishes.
     */
    suspend fun initializeChatbox(chatBox: ChatBox) {
        return withContext(dispatcher){
            chatBoxesReference.document(chatBox.id).set(chatBox)
        }
    }

    /**
     * Firestore's update fails on a missing document, so the chat box must already exist; by
     * default the date is set by the server, not the device clock.
     */
    suspend fun updateChatBox(
        chatBoxId: String,
        lastMessage: String,
        timeStampValue: Any = FieldValue.serverTimestamp()
    ): Task<Void> {
        return withContext(dispatcher){
            return@withContext chatBoxesReference.document(chatBoxId).update(
            mapOf("last_message" to lastMessage,
                "last_message_date" to timeStampValue)
            )
        }
    }

    /**
     * The query only narrows to chat boxes containing the other user; the exact pair is checked in
     * either order, e.g. myId 5 and otherUserId 9 match [5, 9] or [9, 5] but not [5, 9, 12]. For a
     * one-off get, documentChanges lists every result as added. Returns an empty string when
     * nothing matches.
     */
    suspend fun getChatBoxId(myId: Long, otherUserId: Long): String {

        return withContext(dispatcher){
            val chatBoxes = chatBoxesReference.whereArrayContainsAny("ids", listOf(otherUserId))
                .get(Source.SERVER)
                .await()
            if (chatBoxes.isEmpty) {
                return@withContext ""
            }
            val filteredChatBoxList = chatBoxes.documentChanges.map {
                val idList = (it.document.get("ids") as? List<*>) ?: listOf<Long>()
                idList to it.document.id
            }
            val chatBoxId = filteredChatBoxList.firstOrNull {
                it.first == listOf(myId, otherUserId) || it.first == listOf(otherUserId, myId)
            }
            return@withContext chatBoxId?.second ?: ""
        }
    }

    /**
     * Only builds the query; no data is read until the caller listens to or gets it.
     */
    suspend fun myChatBoxQueryReference(userId: Long) : Query {
        return withContext(dispatcher){
            return@withContext chatBoxesReference.whereArrayContainsAny("ids", listOf(userId))
        }
    }

    /**
     * Filtering on one field while ordering on another needs a matching composite index in
     * Firestore.
     */
    fun getUserMessageQueryReference(chatBoxId: String): Query {
        return messageReference
            .whereEqualTo("chat_box_id", chatBoxId)
            .orderBy("created_at", Query.Direction.ASCENDING)
    }

    /**
     * add creates a new document with a generated id, so the message's own id is not the key here.
     */
    suspend fun sendMessage(message: Message) : Task<DocumentReference> {
        return withContext(dispatcher){
            return@withContext messageReference.add(message)
        }
    }

    suspend fun updateMessage(updatedMessage: Message) {
        withContext(dispatcher){
            messageReference.document(updatedMessage.id).set(updatedMessage)
        }
    }

    /**
     * Awaited, so a failed delete surfaces as an exception to the caller.
     */
    suspend fun deleteMessage(messageId: String){
        withContext(dispatcher){
            messageReference.document(messageId).delete().await()
        }
    }

    suspend fun isForceUpdateRequired() : Boolean {
        return withContext(dispatcher){
            Timber.e("Build Number --> $BUILD_NUMBER")
            // A missing document, a missing field or a non-numeric value all give false; e.g. a
            // server value of 210 gives true, 205 gives false.
            val versionData = versionReference.document("android_version").get(Source.SERVER).await()?.data ?: return@withContext false
            return@withContext (versionData["force_update_build_number"] ?: return@withContext false)
                .toString().toIntOrNull()?.let { BUILD_NUMBER < it } ?: false
        }
    }

    suspend fun getUnreadMessageCount(chatBoxId: String, userId: Long): Int {

        return withContext(dispatcher){
            // Counts messages with status 1 sent to this user; any failure returns -1, which
            // callers must tell apart from 0.
            try {
                val messages =  messageReference
                    .whereEqualTo("chat_box_id", chatBoxId)
                    .whereEqualTo("message_status", 1)
                    .whereEqualTo("receiver_id", userId)
                    .get().await()
                return@withContext messages.size()
            }catch (e: Exception){
                -1
            }
        }
    }

    /**
     * Not suspending; the callback runs only on a successful read that maps to an object, and the
     * explicitly read fields override the mapped ones.
     */
    fun getDiscountPopupDetails(completionBlock: (DiscountPopupDetails) -> Unit) {
        discountReference.document(DISCOUNT_DOC).get().addOnSuccessListener {
            val discountDetails = it.toObject(DiscountPopupDetails::class.java)
            (it["is_active"] as? Boolean)?.let { active -> discountDetails?.is_active = active }
            it.getDouble("show_discount_time_interval")?.let { interval -> discountDetails?.show_discount_time_interval = interval }
            discountDetails?.let {details -> completionBlock(details) }
        }
    }

    companion object{
        private const val CHAT_BOXES = "chat_boxes"
        private const val MESSAGES = "messages"
        private const val VERSIONS = "versions"
        private const val DISCOUNT = "discount_details"
        private const val DISCOUNT_DOC = "ios_discounts"

        // Build number of this app, compared with the required one on the server
        private const val BUILD_NUMBER = 205

        private var instance: FirestoreDatabaseHelper? = null
        /**
         * Checked once without the lock and again inside it, so concurrent first calls create one
         * instance.
         */
        fun instance() = instance ?: synchronized(this){
            instance ?: FirestoreDatabaseHelper().also {
                instance = it
            }
        }
    }
}
