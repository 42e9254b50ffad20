/*
 * Exposes the backend endpoints the app uses as suspend methods. Most of them build request data
 * and pass it, together with this service, to a request class or function. Bodies take three
 * forms: JsonObject payloads built by jsonFields and postBody, OkHttp multipart parts and
 * RequestBody values for uploads and form fields, and plain arguments. Most calls read the
 * signed-in user through me or myId inside their safeApiCall block, right before the request is
 * made. sendFcmNotification stands apart: it turns the callbacks of a Volley RequestQueue into a
 * suspend call that can be cancelled.
 */
package com.velvemex.nkenne.backend

import com.android.volley.RequestQueue
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.NavigationType
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.UserLearningTimelineBody
import com.velvemex.nkenne.gamification.ProgressEventType
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.safeApiCall
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The app's one way to the backend. Every call runs inside safeApiCall, so a failure comes back as
 * Result.Error instead of a thrown exception. Calls that act for the signed-in user read its id
 * from the preferences; with nobody signed in they end as Result.Error.
 */
class SharedWebService(
    val serviceUtil: ServiceUtil,
    val sharedPrefHelper: SharedPreferenceHelper
) {

    /**
     * The stored user is read again on every call rather than cached in this class, so a user
     * signed in or out between calls is seen by the next request.
     */
    private suspend fun me(): User = checkNotNull(sharedPrefHelper.user()) { "No signed-in user" }

    /**
     * Reads the whole stored user just for its id. Each method that calls it reads the preferences
     * again.
     */
    private suspend fun myId(): Long = me().id

    /** A JSON body carrying the signed-in user and the post, plus the given fields. */
    private suspend fun postBody(postId: Long, vararg fields: Pair<String, Any?>) = JsonObject(
        mapOf("appUserId" to JsonPrimitive(myId()), "postId" to JsonPrimitive(postId)) + jsonFields(*fields)
    )

    /**
     * Numbers and Booleans keep their JSON types; every other value becomes a JSON string through
     * toString, and null becomes JsonNull. For repeated keys, associate keeps the last pair.
     * postBody adds these fields after appUserId and postId, and a Map plus keeps the right-hand
     * value, so an extra field named postId or appUserId would replace the built-in one.
     */
    private fun jsonFields(vararg fields: Pair<String, Any?>) = fields.associate { (key, value) ->
        key to when (value) {
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value?.toString())
        }
    }

    /**
     * Inside this extension, this.name is File.name, so the uploaded filename is the file's own
     * name. toMediaTypeOrNull returns null for an unparseable type string, which gives a body with
     * no media type rather than an exception.
     */
    private fun File.toPart(name: String, type: String) =
        MultipartBody.Part.createFormData(name, this.name, asRequestBody(type.toMediaTypeOrNull()))

    //region Account
    suspend fun login(email: String, password: String) = LoginFlow(this, email, password)()

    /**
     * Like login and socialSignIn, signup is not wrapped in safeApiCall at this level, unlike
     * resetPassword and the calls after it.
     */
    suspend fun signup(fullname: String, email: String, password: String, referralId: Long?) =
        SignupOperation(fullname, email, password, referralId, this)()

    /**
     * Null fullname and email are sent as empty strings. The arguments are also reordered for the
     * top-level socialSignIn, which takes email before uuid and provider after uuid.
     */
    suspend fun socialSignIn(
        fullname: String?,
        provider: String,
        email: String?,
        uuid: String,
        imageUrl: String,
        referralId: Long?
    ) = com.velvemex.nkenne.backend.socialSignIn(
        this, fullname.orEmpty(), email.orEmpty(), uuid, provider, imageUrl, referralId
    )

    suspend fun resetPassword(email: String) = safeApiCall { ResetPasswordRequest(this, email)() }

    suspend fun getOAuthToken() = safeApiCall { OAuthTokenFetch(this)() }

    suspend fun deleteAccount() = safeApiCall { DeleteAccountCall(this, myId())() }

    suspend fun updateActiveTime() = safeApiCall { updateActiveTimeRequest(this, myId()) }

    suspend fun checkNetwork() = safeApiCall { CheckNetworkCall(this)() }

    /** Account setup: text fields only. */
    suspend fun updateProfile(
        nativeLanguage: String,
        interest: String,
        learningPurpose: String,
        address: String,
        learningLanguage: String,
        latitude: Double?,
        longitude: Double?
    ) = safeApiCall {
        UpdateProfileBlock(
            this, myId(), address, interest, learningPurpose, nativeLanguage, learningLanguage,
            latitude, longitude
        )()
    }

    /**
     * Edit profile: a picked image is uploaded, a removed one is cleared, otherwise the current
     * image path is kept.
     */
    suspend fun updateProfile(
        profileImage: File?,
        nativeLanguageId: String?,
        interest: String,
        learningPurpose: String,
        address: String,
        learningLanguageId: String?,
        fullname: String,
        isImageRemoved: Boolean,
        latitude: Double?,
        longitude: Double?
    ) = safeApiCall {
        // The user is read once and used twice: its id goes into each request, and the whole user
        // goes to the existing-image branch.
        val user = me()
        val fullName = fullname.toRequestBody()
        val addressBody = address.toRequestBody()
        val interests = interest.toRequestBody()
        val purpose = learningPurpose.toRequestBody()
        // A null language id is sent as an empty text part rather than left out.
        val nativeLanguage = nativeLanguageId.orEmpty().toRequestBody()
        val learningLanguage = learningLanguageId.orEmpty().toRequestBody()
        // Branch order matters: a newly picked file wins even when isImageRemoved is true, and the
        // removal flag only takes effect when no file was given.
        when {
            profileImage != null -> UpdateProfileImageBlock(
                this, user.id, profileImage.toPart("Image", "image/*"), fullName, addressBody,
                interests, purpose, nativeLanguage, learningLanguage, latitude, longitude
            )()
            isImageRemoved -> UpdateProfileNoImageBlock(
                this, user.id, fullName, addressBody, interests, purpose, nativeLanguage,
                learningLanguage, latitude, longitude
            )()
            else -> UpdateProfileExistingImageBlock(
                this, user.id, fullName, addressBody, interests, purpose, nativeLanguage,
                learningLanguage, user, latitude, longitude
            )()
        }
    }
    //endregion

    //region Users
    suspend fun getUser(userId: Long) = safeApiCall { UserFetch(this, userId, myId())() }

    /**
     * A fresh copy of the signed-in user. The backend finds users by id, so the stored user's id
     * is sent; a response without a user is an Error.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun user(userToken: String?): Result<User> = when (val result = safeApiCall { getUser(myId()) }) {
        is Result.Success -> result.data.user?.let { Result.Success(it) }
            ?: Result.Error(IllegalStateException(result.data.message))
        is Result.Error -> result
    }

    suspend fun search(searchQuery: String) = safeApiCall { SearchUserCall(this, myId(), searchQuery)() }

    suspend fun community(offset: Int) = safeApiCall { CommunityPageCall(this, myId(), offset)() }

    suspend fun nearestUsers(latitude: Double, longitude: Double, offset: Int) =
        safeApiCall { NearestUsersRequest(this, latitude, longitude, myId(), offset)() }

    /**
     * followerId is the signed-in user and followingId is the target. The same body shape is used
     * for both values of isFollow.
     */
    suspend fun followUser(userId: Long, follow: Boolean) = safeApiCall {
        followUserResult(
            JsonObject(jsonFields("followerId" to myId(), "followingId" to userId, "isFollow" to follow))
        )
    }

    suspend fun allFollowersPeoples(userId: Long) = safeApiCall { allFollowersPeoplesResult(this, userId) }

    suspend fun allFollowingPeoples(userId: Long) = safeApiCall { allFollowingPeoplesResult(this, userId) }

    suspend fun blockUnblockUser(userId: Long, isBlocked: Boolean) = safeApiCall {
        BlockUnblockUserCall(
            this,
            JsonObject(jsonFields("blockerId" to myId(), "blockedId" to userId, "isBlocked" to isBlocked))
        )()
    }

    suspend fun allBlockedUsers() = safeApiCall { allBlockedUsersResult(this, myId()) }

    /** Success carries the reviewer (the signed-in user) with the response. */
    suspend fun addReview(userId: Long, rating: Float, description: String) = safeApiCall {
        // The reviewer is read once so that the same user object is both placed in the body as
        // reviewBy and handed to addReviewResult. The Float rating is sent as a JSON number under
        // count.
        val reviewer = me()
        addReviewResult(
            reviewer, this,
            JsonObject(
                jsonFields(
                    "userId" to userId, "reviewBy" to reviewer.id, "count" to rating,
                    "description" to description
                )
            )
        )
    }

    suspend fun reportAbuse(report: String, attachmentFile: File?, userId: Long, reason: String) =
        safeApiCall {
            ReportAbuseRequest(
                this, myId().toString().toRequestBody(), report.toRequestBody(),
                // Without an attachment the image part is sent empty
                attachmentFile?.toPart("image", "image/*") ?: MultipartBody.Part.createFormData("image", ""),
                userId.toString().toRequestBody(), reason.toRequestBody()
            )()
        }

    suspend fun myReferralCount() = safeApiCall { MyReferralCountRequest(this, myId())() }

    suspend fun userAchievements() = safeApiCall { UserAchievementsRequest(this, myId()).fetch() }

    /**
     * eventType is sent by its enum constant's name, so renaming a ProgressEventType constant
     * changes what the backend receives. A null taskId is sent as JSON null.
     */
    suspend fun sendProgressEvent(eventType: ProgressEventType, taskId: Long?) = safeApiCall {
        SendProgressEventCall(
            this, myId(), JsonObject(jsonFields("eventType" to eventType.name, "taskId" to taskId))
        )()
    }
    //endregion

    //region Languages, lessons and practice
    suspend fun languages() = safeApiCall { LanguagesFetch(this)() }

    suspend fun learningLanguages() = safeApiCall { LearningLanguagesFetch(this)() }

    suspend fun lessons(languageId: Long) = safeApiCall { LessonsFetch(this, languageId, myId())() }

    suspend fun languageSoundTable(languageId: Long) = safeApiCall { LanguageSoundTableFetch(this, languageId)() }

    /**
     * Makes the same request as languageSoundTable, with no extra handling.
     */
    suspend fun soundTable(languageId: Long) = languageSoundTable(languageId)

    suspend fun tutor(languageId: Long) = safeApiCall { tutorRequest(this, languageId, myId()) }

    suspend fun languageMinimalLessons(languageId: Long) =
        safeApiCall { LanguageMinimalLessonsFetch(this, languageId)() }

    suspend fun getLessonById(lessonId: Long) = safeApiCall { getLessonByIdResult(lessonId, myId()) }

    suspend fun lessonFlashCards(lessonIds: String) = safeApiCall { LessonFlashCardsFetch(this, lessonIds)() }

    suspend fun lessonQuickMatches(lessonId: Long, skillId: Long) =
        safeApiCall { LessonQuickMatchesFetch(this, lessonId, skillId)() }

    suspend fun updateLessonTime(id: Long, value: Long, finished: Short) =
        safeApiCall { updateLessonTimeRequest(this, myId(), id, value, finished) }
    //endregion

    //region Goals
    suspend fun createGoal(body: CreateGoalRequestBody) = safeApiCall { CreateGoalCall(this, body.apply { appUserId = myId().toInt() })() }

    /**
     * apply changes the caller's body in place and replaces any appUserId already set. Long.toInt
     * keeps only the low 32 bits, so an id outside the Int range changes value.
     */
    suspend fun updateGoal(body: CreateGoalRequestBody) = safeApiCall { updateGoalRequest(this, body.apply { appUserId = myId().toInt() }) }

    suspend fun deleteReminders() = safeApiCall { deleteRemindersResult(myId()) }

    suspend fun getMissedReminderData() = safeApiCall { MissedReminderDataFetch(this, myId())() }

    /**
     * The same in-place overwrite and Int narrowing as in createGoal, applied to the AppUserId
     * field.
     */
    suspend fun updateUserGoalTimeline(body: UserLearningTimelineBody) =
        safeApiCall { UpdateUserGoalTimelineBlock(this, body.apply { AppUserId = myId().toInt() })() }
    //endregion

    //region Community posts
    suspend fun getAllPosts(skip: Int, take: Int) = safeApiCall { getAllPostsResult(skip, take, myId()) }

    /**
     * Passes both the signed-in id and the requested userId, in that order after skip and take.
     */
    suspend fun userPosts(skip: Int, take: Int, userId: Long) =
        safeApiCall { UserPostsRequest(this, skip, take, myId(), userId).fetch() }

    suspend fun savedPosts(skip: Int, take: Int) = safeApiCall { SavedPostsRequest(this, skip, take, myId())() }

    suspend fun searchPost(topic: String, searchQuery: String) =
        safeApiCall { SearchPostsCall(this, myId(), searchQuery, topic)() }

    /** An empty question sends no question part, and no audio file no voice note. */
    suspend fun createPost(
        description: String,
        topic: String,
        audioFileDuration: String,
        question: String,
        questionOption: List<String>,
        audioFile: File?,
        imagePaths: List<String>
    ) = safeApiCall {
        // Each question option becomes its own QuestionOptions form part and each image path its
        // own PostFiles file part. map keeps the order of both lists. The image paths are turned
        // into File objects without any check that the files exist.
        CreatePostCall(
            this,
            myId().toString().toRequestBody(),
            description.toRequestBody(),
            topic.toRequestBody(),
            audioFileDuration.toRequestBody(),
            question.takeIf { it.isNotEmpty() }?.toRequestBody(),
            questionOption.map { MultipartBody.Part.createFormData("QuestionOptions", it) },
            imagePaths.map { File(it).toPart("PostFiles", "image/*") },
            audioFile?.toPart("AudioFile", "audio/*")
        )()
    }

    suspend fun updatePost(description: String, topic: String, postId: Long) =
        safeApiCall { updatePostRequest(this, postId, description, topic) }

    suspend fun sharedPost(postId: Long, description: String, topic: String) = safeApiCall {
        SharedPostCall(
            this, myId().toString().toRequestBody(), postId.toString().toRequestBody(),
            description.toRequestBody(), topic.toRequestBody()
        )()
    }

    suspend fun deletePost(postId: Long) = safeApiCall { deletePostResult(postId) }

    suspend fun pinUnpinPost(postId: Long, isPinUnpin: Boolean) =
        safeApiCall { PinUnpinPostRequest(this, myId(), postId, isPinUnpin)() }

    /**
     * savePost sends appUserId and postId together in a JSON body built by postBody, while
     * unSavePost passes the two ids as separate arguments.
     */
    suspend fun savePost(postId: Long) = safeApiCall { SavePostRequest(this, postBody(postId))() }

    suspend fun unSavePost(postId: Long) = safeApiCall { unSavePostRequest(this, myId(), postId) }

    /**
     * true saves and false unsaves. Both branches already return a safeApiCall result, so nothing
     * extra is wrapped here.
     */
    suspend fun addUpdateUserSavedPost(isSaved: Boolean, postId: Long) =
        if (isSaved) savePost(postId) else unSavePost(postId)

    /**
     * The body is postBody's appUserId and postId plus reactionId, the reaction Int sent as a JSON
     * number.
     */
    suspend fun addUpdatePostReaction(reaction: Int, postId: Long) =
        safeApiCall { addUpdatePostReactionResult(this, postBody(postId, "reactionId" to reaction)) }

    suspend fun deletePostReaction(postId: Long) = safeApiCall { deletePostReactionResult(myId(), postId) }

    suspend fun addPostReport(postId: Long, reportType: String, reportNote: String) = safeApiCall {
        addPostReportResult(this, postBody(postId, "reportType" to reportType, "reportNote" to reportNote))
    }

    suspend fun addMyPoolOption(poolOptionId: Long, postId: Long) =
        safeApiCall { addMyPoolOptionResult(this, postBody(postId, "questionOptionId" to poolOptionId)) }

    suspend fun comments(postId: Long) = safeApiCall { CommentsCall(this, postId)() }

    suspend fun addComment(postId: Long, comment: String) =
        safeApiCall { addCommentResult(this, postBody(postId, "comment" to comment)) }

    suspend fun addCommentReply(postId: Long, comment: String, replyTo: Long, mentionedTo: Long) = safeApiCall {
        addCommentReplyResult(
            this, postBody(postId, "comment" to comment, "replyTo" to replyTo, "mentionedTo" to mentionedTo)
        )
    }

    /**
     * The post id arrives as id and goes out under postId through postBody. The comment id is sent
     * under the JSON key id, so a body has both id and postId holding different values.
     */
    suspend fun updateComment(id: Long, commentId: Long, comment: String, mentionedTo: Long) = safeApiCall {
        updateCommentRequest(
            this, postBody(id, "id" to commentId, "comment" to comment, "mentionedTo" to mentionedTo)
        )
    }

    /**
     * DeleteCommentCall receives the comment id first, then the post id, then the signed-in id.
     */
    suspend fun deleteComment(id: Long, commentId: Long) =
        safeApiCall { DeleteCommentCall(this, commentId, id, myId())() }
    //endregion

    //region Media and files
    suspend fun getAllAfrobeatsMusics() = safeApiCall { getAllAfrobeatsMusicsResult() }

    /**
     * The whole RSS response body is read into one String and wrapped in Success inside the
     * safeApiCall block.
     */
    suspend fun getNkenneBlogRssFeed(userAgent: String) =
        safeApiCall { Result.Success(serviceUtil.downloadNkenneBlogRss(userAgent = userAgent).string()) }

    suspend fun getNkennePodcastRssFeed(userAgent: String) =
        safeApiCall { Result.Success(serviceUtil.downloadNkennePodcastRss(userAgent = userAgent).string()) }

    suspend fun downloadAudioFile(fileUrl: String) = downloadAudioFileResult(fileUrl)

    suspend fun downloadVideoFile(fileUrl: String) = safeApiCall { downloadVideoFileResult(fileUrl) }

    /**
     * Makes the same request as downloadVideoFile.
     */
    suspend fun downloadFile(fileUrl: String) = downloadVideoFile(fileUrl)
    //endregion

    /**
     * Sends a chat push through FCM with the data keys CustomFirebaseMessagingService reads.
     * Returns FCM's answer; a failed request throws.
     */
    suspend fun sendFcmNotification(
        requestQueue: RequestQueue,
        oAuthToken: String,
        fcmToken: String,
        body: String,
        senderId: String,
        messageType: String,
        senderImage: String,
        title: String
    ): String = suspendCancellableCoroutine { continuation ->
        val data = JSONObject()
            .put("notificationTitle", title)
            .put("message", body)
            .put("notificationType", NavigationType.ChatMessage.name)
            .put("senderId", senderId)
            .put("senderImage", senderImage)
            .put("messageType", messageType)
        // The message nests the data block and an Android section with high priority. Every data
        // value put above is one of the String parameters or the ChatMessage constant's name.
        val message = JSONObject()
            .put("token", fcmToken)
            .put("data", data)
            .put("android", JSONObject().put("priority", "high"))
        // A JVM system property named by FCM_URL_PROPERTY, when set, replaces the default
        // endpoint. The OAuth token is sent as a Bearer authorization value.
        val request = FcmStringRequest(
            System.getProperty(FCM_URL_PROPERTY) ?: FCM_URL,
            "Bearer $oAuthToken",
            JSONObject().put("message", message),
            FcmResponseListener(continuation),
            FcmErrorListener(continuation)
        )
        // The FCM tag marks this request inside the queue. The cancel handler registered below is
        // given the queue, not the request.
        request.setTag("FCM")
        // After this, Volley calls one of the two listeners, both of which hold the continuation.
        // The coroutine stays suspended until one of them runs or the coroutine is cancelled.
        requestQueue.add(request)
        // invokeOnCancellation runs the handler at once if the continuation is already cancelled,
        // so a cancellation that arrives after the request is queued still reaches the handler.
        continuation.invokeOnCancellation(FcmCancelHandler(requestQueue))
    }

    /**
     * Holds the system property key and the default endpoint used when that property is unset.
     */
    private companion object {
        const val FCM_URL_PROPERTY = "nkenne.fcmUrl"
        const val FCM_URL = "https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send"
    }
}
