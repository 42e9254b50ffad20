// Stand-in for the app's server: the in-memory data of NkenneStubServer and the endpoints of
// ServiceUtil that the app calls. Answers use the JSON keys of the app's data classes; a refusal
// is status=false with a message, the way the app reads it.
package com.velvemex.nkenne.stubserver

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class StubStore(seed: JsonObject) {

    private class UserRecord(val id: Long, var password: String?) {
        /** Plain profile fields, under the keys of the app's User class. */
        val fields = linkedMapOf<String, JsonElement>()
        var imagePath: String? = null
        var nativeIds = listOf<Long>()
        var learningId: Long? = null
        var tutorOf: Long? = null
        var referralId: Long? = null
        var goal: JsonObject? = null
        var goalSince: Instant? = null
        fun text(key: String) = fields[key]?.jsonPrimitive?.contentOrNull
    }

    private class Event(val userId: Long, val type: String, val taskId: Long?)

    private val languages = seed.list("languages")
    private val skills = seed.list("skills").associateBy { it.long("id") }
    private val lessons = seed.list("lessons").sortedWith(compareBy({ it.long("levelNo") }, { it.long("lessonNo") }))
    private val captions = seed["captions"]?.jsonObject.orEmpty().mapValues { it.value.jsonPrimitive.content }
    private val soundTables = seed.list("soundTables")
    private val flashCards = seed.list("flashCards")
    private val quickMatches = seed.list("quickMatches")
    private val achievements = seed.list("achievements")

    private val users = linkedMapOf<Long, UserRecord>()
    private var nextUserId = 1000L
    private val lessonTimes = hashMapOf<Pair<Long, Long>, Pair<Long, Int>>()
    private val learningSeconds = hashMapOf<Pair<Long, LocalDate>, Long>()
    private val events = mutableListOf<Event>()
    private val awarded = hashMapOf<Long, MutableList<Long>>()
    private val uploads = hashMapOf<String, Pair<String, ByteArray>>()

    private val routes: Map<String, (StubRequest) -> JsonElement> = mapOf(
        "post account/signin" to ::signUp,
        "post account/login" to ::login,
        "post account/socialsignin" to ::socialSignIn,
        "get account/forgetpassword" to ::forgetPassword,
        "get account/getappuserbyid" to ::getUser,
        "post account/profileupdate" to ::profileUpdate,
        "post account/updateactivetime" to ::updateActiveTime,
        "get language/getalllanguage" to { JsonArray(languages.map(::language)) },
        "get language/getalllearninglanguage" to { JsonArray(languages.filter { it.bool("learning") }.map(::language)) },
        "get soundtable/getallsoundtablebylanguageid" to { r -> JsonArray(soundTables.filter { it.long("languageId") == r.queryLong("id") }) },
        "get lesson/getalllessonbylanguageid" to { r ->
            JsonArray(lessons.filter { it.long("languageId") == r.queryLong("languageId") }.map { lesson(it, r.queryLong("UserId"), r.root) })
        },
        "get lesson/getlessonbyid" to { r -> lesson(seedLesson(r.queryLong("id")), r.queryLong("appUserId"), r.root) },
        "get lesson/getallminimallessonbylanguageid" to ::minimalLessons,
        "get lesson/gettutorbylanguageid" to ::tutor,
        "post lesson/updatelessonplaytime" to ::updateLessonTime,
        "get flashcard/getallflashcardbylessonid" to { r ->
            val ids = r.query("Id").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            JsonArray(flashCards.filter { it.long("lessonId") in ids })
        },
        "get quickmatch/getquickmatchbylessonidandskillid" to { r ->
            val matches = quickMatches.filter { it.long("lessonId") == r.queryLong("lessonId") && it.long("skillId") == r.queryLong("SkillId") }
            buildJsonObject { put("quickMatches", JsonArray(matches)) }
        },
        "post progressevent/adduserevent" to ::addUserEvent,
        "get appuser/getuserachiements" to ::achievements,
        "post goal/creategoal" to { r -> saveGoal(r, create = true) },
        "post goal/updategoal" to { r -> saveGoal(r, create = false) },
        "post goal/deletetimelines" to ::deleteTimelines,
        "get goal/istaskcompleted" to ::missedReminder,
        "post goal/adduserlearningtime" to ::addLearningTime,
    )

    init {
        seed.list("users").forEach { u ->
            val record = UserRecord(u.long("id"), u.text("password"))
            record.fields["fullName"] = JsonPrimitive(u.text("fullName"))
            record.fields["email"] = JsonPrimitive(u.text("email"))
            record.fields["dateTime"] = JsonPrimitive(now())
            record.imagePath = u.text("imagePath")
            record.nativeIds = u["nativeLanguages"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
            record.learningId = u["learningLanguage"]?.jsonPrimitive?.longOrNull
            record.tutorOf = u["tutorOf"]?.jsonPrimitive?.longOrNull
            users[record.id] = record
        }
    }

    fun answer(request: StubRequest): JsonElement =
        (routes[request.route] ?: communityRoutes[request.route] ?: mediaRoutes[request.route]
            ?: chatRoutes[request.route] ?: profileRoutes[request.route])?.invoke(request)
            ?: throw StubError(404, "No endpoint ${request.route}")

    fun upload(name: String): Pair<String, ByteArray>? = uploads[name]

    fun caption(name: String): String? = captions[name]

    //region Account
    private fun signUp(r: StubRequest): JsonElement {
        val body = r.json()
        val email = body.text("email")?.trim().orEmpty()
        val password = body.text("password").orEmpty()
        if (email.isEmpty() || password.isEmpty()) return authRefusal("Email and password are required")
        if (byEmail(email) != null) return authRefusal("This email is already registered")
        val user = newUser(body.text("fullname"), email, password)
        user.referralId = body["ReferralId"]?.jsonPrimitive?.longOrNull
        return authentication("Account created", user, r.root)
    }

    private fun login(r: StubRequest): JsonElement {
        val body = r.json()
        val user = byEmail(body.text("email")?.trim().orEmpty())
        if (user?.password == null || user.password != body.text("password")) return authRefusal("Invalid email or password")
        return authentication("Login successful", user, r.root)
    }

    private fun socialSignIn(r: StubRequest): JsonElement {
        val body = r.json()
        val provider = body.text("provider").orEmpty()
        val uuid = body.text("uuid").orEmpty()
        if (uuid.isEmpty()) return authRefusal("The provider's user id is required")
        val known = users.values.firstOrNull { it.text("provider") == provider && it.text("uuId") == uuid }
            ?: body.text("email")?.takeIf { it.isNotBlank() }?.let(::byEmail)
        val user = known ?: newUser(body.text("fullname"), body.text("email"), null).also {
            it.imagePath = body.text("imagePath")?.takeIf { path -> path.isNotBlank() }
            it.referralId = body["ReferralId"]?.jsonPrimitive?.longOrNull
        }
        user.fields["provider"] = JsonPrimitive(provider)
        user.fields["uuId"] = JsonPrimitive(uuid)
        return authentication("Login successful", user, r.root, extra = mapOf("isCreated" to JsonPrimitive(known == null)))
    }

    private fun forgetPassword(r: StubRequest): JsonElement {
        val email = r.query("email")?.trim().orEmpty()
        if (byEmail(email) == null) return refusal("No account is registered with this email")
        return status(true, "A link to reset your password was sent to $email")
    }

    private fun getUser(r: StubRequest): JsonElement {
        val user = users[r.queryLong("UserId")] ?: return authRefusal("User not found")
        return authentication("User found", user, r.root, relations(user, r.query("MyId")?.toLongOrNull()))
    }

    private fun profileUpdate(r: StubRequest): JsonElement {
        val parts = r.parts()
        val user = parts["id"]?.text?.trim()?.toLongOrNull()?.let(users::get) ?: return authRefusal("User not found")
        fun text(name: String) = parts[name.lowercase()]?.text
        text("fullname")?.let { user.fields["fullName"] = JsonPrimitive(it) }
        text("address")?.let { user.fields["address"] = JsonPrimitive(it) }
        text("interested")?.let { user.fields["interested"] = JsonPrimitive(it) }
        text("purposeLanguage")?.let { user.fields["purposeLanguage"] = JsonPrimitive(it) }
        text("latitude")?.toDoubleOrNull()?.let { user.fields["latitude"] = JsonPrimitive(it) }
        text("longitude")?.toDoubleOrNull()?.let { user.fields["longitude"] = JsonPrimitive(it) }
        text("NativeLanguageId")?.takeIf { it.isNotBlank() }?.let { ids ->
            user.nativeIds = ids.split(',').mapNotNull { it.trim().toLongOrNull() }
        }
        text("LearningLanguageId")?.trim()?.toLongOrNull()?.let { user.learningId = it }
        when (text("flag")?.trim()) {
            "1" -> parts["image"]?.takeIf { it.fileName != null && it.bytes.isNotEmpty() }?.let { image ->
                val name = "uploads/${user.id}-${uploads.size + 1}-${image.fileName!!.substringAfterLast('/')}"
                uploads[name] = (image.type ?: "application/octet-stream") to image.bytes
                user.imagePath = "media/$name"
            }
            "-1" -> user.imagePath = null
        }
        return authentication("Profile updated", user, r.root)
    }

    /** Marks the user active now; answers with the user's blocked list, none being kept yet. */
    private fun updateActiveTime(r: StubRequest): JsonElement {
        val user = users[r.queryLong("appUserId")] ?: throw StubError(404, "User not found")
        user.fields["lastActiveTime"] = JsonPrimitive(now())
        return buildJsonObject { put("data", JsonArray(emptyList())) }
    }
    //endregion

    //region Lessons and practice
    private fun seedLesson(id: Long) = lessons.firstOrNull { it.long("id") == id } ?: throw StubError(404, "Lesson $id not found")

    private fun lesson(seedLesson: JsonObject, userId: Long, root: String): JsonObject {
        val playTime = lessonTimes[userId to seedLesson.long("id")]
        return JsonObject(seedLesson - "skills" + mapOf(
            "videoPath" to (seedLesson["videoPath"] ?: JsonNull),
            "skills" to JsonArray(seedLesson.getValue("skills").jsonArray.mapNotNull { skills[it.jsonPrimitive.long] }),
            "audioPath" to JsonPrimitive(absolute(seedLesson.text("audioPath"), root)),
            "captionPath" to JsonPrimitive(absolute(seedLesson.text("captionPath"), root)),
            "lessonPlayTime" to (playTime?.let { buildJsonObject { put("duration", it.first); put("isCompleted", it.second) } } ?: JsonNull),
        ))
    }

    private fun minimalLessons(r: StubRequest): JsonElement =
        JsonArray(lessons.filter { it.long("languageId") == r.queryLong("languageId") }.map {
            buildJsonObject {
                put("id", it.long("id"))
                put("title", it.text("title"))
                put("featureImagePath", it.text("featureImagePath"))
                put("levelNo", it.long("levelNo"))
                put("lessenNo", it.long("lessonNo"))
            }
        })

    private fun tutor(r: StubRequest): JsonElement {
        val tutor = users.values.firstOrNull { it.tutorOf == r.queryLong("languageId") } ?: return authRefusal("No tutor for this language")
        return authentication("Tutor found", tutor, r.root)
    }

    /** Keeps the last position per user and lesson; a lesson once completed stays completed. */
    private fun updateLessonTime(r: StubRequest): JsonElement {
        val form = r.form()
        val userId = form["userid"]?.toLongOrNull() ?: throw StubError(400, "UserId is missing")
        val lesson = seedLesson(form["lessonid"]?.toLongOrNull() ?: throw StubError(400, "LessonId is missing"))
        val user = users[userId] ?: return refusal("User not found")
        val key = userId to lesson.long("id")
        val completed = maxOf(form["iscompleted"]?.toIntOrNull() ?: 0, lessonTimes[key]?.second ?: 0)
        lessonTimes[key] = (form["duration"]?.toLongOrNull() ?: 0L) to completed
        user.fields["curretLesson"] = JsonPrimitive(lesson.text("title"))
        return status(true, "Lesson time saved")
    }
    //endregion

    //region Progress events and achievements
    private fun addUserEvent(r: StubRequest): JsonElement {
        val userId = r.header("userId")?.toLongOrNull() ?: throw StubError(400, "Header userId is missing")
        if (userId !in users) throw StubError(404, "User not found")
        val body = r.json()
        val type = body.text("eventType") ?: throw StubError(400, "eventType is missing")
        events += Event(userId, type, body["taskId"]?.jsonPrimitive?.longOrNull)
        val mine = events.filter { it.userId == userId && it.type == type }
        val count = if (type == "Connector") referrals(userId) else mine.mapNotNull { it.taskId }.distinct().size + mine.count { it.taskId == null }
        val earned = awarded.getOrPut(userId) { mutableListOf() }
        val newBadges = achievements.filter {
            it.text("event") == type && count >= it.long("count") && it.long("id") !in earned
        }
        earned += newBadges.map { it.long("id") }
        return buildJsonObject { put("badge", JsonArray(newBadges.map { badge(it, r.root) })) }
    }

    private fun achievements(r: StubRequest): JsonElement {
        val userId = r.queryLong("appUserId")
        val count = awarded[userId]?.size ?: 0
        val others = users.keys.filter { it != userId }
        val percent = if (others.isEmpty()) 0 else others.count { (awarded[it]?.size ?: 0) < count } * 100 / others.size
        return buildJsonObject {
            put("userAchievements", JsonArray(achievements.filter { it.long("id") in awarded[userId].orEmpty() }.map { badge(it, r.root) }))
            put("allAchievements", JsonArray(achievements.map { badge(it, r.root) }))
            put("performanceBetterThan", "Better than $percent% of learners")
        }
    }

    private fun badge(seedBadge: JsonObject, root: String) =
        JsonObject(seedBadge - "event" - "count" + ("imagePath" to JsonPrimitive(absolute(seedBadge.text("imagePath"), root))))
    //endregion

    //region Goals
    /**
     * Goal fields are read whatever the case of their keys (AgeGroup or ageGroup); the user is the
     * body's AppUserId. An update changes only the fields it carries.
     */
    private fun saveGoal(r: StubRequest, create: Boolean): JsonElement {
        val body = r.json().mapKeys { it.key.lowercase() }
        val user = body["appuserid"]?.jsonPrimitive?.longOrNull?.let(users::get)
            ?: return goalAnswer(false, "AppUserId does not name a user", null)
        val old = user.goal
        if (!create && old == null) return goalAnswer(false, "The user has no goal to update", null)
        fun string(key: String) = body[key.lowercase()]?.jsonPrimitive?.contentOrNull ?: old?.text(key).orEmpty()
        val timelines = body["usergoaltimelines"]?.let { list ->
            JsonArray((list as? JsonArray).orEmpty().filterIsInstance<JsonObject>().map { day ->
                val entry = day.mapKeys { it.key.lowercase() }
                buildJsonObject { put("day", entry.text("day")); put("time", entry.text("time")) }
            })
        }
        val goal = buildJsonObject {
            put("ageGroup", string("ageGroup"))
            put("appUserId", user.id)
            put("education", string("education"))
            put("isSameTime", body["issametime"]?.jsonPrimitive?.booleanOrNull ?: old?.bool("isSameTime") ?: false)
            put("learningReason", string("learningReason"))
            put("learningTime", body["learningtime"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: old?.get("learningTime")?.jsonPrimitive?.intOrNull ?: 0)
            put("timeZone", string("timeZone"))
            put("userGoalTimelines", timelines ?: old?.get("userGoalTimelines") ?: JsonArray(emptyList()))
        }
        user.goal = goal
        if (old == null) user.goalSince = Instant.now()
        return goalAnswer(true, if (create) "Goal created" else "Goal updated", goal)
    }

    private fun deleteTimelines(r: StubRequest): JsonElement {
        val user = users[r.queryLong("UserId")] ?: return refusal("User not found")
        val goal = user.goal ?: return refusal("The user has no goal")
        user.goal = JsonObject(goal + mapOf("userGoalTimelines" to JsonArray(emptyList()), "isSameTime" to JsonPrimitive(false)))
        return status(true, "Reminders deleted")
    }

    /** Adds the seconds to the user's learning time of the day (in the goal's time zone). */
    private fun addLearningTime(r: StubRequest): JsonElement {
        val body = r.json()
        val user = body["AppUserId"]?.jsonPrimitive?.longOrNull?.let(users::get) ?: return refusal("AppUserId does not name a user")
        val seconds = body["seconds"]?.jsonPrimitive?.longOrNull ?: throw StubError(400, "seconds is missing")
        val key = user.id to LocalDate.now(zone(user))
        learningSeconds[key] = (learningSeconds[key] ?: 0L) + seconds
        return status(true, "Learning time saved")
    }

    /**
     * status=true when the user missed the goal yesterday: the goal existed before that day, the
     * day was one of its reminder days (all days without reminders), and the time learned fell
     * short of the goal's minutes.
     */
    private fun missedReminder(r: StubRequest): JsonElement {
        val user = users[r.queryLong("UserId")] ?: return refusal("User not found")
        val goal = user.goal ?: return status(false, "The user has no goal")
        val zone = zone(user)
        val yesterday = LocalDate.now(zone).minusDays(1)
        val days = goal["userGoalTimelines"]?.jsonArray.orEmpty().mapNotNull { it.jsonObject.text("day")?.take(3) }
        val dayName = yesterday.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        val learned = learningSeconds[user.id to yesterday] ?: 0L
        val missed = user.goalSince!!.atZone(zone).toLocalDate() < yesterday &&
            (days.isEmpty() || days.any { it.equals(dayName, ignoreCase = true) }) &&
            learned < (goal["learningTime"]?.jsonPrimitive?.intOrNull ?: 0) * 60L
        return status(missed, if (missed) "You missed your goal yesterday" else "No missed goal")
    }

    private fun goalAnswer(ok: Boolean, message: String, goal: JsonObject?) = buildJsonObject {
        put("status", ok); put("message", message); put("hasBadge", false); put("data", goal ?: JsonNull)
    }

    private fun zone(user: UserRecord): ZoneId =
        runCatching { ZoneId.of(user.goal?.text("timeZone").orEmpty()) }.getOrDefault(ZoneOffset.UTC)
    //endregion

    //region Chat: OAuth token for FCM, the FCM send address, abuse reports
    private val oAuthTokens = mutableSetOf<String>()
    private val fcmMessages = mutableListOf<JsonObject>()
    private val abuseReports = mutableListOf<Map<String, String>>()

    private val chatRoutes: Map<String, (StubRequest) -> JsonElement> = mapOf(
        "get account/generateouthtoken" to {
            // The stub's FCM send accepts only bearers made here, whereas FCM itself takes a
            // Google OAuth 2.0 access token.
            val token = "oauth-" + java.util.UUID.randomUUID()
            oAuthTokens += token
            buildJsonObject { put("status", true); put("message", "Token generated"); put("token", token) }
        },
        // FCM's HTTP v1 send, at the address the app's nkenne.fcmUrl setting names: the bearer must be a token issued above.
        "post fcm/messages:send" to { r ->
            if (r.header("Authorization")?.removePrefix("Bearer ") !in oAuthTokens) throw StubError(401, "Request had invalid authentication credentials")
            // FCM's HTTP v1 API accepts a message aimed at a token, a topic or a condition; this
            // stub refuses any message that has no token.
            val message = r.json()["message"] as? JsonObject ?: throw StubError(400, "message is missing")
            if (message.text("token").isNullOrBlank()) throw StubError(400, "The registration token is missing")
            // Unlike FCM, nothing is delivered to any device: the message is only kept, for tests
            // to read through fcmMessages().
            fcmMessages += message
            // FCM returns an opaque message id after projects/<project>/messages/; here the id is
            // the count of messages kept so far, so the first message is 1.
            buildJsonObject { put("name", "projects/nkenne/messages/${fcmMessages.size}") }
        },
        "post account/reportabuse" to { r ->
            val parts = r.parts()
            val reporter = parts["id"]?.text?.toLongOrNull()?.takeIf { it in users } ?: return@to refusal("User not found")
            val reported = parts["userid"]?.text?.toLongOrNull()?.takeIf { it in users } ?: return@to refusal("Reported user not found")
            abuseReports += mapOf("reporter" to "$reporter", "userId" to "$reported", "report" to parts["report"]?.text.orEmpty(),
                "reason" to parts["reason"]?.text.orEmpty(), "image" to (parts["image"]?.fileName ?: ""))
            status(true, "Report submitted")
        },
        // Whom a user follows (the follows the community block keeps), for the chat's share-profile sheet.
        "get appuser/getallfollowings" to { r ->
            JsonArray(follows.filter { it.first == r.queryLong("appUserId") }.mapNotNull { users[it.second] }.map {
                buildJsonObject {
                    put("fullName", it.text("fullName")); put("id", it.id); put("imagePath", absolute(it.imagePath, r.root))
                    put("currentLesson", it.text("curretLesson").orEmpty()); put("dateTime", it.text("dateTime"))
                }
            })
        },
    )

    /** The FCM messages sent so far, as the app posted them ({token, data, android}). */
    fun fcmMessages(): List<JsonObject> = fcmMessages.toList()

    fun abuseReports(): List<Map<String, String>> = abuseReports.toList()
    //endregion

    //region Community: posts, reactions, poll answers, saves, pins, reports, comments, shares, follows, locations
    private class PostRecord(
        val id: Long, val userId: Long, var description: String, var topic: String, val created: String,
        val files: List<String>, val audio: String?, val audioMillis: Long?, val question: String?,
        val options: List<Pair<Long, String>>, val sharedPostId: Long?
    ) {
        val reactions = linkedMapOf<Long, Int>()
        val answers = linkedMapOf<Long, Long>()
        val saves = linkedMapOf<Long, String>()
        var pinned = false
        val reports = mutableListOf<JsonObject>()
    }

    private class CommentRecord(
        val id: Long, val postId: Long, val userId: Long, var text: String, val created: String,
        val replyTo: Long?, var mentionedTo: Long?
    ) {
        var edited = false
    }

    private val community = seed["community"]?.jsonObject ?: JsonObject(emptyMap())
    private val posts = linkedMapOf<Long, PostRecord>()
    private val comments = mutableListOf<CommentRecord>()
    private val follows = mutableSetOf<Pair<Long, Long>>()
    private var nextPostId = 500L
    private var nextCommentId = 900L
    private var nextOptionId = 700L

    private val communityRoutes: Map<String, (StubRequest) -> JsonElement> = mapOf(
        "get communitypost/getallposts" to { r -> postPage(r, posts.values.toList()) },
        "get communitypost/getallpostsbyuserid" to { r -> postPage(r, posts.values.filter { it.userId == r.queryLong("UserId") }) },
        "get communitypost/getallsavedpostsbyuserid" to { r ->
            val viewer = r.queryLong("AppUserId")
            postPage(r, posts.values.filter { viewer in it.saves }.sortedByDescending { it.saves[viewer] }, pinnedFirst = false)
        },
        "get communitypost/getpostsbysearch" to ::searchPosts,
        "post communitypost/createpost" to ::createPost,
        "post communitypost/updatepost" to { r ->
            val form = r.form()
            val post = posts[form["id"]?.toLongOrNull()] ?: return@to refusal("Post not found")
            form["description"]?.let { post.description = it }
            form["topic"]?.let { post.topic = it }
            status(true, "Post updated")
        },
        "post communitypost/deletepost" to { r ->
            val post = posts.remove(r.queryLong("Id")) ?: return@to refusal("Post not found")
            comments.removeAll { it.postId == post.id }
            status(true, "Post deleted")
        },
        "post communitypost/pinpost" to { r ->
            val post = posts[r.queryLong("PostId")] ?: return@to refusal("Post not found")
            if (users[r.queryLong("UserId")]?.fields?.get("isSupport")?.jsonPrimitive?.booleanOrNull != true)
                return@to refusal("Only the admin can pin posts")
            val pin = r.query("Pin").toBoolean()
            if (pin) posts.values.forEach { it.pinned = false }
            post.pinned = pin
            status(true, if (pin) "Post pinned" else "Post unpinned")
        },
        "post communitypost/savepost" to { r ->
            val (userId, post) = postOf(r.json())
            post.saves[userId] = isoNow()
            status(true, "Post saved")
        },
        "post communitypost/unsavepost" to { r ->
            val post = posts[r.queryLong("PostId")] ?: return@to refusal("Post not found")
            post.saves.remove(r.queryLong("AppUserId"))
            status(true, "Post removed from saved posts")
        },
        "post communitypost/addpostreaction" to { r ->
            val body = r.json()
            val (userId, post) = postOf(body)
            post.reactions[userId] = body["reactionId"]?.jsonPrimitive?.intOrNull ?: throw StubError(400, "reactionId is missing")
            status(true, "Reaction saved")
        },
        "post communitypost/deletereaction" to { r ->
            val post = posts[r.queryLong("PostId")] ?: return@to refusal("Post not found")
            if (post.reactions.remove(r.queryLong("UserId")) == null) refusal("No reaction to remove") else status(true, "Reaction removed")
        },
        "post communitypost/addpostreport" to { r ->
            val body = r.json()
            postOf(body).second.reports += body
            status(true, "Report received")
        },
        "post communitypost/addquestionanswer" to { r ->
            val body = r.json()
            val (userId, post) = postOf(body)
            val option = body["questionOptionId"]?.jsonPrimitive?.longOrNull
            if (post.options.none { it.first == option }) return@to buildJsonObject { put("status", false); put("message", "No such option"); put("data", JsonNull) }
            post.answers[userId] = option!!
            buildJsonObject { put("status", true); put("message", "Vote saved"); put("data", postJson(post, userId, r.root)) }
        },
        "get communitypost/getallcommentsbypostid" to { r -> commentList(r.queryLong("Id"), r.root) },
        "post communitypost/addcomment" to { r ->
            val body = r.json()
            val (userId, post) = postOf(body)
            val text = body.text("comment")?.takeIf { it.isNotBlank() } ?: throw StubError(400, "comment is missing")
            val replyTo = body["replyTo"]?.jsonPrimitive?.longOrNull?.takeIf { id -> comments.any { it.id == id && it.postId == post.id } }
            comments += CommentRecord(nextCommentId++, post.id, userId, text, isoNow(), replyTo,
                body["mentionedTo"]?.jsonPrimitive?.longOrNull?.takeIf { it in users })
            commentList(post.id, r.root)
        },
        "post communitypost/updatecomment" to { r ->
            val body = r.json()
            val (userId, _) = postOf(body)
            val comment = comments.firstOrNull { it.id == body["id"]?.jsonPrimitive?.longOrNull } ?: return@to refusal("Comment not found")
            if (comment.userId != userId) return@to refusal("Only the author can edit this comment")
            comment.text = body.text("comment") ?: comment.text
            comment.mentionedTo = body["mentionedTo"]?.jsonPrimitive?.longOrNull?.takeIf { it in users }
            comment.edited = true
            status(true, "Comment updated")
        },
        "post communitypost/deletecomment" to { r ->
            val comment = comments.firstOrNull { it.id == r.queryLong("Id") && it.postId == r.queryLong("PostId") }
                ?: return@to refusal("Comment not found")
            val admin = users[r.queryLong("AppUserId")]?.fields?.get("isSupport")?.jsonPrimitive?.booleanOrNull == true
            if (comment.userId != r.queryLong("AppUserId") && !admin) return@to refusal("Only the author or the admin can delete this comment")
            val gone = mutableSetOf(comment.id)
            do {
                val replies = comments.filter { it.replyTo in gone && it.id !in gone }.map { it.id }
                gone += replies
            } while (replies.isNotEmpty())
            comments.removeAll { it.id in gone }
            status(true, "Comment deleted")
        },
        "get account/communitybypage" to { r ->
            val me = r.queryLong("id")
            val others = users.values.filter { it.id != me }
            buildJsonObject {
                put("communityUsers", JsonArray(others.drop(r.queryLong("Page").toInt()).take(20).map { communityUser(it, me, r.root) }))
                put("followedUsers", JsonArray(others.filter { me to it.id in follows }.map { communityUser(it, me, r.root) }))
            }
        },
        "get account/getnearestusers" to ::nearestUsers,
        "get account/getuserlocations" to {
            JsonObject(mapOf("type" to JsonPrimitive("FeatureCollection"), "features" to JsonArray(users.values.mapNotNull { user ->
                val at = location(user) ?: return@mapNotNull null
                buildJsonObject {
                    put("type", "Feature")
                    put("properties", buildJsonObject { put("id", user.id) })
                    put("geometry", buildJsonObject { put("type", "Point"); put("coordinates", JsonArray(listOf(JsonPrimitive(at.second), JsonPrimitive(at.first)))) })
                }
            })))
        },
        "post follower/insertfollower" to { r ->
            val body = r.json()
            val follower = body["followerId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: return@to refusal("User not found")
            val following = body["followingId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: return@to refusal("User not found")
            if (body["isFollow"]?.jsonPrimitive?.booleanOrNull != false) follows += follower to following else follows -= follower to following
            status(true, "Follow saved")
        },
    )

    init {
        community.list("users").forEach { u ->
            val record = UserRecord(u.long("id"), u.text("password"))
            listOf("fullName", "email", "isSupport", "latitude", "longitude").forEach { key -> u[key]?.let { record.fields[key] = it } }
            record.fields["dateTime"] = JsonPrimitive(now())
            record.imagePath = u.text("imagePath")
            record.nativeIds = u["nativeLanguages"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
            record.learningId = u["learningLanguage"]?.jsonPrimitive?.longOrNull
            users[record.id] = record
        }
        community.list("posts").forEach { p ->
            val id = p.long("id")
            val post = PostRecord(id, p.long("appUserId"), p.text("description").orEmpty(), p.text("topic") ?: "Others",
                ago(p), p["postFiles"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
                p.text("audio"), p["mediaDuration"]?.jsonPrimitive?.longOrNull, p.text("question"),
                p["questionOptions"]?.jsonArray.orEmpty().map { nextOptionId++ to it.jsonPrimitive.content }, p["sharedPostId"]?.jsonPrimitive?.longOrNull)
            post.pinned = p.bool("isPined")
            p["reactions"]?.jsonObject?.forEach { (user, reaction) -> post.reactions[user.toLong()] = reaction.jsonPrimitive.intOrNull ?: 1 }
            posts[id] = post
        }
        community.list("comments").forEach { c ->
            comments += CommentRecord(c.long("id"), c.long("postId"), c.long("appUserId"), c.text("comment").orEmpty(),
                ago(c), c["replyTo"]?.jsonPrimitive?.longOrNull, c["mentionedTo"]?.jsonPrimitive?.longOrNull)
        }
        community["follows"]?.jsonArray.orEmpty().forEach { pair -> pair.jsonArray.let { follows += it[0].jsonPrimitive.long to it[1].jsonPrimitive.long } }
    }

    init {
        // Goals set before the server's start ("since", an ISO date; after every seeded user), such as a learner's who missed yesterday.
        seed.list("goals").forEach { g ->
            val user = users.getValue(g.long("appUserId"))
            user.goal = JsonObject(g - "since")
            user.goalSince = LocalDate.parse(g.text("since")).atStartOfDay(ZoneOffset.UTC).toInstant()
        }
    }

    private fun postOf(body: JsonObject): Pair<Long, PostRecord> {
        val userId = body["appUserId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: throw StubError(404, "User not found")
        val post = posts[body["postId"]?.jsonPrimitive?.longOrNull] ?: throw StubError(404, "Post not found")
        return userId to post
    }

    /** Pinned first (when asked), then newest first; Skip and Take page the list. */
    private fun postPage(r: StubRequest, list: List<PostRecord>, pinnedFirst: Boolean = true): JsonElement {
        val viewer = r.queryLong("AppUserId")
        val ordered = if (pinnedFirst) list.sortedWith(compareByDescending<PostRecord> { it.pinned }.thenByDescending { it.created }) else list
        val page = ordered.drop(r.queryLong("Skip").toInt()).take(r.queryLong("Take").toInt())
        return buildJsonObject { put("data", JsonArray(page.map { postJson(it, viewer, r.root) })) }
    }

    /** Posts whose text holds Text (any case) and, when Topic is given, with that topic. */
    private fun searchPosts(r: StubRequest): JsonElement {
        val viewer = r.queryLong("AppUserId")
        val text = r.query("Text").orEmpty().trim()
        val topic = r.query("Topic").orEmpty().trim()
        val found = posts.values.filter {
            (text.isEmpty() || "${it.description} ${it.question.orEmpty()}".contains(text, ignoreCase = true)) &&
                (topic.isEmpty() || it.topic.equals(topic, ignoreCase = true))
        }.sortedByDescending { it.created }
        return buildJsonObject { put("data", JsonArray(found.map { postJson(it, viewer, r.root) })) }
    }

    /** A new post (images, voice note, admin poll) or, with SharedPostId, a share of a post. */
    private fun createPost(r: StubRequest): JsonElement {
        val parts = r.parts()
        val lists = r.partLists()
        val user = parts["appuserid"]?.text?.trim()?.toLongOrNull()?.let(users::get) ?: return authRefusal("User not found")
        val shared = parts["sharedpostid"]?.text?.trim()?.toLongOrNull()
        if (shared != null && shared !in posts) return authRefusal("The shared post no longer exists")
        fun store(part: StubRequest.Part): String {
            val name = "uploads/post-${nextPostId}-${uploads.size + 1}-${part.fileName!!.substringAfterLast('/')}"
            uploads[name] = (part.type ?: "application/octet-stream") to part.bytes
            return "media/$name"
        }
        // The app sends its text as the question of every post: only options make it a poll.
        val options = lists["questionoptions"].orEmpty().map { it.text }.filter { it.isNotBlank() }
        val question = parts["question"]?.text?.takeIf { it.isNotBlank() && options.isNotEmpty() }
        if (question != null && user.fields["isSupport"]?.jsonPrimitive?.booleanOrNull != true) return authRefusal("Only the admin can create polls")
        val post = PostRecord(
            nextPostId++, user.id, parts["description"]?.text.orEmpty(), parts["topic"]?.text ?: "Others", isoNow(),
            lists["postfiles"].orEmpty().filter { it.fileName != null && it.bytes.isNotEmpty() }.take(5).map(::store),
            parts["audiofile"]?.takeIf { it.fileName != null && it.bytes.isNotEmpty() }?.let(::store),
            parts["mediaduration"]?.text?.trim()?.toLongOrNull(), question,
            if (question == null) emptyList() else options.map { nextOptionId++ to it }, shared
        )
        posts[post.id] = post
        return buildJsonObject { put("status", true); put("message", "Post created"); put("data", postJson(post, user.id, r.root)) }
    }

    private fun postJson(post: PostRecord, viewer: Long, root: String) = buildJsonObject {
        put("post", minimalPost(post, viewer, root))
        put("sharedPost", post.sharedPostId?.let(posts::get)?.let { minimalPost(it, viewer, root) } ?: JsonNull)
    }

    private fun minimalPost(post: PostRecord, viewer: Long, root: String) = buildJsonObject {
        put("id", post.id)
        put("description", post.description)
        put("topic", post.topic)
        put("appUserId", post.userId)
        put("appUser", users[post.userId]?.let { userJson(it, root) } ?: JsonNull)
        put("createdDate", post.created)
        put("postFiles", JsonArray(post.files.mapIndexed { i, path -> buildJsonObject { put("id", i + 1); put("filePath", absolute(path, root)) } }))
        put("reactions", JsonArray(post.reactions.map { (user, reaction) -> buildJsonObject { put("reaction", reaction); put("appUserId", user) } }))
        put("audio", post.audio?.let { buildJsonObject { put("id", 1); put("filePath", absolute(it, root)); put("mediaDuration", post.audioMillis) } } ?: JsonNull)
        put("isSaved", viewer in post.saves)
        put("savedTime", post.saves[viewer])
        put("shareCounts", posts.values.count { it.sharedPostId == post.id })
        put("commentsCount", comments.count { it.postId == post.id })
        put("isPined", post.pinned)
        put("question", post.question)
        put("questionOptions", JsonArray(post.options.map { (id, option) ->
            buildJsonObject {
                put("id", id); put("option", option); put("postId", post.id)
                put("isSlected", post.answers[viewer] == id)
                put("percentage", if (post.answers.isEmpty()) 0.0 else post.answers.values.count { it == id } * 100.0 / post.answers.size)
            }
        }))
    }

    /** The post's comments, each with its replies nested under the comment they answer. */
    private fun commentList(postId: Long, root: String): JsonElement {
        fun json(c: CommentRecord): JsonObject = buildJsonObject {
            put("id", c.id); put("comment", c.text); put("appUserId", c.userId); put("createdDate", c.created)
            put("appUser", users[c.userId]?.let { userJson(it, root) } ?: JsonNull)
            put("replies", JsonArray(comments.filter { it.replyTo == c.id }.map(::json)))
            put("mentionUser", c.mentionedTo?.let(users::get)?.let { userJson(it, root) } ?: JsonNull)
            put("isEdited", c.edited)
        }
        return buildJsonObject { put("data", JsonArray(comments.filter { it.postId == postId && it.replyTo == null }.map(::json))) }
    }

    private fun communityUser(user: UserRecord, viewer: Long, root: String) = JsonObject(userJson(user, root) + mapOf(
        "isFollowing" to JsonPrimitive(viewer to user.id in follows),
        "followerCount" to JsonPrimitive(follows.count { it.second == user.id }),
        "followingCount" to JsonPrimitive(follows.count { it.first == user.id }),
    ))

    private fun location(user: UserRecord): Pair<Double, Double>? {
        val latitude = user.fields["latitude"]?.jsonPrimitive?.doubleOrNull ?: return null
        val longitude = user.fields["longitude"]?.jsonPrimitive?.doubleOrNull ?: return null
        return latitude to longitude
    }

    /** Keeps the caller's location and answers the other located users, nearest first, ten a page. */
    private fun nearestUsers(r: StubRequest): JsonElement {
        val me = users[r.queryLong("id")] ?: throw StubError(404, "User not found")
        val latitude = r.query("latitude")?.toDoubleOrNull() ?: throw StubError(400, "latitude is missing")
        val longitude = r.query("longitude")?.toDoubleOrNull() ?: throw StubError(400, "longitude is missing")
        me.fields["latitude"] = JsonPrimitive(latitude)
        me.fields["longitude"] = JsonPrimitive(longitude)
        fun distance(at: Pair<Double, Double>): Double {
            val dLat = Math.toRadians(at.first - latitude)
            val dLon = Math.toRadians(at.second - longitude)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(latitude)) * cos(Math.toRadians(at.first)) * sin(dLon / 2).pow(2)
            return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
        return JsonArray(users.values.filter { it.id != me.id }.mapNotNull { u -> location(u)?.let { u to distance(it) } }
            .sortedBy { it.second }.drop(r.queryLong("offset").toInt()).take(10).map { communityUser(it.first, me.id, r.root) })
    }

    private fun isoNow() = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).toString()

    /** Seed posts and comments give their age in minutes, so polls stay open whenever the server starts. */
    private fun ago(seedItem: JsonObject) = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS)
        .minusMinutes(seedItem["minutesAgo"]?.jsonPrimitive?.longOrNull ?: 0L).toString()
    //endregion

    //region Profiles: user by id as the viewer sees them, search, followers and followings, reviews, blocks, referrals, account deletion
    private class ReviewRecord(val id: Long, val userId: Long, val by: Long, val count: Double, val description: String, val created: LocalDateTime)

    private val blocks = linkedMapOf<Pair<Long, Long>, String>()
    private val reviews = mutableListOf<ReviewRecord>()

    private val profileRoutes: Map<String, (StubRequest) -> JsonElement> = mapOf(
        "get account/searchuser" to { r ->
            val me = r.queryLong("id")
            val name = r.query("name").orEmpty().trim()
            JsonArray(users.values.filter {
                name.isNotEmpty() && it.text("fullName").orEmpty().contains(name, ignoreCase = true) && !blocked(me, it.id)
            }.map { JsonObject(userJson(it, r.root) + relations(it, me)) })
        },
        "get appuser/getallfollowers" to { r -> JsonArray(follows.filter { it.second == r.queryLong("appUserId") }.mapNotNull { users[it.first] }.map { minimalUser(it, r.root) }) },
        "post reviews/addreview" to { r ->
            val body = r.json()
            val user = body["userId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: return@to refusal("User not found")
            val by = body["reviewBy"]?.jsonPrimitive?.longOrNull?.takeIf { it in users && it != user } ?: return@to refusal("Reviewer not found")
            val count = body["count"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() ?: throw StubError(400, "count is missing")
            reviews += ReviewRecord(reviews.size + 1L, user, by, count, body.text("description").orEmpty(), LocalDateTime.now(ZoneOffset.UTC))
            status(true, "Review added")
        },
        "post blocked/blockprofile" to { r ->
            val body = r.json()
            val blocker = body["blockerId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: return@to refusal("User not found")
            val blocked = body["blockedId"]?.jsonPrimitive?.longOrNull?.takeIf { it in users } ?: return@to refusal("User not found")
            if (body["isBlocked"]?.jsonPrimitive?.booleanOrNull == true) {
                blocks[blocker to blocked] = now()
                follows -= blocker to blocked
                follows -= blocked to blocker
            } else blocks -= blocker to blocked
            status(true, "Block updated")
        },
        "post blocked/getblocklist" to { r ->
            val me = r.queryLong("appUserId")
            buildJsonObject {
                put("data", JsonArray(blocks.filterKeys { it.first == me }.mapNotNull { (pair, date) ->
                    val user = users[pair.second] ?: return@mapNotNull null
                    buildJsonObject {
                        put("blockerId", me); put("blockedId", user.id); put("createdDate", date)
                        put("blocked", buildJsonObject {
                            put("fullName", user.text("fullName").orEmpty()); put("email", user.text("email").orEmpty())
                            put("imagePath", absolute(user.imagePath, r.root))
                        })
                    }
                }))
            }
        },
        "get appuser/getreferral" to { r ->
            val me = r.queryLong("appUserId")
            val connector = achievements.filter { it.text("event") == "Connector" }.map { it.long("id") }
            buildJsonObject {
                put("referralCount", referrals(me).toString())
                put("isHasReferralBadge", awarded[me].orEmpty().any { it in connector })
            }
        },
        "post appuser/deleteuser" to { r ->
            val id = r.queryLong("Id")
            users.remove(id) ?: return@to refusal("User not found")
            follows.removeAll { id in it.toList() }
            blocks.keys.removeAll { id in it.toList() }
            reviews.removeAll { it.userId == id || it.by == id }
            status(true, "Account deleted")
        },
    )

    init {
        val profiles = seed["profiles"]?.jsonObject
        profiles.orEmpty()["users"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { u ->
            users[u.long("id")] = UserRecord(u.long("id"), u.text("password")).apply {
                fields["fullName"] = JsonPrimitive(u.text("fullName")); fields["email"] = JsonPrimitive(u.text("email"))
                fields["dateTime"] = JsonPrimitive(now()); u["address"]?.let { fields["address"] = it }
                imagePath = u.text("imagePath")
                nativeIds = u["nativeLanguages"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
                learningId = u["learningLanguage"]?.jsonPrimitive?.longOrNull
                referralId = u["referralId"]?.jsonPrimitive?.longOrNull
            }
        }
        fun pairs(key: String) = profiles.orEmpty()[key]?.jsonArray.orEmpty().map { it.jsonArray[0].jsonPrimitive.long to it.jsonArray[1].jsonPrimitive.long }
        follows += pairs("follows")
        pairs("blocks").forEach { blocks[it] = now() }
        profiles.orEmpty()["reviews"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach {
            reviews += ReviewRecord(reviews.size + 1L, it.long("userId"), it.long("reviewBy"), it.getValue("count").jsonPrimitive.content.toDouble(),
                it.text("description").orEmpty(), LocalDateTime.now(ZoneOffset.UTC).minusDays(it["daysAgo"]?.jsonPrimitive?.longOrNull ?: 0))
        }
    }

    private fun blocked(a: Long, b: Long) = (a to b) in blocks || (b to a) in blocks

    private fun referrals(id: Long) = users.values.count { it.referralId == id }

    /** What the viewer [me] sees of [user]: counts, follow and block state, and the reviews. */
    private fun relations(user: UserRecord, viewer: Long?): Map<String, JsonElement> = (viewer ?: -1L).let { me -> mapOf(
        "followerCount" to JsonPrimitive(follows.count { it.second == user.id }),
        "followingCount" to JsonPrimitive(follows.count { it.first == user.id }),
        "isFollowing" to JsonPrimitive(me to user.id in follows),
        "isWeBlockedUser" to JsonPrimitive(me to user.id in blocks),
        "isUserBlockedUs" to JsonPrimitive(user.id to me in blocks),
        "reviews" to JsonArray(reviews.filter { it.userId == user.id }.sortedByDescending { it.created }.mapNotNull { review ->
            val by = users[review.by] ?: return@mapNotNull null
            buildJsonObject {
                put("id", review.id); put("description", review.description); put("count", review.count)
                val days = ChronoUnit.DAYS.between(review.created, LocalDateTime.now(ZoneOffset.UTC))
                put("reviewDate", if (days == 0L) "Today" else "$days days ago")
                put("createdDate", review.created.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                put("reviewBy", buildJsonObject {
                    put("id", by.id); put("fullName", by.text("fullName")); put("imagePath", by.imagePath)
                    put("nativeLanguages", JsonArray(by.nativeIds.mapNotNull(::languageById)))
                    put("learningLanguage", by.learningId?.let(::languageById) ?: JsonNull)
                })
            }
        }),
    ) }

    private fun minimalUser(user: UserRecord, root: String) = buildJsonObject {
        put("fullName", user.text("fullName")); put("id", user.id); put("imagePath", absolute(user.imagePath, root))
        put("currentLesson", user.text("curretLesson").orEmpty()); put("dateTime", user.text("dateTime"))
    }
    //endregion

    //region Media: blog and podcast RSS feeds, afrobeats with their lyrics
    private val media = seed["media"]?.jsonObject ?: JsonObject(emptyMap())
    private val lyrics = media["lyrics"]?.jsonObject.orEmpty().mapValues { it.value.jsonPrimitive.content }

    private val mediaRoutes: Map<String, (StubRequest) -> JsonElement> = mapOf(
        "get afrobeats/getallmusics" to { r ->
            // The app's response class reads every field of the server's answer wrapper, null or not.
            JsonObject(listOf("token", "errorMessage", "userData", "dataList", "community", "randomUsers", "followers")
                .associateWith { JsonNull } + buildJsonObject {
                put("status", true)
                put("message", "Musics found")
                put("statusCode", 200)
                put("hasBadge", false)
                put("data", JsonArray(media.list("afrobeats").map { artist ->
                    buildJsonObject {
                        put("artist", artist.text("artist"))
                        put("musics", JsonArray(artist.list("musics").map { music ->
                            JsonObject(music + listOf("thumbnailPath", "audioPath", "caption")
                                .associateWith { JsonPrimitive(absolute(music.text(it), r.root)) } + mapOf(
                                "createdDate" to JsonPrimitive(now()), "modifiedDate" to JsonNull,
                                "isActive" to JsonPrimitive(true), "deletedDate" to JsonNull))
                        }))
                    }
                }))
            })
        },
    )

    /** The RSS feeds (media/blog.rss, media/podcast.rss) built from the seed, and the songs' lyrics. */
    fun mediaFile(name: String, root: String): Pair<String, ByteArray>? {
        fun escape(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        fun date(item: JsonObject) = DateTimeFormatter.RFC_1123_DATE_TIME.format(
            LocalDateTime.now(ZoneOffset.UTC).minusDays(item.long("daysAgo")).atOffset(ZoneOffset.UTC))
        val items = when (name) {
            "blog.rss" -> media.list("blogs").joinToString("") {
                "<item><title>${escape(it.text("title"))}</title><link>${absolute(it.text("link"), root)}</link>" +
                    "<dc:creator>${escape(it.text("author"))}</dc:creator><pubDate>${date(it)}</pubDate>" +
                    "<media:content url=\"${absolute(it.text("image"), root)}\" medium=\"image\"/></item>"
            }
            "podcast.rss" -> media.list("podcasts").joinToString("") {
                "<item><title>${escape(it.text("title"))}</title><description>${escape(it.text("description"))}</description>" +
                    "<link>${absolute(it.text("image"), root)}</link><guid>${escape(it.text("guid"))}</guid>" +
                    "<dc:creator>${escape(it.text("author"))}</dc:creator><pubDate>${date(it)}</pubDate>" +
                    "<enclosure url=\"${absolute(it.text("audio"), root)}\" type=\"audio/wav\"/>" +
                    "<itunes:duration>${it.text("duration")}</itunes:duration></item>"
            }
            else -> return lyrics[name]?.let { "text/plain; charset=utf-8" to it.toByteArray() }
        }
        val rss = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
            "xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\">" +
            "<channel><title>${escape(media.text("channel"))}</title>$items</channel></rss>"
        return "application/rss+xml; charset=utf-8" to rss.toByteArray()
    }
    //endregion

    //region Helpers
    private fun newUser(fullName: String?, email: String?, password: String?) =
        UserRecord(nextUserId++, password).also {
            it.fields["fullName"] = JsonPrimitive(fullName)
            it.fields["email"] = JsonPrimitive(email)
            it.fields["dateTime"] = JsonPrimitive(now())
            users[it.id] = it
        }

    private fun byEmail(email: String) = users.values.firstOrNull { it.text("email").equals(email, ignoreCase = true) }

    private fun userJson(user: UserRecord, root: String) = JsonObject(user.fields + mapOf(
        "id" to JsonPrimitive(user.id),
        "imagePath" to JsonPrimitive(absolute(user.imagePath, root)),
        "nativeLanguages" to JsonArray(user.nativeIds.mapNotNull(::languageById)),
        "learningLanguage" to (user.learningId?.let(::languageById) ?: JsonNull),
        "reviews" to JsonArray(emptyList()),
        "goal" to (user.goal ?: JsonNull),
    ))

    private fun languageById(id: Long) = languages.firstOrNull { it.long("id") == id }?.let(::language)

    private fun language(seedLanguage: JsonObject) = JsonObject(seedLanguage - "learning")

    private fun authentication(message: String, user: UserRecord, root: String, extra: Map<String, JsonElement> = emptyMap()) =
        buildJsonObject { put("status", true); put("message", message); put("data", JsonObject(userJson(user, root) + extra)) }

    private fun authRefusal(message: String) = buildJsonObject { put("status", false); put("message", message); put("data", JsonNull) }

    private fun refusal(message: String) = status(false, message)

    private fun status(ok: Boolean, message: String) = buildJsonObject { put("status", ok); put("message", message) }

    /** Media paths of the seed are relative to the server root; the root comes from the request's Host. */
    private fun absolute(path: String?, root: String) = path?.let { if (it.startsWith("http")) it else root + it }

    private fun now() = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    //endregion
}

private fun JsonObject.list(key: String) = this[key]?.jsonArray.orEmpty().map { it.jsonObject }
private fun Map<String, JsonElement>.text(key: String) = this[key]?.let { (it as? JsonPrimitive)?.contentOrNull }
private fun JsonObject.long(key: String) = getValue(key).jsonPrimitive.long
private fun JsonObject.bool(key: String) = this[key]?.jsonPrimitive?.booleanOrNull ?: false
