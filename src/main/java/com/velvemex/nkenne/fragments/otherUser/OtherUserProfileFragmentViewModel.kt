/*
 * Shows another user's profile, loaded from the local user collection, and handles following,
 * reviewing, blocking and reporting that user. Each action shows a progress dialog and calls the
 * shared web service. On success it updates the cached user and the state flows that the screen
 * observes. Persistent state (follow status, user, follower count, reviews) lives in StateFlows.
 * One-shot events are sent as a Unit or value that is reset to null after 200 ms. Every server
 * action needs the string userId to parse as a Long.
 */
package com.velvemex.nkenne.fragments.otherUser

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.data.StatusMessageResponse
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * userId is held as a String. It is parsed with toLongOrNull or toLong where a numeric id is
 * needed, and compared as text in isCurrentUser.
 */
class OtherUserProfileFragmentViewModel(
    val sharedWebService: SharedWebService,
    private val userCollection: UserCollection,
    private val userId: String,
    private val sharedPrefHelper: SharedPreferenceHelper
) : BaseViewModel() {

    /**
     * Stays false until init loads the cached user. handleFollowUnFollow reads it to decide
     * whether the next call follows or unfollows.
     */
    private val _userFollowed = MutableStateFlow(false)
    private val _user = MutableStateFlow<User?>(null)
    private val _totalFollowers = MutableStateFlow(0L)
    private val _reviews = MutableStateFlow<List<Review>>(emptyList())
    /**
     * These Unit? flows act as pulses: Unit means the event fired and null clears it. A StateFlow
     * ignores a value equal to its current one, so resetting to null lets the same event be seen
     * again later.
     */
    private val _userBlocked = MutableStateFlow<Unit?>(null)
    private val _userBlockedUs = MutableStateFlow<Unit?>(null)
    private val _userUnblocked = MutableStateFlow<Unit?>(null)
    /**
     * Holds the report text, the attachment, and the reason paired with the block flag, so a
     * failed report can be shown again with the user's input.
     */
    private val _reportAbusedError = MutableStateFlow<Triple<String, File?, Pair<String, Boolean>>?>(null)
    /**
     * Set to the isBlocked argument of the failed block or unblock call, or null when there is no
     * error.
     */
    private val _blockUnblockUserError = MutableStateFlow<Boolean?>(null)
    val userFollowed: Flow<Boolean> = _userFollowed
    val user: Flow<User?> = _user
    val totalFollowers: Flow<Long> = _totalFollowers
    val reviews: Flow<List<Review>> = _reviews
    val userBlocked: Flow<Unit?> = _userBlocked
    val userBlockedUs : Flow<Unit?> = _userBlockedUs
    val userUnblocked : Flow<Unit?> = _userUnblocked
    val reportAbusedError :Flow<Triple<String, File?, Pair<String, Boolean>>?> = _reportAbusedError
    val blockUserError :Flow<Boolean?> = _blockUnblockUserError
    init {
        viewModelScope.launch{
            // A non-numeric id returns before anything is emitted, so every flow keeps its
            // default.
            userId.toLongOrNull() ?: return@launch
            // A user missing from the local collection also leaves all flows at their defaults.
            val user = userCollection.get(userId.toLong()) ?: return@launch
                _userFollowed.emit(user.isFollowing)
                _user.emit(user)
                _reviews.emit(user.reviews ?: listOf())
                _totalFollowers.emit( user.followers)
            // One-shot events are reset to null after a short delay
            if (user.isWeBlockedUser){
                _userBlocked.emit(Unit)
                customDelay(200L)
                _userBlocked.emit(null)
            }
            if (user.isUserBlockedUs){
                _userBlockedUs.emit(Unit)
                customDelay(200L)
                _userBlockedUs.emit(null)
            }
        }
    }
    /**
     * If no user is stored, the left side is null and the comparison is false.
     */
    suspend fun isCurrentUser() = sharedPrefHelper.user()?.id?.toString() == userId

    fun handleFollowUnFollow() {
        viewModelScope.launch {
            // Inverts the current state. If not yet following, this call follows.
            val follow = !_userFollowed.value
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    if (follow) R.string.following_user
                    else R.string.unfollowing_user
                )
            )
            val response = sharedWebService.followUser(this@OtherUserProfileFragmentViewModel.userId.toLong(), follow)
            _showHideProgressDialog.emit(null)
            when (response) {
                is Result.Error -> sendNetworkErrorDialog()
                is Result.Success -> {
                    // Captures the count before any emission so the new total is computed from the
                    // value shown before this call.
                    val followers = _totalFollowers.value
                    _userFollowed.emit(follow)
                    showSnackbar(
                        SnackbarMessage(
                            contentRes = if (follow) R.string.followed_user_successfully
                                            else R.string.unfollowed_user_successfully,
                            icon = if (follow) R.drawable.check_circle_tick_vector_icon
                                        else R.drawable.follow_user_icon
                        )
                    )
                    // For example, 10 followers becomes 11 after following and 9 after
                    // unfollowing.
                    val newFollowers = followers + if(follow) 1 else -1
                    _totalFollowers.emit(newFollowers)
                    // Changes the cached User object in place, then re-inserts it. Following swaps
                    // Community for Favourite. Unfollowing drops Favourite and re-inserts under
                    // the first remaining form, or Other if none remain.
                    _user.value?.apply {
                        isFollowing = follow
                        this.followers = newFollowers
                        if (follow) {
                            insertForms.remove(InsertForm.Community)
                            userCollection.insert(this,InsertForm.Favourite)
                        }
                        else {
                            insertForms.remove(InsertForm.Favourite)
                            if(insertForms.isEmpty()) userCollection.insert(this, InsertForm.Other)
                            else userCollection.insert(this, insertForms.first())
                        }
                    }

                }
            }
        }
    }
    fun giveReview(description: String,rating: Float)= viewModelScope.launch {
        // A non-numeric id returns silently, before any dialog is shown.
        val userId = this@OtherUserProfileFragmentViewModel.userId.toLongOrNull() ?: return@launch
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.adding_review
            )
        )
        val response = sharedWebService.addReview(userId, rating, description)
        when(response) {
            is Result.Error -> {
                _showHideProgressDialog.emit(null)
                // A failed review closes the dialog, logs the error and shows the network error
                // dialog.
                response.exception.printStackTrace()
                sendNetworkErrorDialog()
            }

            is Result.Success -> {
                // If the user is no longer cached, the dialog closes and no local state changes,
                // even though the server accepted the review.
                val user = userCollection.get(userId) ?: run {
                    _showHideProgressDialog.emit(null)
                    return@launch
                }
                val reviews = user.reviews?: emptyList()
                // The new review goes first, ahead of the existing ones. Its id comes from the
                // first element of the response data.
                val updateReviews: List<Review> = listOf(Review.create(description, rating, response.data.first)) + reviews
                val userUpdate = user.copy(reviews = updateReviews)
                // Re-inserts under the user's current first insert form, or Other when it has
                // none.
                val insertType = userUpdate.insertForms.firstOrNull() ?: InsertForm.Other
                userCollection.insert(userUpdate,insertType)
                _user.emit(userUpdate)
                _reviews.emit(updateReviews)
                _showHideProgressDialog.emit(null)
            }
        }
    }
    fun blockUnblockUser(isBlocked:Boolean) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                if (isBlocked) R.string.blocking_user
                else R.string.unblocking_user
            )
        )
        val userIdResult = sharedWebService.blockUnblockUser(userId.toLong(), isBlocked)
        _showHideProgressDialog.emit(null)
        // On failure, the attempted block flag is emitted as a short error pulse and the coroutine
        // stops. Cached and displayed state stay unchanged.
        if (userIdResult is Result.Error){
            _blockUnblockUserError.emit(isBlocked)
            customDelay(200)
            _blockUnblockUserError.emit(null)
            return@launch
        }
        // Only the cached object's flag is changed; it is not re-inserted here.
        userCollection.get(userId.toLong())?.apply {
            this.isWeBlockedUser = isBlocked
        }
        // Blocking also clears the follow state. Unblocking leaves it as it is.
        if (isBlocked) _userFollowed.emit(false)
        showSnackbar(
            SnackbarMessage(
                contentRes = if (isBlocked) R.string.user_successfully_blocked
                                else R.string.user_unblocked_successfully,
                icon = if (isBlocked) R.drawable.block_user
                            else R.drawable.unblock_icon
            )
        )
        if (isBlocked) _userBlocked.emit(Unit)
        else _userUnblocked.emit(Unit)
        // Both pulses are reset, because only one of them was set above.
        customDelay(200L)
        _userBlocked.emit(null)
        _userUnblocked.emit(null)
    }
    fun reportAbuse(reportContent: String, attachmentFile: File?, selectedReason: String,isBlocked: Boolean) = viewModelScope.launch {
        val userId = userId.toLongOrNull() ?: return@launch
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                if(isBlocked) R.string.reporting_abuse_and_blocking
                else R.string.reporting_abuse
            )
        )
        // Runs the report and the optional block at the same time. When not blocking, the second
        // result is an immediate success, so both values always exist for the checks below.
        val (reportUserRes, blockUserRes) = listOf(
            async { sharedWebService.reportAbuse(reportContent, attachmentFile, userId, selectedReason) },
            async {
                if (isBlocked) sharedWebService.blockUnblockUser(userId, true)
                else Result.Success(StatusMessageResponse(true, ""))
            }
        ).awaitAll()
        _showHideProgressDialog.emit(null)
        // A failure in either call sends back the full form for a retry. This happens even if the
        // other call succeeded.
        if (reportUserRes is Result.Error || blockUserRes is Result.Error) {
            _reportAbusedError.emit(Triple(reportContent, attachmentFile, selectedReason to isBlocked))
            customDelay(200)
            _reportAbusedError.emit(null)
        }
        // The blocked path runs only when both calls succeeded and blocking was requested. It
        // mirrors blockUnblockUser: it clears follow, shows a snackbar, pulses blocked and updates
        // the cached flag.
        if (reportUserRes is Result.Success && blockUserRes is Result.Success){
            if (isBlocked) {
                _userFollowed.emit(false)
                showSnackbar(
                    SnackbarMessage(
                        contentRes = R.string.user_blocked_and_report_submitted_successfully,
                        icon = R.drawable.block_user
                    )
                )
                _userBlocked.emit(Unit)
                userCollection.get(this@OtherUserProfileFragmentViewModel.userId.toLong())?.apply {
                    this.isWeBlockedUser = true
                }
                customDelay(200L)
                _userBlocked.emit(null)
            }
        }
        // This handles a plain report with no block. If the report succeeded but a requested block
        // failed, no success snackbar is shown; only the error pulse fires.
        if (reportUserRes is Result.Success && !isBlocked) {
            showSnackbar(
                SnackbarMessage(
                    contentRes = R.string.report_submitted_successfully,
                    icon = R.drawable.check_circle_tick_vector_icon
                )
            )
        }
    }
    /**
     * Sends the blocked-us pulse without any server call or cache change.
     */
    fun tempUserBlocked() = viewModelScope.launch {
        _userBlockedUs.emit(Unit)
        customDelay(200)
        _userBlockedUs.emit(null)
    }

    /**
     * Sends the unblocked pulse without any server call or cache change.
     */
    fun tempUserUnblocked() = viewModelScope.launch {
        _userUnblocked.emit(Unit)
        customDelay(200)
        _userUnblocked.emit(null)
    }
    /**
     * Replaces the reviews in the flow and in a copy of the current user. The local collection is
     * not updated, and the user flow is left unchanged if nothing has loaded yet.
     */
    fun updateReviews(reviews: List<Review>) = viewModelScope.launch {
        _reviews.emit(reviews)
        val user2 = _user.value ?: return@launch
        val updateUser = user2.copy(reviews = reviews)
        _user.emit(updateUser)
    }
    /**
     * Gives a synchronous snapshot of the last emitted user, or null before the profile loads.
     */
    val lastUser get() = _user.value

}
