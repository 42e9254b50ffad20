/*
 * Describes the app's backend API for Retrofit. Each method maps to one HTTP call relative to the
 * Retrofit base URL, except the @Url methods, which take a full address. Arguments go out as query
 * values, form fields, headers, multipart parts or serialized JSON bodies. The suspend methods
 * that return a body type throw HttpException on a non-2xx status. sendNotification instead
 * returns a Response wrapper that reports the status, and downloadFileOther returns a Call that
 * the caller must execute or enqueue.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AchievementResponse
import com.velvemex.nkenne.data.AddSharePostResponse
import com.velvemex.nkenne.data.AllAfrobeatsMusicsResponse
import com.velvemex.nkenne.data.AllBlockedResponse
import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.BaseResponse
import com.velvemex.nkenne.data.CommunityForumResponse
import com.velvemex.nkenne.data.CommunityResponse
import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.FCMRequestNew
import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.OAuthTokenResponse
import com.velvemex.nkenne.data.PostCommentResponse
import com.velvemex.nkenne.data.ProgressEventResponse
import com.velvemex.nkenne.data.QuickMatchResponse
import com.velvemex.nkenne.data.ReferralCodeResponse
import com.velvemex.nkenne.data.SinglePostResponse
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.data.StatusMessageResponse
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.UserLearningTimelineBody
import com.velvemex.nkenne.data.goals.CreateGoalResponseModel
import kotlinx.serialization.json.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ServiceUtil {

    /**
     * login, signup and socialSignIn all reply with AuthenticationResponse, so callers can handle
     * the three the same way. Each JsonObject is serialized whole, with the keys the caller chose.
     */
    @POST("Account/login")
    suspend fun login(
        @Body loginBody: JsonObject
    ): AuthenticationResponse

    @POST("Account/SignIn")
    suspend fun signup(
        @Body signupBody: JsonObject
    ): AuthenticationResponse

    @POST("Account/SocialSignIn")
    suspend fun socialSignIn(
        @Body socialSignInBody: JsonObject
    ): AuthenticationResponse

    /**
     * Both IDs go as separate query values: userId 5 and myId 9 give UserId=5&MyId=9.
     */
    @GET("Account/GetAppUserById")
    suspend fun getUser(
        @Query("UserId") userId: Long,
        @Query("MyId") myId: Long
    ): AuthenticationResponse

    /**
     * Retrofit URL-encodes searchQuery, so a name containing spaces or symbols can be passed
     * unchanged.
     */
    @GET("Account/SearchUser")
    suspend fun searchUser(
        @Query("id") userId: Long,
        @Query("name") searchQuery: String
    ): List<User>

    /**
     * This is a GET, so the email travels in the query string of the URL rather than in a body.
     */
    @GET("Account/ForgetPassword")
    suspend fun resetPassword(
        @Query("email") email: String
    ): StatusMessageResponse


    /**
     * Despite the tutor name, it replies with AuthenticationResponse, the same type the login
     * calls return.
     */
    @GET("Lesson/GetTutorByLanguageId")
    suspend fun tutor(
        @Query("languageId") languageId: Long,
        @Query("UserId") userId: Long
    ): AuthenticationResponse

    @GET("Language/GetAllLanguage")
    suspend fun languages(
    ): List<Language>


    @GET("Language/GetAllLearningLanguage")
    suspend fun learningLanguages(
    ): List<Language>

    /**
     * The languageId argument is sent under the query name id.
     */
    @GET("SoundTable/GetAllSoundTableByLanguageId")
    suspend fun languageSoundTable(
        @Query("id") languageId: Long
    ): List<SoundTable>

    @GET("Lesson/GetAllLessonByLanguageId")
    suspend fun lessons(
        @Query("languageId") languageId: Long,
        @Query("UserId") userId: Long
    ): List<Lesson>

    //CommunityByPage(long id, int Page)
    @GET("Account/CommunityByPage")
    suspend fun communityByPage(
        @Query("id") id: Long,
        @Query("Page") page: Int
    ): CommunityResponse

    /**
     * Watch the parameter mapping: lessonId goes out as id, while the parameter named id goes out
     * as appUserId.
     */
    @GET("Lesson/GetLessonById")
    suspend fun getLessonById(
        @Query("id") lessonId: Long,
        @Query("appUserId") id: Long
    ): Lesson

    /**
     * Takes only the language ID, unlike lessons, which also sends the user ID.
     */
    @GET("Lesson/GetAllMinimalLessonByLanguageId")
    suspend fun languageMinimalLessons(
        @Query("languageId") languageId: Long
    ): List<MinimalLesson>

    //GenerateOuthToken()
    // of Account
    @GET("Account/GenerateOuthToken")
    suspend fun generateOAuthToken(): OAuthTokenResponse


    /**
     * A POST with no body; the user ID travels only in the query string.
     */
    @POST("Account/UpdateActiveTime")
    suspend fun updateActiveTime(
        @Query("appUserId") userId: Long
    ): AllBlockedResponse

    /**
     * The report details come entirely from the caller-built JSON body.
     */
    @POST("CommunityPost/AddPostReport")
    suspend fun addPostReport(
        @Body postReactionBody: JsonObject
    ): StatusMessageResponse

    @POST("Blocked/BlockProfile")
    suspend fun blockUser(
        @Body blockUserObject: JsonObject
    ): StatusMessageResponse

    /**
     * One endpoint handles both pinning and unpinning: the Boolean is written as Pin=true or
     * Pin=false.
     */
    @POST("CommunityPost/PinPost")
    suspend fun pinUnpinPost(
        @Query("UserId") appUserId: Long,
        @Query("PostId") postId: Long,
        @Query("Pin") pin: Boolean
    ): StatusMessageResponse

    /**
     * A POST with no body that returns the block list; the ID goes in the query string.
     */
    @POST("Blocked/GetBlockList")
    suspend fun allBlockUsers(
        @Query("appUserId") userId: Long
    ): AllBlockedResponse

    /**
     * Sends whatever token fields the caller puts in the JSON body.
     */
    @POST("Notification/UpdateToken")
    suspend fun updateToken(
        @Body body: JsonObject
    ): StatusMessageResponse

    /**
     * The user ID goes as the Id query value on a bodyless POST.
     */
    @POST("AppUser/DeleteUser")
    suspend fun deleteUser(
        @Query("Id") userId: Long
    ): StatusMessageResponse

    /**
     * Doubles are written with toString, so a latitude of 6.45 goes as 6.45 and 0.0001 goes as
     * 1.0E-4. The offset passes through unchanged.
     */
    @GET("Account/GetNearestUsers")
    suspend fun nearestUsers(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("id") id: Long,
        @Query("offset") offset: Int
    ): List<User>

    /**
     * The follow details are carried entirely in the caller's JSON body.
     */
    @POST("Follower/InsertFollower")
    suspend fun followUser(
        @Body followUserBody: JsonObject
    ): StatusMessageResponse

    /**
     * The user ID travels as a userId header rather than a query value: 42 is sent as the header
     * text 42.
     */
    @POST("ProgressEvent/AddUserEvent")
    suspend fun sendProgressEvent(
        @Header("userId") userId: Long,
        @Body eventBody: JsonObject
    ): ProgressEventResponse

    /**
     * A single query value, appUserId, selects the user whose referrals are counted.
     */
    @GET("AppUser/GetReferral")
    suspend fun myReferralCount(
        @Query("appUserId") userId: Long
    ): ReferralCodeResponse

    /**
     * Replies with one AchievementResponse for the given appUserId.
     */
    @GET("AppUser/GetUserAchiements")
    suspend fun userAchievements(
        @Query("appUserId") id: Long
    ): AchievementResponse

    // FollowersPeoples
    @GET("appUser/GetAllFollowers")
    suspend fun followersPeoples(
        @Query("appUserId") id: Long
    ): List<MinimalUser>

    /**
     * A POST with no body: comment, post and user IDs all go in the query string.
     */
    @POST("CommunityPost/DeleteComment")
    suspend fun deleteComment(
        @Query("Id") commentId: Long,
        @Query("PostId") postId: Long,
        @Query("AppUserId") userId: Long
    ): StatusMessageResponse


    /**
     * Mirrors followersPeoples with the same query name, but calls a different path.
     */
    @GET("appUser/GetAllFollowings")
    suspend fun followingPeoples(
        @Query("appUserId") id: Long
    ): List<MinimalUser>


    //LessonQuickMatch(long lessonId,long skillId)

    @GET("QuickMatch/GetQuickMatchByLessonIdAndSkillId")
    suspend fun lessonQuickMatch(
        @Query("lessonId") lessonId: Long,
        @Query("SkillId") skillId: Long
    ): QuickMatchResponse

    /**
     * The whole string is sent as a single Id query value. The caller must format any list of
     * lessons into that one string, which Retrofit URL-encodes.
     */
    @GET("FlashCard/GetAllFlashCardByLessonId")
    suspend fun lessonFlashCards(
        @Query("Id") lessonIds: String
    ): List<FlashCard>


    /**
     * The edited comment, including the fields that identify it, comes from the caller's JSON
     * body.
     */
    @POST("CommunityPost/UpdateComment")
    suspend fun updateComment(
        @Body json: JsonObject
    ): StatusMessageResponse

    //UpdateLessonPlayTime()
    @FormUrlEncoded
    @POST("Lesson/UpdateLessonPlayTime")
    suspend fun updateLessonTime(
        @Field("UserId") id: Long,
        @Field("LessonId") lessonId: Long,
        @Field("duration") lessonCurrentDuration: Long,
        @Field("isCompleted") isCompleted: Short
    ): StatusMessageResponse


    //GetAllAfrobeatsMusics()
    @GET("Afrobeats/GetAllMusics")
    suspend fun getAllAfrobeatsMusics(): AllAfrobeatsMusicsResponse

    /**
     * Form fields with null values are left out, so when image keeps its null default, no url
     * field is sent at all.
     */
    @FormUrlEncoded
    @POST("Notification/SendChatNotification")
    suspend fun sendChatNotification(
        @Field("senderId") senderId: Long,
        @Field("receiverId") receiverId: Long,
        @Field("message") message: String,
        @Field("notificationTitle") title: String,
        @Field("notificationType") type: String,
        @Field("url") image: String? = null
    ): StatusMessageResponse

    //GetPostsBySearch(long AppUserId,string Text,string Topic)
    @GET("CommunityPost/GetPostsBySearch")
    suspend fun searchPosts(
        @Query("AppUserId") userId: Long,
        @Query("Text") text: String,
        @Query("Topic") topic: String
    ): CommunityForumResponse


    //GetAllSavedPostsByUserId(int Skip,int Take,long AppUserId)
    @GET("CommunityPost/GetAllSavedPostsByUserId")
    suspend fun savedPosts(
        @Query("Skip") skip: Int,
        @Query("Take") take: Int,
        @Query("AppUserId") userId: Long
    ): CommunityForumResponse

    //GetAllPosts(int Skip,int Take,long AppUserId)
    @GET("CommunityPost/GetAllPosts")
    suspend fun getAllPosts(
        @Query("Skip") skip: Int,
        @Query("Take") take: Int,
        @Query("AppUserId") userId: Long
    ): CommunityForumResponse

    //GetAllPostsByUserId(int Skip,int Take,long AppUserId,long UserId)
    @GET("CommunityPost/GetAllPostsByUserId")
    suspend fun userPosts(
        @Query("Skip") skip: Int,
        @Query("Take") take: Int,
        @Query("AppUserId") userId: Long,
        @Query("UserId") otherUserId: Long
    ): CommunityForumResponse

    //UnSavePost

    @POST("CommunityPost/UnSavePost")
    suspend fun unSavePost(
        @Query("AppUserId") appUserId: Long,
        @Query("PostId") postId: Long
    ): StatusMessageResponse

    //SavePost
    @POST("CommunityPost/SavePost")
    suspend fun savePost(
        @Body postReactionBody: JsonObject
    ): StatusMessageResponse


    //GetAllCommentsByPostId(long id)
    @GET("CommunityPost/GetAllCommentsByPostId")
    suspend fun comments(
        @Query("Id") postId: Long
    ): PostCommentResponse

    /**
     * Unlike most community calls, it replies with SinglePostResponse rather than a status
     * message.
     */
    @POST("CommunityPost/AddQuestionAnswer")
    suspend fun addQuestionAnswer(
        @Body answerBody: JsonObject
    ): SinglePostResponse

    //UpdatePost(int id, string Description, string Topic)
    @FormUrlEncoded
    @POST("CommunityPost/UpdatePost")
    suspend fun updatePost(
        @Field("id") postId: Long,
        @Field("Description") description: String,
        @Field("Topic") topic: String
    ): StatusMessageResponse

    //AddComment
    @POST("CommunityPost/AddComment")
    suspend fun addComment(
        @Body postReactionBody: JsonObject
    ): PostCommentResponse


    //DeletePost(int id)
    @POST("CommunityPost/DeletePost")
    suspend fun deletePost(
        @Query("Id") postId: Long
    ): StatusMessageResponse

    /**
     * Streaming leaves the body on the network connection instead of buffering it. The caller must
     * run the Call, read the body and then close it.
     */
    @GET
    @Streaming
    fun downloadFileOther(@Url fileUrl: String): Call<ResponseBody>

    /**
     * This is the suspend form of the streaming download. The returned ResponseBody must be read
     * and closed to release the connection.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody


    /**
     * If blogUrl is omitted, the nkenne.blogRssUrl system property is read, with the fixed feed
     * address used when it is unset. Because userAgent has no default, it must be passed by name
     * to skip blogUrl.
     */
    @GET
    suspend fun downloadNkenneBlogRss(
        @Url blogUrl: String = System.getProperty("nkenne.blogRssUrl") ?: "https://www.example-site.example/blog?format=rss",
        @Header("User-Agent") userAgent: String
    ): ResponseBody

    /**
     * Defaults the same way as the blog feed, but reads the nkenne.podcastRssUrl system property.
     */
    @GET
    suspend fun downloadNkennePodcastRss(
        @Url blogUrl: String = System.getProperty("nkenne.podcastRssUrl") ?: "https://anchor.fm/s/PODCAST_ID/podcast/rss",
        @Header("User-Agent") userAgent: String
    ): ResponseBody


    //DeletePostReaction(long UserId, long PostId)
    @POST("CommunityPost/DeleteReaction")
    suspend fun deletePostReaction(
        @Query("UserId") appUserId: Long,
        @Query("PostId") postId: Long
    ): StatusMessageResponse

    /**
     * One call both adds and changes a reaction, depending on what the caller's body holds.
     */
    @POST("CommunityPost/AddPostReaction")
    suspend fun addUpdatePostReaction(
        @Body postReactionBody: JsonObject
    ): StatusMessageResponse

    /**
     * Kotlin picks among the three profileUpdate overloads by argument types. This one carries the
     * image as a file part, which has no annotation name because the MultipartBody.Part already
     * holds its own part name.
     */
    @Multipart
    @POST("Account/ProfileUpdate")
    suspend fun profileUpdate(
        @Part("id") id: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("fullname") fullName: RequestBody,
        @Part("address") address: RequestBody,
        @Part("Interested") interests: RequestBody,
        @Part("purposeLanguage") learningPurpose: RequestBody,
        @Part("NativeLanguageId") nativeLanguage: RequestBody,
        @Part("LearningLanguageId") learningLanguage: RequestBody,
        @Part("flag") imageChanged: RequestBody,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?
    ): AuthenticationResponse


    /**
     * This overload sends no name, flag or image. Null language IDs, latitude or longitude are
     * left out. Part names go on the wire exactly as written in each overload.
     */
    @Multipart
    @POST("Account/ProfileUpdate")
    suspend fun profileUpdate(
        @Part("id") id: RequestBody,
        @Part("address") address: RequestBody,
        @Part("interested") interests: RequestBody,
        @Part("purposeLanguage") learningPurpose: RequestBody,
        @Part("NativeLanguageId") nativeLanguage: RequestBody?,
        @Part("LearningLanguageId") learningLanguage: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?
    ): AuthenticationResponse

    /**
     * This overload sends the image as a text path in the Image part instead of uploading a file.
     * A null path drops that part.
     */
    @Multipart
    @POST("Account/ProfileUpdate")
    suspend fun profileUpdate(
        @Part("id") id: RequestBody,
        @Part("fullname") fullName: RequestBody,
        @Part("address") address: RequestBody,
        @Part("Interested") interests: RequestBody,
        @Part("PurposeLanguage") learningPurpose: RequestBody,
        @Part("NativeLanguageId") nativeLanguage: RequestBody,
        @Part("LearningLanguageId") learningLanguage: RequestBody,
        @Part("Flag") imageChanged: RequestBody,
        @Part("Image") newImagePath: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?
    ): AuthenticationResponse

    /**
     * The image part is unnamed here, so the MultipartBody.Part passed in must carry its own part
     * name.
     */
    @Multipart
    @POST("Account/ReportAbuse")
    suspend fun reportAbuse(
        @Part("id") keyRequestBody: RequestBody,
        @Part("report") reportRequestBody: RequestBody,
        @Part image: MultipartBody.Part,
        @Part("userId") userIdRequestBody: RequestBody,
        @Part("reason") reasonRequestBody: RequestBody
    ): StatusMessageResponse


    //Purchase/AcknowledgePurchase
    @POST("Purchase/AcknowledgePurchase")
    suspend fun acknowledgePurchase(
        @Body purchaseBody: JsonObject,
        @Header("platform") platform: String
    ): StatusMessageResponse

    //SharedPost(@Part("AppUserId"),@Part("SharedPostId"),@Part("Description"),@Part("Topic"))
    @Multipart
    @POST("CommunityPost/CreatePost")
    suspend fun sharedPost(
        @Part("AppUserId") userIdRequestBody: RequestBody,
        @Part("SharedPostId") postIdRequestBody: RequestBody,
        @Part("Description") descriptionRequestBody: RequestBody,
        @Part("Topic") topicRequestBody: RequestBody
    ): AddSharePostResponse

    /**
     * Each element of a List part becomes its own part, and an empty list adds none. A null
     * question or voice note part is left out.
     */
    @Multipart
    @POST("CommunityPost/CreatePost")
    suspend fun createPost(
        @Part("AppUserId") userId: RequestBody,
        @Part("Description") description: RequestBody,
        @Part("Topic") topic: RequestBody,
        @Part("MediaDuration") audioDuration: RequestBody,
        @Part("Question") questionBody: RequestBody?,
        @Part questionOptionBody: List<MultipartBody.Part>,
        @Part contentMultipartBody: List<MultipartBody.Part>,
        @Part audioMultipartBody: MultipartBody.Part?
    ): AddSharePostResponse


    @POST("Reviews/AddReview")
    suspend fun addReview(
        @Body jsonBody: JsonObject
    ): StatusMessageResponse

    /**
     * The typed CreateGoalRequestBody is serialized by the Retrofit converter, unlike the
     * JsonObject bodies elsewhere.
     */
    @POST("Goal/CreateGoal")
    suspend fun addGoal(
        @Body postReactionBody: CreateGoalRequestBody
    ): CreateGoalResponseModel

    /**
     * Takes the same body type and returns the same reply as addGoal, but posts to the update
     * path.
     */
    @POST("Goal/UpdateGoal")
    suspend fun updateGoal(
        @Body postReactionBody: CreateGoalRequestBody
    ): CreateGoalResponseModel

    @POST
    suspend fun sendNotification(
        @Url url: String = "https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send",
        @Header("Authorization") authHeader: String,
        @Body notification: FCMRequestNew
    ): Response<String>

    /**
     * Unlike most calls here, the user ID is an Int.
     */
    @GET("Goal/IsTaskCompleted")
    suspend fun getMissedReminderData(
        @Query("UserId") id: Int
    ): BaseResponse

    /**
     * The learning time entry is sent as a typed body serialized by the converter.
     */
    @POST("Goal/AddUserLearningTime")
    suspend fun addUserGoalTime(
        @Body body: UserLearningTimelineBody
    ): BaseResponse

    /**
     * A POST with no body; only the Int UserId query value is sent.
     */
    @POST("Goal/DeleteTimelines")
    suspend fun deleteReminder(
        @Query("UserId") id: Int,
    ): BaseResponse

}
